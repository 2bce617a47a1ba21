/*
 * A single shared gateway that passes every image call to the engine handed to init. Until init
 * runs, strategy is null and each call quietly does nothing, so init must come before the first
 * showImage for images to load. A later init replaces the engine for all callers.
 */
package com.fenlazo.support.imageLoader

import android.content.Context
import android.widget.ImageView

/**
 * The one entry point for loading images; the engine is the [ImageLoaderStrategy] given to
 * [init]. Calls before init do nothing.
 */
class ImageLoaderManager private constructor() {

    private var strategy: ImageLoaderStrategy? = null

    /**
     * Stores the engine before initialising it, so a second call swaps engines and initialises
     * only the new one.
     */
    fun init(context: Context, strategy: ImageLoaderStrategy) {
        this.strategy = strategy
        strategy.init(context)
    }

    fun showImage(imageView: ImageView, path: String) {
        strategy?.showImage(imageView, path)
    }

    fun showImage(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int) {
        strategy?.showImage(imageView, path, placeholderResId, failureResId)
    }

    fun showImage(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int,
                  onSuccessListener: (success: String) -> Unit, onFailListener: (failure: Exception) -> Unit) {
        strategy?.showImage(imageView, path, placeholderResId, failureResId, onSuccessListener, onFailListener)
    }

    /** Shows [path] as an animated GIF. */
    fun loadGif(imageView: ImageView, path: String) {
        // Uses the engine's isGif overload, with placeholder and failure ids of 0, which the
        // strategy reads as none.
        strategy?.showImage(imageView, path, true, 0, 0)
    }

    fun showImageCorner(imageView: ImageView, path: String, placeholderResId: Int, failureResId: Int, cornerSize: Int) {
        strategy?.showImageCorner(imageView, path, placeholderResId, failureResId, cornerSize)
    }

    fun clearMemory() {
        strategy?.clearMemory()
    }

    fun trimMemory(level: Int) {
        strategy?.trimMemory(level)
    }

    companion object {
        /**
         * Built on first access, and every caller gets this one instance.
         */
        private val INSTANCE by lazy { ImageLoaderManager() }

        @JvmStatic
        fun getInstance(): ImageLoaderManager = INSTANCE
    }
}
