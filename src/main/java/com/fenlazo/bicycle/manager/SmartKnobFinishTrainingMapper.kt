/*
 * Turns a finished workout's chart result into an Observable that first winds down the connected
 * device and then passes the same chart on. When the strategy reports two-way control, apply may
 * stop status notifications, writes the workout totals if the device accepts synced data, and asks
 * SmartKnobUtils to finish training, emitting only from that callback. Without two-way control, or
 * without a connected device, the chart is emitted directly. A trailing map then disconnects the
 * device through AppBleManager when isNeedDisconnectDevice is set.
 */
package com.fenlazo.bicycle.manager

import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.utils.SmartKnobUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * With isNeedDisconnectDevice false, status notifications keep running and neither disconnect step
 * runs, so the device stays connected.
 */
class SmartKnobFinishTrainingMapper(
    val sportCourseBaseStrategy: SportCourseBaseStrategy,
    val deviceStrategy: TrainDeviceBaseStrategy,
    val isNeedDisconnectDevice: Boolean = true
) : Function<TrainingDataChartResp, Observable<TrainingDataChartResp>> {

    override fun apply(trainingDataChart: TrainingDataChartResp): Observable<TrainingDataChartResp> {
        // Nothing runs until subscription, and in the device branches the chart is emitted from
        // asynchronous callbacks, so downstream waits until the device has answered.
        var finishTrainingObservable = Observable.create<TrainingDataChartResp> { emitter ->

            var isDeviceSupportMutualControl = deviceStrategy.isSupportFtms
            // A treadmill strategy replaces the FTMS flag with its own two-way-control flag, so a
            // treadmill that reports FTMS without mutual control is left untouched.
            if (deviceStrategy is TrainTreadmillStrategy) {
                isDeviceSupportMutualControl =
                    deviceStrategy.isDeviceSupportMutualControl
            }
            AppBleManager.log("SmartKnobFinishTrainingMapper,isDeviceSupportMutualControl->$isDeviceSupportMutualControl ")
            if (isDeviceSupportMutualControl) {// 设备支持双向控制
                val connectedDevice = deviceStrategy.connectedDevice
                if (connectedDevice != null) {
                    // 停止设备状态通知
                    if (isNeedDisconnectDevice) {
                     SmartKnobUtils.stopMachineStatusNotify(connectedDevice)
                    }
                    // Sync defaults to on and only a treadmill strategy can turn it off. In that
                    // case the totals are skipped and training is finished directly.
                    var isDeviceSupportSyncData = true
                    if (deviceStrategy is TrainTreadmillStrategy) {
                        isDeviceSupportSyncData =
                            deviceStrategy.isDeviceSupportSyncData
                    }
                    AppBleManager.log("SmartKnobFinishTrainingMapper,isDeviceSupportSyncData->$isDeviceSupportSyncData ")
                    if (isDeviceSupportSyncData){
                        // toLong and toInt drop any fractional part, so a calorie value of 35.7
                        // would be written as 35.
                        val calories = trainingDataChart.calorie.toLong()
                        val duration = trainingDataChart.duration.toLong()
                        val expandMap = trainingDataChart.expandMap
                        // Steps are sent only when positive: a total_step of 1200 is written,
                        // while 0 or a missing expandMap gives null.
                        val step: Int? =  if (expandMap != null && expandMap.total_step > 0) expandMap.total_step else null
                        val distance = trainingDataChart.distance.toInt()

                        // The callback ignores isSuccess, so training is finished even after a
                        // failed write. isForce is passed as true.
                        SmartKnobUtils.writeExtensionData(
                            connectedDevice,
                            null,
                            calories,
                            duration,
                            null,
                            step,
                            distance,{isSuccess ->

                                AppBleManager.log("SmartKnobFinishTrainingMapper,writeExtensionData->$isDeviceSupportSyncData ")

                                // 停止机器
                                SmartKnobUtils.finishTraining(
                                    sportCourseBaseStrategy.lifecycleOwner,
                                    connectedDevice, { isSuccess ->
                                        AppBleManager.log("SmartKnobFinishTrainingMapper 1 finishTraining isNeedDisconnectDevice->$isNeedDisconnectDevice")


                                        // Devices are released here, before the chart is emitted,
                                        // so the map below runs after
                                        // disconnectAllDeviceAndRemoveListeners. finishTraining
                                        // itself is told not to disconnect.
                                        if (isNeedDisconnectDevice) {
                                            sportCourseBaseStrategy.disconnectAllDeviceAndRemoveListeners()
                                        }
                                        emitter.onNext(trainingDataChart)
                                    }, 500,isNeedDisconnectDevice = false
                                )
                            },isForce = true
                        )
                    }else{
                        // 停止机器
                        SmartKnobUtils.finishTraining(
                            sportCourseBaseStrategy.lifecycleOwner,
                            connectedDevice, { isSuccess ->
                                AppBleManager.log("SmartKnobFinishTrainingMapper 1 finishTraining isNeedDisconnectDevice->$isNeedDisconnectDevice")


                                if (isNeedDisconnectDevice) {
                                    AppBleManager.log("SmartKnobFinishTrainingMapper 1 disconnectAllDeviceAndRemoveListeners")

                                    sportCourseBaseStrategy.disconnectAllDeviceAndRemoveListeners()
                                }
                                emitter.onNext(trainingDataChart)
                            }, 500,isNeedDisconnectDevice = false
                        )
                    }
                } else {
                    // The chart is still emitted without a connected device, so the stream does
                    // not stall.
                    if (isNeedDisconnectDevice) {
                        AppBleManager.log("SmartKnobFinishTrainingMapper  disconnectAllDeviceAndRemoveListeners")

                        sportCourseBaseStrategy.disconnectAllDeviceAndRemoveListeners()
                    }
                    emitter.onNext(trainingDataChart)
                }
            } else {
                // Without two-way control no device command is sent and the chart passes straight
                // through.
                emitter.onNext(trainingDataChart)
            }

        }.map {// 断开设备
            // Exceptions from the disconnect are swallowed, so the chart still reaches the
            // subscriber. The device is looked up again rather than reusing the earlier reference.
            if (isNeedDisconnectDevice) {
                try {
                    AppBleManager.log("SmartKnobFinishTrainingMapper  map disconnect")

                    val disconnectedDevice = deviceStrategy.connectedDevice
                    if (disconnectedDevice != null) {
                        AppBleManager.getManager().disConnect(disconnectedDevice)
                    }
                } catch (ignored: Exception) {
                }
            }
            return@map it
        }
        return finishTrainingObservable
    }
}
