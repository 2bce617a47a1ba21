/*
 * Classifies fitness Bluetooth devices by advertised name, or by a type registered per MAC when
 * the name is null, maps names to model strings, and runs chains of GATT operations after
 * connection. readDeviceInfo starts one chain: it reads the battery, then walks the standard
 * Device Information Service characteristics one at a time through readDeviceInfoNext, each read's
 * callback starting the next, and fills a single BleDeviceInfo. When the chain ends, the collected
 * model number decides whether setDevicePowerLight sends a sequence of power-light writes before
 * the caller's listener fires. Every power-light frame is built and written by
 * setDevicePowerLightWriteCmd.
 */
package com.fenlazo.support.utils

import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import kotlin.random.Random

/**
 * Singleton holding no per-device state except the MAC-to-type map, so concurrent reads for
 * several devices share only that map and the main-thread handler.
 */
object LorlavexBleUtils {

    /**
     * Type codes keyed by MAC address; the shown code only ever compares entries against 3 (rowing
     * machine) and 4 (ab roller), and only when the device name is null.
     */
    private val macType: HashMap<String, Int> = HashMap()

    /**
     * Main-looper handler used to delay serial-number read retries, so a retried read is issued
     * from the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * A later call for the same MAC overwrites the earlier type.
     */
    fun addMacType(mac: String, type: Int) {
        macType[mac] = type
    }

