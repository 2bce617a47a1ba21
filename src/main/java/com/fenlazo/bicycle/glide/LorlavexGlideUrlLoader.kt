/*
 * Fetches images for http GlideUrls through OkHttp, adding an OSS resize parameter to the URL when
 * the target size is known so the server returns a scaled image. Every loader built by the shared
 * factory reuses one lazily created OkHttpClient. That client replaces the User-Agent header on
 * each request when the app supplies a non-empty one.
 */
package com.fenlazo.bicycle.glide

import android.text.TextUtils

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import com.fenlazo.support.utils.AppUtils

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import java.io.InputStream

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * glide网络加载拦截
 */
class LorlavexGlideUrlLoader(var client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(
        model: GlideUrl, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream>? {
        val url = model.toStringUrl()
        val originUrl = model.toURL()
        // 有尺寸时追加OSS缩放参数
        if (width > 0 && height > 0) {
            val query = originUrl.query
            val param = "x-oss-process=image/resize,m_mfit,s_" + Math.min(width, height)
            val finalUrl = if (TextUtils.isEmpty(query)) {
                "$url?$param"
            } else {
                "$url&$param"
            }
            // Headers carry over to the rewritten URL; LoadData uses the rewritten URL as
            // its key, so each resize parameter gets its own cache key.
            val finalGlideUrl = GlideUrl(finalUrl, LorlavexGlideUrlHeader(model.headers))
            return ModelLoader.LoadData(finalGlideUrl, OkHttpStreamFetcher(client, finalGlideUrl))
        }
        // Non-positive sizes, such as Glide's original-size marker, keep the model URL unchanged.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    override fun handles(model: GlideUrl): Boolean {
        val url = model.toStringUrl()
        // The check ignores case, so HTTPS and HTTP URLs both pass.
        return url.startsWith("http", true)
    }

    companion object {

        var factory: ModelLoaderFactory<GlideUrl, InputStream> =
            object : ModelLoaderFactory<GlideUrl, InputStream> {
                override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
                    return LorlavexGlideUrlLoader(internalClient)
                }

                private val internalClient: Call.Factory
                    get() = client

                // The client is created on the first loader build and reused for every later one.
                private val client: OkHttpClient by lazy {
                    val builder = OkHttpClient.Builder()
                    // If reading the user agent throws, the exception is swallowed and the client
                    // is built without the interceptor.
                    try {
                        val s = AppUtils.getUserAgent()
                        if (!TextUtils.isEmpty(s)) {
                            builder.addInterceptor { chain: Interceptor.Chain ->
                                val newBuilder = chain.request().newBuilder()
                                // Removing the header first leaves a single User-Agent value,
                                // overriding any value already on the request.
                                newBuilder.removeHeader("User-Agent").addHeader("User-Agent", s)
                                chain.proceed(
                                    OkHttp3Instrumentation.build(
                                        newBuilder
                                    )
                                )
                            }
                        }
                    } catch (throwable: Exception) {
                    }
                    builder.build()
                }

                // There is nothing to release here; the shared client outlives each factory
                // teardown.
                override fun teardown() {}
            }
    }
}
