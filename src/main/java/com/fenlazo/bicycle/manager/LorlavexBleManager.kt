/*
 * Wraps an RxAndroidBle client as a process-wide singleton for scanning for BLE devices and
 * connecting to them by MAC address. init must run before scan or connect, because rxBleClient is
 * lateinit and is only assigned there. connect reuses a cached connection when the device already
 * reports CONNECTED. Otherwise it opens a new link and keeps it in a MAC-keyed cache until the
 * subscriber disposes the stream.
 */
package com.fenlazo.bicycle.manager

import android.app.Application
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.Timeout
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * describe 蓝牙管理器
 */
object LorlavexBleManager {
    //------------ Variable ------------
    lateinit var rxBleClient: RxBleClient
    /**
     * Set once the client exists, so repeated init calls keep the first client.
     */
    private var isHasInit = false
    //用于存储连接成功的设备
    private val rxBleConnectionCache = HashMap<String, RxBleConnection>()
    /**
     * Built on first access. It reports only the first advertisement that matches a filter and
     * uses the low-power scan mode.
     */
    val scanSettings by lazy {
        ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_FIRST_MATCH)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build()
    }


    //------------ Function ------------

    fun init(app : Application) {
        if (isHasInit) return
        rxBleClient = RxBleClient.create(app)
        isHasInit = true
    }

    /**
     * Returns null when no connection was stored for that MAC, or when the entry was removed on
     * dispose.
     */
    fun getBleConnection(mac: String): RxBleConnection? = rxBleConnectionCache[mac]

    fun addBleConnection(mac: String, connection: RxBleConnection) {
        rxBleConnectionCache[mac] = connection
    }

    fun removeBleConnection(mac: String) {
        rxBleConnectionCache.remove(mac)
    }

    /**
     * Each subscription starts its own scan, which runs until it is disposed. It needs init to
     * have run first.
     */
    fun scan(scanSettings: ScanSettings): Observable<ScanResult> {
        return rxBleClient.scanBleDevices(scanSettings)
    }

    fun cancelScan(){

    }

    /**
     * Looks up the device for the MAC through the client and delegates. By default it uses
     * autoConnect true and a 10-second operation timeout.
     */
    fun connect(mac: String, autoConnect: Boolean = true, operationTimeout: Timeout = Timeout(10, TimeUnit.SECONDS))
            : Observable<RxBleConnection> = connect(rxBleClient.getBleDevice(mac), autoConnect, operationTimeout)

    fun connect(device: RxBleDevice, autoConnect: Boolean = true, operationTimeout: Timeout = Timeout(10, TimeUnit.SECONDS))
            : Observable<RxBleConnection> {
        // Wrapping the work in just plus flatMap defers the state check and the cache lookup until
        // subscription. It also delivers the exception below as an onError.
        return Observable.just(device).flatMap {
            val mac = device.macAddress;
            // 设备已连接的情况
            if (device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                // If the device is connected but nothing is cached for its MAC, the stream errors
                // with this message and no second connection is opened.
                val connection = getBleConnection(device.macAddress) ?: throw Exception("异常，请重启APP")
                Observable.create<RxBleConnection> { it.onNext(connection) }
            } else {
                device.establishConnection(autoConnect, operationTimeout)
                        .map { connection ->
                            addBleConnection(mac, connection)
                            connection
                        }.doOnDispose {
                            // Dropping the entry lets a later connect call, once the device is no
                            // longer CONNECTED, establish a fresh link.
                            removeBleConnection(mac)
                        }
            }
        }
    }
}
