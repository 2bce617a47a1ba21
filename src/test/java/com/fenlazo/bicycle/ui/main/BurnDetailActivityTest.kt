/*
 * Checks the burn detail screen against the server. Each test opens the screen through a bare host
 * activity and the recorded intent, then waits for a visible sign that the figures have loaded.
 * The first checks the figures with no training today and draws the dial into a bitmap; the second
 * first records a 60 kcal ride through joinTraining and endTraining, then checks the raised
 * burning power and that the chart has scrolled.
 */
package com.fenlazo.bicycle.ui.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.widget.BurnDashView
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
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

/** Job 14, burn detail: the page shows today's burning figures from the server and draws its dial. */
@RunWith(RobolectricTestRunner::class)
class BurnDetailActivityTest {

    private lateinit var server: StandInServer
    /**
     * Passed as the owner of the ApiManager training calls in the second test.
     */
    private val owner = TestHost.owner()

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** With no training today the burning power is the resting 1, the sport figures 0, and all of today's calories are the basal ones. */
    @Test
    fun withoutATrainingTodayThePageShowsOnlyTheBasalCalories() {
        BurnDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val screen = Robolectric.buildActivity(BurnDetailActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        val total = screen.findViewById<TextView>(R.id.tvTotalCalorie)
        // The total calorie text fills only once the server's figures arrive, so it marks the page
        // as loaded.
        TestHost.waitFor { total.text.isNotEmpty() }

        assertEquals("你的燃力值需要提升，快来吧！", screen.findViewById<TextView>(R.id.tvBurnAlert).text.toString())
        assertEquals("1.0", screen.findViewById<TextView>(R.id.tvTodayBurn).text.toString())
        assertEquals("0.0", screen.findViewById<TextView>(R.id.tvSportCalorie).text.toString())
        assertEquals("0.0", screen.findViewById<TextView>(R.id.tvExtCalorie).text.toString())
        // With no sport or extra calories the basal figure is expected to equal the total.
        assertEquals(total.text.toString(), screen.findViewById<TextView>(R.id.tvBaseCalorie).text.toString())
        assertTrue(total.text.toString().toDouble() > 0)

        // The dial draws its progress-end marker from the layout's bitmap.
        val dial = screen.findViewById<BurnDashView>(R.id.burnView)
        val exactly = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY)
        // The height is left UNSPECIFIED, so the 480 asserted next is the height the dial chooses
        // for a 480 pixel width.
        dial.measure(exactly, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        dial.layout(0, 0, dial.measuredWidth, dial.measuredHeight)
        assertEquals(480, dial.measuredHeight)
        // Drawing into a real bitmap runs the dial's drawing code; the test fails if that throws.
        dial.draw(Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)))
    }

    /** A ride of 60 kcal lifts the burning power by 60 / 200; the chart scrolls to now, on the third of its three days. */
    @Test
    fun aRideTodayLiftsTheBurningPowerAndTheChartShowsNow() {
        var ended = false
        // The end call needs the trainingId from the join reply, so it runs inside that reply's
        // callback.
        ApiManager.getInstance().joinTraining(1, 0, { join ->
            val chart = TrainingDataChartResp().apply { duration = 600; calorie = 60.0 }
            ApiManager.getInstance().endTraining(join.trainingId, 1, 0, chart, 0, 0, { ended = true }, { _, m -> error(m) }, owner)
        }, { _, m -> error(m) }, owner)
        TestHost.waitFor { ended }
        BurnDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val screen = Robolectric.buildActivity(BurnDetailActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        val burn = screen.findViewById<TextView>(R.id.tvTodayBurn)
        val scroll = screen.findViewById<View>(R.id.scroll)
        // A positive scrollX shows the data has loaded and the chart has scrolled, so the figures
        // below can be read.
        TestHost.waitFor { scroll.scrollX > 0 }
        // The resting power of 1 plus 60 / 200 = 0.3 gives 1.3.
        assertEquals("1.3", burn.text.toString())
        assertEquals("你处于高效燃脂状态，燃脂更轻松！", screen.findViewById<TextView>(R.id.tvBurnAlert).text.toString())
        assertEquals("60.0", screen.findViewById<TextView>(R.id.tvSportCalorie).text.toString())
        assertTrue(scroll.scrollX > 0)
    }
}
