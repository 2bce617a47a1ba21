package com.fenlazo.bicycle.ui.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The sign-in job: SMS-code login as LoginActivity starts it, against the stand-in server. The
 * screen asks for a code on opening; typing the fourth digit signs in, and the server's answer
 * decides the next screen (register, complete the profile or main) or comes back as a toast.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBySmsCodeActivityTest {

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

    /** Opens the screen for phone the way LoginActivity does and waits until the code it asked for is sent. */
    private fun open(phone: String): LoginBySmsCodeActivity {
        LoginBySmsCodeActivity.startActivity(host, phone)
        val screen = Robolectric.buildActivity(LoginBySmsCodeActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        val sent = screen.getString(R.string.get_sms_code_success)
        TestHost.waitFor { server.smsCode(phone) != null && ShadowToast.getTextOfLatestToast() == sent }
        assertNotNull("the screen asks the server for a code", server.smsCode(phone))
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        return screen
    }

    private fun type(screen: LoginBySmsCodeActivity, code: String) =
        screen.findViewById<EditText>(R.id.etSmsCode).setText(code)

    /** The next screen started, past the SMS permission request that the screen makes on opening. */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null && next!!.component != null }
        return next ?: throw AssertionError("no screen started")
    }

    @Test
    fun unknownPhoneGoesOnToRegisterWhichCompletesTheProfile() {
        val phone = "13900000001"
        val screen = open(phone)
        type(screen, server.smsCode(phone)!!)

        val next = nextStarted()
        assertEquals(LoginSmsRegisterActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("phone"))
        assertTrue(screen.isFinishing)

        // the password screen registers the number the code proved
        val register = Robolectric.buildActivity(LoginSmsRegisterActivity::class.java, next).setup().get()
        register.findViewById<EditText>(R.id.etPassword).setText("abc12345")
        register.findViewById<View>(R.id.btnRegister).performClick()
        assertEquals(PerfectUserProfileActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(UserDataManager.manager.isLogin())
    }

    @Test
    fun registeredAccountGoesToMainWithANicknameElseToCompleteTheProfile() {
        val named = "13900000002"
        TestHost.signIn(server, named)
        var saved = false
        ApiManager.getInstance().updateUserProfile(nickname = "Rider", success_callback = { saved = true },
            fail_callback = { _, _ -> }, lifecycleOwner = host)
        TestHost.waitFor { saved }
        val screen = open(named)
        type(screen, server.smsCode(named)!!)
        assertEquals(MainNewActivity::class.java.name, nextStarted().component!!.className)

        val unnamed = "13900000003"
        TestHost.signIn(server, unnamed)
        type(open(unnamed), server.smsCode(unnamed)!!)
        assertEquals(PerfectUserProfileActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessageAndCleared() {
        val phone = "13900000004"
        val screen = open(phone)
        val wrong = if (server.smsCode(phone) == "0000") "1111" else "0000"
        type(screen, wrong)

        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.findViewById<EditText>(R.id.etSmsCode).text.toString())
        assertTrue(!screen.isFinishing)
    }
}
