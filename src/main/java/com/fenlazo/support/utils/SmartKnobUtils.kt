/*
 * Drives a Bluetooth fitness machine through FastBle, over the FTMS service and a separate fff0
 * service. It subscribes to status notifications, writes control-point commands to start, pause
 * and finish a workout, and writes packed hex frames of workout data. Every command is built as a
 * hex string and becomes bytes only in writeCmd, so all writes pass through that one method.
 * Start, pause and finish each wrap their write in an RxJava Observable that is retried with
 * RetryWithDelay(3, 500), runs on the io scheduler and reports back on the main thread. The object
 * keeps state shared across calls: the last known training state, plus the disposables of pending
 * start and pause jobs, which each start, pause or finish call disposes before it begins.
 */
package com.fenlazo.support.utils

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.reactivex.RetryWithDelay
import com.fenlazo.support.reactivex.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 智能旋钮（FTMS）工具类
 */
object SmartKnobUtils {
    //region 服务
    const val SERVICE_FTMS = "00001826-0000-1000-8000-00805f9b34fb"
    //endregion

    //region 特征值

    //region FTMS
    /**训练状态变化通知*/
    const val CHARACTERISTIC_FTMS_TRAIN_STATUS = "00002ad3-0000-1000-8000-00805f9b34fb"

    /**
     * Control point characteristic shared by several writes: start ("07"), pause ("0802"), finish
     * ("0801") and the control request ("00"). It is also the target of the indicate subscription,
     * which stopFtmsControlPointIndicate and stopMachineStatusNotify remove.
     */
    const val CHARACTERISTIC_FTMS_CONTROL = "00002ad9-0000-1000-8000-00805f9b34fb"
    //endregion

    //endregion

    //#region 静态变量
    /**暂停训练任务指令重试次数*/
    internal var cmdRetryCount = 0
    /**暂停训练任务重试任务*/
    internal var cmdRetryDisposable: Disposable? = null
    /**暂停训练任务*/
    private var pauseTrainingDisposable: Disposable? = null
    /**开始或恢复训练任务*/
    private var startOrResumeTrainingDisposable: Disposable? = null
    /**FTMS 训练状态*/
    /**空闲状态*/
    const val FTMS_TRAIN_STATUS_IDLE = 1
    /**启动状态*/
    const val FTMS_TRAIN_STATUS_START = 2
    /**暂停状态*/
    const val FTMS_TRAIN_STATUS_PAUSE = 3
    /**
     * Last training state known to this object, idle at first. Unless told to ignore it,
     * startOrResumeTraining skips its write while this is START and pauseTraining skips while it
     * is PAUSE. writeExtensionData refuses unforced writes while it is PAUSE. In this file it is
     * set to START by changeStateToResume and back to idle on disconnect and in
     * stopMachineStatusNotify.
     */
    internal var currentDeviceState = FTMS_TRAIN_STATUS_IDLE

    //endregion

    //#region 外部调用方法

    fun setDeviceStateIdle() {
    }

    /**改变训练状态为开始/恢复*/
    fun changeStateToResume() {
        // Only the local state changes and nothing is written to the device, so later start calls
        // are skipped as long as the state stays START.
        currentDeviceState = FTMS_TRAIN_STATUS_START
    }

    /**设备断开连接*/
    fun onDeviceDisConnected() {
        // Cancels pending start and pause jobs so their retries stop writing to the device;
        // cmdRetryDisposable and cmdRetryCount are left as they are.
        try {
            pauseTrainingDisposable?.dispose()
            startOrResumeTrainingDisposable?.dispose()
        } catch (e: Exception) {
        }
        // Reset after the disposals, so the next start call is not skipped as already started.
        currentDeviceState = FTMS_TRAIN_STATUS_IDLE
    }

    /**
     * Output goes to AppBleManager.log only when AppUtils.isDebug is set, each message carrying a
     * fixed prefix.
     */
    fun log(msg: String) {
        if (AppUtils.isDebug) {
            AppBleManager.log("跑步机->$msg")
        }
    }

    /**校验是否是空闲状态*/
    fun checkIsIdleStatus(bleDevice: BleDevice, callback: (isIdle: Boolean) -> Unit, failedCallback: () -> Unit) {
        // Reads the training status characteristic once; CheckIsIdleStatusCallback turns the read
        // result into a call of either callback or failedCallback.
        getTrainStatus(bleDevice, CheckIsIdleStatusCallback(callback, failedCallback))
    }


