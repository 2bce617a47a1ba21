/*
 * Configures Glide for the whole app, giving the memory cache, bitmap pool and array pool each
 * half of Glide's computed default size and taking connectivity monitoring from a custom factory.
 * It prefers RGB_565 decoding when a flag stored in app preferences is set. applyOptions reads
 * that flag when Glide is built, so a change made through set565Mode only affects a Glide instance
 * built after it. Network GlideUrls are then routed to LorlavexGlideUrlLoader.
 */
package com.fenlazo.bicycle.glide

import android.content.Context
import android.os.Build

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.fenlazo.support.utils.PreferenceUtils

import java.io.InputStream

@com.bumptech.glide.annotation.GlideModule
class LorlavexGlideModule : AppGlideModule() {

    companion object {
        fun is565Mode(context: Context): Boolean {
            // With no stored value the default is true below Android P and false from P on.
            return PreferenceUtils.getBoolean(
                context, "sp_app_data",
                "key_glide_565_mode", Build.VERSION.SDK_INT < Build.VERSION_CODES.P
            )
        }

        fun set565Mode(context: Context, is565Mode: Boolean) {

            PreferenceUtils.putBoolean(context, "sp_app_data", "key_glide_565_mode", is565Mode)
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // 内存调整
        val memorySizeCalculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCacheSize = memorySizeCalculator.memoryCacheSize.toLong()
        val defaultBitmapPoolSize = memorySizeCalculator.bitmapPoolSize.toLong()
        val defaultArrayPoolSize = memorySizeCalculator.arrayPoolSizeInBytes
        // 2f.toLong() is 2, so each size is halved; for example, a 64 MB default memory cache
        // becomes 32 MB.
        builder.setMemoryCache(LruResourceCache(defaultMemoryCacheSize / 2f.toLong()))
        builder.setBitmapPool(LruBitmapPool(defaultBitmapPoolSize / 2f.toLong()))
        builder.setArrayPool(LruArrayPool(defaultArrayPoolSize / 2f.toInt()))
        // 网络连接调用优化
        builder.setConnectivityMonitorFactory(NoConnectivityMonitorFactory())
        // 图片质量调整
        if (is565Mode(context)) {
            // This only sets a preferred format; when the flag is false, Glide's own default
            // decode format is left in place.
            builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        }
    }

    /**
     * Returning true lets Glide also pick up modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return true
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace removes the GlideUrl to InputStream loaders registered before it, so network
        // GlideUrls load through LorlavexGlideUrlLoader.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java, LorlavexGlideUrlLoader.factory
        )
    }
}
