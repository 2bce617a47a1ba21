/*
 * Runs a free rowing training screen. Start, pause, resume, finish and duration requests from the
 * base screen are passed to a SportCourseRowingMachineStrategy, and each sample delivered to
 * onTrainDataChanged is drawn into the rowing readouts. Bluetooth callbacks for the rowing machine
 * and the heart-rate strap set isDeviceConnected and isHeartRateConnected, swap the device button
 * image and show or hide the notice layouts. The data renderer then reads those flags to choose
 * between a number and "--". When a connected machine reports FTMS, a delayed idle check may ask
 * to overwrite machine data, then starts training on the smart knob and maps knob presses to
 * pause, resume or end.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.lzf.easyfloat.EasyFloat
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.manager.SportCourseRowingMachineStrategy
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainFreeRowingBinding

/**
 * 自由划行
 */
class FreeRowingActivity : BaseFreeActivity(), OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {

    /**
     * Created lazily and returned from getViewBinding, so one inflated instance backs every view
     * reference on this screen.
     */
    private val trainBinding by lazy { ActivityTrainFreeRowingBinding.inflate(layoutInflater) }
    /**
     * The strategy is given this screen three times as constructor arguments. Being lazy, it is
     * only built on first use, such as the first start or data query.
     */
    protected val sportCourseManager: SportCourseRowingMachineStrategy by lazy {
        SportCourseRowingMachineStrategy(
            this,
            this,
            this
        )
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // Uses a plain explicit intent with no extras. All setup comes from the base class and
            // the init overrides below.
            activity.startActivity(Intent(activity, FreeRowingActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        return trainBinding
    }

    override fun initDeviceType() {
        // deviceType selects which paired device the user database lookups return. courseId is a
        // fixed value for this free mode.
        deviceType = 3
        courseId = 1000001L // 课程id
    }

    override fun initViews() {
        super.initViews()
        // Draws the stroke view in its idle state: zero rate, paused, no device. The same call is
        // repeated with live values on every data sample.
        trainBinding.rowingStrokeView.setData(0, true, false)
    }

    override fun initFront() {
        // Applies the condensed font to every numeric readout on the main layout. The floating
        // window views are not changed here.
        val typeface = Typeface.createFromAsset(assets, "din_condensed_bold.ttf")
        if (typeface != null) {
            trainBinding.apply {
                tvTrainDistance.typeface = typeface
                tvTrainCalorie.typeface = typeface
                tvTrainHeartRate.typeface = typeface
                tvTrainTime.typeface = typeface
                tvTrainHeartRatePercent.typeface = typeface
                tvTrainHeartRateTop.typeface = typeface
                tvTrainHeartRatePercentAvg.typeface = typeface
                tvTrainResist.typeface = typeface
            }
        }
    }

    override fun initCenterViewWidthAndHeight() {
        // Returns early when the stroke view has no layout params yet.
        var layoutParams: ViewGroup.LayoutParams =
            trainBinding.rowingStrokeView.getLayoutParams() ?: return
        // The stroke view is made square with a side of 90% of screenHeight. A 1080 px screen
        // height gives 972 px for both width and height.
        val width = (screenHeight * 0.9).toInt()
        layoutParams.height = width
        layoutParams.width = width
    }

    override fun initOnClickListener() {
    }

    override fun setOnResume() {
        SmartKnobUtils.log("onResume ---》 ${isNeedAutoResume}")
        // Runs at most once per request because the flag is cleared afterwards. The argument to
        // resumeTrain is false while the reset-data notice is still pending, and true otherwise.
        if (isNeedAutoResume) {
            if (isNeedShowResetDataNoticeDialog) {
                resumeTrain(false)
            } else {
                resumeTrain(true)
            }
            isNeedAutoResume = false
        }

        // The first callback receives the paired device record and shows either no notice or a
        // "connecting" text with its name. The second callback acts as the no-pairing case: it
        // drops any rowing link and shows the unpaired notice.
        DaoManager.getYsUserDataBase()
            .getUserPairDevice(
                deviceType, getActivity(),
                {
                    val connected = AppBleManager.getManager().isConnected(it.mac)
                    if (connected) {
                        trainBinding.layoutDeviceUnpairNotice?.visibility = GONE
                    } else {
                        trainBinding.tvDeviceUnpairNotice?.visibility = VISIBLE
                        trainBinding.tvDeviceUnpairNotice?.text =
                            getContext().getString(R.string.bike_connecting, it.name)
                    }
                    setDeviceBtnImage(connected)
                },
                {
                    AppBleManager.getManager().disConnectRowingMachine()
                    trainBinding.layoutDeviceUnpairNotice?.visibility = VISIBLE
                    trainBinding.tvDeviceUnpairNotice?.text =
                        getString(R.string.bike_unpair_rowing_machine_notice)
                    setDeviceBtnImage(false)
                }
            )
    }

    override fun setDeviceBtnImage(connected: Boolean) {
        // Stored before the image changes, because onTrainDataChanged and changeMode read
        // isDeviceConnected to choose between live values and "--".
        isDeviceConnected = connected
        if (connected) {
            trainBinding.btnDevice.setBackgroundResource(R.mipmap.ic_train_free_rowing_device_connected)
        } else {
            trainBinding.btnDevice.setBackgroundResource(R.mipmap.ic_train_free_rowing_device_unconnected)
        }
    }

    /**
     * Only the notice and the link are changed here. Callers such as setDeviceConnectStatus set
     * the button image themselves.
     */
    override fun connectDeviceFail() {
        trainBinding.layoutDeviceUnpairNotice?.visibility = VISIBLE
        AppBleManager.getManager().disConnectRowingMachine()
        trainBinding.tvDeviceUnpairNotice?.text =
            getString(R.string.bike_unpair_rowing_machine_notice)
    }

    override fun sportCourseManagerStartTraining() {
        // Passes the inverse of isMale, together with weight, maxPower and maxHeartRate as held by
        // the base class.
        sportCourseManager.startTraining(!isMale, weight, maxPower, maxHeartRate)
    }

    override fun sportCourseManagerPauseTraining() {
        sportCourseManager.pauseTraining()
    }

    override fun sportCourseManagerResumeTraining() {
        sportCourseManager.resumeTraining()
    }

    override fun sportCourseManagerDestroyTraining() {
        sportCourseManager.destroy()
    }

    override fun sportCourseManageRemovePairDevice() {
        // After dropping the pairing and the link, opens the search screen with both flags true so
        // another machine can be paired.
        sportCourseManager.removePairDevice()
        AppBleManager.getManager().disConnectRowingMachine()
        SearchRowingMachineActivity.startActivity(getActivity(), true, true)
    }

    override fun sportCourseManageFinishTraining() {
        sportCourseManager.finishTraining()
    }

    override fun getSportCourseManageGetTotalDuration(): Long {
        return sportCourseManager.getTotalDuration()
    }

    override fun getSportCourseIsPauseTraining(): Boolean {
        return sportCourseManager.isPauseTraining()
    }

    override fun getSportCourseManagerCaculateClass(): Observable<TrainingDataChartResp> {
        return sportCourseManager.caculateClass()
    }

    /**
     * Renders one training sample. lastSpm and lastHeartRate are cached so changeMode can refill a
     * readout when the mode switches.
     */
    override fun onTrainDataChanged(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        distance: Double,
        calorie: Double,
        trainTime: Long,
        heartrate: Int,
        saved: Int,
        heartrateAvg: Int
    ) {
        lastSpm = rpm
        lastHeartRate = heartrate
        if (isDeviceConnected) {
            // Resistance appears only when the machine is connected and the value is non-negative.
            // A sample with resist -1, or any sample while disconnected, shows "--".
            if (resist >= 0) {
                trainBinding.tvTrainResist.text = resist.toString()
            } else {
                trainBinding.tvTrainResist.text = "--"
            }
        } else {
            trainBinding.tvTrainResist.text = "--"
        }
        pause15Minute(rpm)

        // 距离
        if (calorie > 0) {
            trainBinding.tvTrainDistance.text =
                AppNumValueUtils.getTrainDistance(distance / 1000)
        } else {
            if (isDeviceConnected) {
                trainBinding.tvTrainDistance.text =
                    AppNumValueUtils.getTrainDistance(distance / 1000)
            } else {
                trainBinding.tvTrainDistance.text = "--"
            }
        }
        // 热量
        if (calorie > 0) {
            trainBinding.tvTrainCalorie.text =
                AppNumValueUtils.getTrainCalorie(calorie)
        } else {
            if (isDeviceConnected) {
                trainBinding.tvTrainCalorie.text =
                    AppNumValueUtils.getTrainCalorie(calorie)
            } else {
                trainBinding.tvTrainCalorie.text = "--"
            }
        }

        // The floating window below divides trainTime by 1000 before secToMinSec, so the value is
        // handled as milliseconds there. Here the raw value goes to getFreeRidingTrainTime.
        trainBinding.tvTrainTime.text = AppNumValueUtils.getFreeRidingTrainTime(trainTime)

        val isPauseTraining = getSportCourseIsPauseTraining()
        // 更新心率
        if (isPauseTraining) {
            trainBinding.tvTrainHeartRate.text = "--"
            trainBinding.tvTrainHeartRateTop.text = "--"
        } else {
            // A connected strap reading 0 shows "0". A reading of 0 with no strap shows "--".
            if (heartrate > 0 || isHeartRateConnected) {
                trainBinding.tvTrainHeartRate.text = heartrate.toString()
            } else {
                // 心跳是0，但是没连接上心率， 应该显示“--”而不是0
                trainBinding.tvTrainHeartRate.text = "--"
            }
        }

        trainBinding.rowingStrokeView.setData(rpm, isPauseTraining, isDeviceConnected)

        // 浮窗显示训练数据
        floatViewBinding?.apply {
            if (EasyFloat.isShow(FLOAT_TAG)) {
                tvTime.text = TimeUtils.secToMinSec(trainTime / 1000)
                tvCalorie.text = AppNumValueUtils.getTrainCalorie(calorie)
                tvDistance.text = AppNumValueUtils.getTrainDistance(distance / 1000)
                tvRpm.text = rpm.toString()
            }
        }
    }

    /**
     * Holds the FTMS flag reported by the most recent rowing machine connection.
     */
    private var isSupportFtms = false

    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        // The battery dialog is shown before the finish check, so it appears even when the screen
        // has already finished.
        BleDeviceBatteryLowDialog(getActivity()).show(info.battery)
        // Once the screen has finished, a late connection only tears down the strategy, ignoring
        // any exception, and returns before touching the UI.
        if (isHasFinish) {
            try {
                sportCourseManager.destroy()
            } catch (ex: Exception) {
            }
            return
        }

        isSupportFtms = isHasFtms
        if (isHasFtms) {
            // Waits two seconds and then returns to the main thread before asking the machine
            // whether it is idle. The failure callback only logs, so in that case the knob is
            // never started.
            RxUtils.delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SmartKnobUtils.checkIsIdleStatus(bleDevice, {
                        SmartKnobUtils.log("获取运动状态失败，是否空闲---->$it")
                        // Idle machine: the reset notice is no longer needed and the knob starts
                        // at once. If the machine is busy and the notice is still pending, the
                        // user chooses between overlaying the course data on the machine and
                        // dropping the pairing. If the notice was already settled, the knob starts
                        // directly.
                        if (it) {
                            isNeedShowResetDataNoticeDialog = false
                            startSmartKnob(bleDevice)
                        } else if (isNeedShowResetDataNoticeDialog) {
                            CommonDialog.Builder(getActivity())
                                .setTitle("温馨提示")
                                .setMessage("因器械已产生运动数据，为保证您的体验，课程产生的数据会覆盖器械数据，是否继续")
                                .setButtonText("确认覆盖", "取消")
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener { _, confirm ->
                                    if (confirm) {
                                        // The knob starts only after the overlay finishes, through
                                        // its completion callback.
                                        sportCourseManager.overlaySmartKnobData(bleDevice) {
                                            isNeedShowResetDataNoticeDialog = false
                                            startSmartKnob(bleDevice)
                                        }
                                    } else {
                                        // Cancel removes the pairing and disconnects, which
                                        // triggers the disconnect path below.
                                        sportCourseManager.removePairDevice()
                                        sportCourseManager.disConnectDevice()
                                    }
                                }
                                .show()
                        } else {
                            startSmartKnob(bleDevice)
                        }
                    }, {
                        SmartKnobUtils.log("获取运动状态失败")
                    })
                }, {
                })
        }

