/*
 * Calls HeartRateNotifyCallback.onCharacteristicChanged directly with three packets and collects
 * each reading, as a mac and value pair, through a proxied listener; the list is compared without
 * idling the main looper.
 */
package com.fenlazo.support.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.ble.callback.HeartRateNotifyCallback
import com.fenlazo.support.ble.listener.OnHeartRateDataReceiveListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** A heart-rate strap's notification: the reading is the unsigned second byte, 0xFF meaning none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeartRateNotifyCallbackTest {

    @Test
    fun theSecondByteIsTheHeartRate() {
        val readings = mutableListOf<Pair<String, Int>>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnHeartRateDataReceiveListener::class.java)) { _, m, args ->
            if (m.name == "onHeartRateDataReceived") readings += (args[0] as String) to (args[1] as Int)
            null
        } as OnHeartRateDataReceiveListener
        val device = BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF"))
        val callback = HeartRateNotifyCallback(device, Handler(Looper.getMainLooper()), false, mutableListOf(), mutableListOf(listener))

        // 0xB4 is -76 as a signed byte, so the expected 180 shows the byte is read unsigned.
        callback.onCharacteristicChanged(byteArrayOf(0x00, 0xB4.toByte()))
        callback.onCharacteristicChanged(byteArrayOf(0x00, 0xFF.toByte()))
        // A one-byte packet has no second byte and adds no reading, as the two-entry expected list
        // shows.
        callback.onCharacteristicChanged(byteArrayOf(0x00))

        // 0xFF arrives at the listener as 0.
        assertEquals(listOf("AA:BB:CC:DD:EE:FF" to 180, "AA:BB:CC:DD:EE:FF" to 0), readings)
    }
}
