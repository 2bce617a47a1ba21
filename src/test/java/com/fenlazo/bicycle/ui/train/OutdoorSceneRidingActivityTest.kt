/*
 * Walks from the riding modes screen to the outdoor scene list and into a ride. It checks that
 * each of three mode buttons carries one caption, taps the outdoor scene button, and waits for the
 * scene data. It then calls beforeJoinCourse on the first ride and inspects the intent for
 * VideoPlayActivity. setUp first sends one profile answer through the API, so the ride is not held
 * back by the sport-value prompt. The started() helper polls for each next intent.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.clj.fastble.sim.SimulatedBike
import com.fenlazo.bicycle.R
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.course.RidingMoreModeActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Answers
import com.fenlazo.support.api.resp.TrainingJoinResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Job 7, outdoor scene riding: from the riding modes screen, a scene's ride joins on the server and opens the player on that ride's video. */
@RunWith(RobolectricTestRunner::class)
class OutdoorSceneRidingActivityTest {

    /**
     * This mac differs from the bikes in the other training tests.
     */
    private val bike = SimulatedBike("LORLAVEX-C1", "A1:B2:C3:D4:E5:07")
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TrainJobHost.start(bike)
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        // The rider has done the sport-value assessment, which a ride asks for first.
        val owner = TestHost.owner()
        var assessed = false
        // The error callback is ignored, so a failed update shows up only as waitFor timing out.
        ApiManager.getInstance().updateUserProfile(listOf(Answers("q1", "2")), { assessed = true }, { _, _ -> }, owner)
        TestHost.waitFor { assessed }
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    @Test
    fun aScenesRideOpensThePlayerOnItsVideo() {
        // the riding modes screen: each mode's button carries its caption
        RidingMoreModeActivity.startActivity(TrainJobHost.open(Activity::class.java))
        // Each started() call consumes the queued intent, so the modes screen and the scene screen
        // each get their own.
        val modes = TrainJobHost.open(RidingMoreModeActivity::class.java, started())
        val buttons = listOf(R.id.btnFreeTrain, R.id.btnOutdoorScene, R.id.btnTwelveTrain).map { modes.findViewById<View>(it) }
        // wordsOn is expected to find exactly one caption on each button.
        assertEquals(listOf(1, 1, 1), buttons.map { TestHost.wordsOn(it).size })
        TestHost.tap(buttons[1])
        val screen = TrainJobHost.open(OutdoorSceneRidingActivity::class.java, started())
        TestHost.waitFor { screen.data.isNotEmpty() }
        // The ride is the first sub-course of the first scene type, which the test expects to be
        // named 滨江绿道.
        val ride = screen.data[0].subCourses[0]
        assertEquals("滨江绿道", ride.courseName)

        screen.beforeJoinCourse(ride) // what a tap on the ride does
        val next = started()
        assertEquals(VideoPlayActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isOutdoorSceneRiding", false))
        // The expected URL is the server's base URL plus files/rtr-101.mp4, so it follows whatever
        // port the server took.
        assertEquals(server.baseUrl() + "files/rtr-101.mp4", (next.getSerializableExtra("trainingJoin") as TrainingJoinResp).defaultPlayUrl())
    }

    /**
     * nextStartedActivity pops the queue, so the value is kept once seen; next is non-null once
     * waitFor returns.
     */
    private fun started(): Intent {
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        return next!!
    }
}
