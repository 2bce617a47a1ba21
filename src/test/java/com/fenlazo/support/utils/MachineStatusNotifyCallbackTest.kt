/*
 * Hands raw machine-status packets to MachineStatusNotifyCallback, whose callbacks append short
 * labels to events, and checks the labels in order and the static
 * SmartKnobUtils.currentDeviceState.
 */
package com.fenlazo.support.utils

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.clj.fastble.data.BleDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The treadmill's FTMS machine-status notifications, decoded by their first byte. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MachineStatusNotifyCallbackTest {
    private val events = mutableListOf<String>()

    /**
     * Built per test, because JUnit makes a new instance for each test method, so events starts
     * empty each time.
     */
    private val callback = MachineStatusNotifyCallback(
            notifyCallback = {},
            retryCount = 0,
            bleDevice = BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")),
            startedOrResumedCallback = { events += "started" },
            pausedOrStoppedCallback = { isPause, _ -> events += if (isPause) "paused" else "stopped" },
            targetSpeedChangedCallback = { events += "speed $it" }
    )

    @Test
    fun targetSpeedIsReadLittleEndianInHundredths() {
        // 0x04E2 = 1250 -> 12.5 km/h
        callback.onCharacteristicChanged(byteArrayOf(0x05, 0xE2.toByte(), 0x04))
        assertEquals(listOf("speed 12.5"), events)
    }

    @Test
    fun pauseStopAndStartAreToldApart() {
        // First byte 0x02 with parameter 0x01 gives paused and with 0x02 gives stopped, by the
        // expected list below.
        callback.onCharacteristicChanged(byteArrayOf(0x02, 0x01))
        callback.onCharacteristicChanged(byteArrayOf(0x02, 0x02))
        // currentDeviceState is shared static state; after these two packets it holds the pause
        // constant.
        assertEquals(SmartKnobUtils.FTMS_TRAIN_STATUS_PAUSE, SmartKnobUtils.currentDeviceState)
        // 0x04 alone, with no parameter byte, gives started and the start state.
        callback.onCharacteristicChanged(byteArrayOf(0x04))
        assertEquals(SmartKnobUtils.FTMS_TRAIN_STATUS_START, SmartKnobUtils.currentDeviceState)
        assertEquals(listOf("paused", "stopped", "started"), events)
    }
}
