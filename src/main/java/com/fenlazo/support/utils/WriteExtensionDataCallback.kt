/*
 * Reports the outcome of the extension data write as a Boolean. The callback is nullable, so when
 * it is null both outcomes are ignored.
 */
package com.fenlazo.support.utils

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

internal class WriteExtensionDataCallback(
        private val callback: ((Boolean) -> Unit)?
) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        callback?.invoke(true)
    }

    override fun onWriteFailure(exception: BleException?) {
        callback?.invoke(false)
    }
}
