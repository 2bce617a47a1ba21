/*
 * Checks the firmware update path for a signed-in session with Bluetooth on. The test asks
 * ApiManager for an upgrade of an S3 bike at 2.0.0 and waits for the success callback to deliver
 * the firmware response. It then passes that response and the MAC to
 * OtaWs8100Activity.startActivity and builds the activity from the intent DeviceJobHost.started()
 * catches. DeviceJobHost.start in setUp must have run first, since it signs in and enables the
 * adapter.
 */
package com.fenlazo.bicycle.ui.ota

import android.widget.TextView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BleOtaFirmwareResp
import com.fenlazo.support.bean.BleDeviceInfo
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job 12, Bluetooth firmware update: the server's newer bike firmware downloads and loads before the update looks for the bike. */
@RunWith(RobolectricTestRunner::class)
class OtaWs8100ActivityTest {

    /**
     * Set afresh before each test and handed back to DeviceJobHost.stop, which clears the
     * simulated air before stopping it.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    @Test
    fun theServersFirmwareDownloadsAndLoads() {
        val owner = DeviceJobHost.owner()
        val mac = "A1:B2:C3:D4:E5:08"
        val info = BleDeviceInfo().apply { this.mac = mac; modelNumber = "S3"; firmwareRevision = "2.0.0" }
        var firmware: BleOtaFirmwareResp? = null
        // The failure callback throws with the server's message instead of leaving firmware null
        // until the wait below gives up.
        ApiManager.getInstance().upgradeDevice(1, info, { firmware = it }, { _, m -> error(m) }, owner, true)
        TestHost.waitFor { firmware != null }
        assertEquals("S3-2.1.0", firmware!!.targetFirmwareId)

        OtaWs8100Activity.startActivity(DeviceJobHost.host(), firmware!!, mac)
        val ota = Robolectric.buildActivity(OtaWs8100Activity::class.java, DeviceJobHost.started()).setup().get()
        // Downloaded (30%) and taken by the update library (40%); the bike is looked for next.
        val progress = ota.findViewById<TextView>(R.id.tvOtaUpdating)
        // The progress text is polled rather than read once, so the download and the hand-off have
        // time to run; no bike is ever added to the air, so 40.00% is as far as the update goes
        // here.
        TestHost.waitFor { progress.text.toString() == "40.00%" }
        assertEquals("40.00%", progress.text.toString())
    }
}
