/*
 * Shows the plan overview screen by requesting the plan detail through ApiManager with a progress
 * dialog up, then filling the progress text, phase label, day grid, leave tip and a two-tab
 * sport/diet pager from that one result; if the request fails, the screen closes. Separately, an
 * AppBarLayout offset listener fades the toolbar from transparent to white and recolors the title,
 * back and right buttons as the header collapses. resetUI defers sizing of the background image
 * and tab row until a layout pass has measured the top content.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.fenlazo.bicycle.adapter.PlanTrainDaysOverviewAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration
import kotlin.Pair
import kotlin.math.abs
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanOverviewBinding

/**
 *  个性燃脂计划总览
 */
class DefattingPlanOverviewActivity: BaseActivity() {

    private val binding by lazy { ActivityDefattingPlanOverviewBinding.inflate(layoutInflater) }
    /**
     * Starts empty and is filled only in the success callback, before vpAdapter is first read, so
     * the lazily built adapter wraps this same list with both pages in it.
     */
    private val fragments by lazy { arrayListOf<Pair<String, Fragment>>() }
    private val vpAdapter by lazy {
        AppFragmentPagerAdapter(supportFragmentManager,fragments)
    }

    override fun getLayoutId() = R.layout.activity_defatting_plan_overview

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        setTitle("个性燃脂计划总览")
        showProgressDialog("")
        // The success lambda's it is the plan detail; the failure lambda ignores both of its
        // arguments and just closes the screen.
        ApiManager.getInstance().getDefattingPlanDetail(LorlavexSystem.currentTimeMillis(), {
                dismissProgressDialog()
                
                binding.tvFinishDays.text = "已完成 ${it.totalAchieveDays}/${it.totalDays} 天"
                // Only cycleWeeks 1 and 2 get their own labels; any other value, including 0 or
                // negatives, falls to the third phase text.
                binding.tvTrainPhase.text = when(it.cycleWeeks) {
                    1 -> "处于适应激活阶段"
                    2 -> "处于快速燃脂阶段 "
                    else -> "处于巩固体型阶段 "
                }
                binding.rvTrainRecord.apply {
                    // The span count 9 here must match the 9 passed to GridSpacingItemDecoration,
                    // or spacing is computed for the wrong column count.
                    layoutManager = GridLayoutManager(activity, 9)
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            9,
                            resources.getDimensionPixelOffset(com.lihang.R.dimen.dp_15),
                            false,
                            0
                        )
                    )
                    // Calendar entries with type 4 are dropped before display; the inner it
                    // shadows the plan detail it.
                    adapter = PlanTrainDaysOverviewAdapter(this.context, it.reduceFatPlanCalendars
                        .filter { it.type != 4 })
                }

                // Registered after the texts above change, so the measurement in resetUI sees the
                // top content at its filled-in height.
                resetUI()
                binding.tvAskLeaveCountTip.text = 
                    "剩余${it.leaveCount}次请假机会，缺勤次数大于请假次数后将自动终止计划"
                fragments.add("运动" to PlanSportFragment.newInstance(it))
                fragments.add("饮食" to PlanDietFragment.newInstance(it))
                binding.viewPager.adapter = vpAdapter
                // The limit equals the page count (two), so neither page is destroyed when the
                // other is shown.
                binding.viewPager.offscreenPageLimit = fragments.size
                binding.tabLayout.setViewPager(binding.viewPager)
        }, {_, _ ->
            dismissProgressDialog()
            finish()
        },this)

        // The toolbar is padded down by the status bar height so its content sits below the status
        // bar it is drawn behind.
        val statusBarHeight = ScreenUtils.getStatusHeight(this)
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            // Collapse threshold is the status bar plus a 48dp toolbar; e.g. a 72px status bar and
            // 144px for dp_48 give 216px.
            private val barHeight = statusBarHeight + resources.getDimensionPixelSize(R.dimen.dp_48)
            private val backgroundColor = ContextCompat.getColor(getActivity(), R.color.white)
            private val blackColor = ContextCompat.getColor(getActivity(), R.color.black)
            private val backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList = ColorStateList.valueOf(blackColor)
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val offset = abs(verticalOffset)
                // Past the threshold the bar is fully opaque: white background, black visible
                // title and right text, light status bar mode.
                if (offset >= barHeight) {
                    LorlavexStatusBarHelper.setStatusBarLightMode(getActivity() as Activity)
                    binding.btnBack.alpha = 1f
                    binding.tvTitle.apply {
                        setTextColor(blackColor)
                        visibility = View.VISIBLE
                    }
                    binding.toolbar.setBackgroundColor(backgroundColor)
                    binding.btnRight.setTextColor(blackColor)
                } else {
                    // Below the threshold alphaPercent runs from 0 up to just under 1; e.g. offset
                    // 108 of 216 gives 0.5, a half-transparent white toolbar and half-transparent
                    // black title.
                    val alphaPercent = offset.toFloat() / barHeight
                    val alphaTopColor = ColorUtils.getColorWithAlpha(alphaPercent,
                        backgroundColor)
                    val alphaTitleColor = ColorUtils.getColorWithAlpha(alphaPercent,
                        blackColor)
                    binding.apply {
                        toolbar.setBackgroundColor(alphaTopColor)
                        tvTitle.setTextColor(alphaTitleColor)


                        // Only the fully expanded state gives a white back icon, white right text,
                        // a shown tvTitle2 and a dark status bar; any scroll switches to black
                        // tint, hides tvTitle2 and fades the back button in with alphaPercent.
                        if (alphaPercent == 0f) {
                            LorlavexStatusBarHelper.setStatusBarDarkMode(getActivity() as Activity)
                            // imageTintList on ImageView requires API 21, hence the version check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnBack.imageTintList = backgroundColorStateList
                            }
                            tvTitle2?.visibility = View.VISIBLE
                            btnRight.setTextColor(backgroundColor)
                            binding.btnBack.alpha = 1f
                        } else {
                            LorlavexStatusBarHelper.setStatusBarLightMode(getActivity() as Activity)
                            binding.tvTitle2.visibility = View.INVISIBLE
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnBack.imageTintList = blackColorStateList
                            }
                            binding.btnBack.alpha = alphaPercent
                            btnRight.setTextColor(alphaTitleColor)
                        }
                    }
                }

            }

        })
    }

    /**
     * Sizes views from the measured top content: the background image extends 45dp below it and
     * the tab row is pushed 32dp below it.
     */
    private fun resetUI() {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.layoutTopContent.height
                binding.ivBackground.layoutParams = binding.ivBackground.layoutParams.apply {
                    this.height = height + resources.getDimensionPixelSize(R.dimen.dp_45)
                }
                val topMargin = height + resources.getDimensionPixelSize(R.dimen.dp_32)
                val tabLayoutTopParams = binding.layoutTabLayoutTop.layoutParams
                if (tabLayoutTopParams is ViewGroup.MarginLayoutParams) {
                    tabLayoutTopParams.topMargin = topMargin
                }
                // The listener unregisters itself after its first call, so the sizing runs once
                // rather than on every later layout pass.
                binding.rvTrainRecord.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        binding.rvTrainRecord.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    companion object {
        /**
         * Plain launcher; the screen needs no extras because it fetches its own data on start.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity,DefattingPlanOverviewActivity::class.java))
        }
    }
}
