/*
 * Shows one channel's header and its course list, both fetched by channel id, and lets the user
 * subscribe, share the channel and act on each course. initViews sets up two bus listeners, the
 * scroll-driven fade of the top bar and the course list, then calls getChannelDetail. Its success
 * callback fills courseData and the header and stores channelDetail, which subscribeChannel and
 * shareWechat need before they do anything. Row clicks reach the adapter lambdas: opening a course
 * records its row in position, the live button runs onLivingBtnClick's time, VIP, Bluetooth and
 * network checks before joining, and the remind toggle calls addLiveOrder or removeLiveOrder.
 */
package com.fenlazo.bicycle.ui.channel

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenlazo.bicycle.adapter.ChannelCourseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.dialog.SharePlatformOptionDialog
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ChannelDetail
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SportValueResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ChannelCourseLiveRemindEvent
import com.fenlazo.support.event.ChannelSubscribeEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.ndk.YSJniUtil
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityChannelDetailBinding

/**
 * Both getLayoutId and getViewBinding are handed to BaseActivity. getViewBinding returns the
 * lazily inflated viewBinding, so whichever caller reaches it first inflates the layout.
 */
class ChannelDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_channel_detail
    }

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * The lazy delegate creates the binding on first access and returns that same instance on
     * every later access, so all views below belong to one inflated layout.
     */
    private val viewBinding: ActivityChannelDetailBinding by lazy { ActivityChannelDetailBinding.inflate(layoutInflater) }
    /**
     * This list is passed by reference to the adapter, so it is cleared and refilled in place,
     * never replaced. The bus listeners also index into it by row.
     */
    private val courseData = ArrayList<CourseResp>()
    /**
     * Stays null until the detail request succeeds. While it is null, subscribing and sharing do
     * nothing.
     */
    private var channelDetail: ChannelDetail? = null

    @JvmField
    var channelId = 0
    /**
     * Holds the row index of the course last opened from the list, or -1 when no row is pending.
     * ChannelSubscribeEvent uses it and then resets it.
     */
    private var position = -1

    /**
     * The four lambdas, in order, handle a row click, the live button, the remind toggle and a
     * no-op. In the remind lambda, the flag picks the call: true adds a reminder and false removes
     * it.
     */
    private val adapter: ChannelCourseAdapter by lazy {
        ChannelCourseAdapter(activity, courseData,
                { index, course ->
                    position = index
                    CourseDetailActivity.startActivity(activity, course)
                },
                { _, course -> onLivingBtnClick(course) },
                { index, course, remind ->
                    if (remind) {
                        addLiveOrder(course.id, course.categoryId, index)
                    } else {
                        removeLiveOrder(course.id, course.categoryId, index)
                    }
                },
                {})
    }
    /**
     * Built on the first share tap. Its callback passes the chosen platform to shareWechat, which
     * dismisses the dialog.
     */
    private val shareDialog: SharePlatformOptionDialog by lazy {
        SharePlatformOptionDialog(activity, { platform -> shareWechat(platform) }, false)
    }

    override fun initViews() {
        ARouter.getInstance().inject(this)
        StatusBarUtils.clearShadowMask(window)
        // The top bar is padded by the status bar height so its content sits below the status bar.
        // The same height is added into barHeight for the scroll fade.
        val stateHeight = StatusBarUtils.getStatusHeight(this)
        viewBinding.layoutTop.setPadding(0, stateHeight, 0, 0)
        // Keeps each row's reminder flag in step with reminder changes posted on the bus.
        // return@registerInBus leaves the lambda at the first course with a matching id, so only
        // that row is updated. Any exception from the loop is swallowed.
        registerInBus(RxBus.rxBus.ofType(ChannelCourseLiveRemindEvent::class.java),
                {
                    try {
                        courseData.forEachIndexed { index, courseResp ->
                            if (it.courseId == courseResp.id) {
                                courseResp.isRemind = it.isRemind
                                adapter.notifyItemChanged(index)
                                return@registerInBus
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }, AndroidSchedulers.mainThread(), this, this)
        // Clears the newCourse mark on the row the user last opened, then resets position so a
        // repeat event changes nothing. While position is -1 the event is ignored.
        registerInBus(RxBus.rxBus.ofType(ChannelSubscribeEvent::class.java),
                {
                    if (position != -1) {
                        courseData[position].newCourse = false
                        adapter.notifyItemChanged(position)
                        position = -1
                    }
                }, AndroidSchedulers.mainThread(), this, this)

        channelId = intent.getIntExtra("channelId", 0)
        // Fades the top bar in while the content scrolls under it
        viewBinding.nvCourseData.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // The scroll distance at which the bar becomes fully opaque: the dp_48 bar height plus
            // the status bar height.
            private val barHeight = resources.getDimensionPixelSize(R.dimen.dp_48) + stateHeight
            private val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            private val blackColor = ContextCompat.getColor(activity, R.color.black)
            private val backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList = ColorStateList.valueOf(blackColor)

            // The title starts fully transparent, so it appears only as the user scrolls.
            init {
                viewBinding.tvTitle.setTextColor(ColorUtils.getColorWithAlpha(0.0f, blackColor))
            }

            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Past barHeight the bar stays fully opaque, with a white background, black title
                // and icons, and the light status bar mode.
                if (scrollY >= barHeight) {
                    LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                    viewBinding.tvTitle.let {
                        it.setTextColor(blackColor)
                        it.visibility = View.VISIBLE
                    }
                    viewBinding.layoutTop.setBackgroundColor(backgroundColor)
                    // imageTintList needs API 21. Below that the icon tint stays as it is, but
                    // alpha and background still change.
                    if (Build.VERSION.SDK_INT >= 21) {
                        viewBinding.btnBack.imageTintList = blackColorStateList
                        viewBinding.ivShare.imageTintList = blackColorStateList
                    }
                    viewBinding.btnBack.alpha = 1.0f
                    viewBinding.ivShare.alpha = 1.0f
                } else {
                    // The fade fraction runs from 0 at the top to just under 1. For example, with
                    // barHeight 200 px and scrollY 50 it is 0.25, so the background and title are
                    // at 25% alpha and the icons at 0.25 opacity.
                    val percent = scrollY.toFloat() / barHeight
                    val backgroundColor = ColorUtils.getColorWithAlpha(percent, backgroundColor)
                    val fontColor = ColorUtils.getColorWithAlpha(percent, blackColor)
                    viewBinding.layoutTop.setBackgroundColor(backgroundColor)
                    viewBinding.tvTitle.setTextColor(fontColor)
                    // At exactly zero scroll, the icons are tinted white at full opacity on their
                    // round transparent backgrounds, and the status bar switches to dark mode.
                    if (percent == 0.0f) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        if (Build.VERSION.SDK_INT >= 21) {
                            viewBinding.btnBack.imageTintList = backgroundColorStateList
                            viewBinding.ivShare.imageTintList = backgroundColorStateList
                        }
                        viewBinding.btnBack.alpha = 1.0f
                        viewBinding.ivShare.alpha = 1.0f
                        viewBinding.btnBack.setBackgroundResource(R.drawable.btn_round_transparent)
                        viewBinding.ivShare.setBackgroundResource(R.drawable.btn_round_transparent)
                    } else {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        if (Build.VERSION.SDK_INT >= 21) {
                            viewBinding.btnBack.imageTintList = blackColorStateList
                            viewBinding.ivShare.imageTintList = blackColorStateList
                        }
                        viewBinding.btnBack.alpha = percent
                        viewBinding.ivShare.alpha = percent
                        viewBinding.btnBack.setBackgroundResource(0)
                        viewBinding.ivShare.setBackgroundResource(0)
                    }
                }
            }
        })
        viewBinding.rvCourse.adapter = adapter
        viewBinding.rvCourse.addItemDecoration(SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dp_16), false, false, true, false))
        // Runs after the adapter is attached, so the success callback's notifyDataSetChanged
        // reaches the list.
        getChannelDetail()

        // Both clicks go through BaseActivity to onViewClick.
        viewBinding.ivShare.setOnClickListener(this)
        viewBinding.btnSubscribe.setOnClickListener(this)
    }

    private fun getChannelDetail() {
        // Replaces the course list, stores the detail for subscribing and sharing, and fills the
        // header. The progress line shows the channel's total course count and how many of those
        // courses were trained.
        val onSuccess: (ChannelDetail) -> Unit = {
            channelDetail = it
            courseData.clear()
            courseData.addAll(it.items)
            adapter.notifyDataSetChanged()
            title = it.channelInfo.name
            viewBinding.tvTrainProgress.text = "共 ${it.channelInfo.courseCount} 节课，已练 ${it.channelInfo.trainsCourseCount} 节课"

            val channelInfo = it.channelInfo
            viewBinding.tvChannelTitle.text = channelInfo.name
            viewBinding.tvDescribe.text = channelInfo.introduction
            setBtnSubscribeUI(channelInfo.subscribe)
            Glide.with(this).load(channelInfo.headImgUrl).into(viewBinding.ivBg)
            viewBinding.tvUpdateCycle.text = channelInfo.updateCycle
            viewBinding.tvSubscribe.text = channelInfo.subscribeCount

            viewBinding.ivAvatar.loadImage(channelInfo.authorAvatar)
            viewBinding.tvAuthor.text = channelInfo.authorName
        }
        // Any failure shows the message and closes the screen, since the page has nothing to
        // display without the detail.
        val onFail: (String, String) -> Unit = { _, msg ->
            toast(msg)
            finish()
        }
        ApiManager.getInstance().getChannelDetailInfo(channelId, onSuccess, onFail, this)
    }

    /**
     * The label set here also stores the subscription state, which onViewClick reads back. Its
     * text comparison must match the subscribed label set below.
     */
    private fun setBtnSubscribeUI(subscribe: Boolean) {
        viewBinding.btnSubscribe.let {
            if (subscribe) {
                // The colour is black at alpha 0x8F, which is 143 out of 255, or about 56%
                // opacity.
                it.delegate.setBackgroundColor(Color.parseColor("#8F000000"))
                it.text = "已订阅"
            } else {
                it.delegate.setBackgroundColor(ContextCompat.getColor(it.context, R.color.colorAccentNew))
                it.text = "订阅"
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == viewBinding.ivShare) {
            shareDialog.show()
        } else if (v == viewBinding.btnSubscribe) {
            // Unsubscribing asks for confirmation first, while subscribing goes straight through.
            // State 0 unsubscribes and 1 subscribes.
            if (viewBinding.btnSubscribe.text == "已订阅") {
                NewCommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定不再订阅此频道吗?")
                        .setButtonText("不再订阅", "取消")
                        .setOnClickListener { _, confirm ->
                            if (confirm) {
                                subscribeChannel(0)
                            }
                        }
                        .create().show()
            } else {
                subscribeChannel(1)
            }
        }
    }

    /**
     * Does nothing until channelDetail has loaded. The button is unclickable while the request
     * runs, so repeated taps can't start overlapping calls. Both outcomes re-enable it, but only
     * success updates its label, taken from subscribeState == 1.
     */
    private fun subscribeChannel(subscribeState: Int) {
        channelDetail?.channelInfo?.let { channelInfo ->
            val currentChannelId = channelInfo.channelTypeId
            val btnSubscribe = viewBinding.btnSubscribe
            btnSubscribe.isClickable = false
            ApiManager.getInstance().subscribeChannel(channelId, subscribeState,
                    {
                        btnSubscribe.isClickable = true
                        setBtnSubscribeUI(subscribeState == 1)
                    },
                    { _, msg ->
                        btnSubscribe.isClickable = true
                        toast(msg)
                    }, this, true)
        }
    }

    /**
     * Dismisses the chooser first. It shares only when the platform's app is installed and the
     * detail has loaded.
     */
    fun shareWechat(platform: SHARE_MEDIA) {
        shareDialog.dismiss()
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            channelDetail?.let {
                // The current user's uid, AES-encrypted with a key obtained through YSJniUtil,
                // goes into the link's nick parameter next to channelId.
                val nick = AESUtil.aesEncrypt(UserDataManager.getManager().uid, YSJniUtil().getAesKey("AES_KEY_SEED", AppUtils.appContext))
                val shareWeb = UMWeb(it.shareUrl + "?nick=$nick&channelId=$channelId")
                shareWeb.title = it.channelInfo.name
                shareWeb.description = it.channelInfo.introduction
                shareWeb.setThumb(UMImage(this, it.channelInfo.coverSmallUrl))
                // Every share callback is empty, so the user is not told whether the share
                // succeeded, failed or was cancelled.
                ShareAction(this).withMedia(shareWeb).setPlatform(platform).setCallback(object : UMShareListener {
                    override fun onStart(media: SHARE_MEDIA?) {
                    }

                    override fun onResult(media: SHARE_MEDIA?) {
                    }

                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    }

                    override fun onCancel(media: SHARE_MEDIA?) {
                    }
                }).share()
            }
        } else {
            // When the app is not installed, only the two WEIXIN platforms get a toast. Other
            // platforms fail silently.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                toast("未安装微信")
            }
        }
    }

    /**
     * The course window is [beginTime, endTime). For example, with beginTime 1000 and endTime
     * 2000: at 1500 the live join path runs. At 2000 the window test fails, and because 2000 is
     * not greater than 2000, the course is marked live and its detail page opens. At 2001 the
     * ended toast appears.
     */
    fun onLivingBtnClick(course: CourseResp) {
        val perms = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        val currentMillis = LorlavexSystem.currentTimeMillis()
        if (currentMillis >= course.beginTime && currentMillis < course.endTime) {
            // Non-VIP courses are open to everyone. VIP courses are open only to VIP users, and
            // anyone else gets the membership dialog.
            if ((UserDataManager.getManager().isVip && course.isVipCourse) || !course.isVipCourse) {
                // A nonzero smartEquipmentId sends the course through the Bluetooth and
                // fine-location permission check and the adapter check. Courses without one join
                // directly.
                if (course.smartEquipmentId != 0) {
                    if (EasyPermissions.hasPermissions(activity, *perms)) {
                        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                        // getDefaultAdapter returns null on devices without Bluetooth. That case
                        // gets the same dialog as a disabled adapter.
                        if (defaultAdapter != null && defaultAdapter.isEnabled) {
                            joinTrain(course)
                        } else {
                            CommonDialog.Builder(activity)
                                    .setTitle(R.string.blue_no_open_title)
                                    .setMessage(R.string.blue_no_open_msg)
                                    .setButtonText(R.string.confirm, R.string.go_directly)
                                    .setOnClickListener { _, positive ->
                                        if (positive) {
                                            // The positive button asks AppUtils to turn Bluetooth
                                            // on with request code 1. The other button joins
                                            // anyway without Bluetooth.
                                            AppUtils.openBlueTooth(activity, 1)
                                        } else {
                                            joinTrain(course)
                                        }
                                    }.show()
                        }
                    } else {
                        // Requests the permissions with code 1. This method does not retry after
                        // they are granted, so the user must tap the live button again.
                        EasyPermissions.requestPermissions(this@ChannelDetailActivity, getString(R.string.permissions_request_bluetooth), 1, *perms)
                    }
                } else {
                    joinTrain(course)
                }
            } else {
                CommonDialog.Builder(activity)
                        .setTitle("温馨提示")
                        .setMessage("开通会员观看直播")
                        .setButtonText("开通会员", "下次再说")
                        .setOnClickListener { _, positive ->
                            if (positive) {
                                VipActivity.startActivity(activity)
                            }
                        }.show()
            }
        } else {
            if (currentMillis > course.endTime) {
                toast("直播已结束")
            } else {
                course.isLive = true
                CourseDetailActivity.startActivity(activity, course)
            }
        }
    }

    /**
     * Requires a network connection. The progress dialog shown here is dismissed on every later
     * path. Bike courses first fetch sport values: if first is true, a notice stops the join;
     * otherwise the course is joined.
     */
    private fun joinTrain(course: CourseResp) {
        if (NetUtils.isNetConnected()) {
            showProgressDialog("正在加载中...")
            if (course.isBikeCourse) {
                val onSport: (SportValueResp) -> Unit = {
                    if (it.first) {
                        dismissProgressDialog()
                        // The dialog's only button just dismisses it, so the join is not resumed
                        // from here.
                        NewCommonDialog.Builder(activity)
                                .setTitle("提示")
                                .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                                .setSingleButtonText("开始测试")
                                .setOnClickListener { dialog, _ -> dialog.dismiss() }
                                .create().show()
                    } else {
                        joinCourseTrain(course)
                    }
                }
                val onFail: (String, String) -> Unit = { _, msg ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                }
                ApiManager.getInstance().getSportDetail(onSport, onFail, this)
            } else {
                joinCourseTrain(course)
            }
        } else {
            toast(R.string.network_error_msg)
        }
    }

    /**
     * Fetches the course detail and joins training in one call, and dismisses joinTrain's progress
     * dialog on both outcomes. Playback opens only when defaultPlayUrl is non-blank; otherwise an
     * error dialog appears.
     */
    private fun joinCourseTrain(course: CourseResp) {
        val courseId = course.id
        val onSuccess: (CourseResp, TrainingJoinResp) -> Unit = { courseResp, resp ->
            dismissProgressDialog()
            if (resp.defaultPlayUrl().isNotBlank()) {
                VideoPlayActivity.startActivity(activity, courseResp, courseResp.coursePhaseList, resp)
            } else {
                showSingleDialog("暂无播放地址")
            }
        }
        val onFail: (String, String) -> Unit = { _, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }
        ApiManager.getInstance().getCourseDetailAndJoinTrain(courseId, onSuccess, onFail, this)
    }

    /**
     * Cancels the course reminder on the server. Success shows only a toast, and the row's
     * reminder flag is not touched here.
     */
    fun removeLiveOrder(courseId: Long, categoryId: Int, position: Int) {
        if (NetUtils.isNetConnected()) {
            val onSuccess: () -> Unit = {
                dismissProgressDialog()
                toast("已取消预约")
            }
            val onFail: (String, String) -> Unit = { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }
            ApiManager.getInstance().removeCourseRemind(courseId, onSuccess, onFail, this, categoryId)
        } else {
            toast(R.string.network_error_msg)
        }
    }

    /**
     * Adds the reminder on the server. On success a custom toast appears. If notifications are
     * disabled and the user has not chosen to skip the prompt, a popup suggests enabling them.
     */
    fun addLiveOrder(courseId: Long, categoryId: Int, position: Int) {
        if (NetUtils.isNetConnected()) {
            val onSuccess: () -> Unit = {
                dismissProgressDialog()
                toastView(R.layout.toast_course_add_remind_success)
                // 如果通知权限没开，弹窗提示
                if (!NotificationManagerCompat.from(activity).areNotificationsEnabled() && !UserDataManager.getManager().isSkipLocalMessageOpen) {
                    AlertOpenMessage2PopupWin(activity as Activity, 1, {}, {}).show()
                }
            }
            val onFail: (String, String) -> Unit = { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }
            ApiManager.getInstance().addCourseRemind(courseId, onSuccess, onFail, this, categoryId)
        } else {
            toast(R.string.network_error_msg)
        }
    }

    companion object {

        /**
         * The extra key "channelId" must match the key initViews reads, or the screen loads with
         * channel id 0.
         */
        fun startActivity(context: Context, channelId: Int) {
            val intent = Intent(context, ChannelDetailActivity::class.java)
            intent.putExtra("channelId", channelId)
            context.startActivity(intent)
        }
    }
}
