/*
 * Serves a fixed list of fragments to a pager by index; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the page on screen is resumed, while the others stop at started.
 */
package com.fenlazo.bicycle.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenlazo.bicycle.base.BaseFragment

class HomeFragmentPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<BaseFragment>)
    : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
