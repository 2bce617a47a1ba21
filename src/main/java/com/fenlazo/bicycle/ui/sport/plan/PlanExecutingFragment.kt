/*
 * Shows the running fat-loss plan for the selected day: a horizontal date strip, a three-phase
 * progress bar, the day's course, rest or leave card, meal suggestions, and plan actions from
 * buttons and a menu dialog. Data comes from getDefattingPlanDetail, which the pull-to-refresh
 * listener calls. On a network error other than a missing plan, it falls back to the cached plan.
 * setTrainDetailView stores the response in defattingPlanResp, fills both adapters' lists and
 * views, and hands control to the parent Plan1Fragment when the plan is finished or cancelled.
 * Calendar events are written or deleted after each load, depending on runtime permissions and the
 * user's calendar switch.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.fenlazo.bicycle.adapter.HomeDefattingPlanDateAdapter
import com.fenlazo.bicycle.adapter.HomeDietAdviceAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBindingFragment
import com.fenlazo.bicycle.dialog.AskLeaveTipDialog
import com.fenlazo.bicycle.dialog.DietInfoDialog
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.dialog.PlanOptionDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanOverviewActivity
import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanSettingActivity
import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanTrainPlanActivity
import com.fenlazo.bicycle.ui.main.defattingplan.DetattingPlanAskLeaveActivity
import com.fenlazo.bicycle.ui.sport.Plan1Fragment
import com.fenlazo.bicycle.ui.sport.PlanFragment
import com.fenlazo.bicycle.widget.GallerySnapHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.api.resp.DefattingPlanDetailResp
import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.CalendarNotificationManager
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragPlanExecutingBinding

/**
 * Lives inside a Plan1Fragment: several methods cast parentFragment to that type without a check,
 * so hosting it anywhere else throws ClassCastException at the first load, scroll or tip-close
 * click.
 */
class PlanExecutingFragment : BaseFragment() {
    /**
     * View binding for frag_plan_executing; every view access below goes through it, so it is only
     * usable between view creation and destruction.
     */
    internal val binding: FragPlanExecutingBinding by viewBindingFragment()

    /**
     * Last plan response passed to setTrainDetailView, including one rebuilt from the cache. It is
     * null until the first load and is never set back to null here. For that reason, the menu
     * callbacks can use !! once the menu has opened.
     */
    private var defattingPlanResp: DefattingPlanResp? = null

    /**
     * Day whose detail is requested, as returned by LorlavexSystem.currentTimeMillis. The cache
     * fallback matches it against cached planTime values with ==, so it must equal a day's
     * planTime exactly to find that day offline.
     */
    var selectPlanTime = LorlavexSystem.currentTimeMillis()

    /**
     * Backing list shared by reference with the date adapter, so it is refilled with clear/addAll
     * instead of being replaced; a new list would not reach the adapter.
     */
    internal val defattingPlanDateData = arrayListOf<DefattingPlanCalendarResp>()
    private val defattingPlanDateAdapter: HomeDefattingPlanDateAdapter by lazy {
        // Tapping a date shows that day: days outside the plan at once, the others by reloading
        // the detail for it.
        HomeDefattingPlanDateAdapter(mActivity, defattingPlanDateData, onItemClickListener = DefattingPlanDateSelected(this))
    }

    /**
     * Same pattern as the date list: this instance is what HomeDietAdviceAdapter renders, so
     * callers mutate it in place and then notify the adapter.
     */
    private val dietAdviceData: ArrayList<DefattingPlanFoodResp> = arrayListOf()
    private val dietAdviceAdapter: HomeDietAdviceAdapter by lazy {
        HomeDietAdviceAdapter(mActivity, dietAdviceData, DietAdviceSelected(this))
    }

    override fun getLayoutId() = R.layout.frag_plan_executing

    override fun lazyLoadData() {
    }