    /**
     *
     * @param name String?
     * @return Boolean 是否是 COD_RG02 设备
     */
    fun isCodoonGenie(name: String?): Boolean {
        // Null or empty names are never this device; the prefix test ignores case, so
        // "cod_rg02-xyz" matches.
        if (name == null) {
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        if (name.startsWith("COD_RG02", true)) {
            return true
        } else if (TextUtils.equals(name, "COD_RG02")) {
            return true
        }
        return false
    }

    /**
     * 是否是椭圆机
     * @param name String?
     * @return Boolean
     */
    fun isEllipticalDevice(name: String?): Boolean {
        // Every prefix is compared ignoring case; a null or empty name is never elliptical.
        if (name == null) {
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        if (name.startsWith("yse", true)) {
            return true
        } else if (name.startsWith("yst", true)) {
            return true
        } else if (name.startsWith("ew-ep", true)) {
            return true
        } else if (name.startsWith("okg", true)) {
            return true
        } else if (name.startsWith("lorlavex-e11s", true)) {
            return true
        } else if (name.startsWith("lorlavex-e30s", true)) {
            return true
        } else if (name.startsWith("yst30s", true)) {
            return true
        } else if (name.startsWith("YS-E30S-", true)) {
            return true
        } else if (name.startsWith("YS-E11S-", true)) {
            return true
        }
        return false
    }

    /**
     * 是否是Yesoul R15 划船机
     */
    fun isRowingMachineR15(name: String?): Boolean {
        // Only the case-insensitive "ysr15" prefix counts; an empty name fails that prefix test
        // without a separate check.
        if (name == null) {
            return false
        }

        if (name.startsWith("ysr15", true)  ) {
            return true
        }

        return false
    }

    /**
     * 是否是划船机
     */
    fun isRowingMachine(name: String?,mac: String? = null): Boolean {
        // The MAC fallback is used only when the name is null; a non-null name is judged on its
        // prefix alone and the MAC is ignored.
        if (name == null) {
            // 添加通过mac地址来判断是否是划船机
            if (mac != null) {
                // An unregistered MAC gives null here, which is not 3, so the result is false.
                val integer = macType[mac]
                if (integer == 3) {
                    // 是划船机
                    return true
                }
            }
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        // The generic "ysr" prefix already matches every "ysr15" name, so R15 rowers also count
        // here.
        if (name.startsWith("ysr", true)) {
            return true
        } else if (name.startsWith("lorlavex-r10", true)) {
            return true
        } else if (name.startsWith("lorlavex-r30", true)) {
            return true
        } else if (name.startsWith("lorlavex-r40", true)) {
            return true
        } else if (name.startsWith("lorlavex-r40s", true)) {
            return true
        } else if (name.startsWith("lorlavex-r10s", true)) {
            return true
        } else if (name.startsWith("lorlavex-r20", true)) {
            return true
        } else if (name.startsWith("YS-R40S-", true)) {
            return true
        } else if (name.startsWith("YS-R10S-", true)) {
            return true
        }
        return false
    }

    /**
     * 是否是单车
     * @param name String?
     * @return Boolean 是否是单车
     */
    fun isBikeDevice(name: String?): Boolean {
        // Elliptical and rowing names are excluded first because many of them, e.g. "lorlavex-e11s"
        // or "lorlavex-r10", also match the generic "lorlavex" prefix below.
        if (isEllipticalDevice(name)) {
            // Because this test runs before the null check, a null name reaches isRowingMachine
            // with no MAC and falls through to false.
            return false
        }
        if (isRowingMachine(name)) {//划船机
            return false
        }
        if (name == null) {
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        if (name.startsWith("lorlavex", true)) {
            return true
        } else if (name.startsWith("YSV1", true)) {
            return true
        } else if (name.startsWith("YS_M2", true)) {
            return true
        } else if (name.startsWith("YS_C1", true)) {
            return true
        } else if (name.startsWith("YS_G1", true)) {
            return true
        }  else if (name.startsWith("MKSM36", true)) {
            return true
        }  else if (name.startsWith("MK_CM16", true)) {
            return true
        } else if (name.startsWith("YSS", true)) {
            return true
        }
        return false
    }

    /**
     * 是否是跑步机
     * @param name String?
     * @return Boolean 是否是跑步机
     */
    fun isTreadmillDevice(name: String?): Boolean {
        // Same exclusion order as isBikeDevice, so an elliptical or rowing name never counts as a
        // treadmill even if it starts with a treadmill prefix.
        if (isEllipticalDevice(name)) {
            return false
        }
        if (isRowingMachine(name)) {//划船机
            return false
        }

        if (name == null) {
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        if (name.startsWith("yspb", true)) {
            return true
        } else if (name.startsWith("YS_P", true)) {
            return true
        } else if (name.startsWith("YS-P", true)) {
            return true
        }
        return false
    }

    /**
     * 是否是腹肌滚轮
     * @param name String?
     * @param mac String? name 为空时按 addMacType 登记的类型判断
     * @return Boolean
     */
    fun isAbRollerDevice(name: String?, mac: String?): Boolean {
        // With a null name the result comes only from the registered type: 4 means ab roller,
        // anything else or no entry means false.
        if (name == null) {
            if (mac == null) {
                return false
            }
            val integer = macType[mac]
            if (integer == 4) {
                return true
            }
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        // A non-null name is judged on its prefix alone; the MAC argument is then ignored.
        if (name.startsWith("jfl", true)) {
            return true
        } else if (name.startsWith("Hi-YSJ20", true)) {
            return true
        }
        return false
    }

    /**
     * 是否是心率设备
     */
    fun isHeartRateBleDevice(name: String? , mac: String?) : Boolean {
        // Unlike the other tests, a null name is never resolved through the MAC map here.
        if (name == null) {
            return false
        }
        if (TextUtils.isEmpty(name)) {
            return false
        }
        // Any non-empty name that no other classifier claims is treated as a heart-rate device,
        // e.g. "HRM-1234" returns true because it matches none of the bike, treadmill, roller,
        // rowing, elliptical or COD_RG02 prefixes.
        return !( isBikeDevice(name) || isTreadmillDevice(name)
                || isAbRollerDevice(name, mac) || isRowingMachine(name, mac )
                || name.startsWith("yse", true) || isEllipticalDevice(name)
                || isCodoonGenie(name))
    }

    /**
     * The listener is invoked at most once and receives whatever fields were read; failed reads
     * leave their fields unset rather than stopping the chain.
     */
    fun readDeviceInfo(bleDevice: BleDevice, onReadCompleteListener: (BleDeviceInfo) -> Unit) {
        val mac = bleDevice.mac
        val name = bleDevice.name

        // One BleDeviceInfo instance is shared by every callback in the chain, so fields are
        // filled in read order.
        val info = BleDeviceInfo()
        if (name != null) {
            info.name = name
        }

        //记录每个 UUID 的读取重试次数，避免无限重试
        val readDeviceInfoRetryHashMap = HashMap<String, Int>()

        //合并的完成回调：在发送功率灯命令后再回调外部
        val innerReadCompleteListener: (BleDeviceInfo) -> Unit = { bean ->
            if (isSupportPowerLight(bean.modelNumber)) {
                //支持功率灯，控制功率灯开关
                AppBleManager.log("支持功率灯--》${bean.modelNumber}")
                // The caller's listener waits for the whole power-light sequence and is called
                // whatever success flag that sequence reports.
                setDevicePowerLight(bleDevice, bean) {
                    onReadCompleteListener(bean)
                }
            } else {
                AppBleManager.log("不支持功率灯--》${bean.modelNumber}")
                onReadCompleteListener(bean)
            }
        }

        // Battery failure does not stop the chain: both the success and the failure branch
        // continue with the manufacturer name read.
        info.mac = mac
        readBattery(bleDevice, { battery ->
            info.battery = battery
            //读取 UUID 为 2a29 的设备信息
            readDeviceInfoNext(bleDevice, "00002a29-0000-1000-8000-00805f9b34fb", info, innerReadCompleteListener, readDeviceInfoRetryHashMap)
        }, {
            readDeviceInfoNext(bleDevice, "00002a29-0000-1000-8000-00805f9b34fb", info, innerReadCompleteListener, readDeviceInfoRetryHashMap)
        })
    }

    /**
     * 设置功率灯开关
     * @param device BleDevice
     * @param info BleDeviceInfo
     * @param onWriteListener
     */
    internal fun setDevicePowerLight(device: BleDevice, info: BleDeviceInfo, onWriteListener: (success: Boolean) -> Unit) {
        // Whether the light is enabled is looked up by the device's Bluetooth name, so a null name
        // always takes the switch-off branch.
        val bleDeviceName = device.name
        if (bleDeviceName != null && UserDataManager.getManager().isBleDevicePowerLightEnable(bleDeviceName)) {
            AppBleManager.log("支持功率灯 isPowerEnable --》${bleDeviceName}")
            // Resends the same on/max-power pair three seconds later on a separate handler; its
            // result goes to an empty listener and any exception is swallowed, so only the
            // immediate sequence below reports to the caller.
            HandlerUtils.HANDLER.postDelayed({
                try {
                    AppBleManager.log("功率灯重复写入")
                    // The max-power bytes are the user's maximum power as four hex digits with the
                    // two bytes swapped, e.g. 300 formats as "012C" and becomes "2C01".
                    setDevicePowerLightWriteCmd(device, StringBuilder("F13701"), onWriteListener = { _ ->
                        setDevicePowerLightWriteCmd(device, StringBuilder("F136").append(String.format("%04X", UserDataManager.getManager().getUserMaxPower()).let { hex -> (hex.length downTo 2 step 2).joinToString(separator = "") { hex.substring(it - 2, it) } }), onWriteListener = {})
                    })
                } catch (e: Exception) {
                }
            }, 3000)

            // The two writes run in sequence: the max-power frame is sent only from the first
            // write's callback, whose success flag is discarded, and only the second write's
            // result reaches onWriteListener.
            setDevicePowerLightWriteCmd(device, StringBuilder("F13701"), onWriteListener = { _ ->
                //写入最大功率
                setDevicePowerLightWriteCmd(device, StringBuilder("F136").append(String.format("%04X", UserDataManager.getManager().getUserMaxPower()).let { hex -> (hex.length downTo 2 step 2).joinToString(separator = "") { hex.substring(it - 2, it) } }), onWriteListener = onWriteListener)
            })
        } else {
            //关闭功率灯
            AppBleManager.log("关闭功率灯")
            // In the switch-off path the F138 frame is sent only for models accepted by
            // isSupportPowerLightAfterTrain; otherwise the F13700 write's own result is reported.
            setDevicePowerLightWriteCmd(device, StringBuilder("F13700"), onWriteListener = { writeSuccess ->
                if (isSupportPowerLightAfterTrain(info)) {
                    //写入训练后功率灯持续时长
                    val s = StringBuilder("F138").append("000000")
                    // The payload "000000" is sent as fixed zero bytes, unlike
                    // connectAndWritePowerLightAfterTrainDuration, which writes "01" plus a
                    // swapped duration.
                    setDevicePowerLightWriteCmd(device, s, onWriteListener = onWriteListener)
                } else {
                    onWriteListener(writeSuccess)
                }
            })
        }
    }

    /**
     * 写入功率灯命令
     * @param device BleDevice
     * @param cmdSb StringBuilder
     * @param onWriteListener
     */
    internal fun setDevicePowerLightWriteCmd(device: BleDevice, cmdSb: StringBuilder, onWriteListener: (success: Boolean) -> Unit) {
        // CRC 按字节倒序（从末尾每两位取一字节）追加
        cmdSb.append(String.format("%04X", FtmsSupport.crc16(HexUtil.hexStringToBytes(cmdSb.toString())))
                .let { hex -> (hex.length downTo 2 step 2).joinToString(separator = "") { hex.substring(it - 2, it) } })
        // The CRC is computed over the command bytes before any framing, and cmdSb itself is
        // modified, so a builder passed in should not be reused.
        cmdSb.append("F6")
        // Final frame layout is F5, command bytes, CRC low byte, CRC high byte, F6; e.g. "F13700"
        // becomes "F5F13700" + two CRC bytes + "F6".
        val s = StringBuilder("F5").append(cmdSb).toString()
        AppBleManager.log("功率灯,开始写入命令--->${s}")
        // Writes to service FFF0, characteristic FFF2; the listener gets exactly one result per
        // frame, true from onWriteSuccess and false from onWriteFailure.
        AppBleManager.getManager().write(device, "0000FFF0-0000-1000-8000-00805f9b34fb", "0000FFF2-0000-1000-8000-00805f9b34fb", HexUtil.hexStringToBytes(s), object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int,
                                        total: Int,
                                        justWrite: ByteArray?) {
                AppBleManager.log("功率灯,写入命令成功--->${s}")
                // The callback is removed in both outcomes before the listener runs, so a
                // follow-up write started from the listener registers a fresh callback on the same
                // characteristic.
                AppBleManager.getManager().removeWriteCallback(device, "0000FFF2-0000-1000-8000-00805f9b34fb")
                onWriteListener(true)
            }

            override fun onWriteFailure(exception: BleException?) {
                AppBleManager.log("功率灯,写入命令成功--->${s},reason->${exception?.description}")
                AppBleManager.getManager().removeWriteCallback(device, "0000FFF2-0000-1000-8000-00805f9b34fb")
                onWriteListener(false)
            }
        })
    }

    /**
     * readDeviceInfoNext
     * @param device BleDevice
     * @param uuid String
     * @param info BleDeviceInfo
     * @param onReadCompleteListener Function1<BleDeviceInfo, Unit>
     * @param readDeviceInfoRetryHashMap HashMap<String, Int>
     */
    internal fun readDeviceInfoNext(device: BleDevice,
                                    uuid: String,
                                    info: BleDeviceInfo,
                                    onReadCompleteListener: (info: BleDeviceInfo) -> Unit,
                                    readDeviceInfoRetryHashMap: HashMap<String, Int>) {
        // Standard Device Information Service characteristics are read in the order 2a29
        // manufacturer, 2a24 model, 2a25 serial, 2a27 hardware, 2a26 firmware, 2a28 software; 2a28
        // falls to the else branch, so its read is the last.
        AppBleManager.log("readDeviceInfoNext-->${uuid}")
        val nextUuid: String?
        when (uuid) {
            "00002a29-0000-1000-8000-00805f9b34fb" -> {
                nextUuid = "00002a24-0000-1000-8000-00805f9b34fb"
            }
            "00002a24-0000-1000-8000-00805f9b34fb" -> {
                nextUuid = "00002a25-0000-1000-8000-00805f9b34fb"
            }
            "00002a25-0000-1000-8000-00805f9b34fb" -> {
                nextUuid = "00002a27-0000-1000-8000-00805f9b34fb"
            }
            "00002a26-0000-1000-8000-00805f9b34fb" -> {
                nextUuid = "00002a28-0000-1000-8000-00805f9b34fb"
            }
            "00002a27-0000-1000-8000-00805f9b34fb" -> {
                nextUuid = "00002a26-0000-1000-8000-00805f9b34fb"
            }

            else -> {
                nextUuid = null
            }
        }
        // An exception thrown synchronously by read is treated like a failed read and moves on to
        // the next characteristic without retry.
        try {
            AppBleManager.getManager().read(
                    device,
                    "0000180a-0000-1000-8000-00805f9b34fb",
                    uuid,
                    object : BleReadCallback() {

                        private fun readNextUuid() {
                            if (nextUuid == null) {
                                onReadCompleteListener(info)
                            } else {
                                readDeviceInfoNext(device, nextUuid, info, onReadCompleteListener, readDeviceInfoRetryHashMap)
                            }
                        }

                        // A null payload leaves the field unset, and a decoding exception is
                        // swallowed; in both cases the chain still advances.
                        override fun onReadSuccess(data: ByteArray?) {
                            if (data != null) {
                                try {
                                    val content = HexUtil.hexToContentString(data)
                                    when (uuid) {
                                        "00002a29-0000-1000-8000-00805f9b34fb" -> {
                                            info.manufacturerName = content
                                        }
                                        "00002a24-0000-1000-8000-00805f9b34fb" -> {
                                            info.modelNumber = content
                                        }
                                        "00002a25-0000-1000-8000-00805f9b34fb" -> {
                                            info.serialNumber = content
                                        }
                                        "00002a27-0000-1000-8000-00805f9b34fb" -> {
                                            info.hardwareRevision = content
                                        }
                                        "00002a26-0000-1000-8000-00805f9b34fb" -> {
                                            info.firmwareRevision = content
                                        }
                                        "00002a28-0000-1000-8000-00805f9b34fb" -> {
                                            info.softwareRevision = content
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            if (nextUuid == null) {
                                onReadCompleteListener(info)
                            } else {
                                readDeviceInfoNext(device, nextUuid, info, onReadCompleteListener, readDeviceInfoRetryHashMap)
                            }
                        }

                        // Only the serial number (2a25) is retried; every other failure simply
                        // advances to the next characteristic.
                        override fun onReadFailure(exception: BleException?) {
                            if (TextUtils.equals(uuid, "00002a25-0000-1000-8000-00805f9b34fb")) {
                                // The counter lives in the map created by readDeviceInfo, so it is
                                // per chain: counts 0 to 3 each schedule another try, so a serial
                                // number that keeps failing is read five times before the chain
                                // moves on.
                                var integer = readDeviceInfoRetryHashMap[uuid] ?: 0
                                if (integer > 3) {
                                    readNextUuid()
                                } else {
                                    readDeviceInfoRetryHashMap[uuid] = ++integer
                                    // The 100 ms retry re-enters readDeviceInfoNext with the same
                                    // UUID, so it recomputes the same next UUID and keeps the
                                    // shared info and counter map.
                                    mHandler.postDelayed({
                                        readDeviceInfoNext(device, uuid, info, onReadCompleteListener, readDeviceInfoRetryHashMap)
                                    }, 100)
                                }
                            } else {
                                readNextUuid()
                            }
                        }
                    })
        } catch (e: Exception) {
            if (nextUuid == null) {
                onReadCompleteListener(info)
            } else {
                readDeviceInfoNext(device, nextUuid, info, onReadCompleteListener, readDeviceInfoRetryHashMap)
            }
        }
    }

    /**
     * 读取电池
     * @param bleDevice BleDevice
     * @param onReadSuccessListener Function1<Int, Unit> 电量
     * @param onReadFailListener Function0<Unit>
     */
    fun readBattery(bleDevice: BleDevice, onReadSuccessListener: (battery: Int) -> Unit, onReadFailListener: () -> Unit) {
            // Exactly one of the two listeners is called per read, unless read success and failure
            // were both delivered.
            AppBleManager.log("readBattery")
            try {
                AppBleManager.getManager().readBattery(bleDevice, object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        // 判断是否开启低电量模拟
                        if (CacheManager.getInstance().isBleBatteryLowTest) {
                            // Low-battery simulation reports a random level from 1 to 13
                            // inclusive, whatever the device returned or whether the read failed.
                            onReadSuccessListener(Random.nextInt(1, 14))
                        } else if (data != null && data.isNotEmpty()) {
                            // The first byte is read unsigned, 0..255. A response needs at least
                            // one byte, and an empty one is reported as a failure.
                            val i = data[0].toInt() and 0xFF
                            onReadSuccessListener(i)
                        } else {
                            onReadFailListener()
                        }
                    }

                    // In simulation mode a failed read is also reported as a success, so the
                    // caller never sees the failure.
                    override fun onReadFailure(exception: BleException?) {
                        if (CacheManager.getInstance().isBleBatteryLowTest) {
                            onReadSuccessListener(Random.nextInt(1, 14))
                        } else {
                            onReadFailListener()
                        }
                    }
                })
            } catch (e: Exception) {
                onReadFailListener()
            }
    }

    /**
     * Prefix tests ignore case; the result is a display model string, and an unmatched name
     * returns "".
     */
    fun getModelNameByBleName(bleName: String) : String {
        val length = bleName.length
        // Order matters: "lorlavex-" must be tested before "lorlavex", and within it "r10s"/"r40s"
        // before "r10"/"r40", since startsWith would otherwise match the shorter prefix. An
        // unmatched name returns "".
        return if (bleName.startsWith("YS-R40S-", true)) {
            "R40S"
        } else if (bleName.startsWith("YS-R10S-", true)) {
            "R10S"
        } else if (bleName.startsWith("ysv1", true)) {
            "V1"
        } else if (bleName.startsWith("lorlavex-", true)) {
            if (bleName.startsWith("lorlavex-e11s", true)) {
                "E11S"
            } else if (bleName.startsWith("lorlavex-e30s", true)) {
                "E30S"
            } else if (bleName.startsWith("lorlavex-r10s", true)) {
                "R10S"
            } else if (bleName.startsWith("lorlavex-r40s", true)) {
                "R40S"
            } else if (bleName.startsWith("lorlavex-r10", true)) {
                "R10"
            } else if (bleName.startsWith("lorlavex-r20", true)) {
                "R20"
            } else if (bleName.startsWith("lorlavex-r30", true)) {
                "R30"
            } else if (bleName.startsWith("lorlavex-r40", true)) {
                "R40"
            } else if (bleName.startsWith("LORLAVEX-B3100S", true)) {
                "B3100S"
            } else {
                ""
            }
        } else if (bleName.startsWith("lorlavex", true)) {
            // Reached only for "lorlavex" names without a hyphen, e.g. "LORLAVEX24A1" gives "S1";
            // any other such name ends at the plain "LORLAVEX" test and gives "V1蓝牙版".
            if (bleName.startsWith("LORLAVEX21", true) || bleName.startsWith("LORLAVEX24", true)) {
                "S1"
            } else if (bleName.startsWith("LORLAVEX25", true) || bleName.startsWith("LORLAVEX26", true)) {
                "M1"
            } else if (bleName.startsWith("LORLAVEX28", true) || bleName.startsWith("LORLAVEX27", true)) {
                "S3"
            } else if (bleName.startsWith("LORLAVEX-B3100S", true)) {
                "B3100S"
            } else if (bleName.startsWith("LORLAVEX", true)) {
                "V1蓝牙版"
            } else {
                ""
            }
        } else if (bleName.startsWith("ysr", true)) {
            // Ordering is by prefix, so "YSR40S..." gives "R40S", but "YSR10S..." matches "YSR10"
            // and gives "R10".
            if (bleName.startsWith("ysr01", true)) {
                "R30"
            } else if (bleName.startsWith("ysr02", true)) {
                "R40"
            } else if (bleName.startsWith("YSR20", true)) {
                "R20"
            } else if (bleName.startsWith("YSR40S", true)) {
                "R40S"
            } else if (bleName.startsWith("YSR10", true)) {
                "R10"
            } else if (bleName.startsWith("YSR15", true)) {
                "R15"
            } else {
                ""
            }
        } else if (bleName.startsWith("jfl", true)) {
            "JFL"
        } else if (bleName.startsWith("Hi-YSJ20", true)) {
            "J20"
        } else if (bleName.startsWith("yspb", true)) {
            // Names here already start with "yspb", so "YSPB20..." gives "P20" and "yspb01..."
            // gives "P30".
            if (bleName.startsWith("YSP20", true) || bleName.startsWith("YSPB20", true)) {
                "P20"
            } else if (bleName.startsWith("yspb01", true)) {
                "P30"
            } else {
                ""
            }
        } else if (bleName.startsWith("yse", true)) {
            if (bleName.startsWith("YSE30S", true)) {
                "E30S"
            } else {
                ""
            }
        } else if (bleName.startsWith("ew-ep", true)) {
            "E30S"
        } else if (bleName.startsWith("okg", true)) {
            "T1"
        } else if (bleName.startsWith("yst", true)) {
            if (bleName.startsWith("YST30S", true)) {
                "T30S"
            } else {
                ""
            }
        } else if (bleName.startsWith("YST30S", true)) {
            "T30S"
        } else if (isCodoonGenie(bleName)) {
            "RG-02"
        } else {
            ""
        }
    }

    /**
     * Returns "YSB" for any name starting with that prefix, ignoring case, and "" otherwise.
     */
    fun getHeartRateModelNameByBleName(bleName: String): String {
        val s = if (bleName.startsWith("YSB", true)) {
            "YSB"
        } else {
            ""
        }
        return s
    }

    /**
     * 根据型号判断是否支持功率灯
     * @param modelNumber 型号
     * @return true 表示支持功率灯样式
     */
    fun isSupportPowerLight(modelNumber: String?): Boolean {
        // A null model never supports the light; otherwise the model must equal one of these
        // strings exactly, ignoring case, e.g. "ys-bm2" matches but "YS-BM2 " does not.
        if (modelNumber == null) {
            return false
        }
        return "YS-BM2".equals(modelNumber, true)
                || "YSR40SE".equals(modelNumber, true)
                || "R40SE".equals(modelNumber, true)
                || "E30SE".equals(modelNumber, true)
                || "YSE30SE".equals(modelNumber, true)
                || "E11SE".equals(modelNumber, true)
                ;
    }

    /**
     * 根据型号判断是否支持训练后功率灯
     */
    internal fun isSupportPowerLightAfterTrain(info: BleDeviceInfo): Boolean {
        // Same list as isSupportPowerLight minus "YS-BM2", so that model gets the switch-off frame
        // but no after-training frame; a null model number matches none of them.
        val modelNumber = info.modelNumber
        return "YSR40SE".equals(modelNumber, true)
                || "R40SE".equals(modelNumber, true)
                || "E30SE".equals(modelNumber, true)
                || "YSE30SE".equals(modelNumber, true)
                || "E11SE".equals(modelNumber, true)
                ;
    }

    /**
     * 根据蓝牙名字前缀匹配是否支持训练后功率灯
     */
    fun isSupportPowerLightAfterTrainByName(name: String): Boolean {
        // Name-based counterpart of isSupportPowerLightAfterTrain, usable before the model number
        // has been read; matching is by prefix and ignores case.
        return name.startsWith("YSR40S", true)
                || name.startsWith("YS-R40S", true)
                || name.startsWith("YSE30S", true)
                || name.startsWith("YS-E30S", true)
                || name.startsWith("LORLAVEX-E11S", true)
    }

    /**
     * Unlike the power-light path, the command is converted with stringToBytes rather than
     * hexStringToBytes and is sent to characteristic FFF9 without added CRC or framing.
     */
    private fun sendWifiOtaCmdToDevice(appBleManager: AppBleManager, device: BleDevice,
                                       cmd: String, onWrite: BleWriteCallback ) {
        appBleManager.write(device,
                "0000FFF0-0000-1000-8000-00805f9b34fb",
                "0000FFF9-0000-1000-8000-00805f9b34fb",
                HexUtil.stringToBytes(cmd),
                onWrite
        )
    }

    /**
     * 是不是不需要走传统的FTMS流程
     */
    fun isNotNeedUseFTMS(name: String?, bleDevice: BleDevice): Boolean {
        // The return inside this inline block exits the function. An "ew-ep" name gives true, a
        // treadmill name gives true unless it is a YS_P50, and every other or null name gives
        // false; the bleDevice argument is not consulted.
        name?.apply {
            if (this.startsWith("ew-ep", true)) {
                return true
            } else if (isTreadmillDevice(this)) {
                return !isTreadmillP50(this)
            }
        }
        return false
    }
    /**
     * The model number is consulted only when the name is null, and then matches if it contains
     * "YS_TP50" anywhere, ignoring case.
     */
    fun isTreadmillP50(name: String?, modelNumber: String? = null): Boolean {
        if (name?.startsWith("YS_P50", true) == true) {
            return true
        }
        if (name == null && modelNumber != null) {
            return modelNumber.contains("YS_TP50", true)
        }
        return false
    }

    /**
     * 根据序列号判断是否是P50第一批设备
     * @param serialNumber String?
     * @return Boolean
     */
    fun isTreadmillP50FirstBatch(serialNumber: String?): Boolean {
        // Prefixes are compared case-sensitively, and the last three characters must parse as an
        // integer in the batch's range, e.g. "TP5000000W09B100042" gives 42, within 1..100, so
        // true.
        if (serialNumber == null) {
            return false
        }
        try {
            // The 16-character prefix guarantees the string is long enough for the three-character
            // substring, though those characters may overlap the prefix when it is short.
            if (serialNumber.startsWith("TP5000000W09B100",false)) {
                val serialNumberSub3 =  serialNumber.substring(serialNumber.length -3)
                val limitNumber = serialNumberSub3.toInt()
                if (limitNumber in 1..100) {
                    return true
                }
            }
            // For this prefix the accepted range is 101..150; a non-numeric tail throws
            // NumberFormatException, which is caught, and the result is false.
            if (serialNumber.startsWith("TP5000000B09B100",false)) {
                val serialNumberSub3 =  serialNumber.substring(serialNumber.length -3)
                val limitNumber = serialNumberSub3.toInt()
                if (limitNumber in 101..150) {
                    return true
                }
            }
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Only a case-insensitive "yspb01" prefix counts, matching the names that
     * getModelNameByBleName maps to "P30".
     */
    fun isTreadmillP30(name: String?): Boolean {
        if (name?.startsWith("yspb01", true) == true) {
            return true
        }
        return false
    }

    /**
     * 连接设备并写入训练后功率灯持续时长
     * @param mac 设备mac地址
     * @param duration 训练后功率灯持续时长
     */
    fun connectAndWritePowerLightAfterTrainDuration(mac: String, duration: Int) {
        // Opens its own connection by MAC through the underlying manager; a failed connection is
        // ignored and nothing is written.
        val bleManager = AppBleManager.getManager().bleManager
        bleManager.connect(mac, object : BleGattCallback() {
            override fun onStartConnect() {}
            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                // The frame is F138, "01" and the duration as two swapped bytes, e.g. 60 gives
                // "003C", so "F138013C00" before CRC and framing.
                if (bleDevice != null) {
                    //写入训练后功率灯持续时长
                    val s = StringBuilder("F138").append("01").append(String.format("%04X", duration).let { hex -> (hex.length downTo 2 step 2).joinToString(separator = "") { hex.substring(it - 2, it) } })
                    // The device is disconnected and its connection callback removed after the
                    // write reports, whether the write succeeded or not.
                    setDevicePowerLightWriteCmd(bleDevice, s, onWriteListener = { _ ->
                        bleManager.disconnect(bleDevice)
                        bleManager.removeConnectGattCallback(bleDevice)
                    })
                }
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {}
        })
    }
}
