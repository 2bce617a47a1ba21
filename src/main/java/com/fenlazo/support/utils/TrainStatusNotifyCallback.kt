/*
 * Forwards train status notifications. Enable success or failure goes to notifyCallback, and each
 * changed value passes its second byte, read unsigned, to statusCallback.
 */
package com.fenlazo.support.utils

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException

internal class TrainStatusNotifyCallback(
        private val notifyCallback: (Boolean) -> Unit,
        private val statusCallback: (Int) -> Unit
) : BleNotifyCallback() {
    override fun onNotifySuccess() {
        notifyCallback(true)
    }

    override fun onNotifyFailure(exception: BleException?) {
        notifyCallback(false)
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        if (data != null && data.size >= 2) {
            val status = data[1].toInt() and 0xFF
            statusCallback(status)
        } else {
            // Null or one-byte frames report 0, the same value as a real status byte of 0.
            statusCallback(0)
        }
    }
}
