/*
 * Renders a fat-loss plan screen with a floating banner ad, the plan's date strip, the day's task
 * card, progress, diet advice by meal, a completion summary, or a no-plan carousel when there is
 * no plan. initViews subscribes to banner and plan-change bus events, loads the cached float
 * banner, fills the carousel from a JSON system config value, then wires the plan views and
 * pull-to-refresh. Loading goes refreshData → getDefattingPlanDetail → showPlanViewAndData →
 * displayDefattingPlanDetailInfo, which branches on plan status and detail type. The selected date
 * in selectPlanTime and the last plan in the companion defattingPlan are shared by the date strip,
 * diet tabs, dialogs and refresh paths.
 */
package com.fenlazo.bicycle.ui.sport

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.androidkun.xtablayout.XTabLayoutEx
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.HomeDefattingPlanDateAdapter
import com.fenlazo.bicycle.adapter.HomeDietAdviceAdapter
import com.fenlazo.bicycle.adapter.SportNoPlanAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBindingFragment
import com.fenlazo.bicycle.dialog.DefattingPlanAskLeaveDialog
import com.fenlazo.bicycle.dialog.DefattingPlanGoOpenVipDialog
import com.fenlazo.bicycle.layoutManager.GalleryLayoutManager
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.main.MainFloatAdScrollViewScrollChangeListener
import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanQuestActivity
import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanSettingActivity
import com.fenlazo.bicycle.utils.SearchStyleSpan
import com.fenlazo.bicycle.widget.GallerySnapHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.api.resp.DefattingPlanDetailResp
import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.BannerChangedEvent
import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.LorlavexBottomSheet

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.math.abs
import kotlin.math.roundToInt

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragSportPlanBinding

/**
 * Hosts the plan tab; every API call passes the fragment itself as the last argument, and bus
 * registrations pass it twice.
 */
class PlanFragment : BaseFragment() {

    /**
     * Location code used both to filter type-6 banner events and to read the float banner from
     * cache, so the two sources pick the same slot.
     */
    private val floatBannerLocation = 5
    /**
     * Copied from each displayed plan; showAskLeaveSheet reads it, and only a value above zero
     * opens the day picker.
     */
    private var leaveCount = 0

    internal val binding by viewBindingFragment(FragSportPlanBinding::bind)

    /**
     * Created on first use because it needs binding.ivFloatAd, which exists only once the view is
     * bound.
     */
    val floatAdScrollViewScrollChangeListener by lazy { MainFloatAdScrollViewScrollChangeListener(binding.ivFloatAd) }

    /**
     * Holds the last non-empty banner list passed to setFloatBannerData; an empty list leaves it
     * unchanged.
     */
    val bannerResp = ArrayList<BannerV4Resp>()

