/*
 * Shows the detail screen for one course, which is loaded by id. A pull-to-refresh layout drives
 * getCourseDetail, and each call stores the returned CourseResp in course. That call then sets the
 * live or on-demand join state and passes the data to displayCourseInfo to fill the views. Join,
 * pair, share and collect actions start from onViewClick and read the stored course and courseId.
 * Until a course has arrived, from the launch intent or from a fetch, they stop early. A
 * CourseCollectionEvent on RxBus for the same courseId triggers a fresh load, and onResume redraws
 * the paired-bike label from UserDataManager.
 */
package com.fenlazo.bicycle.ui.course

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenlazo.bicycle.adapter.CourseCommentAdapter
import com.fenlazo.bicycle.adapter.CourseThumbsUpAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CourseDescriptionDialog
import com.fenlazo.bicycle.dialog.SharePlatformSelectDialog
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseCommentResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseDetailBinding

/**
 * Activity for one course's details. It keeps courseId and the last loaded CourseResp, and every
 * action on the screen reads them.
 */
@SuppressLint("LogNotTimber")
class CourseDetailBackActivity : BaseActivity() {
    private val TAG = "CourseDetailActivity"
    /**
     * 蓝牙相关权限
     */
    private val bluetoothPermissions =
        arrayOf(
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    /**
     * Launch helpers. Each builds an Intent for CourseDetailActivity carrying a "courseId" long
     * and, where available, a "course" object that the screen can show before its first fetch.
     */
    companion object {

        // Passes both the id and the full object, so the detail views can be filled from the
        // intent straight away.
        fun startActivity(activity: Activity, course: CourseResp) {
            startActivity(activity, course.id, course)
        }

        // Sends no course object, so the screen stays empty until the first fetch returns.
        fun startActivity(activity: Activity, courseId: Long) {
            startActivity(activity, courseId, null)
        }

        // Starts two activities at once, MainNewActivity and then the course detail. Back from the
        // detail therefore lands on the main screen. FLAG_ACTIVITY_NEW_TASK is needed because the
        // context may not be an Activity.
        fun startActivityFromNotification(context: Context, courseId: Long){
            var intent = Intent(context, MainNewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            var intent2 = Intent(context, CourseDetailActivity::class.java)
            intent2.putExtra("courseId", courseId)
            var intents = arrayOf(intent, intent2)
            context.startActivities(intents)
        }

        // The "course" extra is added only when non-null, and the receiver checks hasExtra before
        // reading it back with getSerializableExtra.
        fun startActivity(activity: Activity, courseId: Long, course: CourseResp?) {
            val intent = Intent(activity, CourseDetailActivity::class.java)
            intent.putExtra("courseId", courseId)
            if (course != null) {
                intent.putExtra("course", course)
            }
            activity.startActivity(intent)
        }
    }


    /**
     * Set from the intent in initViews and onNewIntent, where it becomes -1 if the "courseId"
     * extra is missing. Every API call on this screen uses this id.
     */
    private var courseId: Long = 0

    /**
     * Stays null until an intent extra or a fetch provides it. joinCourse, both share methods and
     * changeCollect do nothing useful while it is null.
     */
    private var course: CourseResp? = null

    /**
     * Copied from each fetched course. It selects the live-status branch in getCourseDetail.
     */
    private var isLive = false

    /**
     * The subscription reacts only to events whose courseId matches this screen. autoRefresh
     * returns false when it does not start a refresh, and then getCourseDetail is called directly
     * so the data is still reloaded. Any exception in the handler is swallowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.rxBus.ofType(CourseCollectionEvent::class.java)
            .registerInBus({
                try {
                    if (courseId == it.courseId) {
                        if (!viewBinding.smartRefreshLayout.autoRefresh()) {
                            getCourseDetail()
                        }
                    }
                } catch (ignored: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)
    }


    /**
     * 蓝牙未连接
     */
    private val bluetoothNoOpenDialog by lazy {
        // Shown by checkBluetoothIsEnable. The positive button asks to switch Bluetooth on with
        // request code 1, and the negative button only closes the dialog.
        CommonDialog.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { dialog: DialogInterface, isPositive: Boolean ->
                if (isPositive) {
                    AppUtils.openBlueTooth(getActivity(), 1)
                }
            }.create()
    }

    /**
     * 蓝牙未连接,加入课程前提醒
     */
    private val bluetoothNoOpenDialogForJoinCourse by lazy {
        // Shown when joining with Bluetooth off. Unlike bluetoothNoOpenDialog, its negative button
        // ("go directly") still calls joinCourse, so a user can join without a bike connection.
        CommonDialog.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.go_directly)
            .setOnClickListener { dialog: DialogInterface, isPositive: Boolean ->
                if (isPositive) {
                    AppUtils.openBlueTooth(getActivity(), 1)
                } else {
                    joinCourse()
                }
            }.create()
    }

    /**
     * 已有配对车辆信息,选择是否改变配对记录
     */
    private val hasPairedBikeNoticeDialog by lazy {
        // The fixed message here is replaced by rePairBike with one naming the saved bike.
        // Confirming opens the bike search.
        CommonDialog.Builder(getActivity())
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { dialog: DialogInterface, isPositive: Boolean ->
                if (isPositive) {
                    jumpToSearchBike()
                }
            }.create()
    }

    /**
     * 提醒开通vip
     */
    private val openVipNoticeDialog by lazy {
        // joinCourse replaces the fixed message with the server's message for the VIP-denied error
        // code.
        CommonDialog.Builder(getActivity())
            .setTitle("温馨提示")
            .setMessage("要想继续观看，请前往开通YESOUL会员")
            .setButtonText(R.string.go_open_vip, R.string.cancle)
            .setOnClickListener { dialog: DialogInterface, isPositive: Boolean ->
                if (isPositive) {
                    VipActivity.startActivity(getActivity())
                }
            }.create()
    }

    /**
     * 课程直播时间
     */
    private val courseTimeFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm")
    /**
     * 课程阶段
     */
    private val coursePhaseData = ArrayList<CoursePhaseTargetResp>()

    /**
     * 评论
     */
    private val commentData = ArrayList<CourseCommentResp>()

    /**
     * Holds a reference to commentData rather than a copy, so changes to that list appear only
     * after the adapter is notified.
     */
    private val commentAdapter: CourseCommentAdapter by lazy {
        CourseCommentAdapter(getActivity(), commentData)
    }

    /**
     * 赞
     */
    private val courseThumbsUpData = ArrayList<String>()

    /**
     * Backed by courseThumbsUpData. displayCourseInfo refills that list and calls
     * notifyDataSetChanged on this adapter.
     */
    private val courseThumbsUpAdapter: CourseThumbsUpAdapter by lazy {
        CourseThumbsUpAdapter(getActivity(), courseThumbsUpData)
    }

    /**
     * 课程描述Dialog
     */
    private val courseDescriptionDialog by lazy {
        CourseDescriptionDialog(getActivity())
    }

    /**
     * 分享选择dialog
     */
    private val sharePlatformSelectDialog: SharePlatformSelectDialog by lazy {
        // Choosing a platform in the dialog calls the public share(platform) overload, not the
        // private share() that opens the dialog.
        SharePlatformSelectDialog(getActivity(),  { share_media -> share(share_media) })
    }

    /**
     * Used in share(platform) to check whether the chosen platform's app is installed before
     * sharing.
     */
    private val shareApi: UMShareAPI by lazy {
        UMShareAPI.get(getActivity())
    }

    /**
     * Returns the lazy binding, so the first call inflates the layout.
     */
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * Inflated on first access and reused for the whole life of the activity.
     */
    val viewBinding: ActivityCourseDetailBinding by lazy {
        ActivityCourseDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    override fun initViews() {

        // -1 marks a missing id, and the fetch started below still uses it.
        courseId = intent.getLongExtra("courseId",-1)
        // Shows a course passed in the intent before the network fetch. A failed cast or read is
        // ignored, and the screen then waits for the fetch.
        if (intent.hasExtra("course")) {
            try {
                val course = intent.getSerializableExtra("course") as CourseResp
                this.course = course
                displayCourseInfo(course)
            } catch (ignored: Exception) {
            }
        }

        // These views all share one click listener, and onViewClick picks the action by comparing
        // the clicked view.
        viewBinding.btnBack.setOnClickListener(onClickListener)
        viewBinding.btnJoinCourse.setOnClickListener(onClickListener)
        viewBinding.btnCollect.setOnClickListener(onClickListener)
        viewBinding.btnShare.setOnClickListener(onClickListener)
        viewBinding.btnPush.setOnClickListener(onClickListener)
        viewBinding.btnCourseDescription.setOnClickListener(onClickListener)
        viewBinding.tvPairBikeName.setOnClickListener(onClickListener)

        // Nested scrolling is turned off for the comment list.
        viewBinding.rvComment.layoutManager = LinearLayoutManager(getActivity())
        viewBinding.rvComment.isNestedScrollingEnabled = false
        viewBinding.rvComment.adapter = commentAdapter
        viewBinding.rvComment.addItemDecoration(RecycleViewLinearDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_course_detail_comment))

        // Horizontal, with reverseLayout true, so the first avatar is placed at the end of the row
        // and the list grows from there.
        viewBinding.rvThumbsUp.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true)
        viewBinding.rvThumbsUp.adapter = courseThumbsUpAdapter

        // Each pull, and each autoRefresh call, reloads the course through this listener.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            getCourseDetail()
        }
        // Starts the first load of the screen. This is what triggers getCourseDetail for the id
        // read above.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    /**
     * Loads the course for courseId. On success it stores it, closes the refresh indicator with no
     * delay, sets the join button and status from isLive and the times, then redraws the details.
     */
    private fun getCourseDetail() {
        ApiManager.getInstance().getCourseDetail(courseId, {
            course = it
            isLive = it.isLive
            viewBinding.smartRefreshLayout.finishRefresh(0)
            // With beginTime 1000 and endTime 5000: at now 999 join is disabled, at 1000 or 4999
            // join is enabled, and at 5000 it shows ended. On-demand courses are always joinable.
            if (isLive) {
                //直播
                val currentTime = LorlavexSystem.currentTimeMillis()
                // Live status is decided against LorlavexSystem time. Before beginTime the course is
                // upcoming and join is disabled. From beginTime up to endTime it is live and
                // joinable. At or after endTime it has ended. A time equal to beginTime counts as
                // live.
                if (currentTime < it.beginTime) {
                    //未开始
                    viewBinding.tvCourseLiveStatus.text = "即将开播"
                    viewBinding.layoutVideoVisited.visibility = View.GONE
                    viewBinding.tvCourseLiveStatus.visibility = View.VISIBLE
                    viewBinding.btnJoinCourse.isEnabled = false
                    viewBinding.btnJoinCourse.text = "即将开播"
                } else if (currentTime < it.endTime) {
                    //直播
                    viewBinding.tvCourseLiveStatus.text = "正在直播"
                    viewBinding.layoutVideoVisited.visibility = View.GONE
                    viewBinding.tvCourseLiveStatus.visibility = View.VISIBLE
                    viewBinding.btnJoinCourse.isEnabled = true
                    viewBinding.btnJoinCourse.setText(R.string.join_live)
                } else {
                    //直播已结束
                    viewBinding.tvCourseLiveStatus.visibility = View.GONE
                    viewBinding.layoutVideoVisited.visibility = View.VISIBLE
                    viewBinding.btnJoinCourse.isEnabled = false
                    viewBinding.btnJoinCourse.setText(R.string.has_ended)
                }

            } else {
                //点播
                viewBinding.tvCourseLiveStatus.visibility = View.GONE
                viewBinding.layoutVideoVisited.visibility = View.VISIBLE
                viewBinding.btnJoinCourse.isEnabled = true
                viewBinding.btnJoinCourse.setText(R.string.enter_course)
            }
            // Status and button are already set above, so a failure while drawing the details is
            // only printed.
            try {
                displayCourseInfo(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }, {
            // On failure the code and message are ignored. The refresh ends in its failed state,
            // and the previously shown course stays in place.
            _: String, _: String ->
            viewBinding.smartRefreshLayout.finishRefresh(false)
        }, getActivity())
    }

    /**
     * Runs on every resume, so returning from the bike search shows a new pairing or its absence.
     */
    override fun onResume() {
        super.onResume()

        if (UserDataManager.getManager().isHasPairedBike) {
            viewBinding.ivPairBike.setImageResource(R.mipmap.ic_course_detail_bike_paired)
            viewBinding.tvPairBikeName.text = UserDataManager.getManager().pairBikeName
        } else {
            viewBinding.ivPairBike.setImageResource(R.drawable.ic_video_play_bike_unconnected)
            viewBinding.tvPairBikeName.setText(R.string.unconnect)
        }
    }

    /**
     * Handles a new launch of this same instance. A "course" extra is shown at once. courseId is
     * replaced before the check, so an intent without the id leaves it at -1 and starts no
     * refresh.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("course")) {
                try {
                    val course = intent.getSerializableExtra("course") as CourseResp
                    this.course = course
                    displayCourseInfo(course)
                } catch (ignored: Exception) {
                }
            }
            this.courseId = intent.getLongExtra("courseId",-1)
            if (this.courseId >= 0) {
                viewBinding.smartRefreshLayout.autoRefresh()
            }
        }
    }

    /**
     * 展示课程详细数据
     *
     * @param course 课程
     */
    private fun displayCourseInfo(course: CourseResp) {
        // The list is cleared and refilled in place because joinCourse passes this same list to
        // VideoPlayActivity. It must match the course on screen.
        coursePhaseData.clear()
        coursePhaseData.addAll(course.coursePhaseList)

        // Power mode picks the power labels, and any other mode value picks the heart-rate labels.
        val isPowerCourse = course.mode == AppConstants.COURSE_TRAIN_MODE_POWER


        if (coursePhaseData.isEmpty()) {
            viewBinding.layoutCourseTarget.visibility = View.GONE
        } else {
            viewBinding.layoutCourseTarget.visibility = View.VISIBLE
            // The target chart gets the phases together with the course duration and mode.
            viewBinding.courseTargetView.setData(coursePhaseData, course.duration, course.mode)
        }

        courseThumbsUpData.clear()
        // A null photo list leaves the row empty, and the section is then hidden below.
        course.thumbsUpNumPhotos?.apply {
            courseThumbsUpData.addAll(this)
        }
        courseThumbsUpAdapter.notifyDataSetChanged()
        if (courseThumbsUpData.isEmpty()) {
            viewBinding.layoutCourseThumbsUp.visibility = View.GONE
        } else {
            viewBinding.layoutCourseThumbsUp.visibility = View.VISIBLE
        }

        // TextUtils.isEmpty treats null and "" alike, and either one hides the intro block.
        if (TextUtils.isEmpty(course.introText)) {
            viewBinding.layoutCourseIntro.visibility = View.GONE
        } else {
            viewBinding.layoutCourseIntro.visibility = View.VISIBLE
            viewBinding.tvCourseIntro.text = course.introText
        }


        // starLevel is converted to the float the rating bar takes.
        viewBinding.rbCourseDifficulty.rating = course.starLevel.toFloat()
        viewBinding.ivCoach.loadImage(course.coachImg, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
        viewBinding.tvKindName.text = course.courseName
        viewBinding.tvKindNameBottom.text = course.kindName
        viewBinding.tvThumbsUpNum.text = course.thumbsUpNum.toString()
        if (isPowerCourse) {
            viewBinding.tvCourseTrainMode.setText(R.string.course_power)
            viewBinding.tvCourseTargetTrainMode.setText(R.string.course_power)
        } else {
            viewBinding.tvCourseTrainMode.setText(R.string.course_heart_rate)
            viewBinding.tvCourseTargetTrainMode.setText(R.string.course_heart_rate)
        }
        if (TextUtils.equals(course.courseType, AppConstants.COURSE_TYPE_CHARGE_STR)) {
            viewBinding.ivCourseType.visibility = View.GONE
        } else {
            viewBinding.ivCourseType.visibility = View.GONE
        }
        // The icon reflects the loaded course only. changeCollect does not change it directly.
        if (course.isCollected) {
            viewBinding.btnCollect.setImageResource(R.mipmap.ic_collect_checked)
        } else {
            viewBinding.btnCollect.setImageResource(R.mipmap.ic_collect_normal)
        }
        viewBinding.tvVideoVisited.text = course.videoVisited.toString()
        viewBinding.tvCoachName.text = course.coachName
        viewBinding.tvCoachNameBottom.text = course.coachName
        // beginTime in milliseconds is formatted with the default time zone of the device.
        viewBinding.tvCourseTime.text = courseTimeFormat.format(course.beginTime)
        // Integer division truncates to whole minutes. For example, 2,759,999 ms between begin and
        // end gives 2759 s, then 45, shown as "45min".
        viewBinding.tvCourseDuration.text = ((course.endTime - course.beginTime) / 1000 / 60).toString() + "min"
        viewBinding.tvCoachIntroduction.text = course.coachIntroduction
        viewBinding.tvKindIntroduction.text = course.kindIntroduction
        viewBinding.tvSuitableCrowds.text = course.forTheCrowd
        // Each of the six scores sets a progress bar here, and its number is written to the
        // matching text below.
        viewBinding.pbPhysicalStrength.progress = course.strength
        viewBinding.pbEndurance.progress = course.endurance
        viewBinding.pbFatBurning.progress = course.fatBurning
        viewBinding.pbCardiopulmonary.progress = course.cardiopulmonary
        viewBinding.pbSkill.progress = course.skill
        viewBinding.pbPhysicalMental.progress = course.physicalMental
        viewBinding.tvPhysicalStrength.text = course.strength.toString()
        viewBinding.tvEndurance.text = course.endurance.toString()
        viewBinding.tvFatBurning.text = course.fatBurning.toString()
        viewBinding.tvCardiopulmonary.text = course.cardiopulmonary.toString()
        viewBinding.tvSkill.text = course.skill.toString()
        viewBinding.tvPhysicalMental.text = course.physicalMental.toString()
    }

    /**
     * 加入课程
     */
    private fun joinCourse() {
        // Returns silently when no course has loaded yet. The local copy is the one passed on to
        // the player.
        val course = this.course ?: return
        // Checks the network first, so no request starts while offline.
        if (!NetUtils.isNetConnected()) {
            showSingleDialog("网络异常，请检查网络后重试")
        } else {
            showProgressDialog("正在加载中...")
            // Requests training for courseId. The progress dialog is closed in both callbacks
            // before any result is shown.
            ApiManager.getInstance().joinTraining(courseId, 0, {
                dismissProgressDialog()
                // A blank default play URL gives a message. Otherwise the player opens with the
                // course, its phases and the response, and this screen finishes.
                if (it.defaultPlayUrl().isBlank()) {
                    showSingleDialog("暂无播放地址")
                } else {
                    VideoPlayActivity.startActivity(getActivity(), course, coursePhaseData, it)
                    finish()
                }
            }, { code: String, msg: String ->
                dismissProgressDialog()
                // Only this error code opens the VIP prompt, and the prompt shows the server's
                // message. Every other failure shows its message in a plain dialog.
                if (TextUtils.equals(code, "training.vip_course_no_auth")) {
                    openVipNoticeDialog.show()
                    openVipNoticeDialog.setMessage(msg)
                } else {
                    showSingleDialog(msg)
                }
            }, getActivity())
        }
    }

    /**
     * 检查蓝牙开启情况
     */
    private fun checkBluetoothIsEnable(): Boolean {
        // Returns true only when all three permissions are held and a Bluetooth adapter exists and
        // is enabled. A missing permission triggers a request with code 1 and a false result, so
        // the caller does nothing on that tap.
        if (EasyPermissions.hasPermissions(this, *bluetoothPermissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A null adapter means the device has no Bluetooth, and it is handled the same as
            // Bluetooth being off.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                bluetoothNoOpenDialog.show()
                return false
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *bluetoothPermissions)
            return false
        }
        return true
    }

    /**
     * 重新配对车辆
     */
    private fun rePairBike() {
        // Runs only after the permission and Bluetooth check passes. With a saved bike it asks for
        // confirmation, naming the bike; otherwise it goes straight to the search.
        if (checkBluetoothIsEnable()) {
            if (UserDataManager.getManager().isHasPairedBike) {
                val text = "已保存配对：${UserDataManager.getManager().pairBikeName} \n激活便可连接，是否重新配对"
                hasPairedBikeNoticeDialog.show()
                hasPairedBikeNoticeDialog.setMessage(text)
            } else {
                jumpToSearchBike()
            }
        }
    }

    /**
     * 开始搜索蓝牙车
     */
    private fun jumpToSearchBike() {
        try {
            // Opens the search in non-landscape, non-training mode. Launch errors are swallowed.
            SearchBikeNewActivity.startActivity(getActivity(), isLand = false, isInTraining = false)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 点击分享平台
     */
    fun share(platform: SHARE_MEDIA) {
        // The install check comes first. Building the share needs the loaded course, and a missing
        // course triggers a reload instead.
        if (shareApi.isInstall(getActivity(), platform)) {
            val course = this.course
            if (course == null) {
                toast("请先获取课程详情")
                viewBinding.smartRefreshLayout.autoRefresh()
                return
            }
            val thumbImage = UMImage(this, course.coachImg)

            // The link is the course share page for courseId. The title uses the coach name, and
            // the description uses the course name plus the formatted begin time.
            val shareUmWeb = UMWeb(UserDataManager.getManager().getCourseSharePageUrl(courseId))
            shareUmWeb.setTitle("邀你参加" + course.coachName + "教练的单车课程")
            shareUmWeb.setDescription(course.courseName + "，" + TimeUtils.formatMillisecondsToDate(course.beginTime) + " ")
            shareUmWeb.setThumb(thumbImage)

            // The platform picker is closed before the share is handed to the SDK.
            sharePlatformSelectDialog.dismiss()
            ShareAction(getActivity()).setPlatform(platform).withMedia(shareUmWeb).setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {

                }

                override fun onResult(share_media: SHARE_MEDIA) {

                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {

                }

                override fun onCancel(share_media: SHARE_MEDIA) {

                }
            }).share()
        } else {
            // Only the WEIXIN, WEIXIN_CIRCLE and SINA platforms show a "not installed" toast. Any
            // other platform fails silently.
            when (platform) {
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE -> {
                    toast("未安装微信")
                }
                SHARE_MEDIA.SINA -> {
                    toast("未安装微博")
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the platform picker only after a course has loaded. Otherwise it shows a toast and
     * starts a reload.
     */
    private fun share() {
        if (course == null) {
            toast("请先获取课程详情")
            viewBinding.smartRefreshLayout.autoRefresh()
            return
        }
        sharePlatformSelectDialog.show()
    }

    /**
     * 收藏(取消)课程
     */
    private fun changeCollect() {
        // Chooses remove or add from isCollected of the last loaded course. Neither callback
        // changes course, so the icon changes only when the course is loaded again.
        val course = this.course ?: return
        if (course.isCollected) {
            //取消收藏
            ApiManager.getInstance().removeCourseCollection(courseId, {
                dismissProgressDialog()
                toast("已取消收藏")
            }, { _: String, msg: String ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, getActivity())
        } else {
            //添加收藏
            ApiManager.getInstance().addCourseCollection(courseId,  {
                dismissProgressDialog()
                toast("已添加收藏")
            }, { _: String, msg: String ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, getActivity())
        }

    }

    /**
     * Matches the clicked view against the binding's views. The join branch checks only whether
     * Bluetooth is on. It does not check permissions, unlike the pairing path, which goes through
     * checkBluetoothIsEnable.
     */
    public override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnBack-> {
                onBackPressed()
            }
            viewBinding.btnJoinCourse-> {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    bluetoothNoOpenDialogForJoinCourse.show()
                } else {
                    joinCourse()
                }
            }
            viewBinding.tvPairBikeName-> {
                rePairBike()
            }
            viewBinding.btnCourseDescription-> {
                courseDescriptionDialog.show()
            }
            viewBinding.btnShare-> {
                share()
            }
            viewBinding.btnCollect-> {
                changeCollect()
            }
        }
    }
}
