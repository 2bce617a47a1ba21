/*
 * Starts the login screen once consent is given and the SDK is initialised, then polls until a
 * showing dialog's title reads the not-genuine-app text. That text is the outcome of the signature
 * check for a build not signed with the official key.
 */
package com.fenlazo.bicycle.ui.user

import android.widget.TextView
import com.fenlazo.bicycle.start.TestHost
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The sign-in job's entry: once consent is given, the login page checks the app's signature. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var server: StandInServer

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
    fun aBuildNotSignedWithTheOfficialKeyIsToldSo() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // This returns null while no dialog is showing, so the wait keeps polling instead of
        // failing on a missing view.
        val title = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        TestHost.waitFor { title() == "非正版APP" }

        assertEquals("非正版APP", title())
    }
}
