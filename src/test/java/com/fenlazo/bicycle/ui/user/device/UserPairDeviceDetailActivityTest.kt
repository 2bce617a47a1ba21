/*
 * Sets up a bound bike in three places: on the server through updateUserBindDevice, as a row in
 * the local pair-device store, and as UserDataManager's saved pair bike. It then opens the detail
 * page for the device the server lists and confirms the unpair dialog. It checks that the page
 * finished and that all three records are gone.
 */
package com.fenlazo.bicycle.ui.user.device

import android.view.View
import android.widget.TextView
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * Device pairing (job 10), the paired device detail: unpairing a bike unbinds it on the server and
 * forgets it locally (the store's row and the saved paired bike), and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class UserPairDeviceDetailActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    /**
     * Turns the callback-based list request into a blocking read. The error callback is ignored,
     * so a failed request leaves the list null and the !! fails.
     */
    private fun boundDevices(): List<BindDeviceResp> {
        var list: List<BindDeviceResp>? = null
        ApiManager.getInstance().getBindDeviceList({ list = it }, { _, _ -> }, DeviceJobHost.owner())
        TestHost.waitFor { list != null }
        return list!!
    }

    @Test
    fun unpairingABikeUnbindsItOnTheServerAndForgetsItLocally() {
        val mac = "11:22:33:44:55:77"
        var bound = false
        // Binding through the app's own API call puts the device on the server, and the detail
        // page later unbinds it there.
        ApiManager.getInstance().updateUserBindDevice(1, "LORLAVEX-S3", mac, "S3", { bound = true }, { _, _ -> }, DeviceJobHost.owner())
        TestHost.waitFor { bound }
        val dao = DaoManager.getYsUserDataBase().getUserPairDeviceDao()
        dao.save(UserPairDevice.TYPE_BIKE, "LORLAVEX-S3", mac)
        UserDataManager.getManager().savePairBike("LORLAVEX-S3", mac)
        // single() fails unless exactly one device is bound, which holds because each test starts
        // a fresh server.
        val device = boundDevices().single()

        UserPairDeviceDetailActivity.startActivity(DeviceJobHost.host(), device)
        val detail = Robolectric.buildActivity(UserPairDeviceDetailActivity::class.java, DeviceJobHost.started()).setup().get()
        assertEquals("LORLAVEX-S3", detail.findViewById<TextView>(R.id.tvDeviceName)!!.text.toString())
        TestHost.tap(detail.findViewById<View>(R.id.btnDelPair)!!)
        // The tap opens a confirmation dialog, and the unbind happens only after its positive
        // button is pressed.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("解除配对后，动感单车上的数据将无法再同步，是否继续？", confirm.findViewById<TextView>(R.id.tvMsg)!!.text.toString())
        TestHost.tap(confirm.findViewById<View>(R.id.btnPositive)!!)

        TestHost.waitFor { detail.isFinishing }
        assertTrue(detail.isFinishing)
        assertEquals(emptyList<BindDeviceResp>(), boundDevices())
        // The local store row is removed asynchronously and may lag behind the page finishing, so
        // it has its own wait.
        TestHost.waitFor { dao.queryByType(UserPairDevice.TYPE_BIKE) == null }
        assertNull(dao.queryByType(UserPairDevice.TYPE_BIKE))
        // The saved pair bike is cleared to an empty MAC string, not to null.
        assertEquals("", UserDataManager.getManager().pairBikeMac)
    }
}
