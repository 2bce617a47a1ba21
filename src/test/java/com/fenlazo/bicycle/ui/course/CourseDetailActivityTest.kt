/*
 * Drives the course detail screen against a local server that setUp starts, initialises the SDK
 * for and signs a user into, and that tearDown stops, so each test gets its own server. Every
 * screen is opened the same way: a bare host activity calls the screen's startActivity, and the
 * intent Robolectric recorded as next started is handed to buildActivity, so the screen receives
 * the extras the app really sent. Replies come asynchronously, so each check waits with waitFor on
 * what the user would see. One test collects a course and finds it in the collection list; the
 * other books a live course as a member, finds it among the reminders, then asks for an unknown
 * course.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.app
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.bicycle.ui.user.UserCollectionActivity
import com.fenlazo.bicycle.ui.user.UserCourseRemindActivity
import com.fenlazo.support.api.ApiManager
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
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The courses job: a course's detail screen, and collecting it puts it in the user's collection list. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailActivityTest {

    private lateinit var server: StandInServer

    /**
     * signIn is handed the server that was just started, so startServer has to run first.
     */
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
     * An EXACTLY spec forces the given pixel size, letting a RecyclerView measure and lay out rows
     * without a real window.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    @Test
    fun showsTheCourseAndCollectingItListsItInTheCollection() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Course id 2 is expected to be the one the server names as asserted below.
        CourseDetailActivity.startActivity(host, 2L)
        // nextStartedActivity hands back the intent recorded by startActivity and removes it from
        // the queue, so the id extra reaches the built screen.
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val name = detail.findViewById<TextView>(R.id.tvCourseName)
        waitFor { name.text.isNotEmpty() }
        assertEquals("爬坡力量骑", name.text.toString())

        detail.findViewById<View>(R.id.btnCollect).performClick()
        // Collecting reports its result only through a toast, so the test waits until the latest
        // toast reads the collected string.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.collected) }
        assertEquals(app.getString(R.string.collected), ShadowToast.getTextOfLatestToast())

        UserCollectionActivity.startActivity(detail)
        val mine = Robolectric.buildActivity(UserCollectionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.rvContent)
        // Before data arrives the adapter may still be null; the ?: 0 treats that as an empty list
        // and keeps polling.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Without this measure and layout the list creates no child views, childCount stays 0 and
        // getChildAt(0) returns null.
        list.measure(exactly(1080), exactly(4000)); list.layout(0, 0, 1080, 4000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("爬坡力量骑", list.getChildAt(0).findViewById<TextView>(R.id.tvCourseName).text.toString())
        // The 30-minute course's length, in minutes.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tvCourseInfo).text.contains("  30分钟  "))
    }

    @Test
    fun bookingALiveCourseListsItInTheRemindersAndAnUnknownCourseReportsTheServersError() {
        // Live courses are booked by members: the server's hook makes this account one, the app reads it back.
        server.setVip("13800138000", 30)
        // The host is also handed to getUserDetail, and waiting until isVip_2 reads true makes
        // sure the app has seen the membership before the detail screen chooses which booking
        // button to show.
        val host = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        var vip = false
        ApiManager.getInstance().getUserDetail({ vip = it.isVip_2 }, { _, _ -> }, host)
        waitFor { vip }
        CourseDetailActivity.startActivity(host, 13L) // live in two days
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val order = detail.findViewById<View>(R.id.btnLiveOrder)
        val booked = detail.findViewById<View>(R.id.btnLiveHasOrder)
        waitFor { detail.findViewById<TextView>(R.id.tvCourseName).text.isNotEmpty() }
        // Before booking, only the book button is shown; afterwards the two swap, which the next
        // lines check.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(order.visibility, booked.visibility))
        order.performClick()
        waitFor { booked.visibility == View.VISIBLE }
        assertEquals(View.GONE, order.visibility)

        UserCourseRemindActivity.startActivity(detail)
        val reminders = Robolectric.buildActivity(UserCourseRemindActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = reminders.findViewById<RecyclerView>(R.id.rvContent)
        // This assumes the reminders screen sets its adapter during setup; only the item count is
        // polled.
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(exactly(1080), exactly(4000)); list.layout(0, 0, 1080, 4000)
        assertEquals("直播：晚间舒展瑜伽", list.getChildAt(0).findViewById<TextView>(R.id.tvCourseName).text.toString())

        // Id 999 is expected to be unknown to the server, whose error message reaches the toast
        // unchanged.
        CourseDetailActivity.startActivity(host, 999L)
        val missing = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() == "课程不存在" }
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast())
        // On that error the screen leaves the name empty rather than showing stale text.
        assertEquals("", missing.findViewById<TextView>(R.id.tvCourseName).text.toString())
    }
}
