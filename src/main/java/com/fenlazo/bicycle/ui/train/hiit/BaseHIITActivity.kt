/*
 * Base screen for the fast-burn training pages: it lays out a scrolling course list whose top bar
 * fades in as the user scrolls, loads courses page by page from the API through a pull-to-load
 * layout, and gates training behind a BMI check and Bluetooth permission and power checks.
 * Subclasses supply goToTrain and the tip for returning users. checkBikeAndBluetooth stores the
 * chosen type, then calls goToTrain only once permissions are granted and the adapter is on. Flags
 * set before leaving for another screen are read and cleared in onResume, so each follow-up runs
 * once on return.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenlazo.bicycle.adapter.HiitCourseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.DialogNewCommonTip
import com.fenlazo.bicycle.dialog.HIITSelectDevicePopWindow
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.main.BurnNoticeActivity
import com.fenlazo.bicycle.ui.user.UserBodyMessageActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import pub.devrel.easypermissions.EasyPermissions
import java.math.BigDecimal
import lorlavex.yesoulmobile.R

abstract class BaseHIITActivity : BaseActivity() {

    private var checkBmiAction: Boolean = false //是否点击去校正BMI
    internal var goChallengeAction: Boolean = false //是否点击去开始挑战，用于区分是点击挑战还是进入课程而判断蓝牙
    internal var selectedType: Int = 0 //哪个速燃训练

    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val layoutTop: FrameLayout by lazy { findViewById<FrameLayout>(R.id.layoutTop) }
    private val ivBg: ImageView by lazy { findViewById<ImageView>(R.id.ivBg) }
    private val nvCourse: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.nvCourse) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val rvCourse: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvCourse) }
    private val btnSwitch: TextView by lazy { findViewById<TextView>(R.id.btnDeviceSwitch) }

    //蓝牙未开启弹窗
    private val bluetoothNoOpenDialog: NewCommonDialog by lazy {
        // Built lazily on first show; only the Yes branch acts, asking the system to enable
        // Bluetooth with request code 1, so training never starts from this dialog.
        NewCommonDialog.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText("确定", "暂时不用")
                .setOnClickListener { _: DialogInterface, isYes: Boolean ->
                    if (isYes) {
                        // 请求开启蓝牙
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(intent, 1)

                    }
                }
                .create()
    }
    /**
     * Last page loaded successfully; getCourseList updates it only on success, so a failed
     * load-more asks for the same page number again next time.
     */
    protected var pageNum = 1

    private val bmiTipDialog: DialogNewCommonTip by lazy {
        // Back finishes the activity; the calibrate button sets checkBmiAction before opening the
        // body-data screen, so onResume runs checkBmi again when the user returns.
        DialogNewCommonTip(activity)
                .setImageResourceId(R.mipmap.bg_more_than_support_bmi)
                .setTipContent("亲爱的Y星人，小兽监测到你的BMI大于39，参加速燃训练方案存在一定的安全风险；BMI是根据你的体重，身高自动得出；若你希望能够继续参与速燃训练训练，你可以到身体数据中，校准你的BMI。")
                .setButtonListener({ finish() }) {
                    checkBmiAction = true
                    UserBodyMessageActivity.startActivity(activity)
                }
                .setDoubleButton("返回", "校准BMI")
    }

    private val courseList: ArrayList<CourseResp> by lazy { arrayListOf<CourseResp>() }
    /**
     * A course click logs an event built from the category name and course id, then opens the
     * course detail.
     */
    private val adapter: HiitCourseAdapter by lazy {
        HiitCourseAdapter(context, courseList) {
            LorlavexEventUtils.addButtonClickEvent("运动-${it.categoryName}-点击课程${it.id}")
            CourseDetailActivity.startActivity(activity, it)
        }
    }

    /**
     * Device id sent with every course request and handed to the device picker as the current
     * selection.
     */
    protected var smartDeviceId = 1

    abstract fun goToTrain()
    abstract fun showHiitTip(uidStr: String, newUser: Boolean)

    protected fun getSelectedType(): Int {
        return selectedType
    }

    protected fun setSelectedType(selectedType: Int) {
        this.selectedType = selectedType
    }

    protected fun getGoChallengeAction(): Boolean {
        return goChallengeAction
    }

    protected fun setGoChallengeAction(goChallengeAction: Boolean) {
        this.goChallengeAction = goChallengeAction
    }

    protected fun getCheckBmiAction(): Boolean {
        return checkBmiAction
    }

    protected fun setCheckBmiAction(checkBmiAction: Boolean) {
        this.checkBmiAction = checkBmiAction
    }

    /**
     * Fetches the user's details behind a progress dialog and runs normalBmiFun only when BMI is
     * not above 39; compareTo returning 1 means strictly greater, so 39.0 passes and 39.5 shows
     * bmiTipDialog instead.
     */
    private fun checkBmi(normalBmiFun: () -> Unit) {
        showProgressDialog("加载中")
        ApiManager.getInstance().getUserDetail({
            dismissProgressDialog()
            if (BigDecimal.valueOf(it.bmi).compareTo(BigDecimal.valueOf(39)) == 1) {
                bmiTipDialog.show()
            } else {
                normalBmiFun.invoke()
            }
        }, { _, _ ->
            dismissProgressDialog()
            // 从本地缓存读取
            val userInfoCache = CacheManager.getInstance().userInfoCache
            // On request failure the cached user info is used; with no cache the value falls back
            // to 28.0, which is under the limit, so the callback runs.
            if (BigDecimal.valueOf(userInfoCache?.bmi ?: 28.0).compareTo(BigDecimal.valueOf(39)) == 1) {
                bmiTipDialog.show()
            } else {
                normalBmiFun.invoke()
            }
        }, this)
    }

    fun checkBikeAndBluetooth(type: Int) {
        val permissions = arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Stored before any check so goToTrain reads the type chosen on this call.
        selectedType = type
        if (EasyPermissions.hasPermissions(activity, *permissions)) { //判断蓝牙权限是否打开
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A device with no Bluetooth adapter is handled the same as one with Bluetooth
            // switched off.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) { //蓝牙没开启
                bluetoothNoOpenDialog.show()
            } else {
                goToTrain()
            }
        } else {
            // When any permission is missing it only asks for them with request code 1 and returns
            // without starting training.
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
        }
    }

    fun showHiitTip(isNewUser: Boolean) {
        // The new-user dialog shows only for a new user who has not seen it and has fewer than 5
        // trainings (a missing cache counts as 0); the flag is saved right after, so it appears
        // once.
        checkBmi {
            val userInfoCache = CacheManager.getInstance().userInfoCache
            val trainingTimes = userInfoCache?.trainingTimes ?: 0
            if (isNewUser && UserDataManager.getManager().isFirstShowHiitNewUserDialog() && trainingTimes < 5) {
                val newUserTip = DialogNewCommonTip(activity).setSingleButton("我知道了")
                newUserTip.show()
                UserDataManager.getManager().setFirstShowHiitNewUserDialog()
            }
        }
    }

    protected fun finishRefresh(success: Boolean) {
        // Ends whichever gesture is active; false marks that there is no more data, which the page
        // loader passes both for empty pages and for failures. If neither refresh nor load-more is
        // running, nothing happens.
        val smartRefreshLayout = this@BaseHIITActivity.smartRefreshLayout

        if (smartRefreshLayout.isRefreshing) {
            if (success) {
                smartRefreshLayout.finishRefresh()
            } else {
                smartRefreshLayout.finishRefreshWithNoMoreData()
            }
        } else if (smartRefreshLayout.isLoading) {
            if (success) {
                smartRefreshLayout.finishLoadMore()
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun initViews() {
        //clearShadowMask 清除状态栏蒙版
        StatusBarUtils.clearShadowMask(window)
        setTitle("速燃训练")
        var statusBarHeight = StatusBarUtils.getStatusHeight(this)
        // With the shadow mask cleared, content draws under the status bar, so the top bar is
        // pushed down by exactly its height.
        layoutTop.setPadding(0, statusBarHeight, 0, 0)
        //将状态栏改为白色
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)

        //添加整体滚动监听
        ivBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after layout so ivBg has its real height, then removes itself so the scroll
            // listener is attached only once.
            override fun onGlobalLayout() {
                //标题栏背景完全不透明前可滚动的距离
                val ivBgHeight = ivBg.height - resources.getDimensionPixelSize(R.dimen.dp_94) - statusBarHeight
                //此处为设置标题栏的背景色和字体色
                val backgroundColor = ContextCompat.getColor(activity, R.color.white)
                val fontColor = ContextCompat.getColor(activity, R.color.black)
                //给顶栏初始化颜色
                tvTitle.setTextColor(ColorUtils.getColorWithAlpha(1f, fontColor))
                //ScrollView滑动改变标题栏透明度
                nvCourse.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                        // Example: with ivBgHeight 300 and scrollY 150 the background gets alpha
                        // 0.5; from 300 on it is fully opaque. When ivBgHeight is 0 or less every
                        // scroll takes this branch, so the division never divides by zero.
                        if (scrollY >= ivBgHeight) {
                            layoutTop.setBackgroundColor(backgroundColor)
                        } else {
                            val colorWithAlpha = ColorUtils.getColorWithAlpha(scrollY / ivBgHeight.toFloat(), backgroundColor)
                            layoutTop.setBackgroundColor(colorWithAlpha)
                        }
                    }
                })
                //用完记得移除监听
                ivBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val uidStr = UserDataManager.getManager().uid
        val uidLong = uidStr.toLongOrNull()
        // A uid that is not a number skips both tips. A user counts as new only if
        // MAX_TIPS_USER_ID parses and the uid is greater than it.
        uidLong?.run {
            val maxTipsUserId = SysConfigManager.getManager().getValueByCode("MAX_TIPS_USER_ID").toLongOrNull()
            val newUser = maxTipsUserId != null && uidLong > maxTipsUserId
            // Returning users seeing the tip for the first time get the subclass tip, which here
            // always receives newUser as false; everyone else goes through the BMI-gated path.
            if (UserDataManager.getManager().isFirstShowHiitTip(uidStr) && !newUser) {
                showHiitTip(uidStr, newUser)
            } else {
                showHiitTip(newUser)
            }
        }

        rvCourse.adapter = adapter

        smartRefreshLayout.setOnLoadMoreListener {
            // Asks for the page after the last successful one; pageNum moves only when that
            // request succeeds.
            getCourseList(pageNum + 1)
        }

        // Page 1 clears the list before adding, so this first call also resets any stale data.
        getCourseList(1)

        btnSwitch.setOnClickListener(this)
    }

    private fun getCourseList(page: Int) {
        // Page 1 replaces the list and later pages append; an empty page ends loading with the
        // no-more-data state.
        ApiManager.getInstance().getHiitCourses(smartDeviceId, page, success = {
            pageNum = page
            if (page == 1) {
                courseList.clear()
            }
            courseList.addAll(it)
            finishRefresh(it.size > 0)
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)
        }, fail = { _, _ ->
            finishRefresh(false)
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)

        }, owner = this)
    }

    override fun onResume() {
        super.onResume()
        // goChallengeAction is set before the user leaves to connect the bike, and training starts
        // only if a bike is connected on return.
        if (goChallengeAction && AppBleManager.getManager().isBleBikeConnected()) {
            goToTrain()
        }
        // Both flags are cleared on every resume, so each follow-up runs at most once.
        goChallengeAction = false
        if (checkBmiAction) {
            checkBmi { }
        }
        checkBmiAction = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects the bike whenever this screen is destroyed, including after a device switch
        // finishes it.
        AppBleManager.getManager().disConnectBike()
    }

    override fun onViewClick(v: View) {
        if (v == btnSwitch) {
            // Picking a device restarts the flow through the companion starter with the chosen
            // type and closes this screen.
            HIITSelectDevicePopWindow(this) {
                BaseHIITActivity.startActivity(activity, it)
                finish()
            }.show(btnSwitch, -1, smartDeviceId)
        }
    }

    companion object {

        /**
         * Shows at most one gate screen per call and returns; the course screen opens only after
         * every gate for that type has been read.
         */
        fun startActivity(activity: Activity, type: Int, noticeType: Int = 1) {

            // Types other than 2 first require the burn notice for the given noticeType.
            if (!UserDataManager.getManager().getReadBurnNotice(noticeType) && type != 2) {
                BurnNoticeActivity.startActivity(activity, type, noticeType = noticeType)
                return
            }

            // Type 2 requires the education screen and then the body check, in that order.
            if (!UserDataManager.getManager().getReadBurnEduNotice() && type == 2) {
                HIITEduActivity.startActivity(activity)
                return
            }

            if (!UserDataManager.getManager().getReadBurnCheckBodyNotice() && type == 2) {
                HIITCheckBodyActivity.startActivity(activity)
                return
            }

            // Types 1, 3 and 5 map to their course screens and 2 to the heart-rate run; any other
            // value falls back to the type 1 screen.
            val intent = when (type) {
                1 -> Intent(activity, HiitCourseActivity::class.java)
                2 -> Intent(activity, HeartbeatRunActivity::class.java)
                3 -> Intent(activity, HiitRowingCourseActivity::class.java)
                5 -> Intent(activity, HiitEllipticalCourseActivity::class.java)
                else -> Intent(activity, HiitCourseActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

}
