package com.fenlazo.support.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * A FragmentStatePagerAdapter whose pages carry data of type [T], so that notifyDataSetChanged
 * keeps the pages whose data is still at the same position and equal, and rebuilds the others.
 * Only the shown fragment is resumed.
 */
abstract class FragmentStatePagerAdapterEx<T>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The data and position each live page was made for. */
    private val pages = HashMap<Any, Pair<T?, Int>>()

    /** The data of the page at [position], null when there is none. */
    abstract fun getItemData(position: Int): T?

    /** Whether a page made for [oldData] can show [newData] as it is. */
    abstract fun dataEquals(oldData: T, newData: T): Boolean

    /** Where [data] is now, -1 when it is gone. */
    abstract fun getDataPosition(data: T): Int

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        pages[item] = Pair(getItemData(position), position)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pages.remove(obj)
        super.destroyItem(container, position, obj)
    }

    override fun getItemPosition(obj: Any): Int {
        val (oldData, oldPosition) = pages[obj] ?: return PagerAdapter.POSITION_NONE
        if (oldData == null) return PagerAdapter.POSITION_NONE
        val newPosition = getDataPosition(oldData)
        if (newPosition != oldPosition) return PagerAdapter.POSITION_NONE
        val newData = getItemData(newPosition) ?: return PagerAdapter.POSITION_NONE
        return if (dataEquals(oldData, newData)) PagerAdapter.POSITION_UNCHANGED else PagerAdapter.POSITION_NONE
    }

    abstract override fun getItem(position: Int): Fragment
}
