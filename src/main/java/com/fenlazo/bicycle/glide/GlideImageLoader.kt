/*
 * Implements the app's ImageLoaderStrategy on top of Glide. init must run first, because it sets
 * the lateinit context that every request uses and reads the initial WebP flag from
 * SysConfigManager. When that flag is on, the loadForWebp helpers send http(s) paths as a GlideUrl
 * carrying an "Accept: image/webp" header, while other paths load as plain strings. The showImage
 * overloads layer placeholder, error, animation, GIF and listener options onto this helper. The
 * memory and pause/resume methods forward to Glide and ignore any exception.
 */
package com.fenlazo.bicycle.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.fenlazo.support.imageLoader.ImageLoaderStrategy
import com.fenlazo.support.manager.SysConfigManager

import kotlin.concurrent.thread

open class GlideImageLoader : ImageLoaderStrategy {
    /**
     * Set from SysConfigManager in init and changed later by setWebpEnable. A later init call
     * overwrites the value set by setWebpEnable.
     */
    private var isEnableLoadWebp = false
    private lateinit var context: Context
    /**
     * One shared header map is sent with every WebP-eligible request.
     */
    private val headers = object : Headers {
        val map = hashMapOf("Accept" to "image/webp")
        override fun getHeaders(): MutableMap<String, String> {
            return map as MutableMap<String, String>
        }
    }

    override fun init(context: Context) {
        this.context = context
        isEnableLoadWebp = SysConfigManager.getManager().isEnableLoadWebpImage
    }

    /**
     * Every request-building method here goes through this open hook, so a subclass can supply a
     * different RequestManager. The memory and pause/resume methods call Glide directly instead.
     */
    open fun with(context: Context): RequestManager {
        return Glide.with(context)
    }

    fun RequestBuilder<Bitmap>.loadForWebp(path: String): RequestBuilder<Bitmap> {
        return if (isEnableLoadWebp && !TextUtils.isEmpty(path) && path.startsWith("http", true)) {
            this.load(GlideUrl(path, headers))
        } else {
            this.load(path)
        }
    }

    /**
     * Same choice as the Bitmap variant, but it starts from a RequestManager and yields a Drawable
     * request.
     */
    fun RequestManager.loadForWebp(path: String): RequestBuilder<Drawable> {
        return if (isEnableLoadWebp && !TextUtils.isEmpty(path) && path.startsWith("http", true)) {
            this.load(GlideUrl(path, headers))
        } else {
            this.load(path)
        }
    }

