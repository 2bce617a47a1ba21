package com.fenlazo.bicycle.ui.user.device

import android.view.View
import android.widget.EditText
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.user.InputSnActivity
import com.fenlazo.bicycle.ui.vip.VipExchangeSuccessActivity
import com.fenlazo.support.manager.CacheManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * Device registration (job 10), the SN input after a first pairing: the device's SN gives its VIP
 * days once; the same SN entered again is refused with the server's reason.
 */
@RunWith(RobolectricTestRunner::class)
class InputSnActivityTest {

    /**
     * A fresh server per test, stopped through DeviceJobHost after each one.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    private fun enter(sn: String): InputSnActivity {
        // Each call starts a new screen, so the second attempt never reuses the first screen,
        // which has already finished.
        InputSnActivity.startActivity(DeviceJobHost.host(), false, false, 1, "LORLAVEX-S3")
        val screen = Robolectric.buildActivity(InputSnActivity::class.java, DeviceJobHost.started()).setup().get()
        screen.findViewById<EditText>(R.id.etSn)!!.setText(sn)
        TestHost.tap(screen.findViewById<View>(R.id.btnBinding)!!)
        return screen
    }

    @Test
    fun anSnGivesItsVipDaysOnceAndIsRefusedAfterwards() {
        server.addExchangeCode("SN20240001", 30)
        // No wait is needed here, because by the time enter returns the success screen's intent is
        // already recorded.
        val first = enter("SN20240001")
        val next = DeviceJobHost.started()!!
        assertEquals(VipExchangeSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(30, next.getIntExtra("vipDay", 0))
        assertEquals(30, CacheManager.getInstance().snActualIncreaseVipDay)
        assertTrue(first.isFinishing)

        val again = enter("SN20240001")
        // The refusal comes from the server, so its toast is awaited. The screen stays open, and
        // the cached days are cleared.
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码已被使用" }
        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast())
        assertNull(CacheManager.getInstance().snActualIncreaseVipDay)
        assertTrue(!again.isFinishing)
    }
}
