/*
 * Opens the about screen from a bare host activity, taps each of its three agreement buttons in
 * turn and checks the web screen each one starts. For each, the url must begin with the running
 * server's base address and must load over real HTTP as an HTML page. setUp starts the server
 * before consent, SDK init and sign-in, and tearDown stops it, so every test gets a fresh server.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.WebViewActivity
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
import java.net.HttpURLConnection
import java.net.URL

/** Job 20, about: the service agreement, the privacy policy and the community pact open the pages the app's server holds for them. */
@RunWith(RobolectricTestRunner::class)
class AboutLorlavexActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // The server has to be up before sign-in, since sign-in talks to it.
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theAgreementsOpenPagesTheServerServes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AboutLorlavexActivity.startActivity(host)
        val about = Robolectric.buildActivity(AboutLorlavexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Each pass takes its intent off the started-activity queue, so a button's intent is used
        // up before the next button is tapped.
        for (button in listOf(R.id.btnServiceAgreement, R.id.btnPrivacyPolicy, R.id.btnCommunityPact)) {
            TestHost.tap(about.findViewById(button))
            var web: Intent? = null
            TestHost.waitFor { web = shadowOf(TestHost.app).nextStartedActivity; web != null }
            assertEquals(WebViewActivity::class.java.name, web!!.component!!.className)
            val url = web!!.getStringExtra("url")!!
            // The url is passed as the message so a failed prefix check shows the address that was
            // refused.
            assertTrue(url, url.startsWith(server.baseUrl()))
            // This is a real request. A 200 with an HTML content type proves the server actually
            // serves the page, not just that the url has the right prefix.
            val page = URL(url).openConnection() as HttpURLConnection
            assertEquals(url, 200, page.responseCode)
            assertTrue(page.contentType.startsWith("text/html"))
        }
    }
}
