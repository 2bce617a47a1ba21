/*
 * Shows one coach's profile page, with three tabs: coach info, live courses for the next seven
 * days, and a paged list of past courses, all inside a scroll view whose action bar fades in as
 * the top image scrolls away. onRefresh starts the three network loads. Their callbacks refill the
 * shared lists that the adapters hold, then notify those adapters. Adapter clicks lead to reminder
 * booking, collecting, or joining a course, which checks the time window, VIP status, Bluetooth
 * and sport values before VideoPlayActivity opens. The two Disposable fields stop a second request
 * of the same kind while one is still running.
 */
package com.fenlazo.bicycle.ui.coach

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.adapter.CoachCourseListAdapter
import com.fenlazo.bicycle.adapter.CoachDetailAchievementAdapter
import com.fenlazo.bicycle.adapter.CoachDetailExpertiseAdapter
import com.fenlazo.bicycle.adapter.CourseScheduleListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.dialog.UserLoginPopupWin
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.bicycle.utils.PlatformSkipUtils
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.bicycle.widget.CourseListRootView
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.base.BaseGlobal
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.constant.ARouterConst
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CourseLiveRemindEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexSystem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCoachDetailBinding

@Route(path = "/coach/detail")
class CoachDetailActivity : BaseActivity() {

    companion object {
        /**
         * Only a coachStatus of exactly 1 opens the page. Any other value shows a toast instead,
         * using the activity's own toast when it is a SupportBaseActivity and ToastUtils
         * otherwise.
         */
        fun startActivity(activity: Activity, id: Long, coachStatus: Int) {
            if (coachStatus == 1) {
                ARouter.getInstance()
                    .build("/coach/detail")
                    .withLong("id", id)
                    .navigation(activity)
            } else {
                if (activity is SupportBaseActivity) {
                    activity.toast("小编太忙了，还没准备好～")
                } else {
                    ToastUtils.show(activity, "小编太忙了，还没准备好～")
                }
            }
        }
    }

    /**
     * Filled from the "id" extra by ARouter injection in initViews, and 0 until then. It is the
     * coach id sent with the detail, live-list and past-course requests.
     */
    @Autowired
    @JvmField
    var id = 0L

