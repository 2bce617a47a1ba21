/*
 * Watches indications from an FTMS control point. Enable success or failure goes straight to
 * callback. Each changed value is checked for a 0x80 response with result code 4. When the request
 * byte is 7 and fewer than five retries have been used, it replaces any pending retry with one
 * that re-sends start-or-resume through SmartKnobUtils after two seconds. The retry count and
 * pending disposable live in SmartKnobUtils and are shared across instances.
 */
package com.fenlazo.support.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenlazo.support.reactivex.bindUntilEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class FtmsControlPointIndicateCallback(
        private val callback: (Boolean) -> Unit,
        private val lifecycleOwner: LifecycleOwner,
        private val bleDevice: BleDevice
) : BleIndicateCallback() {
    override fun onIndicateSuccess() {
        callback(true)
    }

    override fun onIndicateFailure(exception: BleException?) {
        callback(false)
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        // 控制点应答：0x80，请求指令，结果码；结果码为4时按请求指令重试
        if (data != null && data.size >= 3) {
            // Masking with 0xFF makes bytes above 127 compare as 0..255 rather than as negatives.
            val responseOfRequestControlCmd = data[0].toInt() and 0xFF
            val resultCode = data[2].toInt() and 0xFF
            if (responseOfRequestControlCmd == 128 && resultCode == 4) {
                val security = data[1].toInt() and 0xFF
                // Counter values 0 through 4 allow a retry, so at most five retries run. This
                // class only increments it, so later code-4 replies are ignored until something
                // else lowers it.
                if (SmartKnobUtils.cmdRetryCount < 5) {
                    SmartKnobUtils.cmdRetryCount += 1
                    when (security) {
                        7 -> { //开始或恢复指令失败，延时2秒后重试，最多5次
                            // Disposing first keeps at most one retry pending, so a second failure
                            // within two seconds restarts the wait instead of queuing two
                            // start-or-resume commands.
                            SmartKnobUtils.cmdRetryDisposable?.dispose()
                            SmartKnobUtils.cmdRetryDisposable = RxUtils.delay(2, TimeUnit.SECONDS)
                                    .doFinally {
                                        SmartKnobUtils.cmdRetryDisposable = null
                                    }
                                    .doOnDispose {
                                        SmartKnobUtils.cmdRetryDisposable = null
                                    }
                                    .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        // The retry's outcome goes to
                                        // startOrResumeTrainingCallback, whose body ignores it.
                                        SmartKnobUtils.startOrResumeTraining(lifecycleOwner, bleDevice,
                                                startOrResumeTrainingCallback, false)
                                    }, {})
                        }
                        7 -> {
                            SmartKnobUtils.cmdRetryDisposable?.dispose()
                            SmartKnobUtils.cmdRetryDisposable = RxUtils.delay(2, TimeUnit.SECONDS)
                                    .doFinally {
                                    }
                                    .doOnDispose {
                                    }
                                    .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        SmartKnobUtils.startOrResumeTraining(lifecycleOwner, bleDevice,
                                                startOrResumeTrainingCallback, false)
                                    }, {})
                        }
                    }
                }
            }
        }
    }
}
