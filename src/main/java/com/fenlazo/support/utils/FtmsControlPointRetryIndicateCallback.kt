/*
 * Handles indications from the FTMS control point and re-subscribes a limited number of times.
 * Enable success reports true. Enable failure asks SmartKnobUtils to open the indication again
 * with retryCount + 1 until the count reaches 3, then reports false. Changed values that start
 * with 0x80 and hold at least three bytes are passed on as two unsigned ints.
 */
package com.fenlazo.support.utils

import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

internal class FtmsControlPointRetryIndicateCallback(
        private val indicateCallback: (Boolean) -> Unit,
        private val retryCount: Int,
        private val bleDevice: BleDevice,
        private val onControlResultCallBack: (Int, Int) -> Unit
) : BleIndicateCallback() {
    override fun onIndicateSuccess() {
        indicateCallback(true)
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        if (data != null) {
            if (data.size >= 3) {
                val controlPointResult = data[1].toInt() and 0xFF
                val responseOfRequestControlCmd = data[2].toInt() and 0xFF
                if (data[0].toInt() and 0xFF == 128) {
                    // 控制点应答：第二个字节为请求指令，第三个字节为结果码
                    onControlResultCallBack(controlPointResult, responseOfRequestControlCmd)
                }
            }
        }
    }

    override fun onIndicateFailure(exception: BleException?) {
        // Starting from 0, this gives one first attempt and three retries before false is
        // reported.
        if (retryCount < 3) {
            SmartKnobUtils.openFtmsControlPointIndicateWithRetry(bleDevice, onControlResultCallBack,
                    indicateCallback, retryCount + 1)
        } else {
            indicateCallback(false)
        }
    }
}