    /**
     * Holds the last coach response that loaded successfully. It is null until getCoachDetail
     * succeeds.
     */
    private var coach: CoachResp? = null
    /**
     * Page index for the past-course list. onRefresh resets it to 1, load-more adds one before
     * fetching, and a failed load-more takes one away again.
     */
    private var currentPage = 1
    /**
     * Date-only formatter for the live-list range. getLiveCourseData sets its zone to GMT+8 before
     * each use, so the dates sent are calendar days in that zone, whatever the device zone is.
     */
    private var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * onLivingBtnClick checks these permissions before joining a course that has a smart equipment
     * id, and requests them if they are missing.
     */
    private val bluetoothPermissions =
        arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    /**
     * Inflated lazily on first access. getViewBinding hands this same instance to the base class,
     * so every view lookup in this class goes through one binding.
     */
    private val binding by lazy {
        ActivityCoachDetailBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * Passed to the live-list request as its mapper. It drops each course that is both a bike
     * course and flagged isShowPlatformSkip and keeps the rest in order. Example: [bike+skip,
     * non-bike+skip, bike] keeps only the last two.
     */
    private val liveCourseFilterMapper: (ArrayList<CourseResp>) -> ArrayList<CourseResp> = { t ->
        val list = ArrayList<CourseResp>()
        t.forEach { courseResp ->
            if (courseResp.isBikeCourse && courseResp.isShowPlatformSkip) {
                return@forEach
            }
            list.add(courseResp)
        }
        list
    }

    /************************* 专业领域 *************************/
    private val expertiseData = ArrayList<String>()
    /**
     * The adapter is built over expertiseData itself. displayInfo clears and refills that same
     * list and then notifies, so the field must keep pointing at one list object.
     */
    private val expertiseAdapter: CoachDetailExpertiseAdapter by lazy {
        CoachDetailExpertiseAdapter(
            activity,
            expertiseData
        )
    }

    /************************* 专业领域 *************************/

    /************************* 专业成就 *************************/
    private val achievementData = ArrayList<String>()
    /**
     * Shares achievementData in the same way. displayInfo refills the list in place and then
     * notifies this adapter.
     */
    private val achievementAdapter: CoachDetailAchievementAdapter by lazy {
        CoachDetailAchievementAdapter(
            activity,
            achievementData
        )
    }

    /************************* 专业成就 *************************/

    private val bannerImagePathData = java.util.ArrayList<String>()
    /**
     * Built over bannerImagePathData. displayInfo refills that list and also passes it to the
     * banner through setDatas.
     */
    private val bannerAdapter by lazy {
        BannerImageAdapter(bannerImagePathData)
    }

    /************************* 相关课程 *************************/
    private val courseData = ArrayList<CourseResp>()
    /**
     * The callback receives the clicked course and a click type and dispatches on the type.
     * Reminder and collection clicks need a logged-in user; a logged-out user gets the login
     * popup, whose visitor-login callback repeats the same action.
     */
    private val courseAdapter: CoachCourseListAdapter by lazy {
        CoachCourseListAdapter(activity, courseData, courseAdapterCallback@{ course,
                                                                            type ->
            when (type) {
                // The list button takes the same path as the live tab's button, through
                // onLivingBtnClick.
                CoachCourseListAdapter.COURSE_ADAPTER_BTN_CLICK -> {
                    onLivingBtnClick(course)
                    return@courseAdapterCallback
                }
                // Toggles the reminder based on the course's current isRemind flag: a set reminder
                // is removed, and an unset one is added.
                CourseListRootView.CLICK_TYPE_LIVE_HIT, CourseListRootView.CLICK_TYPE_ADD_ORDER -> {
                    if (UserDataManager.getManager().isLogin) {
                        if (course.isRemind) {
                            removeLiveOrder(course)
                        } else {
                            addLiveOrder(course)
                        }
                    } else {
                        UserLoginPopupWin(
                            activity,
                            UserLoginPopupWin.LOGIN_STATUS_LOGIN_WX_AND_VISITOR,
                            visitorLoginBack = {
                                if (course.isRemind) {
                                    removeLiveOrder(course)
                                } else {
                                    addLiveOrder(course)
                                }
                            }, null, null
                        ).show()
                    }
                }
                // Whether the course is added to or removed from the collection depends on
                // isCollected, which addOrRomveCollection reads.
                CourseListRootView.CLICK_TYPE_COLLECT -> {
                    if (UserDataManager.getManager().isLogin) {
                        addOrRomveCollection(course)
                    } else {
                        UserLoginPopupWin(
                            activity,
                            UserLoginPopupWin.LOGIN_STATUS_LOGIN_WX_AND_VISITOR,
                            visitorLoginBack = {
                                addOrRomveCollection(course)
                            }, null, null
                        ).show()
                    }
                }
                else -> {
                    // Any other click opens the course detail. courseF starts as the listed course
                    // and is replaced by a copy only when a course count has to be attached.
                    var courseF = course
                    if (UserDataManager.getManager()
                            .isVip && courseF.isLive && course.isVipCourse
                    ) {
                        val currentTime = LorlavexSystem.currentTimeMillis()
                        // The window runs from one hour before beginTime through endTime
                        // inclusive. Example: with beginTime at 10:00, a click at 09:30 falls
                        // inside it and one at 08:59 does not.
                        if ((currentTime < courseF.beginTime && currentTime >= courseF.beginTime - 60 * 60 * 1000L) || (currentTime <= courseF.endTime && currentTime >= courseF.beginTime)) {
                            // Inside the window, a non-bike course flagged for platform skip opens
                            // the external app through PlatformSkipUtils, and no detail page
                            // opens.
                            if (!course.isBikeCourse && course.isShowPlatformSkip) {
                                PlatformSkipUtils.openAppByCourse(
                                    BaseGlobal.getGlobalSlaveContext(),
                                    course
                                )
                                return@courseAdapterCallback
                            }
                            if (currentTime < courseF.beginTime) {
                                val oneMinTime = courseF.beginTime + 60 * 1000L
                                if (currentTime >= oneMinTime) {
                                    val courseCount = (currentTime - oneMinTime) / 1000
                                    courseF = course.copy()
                                    courseF.courseCount = courseCount.toInt()
                                    CourseDetailActivity.startActivity(activity, courseF)
                                    return@courseAdapterCallback
                                }
                            } else {
                                // Once the course has started, courseCount is the number of whole
                                // seconds since beginTime. Example: 90 500 ms after the start
                                // gives 90. The copy carries that count, so the listed item is
                                // left unchanged.
                                val courseCount =
                                    (currentTime - courseF.beginTime) / 1000
                                courseF = course.copy()
                                courseF.courseCount = courseCount.toInt()
                                CourseDetailActivity.startActivity(activity, courseF)
                                return@courseAdapterCallback
                            }
                        }
                    }
                    // Every case that did not return above opens the detail page with courseF.
                    CourseDetailActivity.startActivity(activity, courseF)
                }
            }
        })
    }

    /************************* 相关课程 *************************/

    /************************* 直播预告 *************************/
    private val liveData = ArrayList<CourseResp>()
    /**
     * The first callback handles the live button through onLivingBtnClick. The second toggles the
     * reminder, with the same login gate as the past-course list. The third asks the page to
     * refresh everything through onRefresh.
     */
    private val liveAdapter: CourseScheduleListAdapter by lazy {
        CourseScheduleListAdapter(activity, liveData,
            { _, course ->
                    onLivingBtnClick(course)
            },
            { _, it, _ ->
                        if (UserDataManager.getManager().isLogin) {
                            if (it.isRemind) {
                                removeLiveOrder(it)
                            } else {
                                addLiveOrder(it)
                            }
                        } else {
                            UserLoginPopupWin(
                                activity,
                                UserLoginPopupWin.LOGIN_STATUS_LOGIN_WX_AND_VISITOR,
                                visitorLoginBack = {
                                    if (it.isRemind) {
                                        removeLiveOrder(it)
                                    } else {
                                        addLiveOrder(it)
                                    }
                                }, null, null
                            ).show()
                        }
            }, { onRefresh() }, true, true
        )
    }
    /**
     * While this request is still running, getCourseData returns at once, so a second load-more or
     * refresh of the list is dropped rather than queued.
     */
    private var courseListDisposable: Disposable? = null
    /**
     * Guards getCoachDetail in the same way, so overlapping refreshes never send two detail
     * requests at once.
     */
    private var coachDetailDisposable: Disposable? = null
    /************************* 直播预告 *************************/

    override fun initViews() {
        // Must run before anything reads id, including the page-view name on the next line and the
        // first onRefresh.
        ARouter.getInstance().inject(this)
        setUmengPageViewName("教练详情_$id")
        val window = window
        StatusBarUtils.clearShadowMask(window)
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
        // Fades the action bar in while the top image scrolls out of view
        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Scroll distance at which the bar becomes fully opaque: screen width divided by
            // 345/203, times 0.7. Example: 1080 px wide gives 1080 / 1.6995 × 0.7, about 445 px.
            private val topImageHeight = ScreenUtils
                .getScreenWidth(activity).toDouble() /
                    (345.0 / 203) * 0.7
            private var isHasShowActionBar = false
            private val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            private val titleTextColor = ContextCompat.getColor(activity, R.color.action_bar_title_text_color)
            private val blackColorStateList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Fraction of the threshold scrolled so far. Example: scrollY 222 against a 445 px
                // threshold gives about 0.5.
                val alpha = scrollY.toDouble() / topImageHeight
                // Past the threshold, the bar gets its drawable background, a dark title and full
                // alpha.
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    binding.tvTitle.setTextColor(Color.parseColor("#1E1E1F"))
                    isHasShowActionBar = true
                    binding.layoutActionBar.alpha = 1f
                    binding.btnBack.alpha = 1f
                    binding.tvTitle.alpha = 1f
                } else if (alpha == 0.0) {
                    if (isHasShowActionBar) {
                        binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                        binding.tvTitle.setTextColor(Color.TRANSPARENT)
                        binding.btnBack.alpha = 1f
                        isHasShowActionBar = false
                    }
                    binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvTitle.setTextColor(Color.TRANSPARENT)
                    isHasShowActionBar = false
                } else {
                    isHasShowActionBar = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.btnBack.imageTintList = blackColorStateList
                    }
                    binding.btnBack.alpha = alpha.toFloat()
                    val newBgColor =
                        ColorUtils.getColorWithAlpha(alpha, backgroundColor)
                    val newTextColor =
                        ColorUtils.getColorWithAlpha(alpha, titleTextColor)
                    binding.layoutActionBar.setBackgroundColor(newBgColor)
                    binding.tvTitle.setTextColor(newTextColor)
                }
            }
        })
        // Sets the empty-state image height for both adapters, and the empty message for the live
        // adapter.
        liveAdapter.emptyImageViewHeight = resources.getDimensionPixelOffset(R.dimen.dp_100)
        liveAdapter.emptyMsg = "直播准备中"
        courseAdapter.emptyImageViewHeight = resources.getDimensionPixelOffset(R.dimen.dp_100)
        // Tab order matters: index 0 shows the info layout, index 1 the live adapter, and any
        // other index the past-course adapter, all in the same rvContent.
        binding.tabLayout.setTitles(arrayOf("教练信息", "直播预告", "往期课"))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        // Only the past-course tab turns on load-more, because getCourseData is
                        // the only request that pages.
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                        binding.layoutCoachInfo.visibility = View.VISIBLE
                        binding.rvContent.visibility = View.GONE
                    }
                    1 -> {
                        binding.rvContent.visibility = View.VISIBLE
                        binding.layoutCoachInfo.visibility = View.GONE
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                        // The tabs swap the adapter on the one RecyclerView rather than using
                        // separate lists.
                        binding.rvContent.adapter = liveAdapter
                    }
                    else -> {
                        binding.rvContent.visibility = View.VISIBLE
                        binding.layoutCoachInfo.visibility = View.GONE
                        binding.smartRefreshLayout.setEnableLoadMore(true)
                        binding.rvContent.adapter = courseAdapter
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        initBanner()
        courseAdapter.updateEmptyMsg("暂无往期课")
        // With nested scrolling off, the list moves with svContent, whose scroll listener drives
        // the action bar fade.
        binding.rvContent.isNestedScrollingEnabled = false
        // The live adapter is attached first, so the live list is ready when the user opens that
        // tab.
        binding.rvContent.adapter = liveAdapter

        binding.rvCoachAchievement.layoutManager = LinearLayoutManager(activity)
        binding.rvCoachAchievement.adapter = achievementAdapter

        // The flex layout wraps expertise items across lines, while achievements stack in a single
        // column.
        binding.rvCoachExpertise.layoutManager = FlexboxLayoutManager(activity)
        binding.rvCoachExpertise.adapter = expertiseAdapter

        binding.smartRefreshLayout.setOnRefreshListener { onRefresh() }
        // The page is raised before fetching. On a failed fetch, getCourseData lowers it again, so
        // the next attempt asks for the same page.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getCourseData()
        }
        // First load of all three data sets.
        onRefresh()
        // Reminder events from elsewhere update liveData on the main thread. If the course id is
        // already listed, its isRemind flag is changed in place. If it is not listed, the whole
        // live list is fetched again.
        RxBus.rxBus.ofType(CourseLiveRemindEvent::class.java)
            .registerInBus(
                {
                    // Any exception while handling the event is caught and ignored, so one bad
                    // event does not stop the handler.
                    try {
                        val courseResp =
                            liveData.filter { courseResp -> courseResp.id == it.courseId }
                        if (courseResp.isEmpty()) {
                            getLiveCourseData()
                        } else {
                            courseResp.forEach { course ->
                                course.isRemind = it.isRemind
                            }
                            liveAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                    }
                },
                AndroidSchedulers.mainThread(),
                this,
                this@CoachDetailActivity
            )
    }

    /**
     * Resetting the page to 1 makes the next successful getCourseData clear courseData before
     * adding items. If a course or detail request is still running, that part of the refresh is
     * skipped by its guard.
     */
    private fun onRefresh() {
        currentPage = 1
        getCourseData()
        getLiveCourseData()
        getCoachDetail()
    }

    private fun getCoachDetail() {
        // Returns while an earlier detail request is still undisposed.
        if (coachDetailDisposable != null && coachDetailDisposable?.isDisposed == false) {
            return
        }
        coachDetailDisposable = ApiManager.getInstance().getCoachDetail(id,
            {
                coach = it
                // On success the pull-to-refresh finishes normally and the page is filled. On
                // failure it finishes marked as failed and the message is shown.
                binding.smartRefreshLayout.finishRefresh()
                displayInfo(it)
            },
            { code, msg ->
                binding.smartRefreshLayout.finishRefresh(false)
                toast(msg)
            }, activity
        )
    }

    private fun getLiveCourseData() {
        // The zone is set before each format, so both dates below are GMT+8 calendar days.
        dateTimeFormat.timeZone = TimeZone.getTimeZone("GMT+8:00")
        val time = LorlavexSystem.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val timeZone = calendar.timeZone
        // The range runs from today through six days later, seven calendar days inclusive.
        // Example: day D gives beginTime D and endTime D+6.
        val beginTime = dateTimeFormat.format(time)
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        val endTime = dateTimeFormat.format(calendar.timeInMillis)
        ApiManager.getInstance().getCourseLiveListV4ByCoach(
            id.toString(),
            beginTime, endTime,
            {
                // The list is replaced, not appended. On failure the callback does nothing, so the
                // previous list stays on screen.
                liveData.clear()
                liveData.addAll(it)
                liveAdapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
            },
            { code, msg ->
            }, activity, liveCourseFilterMapper
        )
    }

    private fun getCourseData() {
        // Returns while an earlier past-course request is still undisposed, so rapid load-more
        // calls cannot fetch pages twice.
        if (courseListDisposable != null && courseListDisposable?.isDisposed == false) {
            return
        }
        courseListDisposable = ApiManager.getInstance().getCourseListV4ByCoach(
            id.toString(),
            currentPage,
            pageSize,
            {
                // Page 1 replaces the list. Later pages append and end the load-more: fewer items
                // than pageSize marks that no more data is left. Example: with pageSize 10, a page
                // of 7 ends paging.
                if (currentPage <= 1) {
                    courseData.clear()

                } else {
                    if (it.size < pageSize) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                }
                courseData.addAll(it)
                courseAdapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
            },
            { code, msg ->
                if (currentPage > 1) {
                    currentPage--
                    binding.smartRefreshLayout.finishLoadMore(false)
                    toast(msg)
                }
            }, activity
        )
    }

    /**
     * Decides what the live button does from the current time, whether the course is a VIP course,
     * and whether the user is a VIP.
     */
    private fun onLivingBtnClick(course: CourseResp) {
        val time = LorlavexSystem.currentTimeMillis()
        // Outside [beginTime, endTime), a time past the end shows a toast. An earlier time marks
        // the course as live and opens its detail page. A time exactly equal to endTime also opens
        // the detail page.
        if (time < course.beginTime || time >= course.endTime) {
            if (time > course.endTime) {
                toast("直播已结束")
            } else {
                course.isLive = true
                CourseDetailActivity.startActivity(activity, course)
            }
            return
        }
        // Joining is allowed for any non-VIP course, or for a VIP course when the user is a VIP.
        // Otherwise a dialog offers the VIP page.
        if ((UserDataManager.getManager().isVip && course.isVipCourse) || !course.isVipCourse) {
            // A non-zero smart equipment id needs the Bluetooth and location permissions and an
            // enabled adapter. If the adapter is missing or off, the dialog's confirm button opens
            // Bluetooth, and the other button joins the course anyway.
            if (course.smartEquipmentId != 0) {
                if (EasyPermissions.hasPermissions(activity, *bluetoothPermissions)) {
                    val bluetoothAdapter = BluetoothAdapter
                        .getDefaultAdapter()
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {

                        CommonDialog.Builder(activity)
                            .setTitle(R.string.blue_no_open_title)
                            .setMessage(R.string.blue_no_open_msg)
                            .setButtonText(
                                R.string.confirm,
                                R.string.go_directly
                            )
                            .setOnClickListener { _, isButtonOk ->
                                if (isButtonOk) {
                                    AppUtils.openBlueTooth(activity, 1)
                                } else {
                                    joinCourse(course)
                                }
                            }
                            .show()
                        return
                    }
                    joinCourse(course)
                } else {
                    // Requests the missing permissions with request code 1. The course is not
                    // joined in this call.
                    EasyPermissions.requestPermissions(
                        this@CoachDetailActivity,
                        getString(R.string.permissions_request_bluetooth),
                        1,
                        *bluetoothPermissions
                    )
                }
            } else {
                joinCourse(course)
            }
        } else {
            CommonDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("开通会员观看直播")
                .setButtonText("开通会员", "下次再说")
                .setOnClickListener { _, isButtonOk ->
                    if (isButtonOk) {
                        VipActivity.startActivity(activity)
                    }
                }
                .show()
        }
    }

    /**
     * Ends any pull-to-refresh animation first, so the progress dialog is not shown on top of a
     * spinning header.
     */
    override fun showProgressDialog(msg: String, cancelable: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        super.showProgressDialog(msg, cancelable)
    }

    /**
     * Stops at once with a toast when offline. For bike courses, the sport detail call runs first:
     * a true first value means sport values still need to be filled in, so a dialog leads to the
     * sport test instead of training.
     */
    private fun joinCourse(course: CourseResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        showProgressDialog("正在加载中...")
        if (course.isBikeCourse) {
            ApiManager.getInstance().also {
                it.getSportDetail({ sertvalue ->
                    if (sertvalue.first) {
                        dismissProgressDialog()
                        NewCommonDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                            .setSingleButtonText("开始测试")
                            .setOnClickListener { dialog, isOk ->
                                dialog.dismiss()
                                if (isOk) {
                                    ARouter.getInstance().build(ARouterConst.URL_SPORT_VALUE_START).navigation(activity)
                                }
                            }
                            .create().show()
                    } else {
                        joinTraining(course)
                    }
                }, { _, msg ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                }, this)
            }
        } else {
            joinTraining(course)
        }
    }

    /**
     * Loads the course detail together with its training join. A blank default play URL shows a
     * dialog; otherwise the video player opens with the course, its phase list and the join
     * result.
     */
    private fun joinTraining(courseF: CourseResp) {
        val id = courseF.id
        showProgressDialog("正在加载中...")
        ApiManager.getInstance().getCourseDetailAndJoinTrain(id, { course, result ->
            dismissProgressDialog()
            if (result.defaultPlayUrl().isBlank()) {
                showSingleDialog("暂无播放地址")
            } else {
                VideoPlayActivity.startActivity(
                    activity,
                    course,
                    course.coursePhaseList,
                    result
                )
            }
        }, { _, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, this)
    }

    /**
     * Stops with a toast when offline. The notification check is a local function, so it runs only
     * after the reminder is added successfully.
     */
    private fun addLiveOrder(course: CourseResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        ApiManager.getInstance().also {
            fun checkNotificationsEnabledAndShowDialog() {
                // When system notifications are off and the user has not chosen to skip the local
                // message prompt, a popup offers to open the notification settings.
                if (!NotificationManagerCompat.from(this@CoachDetailActivity).areNotificationsEnabled()) {
                    if (!UserDataManager.getManager().isSkipLocalMessageOpen) {
                        AlertOpenMessage2PopupWin(this@CoachDetailActivity, 1, {
                            AppUtils.openNotificationPermissionSetting(activity)
                        }, {}).show()
                    }
                }
            }
            it.addCourseRemind(course.id, {
                dismissProgressDialog()
                toastView(R.layout.toast_course_add_remind_success)
                checkNotificationsEnabledAndShowDialog()

            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this, course.categoryId)
        }
    }

    /**
     * Stops with a toast when offline. On success it shows a toast; on failure the server message
     * appears in a dialog.
     */
    private fun removeLiveOrder(course: CourseResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }

        ApiManager.getInstance().also {
            it.removeCourseRemind(course.id, {
                dismissProgressDialog()
                toast("已取消预约")
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this, course.categoryId)
        }
    }

    /**
     * The direction depends on isCollected. The flag changes only after the server confirms, and
     * then the past-course adapter is redrawn so the icon matches.
     */
    private fun addOrRomveCollection(course: CourseResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        try {
            if (course.isCollected) {
                ApiManager.getInstance().also {
                    it.removeCourseCollection(course.id, {
                        dismissProgressDialog()
                        course.isCollected = false
                        courseAdapter.notifyDataSetChanged()
                        toast(R.string.cancel_collection)
                    }, { code, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    }, this)
                }
            } else {
                ApiManager.getInstance().also {
                    it.addCourseCollection(course.id, {
                        dismissProgressDialog()
                        course.isCollected = true
                        toast(R.string.collected)
                        courseAdapter.notifyDataSetChanged()
                    }, { code, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    }, this)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getPageName() = "教练详情"

    override fun getLayoutId() = R.layout.activity_coach_detail

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Connects the banner view with the adapter built over bannerImagePathData.
     */
    private fun initBanner() {
        BannerUtils.setAdapter(binding.banner, bannerAdapter, this)
    }

    /**
     * Fills the info tab from the coach response. Each shared list is cleared and refilled in
     * place before its adapter or view is told, so the adapters keep the same list objects.
     */
    private fun displayInfo(result: CoachResp) {
        setTitle(result.name)
        bannerImagePathData.clear()
        bannerImagePathData.addAll(result.getDetailTopPicList())
        binding.banner.setDatas(bannerImagePathData)
        expertiseData.clear()
        expertiseData.addAll(result.expertise)
        expertiseAdapter.notifyDataSetChanged()

        achievementData.clear()
        result.achievement.forEach {
            try {
                // Each achievement string is split on the full-width comma, so ["A，B", "C"]
                // becomes three items.
                achievementData.addAll(it.split("，"))
            } catch (e: Exception) {
            }
        }
        // An empty achievement list hides the whole section instead of showing an empty list.
        if (achievementData.isEmpty()) {
            binding.layoutCoachAchievement?.visibility = View.GONE
        } else {
            binding.layoutCoachAchievement?.visibility = View.VISIBLE
        }
        achievementAdapter.notifyDataSetChanged()

        binding.tvCoachName.text = result.name
        binding.ivCoach.loadImage(result.pic
            , R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
        // The motto is shown wrapped in curly quotation marks.
        binding.tvCoachMotto.text = "“${result.sign}”"
        binding.tvCoachIntroduction.text = result.intro
    }

    override fun onViewClick(v: View) {

    }
}
