/*
 * Holds the same (title, fragment) list as AppFragmentPagerAdapter, but on top of
 * FragmentStatePagerAdapterEx. It supplies the item lookup, equality and position hooks that base
 * class declares. Lists come either from plain fragments with empty titles or from string resource
 * IDs resolved once through a Context.
 */
package com.fenlazo.support.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class AppStateFragmentPagerAdapter : FragmentStatePagerAdapterEx<Pair<String, Fragment>> {
    private val data: ArrayList<Pair<String, Fragment>>

    constructor(
        context: Context,
        fm: FragmentManager,
        data: List<Pair<Int, Fragment>>
    ) : this(fm, createDataFromStringRes(context, data))

    constructor(fragments: List<Fragment>, fm: FragmentManager) : this(
        fm,
        createData(fragments)
    )

    constructor(
        fm: FragmentManager,
        data: ArrayList<Pair<String, Fragment>>
    ) : super(fm) {
        this.data = data
    }


    override fun getItem(position: Int): Fragment {
        return data[position].second
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemData(position: Int): Pair<String, Fragment>? {
        // Out-of-range positions, including negative ones, give null instead of throwing.
        return if (position >= 0 && position < data.size) {
            data[position]
        } else null
    }

    override fun dataEquals(oldData: Pair<String, Fragment>, newData: Pair<String, Fragment>)
    = oldData == newData

    override fun getDataPosition(data: Pair<String, Fragment>): Int {
        // Returns -1 when the pair is no longer in the list. The match uses equals, so a new Pair
        // with the same title and fragment is still found.
        return this.data.indexOf(data)
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].first
    }

    companion object {
        private fun createData(fragments: List<Fragment>): ArrayList<Pair<String, Fragment>> {
            return ArrayList<Pair<String, Fragment>>().apply {
                fragments.forEach {
                    add(Pair("", it))
                }
            }
        }

        private fun createDataFromStringRes(
            context: Context,
            fragments: List<Pair<Int, Fragment>>
        ): ArrayList<Pair<String, Fragment>> {
            return ArrayList<Pair<String, Fragment>>().apply {
                // Titles are resolved once at construction.
                fragments.forEach {
                    add(Pair(context.getString(it.first), it.second))
                }
            }
        }
    }


}
