/*
 * Writes a fixed byte payload to one BLE characteristic through FastBle and retries failed writes
 * on the main thread after 100 ms. The caller's callback gets a success right away, but a failure
 * only once the retry budget is spent. retryCount lives on the instance and nothing here resets
 * it, so later write calls share the same count.
 */
package com.fenlazo.support.ble

import android.os.Handler
import android.os.Looper

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

class BikeHandshakeAuthWriteMapper(
    private val bleManager: BleManager,
    private val bleDevice: BleDevice,
    private val serviceUuid: String,
    private val characteristicUuid: String,
    private val authData: ByteArray
) {

    /**
     * On a fresh instance, failures 1 to 3 trigger a retry and failure 4 reaches the caller, so at
     * most four attempts run.
     */
    var retryCount = 0
    val mainHandler = Handler(Looper.getMainLooper())

    fun write(callback: BleWriteCallback) {
        bleManager.write(
            bleDevice,
            serviceUuid,
            characteristicUuid,
            authData,
            false,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // Unregisters this wrapper for the characteristic before handing the result
                    // on, on both the success and failure paths.
                    bleManager.removeWriteCallback(bleDevice, characteristicUuid)
                    callback.onWriteSuccess(current, total, justWrite)
                }

                override fun onWriteFailure(exception: BleException?) {
                    bleManager.removeWriteCallback(bleDevice, characteristicUuid)

                    retryCount++
                    if (retryCount > 3) {
                        callback.onWriteFailure(exception)
                    } else {
                        try {
                            // A logging error is swallowed so it cannot stop the retry from being
                            // scheduled.
                            AppBleManager.log("lorlavex bike handshake protocol,write bike data failed and retry, fail reason: ${exception?.description}" +
                                    " ,retryCount:${retryCount}")
                        } catch (e: Exception) {
                            //ignore
                        }

                        // Posting re-runs the write from outside this callback, 100 ms later on
                        // the main looper, with the same caller callback.
                        mainHandler.postDelayed({ write(callback) }, 100)
                    }
                }


            })

    }

}
