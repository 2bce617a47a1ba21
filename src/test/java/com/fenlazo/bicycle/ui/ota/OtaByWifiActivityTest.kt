/*
 * Runs the firmware update for a paired rowing machine against the DeviceJobHost server, with the
 * phone set up on the Wi-Fi network "Home". pairedRower binds the machine and reports its firmware
 * through ApiManager, then returns the single entry in the bound-device list. The main test goes
 * from the device detail screen to the notice dialog and then to the Wi-Fi update screen, whose
 * intent carries the server's firmware. A simulated rower on BleAir then fetches the file, and the
 * server's record is checked at the end. The second test shows that a device already on the newest
 * firmware gets only a toast.
 */
package com.fenlazo.bicycle.ui.ota

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedFtmsMachine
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
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The firmware update job: a paired rowing machine whose firmware the server holds a newer Wi-Fi
 * (yswifi) version of; the paired device detail checks, the notice leads to the Wi-Fi update screen
 * with the server's firmware, and the machine (joined over rxandroidble) fetches it over the phone's
 * Wi-Fi network and reports the end.
 */
@RunWith(RobolectricTestRunner::class)
class OtaByWifiActivityTest {

    /**
     * Created by DeviceJobHost.start and released through DeviceJobHost.stop.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
        // Granted before any screen opens, so the device screens find these permissions already
        // held.
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone is on the Wi-Fi network "Home".
        shadowOf(TestHost.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The update screen fills its SSID field from this connection info, which the check on
        // etWifiSsid below relies on.
        shadowOf(TestHost.app.getSystemService(WifiManager::class.java)).setConnectionInfo(
            ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    /** Binds a rowing machine running firmware 1.0.0 on the server and returns it as the device list gives it. */
    private fun pairedRower(owner: LifecycleOwner, firmwareRevision: String = "1.0.0"): BindDeviceResp {
        // This is the same MAC the simulated machine advertises, and the one the update intent
        // must carry.
        val mac = "AA:BB:CC:DD:EE:03"
        var done = false
        // Both calls here use device type 3.
        ApiManager.getInstance().updateUserBindDevice(3, "LORLAVEX-R1", mac, "R1", { done = true }, { _, _ -> }, owner)
        TestHost.waitFor { done }
        done = false
        val info = BleDeviceInfo().apply { this.mac = mac; modelNumber = "R1"; this.firmwareRevision = firmwareRevision }
        // The failure callback also sets done, so a failed report does not stall the helper; the
        // list read next is what the test uses.
        ApiManager.getInstance().upgradeDevice(3, info, { done = true }, { _, _ -> done = true }, owner, true)
        TestHost.waitFor { done }
        var list: List<BindDeviceResp>? = null
        ApiManager.getInstance().getBindDeviceList({ list = it }, { _, _ -> }, owner)
        TestHost.waitFor { list != null }
        // single() throws unless exactly one device is bound, so each test binds only this one.
        return list!!.single()
    }

