/*
 * Walks the add-device screens through DeviceJobHost. Each screen is built from the intent the
 * previous one started, after open checks that the intent targets the expected class. tapRow then
 * taps the catalogue row by its shown name. For a bike, the path runs from type to model to
 * introduction to the bike search. The heart-rate type skips the models and goes straight to the
 * strap search.
 */
package com.fenlazo.bicycle.ui.user.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.support.api.resp.SmartDeviceModelResp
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
 * Device type and model (job 10): the server's catalogue of equipment types and models leads, through
 * the device introduction, to the search for that equipment.
 */
@RunWith(RobolectricTestRunner::class)
class SelectDeviceTypeActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
        // Bluetooth and fine location are granted before each test, since both tests end at a
        // Bluetooth search screen.
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    /** Waits for the screen's list to fill, then taps the row showing [name]. */
    private fun tapRow(screen: Activity, name: String, rows: Int) {
        // The catalogue loads asynchronously, so the adapter count is awaited first: seven types,
        // or two models for the bike.
        val rv = screen.findViewById<RecyclerView>(R.id.rvContent)!!
        TestHost.waitFor { rv.adapter!!.itemCount == rows }
        assertEquals(rows, rv.adapter!!.itemCount)
        // measure(0, 0) passes UNSPECIFIED specs, and the tall 4000 px layout lets all seven rows
        // bind as child views. first() throws if no row shows the name.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvDeviceName)!!.text.toString() == name }
        TestHost.tap(row)
    }

    /**
     * Checking the class name first means a wrong navigation fails on the class names rather than
     * on a later view lookup.
     */
    private fun open(cls: Class<out Activity>, intent: Intent): Activity {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun aBikeModelFromTheCatalogueLeadsToTheBikeSearch() {
        SelectDeviceTypeActivity.startActivity(DeviceJobHost.host())
        // started() gives the next started intent, and the !! fails if no screen was started.
        val types = open(SelectDeviceTypeActivity::class.java, DeviceJobHost.started()!!)
        tapRow(types, "单车", 7)
        val models = open(SelectDeviceModelActivity::class.java, DeviceJobHost.started()!!)
        tapRow(models, "G1单车", 2)
        val next = DeviceJobHost.started()!!
        // The row reads G1单车, but the model handed to the introduction is named G1, so the shown
        // text is not the name field alone.
        assertEquals("G1", (next.getSerializableExtra("device") as SmartDeviceModelResp).name)
        val intro = open(DeviceIntroductionActivtiy::class.java, next)
        assertEquals("G1单车", intro.findViewById<TextView>(R.id.tvDeviceName)!!.text.toString())
        TestHost.tap(intro.findViewById<View>(R.id.btnSearch)!!)
        // The introduction's search button starts the bike search screen.
        assertEquals(SearchBikeNewActivity::class.java.name, DeviceJobHost.started()!!.component!!.className)
    }

    /** The heart-rate strap has no models to pick: its type goes straight to the strap search. */
    @Test
    fun theHeartRateTypeGoesStraightToTheStrapSearch() {
        SelectDeviceTypeActivity.startActivity(DeviceJobHost.host())
        val types = open(SelectDeviceTypeActivity::class.java, DeviceJobHost.started()!!)
        tapRow(types, "心率带", 7)
        assertEquals(SearchHeartRateActivity::class.java.name, DeviceJobHost.started()!!.component!!.className)
    }
}
