/*
 * Manages the connection lifecycle of one BLE device through fastble callbacks. Start, fail and
 * disconnect events update the shared connectingMac set and notify every listener on the main
 * thread. A successful connect first reads device info and checks the GATT services for FTMS and
 * for the private operation characteristic. It then runs a chain of asynchronous writes to the
 * FTMS control point, where each step moves to the next whether it succeeds or fails, and the
 * chain ends in connectSuccessCallback. State travels through method parameters rather than
 * fields, including the isMainThread flag captured once when the success path starts.
 */
package com.fenlazo.support.ble.callback

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.utils.HexUtil
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexBleUtils

import java.util.UUID

/**
 * mac is the address this callback tracks. connectingMac is a set shared with the caller, where
 * the mac stays while a connect is in progress. mainHandler is used to move listener calls onto
 * the main thread, and onConnectSuccessListener receives the device, gatt and FTMS flag once the
 * setup chain finishes with services present.
 */
class YSDeviceBleGattCallback(
    val mac: String,
    val connectingMac: HashSet<String>,
    val onDeviceConnectListeners: List<OnDeviceConnectListener>,
    val mainHandler: Handler,
    val onConnectSuccessListener: (BleDevice, BluetoothGatt?, Boolean) -> Unit
) :
    BleGattCallback() {

    /**
     * Adds mac to connectingMac before notifying listeners, so the caller can see the connect as
     * pending from this point on. Each listener call is wrapped in its own try, so one throwing
     * listener does not stop the rest.
     */
    override fun onStartConnect() {
        AppBleManager.log("YSDevice start connect")
        connectingMac.add(mac)
        // On the main thread the listeners are called at once; from any other thread the same loop
        // is posted to mainHandler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (listener in onDeviceConnectListeners) {
                try {
                    listener.onDeviceStartConnect(mac)
                } catch (ignored: Exception) {
                }
            }
        } else {
            mainHandler.post {
                for (listener in onDeviceConnectListeners) {
                    try {
                        listener.onDeviceStartConnect(mac)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        // Clears the pending state before anything else, so a later connect attempt for the same
        // mac starts from a clean set.
        connectingMac.remove(mac)
        AppBleManager.log(String.format("YSDevice disConnected, name: %s , mac: %s , isActiveDisConnected: %b", device!!.name, device.mac, isActiveDisConnected))
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (listener in onDeviceConnectListeners) {
                listener.onDeviceDisConnected(device, isActiveDisConnected)
            }
        } else {
            mainHandler.post {
                for (listener in onDeviceConnectListeners) {
                    listener.onDeviceDisConnected(device, isActiveDisConnected)
                }
            }
        }

    }

    /**
     * Logs each characteristic of each service with its raw property bits and a label for each bit
     * that is set. For example, properties 18 has PROPERTY_READ (2) and PROPERTY_NOTIFY (16) set,
     * so the line gets the read and notify labels but not write or indicate.
     */
    private fun printlnService(services: List<BluetoothGattService>) {
        for (service in services) {
            val characteristics = service.characteristics
            for (characteristic in characteristics) {
                val uuid = characteristic.uuid.toString()
                val property = characteristic.properties

                val stringBuilder = StringBuilder()
                stringBuilder.append("uuid->").append(uuid).append(", ").append(property).append("->")
                if ((property and BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    stringBuilder.append("读，")
                }

                if ((property and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    stringBuilder.append("写，")
                }

                if ((property and BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    stringBuilder.append("通知，")
                }
                if ((property and BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    stringBuilder.append("Indicate，")
                }
                AppBleManager.log(stringBuilder.toString())

            }
        }
    }

    /**
     * 在读取设备信息后，执行连接完成后回调
     */
    private fun onConnectSuccessCallbackAfterReadBattery(
        bleDevice: BleDevice,
        gatt: BluetoothGatt?,
        status: Int,
        info: BleDeviceInfo
    ) {
        // Captured here because the rest of the chain runs inside BLE read/write callbacks and
        // mainHandler posts. This value, not the thread each later step runs on, decides whether
        // the final listener calls are direct or posted.
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()

        AppBleManager.log("回调数量：${onDeviceConnectListeners.size}")
        //查找FTMS服务和私有服务里的操作特征是否存在
        var isHasServices = false
        var isSupportFtms = false
        var hasFftmsCharacteristic = false
        val name = bleDevice.name
        // Devices this check accepts are treated as having services without looking at the GATT
        // table. Both FTMS flags stay false, so the flow goes straight to connectSuccessCallback.
        if (LorlavexBleUtils.isNotNeedUseFTMS(name, bleDevice)){
            isHasServices = true
        }else{
            val services = gatt?.services
            // A null or empty service list leaves isHasServices false, which makes
            // connectSuccessCallback report a no-services failure instead of calling
            // onConnectSuccessListener.
            if (services != null && services.isNotEmpty()) {
                isHasServices = true
                //判断gatt是否有ftms服务
                val ftmsServiceUUID = UUID.fromString("00001826-0000-1000-8000-00805f9b34fb")
                val ftmsServicePrivateUUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
                val operationCharacteristicsUuid =
                    UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb")
                // The result does not depend on service order. Each flag is set when its service
                // is found, and the scan stops early only once both are true; otherwise every
                // service is visited.
                loop@ for (service in services) {
                    if (service.uuid == ftmsServiceUUID) {
                        isSupportFtms = true
                        if (hasFftmsCharacteristic) {
                            break@loop
                        }
                        continue
                    } else if (service.uuid == ftmsServicePrivateUUID) {
                        val characteristics = service.characteristics
                        for (characteristic in characteristics) {
                            if (characteristic.uuid == operationCharacteristicsUuid) {
                                hasFftmsCharacteristic = true
                                if (isSupportFtms) {
                                    break@loop
                                }
                            }
                        }
                        continue
                    }
                }
            }
        }

        // There are three outcomes. With both the FTMS service and the private operation
        // characteristic, the model number is read first. With only FTMS, the control writes start
        // directly. Otherwise the connect is reported without any writes.
        if (isSupportFtms && hasFftmsCharacteristic){
            // Reads the standard Device Information service (0x180A), Model Number String
            // characteristic (0x2A24). The returned name decides whether the FTMS control writes
            // are skipped.
            BleManager.getInstance().read(
                bleDevice,
                "0000180a-0000-1000-8000-00805f9b34fb",
                "00002a24-0000-1000-8000-00805f9b34fb",
                object :
                    BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        // A read that returns no bytes is handled like an unlisted model, so the
                        // full control chain still runs.
                        if (data == null){
                            writeAskControlCmdForFtms(
                                bleDevice,
                                gatt,
                                status,
                                isMainThread,
                                isHasServices,
                                isSupportFtms,
                                info
                            )
                        }else {
                            // The bytes are turned into a hex string and then into text. A model
                            // is matched either by its text, ignoring case, or by the exact hex of
                            // the raw bytes.
                            val hex = HexUtil.formatHexString(data)
                            val stringModName = HexUtil.hexStringToString(hex)
                            AppBleManager.log("蓝牙 modelName ->$hex")
                            AppBleManager.log("蓝牙 modelName ->$stringModName")

                            // 以下型号按不支持FTMS处理，跳过FTMS控制指令
                            if (stringModName.equals("single sensor", true)
                                || stringModName.equals("double sensor", true)
                                || stringModName.equals("R15", true)
                                || stringModName.equals("R10", true)
                                || stringModName.equals("R20", true)
                                || stringModName.equals("R30", true)
                                || stringModName.equals("R40", true)
                                || stringModName.equals("EW-FTMS", true)
                                || hex.equals("52313000", true)
                                || hex.equals("52333000", true)
                                || hex.equals("52313500", true)
                                || hex.equals("52343000", true)) {
                                // For listed models the local flag is cleared before finishing.
                                // Listeners and onConnectSuccessListener then receive false, and
                                // no control-point write is sent.
                                isSupportFtms = false
                                connectSuccessCallback(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                            }else {
                                writeAskControlCmdForFtms(
                                    bleDevice,
                                    gatt,
                                    status,
                                    isMainThread,
                                    isHasServices,
                                    isSupportFtms,
                                    info
                                )
                            }
                        }
                    }

                    // A failed model read does not stop setup; the chain continues as if the model
                    // were not on the skip list.
                    override fun onReadFailure(exception: BleException?) {
                        AppBleManager.log("蓝牙 modelName read fail , reason -> " + exception?.description)
                        writeAskControlCmdForFtms(
                            bleDevice,
                            gatt,
                            status,
                            isMainThread,
                            isHasServices,
                            isSupportFtms,
                            info
                        )
                    }
                })
        }else if (isSupportFtms){
            writeAskControlCmdForFtms(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
        }else{
            connectSuccessCallback(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
        }

    }


    /**
     * Clears the pending state, then reads device info asynchronously and continues in
     * onConnectSuccessCallbackAfterReadBattery with the result.
     */
    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
        AppBleManager.log(String.format("YSDevice Connect Success, name: %s , mac: %s ", bleDevice.name, bleDevice.mac))
        try {
            connectingMac.remove(mac)
        } catch (ignored: Exception) {
        }

        try {
            // elapsedRealtime is monotonic, so the logged duration is not affected by wall-clock
            // changes during the read.
            val startTime = SystemClock.elapsedRealtime()
            LorlavexBleUtils.readDeviceInfo(bleDevice) {battery ->
                AppBleManager.log("读取信息耗时 ${SystemClock.elapsedRealtime() - startTime} 毫秒")
                onConnectSuccessCallbackAfterReadBattery(bleDevice, gatt, status, battery)
            }
        } catch (e: Exception) {
            // If readDeviceInfo throws synchronously, setup continues with a default
            // BleDeviceInfo, so the connect is still reported.
            AppBleManager.log("读取信息error->")
            onConnectSuccessCallbackAfterReadBattery(bleDevice, gatt, status, BleDeviceInfo())
        }
    }



    /**
     * 向FTMS控制点写入0x00，请求控制权限
     */
    fun writeZeroZeroToFTMSMachineControl(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int, isMainThread: Boolean, isHasServices: Boolean, isSupportFtms: Boolean, info: BleDeviceInfo){
        // Writes the single byte 0x00 to the FTMS control point (0x2AD9). Both outcomes move on to
        // the no-auto-pause write, so a refused control request does not end the chain. For
        // non-P50 devices this is the first write; for P50 it comes after the unlock, step and
        // calorie steps.
        BleManager.getInstance().write(
            bleDevice,
            "00001826-0000-1000-8000-00805f9b34fb",
            "00002ad9-0000-1000-8000-00805f9b34fb",
            com.clj.fastble.utils.HexUtil.hexStringToBytes("00"),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    SmartKnobUtils.log("请求控制权限成功")
                    writeNoAutoStopCmdForFtms(
                        bleDevice,
                        gatt,
                        status,
                        isMainThread,
                        isHasServices,
                        isSupportFtms,
                        info
                    )
                }

                override fun onWriteFailure(exception: BleException?) {
                    SmartKnobUtils.log("请求控制权限失败->" + exception?.description)
                    writeNoAutoStopCmdForFtms(
                        bleDevice,
                        gatt,
                        status,
                        isMainThread,
                        isHasServices,
                        isSupportFtms,
                        info
                    )
                }
            }
        )

    }

    /**
     * 设置开启步数上传
     */
    fun writeP50StepCountUploadCmd(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int, isMainThread: Boolean, isHasServices: Boolean, isSupportFtms: Boolean, info: BleDeviceInfo){
        // 非P50首批跑步机才发送卡路里小数上传指令
        val isNeedWriteP50CalorieSupportDecimalCmd = !LorlavexBleUtils.isTreadmillP50FirstBatch(info.serialNumber)

        // The branch is fixed before the write. Success and failure both go to the calorie write
        // for units outside the first P50 batch, and straight to the control request otherwise.
        BleManager.getInstance().write(
            bleDevice,
            "00001826-0000-1000-8000-00805f9b34fb",
            "00002ad9-0000-1000-8000-00805f9b34fb",
            com.clj.fastble.utils.HexUtil.hexStringToBytes("1500"),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    AppBleManager.log("跑步机写入开启步数上传成功")
                    if (isNeedWriteP50CalorieSupportDecimalCmd){
                        writeP50CalorieSupportDecimal(bleDevice, gatt, status, isMainThread, isHasServices, isSupportFtms, info, 1)
                    }else{
                        writeZeroZeroToFTMSMachineControl(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    AppBleManager.log("跑步机写入开启步数上传失败->" + exception?.description)
                    if (isNeedWriteP50CalorieSupportDecimalCmd){
                        writeP50CalorieSupportDecimal(bleDevice, gatt, status, isMainThread, isHasServices, isSupportFtms, info, 1)
                    }else{
                        writeZeroZeroToFTMSMachineControl(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                    }
                }
            }
        )
    }



    /**
     * 开启卡路里小数上传，失败时延时50毫秒重试
     */
    fun writeP50CalorieSupportDecimal(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int, isMainThread: Boolean, isHasServices: Boolean, isSupportFtms: Boolean, info: BleDeviceInfo, retryCount: Int){
        // Attempts are counted from 1. Failures at counts 1 and 2 each schedule a retry 50 ms
        // later on mainHandler; a failure at count 3 gives up. That makes at most three attempts
        // before the chain moves to the control request.
        BleManager.getInstance().write(
            bleDevice,
            "00001826-0000-1000-8000-00805f9b34fb",
            "00002ad9-0000-1000-8000-00805f9b34fb",
            com.clj.fastble.utils.HexUtil.hexStringToBytes("1601"),
            object : BleWriteCallback() {
                // info is the same object later passed to onDeviceConnected, so listeners see the
                // ratio of 10 only when this write succeeded; after three failures they see
                // whatever value info already had.
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    AppBleManager.log("跑步机写入开启卡路里小数上传成功")
                    // 设置卡路里上报倍率为10
                    info.calorieReportRatio = 10
                    writeZeroZeroToFTMSMachineControl(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                }

                override fun onWriteFailure(exception: BleException?) {
                    AppBleManager.log("跑步机写入开启卡路里小数失败->" + exception?.description)
                    if (retryCount < 3){
                        // The retry runs on the main thread, but the original isMainThread value
                        // is passed through unchanged and still decides how the final listener
                        // calls are dispatched.
                        mainHandler.postDelayed({
                            writeP50CalorieSupportDecimal(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info, retryCount + 1)
                        }, 50L)
                    }else{
                        writeZeroZeroToFTMSMachineControl(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                    }
                }
            }
        )
    }

    /**
     * P50跑步机先写入解锁码，其他设备直接请求控制权限
     */
    fun writeAskControlCmdForFtms(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int, isMainThread: Boolean, isHasServices: Boolean, isSupportFtms: Boolean, info: BleDeviceInfo){
        val name = bleDevice.name
        // Only devices this check accepts, by name and the model number from device info, take the
        // unlock path. Every other device starts the chain with the control request.
        if (LorlavexBleUtils.isTreadmillP50(name, info.modelNumber)){
            // Writes a fixed payload to a vendor characteristic inside the FTMS service. A failed
            // write still continues to the step-upload command, so the rest of the P50 sequence
            // runs either way.
            BleManager.getInstance().write(
                bleDevice,
                "00001826-0000-1000-8000-00805f9b34fb",
                "d18d2c10-c44c-11e8-a355-529269fb1459",
                com.clj.fastble.utils.HexUtil.hexStringToBytes("0100010803020105"),
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        AppBleManager.log("跑步机写入解锁码成功")
                        writeP50StepCountUploadCmd(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        AppBleManager.log("跑步机写入解锁码失败->" + exception?.description)
                        writeP50StepCountUploadCmd(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                    }
                }
            )
        }else{
            writeZeroZeroToFTMSMachineControl(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
        }

    }

    /**
     * 写入不自动暂停命令
     */
    fun writeNoAutoStopCmdForFtms(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int, isMainThread: Boolean, isHasServices: Boolean, isSupportFtms: Boolean, info: BleDeviceInfo){
        // This is the last control write. Both results call connectSuccessCallback, which is the
        // point where the chain of callbacks ends.
        BleManager.getInstance().write(
            bleDevice,
            "00001826-0000-1000-8000-00805f9b34fb",
            "00002ad9-0000-1000-8000-00805f9b34fb",
            com.clj.fastble.utils.HexUtil.hexStringToBytes("0901"),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    SmartKnobUtils.log("写入不自动暂停命令成功")
                    connectSuccessCallback(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                }

                override fun onWriteFailure(exception: BleException?) {
                    SmartKnobUtils.log("写入不自动暂停命令失败->" + exception?.description)
                    connectSuccessCallback(bleDevice,gatt,status,isMainThread,isHasServices,isSupportFtms,info)
                }
            }
        )
    }

    /**
     * Dispatches onDeviceConnected with the FTMS flag and device info. It uses the isMainThread
     * flag captured at the start of the success path instead of checking the current thread again.
     * Each listener is guarded separately.
     */
    fun postOnDeviceConnectedCallBack(
        bleDevice: BleDevice,
        isMainThread: Boolean,
        isSupportFtms: Boolean,
        info: BleDeviceInfo
    ) {
        if (isMainThread) {
            for (listener in onDeviceConnectListeners) {
                try {
                    listener.onDeviceConnected(bleDevice, isSupportFtms, info)
                } catch (ignored: Exception) {
                }
            }
        } else {
            mainHandler.post {
                for (listener in onDeviceConnectListeners) {
                    try {
                        listener.onDeviceConnected(bleDevice, isSupportFtms, info)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 回调连接成功
     */
    protected fun connectSuccessCallback(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int, isMainThread: Boolean, isHasServices: Boolean, isSupportFtms: Boolean, info: BleDeviceInfo){
        //先回调连接上，再回调onConnectSuccessListener
        postOnDeviceConnectedCallBack(bleDevice, isMainThread, isSupportFtms, info)
        // Listeners have already been told the device is connected. With services present, control
        // passes to onConnectSuccessListener; without them, each listener gets
        // onDeviceOpenNotifyFailure with code -1.
        if (isHasServices) {
            onConnectSuccessListener.invoke(bleDevice, gatt, isSupportFtms)
        } else {
            // This local value comes from bleDevice and shadows the constructor field for the
            // failure report.
            val mac = bleDevice.mac
            val openNotifyException = AppBleException(-1, "没有服务")
            if (isMainThread) {
                for (listener in onDeviceConnectListeners) {
                    try {
                        listener.onDeviceOpenNotifyFailure(mac, openNotifyException)
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                mainHandler.post {
                    for (listener in onDeviceConnectListeners) {
                        try {
                            listener.onDeviceOpenNotifyFailure(mac, openNotifyException)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the pending state, logs the library error code and description, and reports the
     * failure to every listener on the main thread.
     */
    override fun onConnectFail(bleDevice: BleDevice, exception: BleException?) {
        connectingMac.remove(mac)
        AppBleManager.log(
            String.format(
                "YSDevice connect fail,bike name: %s , mac: %s , fail code：%d，reason: %s",
                bleDevice.name, bleDevice.mac, exception!!.code, exception.description
            )
        )
        // One wrapped exception instance is created and shared by all listeners, whether they are
        // called directly or through the posted loop.
        val connectException = AppBleException(exception)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (listener in onDeviceConnectListeners) {
                try {
                    listener.onDeviceConnectFail(bleDevice, connectException)
                } catch (ignored: Exception) {
                }
            }
        } else {
            mainHandler.post {
                for (listener in onDeviceConnectListeners) {
                    try {
                        listener.onDeviceConnectFail(bleDevice, connectException)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
