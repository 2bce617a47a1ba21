package com.fenlazo.bicycle.ui.video

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.sim.SimulatedAbRoller
import com.clj.fastble.sim.SimulatedEquipment
import com.clj.fastble.sim.SimulatedFtmsMachine
import com.clj.fastble.sim.SimulatedHeartRateStrap
import com.clj.fastble.sim.SimulatedTreadmill
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.train.TrainJobHost
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4JflActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4RowingMachineActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4RunActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4UnarmedActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.manager.UserDataManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import standin.server.StandInServer

/**
 * Job 6, course video training on the other kinds of equipment: a course joined on the server opens
 * the player of its kind, which shows the course, the rank board and the paired equipment's live data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone's width, which the players' data rows are laid out to fit
class VideoPlayActivityTest {

    private lateinit var server: StandInServer
    private val owner = TestHost.owner()

    @After
    fun tearDown() = TrainJobHost.stop(server)

    /** Pairs the equipment, joins the course through the app's call and opens its player the way the course pages do. */
    private fun <T : Activity> play(courseId: Long, player: Class<T>, type: Int, equipment: SimulatedEquipment): T {
        server = TrainJobHost.start(equipment)
        if (type > 0) DaoManager.getYsUserDataBase().getUserPairDeviceDao().save(type, equipment.name, equipment.mac)
        else UserDataManager.manager.savePairHeartRate(equipment.name, equipment.mac)
        UserDataManager.manager.setFirstVideoShowGuide()
        // The ijk stand-in's clock plays the video; the user is on Wi-Fi.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        shadowOf(TestHost.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        var joined: Pair<CourseResp, TrainingJoinResp>? = null
        ApiManager.getInstance().getCourseDetailAndJoinTrain(courseId, { course, join -> joined = course to join }, { _, _ -> }, owner)
        TestHost.waitFor { joined != null }
        val (course, join) = joined!!
        VideoPlayActivity.startActivity(TrainJobHost.open(Activity::class.java), course, course.coursePhaseList, join)
        val started = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(player.name, started.component!!.className)
        return TrainJobHost.open(player, started).also { screen ->
            assertEquals(course.courseName, screen.findViewById<TextView>(R.id.title).text.toString())
            assertNotNull(screen.findViewById<View>(R.id.layoutSportView))
            TestHost.waitFor { (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.flRank) != null }
            assertNotNull((screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.flRank))
        }
    }

    /** The equipment's state notice goes once the player has linked the paired equipment. */
    private fun Activity.waitForLink() {
        val notice = findViewById<View>(R.id.layoutBikeUnpairNotice)
        TestHost.waitFor { notice.visibility == View.GONE }
        assertEquals(View.GONE, notice.visibility)
    }

    private fun Activity.waitForText(id: Int, text: String): String {
        val view = findViewById<TextView>(id)
        TestHost.waitFor { view.text.toString() == text }
        return view.text.toString()
    }

    @Test
    fun aRowingCourseLinksThePairedRowerAndShowsItsData() {
        // The R10 sends its own stroke frames, not FTMS rower data: the app times its pulls and returns.
        val rower = SimulatedFtmsMachine(SimulatedFtmsMachine.Kind.ROWER, "LORLAVEX-R10", "A1:B2:C3:D4:E5:03", "R10", "SN-R10-0001")
        val screen = play(6L, VideoPlayV4RowingMachineActivity::class.java, UserPairDevice.TYPE_ROWING_MACHINE, rower)
        rower.workout(24, 0.0, 0, 0, 0)
        screen.waitForLink()
        val rate = screen.findViewById<TextView>(R.id.tvRpm)
        TestHost.waitFor(20_000) { rate.text.toString().toIntOrNull() in 21..27 }
        assertTrue(rate.text.toString(), rate.text.toString().toInt() in 21..27)
        TestHost.assertWhole(screen.findViewById(R.id.layoutSportView)) // calories and distance too
    }

    @Test
    fun aRunCourseLinksThePairedTreadmillAndShowsItsData() {
        val treadmill = SimulatedTreadmill("YS-P30", "A1:B2:C3:D4:E5:02")
        val screen = play(7L, VideoPlayV4RunActivity::class.java, UserPairDevice.TYPE_TREADMILL, treadmill)
        treadmill.run(8.0, 150, 0)
        screen.waitForLink()
        assertEquals("8.0", screen.waitForText(R.id.tvSpeed, "8.0"))
        // The steps count from the treadmill's first step frame on: two and a half a second.
        val steps = screen.findViewById<TextView>(R.id.tvStepNum)
        TestHost.waitFor { (steps.text.toString().toIntOrNull() ?: 0) >= 5 }
        assertTrue(steps.text.toString(), steps.text.toString().toInt() >= 5)
        TestHost.assertWhole(screen.findViewById(R.id.layoutSportView)) // calories and distance too
    }

    @Test
    fun anEllipticalCourseShowsTheCrossTrainersLiveData() {
        val elliptical = SimulatedFtmsMachine(SimulatedFtmsMachine.Kind.CROSS_TRAINER, "LORLAVEX-E30S", "A1:B2:C3:D4:E5:05", "E30S", "SN-E30-0001")
        val screen = play(8L, VideoPlayV4EllipticalActivity::class.java, UserPairDevice.TYPE_ELLIPTICAL, elliptical)
        elliptical.workout(60, 9.0, 100, 6, 0)
        screen.waitForLink()
        // The player shows the cross trainer's cadence halved: 60 a minute reads 30.
        assertEquals("30", screen.waitForText(R.id.tvRpm, "30"))
        // 2 s after the link the player starts the machine, and plays on.
        TestHost.waitFor(4000) { false }
        assertTrue(elliptical.written.any { it.contentEquals(byteArrayOf(0x07)) })
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.findViewById<GSYVideoView>(R.id.videoPlayer).currentState)
        TestHost.assertWhole(screen.findViewById(R.id.layoutSportView)) // calories and distance too
    }

    @Test
    fun aBodyweightCourseShowsTheHeartRateOfThePairedStrap() {
        val strap = SimulatedHeartRateStrap("HRM-1", "A1:B2:C3:D4:E5:0A").apply { setBpm(128) }
        val screen = play(4L, VideoPlayV4UnarmedActivity::class.java, 0, strap)
        assertEquals("128", screen.waitForText(R.id.tvHeartRateTop, "128"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutHeartRateTop).visibility)
    }

    @Test
    fun anAbRollerCourseCountsTheRollersPushes() {
        val roller = SimulatedAbRoller("LORLAVEX-AB1", "22:33:44:55:66:77")
        val screen = play(15L, VideoPlayV4JflActivity::class.java, UserPairDevice.TYPE_AB_ROLLER, roller)
        screen.waitForLink()
        val player = screen.findViewById<GSYVideoView>(R.id.videoPlayer)
        TestHost.waitFor { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // The training starts paused with the video and runs once it plays on; pushes before that are not counted.
        TestHost.waitFor(4000) { false }
        // The first frame after the link only sets the roller's count as the baseline.
        repeat(4) {
            roller.roll(SimulatedAbRoller.FRONT, 40)
            TestHost.waitFor(300) { false }
        }
        assertEquals("3", screen.waitForText(R.id.tvTotalPush, "3"))
    }
}