    /**挂载训练状态变化通知*/
    fun openTrainStatusNotify(
        bleDevice: BleDevice,
        statusCallback: (trainStatus: Int) -> Unit,
        notifyCallback: (result: Boolean) -> Unit
    ) {
        // Each change of the training status characteristic is reduced to its first byte and
        // passed to statusCallback; empty payloads are dropped. notifyCallback only reports
        // whether the subscription itself was set up.
        val callback = object : BleNotifyCallback() {
            /**通知结果回调*/
            override fun onCharacteristicChanged(data: ByteArray) {
                if (data.isNotEmpty()) {
                    // Formatting and parsing back leaves the number unchanged, so value is the
                    // first byte read as unsigned, 0 to 255; a byte 0xFF gives 255 rather than -1.
                    val value = String.format("%02d", data[0].toInt() and 0xff).toInt()
                    log("当前训练状态：$value")
                    statusCallback(value)
                }
            }

            override fun onNotifySuccess() {
                log("openTrainStatusNotify->作业状态通知挂载成功")

                notifyCallback(true)
            }

            override fun onNotifyFailure(exception: BleException?) {
                log("openTrainStatusNotify->作业状态通知挂载失败,error->${exception?.description}")
                notifyCallback(false)
            }
        }
        // The callbacks above fire only after this subscription is registered with BleManager.
        BleManager.getInstance().notify(bleDevice, SERVICE_FTMS, CHARACTERISTIC_FTMS_TRAIN_STATUS, callback)
    }

    fun openMachineStatusNotify(
        bleDevice: BleDevice,
        startedOrResumedCallback: () -> Unit,
        pausedOrStoppedCallback: (isEndTraining: Boolean, isPause: Boolean) -> Unit,
        notifyCallback: (Boolean) -> Unit,
        onTargetSpeedChanged: ((targetSpeed: Double) -> Unit)? = null
    ) {
        // Starts the retrying version with retryCount 0. Note that the internal method takes the
        // target speed callback before notifyCallback, so the arguments are reordered here.
        openMachineStatusNotifyWithRetry(
            bleDevice,
            startedOrResumedCallback,
            pausedOrStoppedCallback,
            onTargetSpeedChanged,
            notifyCallback,
            0
        )
    }

    /**打开管理机状态notify,单独写这个方法，是为了兼容以前的机器状态*/
    internal fun openMachineStatusNotifyWithRetry(
        bleDevice: BleDevice,
        startedOrResumedCallback: () -> Unit,
        pausedOrStoppedCallback: (isEndTraining: Boolean, isPause: Boolean) -> Unit,
        targetSpeedChangedCallback: ((targetSpeed: Double) -> Unit)? = null,
        notifyCallback: (Boolean) -> Unit,
        retryCount: Int
    ) {
        // Dispatches on the first byte of each notification: 0x04, 0x05, 0x02 and 0x06 lead to
        // callbacks, while other values and empty payloads are ignored. When the subscription
        // itself fails, it calls this method again with a higher retryCount.
        val callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                log("openMachineStatusNotify->机器状态Notify挂载成功")
                notifyCallback(true)
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                if (data.isNotEmpty()) {
                    when (data[0]) {
                        0x04.toByte() -> {
                            log("openMachineStatusNotify->机器状态变为：开始")
                            // Reported before the status read below is issued, so this call
                            // happens even if that read fails.
                            startedOrResumedCallback()
                            //读取当前训练状态
                            try {
                                // A read failure is only logged and an exception thrown here is
                                // swallowed; startedOrResumedCallback has already run by then.
                                BleManager.getInstance()
                                    .read(
                                        bleDevice, SERVICE_FTMS,
                                        CHARACTERISTIC_FTMS_TRAIN_STATUS,
                                        object : BleReadCallback() {
                                            override fun onReadSuccess(data: ByteArray) {
                                                if (data.isEmpty()) {
                                                    log("openMachineStatusNotify->读取训练状态，数据为空")
                                                    return
                                                }
                                                // On a non-empty read startedOrResumedCallback runs
                                                // a second time, so one 0x04 notification can reach
                                                // the caller twice, and callers must tolerate
                                                // repeated calls.
                                                startedOrResumedCallback()
                                                val value = FtmsSupport.getIntFrom2Bytes(data, 0)
                                                log("openMachineStatusNotify->读取训练状态 ，value：" + value)
                                                // The decoded status is only logged;
                                                // currentDeviceState is not updated here.
                                                when (value) {
                                                    1 -> {
                                                        log("openMachineStatusNotify->机器的训练状态-空闲")
                                                    }
                                                    2 -> {
                                                        log("openMachineStatusNotify->机器的训练状态-开始/恢复")
                                                    }
                                                    3 -> {
                                                        log("openMachineStatusNotify->机器的训练状态-暂停")
                                                    }
                                                }

                                            }

                                            override fun onReadFailure(exception: BleException?) {
                                                log("openMachineStatusNotify->读取训练状态失败:" + exception?.description)
                                            }
                                        })

                            } catch (e: Exception) {
                            }
                        }
                        // pausedOrStoppedCallback gets isEndTraining and isPause both true.
                        0x05.toByte() -> {
                            log("openMachineStatusNotify->机器状态变为：结束")
                            pausedOrStoppedCallback(true, true)
                        }
                        0x06.toByte() -> {
                            if (data.size == 5) {
                                // Only 5-byte payloads are used. The two bytes from index 3 are
                                // decoded by FtmsSupport.getIntFrom2Bytes and divided by 100, so a
                                // decoded 1250 gives 12.5. Payloads of other sizes are ignored.
                                val value = FtmsSupport.getIntFrom2Bytes(data, 3).toDouble() / 100
                                log("openMachineStatusNotify->机器状态-设置变化，当前：" + value)
                                targetSpeedChangedCallback?.invoke(value)
                            }
                        }
                        0x02.toByte() -> {
                            log("openMachineStatusNotify->机器状态变为：暂停")
                            // Both flags are false here.
                            pausedOrStoppedCallback(false, false)
                        }
                        else -> {
                        }
                    }
                }
            }

