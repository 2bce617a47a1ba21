/*
 * Shows a banner of images loaded by Glide from URL strings. Each page is a full-size AppImageView
 * with a placeholder and error image, and it gets rounded corners when radius is positive. A tap
 * passes the holder's adapter position through innnerItemClickListener, which converts it with
 * getRealPosition before calling the listener set by setOnBannerListener. A failed load switches
 * to CENTER_CROP and schedules another attempt 5 seconds later. A successful load switches to
 * FIT_XY, replacing the scale type given to the constructor.
 */
package com.fenlazo.bicycle.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fenlazo.bicycle.glide.GlideRoundTransform
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.FastClickUtils
import com.fenlazo.support.widget.AppImageView
import com.youth.banner.adapter.BannerAdapter
import lorlavex.yesoulmobile.R

class BannerImageAdapter @JvmOverloads constructor(
    private val data: ArrayList<String>,
    private val radius: Float = 0F,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : BannerAdapter<String, BannerImageAdapter.BannerViewHolder>(data) {




    /**
     * This receives the index converted by getRealPosition, and while it is null taps are ignored.
     */
    private var onItemClickListener: ((define: Int) -> Unit)? = null





    fun setOnBannerListener(listener: ((define: Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    /**
     * It is created once per adapter and shared by every holder, so swapping onItemClickListener
     * later affects holders that already exist.
     */
    private val innnerItemClickListener: (Int) -> Unit = {
        onItemClickListener?.invoke(getRealPosition(it))
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The application context is used when parent is null.
        val context = parent?.context ?: AppUtils.appContext
        val imageView = AppImageView(context).apply {
            // -1 is MATCH_PARENT, so each image fills the whole banner page in both directions.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            scaleType = this@BannerImageAdapter.scaleType
        }
        return BannerViewHolder(imageView, innnerItemClickListener)

    }

    fun loadImage(imageView: ImageView?, path: String, options: RequestOptions) {
        imageView ?: return
        // Glide is bound to the application context, so the request's lifecycle follows the app
        // rather than the screen that holds the banner.
        Glide
            .with(AppUtils.appContext)
            .load(path)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override
                fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        //加载失败5秒后重试
                        imageView.postDelayed({
                            try {
                                loadImage(imageView, path, options)
                            } catch (e: Exception) {

                            }
                        }, 5_000)
                    } catch (e: Exception) {

                    }
                    // Returning false lets Glide still apply the error drawable from options to
                    // the view.
                    return false
                }

                override
                fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A loaded image is stretched to fill the page, overriding the scaleType
                    // chosen at creation.
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    return false
                }

            })
            .into(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {

        // A null holder or URL leaves that page unbound.
        if (holder == null || data == null) {
            return
        }
        var options = RequestOptions()
            .placeholder(R.mipmap.support_ic_default_loading)
            .error(R.mipmap.support_ic_default_loading)
            .dontAnimate()
        // A radius of 0 or less skips the rounding transform entirely.
        if (radius > 0) {
            options = options.transform(GlideRoundTransform(radius))
        }

        loadImage(holder.view, data, options)

    }

    class BannerViewHolder(val view: ImageView, val onItemClickListener: (Int) -> Unit)
        : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // FastClickUtils filters repeated taps before the position is reported.
                if (!FastClickUtils.isFastClick()) {
                    onItemClickListener.invoke(adapterPosition)
                }
            }
        }
    }

}
