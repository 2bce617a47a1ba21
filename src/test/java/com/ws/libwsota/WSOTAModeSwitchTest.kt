package com.ws.libwsota

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** startUpdate on a device in normal mode first switches it to update mode (dispatch "start_update" / "reboot_mode"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the library needs no app of its own
class WSOTAModeSwitchTest {

    @Test
    fun aModeSwitchTheFirmwareCannotDoFailsTheUpdateAndLeavesTheLinkIdle() {
        WSOTA.session = WSOTA.OtaSession()
        assertNull(WSOTA.load(otaImage(records = listOf("getFrimVer" to 4))))
        val failures = mutableListOf<String>()
        WSOTA.setEventCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WSOTA.EventCallback::class.java)) { _, m, args ->
            if (m.name == "otaUpdateFailCallback") failures += args[0] as String
            null
        } as WSOTA.EventCallback)
        assertEquals("启动更新失败，状态不允许", WSOTA.startUpdate(0))

        // connected and idle (state 12), the device in normal mode with older firmware; the image has no rbUpdate record
        WSOTA.session.state = 12
        WSOTA.session.deviceInfo = WSOTA.DeviceInfo().apply { workMode = WSOTA.WORK_MODE_NORMAL; deviceFirmVer = 0x0100 }
        assertNull(WSOTA.startUpdate(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("升级模式切换失败，请手动切换并重试"), failures)
        assertEquals(12, WSOTA.session.state)
        assertNull(WSOTA.session.modeListener)
        // a call from the public API gets the error back instead
        assertEquals("固件不支持该命令", WSOTA.rebootToMode(WSOTA.WORK_MODE_UPDATE, false))
        WSOTA.setEventCallback(null)
    }
}
