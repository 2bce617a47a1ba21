/*
 * Checks that a training finished through the app's own API calls shows up across the record list,
 * the record detail and its charts, the statistics tabs, highlights, sports data, share cards and
 * result screens. setUp starts a server, initialises the SDK and signs in, and tearDown stops the
 * server. rideCourse creates a record through joinTraining and endTraining before any screen
 * opens. next takes the intent a screen started and builds the activity it names. texts and
 * laidOut read the resulting views.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.androidkun.xtablayout.XTabLayout
import com.fenlazo.bicycle.adapter.TrainRecordAdapter
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.bicycle.ui.sport.HighLightDetailActivity
import com.fenlazo.bicycle.ui.sport.SportsDataActivity
import com.fenlazo.bicycle.ui.train.TwelveTrainingResultActivity
import com.fenlazo.bicycle.ui.train.hiit.HeartbeatRunResultActivity
import com.fenlazo.bicycle.ui.user.train.TrainDataStatisticsActivity
import com.fenlazo.bicycle.ui.user.train.TrainDataStatisticsDayFragment
import com.fenlazo.bicycle.ui.user.train.TrainDataStatisticsMonthFragment
import com.fenlazo.bicycle.ui.user.train.TrainDataStatisticsWeekFragment
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.flyco.roundview.RoundTextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Job 14, training records and statistics: a finished training in the records, its detail charts, the statistics tabs, its highlights and its share picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp") // the detail's placeholder layout stacks every part; a long screen shows them all
class TrainRecordActivityTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so it reads TestHost.app at each use rather than once when the class is built.
     */
    private val app get() = TestHost.app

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
     * The lifecycle owner passed to every ApiManager call in this class.
     */
    private val owner = TestHost.owner()

    /** Rides bike course 1 (or another, with the steps its treadmill counted) through the app's own start and end calls; the server keeps the record. */
    private fun rideCourse(rpm: String, course: Long = 1, steps: Int = 0): Long {
        var recordId = 0L
        // endTraining is only sent from joinTraining's success callback, because it needs the
        // trainingId the join returns. Either failure throws with the server's message.
        ApiManager.getInstance().joinTraining(course, 0, { join ->
            val chart = TrainingDataChartResp().apply {
                duration = 600; calorie = 55.0; distance = 4.2; avgRpm = 70; maxRpm = 80; rpmArray = rpm; avgHeartbeat = 130; expandMap.total_step = steps
            }
            ApiManager.getInstance().endTraining(join.trainingId, course, 0, chart, 0, 0, { recordId = it.watchRecordId }, { _, m -> error(m) }, owner)
        }, { _, m -> error(m) }, owner)
        // Blocks until endTraining's callback has set a nonzero watchRecordId, so the id returned
        // is always one the server issued.
        TestHost.waitFor { recordId != 0L }
        return recordId
    }

    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        // Fails the test if the next started screen is of another class. The intent is consumed
        // either way.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Fails if the view is null, not yet laid out, or has zero width or height.
     */
    private fun laidOut(v: View?) = assertTrue("$v laid out", v!!.isLaidOut && v.width > 0 && v.height > 0)

    @Test
    fun aFinishedTrainingShowsInRecordsDetailAndStatistics() {
        rideCourse("60#70#80")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrainRecordActivity.startActivity(host)
        val records = next(TrainRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.rvRecord)
        val shown = (list.adapter as TrainRecordAdapter).data
        // Waits for both the adapter's data and a bound child row, so getChildAt(0) below is not
        // null.
        TestHost.waitFor { shown.size == 1 && list.childCount == 1 }
        assertEquals(1, shown.size)
        assertEquals("1", records.findViewById<TextView>(R.id.tvTrainCount).text.toString())
        // The 55.0 is the calorie value rideCourse uploaded.
        assertEquals("55.0", list.getChildAt(0).findViewById<TextView>(R.id.tvTrainCalorie).text.toString())

        // the record opens its detail, whose bike chart plots the uploaded cadence
        list.getChildAt(0).performClick()
        val detail = next(TrainRecordDetailActivity::class.java)
        val charts = detail.findViewById<RecyclerView>(R.id.rvTrainChart)
        TestHost.waitFor { charts.childCount == 1 }
        val rpm = charts.getChildAt(0).findViewById<LineChart>(R.id.chartRpm)
        // Runs the posted main-thread work so the chart's data and layout are in place before they
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(60f, 70f, 80f), (rpm.data.getDataSetByIndex(0) as LineDataSet).values.map { it.y })
        laidOut(rpm)
        assertEquals("55.0", detail.findViewById<TextView>(R.id.tvHeaderCalorie).text.toString())
        val category = detail.findViewById<RoundTextView>(R.id.tvCourseCategoryName)
        // A non-empty name keeps the equality on the next line from passing with two empty
        // strings.
        assertTrue(shown[0].categoryName.isNotEmpty())
        assertEquals(shown[0].categoryName, category.text.toString())
        laidOut(category)

        // statistics: day, week and month tabs over the server's summaries
        records.findViewById<View>(R.id.btnDataStatistics).performClick()
        val stats = next(TrainDataStatisticsActivity::class.java)
        val tabs = stats.findViewById<XTabLayout>(R.id.tabLayout)
        // Lets the tab layout and the statistics fragments settle before the tabs are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("日", "周", "月"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        laidOut(tabs)
        val pages = listOf(TrainDataStatisticsDayFragment::class.java, TrainDataStatisticsWeekFragment::class.java,
            TrainDataStatisticsMonthFragment::class.java).map { c -> stats.supportFragmentManager.fragments.first { it.javaClass == c } }
        // Selects each tab in turn and waits for that page's count to show the single ride.
        pages.forEachIndexed { i, page ->
            tabs.getTabAt(i)!!.select()
            val count = page.requireView().findViewById<TextView>(R.id.tvTrainCount)
            TestHost.waitFor { count.text.toString() == "1" }
            assertEquals("tab $i", "1", count.text.toString())
        }
        assertTrue(texts(pages[0].requireView()).contains("运动时长(小时)")) // the unit the time figure is in

        // the highlights the ride lit list a row each on their page
        HighLightDetailActivity.startActivity(host)
        val highlights = next(HighLightDetailActivity::class.java).findViewById<RecyclerView>(R.id.rvHighLight)
        TestHost.waitFor { highlights.childCount > 0 }
        assertTrue(highlights.adapter!!.itemCount > 0)
        // Every row is bound, which the tall screen from @Config allows.
        assertEquals(highlights.adapter!!.itemCount, highlights.childCount)

        // the record's share picture: a card of share-picture width with the record's calories
        TestHost.tap(detail.findViewById(R.id.btnShare))
        val cards = next(TrainRecordDetailShareCommonActivity::class.java).findViewById<RecyclerView>(R.id.rvContent)
        // Waits for a measured first card, not just a bound one.
        TestHost.waitFor { cards.childCount > 0 && cards.getChildAt(0).width > 0 }
        laidOut(cards.getChildAt(0))
        assertEquals("55.0", cards.getChildAt(0).findViewById<TextView>(R.id.tvSecond).text.toString())
    }

    @Test
    fun aRunsStepsShowOnItsRecordAndOnTheHeartbeatRunResult() {
        // Course 7 with 3200 steps. The same figure must appear on the record detail and on the
        // heartbeat run result.
        val id = rideCourse("60#70#80", 7, 3200)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrainRecordDetailActivity.startActivity(host, id, null)
        val data = next(TrainRecordDetailActivity::class.java).findViewById<RecyclerView>(R.id.rvTrainData)
        // Any TextView anywhere under the data list counts as a match.
        TestHost.waitFor { "3200" in texts(data) }
        assertTrue(texts(data).toString(), "3200" in texts(data))
        HeartbeatRunResultActivity.start(host, id, false)
        val step = next(HeartbeatRunResultActivity::class.java).findViewById<TextView>(R.id.tvStep)
        TestHost.waitFor { step.text.toString() == "3200" }
        assertEquals("3200", step.text.toString())
    }

    /** A free training's record has its name and kind: a HIIT challenge's opens the twelve-minute result, an ab roller circuit's a detail under its name. */
    @Test
    fun freeTrainingRecordsShowTheirNameAndOpenByKind() {
        rideCourse("60#70#80", 1000010)
        rideCourse("60#70#80", 1000002)
        TrainRecordActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val list = next(TrainRecordActivity::class.java).findViewById<RecyclerView>(R.id.rvRecord)
        val shown = (list.adapter as TrainRecordAdapter).data
        TestHost.waitFor { list.childCount == 2 }
        // indexOfFirst gives the item's position in the adapter data. This matches the child index
        // because both rows are bound.
        list.getChildAt(shown.indexOfFirst { it.courseId == 1000010L }).performClick()
        val hiit = next(TwelveTrainingResultActivity::class.java)
        TestHost.waitFor { hiit.title.toString() == "十二分钟速燃挑战·高级" }
        assertEquals("十二分钟速燃挑战·高级", hiit.title.toString())
        list.getChildAt(shown.indexOfFirst { it.courseId == 1000002L }).performClick()
        val detail = next(TrainRecordDetailActivity::class.java)
        TestHost.waitFor { detail.title.toString() == "健腹轮训练" }
        assertEquals("健腹轮训练", detail.findViewById<TextView>(R.id.tvCourseName).text.toString())
        // For this record the course evaluation section is hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.layoutCourseEvaluate).visibility)
    }

    /** Sports data: the highlight cards put each figure between its statement's words. */
    @Test
    fun theSportsDataCardsShowTheHighlightFigures() {
        rideCourse("60#70#80")
        SportsDataActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val data = next(SportsDataActivity::class.java)
        val text = { id: Int -> data.findViewById<TextView>(id).text.toString() }
        TestHost.waitFor { text(R.id.item3ContentNum).isNotEmpty() }
        // Each card shows a label, a number and a unit. The 55 comes from the calories uploaded in
        // rideCourse.
        assertEquals(listOf("单次燃脂新高", "55", "千卡"), listOf(R.id.item1Content1, R.id.item1ContentNum, R.id.item1Content2).map(text))
        // The 4.2 is the distance uploaded in rideCourse.
        assertEquals("4.2", text(R.id.item3ContentNum))
    }

    /** A record opened without a course id, as a course's result opens it, collects the course it was ridden on. */
    @Test
    fun aRecordOpenedWithoutACourseIdCollectsItsOwnCourse() {
        val id = rideCourse("60#70#80")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null course id leaves the screen to find the course from the record itself.
        TrainRecordDetailActivity.startActivity(host, id, null)
        val detail = next(TrainRecordDetailActivity::class.java)
        val charts = detail.findViewById<RecyclerView>(R.id.rvTrainChart)
        // Waiting for the chart shows that the record has loaded before collect is tapped.
        TestHost.waitFor { charts.adapter!!.itemCount == 1 }
        TestHost.tap(detail.findViewById(R.id.btnCollect))
        var collected: List<Long>? = null
        TestHost.waitFor {
            if (collected.isNullOrEmpty()) {
                // Sends the request again only while no non-empty answer has arrived, and stops
                // once the list holds the collected course.
                ApiManager.getInstance().getCourseCollectionList(1, 10, { list -> collected = list.map { it.courseId } }, { _, _ -> }, owner)
            }
            collected?.isNotEmpty() == true
        }
        // Course 1 is rideCourse's default, so only the ridden course was collected.
        assertEquals(listOf(1L), collected)
    }

    @Test
    fun aRecordTheServerDoesNotHoldShowsItsMessage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No record with id 999 is created on the server in this test.
        TrainRecordDetailActivity.startActivity(host, 999, null)
        val detail = next(TrainRecordDetailActivity::class.java)
        TestHost.waitFor { ShadowDialog.getShownDialogs().isNotEmpty() }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("训练记录不存在"))
        // The chart list stays empty once the error is shown.
        assertEquals(0, detail.findViewById<RecyclerView>(R.id.rvTrainChart).adapter!!.itemCount)
    }

    /**
     * Walks the tree depth-first and collects the text of every TextView, EditText and Button
     * included. TextView is tested first, and other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
