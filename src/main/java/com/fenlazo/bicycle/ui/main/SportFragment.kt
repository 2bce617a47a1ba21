/*
 * Hosts the sport tab of the main screen: a tab strip over a pager whose pages are picked from a
 * fixed label-to-fragment map, in the order saved in the cache or, when nothing is saved, in the
 * map's own order. Pages are built only in lazyLoadData, which then wires the pager, tab strip and
 * listeners through initFragment. Requests that arrive earlier through setCurrentItem or a
 * BadgeJumpEvent are held in targetPosition and targetSelectFilter and applied there. The switch
 * button opens a popup that can reorder the shared fragments list; afterwards the adapter, the
 * cache and the per-sport index fields are refreshed.
 */
package com.fenlazo.bicycle.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenlazo.bicycle.base.MainTabFragment
import com.fenlazo.bicycle.dialog.SportSwitchPopWindow
import com.fenlazo.bicycle.ui.sport.Plan1Fragment
import com.fenlazo.bicycle.ui.sport.SportCategoryFragment
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.adapter.AppStateFragmentPagerAdapter
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragSportBinding

class SportFragment : MainTabFragment() {

    private lateinit var viewBinding: FragSportBinding
    /**
     * Pager positions of each sport, kept in step with the fragments list by setIndexPos; the
     * starting values match the order of sportMap, which is the order used when no custom order is
     * saved.
     */
    var planIndex = 0
    /**
     * Medal filter carried by a BadgeJumpEvent of type 5; handed to the target category page in
     * lazyLoadData.
     */
    private var targetSelectFilter: CourseConditionV4Resp.SelectMedal? = null
    var bikeIndex = 1
    var rowingIndex = 2
    var bodyIndex = 3
    var runIndex = 4
    var yogaIndex = 5
    var ellipticalIndex = 6
    /**
     * Sport code passed to setCurrentItem, remembered so lazyLoadData can apply it once pages
     * exist; -1 means nothing is pending.
     */
    var targetPosition = -1
    /**
     * Every sport page the tab can show, keyed by its label; the key, the first item of each value
     * pair and the labels stored in the cache must all match. All fragments are created up front,
     * whether shown or not.
     */
    private val sportMap = linkedMapOf(
        Pair("计划", Pair("计划", Plan1Fragment())),
        Pair("单车", Pair("单车", SportBikeFragment())),
        Pair("划船", Pair("划船", SportCategoryFragment.newInstance(5, "划船"))),
        Pair("健身", Pair("健身", SportCategoryFragment.newInstance(1, "健身"))),
        Pair("跑步", Pair("跑步", SportCategoryFragment.newInstance(4, "跑步"))),
        Pair("瑜伽", Pair("瑜伽", SportCategoryFragment.newInstance(2, "瑜伽"))),
        Pair("椭圆机", Pair("椭圆机", SportCategoryFragment.newInstance(6, "椭圆机")))
    )

