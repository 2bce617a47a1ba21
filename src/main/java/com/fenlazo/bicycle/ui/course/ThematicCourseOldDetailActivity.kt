/*
 * Shows one course package (a "thematic course") with its coaches, lessons, intro video and the
 * user's progress, and lets the user join, start, restart or give it up. initViews wires the
 * lists, buttons and a scroll-driven action bar, while onResume and pull-to-refresh call
 * getCousePackageDetail, whose result goes to displayCoursePackage. That method is the single
 * place that fills coursePackage, data, coachData, videoUrl and isHasJoinCourse, and the click
 * paths read those fields later. Joining, giving up and restarting all end by re-displaying fresh
 * server data, either directly or through autoRefresh.
 */
package com.fenlazo.bicycle.ui.course

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.ThematicCourseCoachAdapter
import com.fenlazo.bicycle.adapter.ThematicCourseDetailOldCourseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.api.resp.CoursePackageCourseResp
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityThematicCourseDetailOldBinding

/**
 * This path must match the one built in the companion startActivity, or navigation will not reach
 * this screen.
 */
@Route(path = "/course/package/detail")
class ThematicCourseOldDetailActivity : BaseActivity() {

    /**
     * Inflated lazily on first access and handed to the base class through getViewBinding.
     */
    private val binding by lazy { ActivityThematicCourseDetailOldBinding.inflate(LayoutInflater.from(this)) }

    /**
     * The adapter holds this same list, so displayCoursePackage clears and refills it in place
     * rather than replacing it.
     */
    private val data = arrayListOf<CoursePackageCourseResp>()
    private val adapter by lazy {
        // The position argument is ignored. A click plays a course only when the package is
        // joined, Bluetooth passes its check, and coursePackage is non-null.
        ThematicCourseDetailOldCourseAdapter(activity, data) { _: Int, course: CoursePackageCourseResp ->
            // Only courses of a joined package can be played
            if (isHasJoinCourse) {
                // When this returns false, a dialog or a permission request has been shown
                // instead, so the click does nothing and the user has to tap again.
                if (checkBluetoothIsEnable()) {
                    coursePackage?.let { coursePackage ->
                        CoursePlayActivity.startActivity(activity, course.courseId, coursePackage.packageId, coursePackage.coursePackageType, course.courseName)
                    }
                }
            }
        }
    }


    /**
     * The coach adapter shares this list, which displayCoursePackage refills and then notifies.
     */
    private val coachData = arrayListOf<CoachResp>()
    private val coachAdapter by lazy { ThematicCourseCoachAdapter(activity, coachData) }

