/*
 * Feeds a list view with one row per VideoResolution, each showing the text of its title string
 * resource. Here the selection is a row index, not a title. setCurrentSelected stores the index
 * and asks the list to redraw, and getView then bolds and selects only the row at that index.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.fenlazo.support.bean.VideoResolution
import lorlavex.yesoulmobile.databinding.ItemVideoPlayerResolutionV4Binding

/**
 * Resolutions of the v4 player's resolution list, titled by their string resources; the current
 * one is shown selected.
 */
class ResolutionV4Adapter(private val context: Context, private val data: ArrayList<VideoResolution>) : BaseAdapter() {

    /**
     * -1 matches no position, so no row is selected until setCurrentSelected is called; an index
     * past the end of data also selects nothing.
     */
    private var currentSelected = -1

    /**
     * Marks the row at [position].
     */
    fun setCurrentSelected(position: Int) {
        // The index is not checked against data, and it marks a position, not a resolution: if
        // data changes, the mark stays on whatever row now sits there.
        currentSelected = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): VideoResolution = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ItemVideoPlayerResolutionV4Binding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ItemVideoPlayerResolutionV4Binding.bind(convertView)
        }
        val selected = position == currentSelected
        // title is passed to getString, so it is a string resource id, resolved again each time
        // the row is bound.
        binding.text1.text = context.getString(data[position].title)
        binding.text1.isSelected = selected
        // Unselected rows are reset too, because a recycled row keeps the selected state and
        // typeface of its last use.
        binding.text1.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return binding.root
    }
}
