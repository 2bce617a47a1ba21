package com.fenlazo.bicycle.ui.user

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.fenlazo.bicycle.start.TestHost
import com.unicom.xiaowo.account.shield.util.LoginCache
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The sign-in job's carrier one-key login: the carrier SDK prefetched the number and holds the
 * access token its gateway issued (the gateway itself cannot be reached here, so its cache is
 * filled as a prefetch would fill it); the screen hands the token to the server, which signs the
 * number in once.
 */
@RunWith(RobolectricTestRunner::class)
class LoginByOneKeyActivityTest {

    private lateinit var server: StandInServer
    private val host by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
    }

    @After
    fun tearDown() {
        LoginCache.setNumber(null) // the SDK's cache outlives the test
        server.stop()
    }

    private fun prefetched(phone: String) {
        LoginCache.setNumber(phone.replaceRange(3, 7, "****"))
        LoginCache.setExpires(600)
        LoginCache.setFetchTime(System.currentTimeMillis())
        LoginCache.setAccessToken(server.oneKeyToken(phone))
    }

    /** Opens the screen as LoginActivity's prefetch does and taps one-key login with the agreement ticked. */
    private fun oneKeyLogin(): Intent? {
        LoginByOneKeyActivity.startActivity(host, """{"resultCode":"0","resultData":{"number":"${LoginCache.getNumber()}"}}""")
        val screen = Robolectric.buildActivity(LoginByOneKeyActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        assertEquals(LoginCache.getNumber(), screen.findViewById<TextView>(R.id.tvUserPhone).text.toString())
        screen.findViewById<CheckBox>(R.id.loginCheckbox).isChecked = true
        TestHost.waitFor(350) { false } // taps within 300 ms of the last one are dropped
        screen.findViewById<View>(R.id.btnOneKeyLogin).performClick()
        var next: Intent? = null
        TestHost.waitFor(3_000) { next = shadowOf(TestHost.app).nextStartedActivity; next?.component != null }
        return next?.takeIf { it.component != null }
    }

    @Test
    fun theCarriersTokenSignsInANewNumberOnceThenIsRefused() {
        prefetched("13900000021")
        assertEquals(PerfectUserProfileActivity::class.java.name, oneKeyLogin()?.component?.className)

        // the same token again: the server's refusal reaches the screen's failure dialog
        assertEquals(null, oneKeyLogin())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("登录失败", dialog.findViewById<TextView>(R.id.tvTitle)?.text?.toString())
        assertEquals("一键登录失败，请使用其他方式登录", dialog.findViewById<TextView>(R.id.tvMsg)?.text?.toString())
    }
}
