package com.fenlazo.bicycle.utils

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Turns a horizontal RecyclerView of cards into a gallery: it snaps one card to the middle and
 * shrinks the cards beside it by [scale] as they move away. Works together with the
 * [MedalAdapterHelper] of the adapter, which sizes the cards with the same padding and peek width.
 */
class RecyclerScaleHelper {

    private var mRecyclerView: RecyclerView? = null

    /**
     * Size of a card next to the middle one, relative to the middle one (1f keeps all cards the same
     * size).
     */
    var scale = 0.9f

    /**
     * Both in dp, as in [MedalAdapterHelper].
     */
    private var mPagePadding = 25
    private var mShowLeftCardWidth = 65

    private var mCardWidth = 0
    private var mOnePageWidth = 0
    private var mCardGalleryWidth = 0
    private var mCurrentItemPos = 0
    private var mCurrentItemOffset = 0

    private val mLinearSnapHelper = LinearSnapHelper()

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mLinearSnapHelper.mNoNeedToScroll =
                    mCurrentItemOffset == 0 || mCurrentItemOffset == getDestItemOffset(recyclerView.adapter?.itemCount ?: 0)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx != 0) {
                    mCurrentItemOffset += dx
                    computeCurrentItemPos()
                    onScrolledChangedCallback()
                }
            }
        })
        recyclerView.post {
            mCardGalleryWidth = recyclerView.width
            val context = recyclerView.context
            mCardWidth = mCardGalleryWidth - LorlavexDisplayHelper.dp2px(context, 2 * (mPagePadding + mShowLeftCardWidth))
            mOnePageWidth = mCardWidth
            recyclerView.smoothScrollToPosition(mCurrentItemPos)
            onScrolledChangedCallback()
        }
        mLinearSnapHelper.attachToRecyclerView(recyclerView)
    }

    private fun getDestItemOffset(count: Int): Int = mOnePageWidth * (count - 1)

    private fun computeCurrentItemPos() {
        if (mOnePageWidth <= 0) return
        var pageChanged = false
        if (abs(mCurrentItemOffset - mCurrentItemPos * mOnePageWidth) >= mOnePageWidth) {
            pageChanged = true
        }
        if (pageChanged) {
            mCurrentItemPos = mCurrentItemOffset / mOnePageWidth
        }
    }

    /**
     * Scales the middle card and its two neighbours from how far the list has moved into the
     * current page.
     */
    private fun onScrolledChangedCallback() {
        val recyclerView = mRecyclerView ?: return
        if (mOnePageWidth <= 0) return
        val offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth
        val percent = (abs(offset) * 1.0 / mOnePageWidth).coerceIn(0.0, 1.0).toFloat()
        val layoutManager = recyclerView.layoutManager ?: return
        val leftView = if (mCurrentItemPos > 0) layoutManager.findViewByPosition(mCurrentItemPos - 1) else null
        val currentView = layoutManager.findViewByPosition(mCurrentItemPos)
        val rightView = layoutManager.findViewByPosition(mCurrentItemPos + 1)
        leftView?.let {
            it.scaleY = (1 - scale) * percent + scale
        }
        currentView?.let {
            it.scaleY = (scale - 1) * percent + 1
        }
        rightView?.let {
            it.scaleY = (1 - scale) * percent + scale
        }
    }

    fun setPagePadding(pagePadding: Int) {
        mPagePadding = pagePadding
    }

    fun setShowLeftCardWidth(showLeftCardWidth: Int) {
        mShowLeftCardWidth = showLeftCardWidth
    }
}
