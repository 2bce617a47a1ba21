/*
 * Tests WolaiFatScaleMeasureResultActivity without a scale: each test builds an ICWeightData
 * reading by hand, starts the result screen with it and rebuilds the activity from the started
 * intent. The first test taps update, polls the server's body info until its weight reads 70.0,
 * then taps again and expects the refusal toast. The second waits for all 12 result rows before
 * tapping share, so the picture is drawn from a filled list.
 */
package com.fenlazo.bicycle.ui.search.wolai

import android.view.View
import cn.galvilio.icdevicemanager.model.data.ICWeightData
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.share.UserBodyDetailShareActivity
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserBodyGradeResp
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

/** Body data (job 13), the measure result: a reading saved to body data is not sent a second time; the result shared as a picture. */
@RunWith(RobolectricTestRunner::class)
class WolaiFatScaleMeasureResultActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    @Test
    fun aSavedReadingIsNotSubmittedTwice() {
        val reading = ICWeightData().apply { isStabilized = true; weight_kg = 70.0; bodyFatPercent = 20.0 }
        WolaiFatScaleMeasureResultActivity.startActivity(DeviceJobHost.host(), reading)
        val result = Robolectric.buildActivity(WolaiFatScaleMeasureResultActivity::class.java, DeviceJobHost.started()).setup().get()
        val update = result.findViewById<View>(R.id.btnUpdate)!!
        TestHost.tap(update)
        var body: UserBodyGradeResp? = null
        // The outer wait sends getUserBodyInfo again on each pass and gives each reply up to 500
        // ms. A reply read before the save lands is simply asked for again, and body keeps the
        // latest reply.
        TestHost.waitFor {
            ApiManager.getInstance().getUserBodyInfo({ body = it }, { _, _ -> }, DeviceJobHost.owner())
            TestHost.waitFor(500) { body != null }
            body?.wt == 70.0
        }
        assertEquals(70.0, body!!.wt, 0.001)

        // This tap comes only after the server has shown the saved weight, so the screen has
        // already completed one submission.
        TestHost.tap(update)
        assertEquals("测量结果已更新至身体数据，请不要重复提交", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theResultIsDrawnIntoASharePicture() {
        val reading = ICWeightData().apply { isStabilized = true; weight_kg = 70.0; bodyFatPercent = 20.0 }
        WolaiFatScaleMeasureResultActivity.startActivity(DeviceJobHost.host(), reading)
        val result = Robolectric.buildActivity(WolaiFatScaleMeasureResultActivity::class.java, DeviceJobHost.started()).setup().get()
        val rows = result.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContent)
        TestHost.waitFor { rows.childCount == 12 }
        TestHost.tap(result.findViewById(R.id.btnShare))
        val share = DeviceJobHost.started()!!
        assertEquals(UserBodyDetailShareActivity::class.java.name, share.component!!.className)
        // The share intent carries a file path under KEY_PIC_PATH; a file longer than zero bytes
        // shows the picture was written.
        val picture = File(share.getStringExtra(UserBodyDetailShareActivity.KEY_PIC_PATH)!!)
        assertTrue(picture.length() > 0)
        // fl_share_top is also checked after the share, and it must be GONE.
        assertEquals(View.GONE, result.findViewById<View>(R.id.fl_share_top).visibility)
    }
}
