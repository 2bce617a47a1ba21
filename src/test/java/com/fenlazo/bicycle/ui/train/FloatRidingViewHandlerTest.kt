/*
 * Tests the floating window shown when the free riding screen is paused. A float appears only when
 * overlay drawing is allowed, and tapping it removes it and relaunches the app. Each test sets the
 * overlay right through ShadowSettings, starts FreeRidingActivity from a bare caller and pauses
 * it. It then asks EasyFloat about the screen's FLOAT_TAG. The float's view is found among the
 * windows that the shadow window manager holds.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.fenlazo.bicycle.start.TestHost
import com.lzf.easyfloat.EasyFloat
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.server.StandInServer

/** Job 29, the floating window during training: leaving free riding floats its data; a tap on it returns. */
@RunWith(RobolectricTestRunner::class)
class FloatRidingViewHandlerTest {

    private lateinit var server: StandInServer
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun leavingWithOverlayRightsFloatsTheDataAndATapReturnsToTheApp() {
        // The permission has to be set before the screen is built and paused, since the pause is
        // what decides whether to float.
        ShadowSettings.setCanDrawOverlays(true)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FreeRidingActivity.startActivity(caller)
        val riding = Robolectric.buildActivity(FreeRidingActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // Only pause is driven here; the screen is never stopped or destroyed in this test.
        riding.pause()
        val tag = riding.get().FLOAT_TAG
        assertTrue(EasyFloat.isShow(tag))

        // mapNotNull drops windows without layoutRoot, and last() takes the one added most
        // recently. last() throws if no window has that view.
        val float = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .mapNotNull { it.findViewById<View>(R.id.layoutRoot) }.last()
        float.performClick()
        assertFalse(EasyFloat.isShow(tag))
        val back = shadowOf(app).nextStartedActivity
        // The tap is expected to start the launcher component of the app's own package.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, back.component)
    }

    @Test
    fun withoutOverlayRightsNoFloatAppears() {
        ShadowSettings.setCanDrawOverlays(false)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FreeRidingActivity.startActivity(caller)
        val riding = Robolectric.buildActivity(FreeRidingActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        riding.pause()
        // With overlays denied, the same pause must leave the tag unshown.
        assertFalse(EasyFloat.isShow(riding.get().FLOAT_TAG))
    }
}
