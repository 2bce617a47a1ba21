package com.fenlazo.bicycle.ui.train.hiit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.sim.SimulatedBike
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.train.TrainJobHost
import com.fenlazo.bicycle.ui.train.TwelveTrainingMainActivity
import com.fenlazo.bicycle.ui.train.TwelveTrainingResultActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Answers
import com.fenlazo.support.api.resp.TwelveCourseResp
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
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer
import java.time.Duration

/** Jobs 7 and 8, twelve-minute training and HIIT: with the bike connected, a challenge runs the server's twelve-minute course of its level to the result. */
@RunWith(RobolectricTestRunner::class)
class HiitCourseActivityTest {

    private val bike = SimulatedBike("LORLAVEX-C1", "A1:B2:C3:D4:E5:01")
    private lateinit var server: StandInServer
    private val owner = TestHost.owner()

    @Before
    fun setUp() {
        server = TrainJobHost.start(bike)
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        // The rider has done the sport-value assessment and read the burn notice and the HIIT tip.
        var assessed = false
        ApiManager.getInstance().updateUserProfile(listOf(Answers("q1", "2")), { assessed = true }, { _, _ -> }, owner)
        TestHost.waitFor { assessed }
        UserDataManager.manager.setReadBurnNotice(1)
        UserDataManager.manager.setFirstShowHiitTip(UserDataManager.manager.uid)
    }

    private fun openScreen(): HiitCourseActivity {
        BaseHIITActivity.startActivity(TrainJobHost.open(Activity::class.java), 1)
        return TrainJobHost.open(HiitCourseActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    @Test
    fun aChallengeOpensTheServersTwelveMinuteCourseOfItsLevel() {
        UserDataManager.manager.savePairBike(bike.name, bike.mac)
        AppBleManager.getManager().connectBike(bike.mac)
        TestHost.waitFor { AppBleManager.getManager().isBleBikeConnected }
        val screen = openScreen()

        TestHost.tap(screen.findViewById<View>(R.id.layoutChallengeMiddle))
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        assertEquals(HiitChallengeActivity::class.java.name, next!!.component!!.className)
        val course = next!!.getSerializableExtra("course") as TwelveCourseResp
        assertEquals("十二分钟进阶", course.name)

        // The challenge loads the course's music from the server, then gets ready to go.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(610_000, 0) }
        val challenge = TrainJobHost.open(HiitChallengeActivity::class.java, next)
        val download = challenge.findViewById<View>(R.id.layoutDownloadProgress)
        TestHost.waitFor { download.visibility == View.GONE }
        assertEquals(View.GONE, download.visibility)
        assertTrue(java.io.File(challenge.filesDir, "music/twelve-1.mp3").length() > 0)
        // The bike dropped before the challenge comes back to it: every phase counts at 150 W.
        assertEquals("十二分钟速燃挑战·中级 100", rideToTheResult(challenge))
    }

    /** Rides at 150 W through the challenge's course; the result's title and completion. */
    private fun rideToTheResult(challenge: Activity): String {
        bike.ride(80, 12, 150, -1)
        val phase = challenge.findViewById<TextView>(R.id.tvPhaseTargetCal)
        TestHost.waitFor { phase.text.contains("/") && !phase.text.startsWith("0.0/0.0") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(605))
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        val result = TrainJobHost.open(TwelveTrainingResultActivity::class.java, next)
        val percent = result.findViewById<TextView>(R.id.tvPercent)
        TestHost.waitFor { percent.text.isNotEmpty() }
        return "${result.title} ${percent.text}"
    }

    /** Twelve-minute training at 150 W, 初级: each phase counts its own calories, so the result of the level-0 course shows every one passed. */
    @Test
    fun twelveMinuteTrainingRunsItsCourseToTheResult() {
        assertEquals("十二分钟速燃挑战·初级 100", rideToTheResult(openEntryChallenge()))
    }

    /** Pairs and connects the bike, then opens the 初级 challenge from the twelve-minute screen. */
    private fun openEntryChallenge(): HiitChallengeActivity {
        UserDataManager.manager.savePairBike(bike.name, bike.mac)
        AppBleManager.getManager().connectBike(bike.mac)
        TestHost.waitFor { AppBleManager.getManager().isBleBikeConnected }
        TwelveTrainingMainActivity.startActivity(TrainJobHost.open(Activity::class.java))
        val screen = TrainJobHost.open(TwelveTrainingMainActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        TestHost.tap(screen.findViewById(R.id.btnFirst))
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(610_000, 0) }
        return TrainJobHost.open(HiitChallengeActivity::class.java, next)
    }

    /** Once the challenge moves on to its second phase, the first phase's bar reads full. */
    @Test
    fun aPassedPhaseShowsAFullBar() {
        val challenge = openEntryChallenge()
        bike.ride(80, 12, 150, -1)
        val phase = challenge.findViewById<TextView>(R.id.tvPhaseTargetCal)
        TestHost.waitFor { phase.text.contains("/") && !phase.text.startsWith("0.0/0.0") }
        val rows = challenge.findViewById<RecyclerView>(R.id.rvPhase)
        fun bar(row: Int) = rows.getChildAt(row).findViewById<ProgressBar>(R.id.phaseBar)
        var seconds = 0
        while (bar(1).progress == 0 && seconds++ < 600) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(bar(1).progress > 0)
        assertEquals(bar(0).max, bar(0).progress)
    }

    /** Without a connected bike a challenge asks to connect one and opens nothing. */
    @Test
    fun aChallengeWithoutABikeAsksToConnectOne() {
        val screen = openScreen()
        TestHost.tap(screen.findViewById<View>(R.id.layoutChallengeHigh))
        TestHost.waitFor(2_000) { false }
        assertEquals("请先连接Yesoul动感单车", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTip).text.toString())
        assertNull(shadowOf(TestHost.app).nextStartedActivity)
    }
}
