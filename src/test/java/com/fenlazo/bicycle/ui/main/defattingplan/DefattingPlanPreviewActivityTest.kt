package com.fenlazo.bicycle.ui.main.defattingplan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanResp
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.Calendar

/** Job 15, fat-loss plan: a saved plan's preview shows the server's plan, and "execute" starts it today. */
@RunWith(RobolectricTestRunner::class)
class DefattingPlanPreviewActivityTest {

    /**
     * Assigned only in setUp and stopped in tearDown, so each test starts on a fresh server.
     */
    private lateinit var server: StandInServer

    /**
     * Passed as the owner of every ApiManager call these helpers make.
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

    /**
     * nextStartedActivity removes the queued intent, so preview must be called once for each
     * startActivity.
     */
    private fun preview(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DefattingPlanPreviewActivity.startActivity(host)
        return Robolectric.buildActivity(DefattingPlanPreviewActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
    }

    /**
     * The failure callback calls error(m), which throws IllegalStateException with the server's
     * message; success stores the plan, and the helper then polls until it is set.
     */
    private fun plan(): DefattingPlanResp {
        var plan: DefattingPlanResp? = null
        ApiManager.getInstance().getDefattingPlanDetail(System.currentTimeMillis(), { plan = it }, { _, m -> error(m) }, owner)
        TestHost.waitFor { plan != null }
        return plan!!
    }

    /** Saves a plan that trains on the given weekdays. */
    private fun savePlan(trainDays: String) {
        var saved = false
        // Every argument except trainDays is fixed; the 70.0 here is the weight the preview shows
        // as the origin weight.
        ApiManager.getInstance().saveDefattingPlan("24.2", 1, 1, 1, 5, trainDays, 0, 0, 631152000000, 170, 70.0, 30,
            { saved = true }, { _, m -> error(m) }, owner)
        TestHost.waitFor { saved }
    }

    @Test
    fun thePreviewShowsTheSavedPlanAndExecuteStartsItToday() {
        savePlan("1,3,5")
        // This is read before execute, to show later that saving alone sets a start after today's
        // midnight.
        val tomorrow = plan().startTime

        val screen = preview()
        val target = screen.findViewById<TextView>(R.id.tvTargetWeight)
        // The texts are filled once the server answers, so the target weight is waited for.
        TestHost.waitFor { target.text.isNotEmpty() }
        assertEquals("70.0KG", screen.findViewById<TextView>(R.id.tvOriginWeight).text.toString())
        assertEquals("65.0KG", target.text.toString())
        val phase1 = screen.findViewById<View>(R.id.layout_phase1).findViewById<RecyclerView>(R.id.rvPhaseList)
        assertTrue(phase1.adapter!!.itemCount > 0)
        // An exact width with an unspecified height lets the RecyclerView lay out every row, so
        // childCount can be compared with itemCount.
        phase1.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        phase1.layout(0, 0, 1080, phase1.measuredHeight)
        assertEquals(phase1.adapter!!.itemCount, phase1.childCount) // each day of the phase shows as a row
        // "1,3,5" are the days the questionnaire ticked, Sunday 1: the first phase trains on Sundays, Tuesdays and Thursdays.
        val rows = (0 until phase1.childCount).map { phase1.getChildAt(it) }
        // Rows whose course name is not the rest-day text count as training days.
        val trainingDays = rows.filter { it.findViewById<TextView>(R.id.tvCourseName).text.toString() != "休息日" }
            .map { it.findViewById<TextView>(R.id.tvWeekDay).text.toString() }
        assertEquals(setOf("周日", "周二", "周四"), trainingDays.toSet())
        // The daily training is the planned courses' average length (20 and 25 minutes).
        assertTrue(screen.findViewById<TextView>(R.id.tvDailyTrain).text.toString().toInt() in 20..25)

        screen.findViewById<View>(R.id.btnExecute).performClick()
        // The screen finishes only after execute has been handled, so the test waits for that.
        TestHost.waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // Today's midnight in local time, with every field below the day set to 0.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // Execute moved the plan's start to exactly today's midnight.
        assertEquals(today.timeInMillis, plan().startTime)
        assertTrue(tomorrow > today.timeInMillis)
    }

    /** A plan gives four leave days: the overview counts down as the rider takes one. */
    @Test
    fun theOverviewCountsTheLeaveDaysLeft() {
        // Every weekday is a training day.
        savePlan("1,2,3,4,5,6,7")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A fresh overview is built on each call, so the tip it returns reflects the server's
        // state at that moment.
        fun leaveTip(): String {
            DefattingPlanOverviewActivity.startActivity(host)
            val overview = Robolectric.buildActivity(DefattingPlanOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val tip = overview.findViewById<TextView>(R.id.tvAskLeaveCountTip)
            TestHost.waitFor { tip.text.isNotEmpty() }
            return tip.text.toString()
        }
        val before = leaveTip()
        assertTrue(before, before.startsWith("剩余4次请假机会"))

        // Started with 4, the count the first tip showed.
        DetattingPlanAskLeaveActivity.startActivity(host, 4)
        val leave = Robolectric.buildActivity(DetattingPlanAskLeaveActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A train-count option is chosen before the submit is tapped.
        TestHost.tap(leave.findViewById(R.id.rbTrainCount1))
        TestHost.tap(leave.findViewById(R.id.btnAskToLeave))
        TestHost.waitFor { leave.isFinishing }
        assertTrue(leave.isFinishing)
        val after = leaveTip()
        assertTrue(after, after.startsWith("剩余3次请假机会"))
    }

    /** When the system rebuilds the overview (a font size or dark mode change), its sport and diet pages come back. */
    @Test
    fun theOverviewComesBackWhenTheSystemRebuildsIt() {
        savePlan("1,3,5")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DefattingPlanOverviewActivity.startActivity(host)
        // The controller is kept so that recreate can be called on it.
        val controller = Robolectric.buildActivity(DefattingPlanOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val tip = controller.get().findViewById<TextView>(R.id.tvAskLeaveCountTip)
        TestHost.waitFor { tip.text.isNotEmpty() }

        // recreate destroys the activity and builds a new one; controller.get returns the new
        // instance.
        controller.recreate()
        val rebuilt = controller.get()
        // Views are looked up on the new instance, because the old views belong to the destroyed
        // one.
        TestHost.waitFor { rebuilt.findViewById<TextView>(R.id.tvAskLeaveCountTip).text.isNotEmpty() }
        assertTrue(!rebuilt.isFinishing)
        assertTrue(rebuilt.supportFragmentManager.fragments.any { it is PlanSportFragment })
        assertTrue(rebuilt.supportFragmentManager.fragments.any { it is PlanDietFragment })
    }

    /** Each row of the list as its adapter draws it. */
    @Test
    fun withoutAPlanExecuteEndsInTheOverTimeDialog() {
        // No plan is saved in this test.
        val screen = preview()
        // A condition that never holds makes waitFor run for its full 1 000 ms, which gives the
        // preview time to load before the tap.
        TestHost.waitFor(1_000) { false }
        screen.findViewById<View>(R.id.btnExecute).performClick()
        // The dialog is shown during the click, so it is read with no wait.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("由于长时间未开启计划，为了保证科学性，已自动终止计划。"))
        assertTrue(!screen.isFinishing)
    }

    /**
     * Collects every TextView's text depth-first; unlike the list check above, it does no layout
     * of its own.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
