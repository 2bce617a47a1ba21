/*
 * Shows each evaluation option as a styled tag row and tracks taps on them. A row click passes the
 * item id as a string to innerOnItemClickListener, which toggles that id in selectList, rebinds
 * every row, then forwards the id to the caller's listener. Row styling and getSelectId both read
 * each item's own isSelect flag.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WatchRecordEvaluateManage
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.databinding.ItemTrainRecordDetailEvaluateBinding

class TrainRecordDetailEvaluateAdapter(val context: Context, val data: ArrayList<WatchRecordEvaluateManage.EvaluateManage>, val onClickListener: (String) -> Unit) : BaseRecyclerAdapter<TrainRecordDetailEvaluateAdapter.ItemViewHolder>(context, false) {
    class ItemViewHolder(context: Context, val viewBinding: ItemTrainRecordDetailEvaluateBinding, val onClickListener: (String) -> Unit) : BaseViewHolder(context, viewBinding.root) {
        fun setData(data: WatchRecordEvaluateManage.EvaluateManage) {
            viewBinding.tvExpertise.text = data.description
            // Both branches set the text colour, stroke and background, so a recycled row never
            // keeps the previous item's highlight.
            if (data.isSelect == true) {
                viewBinding.tvExpertise.setTextColor(Color.parseColor("#FFAF3B"))
                viewBinding.tvExpertise.delegate.strokeColor = Color.parseColor("#FFAF3B")
                viewBinding.tvExpertise.delegate.backgroundColor = Color.parseColor("#14FFAF3B")
            } else {
                viewBinding.tvExpertise.setTextColor(Color.parseColor("#000000"))
                viewBinding.tvExpertise.delegate.strokeColor = Color.parseColor("#52000000")
                viewBinding.tvExpertise.delegate.backgroundColor = Color.WHITE
            }
            itemView.setOnClickListener {
                // The id goes through a string template, so a null id is passed on as the text
                // null.
                onClickListener("${data.id}")
            }
        }
    }

    /**
     * Holds the ids toggled by setSelect; the contains check means an id is held at most once.
     */
    val selectList = arrayListOf<String>()

    /**
     * Toggling runs before the caller is told, so the caller can already read the updated
     * selectList.
     */
    private val innerOnItemClickListener: (String) -> Unit = {
        setSelect(it)
        onClickListener(it)
    }

    fun setSelect(selectId: String) {
        if (selectList.contains(selectId)) {
            selectList.remove(selectId)
        } else {
            selectList.add(selectId)
        }
        notifyDataSetChanged()
    }

    fun getSelectId(): String {
        // Joins the descriptions, not the ids, of flagged items with commas: items A and B flagged
        // give A,B, and none flagged gives an empty string.
        return data.filter { it.isSelect == true }.map { it.description }.joinToString(",")
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            context,
            ItemTrainRecordDetailEvaluateBinding.inflate(mLayoutInflater, parent, false),
            innerOnItemClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // Any exception while binding is swallowed, leaving the row with whatever it last showed.
        kotlin.runCatching {
            holder.setData(data[position])
        }
    }

}
