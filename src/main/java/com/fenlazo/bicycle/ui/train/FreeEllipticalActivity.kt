/*
 * Runs a free-training session on an elliptical machine and shows its live metrics. Training
 * commands go to a lazily created SportCourseEllipticalStrategy, and data and connection events
 * come back through the two listener interfaces. onTrainDataChanged turns each sample into
 * main-screen text, the stroke view and, when it is shown, the floating window. On connect with
 * FTMS, a two-second delay comes before an idle check, an optional overwrite prompt and then
 * startSmartKnob, whose status notifications map knob actions onto resume, pause, save or finish.
 * Flags inherited from the base class, such as isDeviceConnected, isHeartRateConnected and
 * isNeedShowResetDataNoticeDialog, link these callbacks.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.lzf.easyfloat.EasyFloat
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.manager.SportCourseEllipticalStrategy
import com.fenlazo.bicycle.ui.search.SearchEllipticalActivity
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
import lorlavex.yesoulmobile.databinding.ActivityTrainFreeEllipticalBinding

/**
 * Implements both listener interfaces so the strategy, which gets this activity as all three
 * constructor arguments, can report data and connection events back here.
 */
class FreeEllipticalActivity : BaseFreeActivity(),
    OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {


    /**
     * Inflated once on first access, and getViewBinding returns this same instance, so the base
     * class and this class work on the same views.
     */
    private val binding: ActivityTrainFreeEllipticalBinding by lazy {
        ActivityTrainFreeEllipticalBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FreeEllipticalActivity::class.java))
        }
    }


    /**
     * Created on first use by any sportCourseManager call below, after which every start, pause,
     * resume, finish and destroy call goes to that one instance.
     */
    protected val sportCourseManager by lazy { SportCourseEllipticalStrategy(this,this,this) }

    override fun initOnClickListener() {

    }


    /**
     * Set from the FTMS flag of each connect callback that arrives while the activity is not
     * finished.
     */
    private var isSupportFtms = false



    override fun initViews() {
        super.initViews()
        // Shows the starting state: zero rpm, the paused flag set and no device connected, in the
        // same argument order onTrainDataChanged uses.
        binding.ellipticalStrokeView.setData(0,true,false)
    }


    override fun initDeviceType() {
        // deviceType is also the key for the getUserPairDevice lookups in setOnResume and
        // onDeviceDisConnected.
        deviceType = 5
        courseId  = 1000004L
    }

    override fun initFront() {
        // Applies the condensed font to the numeric readouts only, and only when a Typeface object
        // is returned.
        val typeface = Typeface.createFromAsset(assets, "din_condensed_bold.ttf")
        if(typeface!=null){
            binding.tvTrainDistance.typeface = typeface
            binding.tvTrainCalorie.typeface = typeface
            binding.tvTrainHeartRate.typeface = typeface
            binding.tvTrainTime.typeface = typeface
            binding.tvTrainHeartRatePercent.typeface = typeface
            binding.tvTrainHeartRateTop.typeface = typeface
            binding.tvTrainHeartRatePercentAvg.typeface = typeface
            binding.tvTrainResist.typeface = typeface
        }
    }

    override fun initCenterViewWidthAndHeight() {
        val layoutParams = binding.ellipticalStrokeView.layoutParams
        if(layoutParams!=null){
            // Makes the stroke view a square at 90% of screenHeight, so a screenHeight of 1080
            // gives 972 by 972; if the params are null the size is left unchanged.
            layoutParams.height = (screenHeight * 0.9).toInt()
            layoutParams.width  = layoutParams.height
        }
    }



    override fun setOnResume() {
        SmartKnobUtils.log("onResume ---》 $isNeedAutoResume")
        // Runs a pending auto-resume once, passing false while the reset-data notice is still
        // pending and true otherwise, then clears the flag so later resumes do not repeat it.
        if(isNeedAutoResume){
            if(isNeedShowResetDataNoticeDialog){
                resumeTrain(false)
            }else{
                resumeTrain(true)
            }
            isNeedAutoResume = false
        }
        // The first lambda gets the stored pairing record (mac, name) and checks whether that mac
        // is connected; the second runs when nothing is paired, disconnects the elliptical and
        // shows the unpaired notice.
        DaoManager.ysUserDataBase.getUserPairDevice(
            deviceType,
            activity,
            {
                val device = AppBleManager.getManager().isConnected(it.mac)
                if(device){
                    binding.layoutDeviceUnpairNotice?.visibility = View.GONE
                }else{
                    binding.tvDeviceUnpairNotice?.visibility = View.VISIBLE
                    binding.tvDeviceUnpairNotice.text  = context.getString(R.string.bike_connecting,it.name)
                }
                setDeviceBtnImage(device)
            },
            {
                AppBleManager.getManager().disConnectElliptical()
                binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_elliptical_notice)
                setDeviceBtnImage(false)
            }
        )

    }


    override fun setDeviceBtnImage(isActive: Boolean) {
        // Every button-image update also sets isDeviceConnected, the flag onTrainDataChanged and
        // the notices depend on.
        isDeviceConnected = isActive
        if (isActive) {
            binding.btnDevice.setBackgroundResource(R.mipmap.ic_train_free_elliptical_device_connected)
            return
        }
        binding.btnDevice.setBackgroundResource(R.mipmap.ic_train_free_elliptical_device_unconnected)
    }

    override fun connectDeviceFail() {
        binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
        AppBleManager.getManager().disConnectElliptical()
        binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_elliptical_notice)
    }

    override fun sportCourseManagerStartTraining() {
        // Passes the inverse of isMale as the first argument, along with the weight and the power
        // and heart-rate limits.
        sportCourseManager.startTraining(!isMale,weight,maxPower,maxHeartRate)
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
        // Removes the pairing, drops the BLE link and opens the search screen with both flags
        // true.
        sportCourseManager.removePairDevice()
        AppBleManager.getManager().disConnectElliptical()
        SearchEllipticalActivity.startActivity(activity,true,true)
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
        // Resistance is shown only while a device is connected and the value is non-negative;
        // otherwise it shows "--".
        if(this.isDeviceConnected){
            if(resist>=0){
                binding.tvTrainResist.text = resist.toString()
            }else{
                binding.tvTrainResist.text = "--"
            }
        }else{
            binding.tvTrainResist.text = "--"
        }
        pause15Minute(rpm)
        // Distance stays visible after a disconnect as long as some calorie total has built up;
        // the value is divided by 1000 before formatting, so 2350.0 becomes 2.35.
        when{
            totalCalorie>0 -> {
                binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
            }
            isDeviceConnected -> {
                binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
            }
            else -> {
                binding.tvTrainDistance.text = "--"
            }
        }
        when{
            // Calories follow the same rule as distance: shown when positive or while connected,
            // otherwise "--".
            totalCalorie>0 -> {
                binding.tvTrainCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
            }
            isDeviceConnected -> {
                binding.tvTrainCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
            }
            else -> {
                binding.tvTrainCalorie.text = "--"
            }
        }
        binding.tvTrainTime.text = AppNumValueUtils.getFreeRidingTrainTime(totalTrainTime)
        // The pause state is read once and used for both the heart-rate text and the stroke view.
        val pauseTraining = getSportCourseIsPauseTraining()
        when{
            pauseTraining -> {
                binding.tvTrainHeartRate.text = "--"
            }
            // A reading of zero or less shows "--" only when no heart-rate strap is connected, so
            // a connected strap reporting 0 shows "0".
            heartRate<=0&&!isHeartRateConnected -> {
                binding.tvTrainHeartRate.text  = "--"
            }
            else -> {
                binding.tvTrainHeartRate.text  = heartRate.toString()
            }
        }
        binding.ellipticalStrokeView.setData(rpm,pauseTraining,isDeviceConnected)
        // Updates the floating window only when its binding exists and EasyFloat reports FLOAT_TAG
        // as showing; time is divided by 1000 first, so 125000 becomes 125 before secToMinSec
        // formats it.
        val viewBinding  = floatViewBinding
        if(viewBinding!=null&&EasyFloat.isShow(FLOAT_TAG)){
            viewBinding.tvTime.text = TimeUtils.secToMinSec(totalTrainTime / 1000)
            viewBinding.tvCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
            viewBinding.tvDistance.text =  AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
            viewBinding.tvRpm.text = rpm.toString()
        }
    }
    override fun onDeviceConnectFail(exception: AppBleException) {

    }



    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        // The battery dialog is shown on every connect, even after the activity has finished.
        BleDeviceBatteryLowDialog(activity).show(info.battery)
        // If the activity has already finished, the strategy is destroyed, any exception is
        // ignored, and the method returns before any UI or knob setup.
        if(isHasFinish){
            try {
                sportCourseManager.destroy()
            }catch (e:Exception){

            }
            return
        }
        isSupportFtms = isHasFtms
        if(isHasFtms){
            // Waits two seconds, then queries the knob's state on the main thread; an error in the
            // delay itself is ignored by the empty handler.
            RxUtils.delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //获取运动状态
                    SmartKnobUtils.checkIsIdleStatus(bleDevice,{
                        SmartKnobUtils.log("获取运动状态失败，是否空闲---->$it")
                        // Idle: clear the notice flag and start. Busy with the notice still
                        // pending: ask before overwriting. Busy with no notice needed: start
                        // directly.
                        when{
                            it -> {//空闲状态
                                isNeedShowResetDataNoticeDialog = false
                                startSmartKnob(bleDevice)
                            }
                            isNeedShowResetDataNoticeDialog -> {
                                CommonDialog.Builder(activity)
                                    .setTitle("温馨提示")
                                    .setMessage("因器械已产生运动数据，为保证您的体验，课程产生的数据会覆盖器械数据，是否继续")
                                    .setButtonText("确认覆盖","取消")
                                    .setCanceledOnTouchOutside(false)
                                    .setOnClickListener { _, dt ->
                                        when{
                                            dt -> {//确认覆盖
                                                // Both outcomes of the overwrite clear the flag and
                                                // start the knob, so a failed overwrite still goes
                                                // ahead with training.
                                                sportCourseManager.overlaySmartKnobData(bleDevice,{
                                                    when{
                                                        it -> { //覆盖成功
                                                            isNeedShowResetDataNoticeDialog = false
                                                            startSmartKnob(bleDevice)
                                                        }
                                                        else -> { //覆盖失败
                                                            isNeedShowResetDataNoticeDialog = false
                                                            startSmartKnob(bleDevice)
                                                        }
                                                    }
                                                })
                                            }
                                            else -> {//取消
                                                // Cancelling the overwrite unpairs and disconnects
                                                // the device instead of starting the knob.
                                                sportCourseManager.removePairDevice()
                                                sportCourseManager.disConnectDevice()
                                            }
                                        }
                                    }
                                    .show()
                            }
                            else -> {
                                startSmartKnob(bleDevice)
                            }
                        }

                    },{
                        SmartKnobUtils.log("获取运动状态失败")
                    })

                },{})
        }
        // Runs at once for every connect, before the delayed knob setup finishes.
        setDeviceBtnImage(true)
        binding.layoutDeviceUnpairNotice?.visibility = View.GONE
        val btnTv: TextView = binding.tvChangeMode
        // Passes 5 (the same value as deviceType), the connected device, its info and tvChangeMode
        // to the base-class update check.
        checkOta(5, bleDevice, info, btnTv)
    }

    /**
     * Order matters here: the control-point indication is opened first, then start or resume is
     * sent, and the status notifications are opened whatever the result; a failed start only shows
     * a toast.
     */
    private fun startSmartKnob(bleDevice: BleDevice){
        SmartKnobUtils.openFtmsControlPointIndicate(this, bleDevice, {
            //开始或恢复训练
            SmartKnobUtils.startOrResumeTraining(this, bleDevice, {
                openMachineStatusNotify(bleDevice) //操作智能旋钮的通知
                if(!it){
                    toast(R.string.smart_knob_start_training_fail)
                }
            })
        })
    }

    /**
     * The first callback handles a start or resume from the knob; the second handles a stop when
     * its first flag is true and a pause otherwise; the third reports whether the notification
     * setup succeeded.
     */
    private fun openMachineStatusNotify(bleDevice: BleDevice){
        SmartKnobUtils.openMachineStatusNotify(bleDevice,{
            SmartKnobUtils.log("智能旋钮上进行操作 -》开始/恢复训练")
            resumeTrain()
        },{ boolean, boolean2 ->
            if(boolean){
                SmartKnobUtils.log("智能旋钮上进行操作 -》结束训练")
                when{
                    // Saves only when the whole seconds of training are strictly greater than the
                    // required minimum; a session at exactly the minimum finishes without saving.
                    sportCourseManager.getTotalDuration()/1000>AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND -> {
                        saveTrainData()
                    }
                    else->{
                        finish()
                    }
                }
            }else{
                SmartKnobUtils.log("智能旋钮上进行操作 -》暂停训练")
                pauseTrain()
            }
        },{
            // The knob display mode and the sync loop start even when the notification setup
            // failed; a failure only adds a dialog.
            sportCourseManager.setSmartKnobDisplayUiMode(AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM)
            sportCourseManager.startSyncDataToSmartKnobLoop()
            when{
                !it -> {//智能旋钮运动状态变更监听失败
                    showSingleDialog("智能旋钮运动状态变更监听失败，如需智能旋钮控制APP训练状态，请断开重连")
                }
            }
        })
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {

        // On both paths the device button shows as disconnected; after a passive disconnect the
        // heart-rate notice is hidden and the device notice is shown with text chosen by whether a
        // pairing exists.
        DaoManager.ysUserDataBase.getUserPairDevice(
            deviceType,
            activity,
            {
                setDeviceBtnImage(false)
                when{
                    isActiveDisConnected ->{}
                    else -> {
                        binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE
                        // Sets the text only when the notice is not already visible, so an
                        // existing message is not replaced.
                        if (binding.layoutDeviceUnpairNotice.visibility != View.VISIBLE) {
                             binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
                             binding.tvDeviceUnpairNotice.setText(R.string.bike_unactived_treadmill_notice)
                        }
                    }
                }
            },
            {
                setDeviceBtnImage(false)
                when{
                    isActiveDisConnected ->{}
                    else -> {
                        binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE
                        if (binding.layoutDeviceUnpairNotice.visibility != View.VISIBLE) {
                            binding.layoutDeviceUnpairNotice?.visibility = View.VISIBLE
                            binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_elliptical_notice)
                        }
                    }
                }
            }
        )
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        // Marks the strap as connected before updating the button, and hides the heart-rate
        // notice.
        isHeartRateConnected = true
        setHeartRateBtnImage(true,false)
        binding.layoutHeartRateUnConnectNotice?.visibility = View.GONE
    }
    override fun onHeartRateConnectFail(exception: AppBleException) {

    }
    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        // The button still shows as paired when a strap is stored; the notice appears only after a
        // passive disconnect while the bike link is up.
        setHeartRateBtnImage(UserDataManager.getManager().isHasPairedHeartRate(),false)
        when{
            isActiveDisConnected ->{
            }
            AppBleManager.getManager().isBleBikeConnected() -> {
                binding.layoutHeartRateUnConnectNotice?.visibility = View.VISIBLE
            }
        }

    }

    override fun setOnPause() {

    }

    override fun smartKnobPauseTraining() {
        // The base-class handling runs first, then the pause is sent to the device strategy.
        super.smartKnobPauseTraining()
        sportCourseManager.trainDeviceStrategy.smartKnobPauseTraining()
    }

    override fun smartKnobResumeTraining() {
        // Same order as pausing: base class first, then start-or-resume on the device strategy.
        super.smartKnobResumeTraining()
        sportCourseManager.trainDeviceStrategy.smartKnobStartOrResumeTraining()
    }

    override fun getSportCourseTrainData(): SportDataRespTmp {
        // Returns the strategy's current session data for the base class to use.
        return sportCourseManager.getSportData()
    }

    override fun addSportCourseTrainLastData(data: SportDataRespTmp) {
        // Passes a previously saved data record to the strategy so the session can continue from
        // it.
        sportCourseManager.addLastTrainData(data)
    }


}
