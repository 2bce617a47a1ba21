/*
 * Lists scanned BLE devices from the FastBle library through a BaseAdapter for a ListView-style
 * widget, with one row per BleDevice in list order. getView inflates item_search_device only when
 * no recycled view is passed in, keeps a ViewHolder in the view's tag, and fills the row's name
 * label.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.clj.fastble.data.BleDevice

import lorlavex.yesoulmobile.R

class SearchDeviceListAdapter(private val context: Context, private val data: ArrayList<BleDevice>) :
    BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): BleDevice {
        return data[position]
    }

    /**
     * The id is the position, so ids do not stay with a device if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        var mConverts = convertView

        if (null == mConverts) {
            mConverts = LayoutInflater.from(context).inflate(R.layout.item_search_device, parent, false)
            holder = ViewHolder(mConverts)
            mConverts.tag = holder
        } else {
            // A recycled view already carries its ViewHolder in the tag, so the view lookups run
            // only once per inflated row.
            holder = mConverts.tag as ViewHolder
        }
        val bleDevice = data[position]
        val name = bleDevice.name
        // TextUtils.isEmpty is true for both null and empty names, so a device without a name
        // shows its mac address.
        if (TextUtils.isEmpty(name)) {
            holder.tvName.text = bleDevice.mac
        } else {
            holder.tvName.text = name
        }

        return mConverts!!
    }

    class ViewHolder(view: View) {

        var tvName: TextView = view.findViewById(R.id.tv_name)

        var tvLastConnect: TextView = view.findViewById(R.id.tvLastConnect)
    }
}
