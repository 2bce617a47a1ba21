/*
 * Reads a status characteristic and turns the reply into an idle verdict. The second byte, read
 * unsigned, must be 0 or 1 for a true result, which also sets SmartKnobUtils.currentDeviceState to
 * 1.
 */
package com.fenlazo.support.utils

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException

internal class CheckIsIdleStatusCallback(
    private val callback: (Boolean) -> Unit,
    private val failedCallback: () -> Unit
) : BleReadCallback() {

    override fun onReadSuccess(data: ByteArray?) {
        if (data != null && data.size >= 2) {
            val byte1 = data[0]
            val status = data[1].toInt() and 0xFF
            if (status != 0 && status != 1) {
                callback(false) // 非空闲状态
            } else {
                // The callback runs before currentDeviceState is set, so code inside it still sees
                // the previous state.
                callback(true) // 状态为0或1，可以开始训练
                SmartKnobUtils.currentDeviceState = 1
            }
        } else {
            failedCallback() // 返回数据无效
        }
    }

    override fun onReadFailure(exception: BleException?) {
        failedCallback() // 读取失败
    }
}
