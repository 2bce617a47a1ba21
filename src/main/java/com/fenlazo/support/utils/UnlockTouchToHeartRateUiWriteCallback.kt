/*
 * Reports as true or false whether the write that unlocks touch to the heart-rate UI succeeded;
 * progress and exception details are dropped.
 */
package com.fenlazo.support.utils

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

internal class UnlockTouchToHeartRateUiWriteCallback(
        private val callback: (Boolean) -> Unit
) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        callback(true)
    }

    override fun onWriteFailure(exception: BleException?) {
        callback(false)
    }
}
