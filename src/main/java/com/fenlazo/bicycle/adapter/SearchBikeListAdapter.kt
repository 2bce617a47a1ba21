/*
 * Lists scanned bike devices through a BaseAdapter for a ListView-style widget, with one row per
 * BikeBleDevice in list order. getView inflates item_search_bike_list only when no recycled view
 * is passed in, stores its ViewHolder in the view's tag for later reuse, and fills a single name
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

import com.fenlazo.support.ble.bean.BikeBleDevice

import lorlavex.yesoulmobile.R

class SearchBikeListAdapter(private val context: Context, private val data: ArrayList<BikeBleDevice>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): BikeBleDevice {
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
            mConverts = LayoutInflater.from(context).inflate(R.layout.item_search_bike_list, parent, false)
            holder = ViewHolder(mConverts)
            mConverts.tag = holder
        } else {
            // A recycled view already carries its ViewHolder in the tag, so findViewById runs only
            // once per inflated row.
            holder = mConverts.tag as ViewHolder
        }
        val bleDevice = data[position]
        val name = bleDevice.name
        // TextUtils.isEmpty is true for both null and empty names, so an unnamed device shows its
        // mac address instead.
        if (TextUtils.isEmpty(name)) {
            holder.tvName.text = bleDevice.mac
        } else {
            holder.tvName.text = name
        }

        return mConverts!!
    }

    class ViewHolder(view: View) {

        var tvName: TextView = view.findViewById(R.id.tv_name)
    }
}
