package com.fenlazo.support.imageLoader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * An image loading engine that [ImageLoaderManager] hands its work to. Resource ids of 0 mean
 * none.
 */
interface ImageLoaderStrategy {
    fun init(context: Context)

    /** Downloads [path] into the cache without showing it. */
    fun load(path: String)

    fun getDrawable(path: String, onGetDrawableListener: (Drawable) -> Unit)

    /** Loads [path] on the calling thread (never the main thread). */
    fun getBitmapSync(path: String): Bitmap

    fun getBitmap(path: String, onGetBitmapListener: (Bitmap) -> Unit)

    fun showImage(imageView: ImageView, path: String)

    fun showImage(imageView: ImageView, path: String, placeholderResId: Int)

    fun showImage(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int)

    fun showImage(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int,
                  onSuccessListener: (success: String) -> Unit, onFailListener: (failure: Exception) -> Unit)

    fun showImage(imageView: ImageView, path: String, isGif: Boolean, placeholderResId: Int, failureResId: Int)

    fun showImageCorner(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int, cornerSize: Int)

    fun clearMemory()

    fun trimMemory(level: Int)

    fun resumeRequests()

    fun pauseRequests()

    fun cleanMemory(context: Context)

    fun setWebpEnable(enable: Boolean)
}
