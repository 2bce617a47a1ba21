/*
 * Shows one course's detail page and handles what the user can do there: start training, book or
 * cancel a live session, collect, and share. The course id comes from intent extras or a deep-link
 * query. A pull-to-refresh loads the full CourseResp, and displayCourseInfo renders it, choosing
 * button states from live status, VIP status and the clock. The course field holds the loaded
 * response and gates joining, sharing and collecting, while courseResp holds the last rendered one
 * for a 1.5-second ticker. Joining passes Bluetooth checks for smart equipment and a fitness-test
 * gate for bike courses before a server call yields play URLs.
 */
package com.fenlazo.bicycle.ui.course

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenlazo.bicycle.adapter.CourseCommentAdapter
import com.fenlazo.bicycle.adapter.CourseDetailEffectAdapter
import com.fenlazo.bicycle.adapter.CourseThumbsUpAdapter
import com.fenlazo.bicycle.adapter.ThematicCourseCoachAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.CourseDescriptionDialog
import com.fenlazo.bicycle.dialog.CourseShareDialog
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.dialog.SharePlatformSelectDialog
import com.fenlazo.bicycle.dialog.WearingHeadPhoneDialog
import com.fenlazo.bicycle.ui.channel.ChannelDetailActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.utils.ActivityRouterHelper
import com.fenlazo.bicycle.utils.UpdateAPK
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.api.resp.CourseCommentResp
import com.fenlazo.support.api.resp.CourseEffectResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.Base64
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.utils.LorlavexUtils
import com.fenlazo.support.utils.ext.CollectionExt
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseDetailNewBinding

/**
 * Loaded state flows one way: getCourseDetail sets course, isLive and isSmartDevice, then
 * displayCourseInfo sets courseName, courseResp and the adapter lists. Click handlers read those
 * fields at click time rather than capturing them.
 */
class CourseDetailActivity : BaseActivity() {

    private val TAG = "CourseDetailNewActivity"

    companion object {
        /**
         * Passes the object's own id along with the full object, so the page can draw the basic
         * info before the network load finishes.
         */
        fun startActivity(context: Context, course: CourseResp) {
            startActivity(context, course.id, course)
        }

        /**
         * Opens the page with only an id, so nothing is shown until getCourseDetail returns.
         */
        fun startActivity(activity: Activity, courseId: Long) {
            startActivity(activity, courseId, null)
        }

        /**
         * A courseGroupId above 0 marks the launch as part of a series. initViews turns that into
         * isThematicCourse, and joinTraining then stamps it onto the course as groupId.
         */
        fun startActivity(
            context: Context,
            courseId: Long,
            course: CourseResp?,
            courseGroupId: Long = 0
        ) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseGroupId", courseGroupId)
            // The course extra is optional and is read back with getSerializableExtra, so
            // CourseResp must stay serializable for this path to keep working.
            if (course != null) {
                intent.putExtra("course", course)
            }
            context.startActivity(intent)
        }

        /**
         * 从通知栏进入
         */
        fun startActivityFromNotification(context: Context, courseId: Long) {
            // Builds a back stack of the main screen under this page, so pressing back from a
            // notification-opened detail lands on the main screen instead of leaving the app.
            // FLAG_ACTIVITY_NEW_TASK on the first intent is what lets startActivities run from a
            // context that is not an activity.
            val mainActivityIntent = Intent(context, MainNewActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val courseDetailIntent = Intent(context, CourseDetailActivity::class.java)
            courseDetailIntent.putExtra("courseId", courseId)
            context.startActivities(arrayOf(mainActivityIntent, courseDetailIntent))
        }
    }

