/*
 * Builds the whole path in one test: a SimulatedBike is put on BleAir, the manager is initialized,
 * two recording listeners are attached, and a scan is started whose finish callback connects each
 * bike-named result. The bike then rides, and idling the main looper for ten seconds of simulated
 * time lets scan, connect, handshake and data delivery run before the assertions.
 */
package com.fenlazo.support.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedBike
import com.fenlazo.support.ble.listener.OnBikeDataReceiveListener
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.utils.LorlavexBleUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Scan, connect, handshake and live ride data of a bike, the way the app's start (MMKV, then
 * AppBleManager.init) and the bike search screen join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeConnectTest {

    /**
     * Makes a dynamic proxy of interface T whose every call appends the method name and its
     * arguments to events and returns null.
     */
    private inline fun <reified T> record(events: MutableList<Pair<String, List<Any?>>>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            events += m.name to (args?.toList() ?: emptyList()); null
        } as T

    @Test
    fun aScannedBikeConnectsAndSendsLiveRideData() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // BleAir is reached through static calls, so it is cleared before this test's bike is
        // added.
        BleAir.clear()
        val bike = SimulatedBike("LORLAVEX-C1", "11:22:33:44:55:66")
        BleAir.add(bike)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val manager = AppBleManager.getManager()
        manager.init(RuntimeEnvironment.getApplication())
        val events = mutableListOf<Pair<String, List<Any?>>>()
        manager.addOnBikeConnectListener(record<OnDeviceConnectListener>(events))
        manager.addOnBikeDataReceiveListener(record<OnBikeDataReceiveListener>(events))

        manager.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(result: BleDevice) {}
            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                scanResultList.orEmpty().filter { LorlavexBleUtils.isBikeDevice(it.name) }.forEach { manager.connectBike(it.mac) }
            }
        })
        // The final assertion finds 80 in the listener's fifth argument, 12 in its fourth and 150
        // in its sixth; -1 is not checked.
        bike.ride(80, 12, 150, -1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertTrue(manager.isConnected(bike.mac))
        assertTrue(bike.isHandshakeDone)
        assertTrue(events.any { it.first == "onDeviceOpenNotifySuccess" && it.second[0] == bike.mac })
        // last picks the latest onBikeDataReceived call.
        val ride = events.last { it.first == "onBikeDataReceived" }.second
        assertEquals(listOf(bike.mac, 12, 80, 150), listOf(ride[0], ride[3], ride[4], ride[5]))
    }
}
