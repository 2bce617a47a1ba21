package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.app
import com.fenlazo.bicycle.start.TestHost.waitFor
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

/** The courses job: all bike courses, narrowed by the filter pop-up (the server filters). */
@RunWith(RobolectricTestRunner::class)
class AllBikeCoursesActivityTest {

    private lateinit var server: StandInServer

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

    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)

    /** The shown rows: course name to its info line (level code, minutes, riders). */
    private fun rows(list: RecyclerView): Map<String, String> {
        list.measure(exactly(1080), exactly(20000)); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvCourseName) != null }
            .associate { it.findViewById<TextView>(R.id.tvCourseName).text.toString() to it.findViewById<TextView>(R.id.tvCourseInfo).text.toString() }
    }

    /** Opens the screen once its course list has come: the screen and its list. */
    private fun open(): Pair<AllBikeCoursesActivity, RecyclerView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllBikeCoursesActivity.startActivity(host)
        val screen = Robolectric.buildActivity(AllBikeCoursesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        waitFor { rows(list).size >= 4 }
        return screen to list
    }

    /** Opens the filter pop-up and taps the row at position of its list rowsId: the pop-up's content and the row's word. */
    private fun choose(screen: Activity, rowsId: Int, position: Int): Pair<android.view.View, String> {
        screen.findViewById<android.view.View>(R.id.btnScreen).performClick()
        val popup = shadowOf(app).latestPopupWindow!!.contentView
        val choices = popup.findViewById<RecyclerView>(rowsId)
        choices.scrollToPosition(position); choices.measure(exactly(1080), exactly(300)); choices.layout(0, 0, 1080, 300)
        val row = choices.findViewHolderForAdapterPosition(position)!!.itemView as TextView
        row.performClick()
        return popup to row.text.toString()
    }

    @Test
    fun listsTheBikeCoursesAndTheLevelFilterNarrowsThem() {
        val (screen, list) = open()
        // The seed's bike courses already published (one more publishes at 08:00 each day, tonight's live one once it begins); no course of another sport.
        val all = rows(list)
        assertTrue(all.keys.containsAll(listOf("燃脂骑行入门", "爬坡力量骑", "间歇冲刺HIIT", "直播回放：清晨骑行")))
        assertTrue(all.keys.all { it in listOf("燃脂骑行入门", "爬坡力量骑", "间歇冲刺HIIT", "直播回放：清晨骑行", "周末骑行派对", "今晚直播：节奏骑行") })

        choose(screen, R.id.rvDifficulty, 2).first.findViewById<android.view.View>(R.id.confirm).performClick() // "进阶"
        waitFor { rows(list).size < all.size }
        val advanced = rows(list)
        assertTrue(advanced.keys.contains("爬坡力量骑"))
        assertTrue(advanced.values.all { it.startsWith("L2 ") })
    }

    @Test
    fun theDurationFilterListsOnlyCoursesOfThatDurationAndCountsThem() {
        val (screen, list) = open()
        val all = rows(list)
        val (popup, duration) = choose(screen, R.id.rvDuration, 3)
        val count = popup.findViewById<TextView>(R.id.tvCount)
        assertEquals("45分钟", duration)
        val of45 = all.filterValues { "  45分钟  " in it }.keys
        waitFor { count.text.toString() == "筛选结果: ${of45.size} 节课" }
        assertEquals("筛选结果: ${of45.size} 节课", count.text.toString())
        popup.findViewById<android.view.View>(R.id.confirm).performClick()
        waitFor { rows(list).size < all.size }
        assertEquals(of45, rows(list).keys)
    }

    @Test
    fun theHottestOrderListsTheCountedCoursesHotOnesFirst() {
        val (screen, list) = open()
        val all = rows(list)
        val (popup, duration) = choose(screen, R.id.rvDuration, 1)
        assertEquals("20分钟", duration)
        val of20 = all.filterValues { it.split("  ")[1].removeSuffix("分钟").toInt() <= 20 }.keys
        waitFor { popup.findViewById<TextView>(R.id.tvCount).text.toString() == "筛选结果: ${of20.size} 节课" }
        popup.findViewById<android.view.View>(R.id.btnHottest).performClick()
        popup.findViewById<android.view.View>(R.id.confirm).performClick()
        waitFor { rows(list).size < all.size }
        // The seed's one hot bike course of 20 minutes or less comes first, the others still listed.
        assertEquals(of20, rows(list).keys)
        assertEquals("燃脂骑行入门", rows(list).keys.first())
    }
}
