package com.fenlazo.support.widget.RecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder every list item of the app uses: its view plus the context it was made with.
 */
open class BaseViewHolder(val mContext: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A holder for the layout [layoutId], inflated without a parent. */
    constructor(context: Context, layoutId: Int) : this(context, LayoutInflater.from(context).inflate(layoutId, null))
}
