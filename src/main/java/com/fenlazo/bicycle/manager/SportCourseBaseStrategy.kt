/*
 * Runs one training session on a BLE fitness device: it tracks the session state, adds up totals,
 * and builds the summaries that get uploaded. A subclass supplies the device strategy through
 * getTrainDeviceStrategy, which is called during construction with the inner listeners, and
 * implements onDataChanged. Data callbacks are forwarded only while the state is playing or
 * paused. startTraining, pauseTraining, resumeTraining and finishTraining move the state, and
 * pause time is measured on the elapsedRealtime clock. Totals are split into start values carried
 * over from an earlier session and this-session values; getSportData and caculateClass add the two
 * together, and a main-looper handler drives a repeating smart-knob sync loop.
 */
package com.fenlazo.bicycle.manager

import android.os.Handler
import android.os.Message

import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.bean.TrainRecordPowerMapBean
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceTrainStatueChangedListener
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.Observable

abstract class SportCourseBaseStrategy(
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    protected val onTrainDataChangedListener: OnTrainDataChangedListener,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    protected var deviceStatusChangedListener: OnDeviceTrainStatueChangedListener?
) {

    /**
     * Assigned exactly once, in init, from the subclass's getTrainDeviceStrategy; almost every
     * device operation below forwards to it.
     */
    protected val deviceStrategy: TrainDeviceBaseStrategy

    protected var maxHeartRate: Int = 0
    protected var avgHeartRate: Int = 0

    protected var isHasFinishedTraining: Boolean = false


    protected var heartRateArrayMapStageMax: Int = 0
    protected var rpmArrayMapStageMax: Int = 0
    protected var powerArrayMapStageMax: Int = 0



    /**
     * The start* values are seeded from a previous session by addLastTrainData and zeroed by
     * resetTrainData. getSportData and caculateClass add them to the matching thisTime* value.
     */
    protected var startTotalDistance: Double = 0.0//单位：m
    protected var startTotalCalorie: Double = 0.0
    protected var startTotalHeartRate: Long = 0L
    protected var startTotalHeartRateCount: Int = 0
    protected var startTotalReceivedCount: Int = 0
    protected var startTotalTrainingDuration: Long = 0L//单位：ms
    //==================总==============================
    protected var totalReceivedCount: Int = 0 //启动时的次数+本次运动接收的次数
    /**
     * Read by getTotalDuration and overlaySmartKnobData (as ms). This class only zeroes it in
     * resetTrainData.
     */
    protected var totalTrainingDuration: Long = 0L//训练总时长  //启动时的时长+本次运动时长
    protected var totalDistance: Double = 0.0// //启动时的距离+本次运动距离
    protected var totalCalorie: Double = 0.0// //启动时的能量+本次运动产生的能量
    protected var thisTimeTotalHeartRate: Long = 0L
    protected var thisTimeTotalHeartRateCount: Int = 0
    //================ 本次运动 ============================
    protected var thisTimeTotalReceivedCount: Int = 0// 本次运动接收的次数
    /**
     * In ms, like startTotalTrainingDuration; the two are summed and divided by 1000 to give
     * seconds in the summaries.
     */
    protected var thisTimeTotalTrainingDuration: Long = 0L//本次运动的时长
    protected var thisTimeTotalDistance: Double = 0.0
    protected var thisTimeTotalCalorie: Double = 0.0


    /**
     * The wall-clock begin and end times go into the chart as trainingStartTime and
     * trainingEndTime; the elapsedRealtime pair is used for interval arithmetic.
     */
    protected var trainBeginTimeMillis: Long = 0//训练开始时间
    protected var trainBeginElapsedRealtime: Long = 0//训练开始时间 与上面不同的是：该值基于SystemClock.elapsedRealtime()（单位：ms）
    protected var trainEndTimeMillis: Long = 0//训练结束时间
    protected var trainEndElapsedRealtime: Long = 0

    //基于SystemClock.elapsedRealtime()（单位：ms）

    protected var trainPauseElapsedRealtime: Long = 0//暂停时的时间戳，基于SystemClock.elapsedRealtime()（单位：ms）
    /**
     * Grows in caculatePauseDuration. trainPauseElapsedRealtime above is 0 whenever no pause is
     * open, and caculatePauseDuration relies on that.
     */
    protected var trainTotalPauseDuration: Long = 0//暂停时间 总时长，基于SystemClock.elapsedRealtime()（单位：ms）


    /**
     * These defaults are overwritten in init from UserDataManager, then again by startTraining;
     * they are the 100% references for zone percentages.
     */
    protected var currentUserMaxPower: Int = 140
    protected var currentUserMaxHearRate: Int = 160
    protected var userWeight: Double = 60.0

    //区间功率次数
    protected var grayPowerSectionCount: Int = 0
    /**
     * The seven-band counts are filled by addPowerSectionCountData together with the five-band
     * counts below, so each power sample increments exactly one counter in each set.
     */
    protected var bluePowerSectionCount: Int = 0
    protected var greenPowerSectionCount: Int = 0
    protected var yellowPowerSectionCount: Int = 0
    protected var redPowerSectionCount: Int = 0
    protected var brownPowerSectionCount: Int = 0
    protected var purplePowerSectionCount: Int = 0
    /**
     * The five-band counts are private, so subclasses reach them only through getPowerMap.
     */
    private var gray5PowerSectionCount: Int = 0
    private var blue5PowerSectionCount: Int = 0
    private var green5PowerSectionCount: Int = 0
    private var yellow5PowerSectionCount: Int = 0
    private var red5PowerSectionCount: Int = 0
    //区间心率次数
    protected var grayHeartRateSectionCount: Int = 0
    /**
     * Filled by addHeartRateSectionCountData; each sample increments exactly one of the five.
     */
    protected var blueHeartRateSectionCount: Int = 0
    protected var greenHeartRateSectionCount: Int = 0
    protected var yellowHeartRateSectionCount: Int = 0
    protected var redHeartRateSectionCount: Int = 0
    private var powerMapStr: String = ""

    //记录-心率
    protected val heartRateArray: ArrayList<Int> = ArrayList()
    /**
     * JSON built by caculateClass from the heart-rate zone counts; heartRateArrayStr is the
     * serialized heartRateArray.
     */
    protected var heartMapStr: String = ""
    protected var heartRateArrayStr = ""

    protected var isPauseTrain: Boolean = false
    /**
     * Volatile because the inner data listener reads it to gate forwarding, and that listener may
     * be called from a different thread than the one that changes state.
     */
    @Volatile
    protected var trainState: Int = 1//训练状态 1 未开始；2 正在运动；3 暂停中；4 结束

    protected var heartRate: Int = 0
    protected var currentHeartRate: Int = 0
    protected var isFtmsDevice: Boolean = false

    /**
     * Set only by setSyncTrainLeftSecond and cleared to null by resetTrainData.
     */
    protected var mSyncTrainLeftSecond: Long? = null

    internal var isSyncDataToSmartKnobEnable: Boolean = false
    internal val MSG_WHAT_SYNC_DATA_TO_SMART_KNOB = 1
    /**
     * Interval between smart-knob sync ticks; also the delay before the first tick.
     */
    protected var DELAY_MILLIS_WHAT_SYNC_DATA_TO_SMART_KNOB = 3000L//刷新频率ms
    protected var lastRecordArrayElapsedRealtime: Long = 0L//最后一次记录心率、功率、阻力 的时间戳，基于SystemClock.elapsedRealtime()（单位：ms）

    /**
     * Runs on the main looper. Each tick schedules the next tick before checking the flag, so the
     * loop keeps going until its messages are removed; isSyncDataToSmartKnobEnable only decides
     * whether syncDataToSmartKnob runs on that tick.
     */
    protected val handler = object : Handler(android.os.Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_WHAT_SYNC_DATA_TO_SMART_KNOB -> {
                    sendEmptyMessageDelayed(
                        MSG_WHAT_SYNC_DATA_TO_SMART_KNOB,
                        DELAY_MILLIS_WHAT_SYNC_DATA_TO_SMART_KNOB
                    )
                    if (isSyncDataToSmartKnobEnable) {
                        syncDataToSmartKnob()
                    }
                }
            }
        }
    }

    protected var courseMode: Int = -1//默认-1
    companion object {
        protected const val STATE_TRAIN_NOT_STARTED = 1 // (未开始)
        protected const val STATE_TRAIN_PLAYING = 2
        protected const val STATE_TRAIN_PAUSE = 3
        protected const val STATE_TRAIN_FINISH = 4

        /**
         * Chart sample interval in ms: 15 * 1000 = 15000.
         */
        const val RECORD_CHART_INTERVAL = 15 * 1000 //图表的时间间隔 15秒
    }



    /**
     * Handed to the device strategy in init. It drops data while the session is not started or
     * already finished, so onDataChanged only sees samples from the playing and paused states.
     */
    protected val onTrainDataChangedListenerInner = object : OnTrainDataChangedListener {
        override fun onTrainDataChanged(
            resist: Int,
            rpm: Int,
            power: Int,
            speed: Double,
            distance: Double,
            calorie: Double,
            trainTime: Long,
            heartRate: Int,
            powerAvg: Int,
            heartRateAvg: Int
        ) {

            if (trainState == STATE_TRAIN_PLAYING || trainState == STATE_TRAIN_PAUSE) {
                onDataChanged(
                    resist,
                    rpm,
                    power,
                    speed,
                    distance,
                    calorie,
                    trainTime,
                    heartRate,
                    powerAvg,
                    heartRateAvg
                )
            }

        }
    }

    /**
     * Passed to the device strategy alongside the data listener. It runs the subclass hook
     * onDeviceConnected before the outer listener. A device disconnect also stops the smart-knob
     * loop, so no sync is attempted without a device.
     */
    protected val onTrainDevicesConnectListenerInner = object : OnTrainDevicesConnectListener {
        override fun onDeviceConnected(
            bleDevice: BleDevice?,
            isHasFtms: Boolean,
            info: BleDeviceInfo
        ) {
            onDeviceConnected(bleDevice)

            onTrainDevicesConnectListener.onDeviceConnected(bleDevice, isHasFtms, info)
        }

        override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
            stopSyncDataToSmartKnobLoop()
            onTrainDevicesConnectListener.onDeviceDisConnected(isActiveDisConnected)
        }

        override fun onDeviceConnectFail(exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
        }

        override fun onHeartRateConnected(bleDevice: BleDevice?, battery: Int) {
            onTrainDevicesConnectListener.onHeartRateConnected(bleDevice, battery)
        }

        override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
            onTrainDevicesConnectListener.onHeartRateDisConnected(isActiveDisConnected)
        }

        override fun onHeartRateConnectFail(exception: AppBleException) {
            onTrainDevicesConnectListener.onHeartRateConnectFail(exception)
        }

    }

    /**
     * Called from init while the base class is still being built, so an override must not depend
     * on the subclass's own property initializers, which have not run yet.
     */
    abstract fun getTrainDeviceStrategy(
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener
    ): TrainDeviceBaseStrategy

    /**
     * Receives only samples that pass the playing-or-paused gate; the subclass is expected to
     * update the thisTime* totals and the zone counts from here.
     */
    abstract fun onDataChanged(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        distance: Double,
        calorie: Double,
        trainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    )

    /**
     * Secondary constructors all delegate to the primary one, so init (and getTrainDeviceStrategy)
     * runs before any body here.
     */
    constructor(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    ) : this(lifecycleOwner, onTrainDataChangedListener, onTrainDevicesConnectListener, null)

    constructor(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
        isNeedConnectHeartRate: Boolean,
        deviceStatusChangedListener: OnDeviceTrainStatueChangedListener?
    ) : this(
        lifecycleOwner,
        onTrainDataChangedListener,
        onTrainDevicesConnectListener,
        deviceStatusChangedListener
    ) {
        // Runs after init, so deviceStrategy already exists when the heart-rate flag is applied.
        deviceStrategy.setIsNeedConnectHeartRate(isNeedConnectHeartRate)
    }

    constructor(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
        isNeedConnectHeartRate: Boolean,
    ) : this(
        lifecycleOwner,
        onTrainDataChangedListener,
        onTrainDevicesConnectListener,
        isNeedConnectHeartRate,
        null
    )


    /**
     * Runs after the property initializers above it, so both inner listeners already exist when
     * they are handed to the subclass.
     */
    init {
        deviceStrategy = getTrainDeviceStrategy(
            onTrainDataChangedListenerInner,
            onTrainDevicesConnectListenerInner
        )

        currentUserMaxPower = UserDataManager.getManager().userMaxPower
        currentUserMaxHearRate = UserDataManager.getManager().userMaxHeartBeat

    }

    /**
     * Sets the state to playing first, so the inner listener begins forwarding data. With
     * isPauseTrain true, it starts the device and then immediately pauses; because the state is
     * playing at that moment, pauseTraining records a pause timestamp, and the whole wait until
     * resumeTraining counts as pause time.
     */
    fun startTraining(isWoman: Boolean, userWeight: Double, maxPower: Int, maxHearRate: Int, isPauseTrain: Boolean = false) {
        trainState = STATE_TRAIN_PLAYING
        this.isPauseTrain = isPauseTrain
        currentUserMaxPower = maxPower
        currentUserMaxHearRate = maxHearRate
        this.userWeight = userWeight
        deviceStrategy.startTraining(isWoman, userWeight)

        trainBeginTimeMillis = LorlavexSystem.currentTimeMillis()
        trainBeginElapsedRealtime = android.os.SystemClock.elapsedRealtime()

        if (isPauseTrain) {
            pauseTraining()
        }
    }


    /**
     * Clears the session accumulators, carried-over values and pause bookkeeping, and restarts the
     * begin timestamps at the current time. trainState, isPauseTrain, courseMode and the user max
     * values are left as they are.
     */
    open fun resetTrainData() {
        isHasFinishedTraining = false

        heartRate = 0

        heartRateArray.clear()
        heartMapStr = ""
        heartRateArrayStr = ""
        heartRateArrayMapStageMax = 0
        maxHeartRate = 0
        avgHeartRate = 0

        startTotalHeartRate = 0L
        startTotalHeartRateCount = 0
        thisTimeTotalHeartRate = 0L
        thisTimeTotalHeartRateCount = 0

        lastRecordArrayElapsedRealtime = 0L

        trainBeginTimeMillis = LorlavexSystem.currentTimeMillis()
        trainBeginElapsedRealtime = android.os.SystemClock.elapsedRealtime()
        trainEndTimeMillis = 0L
        trainEndElapsedRealtime = 0L
        trainTotalPauseDuration = 0L
        trainPauseElapsedRealtime = 0L

        //区间功率次数
        grayPowerSectionCount = 0
        bluePowerSectionCount = 0
        greenPowerSectionCount = 0
        yellowPowerSectionCount = 0
        redPowerSectionCount = 0
        brownPowerSectionCount = 0
        purplePowerSectionCount = 0

        gray5PowerSectionCount = 0
        blue5PowerSectionCount = 0
        green5PowerSectionCount = 0
        yellow5PowerSectionCount = 0
        red5PowerSectionCount = 0
        //区间心率次数
        grayHeartRateSectionCount = 0
        blueHeartRateSectionCount = 0
        greenHeartRateSectionCount = 0
        yellowHeartRateSectionCount = 0
        redHeartRateSectionCount = 0
        startTotalDistance = 0.0
        startTotalCalorie = 0.0
        startTotalTrainingDuration = 0L
        startTotalReceivedCount = 0

        thisTimeTotalReceivedCount = 0
        thisTimeTotalDistance = 0.0
        thisTimeTotalCalorie = 0.0
        thisTimeTotalTrainingDuration = 0L

        totalReceivedCount = 0
        totalTrainingDuration = 0L//训练总时长  //启动时的时长+本次运动时长
        totalDistance = 0.0// //启动时的距离+本次运动距离
        totalCalorie = 0.0// //启动时的能量+本次运动产生的能量

        currentHeartRate = 0

        mSyncTrainLeftSecond = null

        deviceStrategy.resetTrainData()
    }

    /**
     * Closes an open pause. For example, paused at elapsed 100000 and called at 130000, it adds
     * 30000 ms to trainTotalPauseDuration and resets the timestamp to 0. A second call then finds
     * 0 and adds nothing, so the same pause cannot be counted twice.
     */
    fun caculatePauseDuration() {
        if (trainPauseElapsedRealtime > 0) {
            val pauseDuration = android.os.SystemClock.elapsedRealtime() - trainPauseElapsedRealtime
            trainPauseElapsedRealtime = 0
            if (pauseDuration > 0) {
                trainTotalPauseDuration += pauseDuration
            }
        }
    }

    open fun resumeTraining() {
        if (trainState != STATE_TRAIN_PLAYING) {
            trainState = STATE_TRAIN_PLAYING

            isPauseTrain = false

            //计算暂停时间
            caculatePauseDuration()

            // Pause accounting happens only on a real transition out of a non-playing state. If
            // the session is already playing, the else branch just clears the flag and forwards
            // the resume.
            deviceStrategy.resumeTraining()
        } else {
            isPauseTrain = false
            deviceStrategy.resumeTraining()
        }


    }

    open fun pauseTraining() {
        // A repeated pause keeps the first timestamp, so the measured pause runs from the first
        // pauseTraining call.
        if (trainState != STATE_TRAIN_PAUSE) {
            trainState = STATE_TRAIN_PAUSE
            isPauseTrain = true
            deviceStrategy.pauseTraining()
            trainPauseElapsedRealtime = android.os.SystemClock.elapsedRealtime()
        } else {
            isPauseTrain = true
            deviceStrategy.pauseTraining()
        }
    }

    open fun finishTraining(disconnectDevice: Boolean = true) {
        // Removing every pending message ends the smart-knob loop even though
        // isSyncDataToSmartKnobEnable keeps its value.
        handler.removeCallbacksAndMessages(null)

        // Only the first call records end times and stops the device; later calls do nothing
        // beyond clearing the handler.
        if (trainState != STATE_TRAIN_FINISH) {
            trainState = STATE_TRAIN_FINISH

            isHasFinishedTraining = true

            // An open pause is closed here so the pause between the last pauseTraining call and
            // the finish is included in trainTotalPauseDuration.
            if (isPauseTrain) {
                //计算暂停时间
                caculatePauseDuration()
            }

            trainEndTimeMillis = LorlavexSystem.currentTimeMillis()
            trainEndElapsedRealtime = android.os.SystemClock.elapsedRealtime()

            deviceStrategy.stopTraining(disconnectDevice)
        }
    }

    fun removeAllListeners() {
        deviceStrategy.removeAllListeners()
    }

    fun disconnectAllDeviceAndRemoveListeners() {
        deviceStrategy.disconnectAllDeviceAndRemoveListeners()
    }

    /**
     * 移除配对设备
     */
    fun removePairDevice() {
        // Forwards directly to the device strategy; no session state changes here.
        deviceStrategy.removePairDevice()
    }

    /**
     * 在重新配对设备前，断开当前设备
     */
    fun disConnectDeviceForRePair() {
        // Forwards directly to the device strategy; no session state changes here.
        deviceStrategy.disConnectDeviceForRePair()
    }

    fun disConnectDevice() {
        deviceStrategy.disConnectDevice()

    }

    fun disConnectHeartRate() {
        deviceStrategy.disConnectHeartRate()
    }

    fun destroy(forceDisconnectDevice: Boolean = false) {
        // An unfinished session is finished with the default disconnectDevice = true before the
        // strategy is destroyed.
        if (!isHasFinishedTraining) {
            finishTraining()
        }

        deviceStrategy.destroy(forceDisconnectDevice)
    }



    fun isPauseTraining(): Boolean = isPauseTrain


    fun getTotalDuration(): Long = totalTrainingDuration


    /**
     * Seeds the start* totals from a previous record; totalSeconds is converted to ms, so 600
     * becomes 600000. Heart-rate values are appended to heartRateArray and counted into zones
     * using whatever currentUserMaxHearRate holds at call time. Calling it twice without
     * resetTrainData adds the values twice.
     */
    open fun addLastTrainData(lastSportData: SportDataRespTmp) {
        maxHeartRate = lastSportData.maxHeartbeat

        startTotalReceivedCount = lastSportData.totalCount
        startTotalCalorie = lastSportData.totalCalorie
        startTotalHeartRate = lastSportData.totalBpm
        startTotalHeartRateCount = lastSportData.totalBpmCount
        startTotalTrainingDuration = lastSportData.totalSeconds * 1000
        startTotalDistance = lastSportData.totalDistance
        try {
            // A sample that throws is skipped without stopping the loop, and the outer catch also
            // swallows failures from the array itself, so a bad record leaves the start totals set
            // but the array possibly partial.
            lastSportData.heartbeatArray?.let {
                it.forEach { it ->
                    try {
                        if (it > maxHeartRate) {
                            maxHeartRate = it
                        }
                        heartRateArray.add(it)

                        addHeartRateSectionCountData(it)
                    } catch (ex: Exception) {
                    }
                }
            }
        } catch (ex: Exception) {

        }
    }


    /**
     * Builds a snapshot as start plus this-session values. totalSeconds uses integer division, so
     * 125900 ms becomes 125. The heart-rate list is copied into the result's own heartbeatArray.
     */
    open fun getSportData(): SportDataRespTmp {
        val totalReceivedCount = thisTimeTotalReceivedCount + startTotalReceivedCount
        val totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
        val totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount
        val trainingDuration = android.os.SystemClock.elapsedRealtime() - trainBeginElapsedRealtime

        val totalDistance = startTotalDistance + thisTimeTotalDistance
        val totalCalorie = startTotalCalorie + thisTimeTotalCalorie
        val totalTrainingDuration = startTotalTrainingDuration + thisTimeTotalTrainingDuration
        return SportDataRespTmp().apply {
            this.totalCalorie = totalCalorie
            this.totalDistance = totalDistance
            this.totalBpm = totalHeartRate
            this.totalBpmCount = totalHeartRateCount
            this.totalSeconds = (totalTrainingDuration / 1000)
            this.totalCount = totalReceivedCount
            this.maxHeartbeat = this@SportCourseBaseStrategy.maxHeartRate
            heartbeatArray.addAll(this@SportCourseBaseStrategy.heartRateArray)
        }
    }

    /**
     * The snapshot is computed when the Observable is subscribed, not when this method is called.
     */
    open fun getSportDataMapObservable(): Observable<SportDataRespTmp> {
        return Observable.create<SportDataRespTmp> {
            val data = getSportData()
            it.onNext(data)
        }
    }

    /**
     * Same as calling caculateClass(true).
     */
    open fun caculateClass(): Observable<TrainingDataChartResp> {
        return caculateClass(true)
    }

    /**
     * All the work runs at subscription time. It updates totalReceivedCount, avgHeartRate,
     * powerMapStr, heartMapStr and heartRateArrayStr on this object, then emits a
     * TrainingDataChartResp that goes on through SmartKnobFinishTrainingMapper.
     */
    open fun caculateClass(isNeedDisconnectDevice: Boolean): Observable<TrainingDataChartResp> {

        return Observable.create<TrainingDataChartResp> {

            totalReceivedCount = startTotalReceivedCount + thisTimeTotalReceivedCount
            val totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
            val totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount

            // Integer average, for example 15000 / 100 = 150. With no heart-rate samples,
            // avgHeartRate keeps its previous value.
            if (totalHeartRateCount > 0)
                avgHeartRate = (totalHeartRate / totalHeartRateCount).toInt()

            // trainEndElapsedRealtime stays 0 until finishTraining sets it, so before a finish
            // this check replaces it with the current time.
            if (trainEndElapsedRealtime < trainBeginElapsedRealtime) {
                //如果结束时间错乱，立刻使用
                trainEndElapsedRealtime = android.os.SystemClock.elapsedRealtime()
            }

            if (trainTotalPauseDuration < 0) {
                trainTotalPauseDuration = 0L
            }

            val totalCalorie = thisTimeTotalCalorie + startTotalCalorie
            val totalDistance =
                (thisTimeTotalDistance + startTotalDistance) / 1000.0
            val totalTrainingDuration: Long =
                startTotalTrainingDuration + thisTimeTotalTrainingDuration

            var gson: Gson = Gson()
            var powerMap = getPowerMap()
            powerMapStr = gson.toJson(powerMap)
            heartRateArrayStr = SportDataRespTmp.getArrayStr(heartRateArray, true)

            // The five zone counts and the current max heart rate are written as one JSON object,
            // under keys that the reader of heartMap expects.
            var heartMapJsonObject = com.google.gson.JsonObject()
            heartMapJsonObject.addProperty("grey_bd", grayHeartRateSectionCount)
            heartMapJsonObject.addProperty("yellow_ff", yellowHeartRateSectionCount)
            heartMapJsonObject.addProperty("red_ff", redHeartRateSectionCount)
            heartMapJsonObject.addProperty("green_49", greenHeartRateSectionCount)
            heartMapJsonObject.addProperty("blue_ff", blueHeartRateSectionCount)
            heartMapJsonObject.addProperty("heartThreshold", currentUserMaxHearRate)
            heartMapStr = gson.toJson(heartMapJsonObject)

            var trainChart = TrainingDataChartResp().apply {
                this.calorie = totalCalorie
                this.distance = totalDistance
                this.avgHeartbeat = this@SportCourseBaseStrategy.avgHeartRate
                this.duration = (totalTrainingDuration / 1000).toInt()
                this.maxHeartbeat = this@SportCourseBaseStrategy.maxHeartRate
                this.powerMap = powerMapStr
                this.heartMap = heartMapStr
                this.heartbeatArray = heartRateArrayStr
                this.trainingStartTime = trainBeginTimeMillis
                this.trainingEndTime = trainEndTimeMillis
            }
            // A non-null map from the subclass hook is wrapped into expandMap; with null,
            // expandMap is left unset.
            var extraInfo = getCaculateClassExtraInfo()
            if (extraInfo != null) {
                trainChart.expandMap = WatchRecordResp.ExpandMap().apply {
                    this.extraInfo = extraInfo
                }
            }

            it.onNext(trainChart)
        }.flatMap(SmartKnobFinishTrainingMapper(this@SportCourseBaseStrategy, deviceStrategy, isNeedDisconnectDevice))
    }


    /**
     * Hook for subclasses to attach extra fields to the chart. It returns null here, so no
     * expandMap is added.
     */
    open fun getCaculateClassExtraInfo(): HashMap<String, Any>? = null

    /**
     * The arguments are positional: seven-band counts, five-band counts, then max power and
     * weight. They must stay in the bean constructor's order.
     */
    fun getPowerMap(): TrainRecordPowerMapBean {
        var powerMap = TrainRecordPowerMapBean(
            grayPowerSectionCount,
            bluePowerSectionCount,
            greenPowerSectionCount,
            yellowPowerSectionCount,
            redPowerSectionCount,
            brownPowerSectionCount,
            purplePowerSectionCount,
            gray5PowerSectionCount,
            blue5PowerSectionCount,
            green5PowerSectionCount,
            yellow5PowerSectionCount,
            red5PowerSectionCount,
            currentUserMaxPower,
            userWeight
        )
        return powerMap

    }

    val trainDeviceStrategy: TrainDeviceBaseStrategy
        get() = deviceStrategy

    /**
     * The percentage of currentUserMaxPower picks one band in each scheme. For example, with max
     * 140 and power 120, p = 85.71, which counts as green in both. If the max were 0, p would be
     * Infinity or NaN, and both fail every comparison, so the sample lands in purple and red5.
     */
    protected fun addPowerSectionCountData(power: Int) {
        val p = power.toDouble() * 100 / currentUserMaxPower
        if (p <= 55) {
            grayPowerSectionCount++
        } else if (p <= 75) {
            bluePowerSectionCount++
        } else if (p <= 90) {
            greenPowerSectionCount++
        } else if (p <= 105) {
            yellowPowerSectionCount++
        } else if (p <= 120) {
            redPowerSectionCount++
        } else if (p <= 150) {
            brownPowerSectionCount++
        } else {
            purplePowerSectionCount++
        }

        if (p < 56) {
            gray5PowerSectionCount++
        } else if (p < 85) {
            blue5PowerSectionCount++
        } else if (p < 105) {
            green5PowerSectionCount++
        } else if (p < 125) {
            yellow5PowerSectionCount++
        } else {
            red5PowerSectionCount++
        }
    }

    /**
     * The percentage of currentUserMaxHearRate picks the zone. For example, with max 160 and heart
     * rate 110, p = 68.75, which counts as blue; a value such as 69.5 fails the <= 69 test and
     * counts as green.
     */
    protected fun addHeartRateSectionCountData(heartRate: Int) {
        val p = heartRate.toDouble() * 100 / currentUserMaxHearRate
        if (p < 60) {
            grayHeartRateSectionCount++
        } else if (p <= 69) {
            blueHeartRateSectionCount++
        } else if (p <= 79) {
            greenHeartRateSectionCount++
        } else if (p <= 89) {
            yellowHeartRateSectionCount++
        } else {
            redHeartRateSectionCount++
        }
    }

    ///按字节（每两位）逆序十六进制字符串
    open fun reverseHex(hex: String): String {
        // Copies two-character pairs from the end backwards, so "A1B2C3" becomes "C3B2A1". For an
        // odd length the first character is dropped: "ABC" becomes "BC".
        val retStrBuilder = StringBuilder(hex.length)
        for (i in hex.length - 1 downTo 1 step 2) {
            val ret = hex.substring(i - 1, i + 1)
            retStrBuilder.append(ret)
        }
        return retStrBuilder.toString()
    }

    fun isDeviceConnected(): Boolean {
        // Forwards directly to the device strategy.
        return deviceStrategy.isDeviceConnected
    }

    open fun setSmartKnobDisplayUiMode(courseMode: Int) {
        // Stores the mode for subclasses; nothing else is done with it here.
        this.courseMode = courseMode
    }

    /**
     * Subclass hook that runs before the outer listener hears about the connection.
     */
    open fun onDeviceConnected(bleDevice: BleDevice?) {

    }

    /**
     * Pending ticks are removed first, so repeated calls leave a single loop running; the first
     * sync happens one delay after the call.
     */
    open fun startSyncDataToSmartKnobLoop() {
        isSyncDataToSmartKnobEnable = true
        handler.removeMessages(MSG_WHAT_SYNC_DATA_TO_SMART_KNOB)
        handler.sendEmptyMessageDelayed(
            MSG_WHAT_SYNC_DATA_TO_SMART_KNOB,
            DELAY_MILLIS_WHAT_SYNC_DATA_TO_SMART_KNOB
        )
    }



    fun stopSyncDataToSmartKnobLoop(){
        // Disabling the flag and removing the pending message together stop the loop right away,
        // with no further tick.
        isSyncDataToSmartKnobEnable = false
        handler.removeMessages(
            MSG_WHAT_SYNC_DATA_TO_SMART_KNOB
        )
    }

    /**
     * Hook run on each enabled tick of the main-looper handler; it does nothing here.
     */
    open fun syncDataToSmartKnob(){

    }
    /**
     * Sends the current totals to the knob. Heart rate 255 is sent when no heart-rate device is
     * connected, calories are rounded, and duration is in seconds (for example 125900 ms becomes
     * 125). The callback receives the success flag from SmartKnobUtils.
     */
    open fun overlaySmartKnobData(bleDevice: BleDevice, callback: (Boolean) -> Unit) {
        var heartRate = if(deviceStrategy.isHeartRateConnected) currentHeartRate else  255
        var calorie = Math.round(totalCalorie)
        var duration =  totalTrainingDuration/1000

        SmartKnobUtils.resetTrainData(
            lifecycleOwner,
            bleDevice,
            heartRate,
            calorie,
            duration
        ){ success ->
            callback.invoke(success)
        }
    }

    /**
     * Null is also the value that resetTrainData restores.
     */
    fun setSyncTrainLeftSecond(leftSecond: Long?) {
        mSyncTrainLeftSecond = leftSecond
    }

    fun openFtmsControlPointIndicate(
       onControlResultCallBack: ((callBackResult: Int, targetTemp: Int) -> Unit),
       indicateCallback: (success: Boolean) -> Unit
   ){
       // Forwards both callbacks unchanged to the device strategy.
       deviceStrategy.openFtmsControlPointIndicate(onControlResultCallBack, indicateCallback)
   }

    fun stopFtmsControlPointIndicate(){
        // Forwards directly to the device strategy.
        deviceStrategy.stopFtmsControlPointIndicate()
    }


}
