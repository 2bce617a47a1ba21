/*
 * Opens the bind-phone screen for an unknown phone with WeChat ids, name, avatar and sex. It types
 * the SMS code the server recorded for that phone and expects the profile screen to start with the
 * WeChat name and sex carried over. It then logs in through WeChat with the same ids and checks
 * that the server answers with the bound phone.
 */
package com.fenlazo.bicycle.ui.user

import android.content.Intent
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.fenlazo.bicycle.start.TestHost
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
 * The sign-in job's WeChat binding: a WeChat account the server does not know binds a phone with
 * the server's SMS code, goes on to complete the profile prefilled from WeChat, and from then on
 * WeChat login signs that account in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBindPhoneActivityTest {

    private lateinit var server: StandInServer
    /**
     * This is built lazily, so the activity is created only when the test first uses it, after
     * setUp has started the server and initialised the SDK.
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

    @Test
    fun bindingAPhoneWithTheServersCodeLetsWechatSignIn() {
        val phone = "13900000041"
        LoginBindPhoneActivity.startActivity(host, phone, "union-41", "open-41", "微信用户", "https://img.example/a.png", true)
        val screen = Robolectric.buildActivity(LoginBindPhoneActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        // The screen asks for the code itself on opening. Waiting for the server to hold it avoids
        // typing before that request has landed.
        TestHost.waitFor { server.smsCode(phone) != null }
        // Setting the text alone submits the code; no button is tapped.
        screen.findViewById<EditText>(R.id.etSmsCode).setText(server.smsCode(phone)!!)

        var next: Intent? = null
        // Each poll takes one started intent off the queue, so intents without a component are
        // dropped until a screen intent arrives.
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next?.component != null }
        assertEquals(PerfectUserProfileActivity::class.java.name, next!!.component!!.className)
        assertEquals("微信用户", next!!.getStringExtra("name"))
        assertTrue(next!!.getBooleanExtra("isMale", false))
        // The bind screen finishes itself once it hands over to the profile screen.
        assertTrue(screen.isFinishing)

        var user: UserResp? = null
        // These are the same union and open ids given at start. A user coming back shows that the
        // binding was stored on the server.
        ApiManager.getInstance().loginByWechat("union-41", "open-41", { user = it }, { _, _ -> }, host)
        TestHost.waitFor { user != null }
        assertEquals(phone, user!!.mobile)
    }
}
