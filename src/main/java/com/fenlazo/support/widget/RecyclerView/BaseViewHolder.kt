package com.fenlazo.support.widget.RecyclerView

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.support.utils.FastClickUtils

/**
 * The holder every list item of the app uses: its view plus the context it was made with. It is
 * the click listener of the views it is set on ([mOnClickListener]); their clicks arrive in
 * [onViewClick], too-quick repeats dropped.
 */
open class BaseViewHolder(val mContext: Context, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /** A holder for the layout [layoutId], inflated without a parent. */
    constructor(context: Context, layoutId: Int) : this(context, LayoutInflater.from(context).inflate(layoutId, null))

    /** A holder for the layout [layoutId], inflated with the list's layout params but not attached. */
    constructor(context: Context, parent: ViewGroup, layoutId: Int) : this(context, LayoutInflater.from(context).inflate(layoutId, parent, false))

    val mResources: Resources
        get() = mContext.resources

    /** The listener holders set on their views. */
    val mOnClickListener: View.OnClickListener
        get() = this

    override fun onClick(v: View?) {
        if (v != null && !FastClickUtils.isFastClick()) {
            onViewClick(v)
        }
    }

    /** A click on a view this holder listens to; subclasses handle their views here. */
    open fun onViewClick(v: View) {
    }
}
