/*
 * Drives the launcher splash screen under Robolectric against a local StandInServer. The server is
 * started fresh for each test, and its base URL replaces UrlConstatns.host so the app's requests
 * reach it. Each test forces a signed-out first launch. It then either taps a button on the
 * privacy dialog the splash shows, or preloads the splash banner cache, and reads the next started
 * activity from the application's shadow. The dialog tests compare NIMClient options before and
 * after, by identity, to tell whether the IM SDK was configured.
 */
package com.fenlazo.bicycle.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenlazo.bicycle.app.AppApplication
import com.fenlazo.bicycle.dialog.PrivacyPolicyDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.manager.UserDataManager
import com.netease.nimlib.sdk.NIMClient
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The start job: the manifest's AppApplication and the launcher SpalshActivity on a first launch,
 * with the stand-in server on 127.0.0.1 behind UrlConstatns.host.
 */
@RunWith(RobolectricTestRunner::class)
class SpalshActivityTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so each access fetches the current Robolectric application; the cast throws
     * ClassCastException if the running application is another class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, so the base URL is known only after start and
        // the host must be assigned at runtime here.
        server = StandInServer().start(0)
        UrlConstatns.host = server.baseUrl()
        TestHost.registerRoutes()
        // A first launch, signed out: the manager is a process-wide singleton that outlives a test.
        UserDataManager.manager.saveBoolean("key_agree_privacy_policy", false, false)
        UserDataManager.manager.setLogin(false)
    }

    @After
    fun tearDown() {
        TestHost.stopApmRetries()
        server.stop()
    }

    /**
     * Fails the test unless the latest dialog ShadowDialog tracked is a showing
     * PrivacyPolicyDialog, so the cast after it cannot fail. Only the most recent dialog is
     * checked, so a dialog shown later would hide this one.
     */
    private fun privacyDialog(): PrivacyPolicyDialog {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyPolicyDialog && dialog.isShowing)
        return dialog as PrivacyPolicyDialog
    }

    @Test
    fun agreeingStartsTheSdksAndRoutesToLoginWhenSignedOut() {
        // Captured before the activity is built, so a later identity comparison shows whether
        // initialization replaced the options object.
        val nimOptionsBefore = NIMClient.getOptions()
        val splash = Robolectric.buildActivity(SpalshActivity::class.java).setup().get()
        val dialog = privacyDialog()
        // While the dialog waits for an answer, no activity has been started.
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity pops the recorded intent, so it is kept in next inside the poll
        // rather than read a second time after it.
        TestHost.waitFor { next = shadowOf(app).nextStartedActivity; next != null }

        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isShowing)
        assertTrue(UserDataManager.manager.isAgreePrivacyPolicy())
        // initSdk configured the IM SDK with the app's key
        assertNotSame(nimOptionsBefore, NIMClient.getOptions())
        assertEquals("YOUR_NIM_APP_KEY", NIMClient.getOptions().appKey)
    }

    @Test
    fun decliningKeepsTheSdksOffAndCloses() {
        val nimOptionsBefore = NIMClient.getOptions()
        val splash = Robolectric.buildActivity(SpalshActivity::class.java).setup().get()

        privacyDialog().findViewById<View>(R.id.btnNegative)!!.performClick()
        var next: Intent? = null
        // Here the expected outcome is that no start appears, so the 2 s wait runs out with next
        // still null instead of ending early.
        TestHost.waitFor(2_000) { next = shadowOf(app).nextStartedActivity; next != null }

        assertTrue(splash.isFinishing)
        assertNull(next)
        assertFalse(UserDataManager.manager.isAgreePrivacyPolicy())
        // The same options object as before means no initialization ran after declining.
        assertSame(nimOptionsBefore, NIMClient.getOptions())
    }

    @Test
    fun aCachedSplashAdShowsWithItsCountdownThenTheSplashGoesOn() {
        // Agreement and SDK setup happen before the splash is built, unlike in the two dialog
        // tests.
        TestHost.agreeAndInitSdk()
        ApiManager.getInstance().getAllBannerFormSever() // an earlier run's fetch of the seed's banners
        var cached = false
        // Each poll asks the cache again for splash-type banners; the callback sets cached, and
        // the lambda returns its latest value, so polling ends once at least one banner is cached.
        TestHost.waitFor { CacheManager.getInstance().getBannerV4Data(BannerV4Resp.TYPE_SPLASH) { cached = it.isNotEmpty() }; cached }

        val splash = Robolectric.buildActivity(SpalshActivity::class.java).setup().get()
        val image = splash.findViewById<View>(R.id.ivSpalshAd)
        TestHost.waitFor { image.isShown }
        assertTrue("the ad shows once loaded", image.isShown)
        // Checked right after the ad shows, before the countdown ticks, so the label still reads 3
        // s.
        assertEquals("跳过 3s", splash.findViewById<TextView>(R.id.btnSkip).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)

        var next: Intent? = null
        // The 6 s bound covers the 3 s countdown; since the user is signed out, the splash then
        // routes to login.
        TestHost.waitFor(6_000) { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
