/*
 * Lists a product's selectable attributes, one row per entry in data.attributes, unless
 * specificationType is 1, in which case the list is empty. Each row shows the attribute's key name
 * and its values as tags in a TagFlowLayout, each tag styled by its value's status. A tap on a tag
 * that is not disabled is reported to onClickListener with the tag index and the row's layout
 * position. The adapter itself keeps no selection state, so acting on the choice is left to the
 * caller.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.Attributes
import com.fenlazo.support.api.resp.ProductDetailResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemChooseShopBinding

class ChooseGoodAdapter(
        val context: Context,
        val data: ProductDetailResp,
        val onClickListener: (View, tagClickPosition: Int, layoutPosition: Int) -> Unit
) :
        BaseRecyclerAdapter<ChooseGoodAdapter.ItemViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        // A product with specificationType 1 shows no rows even when attributes is non-empty; any
        // other type shows attributes.size rows.
        if (data.specificationType == 1) {
            return 0
        } else {
            return data.attributes.size
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                context,
                ItemChooseShopBinding.inflate(mLayoutInflater, parent, false),
                onClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // An exception thrown while binding is dropped, so that row keeps whatever it showed
        // before.
        try {
            holder.setData(data.attributes[position])
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(
            val context: Context,
            private val viewBinding: ItemChooseShopBinding,
            val onClickListener: (View, tagClickPosition: Int, layoutPosition: Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {
        fun setData(data: Attributes) {
            viewBinding.apply {
                // Copied into a local at bind time, so the tag callback reports the position the
                // row had when bound, not when tapped.
                val layoutPosition = this@ItemViewHolder.layoutPosition
                tvType.text = "选择" + data.keyName
                val list = ArrayList<String>()
                for (values in data.values) {
                    list.add(values.valueName)
                }
                val inflater = LayoutInflater.from(mContext)
                flowLayout.adapter = object : TagAdapter<String>(list) {
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val tvItem = inflater.inflate(R.layout.item_shop_group_text, flowLayout, false) as TextView
                        tvItem.text = t
                        // Styles each tag from the value at the same index, which relies on list
                        // having been built from data.values in the same order.
                        setTvStatus(tvItem, data.values[position].status)
                        return tvItem
                    }
                }

                //点击事件
                flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                    override fun onTagClick(view: View, tagPosition: Int, parent: FlowLayout): Boolean {
                        //不可点击
                        if (data.values[tagPosition].status != 2) {
                            onClickListener(view, tagPosition, layoutPosition)
                        }
                        return true
                    }
                })
                // Limits each row's TagFlowLayout to one selected tag at a time.
                flowLayout.setMaxSelectCount(1)
            }
        }


        /**
         * 设置textview点击事件的显示样式
         */
        fun setTvStatus(tv: TextView, status: Int) {
            // Status 0 uses the normal background, 1 the checked background with its own text
            // color, and 2 the normal background disabled at 0.4 alpha; any other status leaves
            // the view's style untouched.
            when (status) {
                0 -> {
                    tv.isEnabled = true
                    tv.setTextColor(Color.parseColor("#a3000000"))
                    tv.background = context.resources.getDrawable(R.drawable.bg_tag_goods_normal)
                    tv.isEnabled = true
                }
                1 -> {
                    tv.isEnabled = true
                    tv.setTextColor(Color.parseColor("#FFFC3021"))
                    tv.background = context.resources.getDrawable(R.drawable.bg_tag_goods_checked)
                    tv.isEnabled = true
                }
                2 -> {
                    tv.isEnabled = false
                    tv.alpha = 0.4f
                    tv.setTextColor(Color.parseColor("#a3000000"))
                    tv.background = context.resources.getDrawable(R.drawable.bg_tag_goods_normal)
                    tv.isEnabled = false
                }
                else -> {
                }
            }


        }

        init {
            // The no-op listener makes the row view clickable, so taps on parts of the row outside
            // the tags are taken by it and do nothing.
            itemView.setOnClickListener { }

        }
    }
}
