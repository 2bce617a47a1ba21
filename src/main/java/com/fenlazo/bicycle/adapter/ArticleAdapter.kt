/*
 * Binds a list of ArticleResp into article cards showing an image, a title and a formatted visit
 * count. The base adapter gets an empty-list image and message, shown when the list has no items.
 * Each holder keeps the item it last bound, so the click listener set once in init always acts on
 * the current item. On a tap, it reports the read through ApiManager and opens the link in
 * WebViewActivity only when the link is non-empty.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ArticleResp
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemFindArticleBinding

/**
 * The list is kept by reference, so changes to it appear once the adapter is notified and rebinds.
 */
class ArticleAdapter(
    private val activity: Activity,
    private val data: ArrayList<ArticleResp>
) : BaseRecyclerAdapter<ArticleAdapter.ItemViewHolder>(
    activity, R.mipmap.ic_empty_course_live_list,
    R.string.support_recycler_empty_no_data_msg
) {


    private val layoutInflater = LayoutInflater.from(activity)

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override
    fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        return ItemViewHolder(activity, ItemFindArticleBinding.inflate(layoutInflater, parent, false))
    }

    override
    fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // Any exception while binding is caught and ignored, which leaves the holder showing
        // whatever it displayed before.
        try {
            data[position].let {
                holder.setData(it)
            }
        } catch (e: Exception) {

        }
    }

    class ItemViewHolder(activity: Activity, val viewBinding: ItemFindArticleBinding)
        : BaseViewHolder(activity,viewBinding.root) {

        /**
         * This stays null until the first setData, and taps before then do nothing.
         */
        private var data: ArticleResp? = null

        init {
            itemView.setOnClickListener {
                data?.let {
                    // The read is reported on every tap, even when the link is empty and no page
                    // opens.
                    ApiManager.instance.readArticle(it.id)
                    val url = it.link
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.startActivity(
                            activity,
                            url,
                            it.title
                        )
                    }
                }
            }
        }

        fun setData(data: ArticleResp) {
            this.data = data
            viewBinding.ivArticlePic.loadImage(data.image)
            viewBinding.tvArticleTitle.text = data.title
            val tvArticleVisitNum = viewBinding.tvArticleVisitNum
            // If the resource string and visitedNum don't match, String.format throws. The error
            // is only logged, and the view keeps its previous text.
            try {
                tvArticleVisitNum.text = String.format(
                    tvArticleVisitNum.resources.getString(R.string.article_visit_num_formart),
                    data.visitedNum
                )
            } catch (e: Exception) {
                LogUtils.d("TextView", "setTextByForamt error --> " + e.localizedMessage)
            }
        }
    }

}
