package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.fenlazo.support.R
import com.fenlazo.support.imageLoader.ImageLoaderManager

/**
 * 简化图片加载的自定义 ImgaeView
 * 此 View 只针对 [ImageLoaderManager] 提供的三种情况
 *      1. 普通图片
 *      2. 网络失败图片
 *      3. 动图
 * 后续基于业务可自行定义，如：网络加载圆形图片，来提供快捷性
 */
open class AppImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 加载图片
     * @param path 图片地址
     * @param isSmallRes 是否是小图占位图
     */
    fun loadImage(path: String, isSmallRes: Boolean = false) {
        // The small placeholder also serves as the failure image.
        if (isSmallRes) {
            loadImage(path, R.mipmap.support_ic_small_default_loading, R.mipmap.support_ic_small_default_loading)
        } else {
            // The same default resource is used for loading and for failure.
            loadImage(path, R.mipmap.support_ic_default_loading, R.mipmap.support_ic_default_loading)
        }
    }

    /** 加载图片，带成功与失败回调 */
    fun loadImage(path: String, onSuccessListener: ((path: String) -> Unit), onFailListener: ((e: Exception) -> Unit)) {
        // Loads with callbacks always use the default large images; call the full overload for
        // others.
        loadImage(path, R.mipmap.support_ic_default_loading, R.mipmap.support_ic_default_loading, onSuccessListener, onFailListener)
    }
    /**
     * 加载圆角图片
     * @param path 图片地址
     * @param cornerSize 圆角大小
     */
    fun loadImageCorner(path: String, cornerSize: Int) {
        // The default resource is used for both loading and failure, just as in the other short
        // overloads.
        loadImageCorner(path, R.mipmap.support_ic_default_loading, R.mipmap.support_ic_default_loading, cornerSize)
    }

    /** 加载图片，无占位图 */
    fun loadImageWithoutPlaceholder(path: String) {
        // No placeholder or failure resource is passed to the loader.
        ImageLoaderManager.getInstance().showImage(this, path)
    }

    /** 加载图片，指定占位图与失败图，带成功与失败回调 */
    fun loadImage(path: String, @DrawableRes placeholderId: Int, @DrawableRes failId: Int, onSuccessListener: ((path: String) -> Unit), onFailListener: ((e: Exception) -> Unit)) {
        ImageLoaderManager.getInstance().showImage(this, path, placeholderId, failId, onSuccessListener, onFailListener)
    }

    /**
     * 加载图片
     * @param path 图片地址
     * @param placeholderId 占位图片
     * @param failId 失败图
     */
    fun loadImage(path: String, @DrawableRes placeholderId: Int, @DrawableRes failId: Int) {
        ImageLoaderManager.getInstance().showImage(this, path, placeholderId, failId)
    }

    /**
     * 加载 Gif 图片
     */
    fun loadGif(path: String) {
        ImageLoaderManager.getInstance().loadGif(this, path)
    }

    /**
     * 加载圆角图片
     * @param path 图片地址
     * @param placeholderId 占位图片
     * @param failId 失败图
     * @param cornerSize 圆角大小
     */
    fun loadImageCorner(path: String, @DrawableRes placeholderId: Int, @DrawableRes failId: Int, cornerSize: Int) {
        ImageLoaderManager.getInstance().showImageCorner(this, path, placeholderId, failId, cornerSize)
    }

    /** 设置网络加载失败的默认图片 */
    fun loadFail() {
        // This is the same resource the short overloads use as placeholder and failure image.
        loadFail(R.mipmap.support_ic_default_loading)
    }

    /** 设置网络加载失败图片 */
    fun loadFail(@DrawableRes failId: Int) {
        // Sets the resource directly, without going through ImageLoaderManager.
        setImageResource(failId)
    }
}