    /**
     * 使用FutureTarget来真正的下载出来
     */
    override fun load(path: String) {
        // Runs on a new thread and does not wait for the result, so this only starts a download
        // into Glide's cache. Integer.MIN_VALUE equals Target.SIZE_ORIGINAL, which asks for the
        // original size.
        thread {
            this.with(context).loadForWebp(path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
        }
    }

    override fun getDrawable(path: String, onGetDrawableListener: (Drawable) -> Unit) {

    }

    override fun getBitmapSync(path: String): Bitmap {
        // Blocks the caller until the bitmap is decoded, and skips the WebP header logic. Glide's
        // FutureTarget.get throws on failure and must not run on the main thread.
        val target: FutureTarget<Bitmap> = this.with(context).asBitmap().load(path).submit()
        return target.get()
    }

    override fun getBitmap(path: String, onGetBitmapListener: (Bitmap) -> Unit) {
        // Loads at original size. Only success reaches the listener, and nothing is called on
        // failure.
        this.with(context).asBitmap().loadForWebp(path).into(object : SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onGetBitmapListener(resource)
            }
        })
    }

    /**
     * 加载图片
     * @param imageView
     * @param path
     */
    override fun showImage(imageView: ImageView, path: String) {
        // Uses Glide's defaults, with no placeholder, error image or animation settings.
        this.with(context).loadForWebp(path).into(imageView)
    }

    /**
     * 加载图片
     * @param imageView
     * @param path
     * @param placeholderResId 占位图片
     */
    override fun showImage(imageView: ImageView, path: String, placeholderResId: Int) {
        // dontAnimate shows the result without Glide's default transition.
        this.with(context).loadForWebp(path)
                .apply(RequestOptions()
                        .placeholder(placeholderResId)
                        .dontAnimate())
                .into(imageView)
    }

    /**
     * 加载图片
     * @param imageView
     * @param path
     * @param placeholderResId 占位图片
     * @param failureResId 加载失败时的图片
     */
    override fun showImage(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int) {
        this.with(context).loadForWebp(path).apply(RequestOptions()
                .placeholder(placeholderResId)
                .error(failureResId)
                .dontAnimate())
                .into(imageView)
    }

    /**
     * 加载图片
     * @param imageView
     * @param path
     * @param placeholderResId 占位图片
     * @param failureResId 加载失败时的图片
     * @param onSuccessListener 正常加载的监听
     * @param onFailListener 加载失败的监听
     */
    override fun showImage(imageView: ImageView,
                           path: String,
                           placeholderResId: Int,
                           failureResId: Int,
                           onSuccessListener: (success: String) -> Unit,
                           onFailListener: (failure: Exception) -> Unit) {
        this.with(context)
                .loadForWebp(path)
                .apply(RequestOptions()
                        .placeholder(placeholderResId)
                        .error(failureResId)
                        .dontAnimate())
                .listener(object : RequestListener<Drawable> {
                    // onFailListener runs only when Glide supplies an exception. Returning false
                    // from both callbacks lets Glide still set the error drawable or the image on
                    // the view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        e?.apply {
                            onFailListener(this)
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // The success listener receives the requested path, not the loaded
                        // Drawable.
                        onSuccessListener(path)
                        return false
                    }
                }).into(imageView)
    }

    /**
     * 加载图片
     * @param imageView
     * @param path
     * @param placeholderResId 占位图片
     * @param failureResId 加载失败时的图片
     * @param isGif 是否是gif
     */
    override fun showImage(imageView: ImageView, path: String, isGif: Boolean, placeholderResId: Int, failureResId: Int) {
        val glideRequests: RequestManager = this.with(context)
        // Clearing first cancels any earlier request on this view, so a late result cannot
        // overwrite the new one.
        glideRequests.clear(imageView)
        if (isGif) {
            // The GIF branch uses a plain load without the WebP header and decodes in ARGB_8888.
            // The non-GIF branch behaves like the four-argument showImage.
            glideRequests.asGif()
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(placeholderResId).error(failureResId))
                    .into(imageView)
        } else {
            glideRequests.loadForWebp(path)
                    .apply(RequestOptions()
                            .placeholder(placeholderResId)
                            .error(failureResId)
                            .dontAnimate())
                    .into(imageView)
        }
    }

    /**
     * 切圆角
     * @param placeholderResId 占位图
     * @param failureResId 失败图
     * @param cornerSize 圆角大小
     */
    override fun showImageCorner(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int, cornerSize: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image. Glide treats cornerSize as a radius in pixels.
        this.with(context).loadForWebp(path)
                .apply(RequestOptions()
                        .placeholder(placeholderResId)
                        .transform(CenterCrop(), RoundedCorners(cornerSize))
                        .error(failureResId)
                        .dontAnimate()).into(imageView)
    }

    override fun clearMemory() {
        try {
            // Exceptions from Glide are swallowed here and in the trim, resume and pause methods
            // below, so these calls never throw to the caller.
            Glide.get(context).clearMemory()
        } catch (e: Exception) {
        }
    }

    override fun trimMemory(level: Int) {
        try {
            Glide.get(context).trimMemory(level)
        } catch (e: Exception) {
        }
    }

    override fun resumeRequests() {
        try {
            Glide.with(context).resumeRequests()
        } catch (e: Exception) {
        }
    }

    override fun pauseRequests() {
        try {
            Glide.with(context).pauseRequests()
        } catch (e: Exception) {
        }
    }

    override fun cleanMemory(context: Context) {

    }

    override fun setWebpEnable(enable: Boolean) {
        // Takes effect for requests built after this call, because loadForWebp reads the flag at
        // build time.
        this.isEnableLoadWebp = enable
    }
}