    companion object {
        // Shared by all instances; written only in displayDefattingPlanDetailInfo, read by
        // setDietAdviceData and patched in place by refreshDietAdvice.
        var defattingPlan: DefattingPlanResp? = null

        // Arguments start as an empty Bundle, so the fragment reads nothing from them.
        fun newInstance(): PlanFragment {
            return PlanFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Carousel strings shown when the user has no plan, filled in initViews from the system config
     * JSON.
     */
    private val noPlanData = arrayListOf<String>()
    private val noPlanAdapter by lazy {
        SportNoPlanAdapter(mContext, noPlanData, 5, 50)
    }

    //日减脂默认是今天
    internal var selectPlanTime = LorlavexSystem.currentTimeMillis()

    /**
     * Replaced wholesale by showPlanViewAndData from the plan's calendar list; refreshDietAdvice
     * indexes it with the adapter's selectedPosition.
     */
    internal val defattingPlanDateData = ArrayList<DefattingPlanCalendarResp>()
    /**
     * Tapping a date stores that day's planTime as the selected date and fetches its detail, so
     * later refreshes stay on the tapped day.
     */
    internal val defattingPlanDateAdapter: HomeDefattingPlanDateAdapter by lazy {
        HomeDefattingPlanDateAdapter(
            mActivity,
            defattingPlanDateData
        ) { selectedPosition, _ ->
            val dateResp = defattingPlanDateData[selectedPosition]
            selectPlanTime = dateResp.planTime
            getDefattingPlanDetail(selectPlanTime)
        }
    }

    /**
     * The first callback refetches the selected day's detail; the second does nothing.
     */
    private val defattingPlanGoOpenVipDialog by lazy {
        DefattingPlanGoOpenVipDialog(mActivity,
            {
                getDefattingPlanDetail(selectPlanTime)
            },
            {
            })
    }

    private val dietAdviceData = ArrayList<DefattingPlanFoodResp>()
    /**
     * Any callback from a food item goes to goMakePlan, the same VIP-gated path as the make-plan
     * button.
     */
    private val dietAdviceAdapter: HomeDietAdviceAdapter by lazy {
        HomeDietAdviceAdapter(mActivity, dietAdviceData) {
            goMakePlan()
        }
    }

    /**
     * The dialog reports a boolean: true opens the day-count sheet, false marks the day as rest.
     */
    private val defattingPlanAskLeaveDialog by lazy {
        DefattingPlanAskLeaveDialog(
            mActivity
        ) { isLeave ->
            if (isLeave) {
                showAskLeaveSheet()
            } else {
                setDefattingPlanRest()
            }
        }
    }

    /**
     * On confirm, asks the server to move the next training day to today, then refetches the
     * selected day; a failure only shows the server message.
     */
    private val advanceDialog by lazy {
        CommonDialog.Builder(mActivity)
            .setTitle("提前进行训练？")
            .setMessage("将下个训练日的训练内容提前到今日，下个训练日将调整为休息日。")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    ApiManager.getInstance().setDefattingPlanTraining({
                        refreshData()
                    }, { code, msg ->
                        showSingleDialog(msg)
                    }, this@PlanFragment)
                }
            }
            .show()
    }


    /**
     * Left empty; all loading starts from initViews.
     */
    override fun lazyLoadData() {
    }

