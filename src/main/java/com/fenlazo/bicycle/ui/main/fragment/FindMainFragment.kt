/*
 * Builds a tabbed discovery screen that fills its tabs from server categories. initViews pushes
 * the top bar below the status bar and requests categories; on failure the cached categories are
 * used instead. Either result goes to setFragment, which puts a fixed FindNewFragment first, adds
 * a WebViewFragment per H5 tab, then wires the pager and tab layout. The fragments list is shared
 * with the lazily built adapter, so the adapter pages over whatever the list holds.
 */
package com.fenlazo.bicycle.ui.main.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.base.MainTabFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.ui.main.FindNewFragment
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TabResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.ScreenUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragFindBinding

class FindMainFragment : MainTabFragment() {
    /**
     * Passed by reference to the adapter; setFragment clears and refills it on each call.
     */
    private val fragments : ArrayList<BaseFragment> = ArrayList()

    /**
     * Built on first use in setFragment, wrapping the same fragments list.
     */
    private val adpter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(fragments, childFragmentManager)
    }

    // Binds lazily from the fragment's root view; dialog fragments use their own property type
    private val binding: FragFindBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<FindMainFragment, FragFindBinding> { fragment: FindMainFragment -> FragFindBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<FindMainFragment, FragFindBinding> { fragment: FindMainFragment -> FragFindBinding.bind(fragment.requireView()) }
    }
    override fun getPageCode(): String {
        return "find"
    }

    override fun getPageName(): String {
        return "发现"
    }

    override
    fun getLayoutId(): Int {
        return R.layout.frag_find
    }

    override fun initViews() {
        val statusBar: Int = ScreenUtils.getStatusHeight(mContext)
        val layoutParams: ViewGroup.LayoutParams = binding.layoutBar.getLayoutParams()
        // Only LinearLayout or RelativeLayout params get the margin; other parent types leave the
        // bar unshifted.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.topMargin = statusBar
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.topMargin = statusBar
        }
        // Loading starts here; lazyLoadData does nothing.
        getBannersAndCategories()
    }

    override fun lazyLoadData() {
    }

    private fun getBannersAndCategories() {
        // The failure callback ignores code and msg and only switches to the cache.
        ApiManager.getInstance().getBannersAndCategories({
            setFragment(it.items)
        }, { code, msg ->
            // Fall back to the cached categories when the request fails
            CacheManager.getInstance().getBewCourseCategoriesV4 {
                setFragment(it)
            }
        }, this)
    }

    internal fun setFragment(result: ArrayList<TabResp>) {
        fragments.clear()
        // Tab titles kept parallel to fragments, with index 0 always the fixed first tab.
        val list: ArrayList<TabResp> = ArrayList()
        list.add(TabResp(0,"发现",0,1))
        fragments.add(FindNewFragment())
        for (resp in result) {
            // Non-H5 entries are skipped in both lists so titles and pages stay aligned; two H5
            // entries and one other give three pages.
            if (resp.type == TabResp.TYPE_H5) {
                list.add(resp)
                fragments.add(WebViewFragment.newInstance(resp.targetUrl))
            }
        }
        binding.vpContent.adapter = adpter
        // The limit equals the page count, so every page stays alive.
        binding.vpContent.offscreenPageLimit = fragments.size
        // With only the fixed page, the tab strip is hidden and the plain title is shown.
        if (fragments.size <= 1) {
            binding.tabLayout.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
        }
        binding.tabLayout.setViewPager(binding.vpContent, list)
    }


    fun setCurrentItem(position: Int) {
        try {
            // Any exception is swallowed, for example when requireView finds no view.
            binding.vpContent.setCurrentItem(position, false)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
        LorlavexStatusBarHelper.setStatusBarLightMode(mActivity)
    }
}
