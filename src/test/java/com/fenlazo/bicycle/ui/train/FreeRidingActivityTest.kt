package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.sim.SimulatedBike
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration

/** Job 7, free training: free riding on the paired bike, joined on the server, live data on screen, the ride uploaded. */
@RunWith(RobolectricTestRunner::class)
class FreeRidingActivityTest {

    private val bike = SimulatedBike("LORLAVEX-C1", "A1:B2:C3:D4:E5:01")
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TrainJobHost.start(bike)
        UserDataManager.manager.savePairBike(bike.name, bike.mac)
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    private fun openScreen(): FreeRidingActivity {
        FreeRidingActivity.startActivity(TrainJobHost.open(Activity::class.java))
        return TrainJobHost.open(FreeRidingActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
    }

    /** Opens the screen, waits for the paired bike, taps start and waits for the first live data. */
    private fun startRide(): FreeRidingActivity {
        val screen = openScreen()
        TestHost.waitFor { AppBleManager.getManager().isBleBikeConnected }
        TestHost.tap(screen.findViewById<View>(R.id.btnStart))
        bike.ride(80, 12, 150, -1)
        val rpm = screen.findViewById<TextView>(R.id.tvTrainRPM)
        TestHost.waitFor { rpm.text == "80" }
        return screen
    }

    @Test
    fun aRideOnThePairedBikeIsShownLiveAndUploadedAtTheEnd() {
        val screen = startRide()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layoutStart).visibility)
        assertEquals("80", screen.findViewById<TextView>(R.id.tvTrainRPM).text)
        assertEquals("12", screen.findViewById<TextView>(R.id.tvTrainResist).text)

        // Past the shortest ride that makes a record, then back and "exit": the ride goes up and its record opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200))
        screen.onBackPressed()
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative))
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        assertEquals(TrainRecordDetailActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getLongExtra("watchRecordId", 0) > 0)
        assertTrue(screen.isFinishing)
    }

    /** A ride shorter than the shortest record asks first, and ending it closes the screen without a record page. */
    @Test
    fun aTooShortRideEndsWithoutARecordPage() {
        val screen = startRide()
        screen.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.time_short_msg), dialog.findViewById<TextView>(R.id.tvMsg).text.toString())
        TestHost.tap(dialog.findViewById<View>(R.id.btnNegative))
        TestHost.waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(TestHost.app).nextStartedActivity)
    }

    /** When the server can't be reached, start reports "加入失败" and the ride does not begin. */
    @Test
    fun aFailedJoinIsReportedAndTheStartPageStays() {
        val screen = openScreen()
        server.stop()
        TestHost.tap(screen.findViewById<View>(R.id.btnStart))
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "加入失败" }
        assertEquals("加入失败", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutStart).visibility)
    }

    /** Outdoor scene riding lists each ride type with its courses side by side; a new rider who taps one is asked to test first. */
    @Test
    fun outdoorSceneRidingListsEachTypesCourses() {
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        OutdoorSceneRidingActivity.startActivity(TrainJobHost.open(Activity::class.java))
        val screen = TrainJobHost.open(OutdoorSceneRidingActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        val types = screen.findViewById<RecyclerView>(R.id.rvContent)
        TestHost.waitFor { (types.adapter?.itemCount ?: 0) == 2 }
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        types.layout(0, 0, 1080, types.measuredHeight)
        val rows = (0 until types.childCount).map { types.getChildAt(it).findViewById<RecyclerView>(R.id.rvCourse) }
        val names = rows.map { row -> (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.tvCourseName).text.toString() } }
        assertEquals(listOf(listOf("滨江绿道 30min", "老城街巷 20min"), listOf("盘山公路 40min", "林间小路 25min")), names)

        TestHost.tap(rows[1].getChildAt(0))
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTip)?.text?.isNotEmpty() == true }
        assertEquals(screen.getString(R.string.sport_value_not_filled_in_notice), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTip).text.toString())
    }
}
