/*
 * Shows one or more images as swipeable, zoomable pages, and any tap on a photo closes the screen.
 * The companion starters pack the paths into a "data" list extra and a "position" extra, and
 * initViews reads them back into the shared data list. It then builds a pager adapter over that
 * list and jumps to the starting page. Each page is a PhotoView created on demand:
 * ImageLoaderManager fills it from its path, and its taps are routed back to this activity.
 */
package com.fenlazo.bicycle.ui.coach

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.imageLoader.ImageLoaderManager
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityPhotoDetailBinding

class PhotoDetailActivity : BaseActivity(), PhotoViewAttacher.OnPhotoTapListener {
    companion object {
        /**
         * A single path becomes a one-element list, so the viewer opens on page 0.
         */
        fun startActivity(activity: Activity, path: String) {
            val list = ArrayList<String>()
            list.add(path)
            startActivity(activity, list)
        }

        fun startActivity(activity: Activity, data: ArrayList<String>) {
            startActivity(activity, data, 0)
        }

        fun startActivity(activity: Activity, data: ArrayList<String>, position: Int) {
            val intent = Intent(activity, PhotoDetailActivity::class.java)
            // The list travels as a Serializable extra, which is why initViews reads it with
            // getSerializableExtra and a cast.
            intent.putExtra("data", data)
            intent.putExtra("position", position)
            activity.startActivity(intent)
        }
    }

    private val data = arrayListOf<String>()

    val viewBinding: ActivityPhotoDetailBinding by lazy { ActivityPhotoDetailBinding.inflate(LayoutInflater.from(this)) }
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        try {
            // A missing extra or one of another type makes the cast throw, so the activity closes
            // before any adapter exists.
            data.addAll(intent.getSerializableExtra("data") as ArrayList<String>)
        } catch (e: Exception) {
            finish()
            return
        }

        val adapter = object : PagerAdapter() {
            // Holds created pages in the order instantiateItem built them; destroyItem removes
            // entries by the pager position.
            val mList = arrayListOf<ImageView>()

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return data.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The listener is the activity itself, so onPhotoTap handles taps on every page.
                val iv = PhotoView(getActivity())
                iv.setOnPhotoTapListener(this@PhotoDetailActivity)
                ImageLoaderManager.getInstance().showImage(iv, data[position])
                container.addView(iv)
                mList.add(iv)
                return iv
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                try {
                    if (obj is View) {
                        container.removeView(mList[position])
                        mList.removeAt(position)
                    }
                } catch (e: Exception) {
                }
            }
        }
        viewBinding.vpContent.adapter = adapter
        // With the limit equal to the page count, every page stays attached once created; three
        // images keep all three PhotoViews alive.
        viewBinding.vpContent.offscreenPageLimit = data.size

        try {
            val position = intent.getIntExtra("position", 0)
            // Page 0 is already the pager's default, so only a later start index needs a jump,
            // done without animation.
            if (position > 0) {
                viewBinding.vpContent.setCurrentItem(position, false)
            }
        } catch (e: Exception) {
        }
    }

    override fun onPhotoTap(view: View?, x: Float, y: Float) {
        finish()
    }

    fun onOutsidePhotoTap() {
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_detail
}
