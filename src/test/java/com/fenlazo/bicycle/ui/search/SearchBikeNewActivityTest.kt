/*
 * Checks bike pairing end to end against the test server: a SimulatedBike placed in BleAir is
 * found by SearchBikeNewActivity, and each screen the app starts is rebuilt from the intent
 * DeviceJobHost.started() returns. The pairing is then read back three ways: the local
 * UserPairDevice store, the server's bind list through ApiManager, and the rows
 * UserDeviceListActivity draws. The second test starts with an empty air to reach the failure
 * view, then adds two bikes, searches again and picks one by MAC. setUp grants the Bluetooth and
 * location permissions after DeviceJobHost.start and before any search screen is built.
 */
package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.manager.UserDataManager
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
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    /**
     * Throws a NullPointerException when nothing was started within the default 10 seconds, so a
     * missing navigation fails at the line that expected it.
     */
    private fun started(): Intent = DeviceJobHost.started()!!

    @Test
    fun aFoundBikeIsPairedBoundAndListed() {
        val bike = SimulatedBike("LORLAVEX-C1", "11:22:33:44:55:66")
        BleAir.add(bike)
        val host = DeviceJobHost.host()
        SearchBikeNewActivity.startActivity(host)
        // The search activity also serves as the lifecycle owner for the bind-list request further
        // down.
        val search = Robolectric.buildActivity(SearchBikeNewActivity::class.java, started()).setup().get()

        // the first pairing leads on to the bike's introduction
        val next = started()
        assertEquals(BikeH5Introduction4RegisterActivity::class.java.name, next.component!!.className)
        // A null here means the pairing never reached the local store, and stored!! throws.
        val stored = DaoManager.getYsUserDataBase().getUserPairDeviceDao().queryByType(UserPairDevice.TYPE_BIKE)
        assertEquals(bike.mac, stored!!.mac)
        var bound: List<BindDeviceResp>? = null
        // The error callback is empty, so a failed request leaves bound null and bound!! throws
        // after the wait.
        ApiManager.getInstance().getBindDeviceList({ bound = it }, { _, _ -> }, search)
        TestHost.waitFor { bound != null }
        assertEquals(listOf(bike.mac), bound!!.map { it.mac })

        UserDeviceListActivity.startActivity(host)
        val list = Robolectric.buildActivity(UserDeviceListActivity::class.java, started()).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvContent)
        TestHost.waitFor { rv.adapter!!.itemCount == 1 }
        // Measuring and laying out by hand gives the RecyclerView a 1080 by 1920 size so it
        // creates its first child; without it getChildAt(0) can return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val row = rv.getChildAt(0)
        assertNotNull(row)
        assertEquals("LORLAVEX-C1", row.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        // its Bluetooth name maps to no model: the row names its kind
        assertEquals("单车", row.findViewById<TextView>(R.id.tvDeviceModelName).text.toString())
    }

    /** No bike in range ends in the failure view; two bikes are listed and the tapped one is paired. */
    @Test
    fun noBikeFailsAndSeveralBikesAreListedToChooseFrom() {
        SearchBikeNewActivity.startActivity(DeviceJobHost.host())
        val search = Robolectric.buildActivity(SearchBikeNewActivity::class.java, started()).setup().get()
        // Nothing has been added to BleAir since DeviceJobHost.start cleared it, so this search
        // can only end in the failure layout.
        val fail = search.findViewById<View>(R.id.layoutSearchFail)!!
        TestHost.waitFor { fail.visibility == View.VISIBLE }
        assertEquals("搜索失败", search.findViewById<TextView>(R.id.tvSearchFailTitle)!!.text.toString())

        BleAir.add(SimulatedBike("LORLAVEX-C1", "11:22:33:44:55:01"))
        val second = SimulatedBike("LORLAVEX-S3", "11:22:33:44:55:02")
        BleAir.add(second)
        // Both bikes are in the air before the retry tap, so the second scan sees them; the count
        // text then reads 2, one for each bike.
        TestHost.tap(search.findViewById<View>(R.id.btnSearchAgain)!!)
        val list = search.findViewById<ListView>(R.id.lvSearchResult)!!
        val num = search.findViewById<TextView>(R.id.tvSearchNum)!!
        TestHost.waitFor { num.text.isNotEmpty() }
        assertEquals("搜索到2个信号", num.text.toString())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.layoutSearchResult)!!.visibility)
        assertEquals(2, list.adapter.count)

        // The row is chosen by MAC rather than by position, so the tap pairs second whatever order
        // the list shows.
        val pick = (0 until 2).first { (list.adapter.getItem(it) as BleDevice).mac == second.mac }
        list.performItemClick(null, pick, pick.toLong())
        val dao = DaoManager.getYsUserDataBase().getUserPairDeviceDao()
        // the store is a process-wide singleton that outlives a test: wait for this pairing to land
        TestHost.waitFor { dao.queryByType(UserPairDevice.TYPE_BIKE)?.mac == second.mac }
        assertEquals(second.mac, dao.queryByType(UserPairDevice.TYPE_BIKE)!!.mac)
        assertEquals(second.mac, UserDataManager.getManager().pairBikeMac)
    }
}
