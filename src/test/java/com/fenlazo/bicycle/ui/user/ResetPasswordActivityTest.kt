/*
 * Drives password reset and password login through real screens against the server started for
 * each test. setUp starts that server and initialises the SDK, and tearDown stops it. Each test
 * first signs a fresh phone number in with a known password. loginByPassword and nextStarted turn
 * a login attempt into the intent of the screen it opened, or null when none opened, so a refusal
 * and a success are told apart by that return value.
 */
package com.fenlazo.bicycle.ui.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.fenlazo.bicycle.start.TestHost
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The sign-in job's password paths: reset the password with a code the server sent, then password
 * login, where the old password is refused with the server's message and the new one signs in.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    private lateinit var server: StandInServer
    /**
     * Built on first use, after setUp has run; setup() takes the host through create, start and
     * resume so it can launch the screens under test.
     */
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

    private fun nextStarted(): Intent? {
        var next: Intent? = null
        // The predicate stores every polled intent in next, and nextStartedActivity removes the
        // intent it hands back, so each poll looks at the following one.
        TestHost.waitFor(3_000) { next = shadowOf(TestHost.app).nextStartedActivity; next?.component != null }
        // Null when no intent with a component arrived within the wait, which is how a refused
        // login shows here.
        return next?.takeIf { it.component != null }
    }

    /** Password login on LoginByPasswordActivity for phone; the screen it leads to, if any. */
    private fun loginByPassword(phone: String, password: String): Intent? {
        LoginByPasswordActivity.startActivity(host, phone)
        val screen = Robolectric.buildActivity(LoginByPasswordActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.etPassword).setText(password)
        screen.findViewById<View>(R.id.btnLogin).let { TestHost.tap(it) }
        return nextStarted()
    }

    @Test
    fun resetWithTheServersCodeChangesThePasswordThatSignsIn() {
        val phone = "13900000011"
        TestHost.signIn(server, phone, "abc12345")

        ResetPasswordActivity.startActivity(host, phone)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        assertEquals(phone, reset.findViewById<EditText>(R.id.etPhone).text.toString())
        reset.findViewById<View>(R.id.btnAskSmsCode).let { TestHost.tap(it) }
        val sent = reset.getString(R.string.get_sms_code_success)
        // Waits for both the stored code and the success toast, so the code read on the next line
        // is non-null and the request has returned.
        TestHost.waitFor { server.smsCode(phone) != null && ShadowToast.getTextOfLatestToast() == sent }
        reset.findViewById<EditText>(R.id.etSmsCode).setText(server.smsCode(phone)!!)
        reset.findViewById<EditText>(R.id.etPassword).setText("xyz98765")
        reset.findViewById<View>(R.id.btnReset).let { TestHost.tap(it) }

        // A successful reset opens PerfectUserProfileActivity, and the toast confirms the change.
        assertEquals(PerfectUserProfileActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(reset.getString(R.string.success_reset), ShadowToast.getTextOfLatestToast())

        // With the old password no screen opens, and the refusal dialog shows the server's
        // message.
        assertNull(loginByPassword(phone, "abc12345"))
        val refused = ShadowDialog.getLatestDialog()
        assertEquals("手机号或密码错误", refused.findViewById<TextView>(R.id.tvMsg)?.text?.toString())

        assertNotNull(loginByPassword(phone, "xyz98765"))
    }

    @Test
    fun aPasswordLoginKeepsNoPlainPasswordOnTheDevice() {
        val phone = "13900000012"
        TestHost.signIn(server, phone, "abc12345")

        assertNotNull(loginByPassword(phone, "abc12345"))
        // Searches only this one preferences file, matching each stored value by its text form.
        val kept = TestHost.app.getSharedPreferences("sp_app_data", Context.MODE_PRIVATE).all.values
        assertFalse(kept.any { it.toString().contains("abc12345") })
    }
}
