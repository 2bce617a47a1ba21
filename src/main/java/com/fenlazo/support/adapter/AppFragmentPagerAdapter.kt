/*
 * Backs a ViewPager with a fixed list of (title, fragment) pairs. The list is built either from
 * plain fragments with empty titles or from string resource IDs resolved through a Context.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state. After
 * notifyDataSetChanged, getItemPosition returns POSITION_NONE for as many calls as there were
 * pages at that moment, so the ViewPager drops and rebuilds them; later calls fall back to the
 * default. Item IDs come from fragmentId when a page is a SupportBaseFragment.
 */
package com.fenlazo.support.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.fenlazo.support.base.SupportBaseFragment

open class AppFragmentPagerAdapter : FragmentPagerAdapter {
    /**
     * Number of POSITION_NONE answers still owed after the last data change.
     */
    private var mChildCount: Int = 0
    private val data: ArrayList<Pair<String, Fragment>>
    private var isHasChanged = false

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
    ) : super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        this.data = data
    }


    override fun getItem(position: Int): Fragment {
        return data[position].second
    }

    override fun notifyDataSetChanged() {
        // Set before calling super, because super triggers the ViewPager's getItemPosition calls.
        mChildCount = count
        isHasChanged = true
        super.notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        // Force every page to be recreated once after a data change
        if (mChildCount > 0) {
            // With 3 pages, the first three calls return POSITION_NONE and the fourth gets the
            // default answer, POSITION_UNCHANGED.
            mChildCount--
            return PagerAdapter.POSITION_NONE
        }
        return super.getItemPosition(obj)
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter uses this ID to find a cached fragment. A stable fragmentId keeps a
        // fragment matched even if its position changes, while other fragments fall back to their
        // position.
        return data[position].second.let {
            if (it is SupportBaseFragment)
                it.fragmentId
            else super.getItemId(position)
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].first
    }

    companion object {
        /**
         * Titles are empty strings, so getPageTitle returns "" for these pages.
         */
        private fun createData(fragments: List<Fragment>): ArrayList<Pair<String, Fragment>> {
            return ArrayList<Pair<String, Fragment>>().apply {
                fragments.forEach {
                    add(Pair("", it))
                }
            }
        }

        /**
         * Each resource ID is resolved once, here, so later language changes don't update the
         * titles.
         */
        private fun createDataFromStringRes(
            context: Context,
            fragments: List<Pair<Int, Fragment>>
        ): ArrayList<Pair<String, Fragment>> {
            return ArrayList<Pair<String, Fragment>>().apply {
                fragments.forEach {
                    add(Pair(context.getString(it.first), it.second))
                }
            }
        }
    }
}
