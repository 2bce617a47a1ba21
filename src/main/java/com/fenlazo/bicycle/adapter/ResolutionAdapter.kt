/*
 * Feeds a list view with one text row per title in data, reusing the binding of a recycled row
 * when the list passes one in. The selection is kept as a title string, not an index, and
 * setCurrentSelected redraws every row so that the bold, selected look moves to the row with the
 * matching title.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import lorlavex.yesoulmobile.databinding.ItemVideoPlayResolutionItemBinding

/**
 * Resolution titles of the video player's resolution list; the current one is shown selected.
 */
class ResolutionAdapter(private val context: Context, private val data: ArrayList<String>) : BaseAdapter() {

    /**
     * Null until setCurrentSelected is called, so no row starts selected; if two rows share a
     * title, both show as selected.
     */
    private var currentSelected: String? = null

    /**
     * Marks the row whose title equals [title].
     */
    fun setCurrentSelected(title: String?) {
        currentSelected = title
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): String = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row already holds this layout, so it is bound rather than inflated again;
        // inflating with attachToRoot false leaves attaching to the list.
        val binding = if (convertView == null) {
            ItemVideoPlayResolutionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ItemVideoPlayResolutionItemBinding.bind(convertView)
        }
        // Matched by string equality: after setCurrentSelected("720P"), only a row titled exactly
        // "720P" is bold.
        val selected = data[position] == currentSelected
        binding.text1.text = data[position]
        // Both the selected state and the typeface are set on every bind, so a recycled row does
        // not keep the bold of the row it showed before.
        binding.text1.isSelected = selected
        binding.text1.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return binding.root
    }
}
