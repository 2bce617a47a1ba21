/*
 * Shows a swipeable row of images, one page per path in the list, each loaded by Glide with the
 * disk cache and the memory cache both turned off. Each page's root view also acts as the
 * ViewPager's page key. instantiateItem adds that view to the container and returns it,
 * isViewFromObject matches it by identity, and destroyItem removes it again.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.ArrayList

import lorlavex.yesoulmobile.databinding.ItemTrainDataShareDialogBinding

class TrainDataSharePagerAdapter(
    private val context: Context,
    private val imagePath: ArrayList<String>
) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewBinding =
            ItemTrainDataShareDialogBinding.inflate(LayoutInflater.from(context))
        with(viewBinding) {
            // A fresh binding is inflated for every page, so no view is reused between positions.
            val path = imagePath[position]
            Glide.with(root.context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivPoster)
        }
        container.addView(viewBinding.root)
        // Returning the root itself is required: isViewFromObject uses ===, so any other key would
        // leave the page unmatched.
        return viewBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            try {
                container.removeView(obj)
            } catch (e: Exception) {
                // Failures while removing the page are ignored
            }
        }
    }

    override fun getCount(): Int = imagePath.size

    private fun getSharePosterView() {

    }

}
