/*
 * Puts a simulated broadcast scale on BleAir, opens WeighingScaleActivity, and has the scale
 * advertise a weighing. The scale screen starts the result screen with weight and resistance
 * extras taken from that advertisement. Tapping save there ends in a toast once the profile update
 * on the server has gone through.
 */
package com.fenlazo.bicycle.ui.user.device

import android.view.View
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedBroadcastScale
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.user.WeighingScaleActivity
import com.fenlazo.bicycle.ui.user.WeighingScaleResultActivity
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * Body data (job 13), the weighing scale: a weighing read from the broadcast scale's advertisement
 * reaches the result screen, which saves it to the profile on the server.
 */
@RunWith(RobolectricTestRunner::class)
class WeighingScaleActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    @Test
    fun anAdvertisedWeighingIsShownAndSaved() {
        val scale = SimulatedBroadcastScale("C0:FF:EE:00:00:AD")
        // The scale is on the air before the screen is set up and scanning.
        BleAir.add(scale)
        WeighingScaleActivity.startActivity(DeviceJobHost.host())
        Robolectric.buildActivity(WeighingScaleActivity::class.java, DeviceJobHost.started()).setup()
        // Advertises 65.3 as the weight and 480 as the resistance. Both values are checked below
        // as the result screen's extras.
        scale.weigh(65.3, 480)

        // Read without a wait, since the result intent is already recorded when weigh returns.
        val next = DeviceJobHost.started()!!
        assertEquals(WeighingScaleResultActivity::class.java.name, next.component!!.className)
        // The 0.001 tolerance absorbs double rounding of the carried weight.
        assertEquals(65.3, next.getDoubleExtra("weight", 0.0), 0.001)
        assertEquals(480, next.getIntExtra("resistance", 0))
        val result = Robolectric.buildActivity(WeighingScaleResultActivity::class.java, next).setup().get()
        TestHost.tap(result.findViewById<View>(R.id.btnSave)!!)
        // The toast appears only after the server's reply, so it is awaited.
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "已更新为本次测量结果" }
        assertEquals("已更新为本次测量结果", ShadowToast.getTextOfLatestToast())
    }
}