    @Test
    fun aDeviceWithNewerFirmwareIsUpdatedOverWifiToTheEnd() {
        // Each index is truncated to a byte, so the values wrap every 256; for example, index 300
        // becomes 44.
        val firmwareFile = ByteArray(3000) { it.toByte() }
        server.putFile("firmware-R1-1.3.0.bin", firmwareFile)
        // The name and MAC match the bound device, so the update flow reaches this machine.
        val machine = SimulatedFtmsMachine(SimulatedFtmsMachine.Kind.ROWER, "LORLAVEX-R1", "AA:BB:CC:DD:EE:03", "R1", "SN-R1-0001")
        BleAir.add(machine)
        val host = DeviceJobHost.host()
        val rower = pairedRower(DeviceJobHost.owner())
        UserPairDeviceDetailActivity.startActivity(host, rower)
        val detail = Robolectric.buildActivity(UserPairDeviceDetailActivity::class.java, DeviceJobHost.started()).setup().get()
        // The detail screen shows the revision that pairedRower reported.
        assertEquals("1.0.0", detail.findViewById<android.widget.TextView>(R.id.tvFirmwareVersion).text.toString())

        TestHost.tap(detail.findViewById<View>(R.id.btnFirmwareVersion)!!)
        // The notice appears only after the server's firmware check, so the test waits for it.
        TestHost.waitFor { ShadowDialog.getLatestDialog() is OtaNoticeDialog }
        val notice = ShadowDialog.getLatestDialog() as OtaNoticeDialog
        TestHost.tap(notice.findViewById<View>(R.id.btnUpdate)!!)

        // The update screen is queued by the notice's button; started() must return it.
        val next = DeviceJobHost.started()!!
        assertEquals(OtaByWifiActivity::class.java.name, next.component!!.className)
        val firmware = next.getSerializableExtra("firmware") as BleOtaFirmwareResp
        assertEquals("R1-1.3.0", firmware.targetFirmwareId)
        assertTrue(firmware.firmwareDownloadUrl.startsWith(server.baseUrl()))
        assertEquals(rower.mac, next.getStringExtra("mac"))
        val ota = Robolectric.buildActivity(OtaByWifiActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, ota.findViewById<View>(R.id.layoutWifi)!!.visibility)
        assertEquals("连接Wi-Fi", ota.findViewById<TextView>(R.id.tvTitle).text.toString()) // the screen's own title, not the app's name
        assertEquals("Home", ota.findViewById<TextView>(R.id.etWifiSsid).text.toString())

        // The password is typed straight into the field before the submit is tapped.
        ota.findViewById<EditText>(R.id.etWifiPassword).setText("home-pass")
        TestHost.tap(ota.findViewById(R.id.btnWifiSubmit))
        val title = ota.findViewById<TextView>(R.id.tvInOtaTitle)
        // The transfer over the simulated link takes longer than the default wait, hence the 20 s
        // timeout.
        TestHost.waitFor(20_000) { title.text == "升级成功" }
        assertEquals("升级成功", title.text.toString())
        assertEquals(View.VISIBLE, ota.findViewById<View>(R.id.btnOtaFinish).visibility)
        // Layout coordinates: the top of the title is at or below the bottom of the picture.
        assertTrue(title.top >= ota.findViewById<View>(R.id.ivOtaSuccess).bottom) // the result's words sit below its picture
        // The machine received exactly the bytes that were put on the server.
        assertArrayEquals(firmwareFile, machine.fetchedFirmware)
        // the server keeps the update: the device now runs the new firmware
        var list: List<BindDeviceResp>? = null
        ApiManager.getInstance().getBindDeviceList({ list = it }, { _, _ -> }, DeviceJobHost.owner())
        // The server's record is polled until it reports the new release.
        TestHost.waitFor { list?.single()?.otaFirmwareRelease == "1.3.0" }
        assertEquals("1.3.0", list!!.single().otaFirmwareRelease)
    }

    /** A device already on the newest firmware is told so and offered nothing. */
    @Test
    fun aDeviceOnTheNewestFirmwareIsOfferedNoUpdate() {
        // The reported revision is 1.3.0, so the server has nothing newer to offer.
        val rower = pairedRower(DeviceJobHost.owner(), "1.3.0")
        UserPairDeviceDetailActivity.startActivity(DeviceJobHost.host(), rower)
        val detail = Robolectric.buildActivity(UserPairDeviceDetailActivity::class.java, DeviceJobHost.started()).setup().get()

        TestHost.tap(detail.findViewById<View>(R.id.btnFirmwareVersion)!!)
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "当前固件版本已是为最新版本" }
        assertEquals("当前固件版本已是为最新版本", ShadowToast.getTextOfLatestToast())
        // Only the toast appears; no notice dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() is OtaNoticeDialog)
    }
}
