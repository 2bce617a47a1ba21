/*
 * Sizes and spaces RecyclerView items as cards whose neighbours show at the edges.
 * onCreateViewHolder sets each item's width from the parent, and onBindViewHolder sets padding and
 * edge margins by position. Both read mPagePadding and mShowLeftCardWidth as dp values, so the
 * setters only affect items created or bound after they are called.
 */
package com.fenlazo.bicycle.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MedalAdapterHelper {

    private var mPagePadding = 25
    private var mShowLeftCardWidth = 65

    /**
     * 用于对应的变换操作
     * 此方法必须在[RecyclerView.Adapter.onCreateViewHolder]中调用
     */
    fun onCreateViewHolder(parent: ViewGroup, itemView: View) {
        val layoutParams =
            itemView.layoutParams as RecyclerView.LayoutParams
        // Width is the parent width minus twice (padding + visible width). With the defaults that
        // is 180 dp, so at 3 px per dp a 1080 px parent gives 540 px. This needs parent.width to
        // be laid out already.
        layoutParams.width = (parent.width - LorlavexDisplayHelper.dp2px(
            itemView.context,
            2 * (mPagePadding + mShowLeftCardWidth)
        ))
        itemView.layoutParams = layoutParams
    }

    /**
     * 用于对应的变换操作
     * 此方法必须在 [RecyclerView.Adapter.onBindViewHolder]中调用
     */
    fun onBindViewHolder(itemView: View, position: Int, itemCount: Int) {
        val padding = LorlavexDisplayHelper.dp2px(itemView.context, mPagePadding)
        //左右内边距
        itemView.setPadding(padding, 0, padding, 0)
        // Only the first and last items get an outer margin of padding plus visible width, which
        // is half the space cut from the item width, so an edge item sits centred; middle items
        // get zero.
        val leftMarin = if (position == 0) padding + LorlavexDisplayHelper.dp2px(
            itemView.context, mShowLeftCardWidth
        ) else 0
        val rightMarin = if (position == itemCount - 1) padding + LorlavexDisplayHelper.dp2px(
            itemView.context, mShowLeftCardWidth
        ) else 0
        setViewMargin(itemView, leftMarin, 0, rightMarin, 0)
    }

    private fun setViewMargin(
        view: View,
        leftMarin: Int,
        top: Int,
        rightMarin: Int,
        bottom: Int
    ) {
        val layoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when a margin changed, so binding an item with
        // unchanged margins does not request a new layout.
        if (layoutParams.leftMargin != leftMarin || layoutParams.topMargin != top
            || layoutParams.rightMargin != rightMarin || layoutParams.bottomMargin != bottom
        ) {
            layoutParams.setMargins(leftMarin, top, rightMarin, bottom)
            view.layoutParams = layoutParams
        }
    }

    /**
     * 设置页面的padding
     */
    fun setPagePadding(pagePadding: Int) {
        mPagePadding = pagePadding
    }

    /**
     * 设置左边卡片的显示宽度
     */
    fun setShowLeftCardWidth(showLeftCardWidth: Int) {
        mShowLeftCardWidth = showLeftCardWidth
    }
}
