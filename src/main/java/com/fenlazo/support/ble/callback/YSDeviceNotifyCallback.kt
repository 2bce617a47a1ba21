/*
 * Turns FastBle notification events for one device into calls on the app's listener lists. Notify
 * success and failure go to every connect listener on the main thread, either directly when
 * already there or posted through the given handler. Characteristic data goes to every data
 * listener on the calling thread, together with the mac and the isSupportFtms flag. Each listener
 * call is wrapped so that one throwing listener does not stop the rest.
 */
package com.fenlazo.support.ble.callback

import android.os.Handler
import android.os.Looper

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener

class YSDeviceNotifyCallback(
    val mac: String,
    val onDeviceConnectListeners: List<OnDeviceConnectListener>,
    val OnDeviceDataReceivedListener: List<OnDeviceDataReceivedListener>,
    val mainHandler: Handler,
    val isSupportFtms: Boolean
) : BleNotifyCallback() {

    override fun onNotifySuccess() {
        val msg = String.format(
            "YSDevice open notify success, mac: %s  ",
            mac
        )
        AppBleManager.log(msg)

        // When the callback already runs on the main looper, listeners are called directly instead
        // of one message later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (onDeviceConnectListener in onDeviceConnectListeners) {
                try {
                    onDeviceConnectListener.onDeviceOpenNotifySuccess(mac)
                } catch (e: Exception) {
                    //ignore,防止抛异常导致流程中断
                }
            }
        } else {
            mainHandler.post {
                for (onDeviceConnectListener in onDeviceConnectListeners) {
                    try {
                        onDeviceConnectListener.onDeviceOpenNotifySuccess(mac)
                    } catch (e: Exception) {
                        //ignore,防止抛异常导致流程中断
                    }
                }
            }
        }
    }

    override fun onNotifyFailure(exception: BleException?) {
        // A null exception becomes code -1 with an unknown-reason description, so listeners always
        // get a non-null AppBleException.
        val appBleException =
            if (null == exception) {
                AppBleException(-1, "未知原因")
            } else {
                AppBleException(exception)
            }

        val msg = String.format(
            "YSDevice open notify failure, mac: %s , error msg: %s ", mac,
            appBleException.description
        )
        AppBleManager.log(msg)

        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (onDeviceConnectListener in onDeviceConnectListeners) {
                try {
                    onDeviceConnectListener.onDeviceOpenNotifyFailure(
                        mac,
                        appBleException
                    )
                } catch (e: Exception) {
                    //ignore,防止抛异常导致流程中断
                }
            }
        } else {
            // The posted lambda captures the same appBleException, so every listener receives one
            // shared object.
            mainHandler.post {
                for (onDeviceConnectListener in onDeviceConnectListeners) {
                    try {
                        onDeviceConnectListener.onDeviceOpenNotifyFailure(
                            mac,
                            appBleException
                        )
                    } catch (e: Exception) {
                        //ignore,防止抛异常导致流程中断
                    }
                }
            }
        }


    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        // Null payloads are dropped, so data listeners never see null.
        if (null == data) {
            return
        }
        // Unlike the notify callbacks, this loop is not moved to the main thread, so data
        // listeners run on whatever thread delivers the change.
        for (onDeviceDataReceivedListener in OnDeviceDataReceivedListener) {
            try {
                onDeviceDataReceivedListener.OnDeviceDataReceived(
                    mac,
                    data,
                    isSupportFtms
                )
            } catch (e: Exception) {
                //ignore,防止抛异常导致流程中断
            }
        }
    }
}
