/*
 * Lists training statistics, one row per entry, showing each entry's value, unit and title from
 * the backing list. Rows are bound by position, and the unit label collapses when an entry has no
 * unit.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.bean.TrainRecordDetailTrainDataResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordDetailTrainDataBinding

class TrainRecordDetailTrainDataAdapter(private val context: Context, private val data: ArrayList<TrainRecordDetailTrainDataResp>) :
    BaseRecyclerAdapter<TrainRecordDetailTrainDataAdapter.ItemViewHolder>(context, false) {
    class ItemViewHolder(context: Context, val viewBinding: ItemUserTrainRecordDetailTrainDataBinding) : BaseViewHolder(context, viewBinding.root) {
        fun setData(item: TrainRecordDetailTrainDataResp) {
            viewBinding.tvTrainData.text = item.value
            viewBinding.tvTrainDataUnit.text = item.unit
            viewBinding.tvTrainDataTitle.text = item.title
            // TextUtils.isEmpty treats null and empty alike, so either one hides the unit; the
            // else branch shows it again on recycled rows.
            if (TextUtils.isEmpty(item.unit)) {
                viewBinding.tvTrainDataUnit.visibility = View.GONE
            } else {
                viewBinding.tvTrainDataUnit.visibility = View.VISIBLE
            }
        }
    }


    init {
        // RecyclerView rejects this call once an observer is registered, so it stays in init,
        // before the adapter can be attached.
        setHasStableIds(true)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            context,
            ItemUserTrainRecordDetailTrainDataBinding.inflate(mLayoutInflater, parent, false)
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // Exceptions from binding, such as an out-of-range position, are swallowed.
        kotlin.runCatching {
            holder.setData(data[position])
        }
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }
}
