/*
 * Feeds a list view with one row per scanned BleDevice, reusing the binding of a recycled row when
 * there is one. The adapter reads data directly, so after devices are added to that list,
 * notifyDataSetChanged has to be called before the new rows show.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.clj.fastble.data.BleDevice
import lorlavex.yesoulmobile.databinding.ItemSearchDeviceCommonBinding

/**
 * Devices found by the search of all device types, listed by name (by MAC address when they have
 * none).
 */
class SearchDeviceListCommonAdapter(private val context: Context, private val data: ArrayList<BleDevice>) :
    BaseAdapter() {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): BleDevice = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ItemSearchDeviceCommonBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ItemSearchDeviceCommonBinding.bind(convertView)
        }
        val bleDevice = data[position]
        // TextUtils.isEmpty treats null and "" alike, so a device whose advertised name is missing
        // or empty shows its MAC address.
        binding.tvName.text = if (TextUtils.isEmpty(bleDevice.name)) bleDevice.mac else bleDevice.name
        // The row layout has a last-connected label; it is hidden on every bind, so it never shows
        // in this list, recycled rows included.
        binding.tvLastConnect.visibility = View.GONE
        return binding.root
    }
}