    /**
     * Pages currently shown, in tab order; shared with the adapter and the switch popup, which can
     * reorder it in place.
     */
    private val fragments = ArrayList<Pair<String, Fragment>>()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragSportBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initViews() {
        val statusBarHeight = ScreenUtils.getStatusHeight(activity)
        // Push the tab bar below the status bar
        val tabLayout: View = viewBinding.tabLayout
        val layoutParams = tabLayout.layoutParams
        // Only margin-capable layout params can take the top offset; any other kind leaves the bar
        // where it is and logs a warning.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(0, statusBarHeight, 0, 0)
            tabLayout.layoutParams = layoutParams
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.setMargins(0, statusBarHeight, 0, 0)
            tabLayout.layoutParams = layoutParams
        } else if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, statusBarHeight, 0, 0)
            tabLayout.layoutParams = layoutParams
        } else {
            LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
        }

        // Listens for badge jumps on the main thread, tied to this fragment; only type 5 is kept,
        // and it is stored rather than applied because the pages may not exist yet.
        RxBus.rxBus.ofType(BadgeJumpEvent::class.java)
            .registerInBus({ event: BadgeJumpEvent ->
                if (event.type == 5) {
                    targetSelectFilter = event.selectMedal
                }
            }, AndroidSchedulers.mainThread(), this, this)

    }
    /**
     * Shows the plan page without animation at its current position; exceptions, such as
     * viewBinding not yet being set, are swallowed, so the call then does nothing.
     */
    fun goPlan(){
        try {
            viewBinding.vpContent.setCurrentItem(planIndex, false)

        } catch (e: Exception) {

        }
    }
    private fun initFragment() {
        viewBinding.vpContent.adapter = adapter
        // Keeping as many offscreen pages as there are tabs holds every page in memory, so
        // switching tabs never recreates one.
        viewBinding.vpContent.offscreenPageLimit = fragments.size
        viewBinding.tabLayout.setViewPager(viewBinding.vpContent)
        // Restores the last tab the user chose, as stored in UserDataManager.
        viewBinding.tabLayout.setCurrentTab(UserDataManager.getManager().sportIndex, false)
        viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A missing network only triggers a toast; the tab change still goes ahead.
                if (!NetUtils.isNetConnected()) {
                    toast(R.string.network_error_msg)
                }
                try {
                    // Persists the choice and records its label in posStr, which the switch popup
                    // uses to find this tab again after a reorder.
                    UserDataManager.getManager().sportIndex = position
                    posStr = fragments.get(position).first
                    LorlavexEventUtils.addCustomEvent("guide_list", posStr)
                } catch (e: Exception) {

                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        viewBinding.ivSwitch.setOnClickListener(onClickListener)

        setIndexPos()
    }

    /**
     * Maps each label to its current position. For example, a saved order of 单车, 计划 gives
     * bikeIndex 0 and planIndex 1, while labels not in the list keep their previous value. Runs
     * after the list is built and after every reorder.
     */
    private fun setIndexPos() {
        fragments.forEachIndexed { index, pair ->
            when (pair.first) {
                "计划" -> planIndex = index
                "单车" -> bikeIndex = index
                "划船" -> rowingIndex = index
                "健身" -> bodyIndex = index
                "跑步" -> runIndex = index
                "瑜伽" -> yogaIndex = index
                "椭圆机" -> ellipticalIndex = index
            }
        }
    }


    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.ivSwitch -> {
                LorlavexEventUtils.addButtonClickEvent("运动-管理导航栏")
                // The popup works on fragments directly; its callback reports the picked position,
                // or -1 for none, and whether the list changed.
                val sportSwitchPopWindow = SportSwitchPopWindow(mActivity, fragments) { _, index, isChange ->
                    if (isChange) {
                        // Pager and tab strip must both learn the new order before the order is
                        // saved and the indices are rebuilt.
                        adapter.notifyDataSetChanged()
                        viewBinding.tabLayout.notifyDataSetChanged()
                        val menuList = ArrayList<String>()
                        fragments.forEach {
                            menuList.add(it.first)
                        }
                        CacheManager.getInstance().saveSportFragmentList(menuList)
                        setIndexPos()
                    }
                    // -1: no tab picked, reselect the tab that was shown before
                    if(index == -1){
                        fragments.forEachIndexed { index, item ->
                            if(item.first == posStr){
                                viewBinding.tabLayout.setCurrentTab(index, true)
                                UserDataManager.getManager().sportIndex = index
                            }
                        }
                    }else{
                        // A picked index is read against the already updated list.
                        posStr = fragments.get(index).first
                        LorlavexEventUtils.addButtonClickEvent("运动-" + posStr)
                        viewBinding.tabLayout.setCurrentTab(index, true)
                        UserDataManager.getManager().sportIndex = index
                    }
                }
                sportSwitchPopWindow.show(viewBinding.layoutContent)
            }
        }

    }

    private val adapter: AppStateFragmentPagerAdapter by lazy {
        AppStateFragmentPagerAdapter(childFragmentManager, fragments)
    }

    /**
     * Codes 0 to 6 select planIndex, bikeIndex, rowingIndex, bodyIndex, runIndex, yogaIndex and
     * ellipticalIndex in that order, and any other code falls back to the bike page.
     */
    fun setCurrentItem(type: Int) {
        targetPosition = type
        // Before the view exists, the call throws and the exception is ignored, while
        // targetPosition keeps the request for lazyLoadData.
        try {
            when (type) {
                0 -> viewBinding.vpContent.setCurrentItem(planIndex, false)
                1 -> viewBinding.vpContent.setCurrentItem(bikeIndex, false)
                2 -> viewBinding.vpContent.setCurrentItem(rowingIndex, false)
                3 -> viewBinding.vpContent.setCurrentItem(bodyIndex, false)
                4 -> viewBinding.vpContent.setCurrentItem(runIndex, false)
                5 -> viewBinding.vpContent.setCurrentItem(yogaIndex, false)
                6 -> viewBinding.vpContent.setCurrentItem(ellipticalIndex, false)
                else -> {
                    viewBinding.vpContent.setCurrentItem(bikeIndex, false)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun getPageName(): String {
        return "运动"
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sport
    }

    override fun onResume() {
        super.onResume()
        LorlavexStatusBarHelper.setStatusBarLightMode(mActivity)
    }

    override fun lazyLoadData() {
        // The saved order arrives through a callback, so everything that needs the pages runs
        // inside it.
        CacheManager.getInstance().getSportFragmentList { result: ArrayList<String> ->
            if (result.isEmpty()) {
                sportMap.forEach {
                    fragments.add(it.value)
                }
            } else {
                result.forEach {
                    // Each saved label must be a key of sportMap.
                    fragments.add(sportMap[it]!!)
                }
            }
            // posStr starts as the label of the restored tab, so a later reorder can reselect it.
            posStr = fragments.get(UserDataManager.getManager().sportIndex).first

            initFragment()
            if (targetPosition >= 0) {
                setCurrentItem(targetPosition)
                // The medal filter is applied only when a jump was pending and the page now shown
                // is a category page; the stored filter is not cleared here.
                targetSelectFilter?.let { medal ->
                    fragments.getOrNull(viewBinding.vpContent.currentItem)?.second?.let {
                        if(it is SportCategoryFragment){
                            LogUtils.d("运动TAB跳转", "setSelectFilter ")
                            it.setSelectFilter(medal)
                        }
                    }
                }
            }
            // Marks the pending jump as handled.
            targetPosition = -1
        }
    }

    /**
     * Label of the shown tab; holds the plan label until lazyLoadData sets it.
     */
    private var posStr = "计划"
    override fun getPageCode(): String {
        return "sport"
    }
}
