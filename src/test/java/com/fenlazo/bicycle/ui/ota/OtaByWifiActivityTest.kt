package com.fenlazo.bicycle.ui.ota

import android.Manifest
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.bicycle.dialog.OtaNoticeDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.user.device.UserPairDeviceDetailActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.BleOtaFirmwareResp
import com.fenlazo.support.bean.BleDeviceInfo
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The firmware update job: a paired rowing machine whose firmware the server holds a newer Wi-Fi
 * (yswifi) version of; the paired device detail checks, the notice leads to the Wi-Fi update screen
 * with the server's firmware. The simulated equipment speaks no Wi-Fi OTA, so the test stops at the
 * update screen's first step.
 */
@RunWith(RobolectricTestRunner::class)
class OtaByWifiActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    /** Binds a rowing machine running firmware 1.0.0 on the server and returns it as the device list gives it. */
    private fun pairedRower(owner: LifecycleOwner, firmwareRevision: String = "1.0.0"): BindDeviceResp {
        val mac = "AA:BB:CC:DD:EE:03"
        var done = false
        ApiManager.getInstance().updateUserBindDevice(3, "LORLAVEX-R1", mac, "R1", { done = true }, { _, _ -> }, owner)
        TestHost.waitFor { done }
        done = false
        val info = BleDeviceInfo().apply { this.mac = mac; modelNumber = "R1"; this.firmwareRevision = firmwareRevision }
        ApiManager.getInstance().upgradeDevice(3, info, { done = true }, { _, _ -> done = true }, owner, true)
        TestHost.waitFor { done }
        var list: List<BindDeviceResp>? = null
        ApiManager.getInstance().getBindDeviceList({ list = it }, { _, _ -> }, owner)
        TestHost.waitFor { list != null }
        return list!!.single()
    }

    @Test
    fun aDeviceWithNewerFirmwareLeadsToTheWifiUpdateWithTheServersFirmware() {
        val host = DeviceJobHost.host()
        val rower = pairedRower(DeviceJobHost.owner())
        UserPairDeviceDetailActivity.startActivity(host, rower)
        val detail = Robolectric.buildActivity(UserPairDeviceDetailActivity::class.java, DeviceJobHost.started()).setup().get()
        assertEquals("1.0.0", detail.findViewById<android.widget.TextView>(R.id.tvFirmwareVersion).text.toString())

        TestHost.tap(detail.findViewById<View>(R.id.btnFirmwareVersion)!!)
        TestHost.waitFor { ShadowDialog.getLatestDialog() is OtaNoticeDialog }
        val notice = ShadowDialog.getLatestDialog() as OtaNoticeDialog
        TestHost.tap(notice.findViewById<View>(R.id.btnUpdate)!!)

        val next = DeviceJobHost.started()!!
        assertEquals(OtaByWifiActivity::class.java.name, next.component!!.className)
        val firmware = next.getSerializableExtra("firmware") as BleOtaFirmwareResp
        assertEquals("R1-1.3.0", firmware.targetFirmwareId)
        assertTrue(firmware.firmwareDownloadUrl.startsWith(server.baseUrl()))
        assertEquals(rower.mac, next.getStringExtra("mac"))
        val ota = Robolectric.buildActivity(OtaByWifiActivity::class.java, next).setup().get()
        val screen = ota.findViewById<View>(R.id.layoutContent)!!
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutWifi)!!.visibility)
    }

    /** A device already on the newest firmware is told so and offered nothing. */
    @Test
    fun aDeviceOnTheNewestFirmwareIsOfferedNoUpdate() {
        val rower = pairedRower(DeviceJobHost.owner(), "1.3.0")
        UserPairDeviceDetailActivity.startActivity(DeviceJobHost.host(), rower)
        val detail = Robolectric.buildActivity(UserPairDeviceDetailActivity::class.java, DeviceJobHost.started()).setup().get()

        TestHost.tap(detail.findViewById<View>(R.id.btnFirmwareVersion)!!)
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "当前固件版本已是为最新版本" }
        assertEquals("当前固件版本已是为最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is OtaNoticeDialog)
    }
}