    override fun initViews() {
        // Banner events are handled on the main thread; any exception inside the handler is
        // swallowed, so a bad event leaves the banner as it was.
        RxBus.rxBus.ofType(BannerChangedEvent::class.java).registerInBus({ event ->
            try {
                // Only type 6 events are considered; others are ignored.
                if (event.type == 6) {
                    val floatBannerRespList = ArrayList<BannerV4Resp>()

                    for (bannerInfo in event.data) {
                        val expandConfig = bannerInfo.expandConfig
                        // Banners without expand config cannot be matched to a location and are
                        // skipped.
                        if (expandConfig == null) {
                            continue
                        }
                        if (expandConfig.location == floatBannerLocation) {
                            floatBannerRespList.add(bannerInfo)
                        }
                    }

                    // Called even when nothing matched, so an empty list hides the float ad.
                    setFloatBanner(floatBannerRespList)
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        // Any plan change refetches the currently selected day, not today.
        RxBus.rxBus.ofType(DefattingPlanChangedEvent::class.java).registerInBus({ event ->
            try {
                getDefattingPlanDetail(selectPlanTime)
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)


        // Cache lookup for the same location; the failure callback is empty, so a miss leaves the
        // ad as laid out.
        ApiManager.getInstance()
            .getFloatBannerFromCache(floatBannerLocation, { resp ->
                setFloatBanner(resp)
            }, {
            }, this
            )

        // Scales each carousel card about its bottom centre by 1 - |fraction| × 0.15: fraction 0
        // gives 1.0, ±0.5 gives 0.925, ±1 gives 0.85.
        val transformer =
            GalleryLayoutManager.ItemTransformer { parent, item, fraction -> //滑动中对View进行缩放
                if (item != null) {
                    item.pivotX = item.width / 2f
                    item.pivotY = item.height.toFloat()
                    val factor = 1 - abs(fraction) * 0.15f
                    item.scaleX = factor
                    item.scaleY = factor
                }
            }
        val galleryLayoutManager = GalleryLayoutManager(0)
        galleryLayoutManager.setItemTransformer(transformer)
        galleryLayoutManager.attach(binding.rvNoPlan)
        // A parse failure is swallowed and leaves noPlanData as it was, so the carousel may stay
        // empty.
        try {
            val noPlanStr =  SysConfigManager.getManager().getValueByCode("FAT_BURNING_PLAN_SET_v2", "")
            val workOutData: List<String> =
                Gson().fromJson<List<String>>(
                    noPlanStr,
                    object : TypeToken<List<String>>() {
                    }.type
                )
            // Cleared first so running initViews again does not duplicate the items.
            noPlanData.clear()
            noPlanData.addAll(workOutData)
        } catch (e: Exception) {
        }
        binding.rvNoPlan.adapter = noPlanAdapter
        // The adapter holds the same list instance, so a full notify is enough after refilling it.
        noPlanAdapter.notifyDataSetChanged()

        // Must run before plan data arrives: it attaches the date and diet adapters and builds the
        // three meal tabs that setDietAdviceData reads.
        initDefattingPlan()
        // Each pull refetches the detail for selectPlanTime.
        binding.smartRefreshAllLayout.setOnRefreshListener { refreshData() }

        // Both clicks go through the base class to onViewClick, which tells them apart by view
        // identity.
        binding.btnMakePlan.setOnClickListener(this)
        binding.layoutDietAdviceInclude.btnDietAdviceRefresh.setOnClickListener(this)
    }

    /**
     * Applies the banner list first, then attaches the scroll listener to the content scroll view.
     */
    private fun setFloatBanner(result: ArrayList<BannerV4Resp>) {
        setFloatBannerData(result)

        binding.svContent.setOnScrollListener(floatAdScrollViewScrollChangeListener)
    }

    fun setFloatBannerData(result: ArrayList<BannerV4Resp>) {
        // An empty list hides the ad and detaches the scroll listener.
        if (result.isEmpty()) {
            binding.ivFloatAd.visibility = View.GONE
            binding.svContent.setOnScrollListener(null)
        } else {
            try {
                bannerResp.clear()
                bannerResp.addAll(result)
                // Only the first banner is shown and opened on click; the rest are only stored.
                val bannerInfoResp = result.first()

                val backgroundImage = bannerInfoResp.backgroundImage
                // A case-insensitive "gif" suffix picks the animated loader, so "ad.GIF" is
                // animated too.
                if (backgroundImage.endsWith("gif", true)) {
                    binding.ivFloatAd.loadGif(backgroundImage)
                } else {
                    binding.ivFloatAd.loadImageWithoutPlaceholder(backgroundImage)
                }
                binding.ivFloatAd.setOnClickListener {
                    WebViewActivity.startActivityForBannerV4(mActivity, bannerInfoResp)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sport_plan
    }


    /**
     * Reloads the detail for the current selected date, not necessarily today.
     */
    private fun refreshData() {
        getDefattingPlanDetail(selectPlanTime)
    }

    //region 驱动减脂计划--begin
    private fun initDefattingPlan() {
        // Triggers the server-side validity check without waiting for its result.
        ApiManager.getInstance().verifyPlanValidityOnBackground()
        // The diet list sits inside the scroll view, so it neither takes focus nor scrolls itself;
        // the outer view handles scrolling.
        binding.layoutDietAdviceInclude.rvDietAdvice.isFocusable = false
        binding.layoutDietAdviceInclude.rvDietAdvice.isNestedScrollingEnabled = false
        binding.layoutDietAdviceInclude.rvDietAdvice.adapter = dietAdviceAdapter
        binding.layoutDefattingPlanInclude.rvDefattingPlanDate.adapter =
            defattingPlanDateAdapter
        // Snaps the date strip so one date settles in place after a fling.
        GallerySnapHelper().attachToRecyclerView(binding.layoutDefattingPlanInclude.rvDefattingPlanDate)

        binding.smartRefreshAllLayout.autoRefresh()

        // Tab order 0, 1, 2 means breakfast, lunch, dinner; setDietAdviceData and
        // refreshDietAdvice both depend on this indexing.
        binding.layoutDietAdviceInclude.tabLayoutDiet.apply {
            addTab(this.newTab().setText("早餐"))
            addTab(this.newTab().setText("午餐"))
            addTab(this.newTab().setText("晚餐"))
            setOnTabSelectedListener(object : XTabLayoutEx.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayoutEx.Tab?) {
                    // Uses the tab layout's selected index rather than the callback's tab
                    // argument.
                    setDietAdviceData(selectedTabPosition)
                }

                override fun onTabUnselected(tab: XTabLayoutEx.Tab?) {
                }

                override fun onTabReselected(tab: XTabLayoutEx.Tab?) {
                }
            })
        }
    }

    /**
     * A plan with status 3 changes nothing here; the caller decides what shows.
     */
    internal fun showPlanViewAndData(it: DefattingPlanResp) {
        if (it.status != 3) {
            binding.layoutNoPlan.visibility = View.GONE
            binding.layoutDefattingPlanInclude.layoutDefattingPlan.visibility = View.VISIBLE
            binding.layoutDietAdviceInclude.layoutDietAdvice.visibility = View.VISIBLE
            defattingPlanDateData.clear()
            // Replaces the date list before display so the adapter and scroll position see the new
            // calendar.
            defattingPlanDateData.addAll(it.reduceFatPlanCalendars)
            //页面展示详细信息
            displayDefattingPlanDetailInfo(it)
        }
    }

    /**
     * Builds the completion sentence with both numbers bolded; for 12 and 360 the 17-char prefix
     * gives bold spans [17,19) over "12" and [21,24) over "360", with "次," between them and "分钟"
     * at the end.
     */
    fun getProgresSpannableStringBuilder(
        actualDays: Int,
        challengeDays: Int
    ): SpannableStringBuilder {
        val value = SpannableStringBuilder("你在yesoul燃脂计划中完成运动")
        val fst = SearchStyleSpan(Typeface.BOLD)
        val oneStar = value.length
        value.append(actualDays.toString())
        val oneEnd = value.length
        value.append("次,")
        val secondStar = value.length
        value.append(challengeDays.toString())
        val twoEnd = value.length
        value.append("分钟")
        val snd = SearchStyleSpan(Typeface.BOLD)
        // INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join it, but not text added at
        // its end.
        value.setSpan(fst, oneStar, oneEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        value.setSpan(snd, secondStar, twoEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return value
    }

    private fun displayDefattingPlanDetailInfo(plan: DefattingPlanResp) {
        // Must be set before setDietAdviceData below, which reads the companion field.
        defattingPlan = plan
        leaveCount = plan.leaveCount

        setDietAdviceData(binding.layoutDietAdviceInclude.tabLayoutDiet.selectedTabPosition)

        // The adapter is passed the detail's planTime before its selectedPosition is read for
        // scrolling; a scroll failure is swallowed.
        defattingPlanDateAdapter.notifyDataSetChanged(plan.reduceFatPlanDto.planTime)
        try {
            binding.layoutDefattingPlanInclude.rvDefattingPlanDate.scrollToPosition(
                defattingPlanDateAdapter.selectedPosition
            )
        } catch (e: Exception) {
        }


        // Max is total training days and progress is achieved days, so 7 of 21 fills one third.
        binding.layoutDefattingPlanInclude.progressBar.max = plan.trainingDays
        binding.layoutDefattingPlanInclude.progressBar.progress = plan.achieveDays

        // Status 0 shows the running plan card; 1 and 2 switch to the completion summary; any
        // other status keeps the current layout and only updates progress and nutrition.
        when (plan.status) {
            0 -> {
                val tvPlanTitle = binding.layoutDefattingPlanInclude.tvPlanTitle
                // Sets a dp_20 top margin on the plan title.
                val topMargin = resources.getDimensionPixelOffset(
                    R.dimen.dp_20
                )
                val layoutParams = tvPlanTitle.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(0, topMargin, 0, 0)
                    tvPlanTitle.layoutParams = layoutParams
                } else if (layoutParams is RelativeLayout.LayoutParams) {
                    layoutParams.setMargins(0, topMargin, 0, 0)
                    tvPlanTitle.layoutParams = layoutParams
                } else if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.setMargins(0, topMargin, 0, 0)
                    tvPlanTitle.layoutParams = layoutParams
                } else {
                    LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                }
                // Shows completed versus total training sessions, for example 7/21.
                binding.layoutDefattingPlanInclude.tvPlanDone.text =
                    "已完成计划${plan.achieveDays}/${plan.trainingDays}次"
                showPlanView(plan.reduceFatPlanDto)

                binding.layoutDefattingPlanInclude.btnDefattingPlanSetting.visibility =
                    View.VISIBLE
                binding.layoutDietAdviceInclude.layoutDietAdvice.visibility = View.VISIBLE
                // Replaced on each display so settings open with the latest plan object.
                binding.layoutDefattingPlanInclude.btnDefattingPlanSetting.setOnClickListener {
                    LorlavexEventUtils.addDefattingPlanClickEvent("管理计划")
                    DefattingPlanSettingActivity.startActivity(mActivity, plan)
                }
            }
            // Hides the plan and diet cards and shows the success layout with calendar, totals and
            // two actions.
            1, 2 -> {
                binding.layoutNoPlan.visibility = View.GONE
                binding.layoutDefattingPlanInclude.layoutDefattingPlan.visibility = View.GONE
                binding.layoutDietAdviceInclude.layoutDietAdvice.visibility = View.GONE
                binding.layoutDefattingSuccess.visibility = View.VISIBLE

                binding.sportCalendarView.setPlanSuccessSummary(plan.reduceFatPlanCalendars)
                // The second number passed is totalMinutes, matching the minutes unit appended by
                // the builder.
                binding.tvPlanDoneResult.setText(
                    getProgresSpannableStringBuilder(
                        plan.achieveDays,
                        plan.totalMinutes
                    )
                )
                binding.btnResetNewPlan.setOnClickListener {
                    LorlavexEventUtils.addDefattingPlanClickEvent("定制新计划")
                    goMakePlan()
                }

                // Exits the plan with an empty reason string, then refetches; on failure the
                // server message is shown.
                binding.layoutDefattingPlanInclude.ivPlanSuccessClose.setOnClickListener {
                    LorlavexEventUtils.addDefattingPlanClickEvent("关闭")
                    ApiManager.getInstance().exitDefattingPlan("",
                        {
                            refreshData()
                        }, { code, msg ->
                            showSingleDialog(msg)
                        }, this@PlanFragment
                    )
                }
            }
        }



        // Values are rounded to the nearest integer: 1234.5 kcal shows 1235, and 87.4 g of protein
        // shows 87g.
        binding.layoutDietAdviceInclude.tvDietDailyCalorie.text = plan.reduceFatPlanDto.dailyCalorie.roundToInt().toString()
        val carbohydrateValue = plan.reduceFatPlanDto.dailyCarbohydrate
        val proteinValue = plan.reduceFatPlanDto.dailyProtein
        val fatValue = plan.reduceFatPlanDto.dailyFat
        binding.layoutDietAdviceInclude.tvDietCarbohydrateWeight.text = "${carbohydrateValue.roundToInt()}g"
        binding.layoutDietAdviceInclude.tvDietProteinWeight.text = "${proteinValue.roundToInt()}g"
        binding.layoutDietAdviceInclude.tvDietFatWeight.text = "${fatValue.roundToInt()}g"
        // The percentages and chart are fixed at 55/25/20, whatever the gram values are.
        binding.layoutDietAdviceInclude.tvDietCarbohydratePercent.text = "55%"
        binding.layoutDietAdviceInclude.tvDietProteinPercent.text = "25%"
        binding.layoutDietAdviceInclude.tvDietFatPercent.text = "20%"
        binding.layoutDietAdviceInclude.chartDietAdvice.setData(55,25,20)
    }


    /**
     * Both callbacks end the refresh animation first; success shows the plan, and failure chooses
     * between the no-plan layout and a cached preview plan.
     */
    fun getDefattingPlanDetail(planTime: Long) {
        ApiManager.getInstance().getDefattingPlanDetail(planTime,
            { it ->
                binding.smartRefreshAllLayout.finishRefresh()
                showPlanViewAndData(it)

            }, { code, msg ->
                binding.smartRefreshAllLayout.finishRefresh()
                // This error code means there is no plan, so only the no-plan layout shows.
                if (code == "activity.activity_not_exist") {
                    binding.layoutNoPlan.visibility = View.VISIBLE
                    binding.layoutDefattingPlanInclude.layoutDefattingPlan.visibility = View.GONE
                    binding.layoutDietAdviceInclude.layoutDietAdvice.visibility = View.GONE
                } else {
                    // Other errors try the cached preview plan; a null cache result falls back to
                    // the no-plan layout.
                    CacheManager.getInstance().getLookPlanData {
                        it?.let {
                            showPlanViewAndData(it)
                            // Preview mode is set after display, and both cards are forced visible
                            // because showPlanViewAndData skips status-3 plans.
                            defattingPlanDateAdapter.setLook(true)
                            binding.layoutDefattingPlanInclude.layoutDefattingPlan.visibility =
                                View.VISIBLE
                            binding.layoutDietAdviceInclude.layoutDietAdvice.visibility = View.VISIBLE
                        } ?: run {
                            binding.layoutNoPlan.visibility = View.VISIBLE
                            binding.layoutDefattingPlanInclude.layoutDefattingPlan.visibility =
                                View.GONE
                            binding.layoutDietAdviceInclude.layoutDietAdvice.visibility = View.GONE
                        }
                    }
                }
            }
            , this@PlanFragment
        )
    }

    /**
     * A modal progress dialog blocks input until the server answers; success only toasts and does
     * not refetch.
     */
    internal fun setDefattingPlanRest() {
        showProgressDialog("调整中")
        ApiManager.getInstance()
            .setDefattingPlanRest({
                dismissProgressDialog()
                toast("已调整为休息日")
            }, { code, msg ->
                dismissProgressDialog()
                toast(msg)
            }
            , this@PlanFragment)
    }

    /**
     * Always clears and notifies, so a null plan, an index outside 0–2, or a null package list
     * leaves the diet list empty.
     */
    fun setDietAdviceData(position: Int) {
        dietAdviceData.clear()

        defattingPlan?.let {
            when (position) {
                0 -> {
                    val breakfastFoodPackages = it.reduceFatPlanDto.breakfastFoodPackages
                    if (breakfastFoodPackages != null) {
                        dietAdviceData.addAll(breakfastFoodPackages)
                    }
                }
                1 -> {
                    val lunchFoodFoodPackages = it.reduceFatPlanDto.lunchFoodFoodPackages
                    if (lunchFoodFoodPackages != null) {
                        dietAdviceData.addAll(lunchFoodFoodPackages)
                    }
                }
                2 -> {
                    val dinnerFoodFoodPackages = it.reduceFatPlanDto.dinnerFoodFoodPackages
                    if (dinnerFoodFoodPackages != null) {
                        dietAdviceData.addAll(dinnerFoodFoodPackages)
                    }
                }
            }
        }

        dietAdviceAdapter.notifyDataSetChanged()
    }

    /**
     * Resets title and success views, then shows one of three day cards by type; any other type
     * leaves the card sub-layouts unchanged.
     */
    private fun showPlanView(
        it: DefattingPlanDetailResp
    ) {
        binding.layoutDefattingPlanInclude.tvPlanTitle.setText("21天减脂计划")
        binding.layoutDefattingPlanInclude.ivPlanSuccessClose.visibility = View.GONE
        binding.layoutDefattingSuccess.visibility = View.GONE
        binding.layoutDefattingPlanInclude.tvPlanDone.visibility = View.VISIBLE
        when (it.type) {
            1 -> showDefattingPlanSuggest(it)
            2 -> showDefattingPlanReset(it)
            3 -> showDefattingPlanLeave(it)
        }
    }

    /**
     * Shows the suggested course card; its click action and state label depend on the detail's
     * status.
     */
    fun showDefattingPlanSuggest(plan: DefattingPlanDetailResp) {
        binding.layoutDefattingPlanInclude.layoutDefattingPlanSuggest.visibility = View.VISIBLE
        binding.layoutDefattingPlanInclude.layoutDefattingPlanReset.visibility = View.GONE
        binding.layoutDefattingPlanInclude.layoutDefattingPlanLeave.visibility = View.GONE
        (binding.layoutDefattingPlanInclude.ivDefattingPlanSuggest).loadImage(plan.coursePic)//课程封面
        binding.layoutDefattingPlanInclude.tvPlanCourseName.text = plan.courseName//课程名称
        //骑行 · 30分钟
        binding.layoutDefattingPlanInclude.tvPlanCourseDetail.text =
            "${plan.categoryStr}·${plan.duration / 60}分钟 "
        // INVISIBLE keeps its space; only status 1 on today makes it visible again.
        binding.layoutDefattingPlanInclude.tvPlanAskLeave.visibility = View.INVISIBLE//请假按钮


        // Heart-rate mode wins when both modes are set; otherwise the power label, or no label.
        if(plan.isHeartTrainMode){
            binding.layoutDefattingPlanInclude.tvHeartRateCourse?.visibility = View.VISIBLE
            binding.layoutDefattingPlanInclude.tvHeartRateCourse.text = "心率指导"
        }else if(plan.isPowerTrainMode){
            binding.layoutDefattingPlanInclude.tvHeartRateCourse?.visibility = View.VISIBLE
            binding.layoutDefattingPlanInclude.tvHeartRateCourse.text = "功率指导"
        }else{
            binding.layoutDefattingPlanInclude.tvHeartRateCourse?.visibility = View.GONE

        }

        //免费标签
        if (plan.isVipCourse){
            binding.layoutDefattingPlanInclude.ivCourseFree.visibility = View.GONE
        }else{
            binding.layoutDefattingPlanInclude.ivCourseFree.visibility = View.VISIBLE
        }


        // Each status replaces the cover's click listener, so a stale action from an earlier day
        // never remains.
        when (plan.status) {
            0 -> {
                //未开始0，进行中1，已完成2）
                binding.layoutDefattingPlanInclude.tvDefattingPlanSuggestState.setText("未开始")
                binding.layoutDefattingPlanInclude.tvDefattingPlanSuggestState.setFillColor(
                    Color.parseColor("#9F9F9F")
                )
                binding.layoutDefattingPlanInclude.ivDefattingPlanSuggest.setOnClickListener {
                    //不是可以开始训练的日期
                    toast("到当天才能开始此训练")
                }
            }
            1 -> {
                binding.layoutDefattingPlanInclude.tvDefattingPlanSuggestState.setText("待完成")
                binding.layoutDefattingPlanInclude.tvDefattingPlanSuggestState.setFillColor(
                    Color.parseColor("#EEC47D")
                )
                binding.layoutDefattingPlanInclude.ivDefattingPlanSuggest.setOnClickListener {
                    //点击进入课程详情
                    LorlavexEventUtils.addDefattingPlanClickEvent("首页-课程封面")
                    CourseDetailActivity.startActivity(mActivity, plan.courseId)
                }

                //判断是否是今天
                if (TimeUtils.isToday(plan.planTime)) {
                    //显示请假按钮
                    binding.layoutDefattingPlanInclude.tvPlanAskLeave.visibility = View.VISIBLE
                    binding.layoutDefattingPlanInclude.tvPlanAskLeave.setOnClickListener {
                        //弹出提示弹框
                        LorlavexEventUtils.addDefattingPlanClickEvent("首页-请假")
                        defattingPlanAskLeaveDialog.show()
                    }
                }
            }
            2 -> {
                binding.layoutDefattingPlanInclude.tvDefattingPlanSuggestState.setText("已完成")
                binding.layoutDefattingPlanInclude.tvDefattingPlanSuggestState.setFillColor(
                    Color.parseColor("#1DC8C1")
                )
                binding.layoutDefattingPlanInclude.ivDefattingPlanSuggest.setOnClickListener {
                    //点击进入课程详情
                    LorlavexEventUtils.addDefattingPlanClickEvent("首页-课程封面")
                    CourseDetailActivity.startActivity(mActivity, plan.courseId)
                }
            }
        }
    }

    /**
     * Shows the rest-day card; the advance button works only when the day is today.
     */
    fun showDefattingPlanReset(todayPlan: DefattingPlanDetailResp) {
        binding.layoutDefattingPlanInclude.layoutDefattingPlanReset.visibility = View.VISIBLE
        binding.layoutDefattingPlanInclude.layoutDefattingPlanSuggest.visibility = View.GONE
        binding.layoutDefattingPlanInclude.layoutDefattingPlanLeave.visibility = View.GONE


        //判断是否是今天
        if (TimeUtils.isToday(todayPlan.planTime)) {
            //显示提前训练按钮
            binding.layoutDefattingPlanInclude.tvAdvance.visibility = View.VISIBLE
            binding.layoutDefattingPlanInclude.tvAdvance.setOnClickListener {
                //弹出提前训练弹框
                LorlavexEventUtils.addDefattingPlanClickEvent("首页-提前训练")
                advanceDialog.show()
            }
        } else {
            // INVISIBLE rather than GONE keeps the card layout stable across days.
            binding.layoutDefattingPlanInclude.tvAdvance.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows only the leave-day card, with no actions attached here.
     */
    fun showDefattingPlanLeave(todayPlan: DefattingPlanDetailResp) {
        binding.layoutDefattingPlanInclude.layoutDefattingPlanLeave.visibility = View.VISIBLE
        binding.layoutDefattingPlanInclude.layoutDefattingPlanReset.visibility = View.GONE
        binding.layoutDefattingPlanInclude.layoutDefattingPlanSuggest.visibility = View.GONE
    }

    internal fun showAskLeaveSheet() {
        // With leave remaining, offers one to five days; picking any value only refetches the
        // selected day.
        if (leaveCount > 0) {
            val list = ArrayList<String>()
            list.add("1天")
            list.add("2天")
            list.add("3天")
            list.add("4天")
            list.add("5天")

            LorlavexBottomSheet.build {
                context { mContext }
                title { "请选择天数" }
                data { list }
                canceledOnTouchOutside { true }
                rightButtonText { "完成" }
                onValueSelectedListener { { selectedIndex ->
                    //刷新
                    refreshData()
                } }
            }.show()
        } else {
            toast("已无请假次数")
        }
    }

    //endregion 驱动减脂计划--end

    private fun refreshDietAdvice(){
        // Tab index plus one gives the meal type sent to the server (breakfast 0 becomes 1); if
        // the date list is empty, the lookup throws and the catch ends the method before any
        // dialog shows.
        try {
            val tabPosition = binding.layoutDietAdviceInclude.tabLayoutDiet.selectedTabPosition
            val mealTime  = defattingPlanDateData[defattingPlanDateAdapter.selectedPosition].planTime
            showProgressDialog("更换中");
            ApiManager.getInstance().changeDefattingPlanFoodPackage(tabPosition + 1,mealTime,{
                dismissProgressDialog()
                toast("已更换")
                // Writes the new packages into the cached plan so a later tab switch through
                // setDietAdviceData shows them too.
                when(tabPosition){
                    0->{
                        defattingPlan?.reduceFatPlanDto?.breakfastFoodPackages = it
                    }
                    1->{
                        defattingPlan?.reduceFatPlanDto?.lunchFoodFoodPackages = it
                    }
                    2->{
                        defattingPlan?.reduceFatPlanDto?.dinnerFoodFoodPackages = it
                    }
                }

                // The visible list is refilled directly, since the tab did not change.
                dietAdviceData.clear();
                dietAdviceData.addAll(it)
                dietAdviceAdapter.notifyDataSetChanged()
            },{ code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            },this)



        }catch (e : Exception){

        }
    }

    /**
     * Clicks are compared against the bound views; any other view does nothing.
     */
    override fun onViewClick(v: View) {
        if(v == binding.btnMakePlan) {
            LorlavexEventUtils.addButtonClickEvent("运动-定制计划")
            goMakePlan()
        }else if (v == binding.layoutDietAdviceInclude.btnDietAdviceRefresh){
            LorlavexEventUtils.addDefattingPlanClickEvent("饮食建议换一换")
            refreshDietAdvice()
        }


    }

    //判断是否开通了vip，若开通了则进入问卷界面，若未开通则弹出开通vip弹框
    private fun goMakePlan() {
        //region vip判断
        CacheManager.getInstance().getUserInfo {
            // VIP users open the questionnaire; others see the open-VIP dialog, whose success path
            // refetches the selected day.
            if (it.isVip_2) {
                DefattingPlanQuestActivity.startActivity(mActivity)
            } else {
                defattingPlanGoOpenVipDialog.show()
            }
        }
        //endregion
    }

}
