/*
 * Hosts a four-tab ranking screen made of a ViewPager of KeepOnRankTotalFragment pages and four
 * buttons. The isKeepOn argument picks the background of the tab row and the set of type codes
 * passed to the pages. Button clicks move the pager through onViewClick. Page changes flow back
 * through onPageSelected, which disables the button for the current page so that it reads as
 * selected.
 */
package com.fenlazo.bicycle.ui.user.rank

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRankKeepOnBinding

class KeepOnRankFragment : BaseFragment() {

    companion object {
        /**
         * Stores the flag in the arguments bundle under "isKeepOn", which initViews reads back,
         * defaulting to false if it is missing.
         */
        fun newInstance(isKeepOn: Boolean): KeepOnRankFragment {
            val fragment = KeepOnRankFragment()
            val arg = Bundle()
            arg.putBoolean("isKeepOn", isKeepOn)
            fragment.arguments = arg
            return fragment
        }
    }

    private var isKeepOn: Boolean = false

    // 对话框型Fragment与普通Fragment使用不同的绑定委托
    @Suppress("UNCHECKED_CAST")
    private val binding: FragRankKeepOnBinding by (if ((this as Fragment) is DialogFragment) {
        // The delegate is chosen once, when the fragment is constructed, depending on whether this
        // instance is a DialogFragment. Both delegates bind to the fragment's root view, so
        // binding is usable only once requireView succeeds.
        DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragRankKeepOnBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty { fragment: Fragment ->
            FragRankKeepOnBinding.bind(fragment.requireView())
        }
    } as ViewBindingProperty<Fragment, FragRankKeepOnBinding>)

    private val fragments: ArrayList<BaseFragment> = arrayListOf()
    /**
     * Created on first access in initViews, after the four pages are already in the list.
     */
    private val adpter by lazy {
        AppFragmentPagerAdapter(fragments, childFragmentManager)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_rank_keep_on
    }

    override fun initViews() {
        arguments?.let {
            isKeepOn = it.getBoolean("isKeepOn", false)
        }
        // Pushes the tab row down by the status bar height plus dp_48, but only when its parent
        // uses RelativeLayout params; otherwise the margin is left unchanged.
        val topMargin = ScreenUtils.getStatusHeight(mContext) + resources.getDimensionPixelOffset(
            R.dimen.dp_48
        )
        val layoutParams = binding.layoutRank.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.topMargin = topMargin
        }
        if (isKeepOn) {
            binding.layoutRank.setBackgroundResource(R.drawable.bg_rank_keep_on_tab_layout)
        }
        // Each page gets a code by tab index: 1 to 4 normally, or 5 to 8 when isKeepOn, so the
        // third tab gets 3 or 7.
        fragments.add(
            KeepOnRankTotalFragment.newInstance(
                if (isKeepOn) 5 else 1,
                isKeepOn
            )
        )
        fragments.add(
            KeepOnRankTotalFragment.newInstance(
                if (isKeepOn) 6 else 2,
                isKeepOn
            )
        )
        fragments.add(
            KeepOnRankTotalFragment.newInstance(
                if (isKeepOn) 7 else 3,
                isKeepOn
            )
        )
        fragments.add(
            KeepOnRankTotalFragment.newInstance(
                if (isKeepOn) 8 else 4,
                isKeepOn
            )
        )
        // The limit equals the page count (4), which keeps every page alive while swiping.
        binding.vpContent.offscreenPageLimit = fragments.size
        binding.vpContent.adapter = adpter
        binding.vpContent.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Re-enables all four buttons, then disables the one matching the new position; a
            // position outside 0..3 leaves all of them enabled.
            override fun onPageSelected(position: Int) {
                binding.btnRankNewUser.isEnabled = true
                binding.btnRankDay.isEnabled = true
                binding.btnRankWeek.isEnabled = true
                binding.btnRankTotal.isEnabled = true
                when (position) {
                    0 -> binding.btnRankNewUser.isEnabled = false
                    1 -> binding.btnRankDay.isEnabled = false
                    2 -> binding.btnRankWeek.isEnabled = false
                    3 -> binding.btnRankTotal.isEnabled = false
                }
            }

        })
        binding.btnRankNewUser.setOnClickListener(onClickListener)
        binding.btnRankDay.setOnClickListener(onClickListener)
        binding.btnRankWeek.setOnClickListener(onClickListener)
        binding.btnRankTotal.setOnClickListener(onClickListener)
    }

    override fun lazyLoadData() {

    }

    /**
     * Maps the four buttons to pages 0 to 3 with smooth scrolling, and ignores any other view.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnRankNewUser) {
            binding.vpContent.setCurrentItem(0, true)
        } else if (v == binding.btnRankDay) {
            binding.vpContent.setCurrentItem(1, true)
        } else if (v == binding.btnRankWeek) {
            binding.vpContent.setCurrentItem(2, true)
        } else if (v == binding.btnRankTotal) {
            binding.vpContent.setCurrentItem(3, true)
        }
    }
}