        // Runs right away, before the delayed FTMS branch, so the button and notice reflect the
        // connection immediately.
        setDeviceBtnImage(true)
        if (trainBinding.layoutDeviceUnpairNotice?.visibility == VISIBLE) {
            trainBinding.layoutDeviceUnpairNotice?.visibility = GONE
        }

        // In heart-rate mode the strap notice is refreshed. It stays visible unless a paired strap
        // is connected.
        if (isHeartRateMode()) {
            val isHasPairedHeartRate = UserDataManager.getManager().isHasPairedHeartRate()
            val isHeartRateConnected = AppBleManager.getManager().isHeartRateConnected
            displayHeartRateNotice(isHasPairedHeartRate, isHeartRateConnected)
        }
        // Passes the device and its info to checkOta, with tvChangeMode as the view argument.
        checkOta(3, bleDevice, info, trainBinding.tvChangeMode)
    }

    /**
     * The mode has no field of its own. It is read from the power layout's visibility, so
     * changeMode's visibility swaps are what define it.
     */
    private fun isHeartRateMode(): Boolean {
        return !isPowerMode()
    }

    private fun isPowerMode(): Boolean {
        return trainBinding.layoutPower.visibility == VISIBLE
    }

    /**
     * The notice is hidden only when a strap is both paired and connected. Unpaired, or paired but
     * disconnected, shows it.
     */
    private fun displayHeartRateNotice(
        isHasPairedHeartRate: Boolean,
        isHeartRateConnected: Boolean
    ) {
        if (isHasPairedHeartRate) {
            if (!isHeartRateConnected) {
                trainBinding.layoutHeartRateUnConnectNotice.visibility = VISIBLE
            } else {
                trainBinding.layoutHeartRateUnConnectNotice.visibility = GONE

            }
        } else {
            trainBinding.layoutHeartRateUnConnectNotice.visibility = VISIBLE
        }
    }

    override fun setOnPause() {

    }

    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    /**
     * Same lookup as in setOnResume, but the no-pairing case goes through connectDeviceFail before
     * turning the button off.
     */
    override fun setDeviceConnectStatus() {
        DaoManager.getYsUserDataBase()
            .getUserPairDevice(
                deviceType, getActivity(),
                {
                    val connected = AppBleManager.getManager().isConnected(it.mac)
                    if (connected) {
                        layoutDeviceUnpairNotice?.visibility = GONE
                    } else {
                        tvDeviceUnpairNotice?.visibility = VISIBLE
                        tvDeviceUnpairNotice?.text =
                            getContext().getString(R.string.bike_connecting, it.name)
                    }
                    setDeviceBtnImage(connected)
                },
                {
                    connectDeviceFail()
                    setDeviceBtnImage(false)
                }
            )
    }

    private fun startSmartKnob(bleDevice: BleDevice) {
        // The steps run in a fixed order: first the FTMS control point indication is opened, then
        // the start or resume command is sent, and then status notifications are opened. Status
        // notifications are opened whether or not the start succeeded. A failed start only shows a
        // toast.
        SmartKnobUtils.openFtmsControlPointIndicate(this, bleDevice, { requestControl ->
            SmartKnobUtils.startOrResumeTraining(this, bleDevice, { started ->
                openMachineStatusNotify(bleDevice)
                if (!started) {
                    toast(R.string.smart_knob_start_training_fail)
                }
            })
        })
    }

    private fun openMachineStatusNotify(bleDevice: BleDevice) {
        // The first callback maps a knob start or resume to resumeTrain. The second handles stop
        // or pause. The third runs once the notification setup completes.
        SmartKnobUtils.openMachineStatusNotify(
            bleDevice,
            {
                SmartKnobUtils.log("智能旋钮上进行操作 -》开始/恢复训练")
                resumeTrain()
            },
            { stop, hasResumed ->
                if (stop) {
                    SmartKnobUtils.log("智能旋钮上进行操作 -》结束训练")
                    // Total duration is in milliseconds and is converted to seconds before
                    // comparison. For example, 45000 ms becomes 45 s. The data is saved only when
                    // that exceeds TRAINING_RECORD_REQUIRED_MIN_SECOND; otherwise the screen
                    // simply finishes.
                    if (sportCourseManager.getTotalDuration() / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                        saveTrainData()
                    } else {
                        finish()
                    }
                } else {
                    SmartKnobUtils.log("智能旋钮上进行操作 -》暂停训练")
                    pauseTrain()
                }
            },
            { needReport ->
                sportCourseManager.setSmartKnobDisplayUiMode(
                        AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM)
                // The knob display mode and sync loop start even when needReport is false. In that
                // case only the extra notice dialog is shown.
                sportCourseManager.startSyncDataToSmartKnobLoop()
                if (!needReport) {
                    showSingleDialog("智能旋钮运动状态变更监听失败，如需智能旋钮控制APP训练状态，请断开重连")
                }
            })
    }

    override fun smartKnobPauseTraining() {
        super.smartKnobPauseTraining()
        // The base class handles its own pause first, and then the pause is forwarded to the
        // device strategy.
        sportCourseManager.trainDeviceStrategy.smartKnobPauseTraining()
    }

    override fun smartKnobResumeTraining() {
        super.smartKnobResumeTraining()
        // Mirrors smartKnobPauseTraining: base handling first, then the device strategy starts or
        // resumes.
        sportCourseManager.trainDeviceStrategy.smartKnobStartOrResumeTraining()
    }

    override fun getSportCourseTrainData(): SportDataRespTmp {
        return sportCourseManager.getSportData()
    }

    override fun addSportCourseTrainLastData(data: SportDataRespTmp) {
        sportCourseManager.addLastTrainData(data)
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        // Both callbacks switch the button to disconnected. Notices change only for a disconnect
        // the app did not start, and the device notice text is written only if the notice is not
        // already visible, so an existing message is kept. The text differs between the paired and
        // no-pairing callbacks.
        DaoManager.getYsUserDataBase()
            .getUserPairDevice(
                deviceType, getActivity(),
                {
                    setDeviceBtnImage(false)
                    if (!isActiveDisConnected) {
                        trainBinding.layoutHeartRateUnConnectNotice?.visibility = GONE
                        if (trainBinding.layoutDeviceUnpairNotice?.visibility != VISIBLE) {
                            trainBinding.layoutDeviceUnpairNotice?.visibility = VISIBLE
                            trainBinding.tvDeviceUnpairNotice?.text =
                                getString(
                                    R.string.bike_unactived_treadmill_notice
                                )
                        }
                    }
                },
                {
                    setDeviceBtnImage(false)
                    if (!isActiveDisConnected) {
                        trainBinding.layoutHeartRateUnConnectNotice?.visibility = GONE
                        if (trainBinding.layoutDeviceUnpairNotice?.visibility != VISIBLE) {
                            trainBinding.layoutDeviceUnpairNotice?.visibility = VISIBLE
                            trainBinding.tvDeviceUnpairNotice?.text =
                                getString(
                                    R.string.bike_unpair_rowing_machine_notice
                                )
                        }
                    }
                }
            )
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        // Sets the flag that onTrainDataChanged and changeMode use to print a zero heart rate
        // instead of "--".
        isHeartRateConnected = true
        setHeartRateBtnImage(true, false)
        trainBinding.layoutHeartRateUnConnectNotice?.visibility = GONE
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {

    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        // The button image reflects whether a strap is still paired. The notice appears only for a
        // disconnect the app did not start, while a bike link is up and the screen is in
        // heart-rate mode.
        setHeartRateBtnImage(UserDataManager.getManager().isHasPairedHeartRate(), false)
        if (!isActiveDisConnected) {
            if (AppBleManager.getManager().isBleBikeConnected) {
                if (isHeartRateMode()) {
                    trainBinding.layoutHeartRateUnConnectNotice?.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Toggles between the heart-rate and power layouts, each branch swapping layouts and notices
     * to match the target mode.
     */
    private fun changeMode() {
        if (trainBinding.layoutHeartRate.visibility == VISIBLE) {
            trainBinding.tvChangeMode.setText(R.string.free_rowing)
            // While the top button is visible, the mode switch plays its animation and writes "0".
            // Otherwise the button label is updated and the readout is refilled from the cached
            // lastHeartRate, or "--" when that is 0 or below and no strap is connected.
            if (trainBinding.btnChangeModeTop.isShown) {
                // top button正显示时，切换模式只播放动画，在继续切换
                trainBinding.btnChangeModeTop.startAnimation(animChangeModeTopPowerSideToLeft)
                trainBinding.tvTrainHeartRate.setText("0")
            } else {
                trainBinding.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
                if (lastHeartRate <= 0 && !isHeartRateConnected) {
                    trainBinding.tvTrainHeartRate.setText("--")
                } else {
                    trainBinding.tvTrainHeartRate.setText(lastHeartRate.toString())
                }
            }
            trainBinding.layoutHeartRate.visibility = GONE
            trainBinding.layoutPower.visibility = VISIBLE
            trainBinding.layoutHeartRateUnConnectNotice?.visibility = GONE
            // In power mode the strap notice is hidden, and the device notice is shown when no
            // bike link exists.
            if (!AppBleManager.getManager().isBleBikeConnected) {
                trainBinding.layoutDeviceUnpairNotice?.visibility = VISIBLE
            }
        } else {
            trainBinding.tvChangeMode.setText(R.string.train_mode_power)
            trainBinding.tvTitle.setText(R.string.free_rowing)
            if (trainBinding.btnChangeModeTop.isShown) {
                // top button正显示时，切换模式只播放动画，在继续切换
                trainBinding.btnChangeModeTop.startAnimation(animChangeModeTopHeartRateSideToLeft)
                trainBinding.tvTrainHeartRate.setText("0")
            } else {
                trainBinding.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
                // When switching to heart-rate mode, the same readout is refilled from lastSpm
                // instead. For example, lastSpm 0 with no device gives "--".
                if (lastSpm <= 0 && !isDeviceConnected) {
                    trainBinding.tvTrainHeartRate.setText("--")
                } else {
                    trainBinding.tvTrainHeartRate.setText(lastSpm.toString())
                }
            }
            trainBinding.layoutPower.visibility = GONE
            trainBinding.layoutHeartRate.visibility = VISIBLE
            trainBinding.layoutDeviceUnpairNotice?.visibility = GONE
            // A connected bike without a strap shows the strap notice. No bike link shows the
            // device notice instead.
            if (AppBleManager.getManager().isBleBikeConnected) {
                if (!AppBleManager.getManager().isHeartRateConnected) {
                    trainBinding.layoutHeartRateUnConnectNotice?.visibility = VISIBLE
                }
            } else {
                trainBinding.layoutDeviceUnpairNotice?.visibility = VISIBLE
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Both the main and the top mode buttons go through changeMode after the base click
        // handling.
        if (v == trainBinding.btnChangeMode || v == trainBinding.btnChangeModeTop) {
            changeMode()
        }
    }
}
