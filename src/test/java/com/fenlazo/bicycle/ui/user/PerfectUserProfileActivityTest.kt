/*
 * Signs a fresh number in and calls the login-success entry, which routes an account without a
 * nickname to profile completion. The test taps male and save, then types a nickname on the next
 * screen and saves, expecting the main screen. Each step takes its intent from the app's
 * started-activity queue through nextStarted. Finally it reads the user detail back from the
 * server to check the nickname, height and sex.
 */
package com.fenlazo.bicycle.ui.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The sign-in job's last step: a new account (no nickname) completes its profile, then its
 * nickname, and lands on the main screen; the server now holds both, and the chosen sex reads back.
 */
@RunWith(RobolectricTestRunner::class)
class PerfectUserProfileActivityTest {

    private lateinit var server: StandInServer
    private val host by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * This polls the queue, dropping intents without a component, and throws only if the wait ends
     * with none. The takeIf covers a last poll that yielded a componentless intent.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next?.component != null }
        return next?.takeIf { it.component != null } ?: throw AssertionError("no screen started")
    }

    @Test
    fun aNewAccountCompletesItsProfileAndNicknameThenReachesMain() {
        // The new number has no nickname yet, which is what sends loginSuccess to the profile
        // screen.
        TestHost.signIn(server, "13900000031")
        LoginActivity.loginSuccess(host, "")
        val profileIntent = nextStarted()
        assertEquals(PerfectUserProfileActivity::class.java.name, profileIntent.component!!.className)

        val profile = Robolectric.buildActivity(PerfectUserProfileActivity::class.java, profileIntent).setup().get()
        // Only the sex is chosen here. No height is entered anywhere, so the 160 checked at the
        // end is set without input from the test.
        TestHost.tap(profile.findViewById(R.id.btnMale))
        TestHost.tap(profile.findViewById(R.id.btnSave))
        val nickIntent = nextStarted()
        assertEquals(PerfectUserNickAcitvity::class.java.name, nickIntent.component!!.className)
        // The chosen sex is carried to the nickname screen as an intent extra.
        assertTrue(nickIntent.getBooleanExtra("isMale", false))

        val nick = Robolectric.buildActivity(PerfectUserNickAcitvity::class.java, nickIntent).setup().get()
        nick.findViewById<EditText>(R.id.etNickName).setText("Rider")
        TestHost.tap(nick.findViewById(R.id.btnSave))
        assertEquals(MainNewActivity::class.java.name, nextStarted().component!!.className)

        var user: UserResp? = null
        // Reading the detail back from the server, not from local state, shows that both saves
        // reached it.
        ApiManager.getInstance().getUserDetail({ user = it }, { _, _ -> }, host)
        TestHost.waitFor { user != null }
        assertEquals("Rider", user!!.nickname)
        assertEquals(160, user!!.height)
        assertTrue(user!!.isMale)
    }
}
