package com.fenlazo.bicycle.ui.train.hiit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.clj.fastble.sim.SimulatedHeartRateStrap
import com.clj.fastble.sim.SimulatedTreadmill
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.train.TrainJobHost
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** Job 8, heartbeat run: with the paired treadmill and strap linked, the course screen starts the server's run, which then counts down its time, shows the strap's rate, sets the treadmill's speed by the phase's zone and ends in its result. */
@RunWith(RobolectricTestRunner::class)
class HeartbeatRunActivityTest {

    private val treadmill = SimulatedTreadmill("YS-P30", "A1:B2:C3:D4:E5:07") // a treadmill of the private protocol
    private val strap = SimulatedHeartRateStrap("HRM-1", "A1:B2:C3:D4:E5:08")
    private lateinit var server: StandInServer
    private val owner = TestHost.owner()

    @Before
    fun setUp() {
        server = TrainJobHost.start(treadmill, strap)
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        // Paired and linked before, as after the pairing screens; the run's notice already read.
        var saved = false
        DaoManager.ysUserDataBase.saveUserPairDevice(2, treadmill.name, treadmill.mac, owner, { saved = true })
        TestHost.waitFor { saved }
        UserDataManager.manager.savePairHeartRate(strap.name, strap.mac)
        UserDataManager.manager.setReadBurnNotice(2)
        AppBleManager.getManager().connectTreadmill(treadmill.mac)
        AppBleManager.getManager().connectHeartRate(strap.mac)
        TestHost.waitFor { AppBleManager.getManager().isConnected(treadmill.mac) && AppBleManager.getManager().isHeartRateConnected }
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    @Test
    fun theCourseScreenStartsTheRunWhichCountsDownAndShowsTheHeartRate() {
        HeartbeatRunActivity.startActivity(TrainJobHost.open(Activity::class.java))
        val screen = TrainJobHost.open(HeartbeatRunActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        val course = screen.supportFragmentManager.findFragmentById(R.id.layoutContent)
        assertTrue(course is HeartbeatRunCourseFragment)
        val treadmillState = screen.findViewById<TextView>(R.id.tvTreadmillConnectStatus)
        val strapState = screen.findViewById<TextView>(R.id.tvHeartConnectStatus)
        TestHost.waitFor { treadmillState.text == "已连接" && strapState.text == "已连接" }
        assertEquals("已连接", treadmillState.text.toString())
        assertEquals("已连接", strapState.text.toString())

        TestHost.tap(screen.findViewById<View>(R.id.btnStartSport))
        var running: HeartbeatRunningFragment? = null
        TestHost.waitFor { running = screen.supportFragmentManager.findFragmentById(R.id.layoutContent) as? HeartbeatRunningFragment; running?.view != null }
        assertEquals("30分钟心率跑", screen.heartRateCourseResp!!.name)

        strap.setBpm(128)
        treadmill.run(5.0, 0)
        TestHost.tap(running!!.requireView().findViewById<View>(R.id.layoutSportPrepare).findViewById<View>(R.id.btnStart))
        val left = running!!.requireView().findViewById<TextView>(R.id.tvDuration)
        TestHost.waitFor(15_000) { running!!.isBegan && left.text.toString() == "29:58" }
        assertTrue(running!!.isBegan)
        assertEquals("29:58", left.text.toString())
        assertEquals("128", running!!.requireView().findViewById<TextView>(R.id.tvHeartRate).text.toString())
        // the run sets the treadmill to its start speed, 2.4 km/h, which the treadmill's frames then carry
        val speed = running!!.requireView().findViewById<TextView>(R.id.tvSpeed)
        TestHost.waitFor { speed.text.toString() == "2.4" }
        assertEquals("2.4", speed.text.toString())
        // below the first phase's zone (50-60 % of the maximum) the run steps the speed up within the zone's speeds
        strap.setBpm(70)
        TestHost.waitFor { speed.text.toString() == "2.8" }
        assertEquals("2.8", speed.text.toString())

        // past three minutes, the pause panel's held stop ends the run; its result names the course and shows its calories and distance to one decimal
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180))
        TestHost.tap(running!!.requireView().findViewById<View>(R.id.ivPause))
        running!!.pausePopupWindow.contentView.findViewById<View>(R.id.btnStop).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity ?: next; next?.component?.className == HeartbeatRunResultActivity::class.java.name }
        val result = TrainJobHost.open(HeartbeatRunResultActivity::class.java, next)
        val name = result.findViewById<TextView>(R.id.tvCourseName)
        TestHost.waitFor { name.text.isNotEmpty() }
        assertEquals("30分钟心率跑", name.text.toString())
        for (figure in listOf(R.id.tvCalorie, R.id.tvMileage)) result.findViewById<TextView>(figure).text.let { assertTrue("$it", Regex("\\d+\\.\\d").matches(it)) }

        // the 60-minute choice loads a run whose phases cover the whole hour
        HeartbeatRunActivity.startActivity(TrainJobHost.open(Activity::class.java))
        val again = TrainJobHost.open(HeartbeatRunActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        TestHost.waitFor { again.isTreadmillConnected && again.isHeartRateConnected }
        TestHost.tap(again.findViewById<View>(R.id.tvDuration60))
        TestHost.tap(again.findViewById<View>(R.id.btnStartSport))
        TestHost.waitFor { again.heartRateCourseResp != null }
        assertEquals(3600, again.heartRateCourseResp!!.heartRateRunCoursePhaseList.sumOf { it.duration })
    }
}
