/*
 * Lists the user's bound devices, capped at two rows, each showing an image, a model name, a
 * device name and an update marker. The adapter inflates one binding per row and gives each
 * ItemViewHolder the activity and the caller's callback. On bind it passes the device at that
 * position to setData. The holder keeps that device so a later tap can report it to
 * onItemClickListener.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemMainMineUserDeviceBinding

class MineUserDeviceAdapter(private val activity: Activity,
                            val data: ArrayList<BindDeviceResp>,
                            val onItemClickListener: (BindDeviceResp) -> Unit

) : BaseRecyclerAdapter<MineUserDeviceAdapter.ItemViewHolder>(activity,false) {

    // Shows at most two devices
    override fun getAdapterItemCount(): Int {
        // A list of five devices gives 2, one device gives 1 and an empty list gives 0, so only
        // positions 0 and 1 are ever bound.
        return if (data.size > 2) 2 else data.size
    }
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemMainMineUserDeviceBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )
        return ItemViewHolder(activity, viewBinding,onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(val activity: Activity, private val viewBinding: ItemMainMineUserDeviceBinding,
                         val onItemClickListener: (BindDeviceResp) -> Unit) : BaseViewHolder(activity, viewBinding.root) {
        /**
         * Null until the first setData, so a tap before any binding reports nothing.
         */
        private var data: BindDeviceResp? = null
        init {
            itemView.setOnClickListener(mOnClickListener)
        }
        fun setData(data: BindDeviceResp) {
            this.data = data
            viewBinding.ivDevice.loadImage(data.imageUrl)
            viewBinding.tvDeviceModelName.text = data.modelShowName
            viewBinding.tvDeviceName.text = data.deviceName
            // The marker is reached through a safe call, so a binding where that view is null
            // skips the toggle. GONE lets the row reclaim the marker's space when no update is
            // needed.
            if (data.isNeedOta) {
                viewBinding.ivDeviceHasOtaUpdate?.visibility = View.VISIBLE
            } else {
                viewBinding.ivDeviceHasOtaUpdate?.visibility = View.GONE
            }
        }
        override fun onViewClick(v: View) {
            data?.let {
                onItemClickListener.invoke(it)
            }
        }
    }
}
