/*
 * A RecyclerView that, on every touch event, asks its direct parent not to intercept touches
 * before dispatching as usual. This keeps enclosing containers such as a ViewPager from taking the
 * gesture away from the list.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * RecyclerView 嵌套 ViewPager 左右滑动不灵敏
 * 所以加上这个
 */
class AppRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    // a trick way to solve Android Recyclerview(supporting nested scrolling) cannot scroll smoothly
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            var parent: ViewParent? = this
            while (null != parent && parent !is ViewPager && parent !is NestedScrollView && parent !is RecyclerView && parent !is ScrollView) {
                parent = parent.parent
            }
            // Any exception here, such as a missing parent, is swallowed so the event still
            // reaches super.dispatchTouchEvent.
            getParent().requestDisallowInterceptTouchEvent(true)
        } catch (e: Exception) {
        }
        return super.dispatchTouchEvent(ev)
    }
}
