/*
 * Drives a free-riding training screen that shows live bike and heart-rate figures and lets the
 * rider swap between a power view and a heart-rate view. Lifecycle and training control come from
 * the base class through overridden hooks. Each hook that starts, pauses, resumes, finishes or
 * reads training forwards to one lazily built SportCourseManager. Data updates arrive through
 * onTrainDataChanged and connection changes through the device and heart-rate callbacks, all
 * writing into the same view binding. The current mode is not stored in a field but read back from
 * whether layoutPower or layoutHeartRate is visible, so changeMode and the callbacks must keep
 * exactly one of them visible.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.lzf.easyfloat.EasyFloat
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils

import io.reactivex.Observable

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainFreeRidingBinding

class FreeRidingActivity : BaseFreeActivity(), OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {
    /**
     * Left empty, so a failed connection reported through this hook changes nothing on screen.
     */
    override fun connectDeviceFail() {

    }

    companion object {
        /**
         * JvmStatic lets Java callers write FreeRidingActivity.startActivity(activity) without
         * going through Companion.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FreeRidingActivity::class.java))
        }
    }

    /**
     * Set only by onDeviceConnected and onDeviceDisConnected, so it starts false and, unlike
     * AppBleManager's isBleBikeConnected, reflects only callbacks this screen has received; it
     * decides whether zero readings show as numbers or dashes.
     */
    private var isBikeConnected: Boolean = false
    /**
     * Latest power from onTrainDataChanged, kept so changeMode can fill the small value at once
     * when switching to heart-rate mode instead of waiting for the next update.
     */
    private var lastPower: Int = 0
    /**
     * Recomputed on every data update as power as a truncated whole percent of maxPower, for
     * example 150 of 300 gives 50; nothing in this class reads it back.
     */
    var powerPercentage = 0

    /**
     * Built on first use, passing this activity for all three constructor arguments; every
     * sportCourseManager override below goes through this single instance.
     */
    protected val sportCourseManager: SportCourseManager by lazy {
        SportCourseManager(this, this, this)
    }

    /**
     * Inflated on first access, so getViewBinding and every later binding use share the same view
     * tree.
     */
    private val binding: ActivityTrainFreeRidingBinding by lazy {
        ActivityTrainFreeRidingBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        super.initViews()
        // Starts the power dial at zero with the bike flagged unconnected, before any data
        // arrives.
        binding.powerView.setData(0, 0, 0, false)
    }

    override fun initDeviceType() {
        // Writes fixed values into base-class fields; nothing in this class reads them.
        deviceType = 1
        courseId = 1000000L
    }

    override fun initFront() {
        // The condensed font is applied only to the numeric fields and only when the asset yields
        // a typeface.
        val typeface: Typeface? =
            Typeface.createFromAsset(this.assets, "din_condensed_bold.ttf")
        if (typeface != null) {
            binding.tvTrainDistance.setTypeface(typeface)
            binding.tvTrainCalorie.setTypeface(typeface)
            binding.tvTrainRPM.setTypeface(typeface)
            binding.tvTrainResist.setTypeface(typeface)
            binding.tvTrainHeartRate.setTypeface(typeface)
            binding.tvTrainTime.setTypeface(typeface)
            binding.tvTrainHeartRatePercent.setTypeface(typeface)
            binding.tvTrainHeartRateTop.setTypeface(typeface)
            binding.tvTrainHeartRatePercentAvg.setTypeface(typeface)
        }
    }

    override fun initOnClickListener() {
        binding.btnDevice.setOnClickListener(onClickListener)
        binding.btnChangeMode.setOnClickListener(onClickListener)
        binding.btnChangeModeTop.setOnClickListener(onClickListener)
        binding.tvDeviceUnpairNotice.setOnClickListener(onClickListener)
        binding.layoutHeartRateUnConnectNotice.setOnClickListener(onClickListener)
    }

    override fun initCenterViewWidthAndHeight() {
        // Makes the power dial a square sized from the screen height, for example a 1080 pixel
        // high screen gives 972 by 972; with no layout params the view keeps its own size.
        val layoutParams: ViewGroup.LayoutParams? = binding.powerView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = (screenHeight * 0.9).toInt()
            layoutParams.width = layoutParams.height
        }
    }

    override fun setOnResume() {
        // The flag is cleared before resumeTrain so the automatic resume runs once each time it is
        // set, not on every later onResume.
        if (isNeedAutoResume) {
            isNeedAutoResume = false
            resumeTrain()
        }
    }

    /**
     * Empty, so pausing the activity does nothing through this hook.
     */
    override fun setOnPause() {

    }

    private fun isPowerMode(): Boolean {
        // The visible layout is the only record of the current mode; heart-rate mode is simply
        // anything that is not power mode.
        return binding.layoutPower.visibility == View.VISIBLE
    }

    private fun isHeartRateMode(): Boolean {
        return !isPowerMode()
    }

    private fun displayHeartRateNotice(
        isHasPairedHeartRate: Boolean,
        isHeartRateConnected: Boolean
    ) {
        // The heart-rate notice is hidden only when a heart-rate device is both paired and
        // connected; unpaired, or paired but disconnected, both show it.
        if (isHasPairedHeartRate) {
            if (isHeartRateConnected) {
                binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE
            } else {
                binding.layoutHeartRateUnConnectNotice?.visibility = View.VISIBLE
            }
        } else {
            binding.layoutHeartRateUnConnectNotice?.visibility = View.VISIBLE
        }
    }

    /**
     * 蓝牙连接状态变化，更新UI状态
     */
    override fun setDeviceConnectStatus() {
        // Three outcomes: no paired bike shows the unpair text, a paired but unconnected bike
        // shows the unactivated text, and a connected bike hides the bike notice in power mode or
        // defers to the heart-rate notice in heart-rate mode.
        val isHasPairedBike: Boolean = UserDataManager.getManager().isHasPairedBike()
        val isHasPairedHeartRate: Boolean = UserDataManager.getManager().isHasPairedHeartRate()
        val isHeartRateConnected: Boolean = AppBleManager.getManager().isHeartRateConnected
        if (isHasPairedBike) {
            if (AppBleManager.getManager().isBleBikeConnected) {
                binding.btnDevice.setBackgroundResource(R.mipmap.ic_video_play_bike_connected)
                if (isPowerMode()) {
                    binding.layoutDeviceUnpairNotice?.visibility = View.GONE
                } else {
                    displayHeartRateNotice(isHasPairedHeartRate, isHeartRateConnected)
                }
            } else {
                binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
                binding.btnDevice.setBackgroundResource(R.mipmap.ic_video_play_bike_unconnect)
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unactived_notice)
            }
        } else {
            binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
            binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_notice)
            binding.btnDevice.setBackgroundResource(R.mipmap.ic_video_play_bike_unconnect)
        }
    }

    private fun changeMode() {
        // Switching from heart-rate mode to power mode; the small tvTrainHeartRate field then
        // carries heart rate, with its unit label set to match.
        if (binding.layoutHeartRate.visibility == View.VISIBLE) {
            binding.tvChangeMode.setText(R.string.train_mode_heart)
            binding.tvTitle.setText(R.string.train_mode_power)
            binding.tvTrainHeartRateUnit.setText("心率 bpm")

            // When the top switch button is on screen it animates and the small value resets to 0;
            // otherwise its text changes and the last heart rate shows, or a dash when none was
            // seen and no monitor is connected.
            if (binding.btnChangeModeTop.isShown()) {
                binding.btnChangeModeTop.startAnimation(animChangeModeTopPowerSideToLeft)
                binding.tvTrainHeartRate.setText("0")
            } else {
                binding.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
                if (lastHeartRate > 0 || isHeartRateConnected) {
                    binding.tvTrainHeartRate.setText(lastHeartRate.toString())
                } else {
                    binding.tvTrainHeartRate.setText("-")
                }
            }
            binding.layoutHeartRate.visibility = View.GONE
            binding.layoutPower.visibility = View.VISIBLE
            binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE

            // Reads live state from AppBleManager rather than isBikeConnected, so the bike notice
            // reappears whenever the bike is not connected at switch time.
            if (!AppBleManager.getManager().isBleBikeConnected) {
                binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
            }
        } else {
            // Switching from power mode to heart-rate mode; the small field now carries power in
            // watts, mirroring the branch above.
            binding.tvChangeMode.setText(R.string.train_mode_power)
            binding.tvTitle.setText(R.string.train_mode_heart)
            binding.tvTrainHeartRateUnit.setText("功率 w")

            if (binding.btnChangeModeTop.isShown()) {
                binding.btnChangeModeTop.startAnimation(animChangeModeTopHeartRateSideToLeft)
                binding.tvTrainHeartRate.setText("0")
            } else {
                binding.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
                if (lastPower > 0 || isBikeConnected) {
                    binding.tvTrainHeartRate.setText(lastPower.toString())
                } else {
                    binding.tvTrainHeartRate.setText("-")
                }
            }
            binding.layoutPower.visibility = View.GONE
            binding.layoutHeartRate.visibility = View.VISIBLE
            binding.layoutDeviceUnpairNotice?.visibility = View.GONE

            // With the bike connected only the heart-rate notice can appear, and only when no
            // monitor is connected; with no bike the bike notice shows and the heart-rate notice
            // keeps its state.
            if (AppBleManager.getManager().isBleBikeConnected) {
                // 心率手表
                if (!AppBleManager.getManager().isHeartRateConnected) {
                    binding.layoutHeartRateUnConnectNotice?.visibility = View.VISIBLE
                }
            } else {
                binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
            }
        }
    }

    /****************************** 调用SportCourseManager对象 ************************************/
    override fun sportCourseManagerStartTraining() {
        // Passes the negation of isMale as the first argument, followed by the rider figures held
        // by the base class.
        sportCourseManager.startTraining(
            !isMale,
            weight, maxPower, maxHeartRate
        )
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
        // Drops the stored bike pairing and disconnects the bike, then opens the bike search
        // screen with both flags true.
        UserDataManager.getManager().removePairBike()
        AppBleManager.getManager().disConnectBike()
        SearchBikeNewActivity.startActivity(activity, true, true)
    }

    override fun sportCourseManageFinishTraining() {
        sportCourseManager.finishTraining()
    }

    override fun getSportCourseManageGetTotalDuration(): Long {
        return sportCourseManager.totalDuration
    }

    override fun getSportCourseIsPauseTraining(): Boolean {
        return sportCourseManager.isPauseTraining()
    }

    override fun getSportCourseManagerCaculateClass(): Observable<TrainingDataChartResp> {
        return sportCourseManager.caculateClass()
    }

    /**
     * Returns the manager's current data; addSportCourseTrainLastData below hands data back into
     * the same instance.
     */
    override fun getSportCourseTrainData(): SportDataRespTmp {
        return sportCourseManager.getSportData()
    }

    override fun addSportCourseTrainLastData(data: SportDataRespTmp) {
        sportCourseManager.addLastTrainData(data)
    }

    /****************************************** 蓝牙连接与心率连接回调 *****************************************/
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
        // Stored before any view update, so changeMode can show the latest values even while
        // training is paused.
        lastPower = power
        lastHeartRate = heartRate
        // Every update hands rpm to the base class's pause15Minute before the screen is refreshed.
        pause15Minute(rpm)

        // Distance is divided by 1000 before formatting, for example 2500 becomes 2.5; the
        // floating window below uses the same scaling.
        binding.tvTrainDistance.setText(
            AppNumValueUtils.getTrainDistance(
                totalDistance / 1000.0
            )
        )
        binding.tvTrainCalorie.setText(AppNumValueUtils.getTrainCalorie(totalCalorie))
        // Written first and overwritten with a dash further down when the bike shows no activity.
        binding.tvTrainResist.setText(resist.toString())
        val isHeartRateMode = binding.layoutHeartRate.visibility == View.VISIBLE
        // Float division truncated by toInt: 299 of 300 gives 99; a maxPower of 0 makes the
        // quotient infinite, giving Int.MAX_VALUE, or NaN, giving 0.
        powerPercentage = (power * 100.0f / maxPower).toInt()
        binding.tvTrainTime.setText(AppNumValueUtils.getFreeRidingTrainTime(totalTrainTime))
        // While paused, distance, calorie, resist and time still refresh, but RPM and both
        // heart-rate fields show dashes and neither chart is fed.
        if (getSportCourseIsPauseTraining()) {
            binding.tvTrainRPM.setText("-")
            binding.tvTrainHeartRate.setText("-")
            binding.tvTrainHeartRateTop.setText("-")
        } else {
            // Zeros count as real readings only if some value is nonzero or the bike is connected;
            // otherwise RPM and resist show dashes.
            if (resist > 0 || power > 0 || rpm > 0 || isBikeConnected) {
                binding.tvTrainRPM.setText(rpm.toString())
                // In heart-rate mode the small field is the power readout.
                if (isHeartRateMode) {
                    binding.tvTrainHeartRate.setText(power.toString())
                }
            } else {
                binding.tvTrainRPM.setText("-")
                binding.tvTrainResist.setText("-")
                if (isHeartRateMode) {
                    binding.tvTrainHeartRate.setText("-")
                }
            }

            // Truncated whole percent of maxHeartRate, for example 150 of 190 gives 78; the
            // average stays a double until display, where it is truncated and given a trailing "
            // %".
            val heartRatePercent = (heartRate * 100f / maxHeartRate).toInt()
            val heartRateAvgPercent =
                (heartRateAvg * 100.0 / maxHeartRate.toDouble())
            // A connected monitor reporting 0 still shows 0; with neither a reading nor a monitor
            // both heart-rate fields show a dash. In power mode the small field carries heart
            // rate.
            if (heartRate > 0 || isHeartRateConnected) {
                val heartRateStr = heartRate.toString()
                if (!isHeartRateMode) {
                    binding.tvTrainHeartRate.setText(heartRateStr)
                }

                binding.tvTrainHeartRateTop.setText(heartRateStr)
            } else {
                if (!isHeartRateMode) {
                    binding.tvTrainHeartRate.setText("-")
                }

                binding.tvTrainHeartRateTop.setText("-")
            }

            // The heart-rate chart gets a point on every unpaused update, including 0 when there
            // is no reading.
            binding.heartRateView.addData(heartRatePercent)
            binding.tvTrainHeartRatePercent.setText(heartRatePercent.toString())
            binding.tvTrainHeartRatePercentAvg.setText(heartRateAvgPercent.toInt().toString() + " %")

            val powerPercent = (power * 100.0f / maxPower).toInt()
            val powerAvgPercent = (powerAvg * 100.0f / maxPower).toInt()
            // The dial gets current and average power as percentages of maxPower plus raw watts,
            // and is drawn as connected according to isBikeConnected.
            binding.powerView.setData(powerPercent, power, powerAvgPercent, isBikeConnected)
        }

        // Inside this let, binding is the floating window's binding and shadows the activity's; it
        // refreshes only while the float tagged FLOAT_TAG is showing, paused or not.
        floatViewBinding?.let { binding ->
            if (EasyFloat.isShow(FLOAT_TAG)) {
                // totalTrainTime is divided by 1000 before secToMinSec, so 90500 becomes 90 and
                // the remainder is dropped.
                binding.tvTime.text = TimeUtils.secToMinSec(totalTrainTime / 1000)
                binding.tvCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
                binding.tvDistance.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
                binding.tvRpm.text = rpm.toString()
            }
        }
    }

    override fun onDeviceConnected(
        bleDevice: BleDevice,
        isHasFtms: Boolean,
        info: BleDeviceInfo
    ) {
        isBikeConnected = true
        binding.btnDevice.setBackgroundResource(R.mipmap.ic_video_play_bike_connected)
        binding.layoutDeviceUnpairNotice?.visibility = View.GONE
        // In heart-rate mode the heart-rate notice is re-evaluated now that the bike is up; power
        // mode needs nothing more.
        if (isHeartRateMode()) {
            displayHeartRateNotice(
                UserDataManager.getManager().isHasPairedHeartRate(),
                AppBleManager.getManager().isHeartRateConnected
            )
        }
        // Passes the battery level from the device info to the low-battery dialog, then runs
        // checkOta with tvChangeMode as its view.
        BleDeviceBatteryLowDialog(activity).show(info.battery)
        checkOta(
            1L,
            bleDevice,
            info,
            binding.tvChangeMode
        )
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isBikeConnected = false
        // The button image is chosen by whether a bike is still paired.
        val isHasPairedBike = UserDataManager.getManager().isHasPairedBike()
        if (isHasPairedBike) {
            binding.btnDevice.setBackgroundResource(R.mipmap.ic_video_play_bike_connected)

        } else {
            binding.btnDevice.setBackgroundResource(R.mipmap.ic_video_play_bike_unconnect)
        }

        // When isActiveDisConnected is false the bike notice replaces the heart-rate notice,
        // worded by whether a bike is still paired; when true both notices keep their state.
        if (!isActiveDisConnected) {
            binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE

            binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
            if (isHasPairedBike) {
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unactived_notice)
            } else {
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_notice)
            }
        }
    }

    override fun onDeviceConnectFail(exception: AppBleException) {

    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        isHeartRateConnected = true
        binding.btnHeartRate.setBackgroundResource(R.mipmap.ic_free_riding_start_heart_rate_paired)
        binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        // An empty stored pairing MAC picks the unconnected drawable; any stored MAC picks the
        // paired image.
        isHeartRateConnected = false
        if (TextUtils.isEmpty(UserDataManager.getManager().getPairHeartRateMac())) {
            binding.btnHeartRate.setBackgroundResource(R.drawable.ic_free_riding_start_heart_rate_paired_unconnect)
        } else {
            binding.btnHeartRate.setBackgroundResource(R.mipmap.ic_free_riding_start_heart_rate_paired)
        }

        // The heart-rate notice appears only for a disconnect not flagged active, while the bike
        // is connected and heart-rate mode is shown.
        if (!isActiveDisConnected && AppBleManager.getManager().isBleBikeConnected && isHeartRateMode()) {
            binding.layoutHeartRateUnConnectNotice?.visibility = View.VISIBLE
        }
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {

    }

    /**
     * Empty; this screen sets device button images directly in the connection callbacks.
     */
    override fun setDeviceBtnImage(connected: Boolean) {

    }

    override fun onViewClick(v: View) {
        // The base class handles the click first; both mode buttons then toggle the same way, and
        // any other view gets only the base handling.
        super.onViewClick(v)
        if (v == binding.btnChangeMode) {
            changeMode()
        } else if (v == binding.btnChangeModeTop) {
            changeMode()
        }
    }
}
