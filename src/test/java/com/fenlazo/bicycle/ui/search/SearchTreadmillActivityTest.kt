/*
 * Pairs a SimulatedTreadmill and then reads its live data. setUp puts the treadmill in BleAir, the
 * search screen is built from the intent the host queued, and the test waits up to 20 seconds for
 * the InputSnActivity intent that follows a first pairing. After checking the type 2 entry in the
 * pair store, it makes the treadmill run and opens TreadmillDataTestActivity, whose result text
 * must end with that speed.
 */
package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.widget.TextView
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedTreadmill
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.user.InputSnActivity
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Job 10, treadmill search and pairing: a treadmill of the private protocol (every model but the
 * P50) is found, linked on FFF0/FFF1 and paired; the treadmill data test then shows the speed its
 * frames carry.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTreadmillActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each run adds a fresh treadmill, and
     * DeviceJobHost.stop clears the air afterwards.
     */
    private val treadmill = SimulatedTreadmill("YS_P30-SIM", "A1:B2:C3:D4:E5:31")
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        BleAir.add(treadmill)
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    @Test
    fun aPrivateProtocolTreadmillIsPairedAndItsDataTestShowsItsSpeed() {
        SearchTreadmillActivity.startActivity(DeviceJobHost.host())
        Robolectric.buildActivity(SearchTreadmillActivity::class.java, DeviceJobHost.started()).setup()
        // the first pairing leads on to the SN entry
        val next = DeviceJobHost.started(20_000)!!
        assertEquals(InputSnActivity::class.java.name, next.component!!.className)
        assertEquals(treadmill.mac, DaoManager.getYsUserDataBase().getUserPairDeviceDao().queryByType(2)!!.mac)

        // The speed is set before the data screen opens, so it is already 8.4 when that screen
        // links.
        treadmill.run(8.4, 0)
        TreadmillDataTestActivity.startActivity(DeviceJobHost.host())
        val test = Robolectric.buildActivity(TreadmillDataTestActivity::class.java, DeviceJobHost.started()).setup().get()
        val result = test.findViewById<TextView>(R.id.tvResult)
        // The wait is 20 seconds, twice DeviceJobHost.started's default, because the data screen
        // must link before any frame reaches it.
        TestHost.waitFor(20_000) { result.text.endsWith("速度:8.4") }
        assertEquals("已连接", test.findViewById<TextView>(R.id.btnDeviceState).text.toString())
        assertEquals(true, result.text.endsWith("速度:8.4"))
    }
}
