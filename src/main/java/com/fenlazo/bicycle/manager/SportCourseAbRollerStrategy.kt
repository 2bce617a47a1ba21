/*
 * Tracks an ab roller workout by taking per-session front, right and left push counts, speed,
 * distance, calorie, time and heart rate from the device strategy, adding counts restored from a
 * previous session, and passing the sums to the train data listener. While not paused, each rise
 * in the session's push total appends one speed and one distance sample, and heart rate feeds
 * averages, maxima and a 15-second stage series. Those samples and the summed counts are later
 * folded into the chart result and the saved sport data. It also writes pause/resume and
 * count-sync commands to the connected device over BLE, each cancelling its own previous write
 * before starting.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RetryWithDelay
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min

class SportCourseAbRollerStrategy(
    lifecycleOwner: LifecycleOwner,
    onTrainDataChangedListener: OnTrainDataChangedListener,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    isNeedConnectHeartRate: Boolean = true
) : SportCourseBaseStrategy(
    lifecycleOwner,
    onTrainDataChangedListener,
    onTrainDevicesConnectListener,
    isNeedConnectHeartRate
) {

    /**计算单组次数时 从总次数中扣除的基数*/
    private var preGroupTotalPushCount = 0
    /**
     * Held so that a new setSingleAndCountData call disposes the write still in flight before
     * starting another.
     */
    var setSingleAndCountDataDisposable: Disposable? = null


    /**每次推动的速度记录
     * */
    private val pushSpeedArray: ArrayList<Double> = arrayListOf()
    private var minSpeed = 0.0
    private var lastPushSpeed = 0.0

    /**每次推动的距离记录
     * */
    private val pushDistanceArray: ArrayList<Double> = arrayListOf()
    private var maxDistance = 0.0
    private var avgDistance = 0.0
    private var lastPushDistance = 0.0


    /**总推动次数（含上次训练的次数）*/
    private var totalPushCount = 0
    /**
     * Read from UserDataManager once, on first access, and added to totalPushCount only in the
     * count sent to the device.
     */
    val currentUserTotalPushCount: Int by lazy { UserDataManager.getManager().getUserAbRollerTotalPushCount() }
    /**
     * Running totals per direction: this session's device counts plus the start counts.
     */
    private var frontCount = 0
    private var leftCount = 0
    private var rightCount = 0

    /**
     * Per-direction counts restored from the previous session by addLastTrainData; zero if none
     * was restored.
     */
    private var startFrontCount = 0
    private var startLeftCount = 0
    private var startRightCount = 0

    /**
     * Raw counts from the latest device update; thisTimeTotalCount is their sum as of the last
     * update handled while not paused.
     */
    private var thisTimeFrontCount = 0
    private var thisTimeRightCount = 0
    private var thisTimeLeftCount = 0
    private var thisTimeTotalCount = 0

    /**
     * Passes lifecycleOwner, then the connect listener, then the data listener, in that order to
     * the TrainAbRollerStrategy constructor.
     */
    override fun getTrainDeviceStrategy(
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener
    ): TrainAbRollerStrategy {
        return TrainAbRollerStrategy(
            lifecycleOwner,
            onTrainDevicesConnectListener,
            onTrainDataChangedListener
        )
    }

    override fun onDataChanged(
        front: Int,
        right: Int,
        left: Int,
        speed: Double,
        distance: Double,
        calorie: Double,
        trainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {
        this.thisTimeFrontCount = front
        this.thisTimeRightCount = right
        this.thisTimeLeftCount = left
        this.lastPushSpeed = speed
        this.lastPushDistance = distance

        // Only sampling and heart rate are skipped while paused; the count and calorie sums below
        // still update. Because thisTimeTotalCount is not refreshed here, pushes counted during a
        // pause yield one sample at the first update after resuming.
        if (isPauseTrain) {//暂停的时候 推动记录和心率 都暂时不参与记录
        } else {
            // One sample is added per update in which the total rose, not per push: a jump from 10
            // to 12 in one update adds a single speed and a single distance.
            val newPushCount = thisTimeFrontCount + thisTimeRightCount + thisTimeLeftCount
            //次数增加时 记录本次推动的距离和速度
            if (newPushCount > thisTimeTotalCount) {
                //没有数据时 距离添加0.175  速度添加 0.35 的数据
                if (lastPushDistance > 0) {
                    // Non-positive readings are replaced by a fixed fallback so the two arrays
                    // keep one entry per recorded rise.
                    pushDistanceArray.add(lastPushDistance)
                } else {
                    pushDistanceArray.add(0.175)
                }
                if (lastPushSpeed > 0) {
                    pushSpeedArray.add(lastPushSpeed)
                } else {
                    pushSpeedArray.add(0.350)
                }
            }
            thisTimeTotalCount = newPushCount
            /**计算心率数据的平均值*/
            if (heartRate > 0) {
                thisTimeTotalHeartRate += heartRate
                thisTimeTotalHeartRateCount += 1
            }
            /**当前阶段 最大的心率值*/
            if (heartRate > heartRateArrayMapStageMax) {
                heartRateArrayMapStageMax = heartRate
            }
            /**整个训练 最大的心率值*/
            if (heartRate > maxHeartRate) {
                maxHeartRate = heartRate
            }
            /**每间隔15秒 添加一个当前阶段最大的心率*/
            val currentElapsedRealtime = SystemClock.elapsedRealtime();
            // Adds the stage maximum at most once every 15000 ms of elapsed realtime, then resets
            // it so the next entry covers only the following window.
            if (currentElapsedRealtime - lastRecordArrayElapsedRealtime >= 15 * 1000) {
                try {
                    lastRecordArrayElapsedRealtime = currentElapsedRealtime
                    heartRateArray.add(heartRateArrayMapStageMax)
                } catch (e: Exception) {
                }
                heartRateArrayMapStageMax = 0
            }
            // Heart rate is passed on every non-paused update, including zero readings.
            addHeartRateSectionCountData(heartRate)
        }

        /**次数累计上次训练的数据*/
        frontCount = thisTimeFrontCount + startFrontCount
        leftCount = thisTimeLeftCount + startLeftCount
        rightCount = thisTimeRightCount + startRightCount
        totalPushCount = frontCount + leftCount + rightCount

        thisTimeTotalCalorie = calorie
        thisTimeTotalTrainingDuration = trainTime
        // Calorie and duration sums add the values restored from the previous session to this
        // session's device values.
        totalCalorie = thisTimeTotalCalorie + startTotalCalorie
        thisTimeTotalTrainingDuration = trainTime
        totalTrainingDuration = trainTime + startTotalTrainingDuration
        onTrainDataChangedListener.onTrainDataChanged(
            frontCount,
            rightCount,
            leftCount,
            lastPushSpeed,
            lastPushDistance,
            totalCalorie,
            totalTrainingDuration,
            heartRate,
            powerAvg,
            heartRateAvg
        )
    }

    /**
     * Recomputes the direction sums and derives speed and distance figures from the sample arrays,
     * which may include entries restored from a previous session. The min speed ignores
     * non-positive samples; for speeds [0.4, 0.3, 0.0] the min is 0.3.
     */
    override fun caculateClass(isNeedDisconnectDevice: Boolean): Observable<TrainingDataChartResp> {
        return super.caculateClass(isNeedDisconnectDevice).map {
            frontCount = thisTimeFrontCount + startFrontCount
            leftCount = thisTimeLeftCount + startLeftCount
            rightCount = thisTimeRightCount + startRightCount
            val totalCount = frontCount + leftCount + rightCount
            // Local minSpeed, maxDistance and avgDistance hide the fields of the same names, so
            // those fields are not changed here.
            var minSpeed = 0.0
            var maxSpeed = 0.0
            pushSpeedArray.forEach { double ->
                if (double > 0) {
                    if (minSpeed <= 0) {
                        minSpeed = double
                    }
                    minSpeed = min(minSpeed, double)
                    maxSpeed = max(maxSpeed, double)
                }
            }

            var totalDistance = 0.0
            var maxDistance = 0.0
            var avgDistance = 0.0
            pushDistanceArray.forEach { double ->
                if (double >= 0) {
                    totalDistance += double
                    maxDistance = max(maxDistance, double)
                }
            }
            if (totalCount > 0) {
                // The divisor is the push count, not the sample count: distances [0.2, 0.3] with 4
                // pushes give 0.5 / 4 = 0.125. With zero pushes the average stays 0.0.
                avgDistance = totalDistance / totalCount
            }
            var expandBean = WatchRecordResp.ExpandMap()
            expandBean.frontPush = frontCount
            expandBean.leftPush = leftCount
            expandBean.rightPush = rightCount
            expandBean.minSpeed = minSpeed
            expandBean.maxDistance = maxDistance
            expandBean.avgDistance = avgDistance
            it.rpmArray = SportDataRespTmp.getDoubleArrayStr(pushSpeedArray, true)
            it.commonArray = SportDataRespTmp.getDoubleArrayStr(pushDistanceArray, true)
            it.expandMap = expandBean

            // Overwrites whatever average speed and distance the base result carried with 0.0.
            it.avgSpeed = 0.0
            it.distance = 0.0

            it
        }
    }

    /**
     * Adds this strategy's per-direction counts and both sample arrays to the base sport data;
     * counts are those from the latest onDataChanged.
     */
    override fun getSportDataMapObservable(): Observable<SportDataRespTmp> {
        return super.getSportDataMapObservable().map {
            var expandBean = WatchRecordResp.ExpandMap()
            expandBean.frontPush = frontCount
            expandBean.leftPush = leftCount
            expandBean.rightPush = rightCount
            it.pushDistanceArray.addAll(pushDistanceArray)
            it.pushSpeedArray.addAll(pushSpeedArray)
            it.expandMap = expandBean
            it
        }
    }

    /**
     * Start counts apply only to sums computed after this call; restored samples are appended
     * after any samples already in the arrays.
     */
    override fun addLastTrainData(lastSportData: SportDataRespTmp) {
        super.addLastTrainData(lastSportData)
        startFrontCount = lastSportData.expandMap.frontPush
        startLeftCount = lastSportData.expandMap.leftPush
        startRightCount = lastSportData.expandMap.rightPush
        pushSpeedArray.addAll(lastSportData.pushSpeedArray)
        pushDistanceArray.addAll(lastSportData.pushDistanceArray)
    }

    override fun onDeviceConnected(bleDevice: BleDevice?) {
        super.onDeviceConnected(bleDevice)
        // Waits 200 ms on the handler after connection before pushing pause state and counts to
        // the device.
        handler.postDelayed({
            setSingleAndCountDataAndPauseState()
        }, 200)
    }

    override fun resumeTraining() {
        super.resumeTraining()
        sendResumeOrPauseCmdToDevice(false)
    }

    override fun pauseTraining() {
        super.pauseTraining()
        sendResumeOrPauseCmdToDevice(true)
    }

    var sendResumeOrPauseCmdToDeviceDisposable: Disposable? = null
    /**
     * The command is chosen by isPause and written to the fff3 characteristic of service fff0. If
     * no device is connected it returns without invoking callback. On write failure the error is
     * retried through RetryWithDelay(3, 500); callback gets true on success or false once retries
     * fail, on the main thread.
     */
    fun sendResumeOrPauseCmdToDevice(isPause: Boolean, callback: (Boolean) -> Unit = {}) {
        AppBleManager.log("健腹轮 计数控制命令 开始  ${(deviceStrategy.connectedDevice == null)} ")
        // Disposing first means only the latest pause/resume request can report to its callback.
        sendResumeOrPauseCmdToDeviceDisposable?.dispose()
        var connectedDevice = deviceStrategy.connectedDevice ?: return
        sendResumeOrPauseCmdToDeviceDisposable = Observable.create<Boolean> { emitter ->
            val command = if (isPause) {
                "1200000000"
            } else {
                "1300000000"
            }
            val bs = HexUtil.hexStringToBytes(command);
            deviceStrategy.appBleManager.write(
                connectedDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff3-0000-1000-8000-00805f9b34fb", bs,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        AppBleManager.log("健腹轮 计数控制命令 写入成功，是否暂停 --》 $isPause ")
                        emitter.onNext(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        AppBleManager.log("健腹轮 计数控制命令 写入失败，原因 --》 ${exception?.description} ")
                        // The BLE exception is wrapped in a Throwable carrying only its
                        // description, which may be null.
                        emitter.onError(Throwable(exception?.description))
                    }
                })
        }.retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }


    /**
     * Builds "14", then count as four lowercase hex digits, then single doubled as four hex
     * digits. For example single 30 and count 530 give "14" + "0212" + "003c". Values whose
     * encoded number reaches 65535 are sent as "ffff". Failure handling and callback follow
     * sendResumeOrPauseCmdToDevice.
     */
    fun setSingleAndCountData(single: Int, count: Int, callback: (Boolean) -> Unit = {}) {
        setSingleAndCountDataDisposable?.dispose()
        var connectedDevice = deviceStrategy.connectedDevice ?: return
        setSingleAndCountDataDisposable = Observable.create<Boolean> { emitter ->
            val singleCommand = if (single * 2 < 65535) {
                String.format("%04x", single * 2)
            } else {
                "ffff"
            }
            val countCommand = if (count < 65535) {
                String.format("%04x", count)
            } else {
                "ffff"
            }
            var cmd = "14${countCommand}${singleCommand}"
            AppBleManager.log("健腹轮 同步数据命令 cmd --> $cmd ")
            val bs = HexUtil.hexStringToBytes(cmd);
            deviceStrategy.appBleManager.write(
                connectedDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff3-0000-1000-8000-00805f9b34fb", bs,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        AppBleManager.log("健腹轮 同步数据命令 写入成功，single --> $single  , count---> $count")
                        emitter.onNext(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        AppBleManager.log("健腹轮 同步数据命令 写入失败，原因 --》 ${exception?.description} ")
                        emitter.onError(Throwable(exception?.description))
                    }
                })
        }.retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }


    /**先向设备同步当前暂停状态
     *
     * 然后同步单组次数和总次数*/
    private var currentSinglePushCount = 0//单组次数
    fun setSingleAndCountDataAndPauseState() {
        // Single-group count is the total push count minus the preGroupTotalPushCount base,
        // clamped at 0 so a base above the total never yields a negative value.
        currentSinglePushCount = totalPushCount - preGroupTotalPushCount
        if (currentSinglePushCount < 0) currentSinglePushCount = 0
        // Count sync runs in the callback whatever its result, so it follows the pause write but
        // is attempted even when that write failed. The count sent is session total plus stored
        // user total, e.g. 30 + 500 = 530.
        sendResumeOrPauseCmdToDevice(isPauseTraining()) {
            setSingleAndCountData(currentSinglePushCount, totalPushCount + currentUserTotalPushCount)
        }
    }

    /**
     * Delegates to pauseTraining, which also sends the pause command to the device.
     */
    fun pauseTrainingAndSetSingleToZero() {
        pauseTraining()
    }


}
