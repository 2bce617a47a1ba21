/*
 * Decodes machine status notifications into training events and records them in
 * SmartKnobUtils.currentDeviceState: 2 when started or resumed, 3 when paused or stopped. The
 * first byte selects the event. A 0x02 frame also needs a second byte to tell pause from stop, and
 * a 0x05 frame carries a new target speed. A failed subscription calls SmartKnobUtils again with
 * the count raised by one and all callbacks passed along, until the count reaches 3.
 */
package com.fenlazo.support.utils

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil

internal class MachineStatusNotifyCallback(
        private val notifyCallback: (Boolean) -> Unit,
        private val retryCount: Int,
        private val bleDevice: BleDevice,
        private val startedOrResumedCallback: () -> Unit, //0x04开始或恢复运动
        private val pausedOrStoppedCallback: (Boolean, Boolean) -> Unit, //0x02、0x03暂停或停止运动
        private val targetSpeedChangedCallback: ((Double) -> Unit)?,//0x05目标速度改变
) : BleNotifyCallback() {
    /**
     * Kept as Byte so the when branches compare raw signed data bytes directly, without masking.
     */
    val byte01 = 0x01.toByte() //暂停运动，跟在首字节0x02之后
    val byte02 = 0x02.toByte() //首字节表示暂停或停止事件；跟在0x02之后表示停止运动
    val byte03 = 0x03.toByte() //暂停运动
    val byte04 = 0x04.toByte() //开始或恢复运动
    val byte05 = 0x05.toByte() //他人修改目标速度


    override fun onNotifySuccess() {
        notifyCallback(true)
    }

    override fun onNotifyFailure(exception: BleException?) {
        // Starting from 0, three retries follow the first failure, and the fourth failure reports
        // false.
        if (retryCount < 3) {
            SmartKnobUtils.openMachineStatusNotifyWithRetry(bleDevice, startedOrResumedCallback,
                    pausedOrStoppedCallback, targetSpeedChangedCallback, notifyCallback, retryCount + 1)
        } else {
            notifyCallback(false)
        }
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        SmartKnobUtils.log("跑步机，状态变化接收到数据--》" + HexUtil.formatHexString(data, true))
        data?.let { bytes ->
            when (bytes[0]) { // 0x02
                byte02 -> {
                    if (bytes.size >= 2) {
                        // A 0x02 frame with any other second byte is ignored and leaves the state
                        // unchanged.
                        when (bytes[1]) {
                            byte01 -> { //第一个字节是0x02，第二个字节是0x01，代表暂停运动；
                                SmartKnobUtils.currentDeviceState = 3
                                // The second flag is true only for 0x02-prefixed frames: 0x02 0x01
                                // gives (true, true), 0x02 0x02 gives (false, true) and 0x03 gives
                                // (true, false).
                                pausedOrStoppedCallback(true, true)
                            }

                            byte02 -> { //第一个字节是0x02，第二个字节是0x02，代表停止运动；
                                SmartKnobUtils.currentDeviceState = 3
                                pausedOrStoppedCallback(false, true)
                            }
                        }
                    }
                }

                byte03 -> { //第一个字节是0x03，代表暂停运动
                    SmartKnobUtils.currentDeviceState = 3
                    pausedOrStoppedCallback(true, false)
                }

                byte04 -> { //第一个字节是0x04，代表开始或恢复运动；
                    SmartKnobUtils.currentDeviceState = 2 // 运动状态
                    startedOrResumedCallback()
                }

                byte05 -> { //第一个字节是0x05，代表他人修改目标速度；
                    if (bytes.size >= 3) {//第二、三个字节为目标速度，单位0.01
                        val byteArray = byteArrayOf(bytes[1], bytes[2])
                        val toInt = FtmsSupport.byteArrayToInt(byteArray)
                        // For example, if byteArrayToInt returns 1050 the callback receives 10.5.
                        // The callback is nullable; when it is null the frame is decoded and
                        // dropped.
                        targetSpeedChangedCallback?.invoke(toInt * 0.01)
                    }
                }
            }
        }
    }
}