            override fun onNotifyFailure(exception: BleException?) {
                log("openMachineStatusNotify->机器状态Notify挂载失败,error->${exception?.description}")
                // Retries nest: the inner call gets retryCount + 1, so nesting stops once
                // retryCount reaches 3. The inner call's notifyCallback is turned into onNext or
                // onError, which lets RetryWithDelay(3, 500) re-run the whole create block and
                // subscribe again.
                if (retryCount < 3) {
                    (Observable.create<Boolean> { emitter ->
                        openMachineStatusNotifyWithRetry(
                            bleDevice,
                            startedOrResumedCallback,
                            pausedOrStoppedCallback,
                            targetSpeedChangedCallback,
                            { isSuccess ->
                                if (isSuccess) {
                                    emitter.onNext(isSuccess)
                                } else {
                                    emitter.onError(Throwable())
                                }
                            }, retryCount + 1
                        )

                    })
                        .retryWhen(RetryWithDelay(3, 500))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                // observeOn delivers this success to the caller on the main
                                // thread.
                                notifyCallback(true)
                            },
                            {
                                // Reached when every retried attempt has failed. Only
                                // notifyCallback(false) runs here; any further cleanup is up to
                                // the caller.
                                log("openMachineStatusNotify->重试三次后，置空特征值，剔除该设备")
                                notifyCallback(false)
                            }
                        )
                } else {
                    // At the deepest level the failure goes straight back, and the enclosing level
                    // turns it into onError.
                    notifyCallback(false)
                }
            }
        }
        // Subscribes to characteristic 00002ada-… on the FTMS service; the callback above handles
        // both the setup result and each later notification.
        BleManager.getInstance().notify(
            bleDevice, SERVICE_FTMS,
            "00002ada-0000-1000-8000-00805f9b34fb", callback
        )
    }

    fun openFtmsControlPointIndicate(
        lifecycleOwner: LifecycleOwner,
        bleDevice: BleDevice,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        // Indications from the control point go to FtmsControlPointIndicateCallback, which
        // receives callback, the lifecycle owner and the device.
        BleManager.getInstance().indicate(
            bleDevice,
            SERVICE_FTMS,
            CHARACTERISTIC_FTMS_CONTROL,
            FtmsControlPointIndicateCallback(callback, lifecycleOwner, bleDevice)
        )
    }

    fun openFtmsControlPointIndicateWithRetry(
        bleDevice: BleDevice,
        onControlResultCallBack: (requestOpCode: Int, resultCode: Int) -> Unit,
        indicateCallback: (isSuccess: Boolean) -> Unit,
        retryCount: Int
    ) {
        // Same control point subscription, but result handling goes to
        // FtmsControlPointRetryIndicateCallback, together with retryCount and
        // onControlResultCallBack.
        BleManager.getInstance().indicate(
            bleDevice,
            SERVICE_FTMS,
            CHARACTERISTIC_FTMS_CONTROL,
            FtmsControlPointRetryIndicateCallback(
                indicateCallback, retryCount, bleDevice, onControlResultCallBack
            )
        )
    }

    /**取消挂载FTMS控制Indicate回调*/
    fun stopFtmsControlPointIndicate(bleDevice: BleDevice) {
        // Removes only the control point indication; status notifications stay active.
        BleManager.getInstance().stopIndicate(
            bleDevice, SERVICE_FTMS
            , CHARACTERISTIC_FTMS_CONTROL
        )
    }

    /**开始或恢复训练*/
    fun startOrResumeTraining(
        lifecycleOwner: LifecycleOwner,
        bleDevice: BleDevice,
        callback: (Boolean) -> Unit = {},
        isResetRetryCount: Boolean = true,
        isInoreCurrentState: Boolean = false,
        isNeedPermission: Boolean = false
    ) {
        // Cancels any pending pause job, start job and shared retry job first, so two retry loops
        // cannot write conflicting commands. With isResetRetryCount false, cmdRetryCount keeps its
        // earlier value.
        try {
            pauseTrainingDisposable?.dispose()
            cmdRetryDisposable?.dispose()
            if (isResetRetryCount) {
                cmdRetryCount = 0
            }
            startOrResumeTrainingDisposable?.dispose()
        } catch (e: Exception) {
        }
        // retryWhen runs this create block again on every resubscription, so each retry rechecks
        // currentDeviceState and writes "07" anew. If the state is already START and
        // isInoreCurrentState is false, true is emitted with no write.
        val observable = Observable.create<Boolean> { it ->
            if (!isInoreCurrentState && currentDeviceState == FTMS_TRAIN_STATUS_START) {
                log("开始训练 -》当前状态已经在开始训练了 跳过")
                it.onNext(true)
            } else {
                // With isNeedPermission the control request "00" is written first, and "07"
                // follows whatever that request's result was.
                withControl(bleDevice, isNeedPermission) {
                writeCmd(
                    bleDevice,
                    SmartKnobUtils.SERVICE_FTMS,
                    SmartKnobUtils.CHARACTERISTIC_FTMS_CONTROL, "07", object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            log("开始训练成功")
                            it.onNext(true)
                        }

                        override fun onWriteFailure(exception: BleException?) {
                            log("开始或回复训练失败,error->${exception?.description}")
                            it.onError(Throwable(exception?.description))
                        }
                    })
                }
            }
        }
        // Stored so a later start, pause, finish or disconnect can cancel this job; it is also
        // tied by bindUntilEvent to ON_DESTROY of lifecycleOwner. callback gets true after a
        // successful write, or false once the retries give up.
        startOrResumeTrainingDisposable = observable
            .retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    callback(it)
                },
                {
                    callback(false)
                }
            )
    }

    /**暂停训练*/
    fun pauseTraining(
        lifecycleOwner: LifecycleOwner,
        bleDevice: BleDevice,
        callback: (Boolean) -> Unit = {},
        isInoreCurrentState: Boolean = false,
        isNeedPermission: Boolean = false
    ) {
        // Same cancellation as in startOrResumeTraining, but cmdRetryCount is always reset here.
        try {
            pauseTrainingDisposable?.dispose()
            cmdRetryDisposable?.dispose()
            cmdRetryCount = 0
            startOrResumeTrainingDisposable?.dispose()
        } catch (e: Exception) {
        }
        // Skips the write and emits true when the state is already PAUSE, unless
        // isInoreCurrentState is set. Otherwise it writes "0802", which writeCmd turns into the
        // two bytes 0x08 0x02.
        val observable = Observable.create<Boolean> { it ->
            if (!isInoreCurrentState && currentDeviceState == FTMS_TRAIN_STATUS_PAUSE) {
                log("暂停训练 -》当前状态已经在暂停训练了 跳过")
                it.onNext(true)
            } else {
                withControl(bleDevice, isNeedPermission) {
                writeCmd(
                    bleDevice,
                    SmartKnobUtils.SERVICE_FTMS,
                    SmartKnobUtils.CHARACTERISTIC_FTMS_CONTROL, "0802", object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            log("暂停训练成功")
                            it.onNext(true)
                        }

                        override fun onWriteFailure(exception: BleException?) {
                            log("暂停训练失败,error->${exception?.description}")
                            it.onError(Throwable(exception?.description))
                        }
                    })
                }
            }
        }
        // Stored so a later start, finish or disconnect can cancel a pause that is still being
        // retried.
        pauseTrainingDisposable = observable
            .retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    callback(it)
                },
                {
                    callback(false)
                }
            )
    }

    /**结束训练*/
    fun finishTraining(
        lifecycleOwner: LifecycleOwner,
        bleDevice: BleDevice,
        callback: (Boolean) -> Unit = {}, delay: Long = 0, isNeedDisconnectDevice: Boolean = true
    ) {
        // Cancels any start or pause job first, so neither can write after the finish command.
        try {
            pauseTrainingDisposable?.dispose()
            cmdRetryDisposable?.dispose()
            cmdRetryCount = 0
            startOrResumeTrainingDisposable?.dispose()
        } catch (e: Exception) {
        }
        // A single true value starts the chain; with a positive delay it is held back that many
        // milliseconds before the "0801" write.
        var observable = Observable.create<Boolean> { it ->
            it.onNext(true)
        }
        if (delay > 0) {
            observable = observable.delay(delay, TimeUnit.MILLISECONDS)
        }
        // The write sits inside flatMap below the delay, so each resubscription by retryWhen waits
        // the delay again before writing again.
        observable = observable.flatMap {
            Observable.create<Boolean> { it ->
                try {
                    // Exceptions thrown by the write call become onError, so they go through the
                    // retry as well.
                    writeCmd(
                        bleDevice,
                        SmartKnobUtils.SERVICE_FTMS,
                        SmartKnobUtils.CHARACTERISTIC_FTMS_CONTROL, "0801", object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                log("结束训练成功")
                                it.onNext(true)
                            }

                            override fun onWriteFailure(exception: BleException?) {
                                log("结束训练失败,error->${exception?.description}")
                                it.onError(Throwable(exception?.description))
                            }
                        })
                } catch (e: Exception) {
                    it.onError(Throwable(e))
                }
            }
        }

        // The subscription is not stored, so later start, pause or disconnect calls do not cancel
        // it. Unlike the other methods, bindUntilEvent comes before retryWhen here.
        observable
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The device is disconnected only after a successful write and before callback
                    // runs. An exception from the disconnect is swallowed, and callback still gets
                    // true.
                    if (isNeedDisconnectDevice) {
                        try {
                            AppBleManager.log("smart knob finishTraining")
                            AppBleManager.getManager().disConnect(bleDevice)
                        } catch (e: Exception) {
                        }
                    }
                    callback(it)
                },
                {
                    callback(false)
                }
            )
    }

    /**停止挂载机器状态NOTIFY*/
    fun stopMachineStatusNotify(bleDevice: BleDevice): Boolean {
        // State is reset to idle before the try, so the reset happens even when a BLE call below
        // throws.
        currentDeviceState = FTMS_TRAIN_STATUS_IDLE
        try {
            pauseTrainingDisposable?.dispose()
            cmdRetryDisposable?.dispose()
            cmdRetryCount = 0
            startOrResumeTrainingDisposable?.dispose()
            // Both the control point indication and the 00002ada-… notification are removed, but
            // the returned value comes from stopNotify alone.
            BleManager.getInstance().stopIndicate(
                bleDevice, SERVICE_FTMS
                , CHARACTERISTIC_FTMS_CONTROL
            )
            return BleManager.getInstance().stopNotify(
                bleDevice, SERVICE_FTMS,
                "00002ada-0000-1000-8000-00805f9b34fb"
            )
        } catch (e: Exception) {
            // Any exception, including one from the disposals, yields false.
            return false
        }

    }

    /**FTMS重置训练参数*/
    fun resetTrainData(
        lifecycleOwner: LifecycleOwner,
        bleDevice: BleDevice, heartRate: Int?, calorie: Long?
        , elapsedSecond: Long?, callback: (Boolean) -> Unit
    ) {
        // Builds a frame of two flag bytes followed by the fields that are set, in the order heart
        // rate, calorie, elapsed seconds. Multi-byte fields are written low byte first; null
        // fields are left out and their flag bits stay clear.
        val dataBuilder = StringBuilder()
        //region flags
        var resultFlag = 0
        if (heartRate != null) {
            resultFlag = FtmsSupport.setBitToOne(resultFlag, 1)
            // Appended as two-digit hex, e.g. 120 gives "78" and 0 gives "00".
            dataBuilder.append(String.format("%02x", heartRate))
        }
        if (calorie != null) {
            resultFlag = FtmsSupport.setBitToOne(resultFlag, 2)

            // Below 65535 the value is formatted as four hex digits with its byte pairs swapped,
            // so 300 gives "012c" and then "2c01". Values of 65535 and up are written as "ffff".
            val calorieStr = if (calorie < 65535) {
                var res = String.format("%04x", calorie)
                val readExtensionBuilder = StringBuilder(res.length)
                var index = res.length
                // Walks from the end of the string two characters at a time, so the last byte pair
                // comes first; this relies on the string having an even length.
                while (index > 1) {
                    val item = res.substring(index - 2, index)
                    readExtensionBuilder.append(item)
                    index -= 2
                }
                res = readExtensionBuilder.toString()
                res
            } else {
                "ffff"
            }
            dataBuilder.append(calorieStr)
        }
        if (elapsedSecond != null) {
            resultFlag = FtmsSupport.setBitToOne(resultFlag, 5)
            // Same rule as calorie: 90 seconds gives "005a", reversed to "5a00". Values of 65535
            // and above become "ffff", which the reversal leaves unchanged.
            var res = if (elapsedSecond < 65535) {
                String.format("%04x", elapsedSecond)
            } else {
                "ffff"
            }
            val readExtensionBuilder = StringBuilder(res.length)
            var index = res.length
            while (index > 1) {
                val item = res.substring(index - 2, index)
                readExtensionBuilder.append(item)
                index -= 2
            }
            res = readExtensionBuilder.toString()
            dataBuilder.append(res)
        }

        // The flag value is written as two bytes, low byte first (for example 0x0026 becomes
        // "0026", reversed to "2600"), and inserted in front of the field data.
        val flagStr = String.format("%04x", resultFlag)
        val result = StringBuilder(flagStr.length)
        var startIndex = flagStr.length
        while (startIndex > 1) {
            val item = flagStr.substring(startIndex - 2, startIndex)
            result.append(item)
            startIndex -= 2
        }
        val flagStrReverse = result.toString()
        // For heartRate 120, calorie 300 and no elapsed time, the frame is the reversed flags
        // followed by "782c01".
        dataBuilder.insert(0, flagStrReverse)
        //endregion

        val cmd = dataBuilder.toString()

        // Written to characteristic d18d2c10-… on the FTMS service; the create block, and so the
        // write, runs again on each retry. callback gets true after a successful write, or false
        // once the retries fail.
        Observable.create<Boolean> { it ->
            writeCmd(
                bleDevice,
                SmartKnobUtils.SERVICE_FTMS,
                "d18d2c10-c44c-11e8-a355-529269fb1459", cmd, object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        it.onNext(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        it.onError(Throwable(exception?.description))
                    }
                })

        }.retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    callback(it)
                },
                {
                    callback(false)
                }
            )
    }

    /**同步扩展数据（心率、卡路里、步数、时长、颜色、距离），暂停状态下除非强制否则不写入*/
    fun writeExtensionData(
        bleDevice: BleDevice,
        heartRate: Int?,
        calorie: Long?,
        elapsedSecond: Long?,
        rgbStr: String?,
        stepCount: Int? = null,
        distance: Int? = null,
        callback: ((Boolean) -> Unit)? = null,
        isForce: Boolean = false,
        isNeedPermission: Boolean = false
    ) {
        // While paused, an unforced call writes nothing and reports false at once.
        if (!isForce && currentDeviceState == FTMS_TRAIN_STATUS_PAUSE) {
            callback?.invoke(false)
            return
        }
        // cmdSb collects the frame fields and logSb a readable log line; a field is still logged
        // even when its encoding is rejected below.
        val cmdSb = StringBuilder()
        val logSb = StringBuilder()
        var resultFlag = 0
        if (heartRate != null) {
            val heartRateStr = String.format("%02x", heartRate)
            // Values 0 to 255 give two hex digits and are sent. A value of 256 gives "100" and a
            // negative value gives eight digits, so both are left out of the frame and their flag
            // bit stays clear.
            if (heartRateStr.length == 2) {
                resultFlag = FtmsSupport.setBitToOne(resultFlag, 1)
                cmdSb.append(heartRateStr)
            }
            logSb.append("心率：")
            logSb.append(heartRate)
            logSb.append("，")
        }
        if (calorie != null) {
            // Negative values are sent as "0000", values below 65535 as four swapped hex digits
            // (300 → "2c01"), and 65535 and up as "ffff". Every branch yields four characters, so
            // the length check below passes.
            val calorieStr = if (calorie < 0) {
                "0000"
            } else if (calorie < 65535) {
                val res = String.format("%04x", calorie)
                val reverseBuilder = StringBuilder(res.length)
                var index = res.length
                while (index > 1) {
                    val item = res.substring(index - 2, index)
                    reverseBuilder.append(item)
                    index -= 2
                }
                reverseBuilder.toString()
            } else {
                "ffff"
            }
            if (calorieStr.length == 4) {
                cmdSb.append(calorieStr)
                resultFlag = FtmsSupport.setBitToOne(resultFlag, 2)
            }
            logSb.append("卡路里：")
            logSb.append(calorie)
            logSb.append("，")
        }
        // Step count uses the same two-byte encoding as calorie with its own flag bit, and sits
        // between calorie and elapsed time in the frame.
        if (stepCount != null) {
            val stepCountStr = if (stepCount < 0) {
                "0000"
            } else if (stepCount < 65535) {
                val res = String.format("%04x", stepCount)
                val reverseBuilder = StringBuilder(res.length)
                var index = res.length
                while (index > 1) {
                    val item = res.substring(index - 2, index)
                    reverseBuilder.append(item)
                    index -= 2
                }
                reverseBuilder.toString()
            } else {
                "ffff"
            }
            if (stepCountStr.length == 4) {
                cmdSb.append(stepCountStr)
                resultFlag = FtmsSupport.setBitToOne(resultFlag, 4)
            }
            logSb.append("步数：")
            logSb.append(stepCount)
            logSb.append("，")
        }
        // Elapsed seconds follow the same two-byte rule; for example 3600 gives "0e10", reversed
        // to "100e".
        if (elapsedSecond != null) {
            val elapsedSecondStr = if (elapsedSecond < 0) {
                "0000"
            } else if (elapsedSecond < 65535) {
                val res = String.format("%04x", elapsedSecond)
                val reverseBuilder = StringBuilder(res.length)
                var index = res.length
                while (index > 1) {
                    val item = res.substring(index - 2, index)
                    reverseBuilder.append(item)
                    index -= 2
                }
                reverseBuilder.toString()
            } else {
                "ffff"
            }
            if (elapsedSecondStr.length == 4) {
                cmdSb.append(elapsedSecondStr)
                resultFlag = FtmsSupport.setBitToOne(resultFlag, 5)
            }
            logSb.append("时长：")
            logSb.append(elapsedSecond)
            logSb.append("，")
        }
        // The colour string is added as given: six characters, with no byte swap and no check that
        // they are hex digits.
        if (rgbStr != null && !TextUtils.isEmpty(rgbStr) && rgbStr.length == 6) {
            resultFlag = FtmsSupport.setBitToOne(resultFlag, 6)
            cmdSb.append(rgbStr)
        }
        if (distance != null) {
            // Distance takes three bytes. Zero or less becomes "000000", values below 16777216 are
            // six hex digits in reversed byte order (1000 → "0003e8" → "e80300"), and larger
            // values become "ffffff".
            val distanceStr = if (distance <= 0) {
                "000000"
            } else if (distance < 16777216) {
                val res = String.format("%06x", distance)
                val reverseBuilder = StringBuilder(res.length)
                var index = res.length
                while (index > 1) {
                    val item = res.substring(index - 2, index)
                    reverseBuilder.append(item)
                    index -= 2
                }
                reverseBuilder.toString()
            } else {
                "ffffff"
            }
            if (distanceStr.length == 6) {
                cmdSb.append(distanceStr)
                resultFlag = FtmsSupport.setBitToOne(resultFlag, 7)
            }
            logSb.append("距离：")
            logSb.append(distance)
            logSb.append("，")
        }

        // The flags go first, low byte first; a frame carrying only a heart rate of 70 is the
        // swapped flags followed by "46".
        val flagStr = String.format("%04x", resultFlag)
        val result = StringBuilder(flagStr.length)
        var startIndex = flagStr.length
        while (startIndex > 1) {
            val item = flagStr.substring(startIndex - 2, startIndex)
            result.append(item)
            startIndex -= 2
        }
        val flagStrReverse = result.toString()
        // When the flag string has four characters, the log line is written and the frame sent.
        // With every field null, resultFlag stays 0 and the frame is just "0000".
        if (flagStrReverse.length == 4) {
            log("同步数据->$logSb")
            cmdSb.insert(0, flagStrReverse)
            val cmd = cmdSb.toString()
            // This resolves to the private overload that takes a String command. It has no retry,
            // so callback gets a single result.
            withControl(bleDevice, isNeedPermission) { writeExtensionData(bleDevice, cmd, callback) }
        }
    }

    /**
     * Runs [write] at once, or, with [isNeedPermission], after asking the machine for control
     * (the FTMS Request Control op code 0x00); [write] runs whether or not that request succeeds.
     */
    private fun withControl(bleDevice: BleDevice, isNeedPermission: Boolean, write: () -> Unit) {
        // Without isNeedPermission no control request is sent.
        if (!isNeedPermission) {
            write()
            return
        }
        writeCmd(bleDevice, SERVICE_FTMS, CHARACTERISTIC_FTMS_CONTROL, "00", object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                write()
            }

            override fun onWriteFailure(exception: BleException?) {
                log("请求控制权失败,error->${exception?.description}")
                write()
            }
        })
    }

    /**写入扩展数据指令*/
    private fun writeExtensionData(
        bleDevice: BleDevice,
        cmd: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Makes a single attempt, and an exception from the write call also reports false.
        // callback may be null, in which case the result is dropped.
        try {
            writeCmd(
                bleDevice, SERVICE_FTMS,
                "d18d2c10-c44c-11e8-a355-529269fb1459", cmd, object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray?
                    ) {
                        log("重置训练参数成功")
                        callback?.invoke(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        log("重置训练参数失败，error->${exception?.description}")
                        callback?.invoke(false)
                    }
                })
        } catch (e: Exception) {
            callback?.invoke(false)
        }
    }

    /**设置设备用户最大心率*/
    fun setUserHeartRateMax(
        lifecycleOwner: LifecycleOwner,
        bleDevice: BleDevice, userMaxHearRate: Int
        , callback: (Boolean) -> Unit
    ) {
        // The heart rate becomes two hex digits; for example 180 becomes "b4".
        val maxHearRateStr = String.format("%02x", userMaxHearRate)
        // The CRC from FtmsSupport.crc16 covers only the bytes of "F132" plus the heart rate, not
        // the leading "F5" or the trailing "F6".
        val crc16 = FtmsSupport.crc16(HexUtil.hexStringToBytes("F132$maxHearRateStr"))
        val crc16Str = String.format("%04x", crc16)
        // The CRC is formatted as four hex digits with its byte pairs swapped, so a CRC of 0x1a2b
        // would be sent as "2b1a".
        val sb = StringBuilder(crc16Str.length)
        var i = crc16Str.length
        while (i > 1) {
            val item = crc16Str.substring(i - 2, i)
            sb.append(item)
            i -= 2
        }
        val newCrc16Str = sb.toString()
        // Frame order is "F5", then the CRC-covered body, then the swapped CRC, then "F6".
        val cmd = "F5F132$maxHearRateStr$newCrc16Str" + "F6"
        // Written to fff2 on the fff0 service, with the same retry, threading and lifecycle
        // binding as the FTMS commands.
        Observable.create<Boolean> { it ->
            writeCmd(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb", cmd, object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        it.onNext(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        it.onError(Throwable(exception?.description))
                    }
                })

        }.retryWhen(RetryWithDelay(3, 500))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    callback(it)
                },
                {
                    callback(false)
                }
            )
    }

    fun showHeartRateUi(
        bleDevice: BleDevice, callback: (Boolean) -> Unit
    ) {
        // Writes a fixed frame once to fff2 on fff0, with no retry; ShowHeartRateUiWriteCallback
        // turns the write result into a call of callback.
        writeCmd(
            bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb"
            , "0000fff2-0000-1000-8000-00805f9b34fb", "F5F12501D9A3F6", ShowHeartRateUiWriteCallback(callback)
        )
    }

    /**
     * Fixed frame on fff0/fff2, written directly; ShowRpmUiWriteCallback handles the result.
     */
    fun showRpmUi(
        bleDevice: BleDevice, callback: (Boolean) -> Unit
    ) {
        writeCmd(
            bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb"
            , "0000fff2-0000-1000-8000-00805f9b34fb", "F5F12601B189F6", ShowRpmUiWriteCallback(callback)
        )
    }

    /**
     * Fixed frame on fff0/fff2, written directly; UnlockTouchToHeartRateUiWriteCallback handles the
     * result.
     */
    fun unlockTouchToHeartRateUi(
        bleDevice: BleDevice, callback: (Boolean) -> Unit
    ) {
        writeCmd(
            bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb"
            , "0000fff2-0000-1000-8000-00805f9b34fb", "F5F12801A113F6", UnlockTouchToHeartRateUiWriteCallback(callback)
        )
    }

    /**
     * Fixed frame on fff0/fff2, written directly; ShowPowerUiWriteCallback handles the result.
     */
    fun showPowerUi(
        bleDevice: BleDevice, callback: (Boolean) -> Unit
    ) {
        writeCmd(
            bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb"
            , "0000fff2-0000-1000-8000-00805f9b34fb", "F5F1240101BAF6", ShowPowerUiWriteCallback(callback)
        )
    }

    //#endregion

    //#region 底层方法

    /**写入指令*/
    fun writeCmd(
        bleDevice: BleDevice,
        uuidService: String,
        uuidCharacteristic: String,
        cmd: String,
        callback: BleWriteCallback
    ) {
        // The only place where a hex command becomes bytes: HexUtil.hexStringToBytes turns each
        // pair of hex digits into one byte, so "0802" becomes 0x08 0x02.
        BleManager.getInstance().write(
            bleDevice,
            uuidService,
            uuidCharacteristic,
            HexUtil.hexStringToBytes(cmd),
            callback
        )
    }

    /**读取训练状态*/
    fun getTrainStatus(
        bleDevice: BleDevice,
        callback: BleReadCallback
    ) {
        // Reads the training status characteristic once; the result goes only to the given
        // callback.
        BleManager.getInstance()
            .read(
                bleDevice, SERVICE_FTMS
                , CHARACTERISTIC_FTMS_TRAIN_STATUS, callback
            )
    }
    //#endregion
}
