/*
 * Shows user stories as title-and-picture rows and opens each story in WebViewActivity when
 * tapped. setData stores the UserStoryResp in the holder, and the click listener set once in init
 * reads that stored value, so a recycled holder always acts on its latest row. Before the page
 * opens, a click event tagged with the page name is recorded through LorlavexEventUtils. The base
 * adapter gets an empty-list image and a string resource, and init calls
 * updateEmptyNoticeStatus(1).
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
import lorlavex.yesoulmobile.databinding.ItemUserStoryBinding

class UserStoryAdapter(
        private val activity: Activity,

        //数据
        private val data: ArrayList<UserStoryResp>
) :
        BaseRecyclerAdapter<UserStoryAdapter.ItemViewHolder>(
                activity
                , R.mipmap.ic_empty_course_live_list
                , R.string.support_recycler_empty_no_data_msg
        ) {

    init {
        updateEmptyNoticeStatus(1)
    }

    //数据统计
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    //创建ViewHolder
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                activity,
                ItemUserStoryBinding.inflate(mLayoutInflater, parent, false)
        )
    }


    //创建布局完成后，展示数据
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val data = data[position]
            holder.setData(data)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(
            activity: Activity,
            private val viewBinding: ItemUserStoryBinding
    ) : BaseViewHolder(activity, viewBinding.root) {

        private var data: UserStoryResp? = null

        init {
            // The listener is attached once per holder, not once per bind; while data is still
            // null, a tap does nothing.
            itemView.setOnClickListener {
                data?.also {
                    // The event is recorded first, and then storyUrl and title are passed to the
                    // web page.
                    LorlavexEventUtils.addUserStoryClickEvent(it, "用户故事页")

                    //跳转到H5页面,并且进行参数传递
                    WebViewActivity.startActivity(activity, it.storyUrl, it.title)
                }
            }
        }

        fun setData(data: UserStoryResp) {
            this.data = data
            viewBinding.tvStoryTitle.text = data.title
            viewBinding.ivPic.loadImage(data.storyPhoto)
        }


    }
}
