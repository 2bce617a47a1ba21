package com.fenlazo.bicycle.ui.coach

import android.app.Activity
import android.widget.TextView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.app
import com.fenlazo.bicycle.start.TestHost.waitFor
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The channels and coaches job: a coach's page opens through its ARouter path only for an active coach. */
@RunWith(RobolectricTestRunner::class)
class CoachDetailActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun anActiveCoachOpensWithTheServersProfileAndAnInactiveOneOnlyToasts() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CoachDetailActivity.startActivity(host, 2L, 0)
        waitFor(1_000) { false } // ARouter would start it after its interceptors, off the calling thread
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("小编太忙了，还没准备好～", ShadowToast.getTextOfLatestToast())

        CoachDetailActivity.startActivity(host, 2L, 1)
        var intent: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(CoachDetailActivity::class.java.name, intent!!.component!!.className)
        val coach = Robolectric.buildActivity(CoachDetailActivity::class.java, intent).setup().get()
        val name = coach.findViewById<TextView>(R.id.tvCoachName)
        waitFor { name.text.isNotEmpty() }
        assertEquals("苏晴", name.text.toString())
        assertEquals("“呼吸，然后出发”", coach.findViewById<TextView>(R.id.tvCoachMotto).text.toString())
    }
}
