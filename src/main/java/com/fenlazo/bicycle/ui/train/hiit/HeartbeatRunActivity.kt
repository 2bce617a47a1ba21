/*
 * Hosts a heart-rate treadmill workout in which the layoutContent container shows either a course
 * fragment or a running fragment, and this activity passes Bluetooth events to whichever one is
 * present. Treadmill and heart-rate strap callbacks update two connection flags, send a status
 * code to the course fragment and ask the running fragment to recheck its devices. Live training
 * data and treadmill status changes go only to the running fragment. Pairing first checks
 * permissions and the Bluetooth adapter, then either offers a saved pairing or clears it and opens
 * a search screen. The lazily built SportCourseTreadmillStrategy is destroyed in both finish and
 * onDestroy.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.AlertOpenFloatPermissionDialog
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.manager.SportCourseTreadmillStrategy
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.bicycle.ui.search.SearchTreadmillActivity
import com.fenlazo.support.api.resp.HeartRateCourseResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceTrainStatueChangedListener
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.StatusBarUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHeartbeatRunBinding

/**
 * 心率跑
 */
class HeartbeatRunActivity : BaseActivity(), OnTrainDevicesConnectListener, OnTrainDataChangedListener,
    OnDeviceTrainStatueChangedListener {

    val codeTest = false

    var heartRateCourseResp: HeartRateCourseResp? = null

    var durationPosition = 2
    /**
     * Connection flags written by the callbacks and the pair-status checks below; each is updated
     * before the fragments are notified.
     */
    var isHeartRateConnected = false
    var isTreadmillConnected = false

    /**
     * Set when back is pressed while the activity is not in front; onResume then swaps in the
     * course fragment and clears it.
     */
    private var needReplaceFragment = false
    private val binding: ActivityHeartbeatRunBinding by lazy { ActivityHeartbeatRunBinding.inflate(layoutInflater) }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, HeartbeatRunActivity::class.java))
        }
    }

    /**
     * Built on first access, with the activity passed as four of its arguments; finish and
     * onDestroy both access it, so they create it if nothing else has yet.
     */
    val sportCourseManager: SportCourseTreadmillStrategy by lazy {
        SportCourseTreadmillStrategy(this, this, this, false, this, false)
    }
    /**
     * Notice that the treadmill does not support heart-rate running; back and outside touches do
     * not close it, and its single button disconnects the treadmill.
     */
    val supportDialog: NewCommonDialog by lazy {
        NewCommonDialog.Builder(this)
            .setMessage("温馨提示")
            .setDismissWhenBackClick(false)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { _, _ ->
                sportCourseManager.disConnectDevice()
            }
            .setSingleButtonText("我知道了")
            .setMessage("你的跑步机不支持心率跑").create()
    }

    val floatPermissionCheck: AlertOpenFloatPermissionDialog by lazy {
        // The first callback requests the floating-window permission and closes this dialog only
        // once the permission is granted; the second callback does nothing.
        AlertOpenFloatPermissionDialog(this, {
            PermissionUtils.requestPermission(this, object : OnPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                    if (isOpen) floatPermissionDismiss()
                }
            })
        }, {})
    }

    fun floatPermissionDismiss() {
        floatPermissionCheck.dismiss()
    }

    override fun getViewBinding(): ViewBinding = binding

    // region 生命周期
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
    }

    /**
     * 训练数据变更通知
     *
     * @param resist       阻力
     * @param rpm          康耐尔转速
     * @param power        功率
     * @param speed        速度
     * @param totalDistance 总里程
     */
    override fun onTrainDataChanged(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {
        // Data that arrives while the course fragment is shown finds no running fragment and is
        // dropped.
        val fragment = getHeartbeatRunningFragment()
        fragment?.setTrainData(
            resist,
            rpm,
            power,
            speed,
            totalDistance,
            totalCalorie,
            totalTrainTime,
            heartRate,
            powerAvg,
            heartRateAvg
        )
    }

    /**
     * 设备（健身车/跑步机） 连接成功的回调
     *
     * @param bleDevice
     * @param isHasFtms 是否有ftms协议
     */
    override fun onDeviceConnected(bleDevice: BleDevice?, isHasFtms: Boolean, info: BleDeviceInfo?) {
        // Any exception in the serial checks, such as a serial shorter than three characters or a
        // non-numeric tail, is swallowed, and the device is then handled as supported.
        try {
            if (info != null) {
                // A serial with this prefix whose last three characters parse to a value in 1..100
                // is rejected, so a tail of "042" gives 42 and shows the dialog; the return skips
                // the connected update.
                if (info.serialNumber.startsWith("TP5000000W09B100") && info.serialNumber.substring(info.serialNumber.length - 3).toInt() in 1..100) {
                    if (!supportDialog.isShowing) {
                        supportDialog.show()
                    }
                    return
                }
                // The same check for the second prefix uses the range 101..150, so a tail of 120
                // is rejected and a tail of 151 is not.
                if (info.serialNumber.startsWith("TP5000000B09B100") && info.serialNumber.substring(info.serialNumber.length - 3).toInt() in 101..150) {
                    if (!supportDialog.isShowing) {
                        supportDialog.show()
                    }
                    return
                }
                // A supported device closes any notice left over from an earlier rejected
                // connection.
                if (supportDialog.isShowing) {
                    supportDialog.dismiss()
                }
            }
        } catch (e: Exception) {
        }
        // The course fragment receives 0 for a connected treadmill, while the disconnect and
        // failure callbacks send -1.
        checkTreadmillConnect(0, true)
    }

    /**
     * 设备（健身车/跑步机）断开连接回调
     * @param isActiveDisConnected 是否是APP端主动断开
     */
    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        checkTreadmillConnect(-1, false)
    }

    /**
     * 设备（健身车/跑步机）连接失败回调
     *
     * @param exception
     */
    override fun onDeviceConnectFail(exception: AppBleException) {
        checkTreadmillConnect(-1, false)
    }

    /**
     * 心率带连接成功的回调
     *
     * @param bleDevice
     * @param battery
     */
    override fun onHeartRateConnected(bleDevice: BleDevice?, battery: Int) {
        // Strap events mirror the treadmill ones: 0 on connect, and -1 on disconnect or failure.
        checkHeartRateConnect(0, true)
    }

    /**
     * 心率带断开连接回调
     * @param isActiveDisConnected 是否是APP端主动断开
     */
    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        checkHeartRateConnect(-1, false)
    }

    /**
     * 心率带连接失败回调
     *
     * @param exception
     */
    override fun onHeartRateConnectFail(exception: AppBleException) {
        checkHeartRateConnect(-1, false)
    }

    /**
     * Target speed changes are ignored on this screen.
     */
    override fun onTargetSpeedChanged(speed: Double) {
    }

    /**
     * 设备训练状态变更通知
     *
     * @param status 状态
     * @param isByUser 是否是用户主动发起
     */
    override fun onTrainStatueChanged(status: Int, isByUser: Boolean) {
        // Status codes are acted on only while the running fragment is shown; otherwise every code
        // is ignored, including the failure notice.
        val fragment = getHeartbeatRunningFragment()
        fragment?.let {
            when (status) {
                // During a workout that has begun and is not finished, this code closes an open
                // pause popup and rechecks devices with the flags true and false.
                0x21 -> {
                    if (it.isBegan && !it.isFinish) {
                        if (it.pausePopupWindow.isShowing) {
                            it.pausePopupWindow.dismiss()
                        }
                        it.checkAllDeviceConnected(true, false)
                    }
                }
                // Only during a workout, this code pauses with the false flag and shows the pause
                // window.
                0x31 -> {
                    if (it.isBegan && !it.isFinish) {
                        it.pauseTrain(false)
                        it.showPauseWindow()
                    }
                }
                // Exits the workout once it has begun, whether or not it is finished.
                0x41 -> {
                    if (it.isBegan) {
                        it.exitSport("", true)
                    }
                }
                // Tells the user that listening for treadmill status failed and that reconnecting
                // is needed; any unlisted code falls through with no effect.
                0x51 -> {
                    showSingleDialog("跑步机运动状态变更监听失败，如需跑步机控制APP训练状态，请断开重连")
                }
            }
        }
    }
    // endregion 生命周期

    // region 设备连接
    /**
     * 检查跑步机连接状态
     */
    private fun checkTreadmillConnect(preFragStatus: Int, nextFragStatus: Boolean) {
        // Shared by the three treadmill callbacks, this sets the flag and then calls both fragment
        // hooks; a call on a fragment that is not shown is skipped by the null-safe call.
        isTreadmillConnected = nextFragStatus
        getHeartbeatRunCourseFragment()?.updateTreadmillConnectStatus(preFragStatus)
        getHeartbeatRunningFragment()?.checkAllDeviceConnected()
    }

    /**
     * 检查心率带连接状态
     */
    private fun checkHeartRateConnect(preFragStatus: Int, nextFragStatus: Boolean) {
        isHeartRateConnected = nextFragStatus
        getHeartbeatRunCourseFragment()?.updateHeartRateConnectStatus(preFragStatus)
        getHeartbeatRunningFragment()?.checkAllDeviceConnected()
    }

    /**
     * 检查是否正在跑步
     */
    private fun checkIsHeartbeatRunningFragment() =
        supportFragmentManager.findFragmentById(R.id.layoutContent) is HeartbeatRunningFragment

    /**
     * 获取心率跑课程Fragment
     */
    private fun getHeartbeatRunCourseFragment(): HeartbeatRunCourseFragment? {
        // Returns the fragment in layoutContent only when it is the course type; the
        // running-fragment getter below works the same way.
        val fragment = supportFragmentManager.findFragmentById(R.id.layoutContent)
        if (fragment is HeartbeatRunCourseFragment) {
            return fragment
        }
        return null
    }

    /**
     * 获取正在进行跑步HeartbeatRunningFragment
     */
    private fun getHeartbeatRunningFragment(): HeartbeatRunningFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.layoutContent)
        if (fragment is HeartbeatRunningFragment) {
            return fragment
        }
        return null
    }

    /**
     * Shown when the adapter is missing or turned off; confirming launches the system request to
     * enable Bluetooth with request code 1, and declining does nothing.
     */
    private val bluetoothNoOpenDialog by lazy {
        NewCommonDialog.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText("确定", "暂时不用")
            .setOnClickListener { _, isConfirm ->
                if (isConfirm) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, 1)
                }
            }.create()
    }

    /**
     * 检测状态并进入设备配对界面
     */
    fun checkBluetoothAndConnectDevice(isToConnectTreadmill: Boolean) {
        val needPermissions = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // All three permissions must be held before any pairing step; if any is missing, they are
        // requested with code 1 and nothing else happens on this call.
        if (EasyPermissions.hasPermissions(getActivity(), *needPermissions)) {
            val btAdapter = BluetoothAdapter.getDefaultAdapter()
            if (btAdapter != null && btAdapter.isEnabled) {
                if (isToConnectTreadmill) {
                    // For the treadmill, the first callback receives a saved record and offers
                    // re-pairing by its name, while the second goes straight to the search screen.
                    DaoManager
                        .ysUserDataBase
                        .getUserPairDevice(
                            2,
                            getActivity(),
                            {
                                showPairDialog(it.name, true)
                            },
                            {
                                jumpToDevicePairActivity()
                            })
                } else {
                    // A null or empty saved strap address means no strap is paired, so search
                    // opens at once; otherwise the saved name is offered for re-pairing.
                    if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {
                        //没有配对心率带
                        jumpToHeartRatePairActivity()
                    } else {
                        showPairDialog(UserDataManager.getManager().pairHeartRateName, false)
                    }
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *needPermissions
            )
        }
    }

    private fun showPairDialog(pairBikeName: String?, isTreadmill: Boolean) {
        // Cancel leaves the saved pairing untouched; confirm opens the matching search screen, and
        // the jump clears the pairing first.
        val msg = "已保存配对：$pairBikeName \n激活便可连接，是否重新配对"
        NewCommonDialog.Builder(getActivity())
            .setMessage(msg)
            .setButtonText("配对", "取消")
            .setOnClickListener { _, isConfirm ->
                if (isConfirm) {
                    if (isTreadmill) {
                        jumpToDevicePairActivity()
                    } else {
                        jumpToHeartRatePairActivity()
                    }
                }
            }
            .create().show()
    }

    /**
     * 跳转到跑步机配对界面
     */
    private fun jumpToDevicePairActivity() {
        // The saved treadmill pairing is removed and the treadmill disconnected before the search
        // screen starts.
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        SearchTreadmillActivity.startActivity(getActivity(), false, true)
    }

    /**
     * 跳转到心率带配对界面
     */
    private fun jumpToHeartRatePairActivity() {
        // The strap follows the same order: its saved address is forgotten, it is disconnected,
        // and then the strap search opens.
        UserDataManager.getManager().removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateActivity.startActivity(getActivity(), true)
    }

    /**
     * 检查已配对设备状态
     */
    fun checkDevicePairStatus() {
        // Rebuilds both flags from the saved pairings and the live Bluetooth state, using the
        // codes 0 for paired and connected, 1 for paired but not connected, and -1 for not paired.
        DaoManager
            .ysUserDataBase
            .getUserPairDevice(
                2,
                this,
                {
                    // The flag is true only if the manager reports the saved address as connected;
                    // the strap is checked before the course fragment hears about the treadmill.
                    isTreadmillConnected = AppBleManager.getManager().isConnected(it.mac)
                    checkHeartRatePairStatus()
                    getHeartbeatRunCourseFragment()
                        ?.updateTreadmillConnectStatus(
                            if (isTreadmillConnected) 0 else 1,
                            it.name
                        )
                },
                {
                    // With no saved treadmill, any bike connection is dropped and -1 is shown.
                    AppBleManager.getManager().disConnectBike()
                    getHeartbeatRunCourseFragment()?.updateTreadmillConnectStatus(-1)
                    checkHeartRatePairStatus()
                })
    }

    /**
     * 检查已配对心率带状态
     */
    private fun checkHeartRatePairStatus() {
        if (UserDataManager.getManager().isHasPairedHeartRate) {
            //已配对
            if (AppBleManager.getManager().isHeartRateConnected) {
                isHeartRateConnected = true
                getHeartbeatRunCourseFragment()?.updateHeartRateConnectStatus(0)
            } else {
                isHeartRateConnected = false
                getHeartbeatRunCourseFragment()?.updateHeartRateConnectStatus(1)
            }
        } else {
            // With no saved strap, any strap connection is dropped.
            isHeartRateConnected = false
            AppBleManager.getManager().disConnectHeartRate()
            getHeartbeatRunCourseFragment()?.updateHeartRateConnectStatus(-1)
        }
        // Runs in every branch, so a running workout always rechecks its devices.
        getHeartbeatRunningFragment()?.checkAllDeviceConnected()
    }
    // endregion 设备连接

    // region 按钮操作
    override fun onBackPressed() {
        // During an unfinished workout, back is consumed when the pause popup is open, when
        // training is running (it pauses and shows the pause window instead), or when checkIsReady
        // returns true; in all other cases it leaves the workout.
        if (checkIsHeartbeatRunningFragment()) {
            val fragment = getHeartbeatRunningFragment()
            fragment?.let {
                if (!it.isFinish) {
                    if (it.pausePopupWindow.isShowing) {
                        return
                    } else if (!sportCourseManager.isPauseTraining()) {
                        it.showPauseWindow()
                        it.pauseTrain()
                        return
                    } else if (it.checkIsReady()) {
                        return
                    }
                }
            }
            // In front, the course fragment replaces the running one at once; allowing state loss
            // keeps the commit from throwing after the state has been saved.
            if (isInFront()) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.replace(R.id.layoutContent, HeartbeatRunCourseFragment())
                transaction.commitAllowingStateLoss()
            } else {
                // When the activity is not in front, training is paused and the swap waits for
                // onResume.
                getHeartbeatRunningFragment()?.pauseTrain(false)
                needReplaceFragment = true
            }
        } else {
            // From the course fragment, back closes the activity, and finish then destroys the
            // manager.
            finish()
        }
    }

    override fun finish() {
        // Any exception from destroy is swallowed so that super.finish still runs; onDestroy
        // repeats the same guarded call.
        try {
            sportCourseManager.destroy(true)
        } catch (e: Exception) {
        }
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Completes the swap deferred by onBackPressed and clears the flag so that it runs only
        // once.
        if (needReplaceFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.replace(R.id.layoutContent, HeartbeatRunCourseFragment())
            transaction.commitAllowingStateLoss()
            needReplaceFragment = false
        }
    }

    override fun onDestroy() {
        try {
            sportCourseManager.destroy(true)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_heartbeat_run
    // endregion 按钮操作
}