    /**
     * Give-up takes two steps: the popup opened from btnMore, then its callback shows
     * giveUpNoticeDialog, and only that dialog's positive button unjoins.
     */
    private val thematicCourseDetailGiveUpPopupWin by lazy {
        ThematicCourseDetailGiveUpPopupWin(activity) { giveUpNoticeDialog.show() }
    }
    internal val giveUpNoticeDialog: CommonDialog by lazy() {
        CommonDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("放弃该专题课将清空所有的进度，是否继续？")
            .setButtonText("放弃专题课", "我再想想")
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    // The positive button is the give-up action and is drawn grey; the negative
                    // one is drawn red and only closes the dialog.
                    joinOrUnjoinCoursePackage(false)
                }
            }
            .setPostiveColor(Color.parseColor("#BFBFC3"))
            .setNegativeColor(Color.parseColor("#E94042"))
            .create()
    }
    /**
     * Holds the last package passed to displayCoursePackage. It stays null until the first
     * display, so every reader guards it with let.
     */
    var coursePackage: CoursePackageResp? = null
    /**
     * Injected by ARouter from the long extra "id". If it is left at 0, initViews closes the
     * screen.
     */
    @Autowired
    @JvmField
    var id: Long = 0//专页id
    /**
     * Copied from result.isHasJoin on each display; it decides what btnStart does and whether
     * course clicks play anything.
     */
    private var isHasJoinCourse: Boolean = false
    /**
     * An empty value hides btnPlay in displayCoursePackage, so playVideo is only reachable with a
     * non-empty URL.
     */
    private var videoUrl = ""

    /**
     * checkBluetoothIsEnable looks at the adapter only when all three of these are granted.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )//!!!需要权限

    private val bluetoothNoOpenDialog: CommonDialog by lazy() {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    // Asks to enable Bluetooth with request code 1; the user must then retry the
                    // action that was blocked.
                    AppUtils.openBlueTooth(activity, 1)
                }
            }
            .create()
    }

    /**
     * Unlike bluetoothNoOpenDialog, its negative button skips enabling Bluetooth and goes straight
     * to joinTrain.
     */
    private val bluetoothNoOpenDialogForJoinCourse: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.go_directly)
            .setOnClickListener { dialog, isPositive ->
                if (isPositive) {
                    AppUtils.openBlueTooth(activity, 1)
                } else {
                    joinTrain()
                }
            }.create()
    }

    override fun initViews() {
        // Injection must run before the id check, because id keeps its default of 0 until ARouter
        // fills it.
        ARouter.getInstance().inject(this)
        if (id <= 0) {
            finish()
            return
        }

        coursePackage?.let { displayCoursePackage(it) }

        // Clears the status-bar shadow so that the cover image shows under it.
        StatusBarUtils.clearShadowMask(window)

        // Nested scrolling is off so both lists scroll as part of svContent, which is what drives
        // the action-bar fade.
        binding.rvCourse.isNestedScrollingEnabled = false
        binding.rvCourse.adapter = adapter

        binding.btnPlay.setOnClickListener(onClickListener)
        binding.btnStart.setOnClickListener(onClickListener)
        binding.btnMore.setOnClickListener(onClickListener)


        binding.rvCoach.isNestedScrollingEnabled = false
        binding.rvCoach.adapter = coachAdapter

        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // The fade threshold is the screen width divided by that constant and then scaled by
            // 0.8; for a width of 1080 this is about 635.5 × 0.8 ≈ 508.4 px.
            private val topImageHeight: Double = ScreenUtils.getScreenWidth(activity) / 1.6995073891626 * 0.8
            private val backgroundColor: Int = activity.resources.getColor(R.color.colorPrimaryBlack)

            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // At or past the threshold, the bar and title are fully opaque.
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundColor(backgroundColor)
                    binding.tvTitle.setTextColor(Color.WHITE)
                } else {
                    // Below the threshold, the fraction scrollY / threshold is passed with each
                    // color to ColorUtils.getColorWithAlpha; scrolling to 254 of 508.4 gives about
                    // 0.5.
                    val scale: Double = (scrollY / topImageHeight)
                    val barColor = ColorUtils.getColorWithAlpha(scale, backgroundColor)
                    val textColor = ColorUtils.getColorWithAlpha(scale, Color.WHITE)
                    binding.layoutActionBar.setBackgroundColor(barColor)
                    binding.tvTitle.setTextColor(textColor)
                }
            }
        })


        binding.btnCourseDescMore.setOnClickListener(onClickListener)

        // Pull-to-refresh and autoRefresh both land here; the fetch callbacks end the refresh
        // animation.
        binding.smartRefreshLayout.setOnRefreshListener {
            try {
                getCousePackageDetail()
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Fetching on every resume picks up progress made in the player screens after the user
            // returns.
            getCousePackageDetail()
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds all package-dependent UI and state from one server result. It can be called again
     * at any time, because each list is cleared before it is refilled.
     */
    fun displayCoursePackage(result: CoursePackageResp) {
        coursePackage = result
        coachData.clear()
        result.coachDtos?.let { coachData.addAll(it) }
        coachAdapter.notifyDataSetChanged()

        data.clear()
        result.courseGroupItemUserDtos?.let { data.addAll(it) }
        // The adapter gets both counts, alongside the refilled data list.
        adapter.setCourseNumAndFinishNum(result.courseNums, result.finishNums)
        binding.tvThematicCourseTotalNum.text = "${result.courseNums}"
        binding.tvThematicCourseFinishNum.text = "${result.finishNums}"
        binding.tvThematicCourseName.text = result.name
        setTitle(result.name)
        binding.tvVideoVisited.text = result.visited.toString() + "人参与"
        binding.tvCourseNum.text = result.courseNums.toString() + "节"

        binding.ivThematicCourseCover.loadImage(result.img)

        binding.tvCourseDesc.text = result.intro
        videoUrl = result.introVideoUrl
        if (TextUtils.isEmpty(videoUrl)) {
            binding.btnPlay.visibility = View.GONE
        } else {
            binding.btnPlay.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(result.categoryNames)) {
            binding.tvCourseType.visibility = View.GONE
        } else {
            binding.tvCourseType.visibility = View.VISIBLE
            // A value such as "a,b" is shown as "a+b".
            binding.tvCourseType.text = result.categoryNames.replace(",", "+")
        }

        if (TextUtils.isEmpty(result.courseSmartDeviceName)) {
            binding.tvCourseDevice.text = "无"
        } else {
            // A value such as "a,b" is shown as "a、b"; an empty value shows the fixed "none" text.
            binding.tvCourseDevice.text = result.courseSmartDeviceName.replace(",", "、")
        }

        binding.tvCourseLevel.text = result.levelName

        //加入了专题课
        isHasJoinCourse = result.isHasJoin
        if (isHasJoinCourse) {
            binding.btnMore.visibility = View.VISIBLE
            binding.layoutThematicCourseFinishNum.visibility = View.VISIBLE
            binding.tvCatalog.visibility = View.GONE
            // With 10 of 10 lessons finished, the button reads "restart"; with 3 of 10, it reads
            // "start lesson 4", using finishNums + 1.
            if (result.finishNums >= result.courseNums) {
                binding.btnStart.text = "重新开始"
            } else {
                binding.btnStart.text = "开始第" + (result.finishNums + 1) + "节课"
            }
        } else {
            binding.layoutThematicCourseFinishNum.visibility = View.GONE
            binding.tvCatalog.visibility = View.VISIBLE
            binding.btnMore.visibility = View.GONE
            binding.btnStart.text = "参加专题课"
        }
    }

    fun getCousePackageDetail() {
        // On success the new data is displayed and the refresh is marked done.
        ApiManager.getInstance().getCoursePackageDetail(id,false, {
            displayCoursePackage(it)
            binding.smartRefreshLayout.finishRefresh()
        }, { _, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, activity)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the intro video whenever the screen leaves the foreground.
        binding.videoPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun playVideo() {
        // Swaps the cover picture for the player in place, then starts the current intro URL.
        binding.layoutCoursePic.visibility = View.GONE
        binding.videoPlayer.visibility = View.VISIBLE
        val videoUrl = this.videoUrl
        binding.videoPlayer.playPosition = 1
        binding.videoPlayer.setUp(videoUrl, true, "")
        binding.videoPlayer.startPlayLogic()
    }

    private fun startCourse() {
        if (isHasJoinCourse) {
            coursePackage?.let {
                try {
                    // A fully finished package is reset on the server without any Bluetooth check,
                    // and the returned package is displayed right away.
                    if (it.finishNums >= it.courseNums) {
                        showProgressDialog("提交数据中")
                        ApiManager.getInstance().restartCoursePackage(it.packageId, { result ->
                            dismissProgressDialog()
                            displayCoursePackage(result)
                        }, { _, msg ->
                            dismissProgressDialog()
                            showSingleDialog(msg)
                        }, activity)
                    } else {
                        // Otherwise the next lesson starts only once Bluetooth permissions are
                        // granted and the adapter is enabled.
                        if (checkBluetoothIsEnable())
                            joinTrain()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Package not yet joined, so this tap joins it.
            joinOrUnjoinCoursePackage(true)
        }
    }

    private fun joinTrain() {
        coursePackage?.let { coursePackage ->
            val startCoursePhasePosition = coursePackage.finishNums
            try {
                showProgressDialog("获取数据中")
                ApiManager.getInstance().getCourseDetailAndJoinTrain(
                    data[startCoursePhasePosition].courseId,
                    id,
                    { course: CourseResp, result: TrainingJoinResp ->
                        dismissProgressDialog()
                        // Tags the course with its package id before the course, its phases and
                        // the join result go to VideoPlayActivity.
                        course.groupId = coursePackage.packageId
                        VideoPlayActivity.startActivity(
                            activity,
                            course,
                            course.coursePhaseList,
                            result
                        )
                    },
                    { _, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    },
                    activity
                )
            } catch (e: Exception) {
                dismissProgressDialog()
            }
        }
    }

    private fun checkBluetoothIsEnable(): Boolean {
        // All listed permissions must be held; otherwise they are requested with code 1 and the
        // method returns false.
        if (EasyPermissions.hasPermissions(this, *bluetoothPermissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A device with no default adapter is treated like one with Bluetooth off.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                return true
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else { //申请权限
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1, *bluetoothPermissions
            )
        }

        return false
    }

    /**
     * Joins when isJoin is true and unjoins otherwise. Either way, success triggers autoRefresh,
     * which re-fetches the package so that the buttons and progress reflect the new state.
     */
    fun joinOrUnjoinCoursePackage(isJoin: Boolean) {
        showProgressDialog("提交数据中")
        ApiManager.getInstance().joinOrUnjoinCoursePackage(
            id, isJoin, {
                dismissProgressDialog()
                if (isJoin) {
                    toast("已参加专题课")
                } else {
                    toast("已放弃专题课")
                }
                binding.smartRefreshLayout.autoRefresh()
            }, { _, msg ->
                dismissProgressDialog()
                // The failure dialog title names the attempted action, and the server message is
                // the body.
                if (isJoin) {
                    showSingleDialog("参加失败", msg)
                } else {
                    showSingleDialog("放弃失败", msg)
                }
            }, activity
        )
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Buttons are matched by identity against the binding's views; any other view is ignored.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnPlay -> {
                playVideo()
            }
            binding.btnCourseDescMore -> {
                coursePackage?.let {
                    // Opens the details screen only after a package has been loaded.
                    ThematicDetailMoreInfoActivity.startActivity(activity, it.name, it.intro, it.targetCrowd, it.notifyText)
                }
            }
            binding.btnMore -> {
                // The give-up popup is anchored to btnMore, which is visible only for joined
                // packages.
                thematicCourseDetailGiveUpPopupWin.show(binding.btnMore)
            }

            binding.btnStart -> {
                startCourse()
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_thematic_course_detail_old

    companion object {

        /**
         * Delegates to the overload using the package's own id.
         */
        fun startActivity(activity: Activity, coursePackage: CoursePackageResp) {
            startActivity(activity, coursePackage.packageId, coursePackage)
        }

        fun startActivity(activity: Activity, packageId: Long, coursePackage: CoursePackageResp?) {
            // The package id travels as the long extra "id", which inject() in initViews reads
            // back into id.
            ARouter.getInstance().build("/course/package/detail")
                .withLong("id", packageId)
                .navigation(activity)
        }

    }
}
