/*
 * Shows up to three user stories on the home page as pictures, and a tap logs a click event and
 * opens that story's page in a web view. The adapter caps the row count and builds each holder
 * from the item binding. On bind, it hands the story to the holder. The holder keeps the story in
 * a field so that the click listener, set once at creation, acts on whichever story was bound
 * last.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.UserStoryResp
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserStoryIndexBinding

/**
 *
 * Describe : 首页用户故事
 *
 */
class IndexUserStoryAdapter(
    private val activity: Activity,
    private val data: ArrayList<UserStoryResp>
) : BaseRecyclerAdapter<IndexUserStoryAdapter.ItemViewHolder>(
    activity,
    R.mipmap.ic_empty_course_live_list,
    R.string.support_recycler_empty_no_data_msg
) {
    /**
     * Caps the list at three rows: with five stories only the first three are shown, and with two
     * both are shown.
     */
    override fun getAdapterItemCount(): Int {
        return if (data.size > 3) 3 else data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(activity, ItemUserStoryIndexBinding.inflate(mLayoutInflater, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever it
        // showed before.
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }

    }

    class ItemViewHolder(
        activity: Activity,
        private val viewBinding: ItemUserStoryIndexBinding
    ) : BaseViewHolder(activity, viewBinding.root) {
        /**
         * Story last bound to this holder; it stays null until setData runs, and a tap on the row
         * does nothing while it is null.
         */
        private var data: UserStoryResp? = null

        init {
            // The listener is registered once per holder and reads data only when tapped, so a
            // recycled holder opens the story it currently shows.
            itemView.setOnClickListener {
                data?.let {
                    // The event label is a fixed prefix followed by the story title.
                    LorlavexEventUtils.addUserStoryClickEvent(it, "发现-用户故事-${it.title}")
                    WebViewActivity.startActivity(
                        activity,
                        it.storyUrl,
                        it.title
                    )
                }

            }
        }

        fun setData(data: UserStoryResp) {
            this.data = data
            viewBinding.ivPic.loadImage(data.storyPhoto)
        }
    }

}
