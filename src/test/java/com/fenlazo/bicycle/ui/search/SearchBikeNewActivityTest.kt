package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedBike
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.user.UserDeviceListActivity
import com.fenlazo.bicycle.ui.user.device.BikeH5Introduction4RegisterActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceResp
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The device search and pairing job: the bike search screen finds the simulated bike, pairs it (the
 * server binds it, the local store keeps it) and the user's device list then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBikeNewActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    private fun started(): Intent = DeviceJobHost.started()!!

    @Test
    fun aFoundBikeIsPairedBoundAndListed() {
        val bike = SimulatedBike("LORLAVEX-C1", "11:22:33:44:55:66")
        BleAir.add(bike)
        val host = DeviceJobHost.host()
        SearchBikeNewActivity.startActivity(host)
        val search = Robolectric.buildActivity(SearchBikeNewActivity::class.java, started()).setup().get()

        // the first pairing leads on to the bike's introduction
        val next = started()
        assertEquals(BikeH5Introduction4RegisterActivity::class.java.name, next.component!!.className)
        val stored = DaoManager.getYsUserDataBase().getUserPairDeviceDao().queryByType(UserPairDevice.TYPE_BIKE)
        assertEquals(bike.mac, stored!!.mac)
        var bound: List<BindDeviceResp>? = null
        ApiManager.getInstance().getBindDeviceList({ bound = it }, { _, _ -> }, search)
        TestHost.waitFor { bound != null }
        assertEquals(listOf(bike.mac), bound!!.map { it.mac })

        UserDeviceListActivity.startActivity(host)
        val list = Robolectric.buildActivity(UserDeviceListActivity::class.java, started()).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvContent)
        TestHost.waitFor { rv.adapter!!.itemCount == 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val row = rv.getChildAt(0)
        assertNotNull(row)
        assertEquals("LORLAVEX-C1", row.findViewById<TextView>(R.id.tvDeviceName).text.toString())
    }
}