    /**
     * Wires both lists, the meal tabs, the collapsing title, the scroll-driven float-ad timer and
     * the back-to-today buttons, then starts the first load through the refresh layout.
     */
    override fun initViews() {
        binding.rvDefattingPlanDate.adapter = defattingPlanDateAdapter
        // Attaching the snap helper makes a scroll through the date strip settle on an item
        // position instead of stopping midway.
        GallerySnapHelper().attachToRecyclerView(binding.rvDefattingPlanDate)

        // The meal list sits inside the NestedScrollView nvContent, so its own nested scrolling is
        // turned off and the outer view does the scrolling.
        binding.rvDietAdvice.isFocusable = false
        binding.rvDietAdvice.isNestedScrollingEnabled = false
        binding.rvDietAdvice.adapter = dietAdviceAdapter
        // Each tab logs its click event, bolds its own label and returns 1, 2 or 3, which
        // setDietAdviceData maps to breakfast, lunch or dinner packages.
        binding.rgDiet.setOnCheckedChangeListener { _, checkedId ->
            val checkPosition = when (checkedId) {
                R.id.rbDietBreakfast -> {
                    LorlavexEventUtils.addDefattingPlanClickEvent("饮食建议早餐")
                    binding.rbDietBreakfast.typeface = Typeface.DEFAULT_BOLD
                    binding.rbDietLaunch.typeface = Typeface.DEFAULT
                    binding.rbDietDinner.typeface = Typeface.DEFAULT
                    1
                }
                R.id.rbDietLaunch -> {
                    LorlavexEventUtils.addDefattingPlanClickEvent("饮食建议午餐")
                    binding.rbDietBreakfast.typeface = Typeface.DEFAULT
                    binding.rbDietLaunch.typeface = Typeface.DEFAULT_BOLD
                    binding.rbDietDinner.typeface = Typeface.DEFAULT
                    2
                }
                R.id.rbDietDinner -> {
                    LorlavexEventUtils.addDefattingPlanClickEvent("饮食建议晚餐")
                    binding.rbDietBreakfast.typeface = Typeface.DEFAULT
                    binding.rbDietLaunch.typeface = Typeface.DEFAULT
                    binding.rbDietDinner.typeface = Typeface.DEFAULT_BOLD
                    3
                }
                else -> {
                    // Reached when no button is checked (checkedId is -1 after clearCheck); it is
                    // treated exactly like breakfast, matching getDietCheckPosition's default.
                    LorlavexEventUtils.addDefattingPlanClickEvent("饮食建议早餐")
                    binding.rbDietBreakfast.typeface = Typeface.DEFAULT_BOLD
                    binding.rbDietLaunch.typeface = Typeface.DEFAULT
                    binding.rbDietDinner.typeface = Typeface.DEFAULT
                    1
                }
            }
            // The tab change only swaps the list to a meal already held in defattingPlanResp; no
            // request is made.
            setDietAdviceData(checkPosition)
        }

        // The offset listeners are added on the first global layout of the collapsing toolbar and
        // the listener then removes itself. Without that removal, every later layout pass would
        // stack another pair of offset listeners.
        val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val newTitleMarginStart = resources.getDimensionPixelOffset(R.dimen.dp_25)
                    // totalScrollRange is positive, so this is its negative, the same sign as
                    // verticalOffset, which runs from 0 (expanded) down to -totalScrollRange
                    // (collapsed).
                    val scrollRangeHeight = -(appBarLayout?.totalScrollRange ?: 0)
                    // Both values are negative, so min keeps the larger magnitude: with a range of
                    // 200, an offset of 0 gives -110 and an offset of -200 gives -200.
                    val appBarOffset = Math.min(verticalOffset.toDouble(), scrollRangeHeight * 0.55)
                    // Ratio of the clamped offset to the range, scaled by the dp_25 margin. With
                    // range 200 and a dp_25 of 50 px, an offset of 0 gives 0.55 × 50 = 27.5, and
                    // full collapse gives 50.
                    val offsetPercentage = newTitleMarginStart * (appBarOffset / scrollRangeHeight)

                    val layoutParams =
                        binding.titleLayInner.layoutParams as ConstraintLayout.LayoutParams
                    // Continuing the example, marginStart is 50 - 27.5 = 22 px when expanded and 0
                    // when fully collapsed.
                    layoutParams.marginStart = (newTitleMarginStart - offsetPercentage).toInt()
                    // appBarOffset is negative, so subtracting it adds its size to dp_20: with the
                    // 200 range, the top margin goes from dp_20 + 110 to dp_20 + 200.
                    layoutParams.topMargin = (resources.getDimension(R.dimen.dp_20) - appBarOffset).toInt()
                    binding.titleLayInner.layoutParams = layoutParams
                })
                // A second offset listener whose behaviour lives in AppBarOffsetListener; it
                // receives the same offsets as the title one above.
                binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this@PlanExecutingFragment))
                binding.collToolbarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        binding.collToolbarLayout.viewTreeObserver.addOnGlobalLayoutListener(globalListener)

        // Every scroll step of the content re-arms the parent's float-ad timer through
        // handleFloatAd.
        binding.nvContent.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int -> handleFloatAd() }
        binding.rvDefattingPlanDate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only once the strip stops, so the buttons do not flicker while a fling
                // is still running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    val todayPosition = defattingPlanDateAdapter.todayPosition
                    // today counts as visible only if it sits before the last visible position.
                    // With first 3 and last 9, today at 9 is treated as out of view and the right
                    // button appears; today at 2 shows the left button.
                    val contain = if (!(firstVisibleItem <= todayPosition && todayPosition <= lastVisibleItem - 1)) false else true
                    if (contain) {
                        binding.btnLeftBackToday?.visibility = View.GONE
                        binding.btnRightBackToday?.visibility = View.GONE
                    } else {
                        if (todayPosition < firstVisibleItem) {
                            binding.btnLeftBackToday?.visibility = View.VISIBLE
                            binding.btnRightBackToday?.visibility = View.GONE
                        } else {
                            binding.btnRightBackToday?.visibility = View.VISIBLE
                            binding.btnLeftBackToday?.visibility = View.GONE
                        }
                    }
                }
            }
        })

        // Registered before autoRefresh below, so the automatic first refresh already runs
        // getDefattingPlanDetail.
        binding.smartRefreshLayout.setOnRefreshListener {
            getDefattingPlanDetail()
        }
        binding.ivPlanManagerMenu.setOnClickListener(this)
        binding.smartRefreshLayout.autoRefresh()
        binding.btnDietAdviceRefresh.setOnClickListener(this)
        binding.btnWeightRecord.setOnClickListener(this)
        binding.btnAbsentTipClose.setOnClickListener(this)
        binding.btnAskToLeave.setOnClickListener(this)
        binding.btnLeftBackToday.setOnClickListener(this)
        binding.btnRightBackToday.setOnClickListener(this)
        binding.tvDietTip.setOnClickListener(this)
    }

    /**
     * Sets the leave/advance button and picks which card is shown, based on the day's type: type 1
     * shows the course cover, state and info; type 2 shows layoutRestDay; type 3 shows
     * layoutAskLeaveDay. The meal block is visible for all three.
     */
    private fun showTrainDayData(resp: DefattingPlanDetailResp) {
        // The button appears only for today's entry whose type is not 3 and whose status is not 2;
        // any other day hides it.
        if (TimeUtils.isToday(resp.planTime) && resp.type != 3 && resp.status != 2) {
            binding.btnAskToLeave?.visibility = View.VISIBLE
            val askLeaveDrawable: Drawable?
            if (resp.type == 2) {
                askLeaveDrawable =
                    ContextCompat.getDrawable(requireContext(), R.mipmap.ic_train_advance)
                binding.btnAskToLeave.text = "提前训练"
            } else {
                askLeaveDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_ask_leave)
                binding.btnAskToLeave.text = "快速请假"
            }
            // Compound drawables need explicit bounds; without setBounds, setCompoundDrawables
            // would draw nothing. Both sides are set to dp_15.
            askLeaveDrawable?.setBounds(
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_15),
                resources.getDimensionPixelOffset(R.dimen.dp_15)
            )
            binding.btnAskToLeave.setCompoundDrawables(askLeaveDrawable, null, null, null)
        } else {
            binding.btnAskToLeave?.visibility = View.GONE
        }
        // A type outside 1–3 leaves every card's visibility as the previous day set it.
        when (resp.type) {
            1 -> {
                binding.vLine?.visibility = View.VISIBLE
                binding.layoutDietAdvice?.visibility = View.VISIBLE
                binding.rgDiet?.visibility = View.VISIBLE
                binding.rvDietAdvice?.visibility = View.VISIBLE
                binding.ivDefattingPlanSuggest?.visibility = View.VISIBLE
                binding.tvPlanState?.visibility = View.VISIBLE
                binding.layoutCourseInfo?.visibility = View.VISIBLE
                binding.layoutNoTrain?.visibility = View.GONE
                binding.layoutRestDay?.visibility = View.GONE
                binding.layoutAskLeaveDay?.visibility = View.GONE

                binding.tvCourseName.text = resp.courseName
                // Maps categoryId 1–5 to a label. Any other value, including 0 or negatives, falls
                // to the last label.
                val categoryStr = when (resp.categoryId) {
                    1 -> "健身"
                    2 -> "瑜伽"
                    3 -> "单车"
                    4 -> "跑步机"
                    5 -> "划船机"
                    else -> "椭圆机"
                }
                // duration is divided by 60 with integer division, so 1799 shows 29 minutes.
                binding.tvCourseDuration.text = "${categoryStr}·${resp.duration / 60}分钟"
            }
            2 -> {
                binding.vLine?.visibility = View.VISIBLE
                binding.layoutDietAdvice?.visibility = View.VISIBLE
                binding.rgDiet?.visibility = View.VISIBLE
                binding.rvDietAdvice?.visibility = View.VISIBLE
                binding.ivDefattingPlanSuggest?.visibility = View.GONE
                binding.tvPlanState?.visibility = View.GONE
                binding.layoutCourseInfo?.visibility = View.GONE
                binding.layoutNoTrain?.visibility = View.GONE
                binding.layoutRestDay?.visibility = View.VISIBLE
                binding.layoutAskLeaveDay?.visibility = View.GONE
            }
            3 -> {
                binding.vLine?.visibility = View.VISIBLE
                binding.layoutDietAdvice?.visibility = View.VISIBLE
                binding.rgDiet?.visibility = View.VISIBLE
                binding.rvDietAdvice?.visibility = View.VISIBLE
                binding.ivDefattingPlanSuggest?.visibility = View.GONE
                binding.tvPlanState?.visibility = View.GONE
                binding.layoutCourseInfo?.visibility = View.GONE
                binding.layoutNoTrain?.visibility = View.GONE
                binding.layoutRestDay?.visibility = View.GONE
                binding.layoutAskLeaveDay?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds the visible meal list from defattingPlanResp: 1 reads breakfast, 2 reads lunch, and
     * any other value reads dinner. When the response or the package list is null, the list is
     * left empty and the adapter still refreshes.
     */
    private fun setDietAdviceData(checkPosition: Int) {
        dietAdviceData.clear()

        val dataList = when (checkPosition) {
            1 -> defattingPlanResp?.reduceFatPlanDto?.breakfastFoodPackages
            2 -> defattingPlanResp?.reduceFatPlanDto?.lunchFoodFoodPackages
            else -> defattingPlanResp?.reduceFatPlanDto?.dinnerFoodFoodPackages
        }
        dataList?.let {
            dietAdviceData.addAll(it)
        }
        dietAdviceAdapter.notifyDataSetChanged()
    }

    /**
     * Asks the server for new packages for the checked meal on selectPlanTime. On success, it
     * writes them into the static PlanFragment.defattingPlan and shows them. On failure, it shows
     * the server message in a single-button dialog.
     */
    private fun refreshDietAdvice() {
        try {
            // The meal is read at click time and captured, so the success branch updates the meal
            // that was asked for even if the tab changes before the reply.
            val checkPosition = getDietCheckPosition()
            showProgressDialog("更换中")
            ApiManager.instance.changeDefattingPlanFoodPackage(
                checkPosition,
                selectPlanTime,
                {
                    dismissProgressDialog()
                    toast("已更换")
                    // Only positions 1–3 are written back; getDietCheckPosition never returns
                    // anything else.
                    when (checkPosition) {
                        1 -> {
                            PlanFragment.defattingPlan?.reduceFatPlanDto?.breakfastFoodPackages = it
                        }
                        2 -> {
                            PlanFragment.defattingPlan?.reduceFatPlanDto?.lunchFoodFoodPackages = it
                        }
                        3 -> {
                            PlanFragment.defattingPlan?.reduceFatPlanDto?.dinnerFoodFoodPackages =
                                it
                        }
                    }

                    // The displayed list is replaced in place with the new packages, so the
                    // shared-list rule from dietAdviceData still holds.
                    dietAdviceData.clear()
                    dietAdviceData.addAll(it)
                    dietAdviceAdapter.notifyDataSetChanged()
                },
                { errorCode, errorMsg ->
                    dismissProgressDialog()
                    showSingleDialog(errorMsg)
                },
                this
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the checked radio button. With nothing checked, RadioGroup reports -1, which falls to
     * 1 (breakfast).
     */
    internal fun getDietCheckPosition(): Int {
        return when (binding.rgDiet.checkedRadioButtonId) {
            R.id.rbDietBreakfast -> 1
            R.id.rbDietLaunch -> 2
            R.id.rbDietDinner -> 3
            else -> 1
        }
    }

    /**
     * Requests the plan for selectPlanTime. Every branch stops the refresh spinner. Success
     * renders through setTrainDetailView. A missing-plan error code switches the parent to plan
     * creation. Any other error tries the cached plan data instead.
     */
    fun getDefattingPlanDetail() {
        ApiManager.instance.getDefattingPlanDetail(selectPlanTime, {
            binding.smartRefreshLayout.finishRefresh()
            // Rendering errors are caught and dropped, so a failure partway through
            // setTrainDetailView leaves the views as they are at that point, with no message.
            try {
                setTrainDetailView(it)
            } catch (e: Exception) {

            }
        }, { errorCode, errorMsg ->
            binding.smartRefreshLayout.finishRefresh()
            // Only this exact error code is treated as no plan existing; every other error code
            // takes the cache path.
            if (errorCode == "activity.activity_not_exist") {
                // The commit block adds no operation to childFragmentManager; its work is the
                // parent switching to planToCreateFragment and the calendar cleanup, which run
                // while the block builds the transaction.
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                    val plan1Fragment = parentFragment as Plan1Fragment
                    plan1Fragment.showAttachFragment(plan1Fragment.planToCreateFragment)
                    checkCalendarPermissionToDelete()
                }
            } else {
                //计划数据查询失败使用缓存数据
                CacheManager.instance.getLookPlanData {
                    // A null cache means nothing can be shown, so only the spinner is stopped.
                    if (it != null) {
                        val resp: DefattingPlanDetailResp
                        // The cached entry's own day is tried first, then the future days it
                        // lists. Example: when selectPlanTime equals a planTime in futureInfo,
                        // that entry becomes reduceFatPlanDto of the rebuilt response.
                        if (it.reduceFatPlanDto.planTime == selectPlanTime) {
                            resp = it.reduceFatPlanDto
                        } else {
                            // The cache must hold selectPlanTime either as its own day or inside
                            // futureInfo. When nothing matches, the cached data is not shown.
                            resp = it.futureInfo.firstOrNull { it.planTime == selectPlanTime } ?: return@getLookPlanData
                        }
                        // This rebuilds a response from the cache. The fields that the cached entry
                        // does not hold keep their defaults (0).
                        setTrainDetailView(
                            DefattingPlanResp().also { plan ->
                                plan.reduceFatPlanDto = resp; plan.reduceFatPlanCalendars = it.reduceFatPlanCalendars
                                plan.wtUrl = it.wtUrl; plan.hint = it.hint; plan.status = it.status
                            }
                        )
                    } else {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                }
            }
        }, this)
    }

    /**
     * Central render step used for both network and cached responses. It stores the response, then
     * in order: leave text, absence tip, date strip, finished-days text, progress bar, day card,
     * meals, hint dialogs, and finally plan-status routing.
     */
    internal fun setTrainDetailView(it: DefattingPlanResp) {
        defattingPlanResp = it
        // The text shows 4 minus leaveCount. For example, a leaveCount of 1 shows 3, and 4 or more
        // hides the text.
        if (it.leaveCount < 4) {
            binding.tvAskLeaveContent?.visibility = View.VISIBLE
            binding.tvAskLeaveContent.text = "（已请假${4 - it.leaveCount}天）"
        } else {
            binding.tvAskLeaveContent?.visibility = View.GONE
        }

        // The tip shows only while the parent's isFirstEnter flag is set, which the close button
        // clears, and only when absenceCount is positive.
        if ((parentFragment as Plan1Fragment).isFirstEnter && it.absenceCount > 0) {
            binding.layoutAbsentTip?.visibility = View.VISIBLE
            binding.tvAbsentTip.text = "注意哦，如果再请假${it.absenceCount}个训练日将自动结束本次计划"
        } else {
            binding.layoutAbsentTip?.visibility = View.GONE
        }

        defattingPlanDateData.clear()
        defattingPlanDateData.addAll(it.reduceFatPlanCalendars)
        // This overload receives the shown day's planTime; todayPosition and the week-start
        // position used below come from the adapter after this call.
        defattingPlanDateAdapter.notifyDataSetChanged(it.reduceFatPlanDto.planTime)
        // The auto-scroll runs only while the adapter flag is set. The flag is cleared after the
        // first try, so later reloads leave the user's scroll position alone.
        if (defattingPlanDateAdapter.firstLoadToScrollToday) {
            binding.rvDefattingPlanDate.postDelayed({
                // Re-checked after the 500 ms delay because another load may already have scrolled
                // and cleared the flag in the meantime.
                if (defattingPlanDateAdapter.firstLoadToScrollToday) {
                    try {
                        val layoutManager =
                            binding.rvDefattingPlanDate.layoutManager as LinearLayoutManager
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                        val todayPosition = defattingPlanDateAdapter.todayPosition
                        val contain =
                            if (!(firstVisibleItem <= todayPosition && todayPosition <= lastVisibleItem - 1)) false else true
                        // Uses the same "before the last visible item" rule as the scroll
                        // listener. Today before the window scrolls back to its week start; today
                        // after it scrolls forward to six positions past that start.
                        if (!contain) {
                            if (todayPosition < firstVisibleItem) {
                                binding.rvDefattingPlanDate.scrollToPosition(defattingPlanDateAdapter.getTodayInWeekStartPosition())
                            } else {
                                binding.rvDefattingPlanDate.scrollToPosition(
                                    defattingPlanDateAdapter.getTodayInWeekStartPosition() + 6
                                )
                            }
                        }
                        // Cleared only when the scroll code ran without throwing; after an
                        // exception the flag stays set and the next load tries again.
                        defattingPlanDateAdapter.firstLoadToScrollToday = false
                    } catch (e: Exception) {
                    }
                }
            }, 500)
        }

        // Sets the finished-days text, for example "已完成 5/30 天".
        binding.tvFinishDays.text = "已完成 ${it.totalAchieveDays}/${it.totalDays} 天"
        initTrainProgress()

        // Inside apply, unqualified names and this.status refer to reduceFatPlanDto, the single
        // day. The later it.hint and it.status refer to the whole plan.
        it.reduceFatPlanDto.apply {
            binding.ivDefattingPlanSuggest.loadImage(this.coursePic)

            showTrainDayData(this)

            if (this.isHeartTrainMode) {
                binding.tvHeartRateCourse?.visibility = View.VISIBLE
                binding.tvHeartRateCourse.text = "心率指导"
            } else if (this.isPowerTrainMode) {
                binding.tvHeartRateCourse?.visibility = View.VISIBLE
                binding.tvHeartRateCourse.text = "功率指导"
            } else {
                binding.tvHeartRateCourse?.visibility = View.GONE
            }

            // The free badge is the inverse of isVipCourse.
            if (this.isVipCourse) {
                binding.ivCourseFree.visibility = View.GONE
            } else {
                binding.ivCourseFree.visibility = View.VISIBLE
            }

            // Status 0 makes the cover show a toast only; statuses 1 and 2 open the course detail.
            // Any other status keeps the click listener from an earlier render.
            when (this.status) {
                0 -> {
                    binding.tvPlanState.text = "未开始"
                    binding.tvPlanState.delegate.backgroundColor =
                        Color.parseColor("#52FFFFFF")
                    binding.ivDefattingPlanSuggest.setOnClickListener {
                        toast("到当天才能开始此训练")
                    }
                }
                1 -> {
                    binding.tvPlanState.text = "待完成"
                    binding.tvPlanState.delegate.backgroundColor =
                        Color.parseColor("#FFB9B9B9")
                    binding.ivDefattingPlanSuggest.setOnClickListener {
                        LorlavexEventUtils.addDefattingPlanClickEvent("首页-课程封面")
                        CourseDetailActivity.startActivity(mActivity, this.courseId)
                    }
                }
                2 -> {
                    binding.tvPlanState.text = "已完成"
                    binding.tvPlanState.delegate.backgroundColor =
                        Color.parseColor("#FF38CC6C")
                    binding.ivDefattingPlanSuggest.setOnClickListener {
                        LorlavexEventUtils.addDefattingPlanClickEvent("首页-课程封面")
                        CourseDetailActivity.startActivity(mActivity, this.courseId)
                    }
                }
            }

            // Meals are refreshed for whichever tab is already checked, so the selected meal stays
            // selected across days and reloads.
            setDietAdviceData(getDietCheckPosition())
        }

        // hint 1 shows the leave tip dialog, whose callback reloads; hint 2 reports that the plan
        // was ended and returns early, so the status routing below is skipped for that response.
        if (it.hint == 1) {
            AskLeaveTipDialog(mContext, it.leaveCount) {
                getDefattingPlanDetail()
            }.show()
        } else if (it.hint == 2) {
            // Not cancelable by an outside touch; its only button reloads the plan and clears
            // calendar events.
            NewCommonDialog.Builder(requireActivity())
                .setTitle("提示")
                .setCanceledOnTouchOutside(false)
                .setMessage("为保证计划的科学性，已自动结束本次计划，并生成计划总结报告。")
                .setSingleButtonText("知道了")
                .setOnClickListener { dialog, positive ->
                    getDefattingPlanDetail()
                    checkCalendarPermissionToDelete()
                }
                .create().show()
            return
        }

        //计划完成
        if (it.status == 1) {
            (parentFragment as Plan1Fragment).showAttachFragment(PlanTrainCompleteFragment.newInstance(it))
            // Plan status 1 hands the parent a completion page built from this response and clears
            // calendar events. Status 3 resets the parent to plan creation. Any other status
            // rewrites calendar events when the user's switch is on.
            checkCalendarPermissionToDelete()
        } else if (it.status == 3) {
            //计划已取消相当于重置为生成计划状态
            val plan1Fragment = parentFragment as Plan1Fragment
            plan1Fragment.showAttachFragment(plan1Fragment.planToCreateFragment)
        } else {
            if (UserDataManager.manager.calendarSwitchState) {
                checkCalendarPermissionToWrite()
            }
        }
    }

    /**
     * Draws three phases sized from trainingDays / 3 training days each. Phases before cycleWeeks
     * are drawn full, the current one is drawn partly, and later ones are drawn empty. Only
     * calendar entries that are finished and belong to the current cycleWeeks count toward the
     * partial fill.
     */
    private fun initTrainProgress() {
        defattingPlanResp?.let {
            val trainDays = it.trainingDays
            // Integer division: 12 training days gives 4 per phase, and 13 also gives 4.
            val perPhaseProgressCount = trainDays / 3
            val finishProgressCount =
                it.reduceFatPlanCalendars.filter { calendar -> calendar.isFinish && calendar.cycleWeeks == it.cycleWeeks }.size

            // A width of 0 means the bar has not been measured yet. The method then returns
            // without touching any phase, and the bar keeps its previous look until a later load
            // runs this again.
            var progressTotalWidth = binding.progressTotalPhase2.width
            if (progressTotalWidth <= 0) {
                return
            }

            // dp_3 in pixels divided by the bar width in integers. It is 0 whenever the bar is
            // wider than dp_3, so for example 9 / 600 gives 0.
            val progressSpace =
                (resources.getDimensionPixelSize(R.dimen.dp_3) / progressTotalWidth).toFloat()
            // With 4 days per phase and 2 finished, this is 0.5 - progressSpace; 0 finished gives
            // exactly -progressSpace and 4 finished gives 1 - progressSpace.
            val currentPhasePercent =
                (finishProgressCount / perPhaseProgressCount.toFloat()) - progressSpace

            binding.progressPhase3Center?.visibility = View.GONE
            // The phase 3 centre piece is hidden first and made visible again only by the partial
            // branch of cycle 3. Any cycleWeeks outside 1–3 leaves the other pieces as they were.
            when (it.cycleWeeks) {
                1 -> {
                    binding.ivPhaseLock1?.visibility = View.VISIBLE
                    binding.ivPhaseLock2?.visibility = View.VISIBLE

                    binding.tvPhaseLock1.setTextColor(Color.parseColor("#7A000000"))
                    binding.tvPhaseLock2.setTextColor(Color.parseColor("#7A000000"))

                    binding.progressPhase2.delegate.backgroundColor = Color.parseColor("#1F000000")
                    binding.progressPhase2.updateLayoutParams {
                        width = 0
                    }
                    binding.progressPhase3End.delegate.backgroundColor =
                        Color.parseColor("#1F000000")
                    binding.progressPhase3Start.updateLayoutParams {
                        width = 0
                    }

                    val toProgress: Int
                    // Exact float comparisons: the empty and full cases come only from 0 and
                    // exactly perPhaseProgressCount finished days. Otherwise, the width is the
                    // fraction times the bar minus dp_3; for example, 0.5 of 597 px gives 298.
                    if (currentPhasePercent == 0f - progressSpace) {
                        binding.progressPhase1Start.delegate.backgroundColor =
                            Color.parseColor("#1F000000")
                        toProgress = 0
                    } else if (currentPhasePercent == 1f - progressSpace) {
                        binding.progressPhase1Start.delegate.backgroundColor =
                            Color.parseColor("#FFF82427")
                        // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so a finished
                        // phase fills its whole slot.
                        toProgress = -1
                    } else {
                        binding.progressPhase1Start.delegate.backgroundColor =
                            Color.parseColor("#FFF82427")
                        progressTotalWidth -= resources.getDimensionPixelSize(R.dimen.dp_3)
                        toProgress = (currentPhasePercent * progressTotalWidth).toInt()
                    }
                    binding.progressPhase1End.updateLayoutParams {
                        width = toProgress
                    }
                }
                // Phase 1 is drawn full with MATCH_PARENT, phase 3 is emptied, and phase 2 gets
                // the fraction of the full measured width without the dp_3 deduction used in cycle
                // 1.
                2 -> {
                    binding.ivPhaseLock1?.visibility = View.GONE
                    binding.ivPhaseLock2?.visibility = View.VISIBLE

                    binding.tvPhaseLock1.setTextColor(Color.parseColor("#CC000000"))
                    binding.tvPhaseLock2.setTextColor(Color.parseColor("#7A000000"))

                    binding.progressPhase1Start.delegate.backgroundColor =
                        Color.parseColor("#FFF82427")
                    binding.progressPhase1End.updateLayoutParams {
                        width = -1
                    }
                    binding.progressPhase3End.delegate.backgroundColor =
                        Color.parseColor("#1F000000")
                    binding.progressPhase3Start.updateLayoutParams {
                        width = 0
                    }

                    binding.progressPhase2.delegate.backgroundColor = Color.parseColor("#FFF82427")
                    binding.progressPhase2.updateLayoutParams {
                        width = (progressTotalWidth * currentPhasePercent).toInt()
                    }
                }
                // Phases 1 and 2 are drawn full. Phase 3 follows the same empty/full/partial rule
                // as cycle 1, but the partial width deducts two dp_3 gaps and shows the centre
                // piece.
                3 -> {
                    binding.ivPhaseLock1?.visibility = View.GONE
                    binding.ivPhaseLock2?.visibility = View.GONE

                    binding.tvPhaseLock1.setTextColor(Color.parseColor("#CC000000"))
                    binding.tvPhaseLock2.setTextColor(Color.parseColor("#CC000000"))

                    binding.progressPhase1Start.delegate.backgroundColor =
                        Color.parseColor("#FFF82427")
                    binding.progressPhase1End.updateLayoutParams {
                        width = -1
                    }
                    binding.progressPhase2.delegate.backgroundColor = Color.parseColor("#FFF82427")
                    binding.progressPhase2.updateLayoutParams {
                        width = -1
                    }
                    val toProgress: Int
                    if (currentPhasePercent == 0f - progressSpace) {
                        binding.progressPhase3Center?.visibility = View.GONE
                        binding.progressPhase3End.delegate.backgroundColor =
                            Color.parseColor("#1F000000")
                        toProgress = 0
                    } else if (currentPhasePercent == 1f - progressSpace) {
                        binding.progressPhase3Center?.visibility = View.GONE
                        binding.progressPhase3End.delegate.backgroundColor =
                            Color.parseColor("#FFF82427")
                        toProgress = -1
                    } else {
                        val currentProgresswidth =
                            (progressTotalWidth - 2 * resources.getDimensionPixelSize(R.dimen.dp_3)) * currentPhasePercent

                        binding.progressPhase3Center?.visibility = View.VISIBLE
                        toProgress = currentProgresswidth.toInt()
                    }
                    binding.progressPhase3Start.updateLayoutParams {
                        width = toProgress
                    }
                }
            }
        }
    }

    /**
     * Dispatches clicks registered in initViews: menu, meal info, meal refresh, weight record, tip
     * close, leave/advance, and the two back-to-today buttons.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == binding.ivPlanManagerMenu) {
            LorlavexEventUtils.addDefattingPlanClickEvent("管理计划")
            // Nothing opens before the first load, because the menu needs leaveCount from
            // defattingPlanResp.
            defattingPlanResp?.let {
                // The dialog reports a choice index from 1 to 5; other values do nothing.
                PlanOptionDialog(mContext, it.leaveCount) { index ->
                    when (index) {
                        1 -> {
                            DefattingPlanOverviewActivity.startActivity(requireActivity())
                        }
                        2 -> {
                            // Safe to dereference here because the enclosing let only runs with a
                            // non-null response, and this class never sets the field back to null.
                            DefattingPlanSettingActivity.startActivity(
                                requireActivity(),
                                defattingPlanResp!!
                            )
                        }
                        3 -> {
                            DetattingPlanAskLeaveActivity.startActivity(
                                requireActivity(),
                                defattingPlanResp!!.leaveCount
                            )
                        }
                        4 -> {
                            LorlavexEventUtils.addDefattingPlanClickEvent("管理-更改计划")
                            defattingPlanResp?.let {
                                DefattingPlanTrainPlanActivity.startActivity(
                                    requireActivity(),
                                    it
                                )
                            }
                        }
                        5 -> {
                            // The two-button exit confirmation delegates its result to
                            // ExitPlanFeedbackChoice.
                            NewCommonDialog.Builder(requireActivity())
                                .setTitle("提示")
                                .setMessage("坚持不易，确认退出计划吗？")
                                .setButtonText("我再想想", "退出")
                                .setOnClickListener(ExitPlanFeedbackChoice(this@PlanExecutingFragment))
                                .create().show()
                        }
                    }
                }.show()
            }
        } else if (v == binding.tvDietTip) {
            defattingPlanResp?.let {
                DietInfoDialog(mContext, it.reduceFatPlanDto).show()
            }
        } else if (v == binding.btnDietAdviceRefresh) {
            LorlavexEventUtils.addDefattingPlanClickEvent("饮食建议换一换")
            refreshDietAdvice()
        } else if (v == binding.btnWeightRecord) {
            defattingPlanResp?.let {
                WebViewActivity.startActivity(requireActivity(), it.wtUrl, "身体数据")
            }
        } else if (v == binding.btnAbsentTipClose) {
            (parentFragment as Plan1Fragment).isFirstEnter = false
            // Hiding the tip and clearing the parent's isFirstEnter keeps it hidden on later loads
            // as well.
            binding.layoutAbsentTip?.visibility = View.GONE
        } else if (v == binding.btnAskToLeave) {
            defattingPlanResp?.let {
                // Acts only when the shown day is today; on any other day the click does nothing,
                // which matches showTrainDayData showing the button only for today.
                if (TimeUtils.isToday(it.reduceFatPlanDto.planTime)) {
                    when (it.reduceFatPlanDto.type) {
                        1 -> {
                            LorlavexEventUtils.addDefattingPlanClickEvent("首页-请假")
                            // The date in the confirmation comes from selectPlanTime, formatted as
                            // month and day.
                            val formatTime = SimpleDateFormat("MM月dd日").format(selectPlanTime)
                            NewCommonDialog.Builder(requireActivity())
                                .setTitle("请假")
                                .setMessage("确认将${formatTime}调整为请假日？")
                                .setButtonText("确定", "取消")
                                .setOnClickListener { dialog, positive ->
                                    dialog.dismiss()
                                    if (positive) {
                                        showProgressDialog("调整中")
                                        // After a successful leave request the plan is reloaded so
                                        // the day card and leave count update; a failure only
                                        // shows a toast.
                                        ApiManager.instance.setDefattingPlanLeave(
                                            1,
                                            {
                                                dismissProgressDialog()
                                                getDefattingPlanDetail()
                                            },
                                            { _, errorMsg ->
                                                dismissProgressDialog()
                                                toast(errorMsg)
                                            },
                                            this,
                                            false
                                        )
                                    }
                                }.create().show()
                        }
                        2 -> {
                            // The server is asked first whether advancing is allowed; the
                            // confirmation dialog opens only if that check succeeds.
                            ApiManager.instance.verifyAheadTraining({
                                NewCommonDialog.Builder(requireActivity())
                                    .setTitle("提前训练")
                                    .setMessage("将下个训练日的训练内容提前到今日，下个训练日调整为休息日")
                                    .setButtonText("确定", "取消")
                                    .setOnClickListener(AdjustToTrainingConfirmed(this@PlanExecutingFragment))
                                    .create().show()
                            }, { errorCode, errorMsg ->
                                if (errorCode == "reduceFat.not_ahead_training_cycle_weeks") {
                                    // This one error code gets a dialog that only its button
                                    // closes; all other errors become a toast.
                                    NewCommonDialog.Builder(requireActivity())
                                        .setTitle("提示")
                                        .setCanceledOnTouchOutside(false)
                                        .setMessage(errorMsg)
                                        .setSingleButtonText("知道了")
                                        .setOnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .create().show()
                                } else {
                                    toast(errorMsg)
                                }
                            }, this)
                        }
                    }
                }
            }
        } else if (v == binding.btnLeftBackToday) {
            // Any exception in these steps is dropped, and the steps after the throwing one are
            // skipped.
            try {
                binding.rvDefattingPlanDate.scrollToPosition(defattingPlanDateAdapter.getTodayInWeekStartPosition())
                // Selecting now and reloading makes the detail match the day the strip scrolls
                // back to.
                selectPlanTime = LorlavexSystem.currentTimeMillis()
                getDefattingPlanDetail()
                binding.btnLeftBackToday?.visibility = View.GONE
            } catch (e: Exception) {
            }
        } else if (v == binding.btnRightBackToday) {
            try {
                binding.rvDefattingPlanDate.scrollToPosition(defattingPlanDateAdapter.getTodayInWeekStartPosition() + 6)
                selectPlanTime = LorlavexSystem.currentTimeMillis()
                getDefattingPlanDetail()
                binding.btnRightBackToday?.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the page to today and sets the adapter flag, so the next load scrolls the strip to
     * today again.
     */
    fun resetPlan() {
        selectPlanTime = LorlavexSystem.currentTimeMillis()
        defattingPlanDateAdapter.firstLoadToScrollToday = true
        getDefattingPlanDetail()

        binding.btnLeftBackToday?.visibility = View.GONE
        binding.btnRightBackToday?.visibility = View.GONE
    }

    /**
     * Each call hides the parent's view and restarts a 700 ms delayed message 1. Continuous
     * scrolling keeps pushing it back, so the message arrives 700 ms after the last scroll event.
     */
    internal fun handleFloatAd() {
        (parentFragment as Plan1Fragment).handler.hideView()
        (parentFragment as Plan1Fragment).handler.removeMessages(1)
        (parentFragment as Plan1Fragment).handler.sendEmptyMessageDelayed(1, 700)
    }

    /**
     * Both READ_CALENDAR and WRITE_CALENDAR must be granted. If either is missing, the saved
     * calendar switch is turned off, so later loads skip this step until it is enabled again.
     */
    private fun checkCalendarPermissionToWrite() {
        //1.检查读写权限，没有则清除打开状态
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val notAllowsPermission = permissions.filter {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (notAllowsPermission.isNotEmpty()) {
            UserDataManager.manager.saveCalendarSwitchState(false)
        } else {
            // deleteCalendarEvent runs before each write. This method runs on every ongoing-plan
            // load while the switch is on.
            CalendarNotificationManager.deleteCalendarEvent(requireContext())
            writeCalendarNotification()
        }
    }

    /**
     * Runs only when both calendar permissions are granted; otherwise it does nothing and does not
     * change the switch.
     */
    internal fun checkCalendarPermissionToDelete() {
        //检查读写权限，都已授予则删除日历事件
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val notAllowsPermission = permissions.filter {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (notAllowsPermission.isEmpty()) {
            CalendarNotificationManager.deleteCalendarEvent(mContext)
        }
    }

    /**
     * Passes the current defattingPlanResp, which is still null before the first load, to
     * CalendarNotificationManager together with the fragment's context.
     */
    fun writeCalendarNotification() {
        CalendarNotificationManager.writeCalendarNotification(defattingPlanResp, mContext)
    }

}
