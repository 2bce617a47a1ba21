package com.fenlazo.bicycle.glide

import android.graphics.Bitmap
import android.widget.ImageView

import com.bilibili.boxing.loader.IBoxingCallback
import com.bilibili.boxing.loader.IBoxingMediaLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import lorlavex.yesoulmobile.R

class GlideBoxingMediaLoader : IBoxingMediaLoader {

    /**
     * Any exception thrown while building or starting the request is swallowed, so the thumbnail
     * is simply left empty.
     */
    override fun displayThumbnail(img: ImageView, absPath: String, width: Int, height: Int) {
        try {
            val url2Load = "file://$absPath"
            Glide.with(img.context).load(url2Load).apply(RequestOptions()
                    .placeholder(R.drawable.ic_boxing_default_image).centerCrop().override(width, height)).into(img)
        } catch (e: Exception) {
        }
    }

    override fun displayRaw(img: ImageView, absPath: String, width: Int, height: Int, callback: IBoxingCallback?) {
        val url2Load = "file://$absPath"
        val builder = Glide.with(img.context).asBitmap().load(url2Load)
        val options = RequestOptions()
        // A size is forced only when both sides are positive. Otherwise Glide sizes the image from
        // the target view.
        if (width > 0 && height > 0) {
            options.override(width, height)
        }
        builder.apply(options)
        builder.listener(object : RequestListener<Bitmap> {
            // Returning true tells Glide the failure is handled, so the target's own failure
            // handling is skipped. Without a callback, false leaves it to Glide.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                return if (null != callback) {
                    callback.onFail(e)
                    true
                } else {
                    false
                }
            }

            override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // With a callback, the bitmap is set on the view by hand, and true stops Glide
                // from setting it again. In every other case, false lets Glide set the resource
                // itself.
                return if (resource == null) {
                    false
                } else if (null != callback) {
                    img.setImageBitmap(resource)
                    callback.onSuccess()
                    true
                } else {
                    false
                }
            }
        }).into(img)
    }

}
