/*
 * Drives the free elliptical screen against a simulated FTMS cross trainer that setUp pairs to the
 * account through the user database. The first test links the machine and feeds a workout, then
 * checks the resistance text and looks for one command frame in the machine's written list. It
 * toggles pause, advances the main looper 200 s, exits and fetches the uploaded record to compare
 * max power. The second test empties the training status characteristic before pausing and
 * resuming, then checks the screen is not left paused. Screens are opened through TrainJobHost, so
 * its stop destroys them.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.clj.fastble.sim.SimulatedFtmsMachine
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.ble.AppBleManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration

/**
 * Job 7, free elliptical: the paired cross trainer (FTMS) is linked, the resistance and power it
 * sends reach the screen and the record, and the screen's display mode and pause and resume reach
 * the machine.
 */
@RunWith(RobolectricTestRunner::class)
class FreeEllipticalActivityTest {

    /**
     * The mac is what isConnected is later checked against; the name and mac are also what setUp
     * saves as the pairing.
     */
    private val machine = SimulatedFtmsMachine(SimulatedFtmsMachine.Kind.CROSS_TRAINER, "YS-E30S-SIM", "A1:B2:C3:D4:E5:51", "E30S", "SN-E-0001")
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TrainJobHost.start(machine)
        // saveUserPairDevice reports through a callback, so a flag is polled to keep the test from
        // starting before the pairing is stored; 5 is the device kind passed as it stands.
        var paired = false
        DaoManager.getYsUserDataBase().saveUserPairDevice(5, machine.name, machine.mac, DeviceJobHost.owner(), { paired = true })
        TestHost.waitFor { paired }
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    @Test
    fun theCrossTrainersFiguresAreShownAndTheScreensCommandsReachIt() {
        FreeEllipticalActivity.startActivity(TrainJobHost.open(Activity::class.java))
        val screen = TrainJobHost.open(FreeEllipticalActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        TestHost.waitFor { AppBleManager.getManager().isConnected(machine.mac) }
        // The test expects the 9 here to appear as the resistance and the first 120 as the
        // record's max power.
        machine.workout(120, 0.0, 120, 9, 0)
        TestHost.tap(screen.findViewById<View>(R.id.btnStart))
        val resist = screen.findViewById<TextView>(R.id.tvTrainResist)
        TestHost.waitFor { resist.text == "9" }
        assertEquals("9", resist.text)

        // the screen asks the machine for its cadence display, and its pause and resume reach the machine
        val showRpm = byteArrayOf(0xF5.toByte(), 0xF1.toByte(), 0x26, 0x01, 0xB1.toByte(), 0x89.toByte(), 0xF6.toByte())
        // contentEquals is needed because == on arrays compares identity, so an equal frame would
        // never match.
        TestHost.waitFor { machine.written.any { it.contentEquals(showRpm) } }
        assertTrue(machine.written.any { it.contentEquals(showRpm) })
        // btnPause toggles: the first tap must stop the machine, the second restart it.
        TestHost.tap(screen.findViewById<View>(R.id.btnPause))
        TestHost.waitFor { !machine.isRunning }
        assertTrue(!machine.isRunning)
        TestHost.tap(screen.findViewById<View>(R.id.btnPause))
        TestHost.waitFor { machine.isRunning }
        assertTrue(machine.isRunning)

        // past the shortest record, the session is uploaded with the power the machine sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200))
        screen.onBackPressed()
        // Back opens a dialog, and its negative button is what ends and uploads the session.
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative))
        var next: Intent? = null
        // Each nextStartedActivity call consumes an intent, so it is read inside the lambda and
        // kept in next.
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        assertEquals(TrainRecordDetailActivity::class.java.name, next!!.component!!.className)
        var record: WatchRecordResp? = null
        // getLongExtra falls back to 0 when the id extra is missing.
        ApiManager.getInstance().getWatchRecordDetail(next!!.getLongExtra("watchRecordId", 0), { record = it }, { _, _ -> }, DeviceJobHost.owner())
        TestHost.waitFor { record != null }
        // 120 is the power fed to workout earlier, so this checks that the machine's figure
        // reached the server.
        assertEquals(120, record!!.maxPower)
    }

    /** The machine's start notice resumes the training by itself, even when the machine's training status reads empty. */
    @Test
    fun theMachinesStartNoticeKeepsTheTrainingRunning() {
        FreeEllipticalActivity.startActivity(TrainJobHost.open(Activity::class.java))
        val screen = TrainJobHost.open(FreeEllipticalActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        TestHost.waitFor { AppBleManager.getManager().isConnected(machine.mac) }
        TestHost.tap(screen.findViewById<View>(R.id.btnStart))
        val showRpm = byteArrayOf(0xF5.toByte(), 0xF1.toByte(), 0x26, 0x01, 0xB1.toByte(), 0x89.toByte(), 0xF6.toByte())
        TestHost.waitFor { machine.written.any { it.contentEquals(showRpm) } }
        // An empty value is the case under test: the start notice alone must resume the training.
        machine.setValue(SimulatedFtmsMachine.SERVICE, SimulatedFtmsMachine.TRAINING_STATUS, ByteArray(0))
        TestHost.tap(screen.findViewById<View>(R.id.btnPause))
        TestHost.waitFor { !machine.isRunning }
        TestHost.tap(screen.findViewById<View>(R.id.btnPause))
        TestHost.waitFor { machine.isRunning }
        // The condition never holds; the call only lets 1000 of time pass so a late pause could
        // show up before the check.
        TestHost.waitFor(1_000) { false }
        assertFalse(screen.getSportCourseIsPauseTraining())
    }
}