    /**
     * Copied from result.isLive on every successful detail load; the rendering itself reads
     * course.isLive directly.
     */
    protected var isLive: Boolean = false
    /**
     * Used both by the join check in onViewClick and by checkBluetoothIsEnable. Both request these
     * with request code 1 when any of them is missing.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    //蓝牙未开启
    private val bluetoothNoOpenDialog by lazy {
        // Built lazily once and reused. It is reached from checkBluetoothIsEnable, which returns
        // false right after showing it; confirming asks to turn Bluetooth on, and cancelling does
        // nothing.
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, positive ->
                if (positive) {
                    AppUtils.openBlueTooth(activity, 1)
                }
            }
            .create()
    }
    /**
     * Same prompt as above but used on the join path. Its negative button still starts the join
     * through showWearPhoneDialog, so a user with Bluetooth off can train without connecting
     * equipment.
     */
    private val bluetoothNoOpenDialogForJoinCourse by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.go_directly)
            .setOnClickListener { _, positive ->
                if (positive) {
                    AppUtils.openBlueTooth(activity, 1)
                } else {
                    showWearPhoneDialog()
                }
            }
            .create()
    }

    //请佩戴耳机
    private val wearingHeadPhonesDialog: WearingHeadPhoneDialog by lazy {
        // The callback refers to the lazy property itself. This works because the lambda only runs
        // after the dialog has been created and shown.
        WearingHeadPhoneDialog(this@CourseDetailActivity) {
            wearingHeadPhonesDialog.dismiss()
        }
    }

    //已配对提示
    private val hasPairedBikeNoticeDialog by lazy {
        // rePairBike replaces this fixed message with one naming the saved bike before it is
        // displayed; confirming opens the bike search.
        CommonDialog.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, positive ->
                if (positive) {
                    jumpToSearchBike()
                }
            }
            .create()
    }

    //开通VIP提示
    private val openVipNoticeDialog by lazy {
        // Shown when joinTraining fails with the VIP-authorisation code; the message is
        // overwritten with the server's text right after show.
        CommonDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage("要想继续观看，请前往开通YESOUL会员")
            .setButtonText(R.string.go_open_vip, R.string.cancle)
            .setOnClickListener { _, positive ->
                if (positive) {
                    VipActivity.startActivity(activity)
                }
            }
            .create()
    }


    /**
     * 课程 ID
     */
    @JvmField
    var courseId: Long = 0L
    /**
     * 系列课程组 ID
     */
    var courseGroupId: Long = 0

    /**
     * Set from the rendered course and used as the window title.
     */
    private var courseName = ""

    /**
     * Only getCourseDetail and onNewIntent assign this field. The extra read in initViews is
     * rendered but not stored here, so until the load succeeds, joinCourse, share and
     * changeCollect treat the page as unloaded.
     */
    protected var course: CourseResp? = null

    /**
     * Last course passed to displayCourseInfo, including the one from the intent extra. The ticker
     * reads it to detect a live session that has run past its end time.
     */
    private var courseResp: CourseResp? = null
    /**
     * All three formatters use the device's default locale and time zone.
     */
    private val courseTimeTopFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
    private val courseTimeFormat = SimpleDateFormat("HH:mm")
    private val courseDateFormat = SimpleDateFormat("MM月dd日(E)")

    /**
     * Refilled from course.coursePhaseList on each render and passed both to the target chart and
     * to VideoPlayActivity when joining.
     */
    private val coursePhaseData = ArrayList<CoursePhaseTargetResp>()
    private val commentData = ArrayList<CourseCommentResp>()
    private val commentAdapter by lazy {
        CourseCommentAdapter(activity, commentData)
    }
    private val courseThumbsUpData = ArrayList<String>()

    //当前参与的人啊
    private val courseTrainingData = ArrayList<String>()
    //训练课程详情 css树adapter
    private val courseEffectData = ArrayList<CourseEffectResp>()
    /**
     * courseDescriptionDialog is built over the same courseEffectData list, so clearing and
     * refilling that list in displayCourseInfo feeds both the adapter and the dialog.
     */
    private val courseDetailEffectAdapter by lazy {
        CourseDetailEffectAdapter(activity, courseEffectData)
    }
    private val courseThumbsUpAdapter by lazy {
        CourseThumbsUpAdapter(activity, courseThumbsUpData)
    }

    /**
     * One adapter instance over courseTrainingData serves both rvTrainingCount and
     * rvLiveTrainingCount, so both lists always show the same photos.
     */
    private val courseTrainingAdapter by lazy {
        CourseThumbsUpAdapter(activity, courseTrainingData)
    }

    /**
     * Replaced with course.coachs on every render.
     */
    private val coachData = ArrayList<CoachResp>()
    private val coachAdapter by lazy {
        ThematicCourseCoachAdapter(activity, coachData)
    }

    private val courseDescriptionDialog by lazy {
        CourseDescriptionDialog(activity, courseEffectData)
    }

    // 分享面板
    private val sharePlatformSelectDialog by lazy {
        // MORE is routed to the copied-text word share in shareText; every other platform gets the
        // web-link share built in share(platform).
        SharePlatformSelectDialog(activity, { platform: SHARE_MEDIA ->
            if (platform == SHARE_MEDIA.MORE) {//口令分享
                shareText(platform)
            } else {//正常界面分享
                share(platform)
            }
        }, true)
    }
    /**
     * Dismisses itself before handing the chosen platform and the copied text to copyAndShareWord.
     */
    private val shareWeChatWordDialog: CourseShareDialog by lazy {
        CourseShareDialog(activity) { platform: SHARE_MEDIA, word: String ->
            shareWeChatWordDialog.dismiss()
            copyAndShareWord(platform, word)
        }
    }
    //取消订阅
    private val courseDetailCancelOrderPopupWin by lazy {
        // Reads courseId when the cancel action fires, so it targets whichever course is shown at
        // that moment.
        CourseDetailCancelOrderPopupWin(activity) {
            removeLiveOrder(courseId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail_new
    }

    override fun getPageName(): String {
        return "课程详情"
    }

    /**
     * Starts true and is overwritten by the cached user profile in initViews and on every
     * UserProfileChangedEvent. displayCourseInfo reads it to choose between the join and open-VIP
     * buttons, so a render before the profile answers treats the user as VIP. Changing it does not
     * redraw the page; the next render picks it up.
     */
    private var isVipUser = true;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the collect icon in step when a collection change for this course is broadcast.
        // Events for other ids are ignored, and nothing happens while course is still null.
        registerInBus(RxBus.rxBus.ofType(CourseCollectionEvent::class.java)
            , { event ->
                try {
                    if (courseId == event.courseId) {
                        course?.apply {
                            setIsCollected(event.isCollected)
                            if (collection) {
                                viewBinding.ivCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
                            } else {
                                viewBinding.ivCollect.setImageResource(R.mipmap.ic_main_course_collect_normal)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
            , AndroidSchedulers.mainThread(), this, this)

        // Only refreshes the VIP flag; the buttons it controls change on the next
        // displayCourseInfo.
        registerInBus(RxBus.rxBus.ofType(UserProfileChangedEvent::class.java)
            , {
                CacheManager.getInstance().getUserInfo { result: UserResp ->
                    isVipUser = result.isVip_2
                }
            }
            , AndroidSchedulers.mainThread(), this, this)
    }

    /**
     * Share-library entry point, used here only to check whether the target platform's app is
     * installed.
     */
    private val shareApi by lazy {
        UMShareAPI.get(activity)
    }

    /**
     * Inflated from the activity's inflater and returned by getViewBinding; every view access in
     * this class goes through this single lazy instance.
     */
    private val viewBinding by lazy {
        ActivityCourseDetailNewBinding.inflate(LayoutInflater.from(activity))
    }

    private val updateAPK by lazy {
        UpdateAPK(this)
    }

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {

        // Refreshes isVipUser from the cached profile before anything is rendered.
        CacheManager.getInstance().getUserInfo { result -> this.isVipUser = result.isVip_2 }

        val window = window
        StatusBarUtils.clearShadowMask(window)
        val statusHeight = ScreenUtils.getStatusHeight(activity)
        val actionBarHeight = resources.getDimensionPixelOffset(R.dimen.dp_48)
        val actionBarLayoutParams = viewBinding.layoutActionBar.layoutParams

        // Fades the action bar in as the cover image scrolls away. At scroll 0 the bar is
        // transparent with white icons and a dark status bar. Between 0 and topImageHeight it
        // turns white with alpha scrollY / topImageHeight and black icons. From topImageHeight on,
        // the bar is fully opaque.
        viewBinding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Threshold in pixels, derived from the screen width. Example: a width of 1080 gives
            // 1080 / 1.4336917562724 ≈ 753.3, and times 0.8 ≈ 602.6, so the bar is fully shown
            // after about 603 px of scroll.
            private val topImageHeight = ScreenUtils.getScreenWidth(activity)
                .toDouble() / 1.4336917562724 * 0.8

            private val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            private val blackColor = ContextCompat.getColor(activity, R.color.black)
            private val backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList = ColorStateList.valueOf(blackColor)
            private var isHasShowActionBar = false

            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Past the threshold the bar and its icons go fully opaque. The title colour and
                // the bottom strip keep whatever the last partial step set.
                if (scrollY >= topImageHeight) {
                    viewBinding.btnBack.alpha = 1f
                    viewBinding.ivCollect.alpha = 1f
                    viewBinding.ivShare.alpha = 1f

                    viewBinding.layoutActionBar.setBackgroundColor(
                        ColorUtils.getColorWithAlpha(
                            1f,
                            backgroundColor
                        )
                    )
                    isHasShowActionBar = true
                } else {
                    // Double division, so the fraction is not truncated. Example with a threshold
                    // of 602.6: scrollY 301 gives alpha ≈ 0.4995, so the icons, title and bar
                    // background are all about half visible.
                    val alpha = scrollY / topImageHeight
                    // Exactly 0.0 only when scrollY is 0, that is, when the page sits at the top.
                    // That is the only state with white icons over the cover image.
                    if (alpha == 0.0) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // 将图标设为白色
                            viewBinding.btnBack.imageTintList = backgroundColorStateList

                            viewBinding.ivCollect.imageTintList = backgroundColorStateList
                            viewBinding.ivShare.imageTintList = backgroundColorStateList
                            viewBinding.layoutActionBar.setBackgroundColor(0)
                        }
                        viewBinding.btnBack.alpha = 1f
                        viewBinding.ivCollect.alpha = 1f
                        viewBinding.ivShare.alpha = 1f
                    } else {
                        // Any scroll above zero switches to black icons and a light status bar, so
                        // the icons stay visible against the fading-in white bar. Their alpha
                        // restarts near 0 and climbs with the scroll.
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // 将图标设为黑色
                            viewBinding.btnBack.imageTintList = blackColorStateList
                            viewBinding.ivCollect.imageTintList = blackColorStateList
                            viewBinding.ivShare.imageTintList = blackColorStateList
                        }
                        viewBinding.btnBack.alpha = alpha.toFloat()
                        viewBinding.ivCollect.alpha = alpha.toFloat()
                        viewBinding.ivShare.alpha = alpha.toFloat()
                        viewBinding.layoutViewBottom.alpha = alpha.toFloat()
                    }
                    // Runs in both sub-branches; at alpha 0 the bar stays transparent.
                    viewBinding.layoutActionBar.setBackgroundColor(
                        ColorUtils.getColorWithAlpha(
                            alpha,
                            backgroundColor
                        )
                    )
                    // The title and the bottom strip fade in with the same fraction, so the title
                    // is invisible at the top of the page.
                    viewBinding.tvTitle.setTextColor(ColorUtils.getColorWithAlpha(alpha, blackColor))
                    viewBinding.layoutViewBottom.setBackgroundColor(
                        ColorUtils.getColorWithAlpha(
                            alpha,
                            Color.parseColor("#F7F7FC")
                        )
                    )
                    isHasShowActionBar = false
                }
            }
        })
        // -1 marks "no id extra"; a deep-link launch then supplies the id as a courseId query
        // parameter instead.
        courseId = intent.getLongExtra("courseId", -1)
        courseGroupId = intent.getLongExtra("courseGroupId", 0)
        if (courseId < 0) {
            val uri = intent.data
            if (uri != null) {
                val courseIdStr = uri.getQueryParameter("courseId")
                if (courseIdStr != null) {
                    try {
                        // A non-numeric parameter throws and is ignored, leaving courseId at -1,
                        // which the next check turns into finish().
                        courseId = courseIdStr.toLong()
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                if (courseId < 0) {
                    finish()
                    return
                }
                // A deep-link launch without a logged-in user goes to login and returns before the
                // listeners, adapters and first refresh below are set up.
                if (!UserDataManager.getManager().isLogin()) {
                    LoginActivity.startActivityAndClearTop(activity)
                    return
                }
            }
        }
        // Must follow the id handling above, because displayCourseInfo reads isThematicCourse to
        // hide the start time.
        this.isThematicCourse = courseGroupId > 0

        // Renders the passed object at once so the page is not blank while the detail request
        // runs. A failed cast or render is swallowed, and the network result draws the page
        // instead.
        if (intent.hasExtra("course")) {
            try {
                val course = intent.getSerializableExtra("course") as CourseResp
                // 先显示课程基本信息
                displayCourseInfo(course)
            } catch (e: Exception) {
                // ignore
            }
        }

        // Setting reverseLayout to true makes these horizontal lists lay their items out from the
        // end.
        viewBinding.rvThumbsUp.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
        viewBinding.rvThumbsUp.adapter = courseThumbsUpAdapter

        viewBinding.rvTrainingCount.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
        viewBinding.rvTrainingCount.adapter = courseTrainingAdapter

        viewBinding.rvLiveTrainingCount.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
        viewBinding.rvLiveTrainingCount.adapter = courseTrainingAdapter

        // Nested scrolling is turned off so these lists scroll as part of svContent instead of on
        // their own.
        viewBinding.rvCoach.setNestedScrollingEnabled(false)
        viewBinding.rvCoach.adapter = coachAdapter
        viewBinding.rvCoach.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.divider_course_detail_coach
            )
        )

        //训练课程详情 css树
        viewBinding.rvCourseEffect.addItemDecoration(RecycleViewLinearDivider(activity,
            LinearLayoutManager.VERTICAL,
            resources.getDimensionPixelOffset(com.lihang.R.dimen.dp_15),
            resources.getColor(R.color.white)))
        viewBinding.rvCourseEffect.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvCourseEffect.setNestedScrollingEnabled(false)
        viewBinding.rvCourseEffect.adapter = courseDetailEffectAdapter

        // Every pull, and every autoRefresh call in this class, reloads the detail through
        // getCourseDetail.
        viewBinding.smartRefreshLayout.setOnRefreshListener { getCourseDetail() }

        viewBinding.btnJoin.setOnClickListener(onClickListener)
        viewBinding.btnOpenVip.setOnClickListener(onClickListener)
        viewBinding.btnLiveHasOrder.setOnClickListener(onClickListener)
        viewBinding.btnLiveOrder.setOnClickListener(onClickListener)
        viewBinding.btnShare.setOnClickListener(onClickListener)
        viewBinding.btnCourseDescription.setOnClickListener(onClickListener)
        viewBinding.btnMore.setOnClickListener(onClickListener)
        viewBinding.btnJoinCourseForNotVip.setOnClickListener(onClickListener)

        viewBinding.btnCollect.setOnClickListener(onClickListener)
        // Starts the first detail load; this is the only place initViews fetches course data.
        viewBinding.smartRefreshLayout.autoRefresh()
        // Queued behind the current main-thread work rather than run inside initViews.
        viewBinding.smartRefreshLayout.post {
            updateAPK.checkVersion(false)
        }
    }

    private fun getCourseDetail() {

        // Fetches the full detail for the current courseId. Success stores it in course and sets
        // isLive and isSmartDevice before rendering; failure toasts the message and ends the
        // refresh as failed.
        ApiManager.getInstance()
            .getCourseDetailV4(courseId, { result ->
                // 设置课程信息
                this.course = result
                isLive = result.isLive
                // Any nonzero smartEquipmentId routes the join button through the Bluetooth
                // permission and adapter checks in onViewClick.
                this.isSmartDevice = result.smartEquipmentId != 0
                // The refresh indicator is closed before rendering, so a rendering exception,
                // which is only logged, cannot leave it spinning.
                viewBinding.smartRefreshLayout.finishRefresh(0)
                try {
                    // 设置课程信息
                    displayCourseInfo(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { code, msg ->
                toast(msg)
                viewBinding.smartRefreshLayout.finishRefresh(false)
            }, activity)
    }

    /**
     * Clears the OTA flag in the shared cache whenever this page is in front. It also restarts the
     * avatar ticker that onPause stopped, using the last training snapshot; before the first
     * getCourseUsers answer that snapshot is null, and the ticker then only watches for a live
     * session ending.
     */
    override fun onResume() {
        super.onResume()
        CacheManager.getInstance().setInOTA(false)
        startTimer(trainSharesResp)
    }

    /**
     * Handles a relaunch into the existing instance. A passed course is shown and stored at once,
     * then a valid id from the extras or the deep link replaces the current one and triggers a
     * reload.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("course")) {
                try {
                    val course = intent.getSerializableExtra("course") as CourseResp
                    this.course = course
                    // 先显示课程基本信息
                    displayCourseInfo(course)
                } catch (e: Exception) {
                    // ignore
                }
            }
            // Parsed into a local first, so an intent without a usable id leaves the page's
            // current courseId, group and series flag untouched.
            var courseId = intent.getLongExtra("courseId", -1)
            if (courseId < 0) {
                val uri = intent.data
                if (uri != null) {
                    val courseIdStr = uri.getQueryParameter("courseId")
                    if (courseIdStr != null) {
                        try {
                            courseId = courseIdStr.toLong()
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }
            if (courseId >= 0) {
                this.courseId = courseId
                viewBinding.smartRefreshLayout.autoRefresh()
                // The group id and the series flag are only updated together with a valid id,
                // which keeps the three values consistent.
                this.courseGroupId = intent.getLongExtra("courseGroupId", 0)
                this.isThematicCourse = courseGroupId > 0
            }
        }
    }

    // 当前课程正在训练的用户
    private var trainSharesResp: TrainingCalorieRanksResp? = null

    /**
     * 是否是系列课程
     */
    private var isThematicCourse = false

    /**
     * 显示课程信息
     */
    private fun displayCourseInfo(course: CourseResp) {
        // Can run twice per load: once with the intent object and again with the network result.
        // Most visibilities are reset below, so a later render overwrites an earlier one.
        this.courseName = course.courseName
        this.courseResp = course
        title = courseName
        // 设置阶段训练目标
        coursePhaseData.clear()
        coursePhaseData.addAll(course.coursePhaseList)

        // 训练课程详情页显示 课程名称
        viewBinding.tvCourseName.text = courseName
        // 设置阶段训练目标
        if (course.mode in 0..11) {
            // Only modes 0 through 11 draw the phase-target chart, and only when the course has
            // phases; any other mode hides the section.
            if (coursePhaseData.isNotEmpty()) {
                viewBinding.layoutCourseTarget.visibility = View.VISIBLE
                viewBinding.courseTargetView.setData(
                    coursePhaseData,
                    course.duration,
                    course.mode
                )
            } else {
                viewBinding.layoutCourseTarget.visibility = View.GONE
            }
        } else {
            viewBinding.layoutCourseTarget.visibility = View.GONE
        }

        // Shown only for courses that name a channel; the click opens the channel by the
        // course.channelId captured from this render.
        if (course.channelName.isNotEmpty()) {
            viewBinding.btnChannelFrom.visibility = View.VISIBLE
            viewBinding.tvChannelFrom.text = "来自频道：${course.channelName}"
            viewBinding.btnChannelFrom.setOnClickListener {
                ChannelDetailActivity.startActivity(activity, course.channelId)
            }
        } else {
            viewBinding.btnChannelFrom.visibility = View.GONE
        }
        coachData.clear()
        coachData.addAll(course.coachs)
        coachAdapter.notifyDataSetChanged()

        courseThumbsUpData.reverse()

        courseTrainingAdapter.notifyDataSetChanged()

        //训练课程详情 css树页面
        courseEffectData.clear()
        courseEffectData.addAll(course.courseEffects)
        courseDetailEffectAdapter.notifyDataSetChangedAndGetMaxValue()

        courseThumbsUpAdapter.notifyDataSetChanged()

        // These start hidden on every render, and only the branches below turn the relevant one
        // back on.
        viewBinding.btnMore.visibility = View.GONE
        viewBinding.btnOpenVip.visibility = View.GONE
        viewBinding.btnLiveFinish.visibility = View.GONE
        viewBinding.btnJoinCourseForNotVip.visibility = View.GONE
        viewBinding.ivCourseCover.loadImage(course.courseTopPic)
        // Non-VIP courses show the free tag.
        if (course.isVipCourse) {
            viewBinding.tvCourseFree.visibility = View.GONE
        } else {
            viewBinding.tvCourseFree.visibility = View.VISIBLE
        }
        // Heart-rate guidance wins when a course reports both modes, because it is checked first.
        if (course.isHeartTrainMode) {
            viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
            viewBinding.tvHeartRateCourse.text = "心率指导"
        } else if (course.isPowerTrainMode) {
            viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
            viewBinding.tvHeartRateCourse.text = "功率指导"
        } else {
            viewBinding.tvHeartRateCourse?.visibility = View.GONE
        }

        // Live courses show the schedule, booking count and booking buttons. Recorded courses show
        // trainee avatars, collection and a start button.
        if (course.isLive) {
            // 直播相关
            viewBinding.tvCourseTimeTop.visibility = View.GONE
            // Uses the thumbs-up photo list as the booked users' avatars and keeps at most 3 of
            // them. The label uses usrOrders, so it does not depend on how many photos arrive.
            if (course.usrOrders > 0) {
                courseTrainingData.clear()
                courseTrainingData.addAll(course.thumbsUpNumPhotos)
                viewBinding.layoutLiveOrder.visibility = View.VISIBLE
                viewBinding.tvLiveOrder.text = "${course.usrOrders}人已预约"

                if (courseTrainingData.size > 3) {
                    val items = courseTrainingData.take(3)
                    courseTrainingData.clear()
                    courseTrainingData.addAll(items)
                    courseTrainingAdapter.notifyDataSetChanged()

                }
            }
            viewBinding.llTraining.visibility = View.GONE
            val coursePic = if (course.coursePic.isEmpty()) {
                course.introPic
            } else {
                course.coursePic
            }

            viewBinding.layoutThumbsUp.visibility = View.GONE
            viewBinding.layoutCourseTime.visibility = View.VISIBLE
            val beginTime = course.beginTime
            val endTime = course.endTime
            // Today's sessions show the localized "today" string plus the weekday in parentheses;
            // other days use courseDateFormat.
            viewBinding.tvCourseTime.text = courseTimeFormat.format(beginTime)
            if (TimeUtils.isToday(beginTime)) {
                viewBinding.tvCourseDate.text = getString(R.string.today) + SimpleDateFormat("(E)").format(beginTime)
            } else {
                viewBinding.tvCourseDate.text = courseDateFormat.format(course.beginTime)
            }
            // All live-state decisions below compare this single reading of the clock, so one
            // render sees one consistent moment.
            val now = LorlavexSystem.currentTimeMillis()

            viewBinding.btnLiveOrder.visibility = View.GONE
            viewBinding.btnLiveHasOrder.visibility = View.GONE
            viewBinding.btnJoin.visibility = View.GONE
            viewBinding.btnCollect.visibility = View.GONE
            viewBinding.ivCourseLiving.visibility = View.GONE
            viewBinding.tvCountDown.visibility = View.GONE
            viewBinding.tvCountDownUnit.visibility = View.GONE
            // For VIP users the state follows the clock: ended, running, starting within
            // COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW, or further away with a book/cancel toggle.
            if (isVipUser) {
                // Past endTime only the finished button is shown. The ticker can also show it
                // later for a page that was rendered while the session was live.
                if (now >= endTime) {
                    viewBinding.btnLiveFinish.visibility = View.VISIBLE
                } else if (now < endTime && now >= beginTime) {
                    // Running: the join button gets the shared click handler back, since the
                    // countdown branch may have replaced it on an earlier render. The "直播进行中" text
                    // is also the marker the ticker matches.
                    viewBinding.btnJoin.visibility = View.VISIBLE
                    viewBinding.ivCourseLiving.visibility = View.VISIBLE
                    viewBinding.tvJoin.visibility = View.VISIBLE
                    viewBinding.tvJoin.text = "直播进行中"
                    viewBinding.layoutCourseTime.visibility = View.GONE
                    viewBinding.btnJoin.setOnClickListener(onClickListener)
                } else if (beginTime - now < AppConstants.COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW) {
                    viewBinding.btnJoin.visibility = View.VISIBLE
                    viewBinding.tvJoin.visibility = View.GONE
                    viewBinding.tvCountDown.visibility = View.VISIBLE
                    viewBinding.tvCountDown.setTargetTime(beginTime)
                    viewBinding.tvCountDown.setOnCountDownFinishListener {
                        viewBinding.smartRefreshLayout.autoRefresh(2000)
                    }
                    viewBinding.tvCountDownUnit.visibility = View.VISIBLE
                    // This replaces the shared listener, so the button keeps toasting until a
                    // later render in the running or recorded branch sets onClickListener again.
                    viewBinding.btnJoin.setOnClickListener {
                        toast("直播还未开始")
                    }
                } else {
                    // Further out, the user can only book or cancel; the server's isRemind flag
                    // picks which button appears.
                    if (course.isRemind) {
                        viewBinding.btnLiveHasOrder.visibility = View.VISIBLE
                    } else {
                        viewBinding.btnLiveOrder.visibility = View.VISIBLE
                    }
                }
            } else {
                if (course.isRemind && (now < endTime) && (now < beginTime)) {
                    if (beginTime - now < AppConstants.COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW) {
                    }
                }
                // Non-VIP users see the schedule and an open-VIP button instead of any join or
                // booking button.
                viewBinding.layoutCourseTime.visibility = View.VISIBLE
                viewBinding.btnJoin.visibility = View.GONE
                viewBinding.btnOpenVip.visibility = View.VISIBLE
            }
        } else {
            // Series courses and courseKindType 5 hide the top start time; other recorded courses
            // keep it visible.
            if (isThematicCourse || course.courseKindType == 5) {
                // 隐藏时间信息
                viewBinding.tvCourseTimeTop.visibility = View.GONE
            }

            viewBinding.llOldThumpUp.visibility = View.GONE
            viewBinding.llTraining.visibility = View.VISIBLE

            viewBinding.layoutLiveOrder.visibility = View.GONE

            // 获取正在训练的用户
            ApiManager.getInstance().getCourseUsers(courseId, { trainingResp ->
                val training = if (trainingResp.count > 0) "${trainingResp.count}人正在运动," else ""
                // Example: count 4 and videoVisited 120 give "4人正在运动,120人已打卡". A count of 0 drops
                // the first part, giving "120人已打卡".
                viewBinding.tvClockInCount.text = "$training${course.videoVisited}人已打卡"
                courseTrainingData.clear()
                trainingResp.items.size
                // Keeps the first three photos, because adding is allowed while the list holds 0,
                // 1 or 2 items. Example: 7 users yield the photos of users 1 to 3.
                trainingResp.items.forEachIndexed { _, resp ->
                    if (courseTrainingData.size <= 2) {
                        courseTrainingData.add(resp.photo)
                    }
                }
                courseTrainingAdapter.notifyDataSetChanged()
                // Saves the full user list for onResume and hands it to the ticker, which then
                // rotates which three photos are shown.
                trainSharesResp = TrainingCalorieRanksResp(trainingResp.items, count = trainingResp.count)
                startTimer(trainSharesResp)
            }, { _, _ ->
            }, activity)

            // Free courses are joinable by anyone, while VIP courses need isVipUser. Otherwise a
            // separate not-VIP join button is shown; its click still calls joinCourse and leaves
            // the VIP decision to the server.
            if (isVipUser || !course.isVipCourse) {
                viewBinding.btnJoin.visibility = View.VISIBLE
                viewBinding.ivCourseLiving.visibility = View.GONE
                viewBinding.tvCountDown.visibility = View.GONE
                viewBinding.tvCountDownUnit.visibility = View.GONE
                //是否转码完成
                if (course.isCompleteTranscoding) {
                    // Only a transcoded course is playable; otherwise the button is greyed out and
                    // only toasts.
                    viewBinding.tvJoin.text = "立即开始"
                    viewBinding.btnJoin.setOnClickListener(onClickListener)
                    viewBinding.tvJoin.setTextColor(Color.parseColor("#ffffffff"))
                    viewBinding.btnJoin.setBackgroundResource(R.drawable.btn_color_accent_corner_4dp)
                } else {
                    viewBinding.tvJoin.text = "直播已结束"
                    viewBinding.tvJoin.setTextColor(Color.parseColor("#1E1E1F"))
                    viewBinding.btnJoin.setBackgroundResource(R.drawable.btn_color_unaccent_corner_4dp)
                    viewBinding.btnJoin.setOnClickListener {
                        toast("直播已结束")
                    }
                }
            } else {
                viewBinding.btnJoinCourseForNotVip.visibility = View.VISIBLE
                viewBinding.btnJoin.visibility = View.GONE
            }


            // Recorded courses show participation and collection instead of a schedule.
            viewBinding.tvWatchCount.text = "${course.videoVisited}人已参与"
            viewBinding.layoutThumbsUp.visibility = View.VISIBLE
            viewBinding.layoutCourseTime.visibility = View.GONE
            viewBinding.btnCollect.visibility = View.VISIBLE
            if (course.collection) {
                viewBinding.ivCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
            } else {
                viewBinding.ivCollect.setImageResource(R.mipmap.ic_main_course_collect_normal)
            }
        }

        courseThumbsUpData.isEmpty()
        //消耗热量
        if (course.calorie > 0) {
            // Values of zero or below show "--"; toInt() truncates toward zero.
            viewBinding.tvCourseCalorie.text = course.calorie.toInt().toString()
        } else {
            viewBinding.tvCourseCalorie.text = "--"
        }
        // Without intro text a placeholder is shown, and this render attaches no click handler to
        // the intro area.
        if (TextUtils.isEmpty(course.introText)) {
            viewBinding.tvCourseIntro.text = "小编太忙啦，来不及写～"
            viewBinding.btnCourseIntroMore.visibility = View.GONE
        } else {
            viewBinding.tvCourseIntro.text = course.introText
            viewBinding.btnCourseIntroMore.visibility = View.VISIBLE
            viewBinding.layoutCourseIntro.setOnClickListener(onClickListener)
        }
        viewBinding.ivCoach.loadImage(
            course.coachImg,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )

        viewBinding.tvThumbsUpNum.text = course.thumbsUpNum.toString()

        // Picks the target label from the training mode. Power and unknown modes read power, and
        // the heart-rate modes for bike, run, rowing and elliptical read heart rate. The rpm,
        // stroke-rate and speed modes also hide tvUnit.
        when (course.mode) {
            AppConstants.COURSE_TRAIN_MODE_POWER, AppConstants
                .COURSE_TRAIN_MODE_ELLIPTICAL_POWER -> {
                viewBinding.tvCourseTargetTrainMode.setText(R.string.course_power)
            }
            AppConstants.COURSE_TRAIN_MODE_HEART, AppConstants
                .COURSE_TRAIN_MODE_RUN_HEART, AppConstants
                .COURSE_TRAIN_MODE_ROWING_MACHING_HEART, AppConstants
                .COURSE_TRAIN_MODE_ELLIPTICAL_HEART -> {
                viewBinding.tvCourseTargetTrainMode.setText(R.string.course_heart_rate)
            }
            AppConstants.COURSE_TRAIN_MODE_RPM, AppConstants
                .COURSE_TRAIN_MODE_ELLIPTICAL_RPM -> {
                viewBinding.tvCourseTargetTrainMode.setText(R.string.rpmrpm)
                viewBinding.tvUnit.visibility = View.GONE
            }
            AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM -> {
                viewBinding.tvCourseTargetTrainMode.setText(R.string.spm)
                viewBinding.tvUnit.visibility = View.GONE
            }
            AppConstants.COURSE_TRAIN_MODE_RUN_SPEED -> {
                viewBinding.tvCourseTargetTrainMode.setText(R.string.speed)
                viewBinding.tvUnit.visibility = View.GONE
            }
            else -> {
                viewBinding.tvCourseTargetTrainMode.setText(R.string.course_power)
            }
        }

        viewBinding.tvCoachName.text = course.coachName
        viewBinding.tvCourseLevelCode.text = course.levelCode
        viewBinding.tvCourseTimeTop.text = courseTimeTopFormat.format(course.beginTime)
        // Whole minutes between start and end, truncated. Example: 2,759,999 ms is 45.99 minutes
        // and shows as 45.
        viewBinding.tvCourseDuration.text =
            ((course.endTime - course.beginTime) / 1000 / 60).toString()

        viewBinding.tvCoachIntroduction.text = course.coachIntroduction
        //训练设备，无设备则显示 无
        val instrument = if (CollectionExt.isNotNullAndEmpty(course.noSmartEquipments) && course.smartEquipment.isNotEmpty()) {
            // Joins the smart equipment and the other equipment with 、. Example: smartEquipment
            // "A" with noSmartEquipments ["B", "C"] yields "A、" + "B、 C", because only the comma
            // of joinToString's ", " separator is replaced.
            course.smartEquipment + "、"
        } else {
            course.smartEquipment
        } + if (CollectionExt.isNotNullAndEmpty(course.noSmartEquipments)) {
            course.noSmartEquipments.joinToString().replace(",", "、")
        } else {
            ""
        }


        // "无" is shown only when both the smart equipment name and the other-equipment list are
        // empty.
        viewBinding.tvCourseInstrument.setText(if ((instrument.isEmpty() && course.noSmartEquipments.isNullOrEmpty())) "无" else instrument)
    }


    /**
     * Closes the refresh indicator whenever a progress dialog opens, so the two loading UIs never
     * show together.
     */
    override fun showProgressDialog(msg: String, cancelable: Boolean) {
        viewBinding.smartRefreshLayout.finishRefresh()
        super.showProgressDialog(msg, cancelable)
    }

    private var timeDisposable: Disposable? = null
    /**
     * Starts a 1.5-second ticker on the main thread. The snapshot passed in is captured, so later
     * changes to trainSharesResp only take effect through another startTimer call.
     */
    private fun startTimer(trainingResp: TrainingCalorieRanksResp?) {
        // Disposing first keeps a single ticker alive, even though onResume and each
        // getCourseUsers answer both call this.
        timeDisposable?.dispose()
        timeDisposable = Observable.interval(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Exceptions are caught inside the tick, so one failing tick does not end the
                // interval subscription.
                try {
                    val course = courseResp
                    // Flips a page rendered while live to the finished state once the clock passes
                    // endTime, without a reload. The tvJoin text is the only sign of the running
                    // state used here.
                    if ((course != null) && (viewBinding.tvJoin.text == "直播进行中") && (LorlavexSystem.currentTimeMillis() > course.endTime)) {
                        viewBinding.btnLiveFinish.visibility = View.VISIBLE
                    }
                    // Rotation only happens with more than three users, so there are candidates
                    // beyond the three shown.
                    if ((trainingResp != null) && (trainingResp.items.size > 3)) {
                        // Drops one of the first three avatars at random and appends a random
                        // photo not currently shown. Example: users A to E showing [A, B, C];
                        // removing index 1 leaves [A, C], the candidates B, D and E are shuffled,
                        // and appending D gives [A, C, D]. The removed photo can come straight
                        // back.
                        courseTrainingData.removeAt((0..2).random())
                        val items = trainingResp.items.filter { resp ->
                            !courseTrainingData.contains(resp.photo)
                        }.shuffled()
                        val photo = items[0].photo
                        courseTrainingData.add(photo)
                        courseTrainingAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
    }

    /**
     * Called from onPause and onDestroy, so the ticker stops touching views while the page is
     * hidden or gone.
     */
    private fun stopTimer() {
        timeDisposable?.dispose()
        timeDisposable = null
    }

    /**
     * 加入训练
     */
    private fun joinCourse() {
        // A tap before the detail has loaded starts a refresh, or waits for the one already
        // running, instead of joining; the user taps again once it finishes.
        val course = course
        if (course == null) {
            if (!viewBinding.smartRefreshLayout.isLoading) {
                viewBinding.smartRefreshLayout.autoRefresh()
            }
            return
        }
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }

        // The progress dialog stays up until the callbacks below or the error paths dismiss it.
        // Opening it also ends any refresh animation through the override above.
        showProgressDialog("正在加载中...")
        // Bike courses first check the user's sport data. When the first value of the response is
        // true, the user is offered the bike test flow instead of training.
        if (course.isBikeCourse) {
            ApiManager.getInstance().getSportDetail({ resp ->
                if (resp.first) {
                    dismissProgressDialog()
                    NewCommonDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { _, positive ->
                            if (positive) {
                                // 选项页 单车测试流程
                                ActivityRouterHelper.startTargetOrBikeTestReadyActivity(activity, false)
                            }
                        }
                        .create()
                        .show()
                } else {
                    joinTraining(course)
                }
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this)
        } else {
            joinTraining(course)
        }
    }

    private fun joinTraining(courseFinal: CourseResp) {
        // Asks the server to start training with the current course and group ids. Success carries
        // the play info that is handed to VideoPlayActivity together with the course and its phase
        // targets.
        ApiManager.getInstance().joinTraining(courseId, courseGroupId, {

            dismissProgressDialog()
            /**
             * APP 进入VideoPlay 中 url的校验
             */
            if (it.defaultPlayUrl().isBlank()) {
                // A blank default play URL blocks the jump, because the player would have nothing
                // to load.
                showSingleDialog("暂无播放地址")
            } else {
                // Series launches stamp the group id onto the course object before it goes to the
                // player.
                if (isThematicCourse) {
                    courseFinal.groupId = courseGroupId
                }
                VideoPlayActivity.startActivity(activity, courseFinal, coursePhaseData, it)
            }
        }, { code, msg ->
            dismissProgressDialog()
            // Matches the server error code exactly; any other failure shows the message in a
            // single-button dialog.
            if (TextUtils.equals(code, "training.vip_course_no_auth")) {
                openVipNoticeDialog.show()
                openVipNoticeDialog.setMessage(msg) // 请开通VIP
            } else {
                showSingleDialog(msg)
            }

        }, activity)
    }

    /**
     * Returns true only when all three permissions are granted and the default adapter is enabled.
     * Without the permissions it starts the request and returns false; with Bluetooth off it shows
     * the enable prompt and returns false.
     */
    private fun checkBluetoothIsEnable(): Boolean {
        if (EasyPermissions.hasPermissions(this, *bluetoothPermissions)) {
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            return if (defaultAdapter != null && defaultAdapter.isEnabled) {
                true
            } else {
                bluetoothNoOpenDialog.show()
                false
            }
        }

        EasyPermissions.requestPermissions(
            this,
            getString(R.string.permissions_request_bluetooth),
            1,
            *bluetoothPermissions
        )
        return false
    }


    /**
     * Only proceeds once Bluetooth is usable. A saved pairing triggers a confirm dialog naming the
     * bike; otherwise the search page opens directly.
     */
    private fun rePairBike() {
        // 先检测手机蓝牙是否打开
        val isBlueToothEnable = checkBluetoothIsEnable()
        if (isBlueToothEnable) {
            if (UserDataManager.getManager().isHasPairedBike()) {
                val msg =
                    "已保存配对：${UserDataManager.getManager().getPairBikeName()} \n激活便可连接，是否重新配对"
                hasPairedBikeNoticeDialog.show()
                hasPairedBikeNoticeDialog.setMessage(msg)
            } else {
                jumpToSearchBike()
            }
        }
    }

    /**
     * Failures to start the search page are swallowed, leaving the user on this page.
     */
    private fun jumpToSearchBike() {
        try {
            SearchBikeNewActivity.startActivity(activity)
        } catch (e: Exception) {
            // ignore
        }
    }


    /******************************************************* 分享 start  ************************************************************************/
    private fun shareText(platform: SHARE_MEDIA) {
        // Closes the platform panel first, so it is gone whether or not the course has loaded.
        sharePlatformSelectDialog.dismiss()
        if (course == null) {
            toast("请先获取课程详情")
            return
        }
        // Builds the share word from the course name in 《》, then the course id's decimal digits as
        // UTF-8 passed through the project's Base64 utility, then a fixed suffix.
        val data = "《${course!!.courseName}》${Base64.encode(course!!.id.toString()
            .toByteArray(
                Charsets.UTF_8
            ))}，复制打开yesoul"
        // 复制到剪贴板
        LorlavexUtils.copyToClipboard(context, data)
        // Records the word as the last one shared, in addition to putting it on the clipboard.
        UserDataManager.getManager().setWordShareLast(data)
        // Only MORE reaches here from the platform panel, so it ends with the copied toast; other
        // platforms would open the word dialog.
        when (platform) {
            SHARE_MEDIA.MORE -> {
                toast("口令已复制，快去分享吧～")
            }
            else -> {
                shareWeChatWordDialog.show(data, platform)
            }
        }
    }

    /**
     * 分享口令
     */
    private fun copyAndShareWord(platform: SHARE_MEDIA, copyedTxt: String) {
        // Only WeChat and its Moments send the word as text through the share SDK. Every other
        // platform relies on the clipboard copy that shareText already made.
        if ((platform == SHARE_MEDIA.WEIXIN) || (platform == SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (shareApi.isInstall(activity, platform)) {
                UserDataManager.getManager().setWordShareLast(copyedTxt)
                // The listener's callbacks are empty, so neither success nor failure changes this
                // page.
                ShareAction(this)
                    .withText(if (TextUtils.isEmpty(copyedTxt)) "" else copyedTxt)
                    .setPlatform(platform)
                    .setCallback(object : UMShareListener {
                        override fun onStart(media: SHARE_MEDIA?) {
                        }

                        override fun onResult(media: SHARE_MEDIA?) {
                        }

                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                        }

                        override fun onCancel(media: SHARE_MEDIA?) {
                        }
                    })
                    .share()
            } else {
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    toast("未安装微信")
                } else if (platform == SHARE_MEDIA.SINA) {
                    toast("未安装微博")
                }
            }
        } else {
            toast("口令已复制，快去分享吧～")
        }
    }

    private fun share(platform: SHARE_MEDIA) {
        // Checks the app install first, so a missing app toasts even when the course has not
        // loaded yet.
        if (shareApi.isInstall(activity, platform)) {
            if (course == null) {
                toast("请先获取课程详情")
                return
            }
            // The coach image becomes the link's thumbnail, and the link URL is built from the
            // current courseId.
            val image = UMImage(this, course!!.coachImg)
            val web = UMWeb(UserDataManager.getManager().getCourseSharePageUrl(courseId))
            web.title = "邀你参加${course?.coachName}教练的单车课程"//标题
            // The description pairs the course name with its start time as formatted by TimeUtils.
            web.description = "${course?.courseName}，${TimeUtils.formatMillisecondsToDate(course!!.beginTime)} "
            web.setThumb(image)
            // The panel is closed only once a share is actually going out.
            sharePlatformSelectDialog.dismiss()
            ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onStart(media: SHARE_MEDIA?) {
                    }

                    override fun onResult(media: SHARE_MEDIA?) {
                    }

                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    }

                    override fun onCancel(media: SHARE_MEDIA?) {
                    }
                })
                .share()
        } else {
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                toast("未安装微信")
            } else if (platform == SHARE_MEDIA.SINA) {
                toast("未安装微博")
            }
        }
    }

    /**
     * Entry point for the share button; the panel only opens after the detail has loaded.
     */
    private fun share() {
        if (course == null) {
            toast("请先获取课程详情")
            return
        }
        sharePlatformSelectDialog.show()
    }

    /******************************************************* 分享 end  ************************************************************************/

    /**
     * 收藏/取消收藏
     */
    private fun changeCollect() {
        // The network is checked before the loaded state, so offline taps toast even before the
        // detail arrives.
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        val course = course ?: return

        // Chooses remove or add from the stored collection flag; this method does not itself
        // change the flag or the icon.
        if (course.collection) {
            ApiManager.getInstance().removeCourseCollection(courseId, {
                dismissProgressDialog()
                toast(R.string.cancel_collection)
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, activity)
        } else {
            ApiManager.getInstance().addCourseCollection(courseId, {
                dismissProgressDialog()
                toast(R.string.collected)
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, activity)
        }
    }

    /**
     * 预约课程
     */
    private fun addLiveOrder(courseId: Long) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }

        // On success it swaps to the booked button. When system notifications are off and the user
        // has not opted out of the prompt, it asks the user to enable them. The category id falls
        // back to -1 while course is null.
        ApiManager.getInstance().addCourseRemind(courseId, {
            viewBinding.btnLiveHasOrder.visibility = View.VISIBLE
            viewBinding.btnLiveOrder.visibility = View.GONE
            dismissProgressDialog()
            toastView(R.layout.toast_course_add_remind_success)
            // 通知未开启时提示开启
            if (!NotificationManagerCompat.from(this@CourseDetailActivity).areNotificationsEnabled()
                && !UserDataManager.getManager().isSkipLocalMessageOpen()
            ) {
                AlertOpenMessage2PopupWin(this@CourseDetailActivity, 1, {}, {}).show()
            }
        }, { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, this, course?.categoryId ?: -1)
    }

    /**
     * 取消预约课程
     */
    private fun removeLiveOrder(courseId: Long) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }

        // On success it swaps back to the book button; like addLiveOrder, it sends -1 as the
        // category while course is null.
        ApiManager.getInstance().removeCourseRemind(courseId, {
            viewBinding.btnLiveHasOrder.visibility = View.GONE
            viewBinding.btnLiveOrder.visibility = View.VISIBLE
            dismissProgressDialog()
            toast("已取消预约")
        }, { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, this, course?.categoryId ?: -1)
    }

    /**
     * 是否智能设备
     */
    private var isSmartDevice = false


    /**
     * Goes straight to joinCourse; this is the last step of every join path in onViewClick and of
     * the Bluetooth prompt's direct-join button.
     */
    fun showWearPhoneDialog() {
        joinCourse()
    }

    /**
     * Dispatches the shared click handler by view identity.
     */
    override fun onViewClick(v: View) {
        when {
            v === viewBinding.btnJoin -> {
                // Courses without smart equipment join without any Bluetooth checks.
                if (!isSmartDevice) {
                    showWearPhoneDialog()
                } else {
                    // Smart-equipment courses need all three permissions and an enabled adapter. A
                    // missing permission only starts the request, so the user has to tap join
                    // again after granting it.
                    if (EasyPermissions.hasPermissions(activity, *bluetoothPermissions)) {
                        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                        if (defaultAdapter != null && defaultAdapter.isEnabled) {
                            showWearPhoneDialog()
                        } else {
                            // With Bluetooth off, the user can enable it or join directly without
                            // it.
                            bluetoothNoOpenDialogForJoinCourse.show()
                        }
                    } else {
                        EasyPermissions.requestPermissions(
                            this,
                            getString(R.string.permissions_request_bluetooth),
                            1,
                            *bluetoothPermissions
                        )
                    }
                }
            }
            v === viewBinding.btnJoinCourseForNotVip -> {
                joinCourse()
            }
            // Both booking buttons pass the current courseId, read at click time.
            v === viewBinding.btnLiveOrder -> {
                addLiveOrder(courseId)
            }
            v === viewBinding.btnLiveHasOrder -> {
                removeLiveOrder(courseId)
            }
            v === viewBinding.btnShare -> {
                share()
            }
            v === viewBinding.btnOpenVip -> {
                VipActivity.startActivity(activity)
            }
            v === viewBinding.btnMore -> {
                // The more button's popup offers cancelling the booking through removeLiveOrder.
                courseDetailCancelOrderPopupWin.show(viewBinding.btnMore)
            }
            v === viewBinding.btnCourseDescription -> {
                courseDescriptionDialog.show()
            }
            v === viewBinding.layoutCourseIntro -> {
                // Opens the extra-info page only after the detail has loaded, passing the loaded
                // course.
                if (course != null) {
                    CourseDetailMoreInfoActivity.startActivity(activity, course!!, 3)
                }
            }
            v === viewBinding.btnCollect -> {
                changeCollect()
            }
        }
    }

    /**
     * Stops the ticker while the page is not in front; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * stopTimer disposes only when a ticker exists and then clears the reference, so calling it
     * again after onPause does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

}
