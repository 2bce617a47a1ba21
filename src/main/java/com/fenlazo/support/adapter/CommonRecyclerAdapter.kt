/*
 * Binds a list of items to recycler rows: subclasses supply a ViewBinding for each row through
 * getViewBinding, and each position's item is passed with that binding to convert.
 */
package com.fenlazo.support.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

abstract class CommonRecyclerAdapter<V : ViewBinding, T> @JvmOverloads constructor(
    context: Context,
    private val data: ArrayList<T>,
    showEmptyView: Boolean = true
) : BaseRecyclerAdapter<CommonRecyclerAdapter.CommonViewHolder<V>>(
    context, showEmptyView
) {

    override fun getAdapterItemCount() = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<V> {
        val viewBinding = getViewBinding(parent)
        return CommonViewHolder(mContext, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: CommonViewHolder<V>, position: Int) {
        // Out-of-range positions are skipped instead of throwing, so convert only receives
        // existing items.
        data.getOrNull(position)?.let {
            convert(holder.viewBinding, it)
        }
    }

    abstract fun getViewBinding(parent: ViewGroup): V

    abstract fun convert(viewBinding: V, data: T)

    /**
     * Keeps the binding so convert reaches row views directly; its root becomes the holder's view.
     */
    class CommonViewHolder<V : ViewBinding>(context: Context, val viewBinding: V) :
        BaseViewHolder(context, viewBinding.root)
}
