/*
 * Lists devices from BindDeviceResp entries and reports taps to a callback the caller supplies.
 * Each ItemViewHolder keeps the entry it last bound in item and registers the base holder's
 * mOnClickListener on its root in init. Its onViewClick override then hands that stored entry to
 * onItemClickListener.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemUserDevicePairHistoryBinding

class UserPairDeviceHistroyAdapter(
        val activtiy: Activity,

        val data: ArrayList<BindDeviceResp>,

        val onItemClickListener: (BindDeviceResp) -> Unit
) : BaseRecyclerAdapter<UserPairDeviceHistroyAdapter.ItemViewHolder>(activtiy, false) {


    override fun getAdapterItemCount(): Int = data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(activtiy, ItemUserDevicePairHistoryBinding.inflate(mLayoutInflater, parent, false), onItemClickListener)


    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val data = data[position]
            holder.setData(data)
        } catch (e: Exception) {
        }
    }


    class ItemViewHolder(
            val activity: Activity,
            val viewBinding: ItemUserDevicePairHistoryBinding,
            val onItemClickListener: (BindDeviceResp) -> Unit
    ) : BaseViewHolder(activity, viewBinding.root) {

        init {
            itemView.setOnClickListener(mOnClickListener)
        }

        /**
         * Reassigned on every bind, so a recycled holder reports the entry it now shows; it stays
         * null until the first bind.
         */
        var item: BindDeviceResp? = null

        fun setData(data: BindDeviceResp) {
            item = data
            viewBinding.ivDevice?.loadImage(data.imageUrl)
            viewBinding.tvDeviceModelName?.text = data.modelShowName
            viewBinding.tvDeviceName?.text = data.deviceName


            //判断设备是否需要ota更新，更新，就标注小红点，如果不更新，就屏蔽小红点
            if (data.isNeedOta) {
                // isNeedOta alone drives the indicator: VISIBLE when true and GONE otherwise, so a
                // recycled row never keeps the previous device's indicator.
                viewBinding.ivDeviceHasOtaUpdate?.visibility = View.VISIBLE
            } else {
                viewBinding.ivDeviceHasOtaUpdate?.visibility = View.GONE
            }
        }


        /**
         * Before any setData call, item is null and the tap is ignored.
         */
        override fun onViewClick(v: View) {
            item?.also {
                onItemClickListener(it)
            }
        }
    }
}
