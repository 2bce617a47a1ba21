package com.fenlazo.bicycle.ui.main

import android.app.Activity
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.R
import com.fenlazo.bicycle.start.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Job 4, course schedule: the week from today in the calendar, a page of live courses for each day, another day's shown by a tap or a swipe. */
@RunWith(RobolectricTestRunner::class)
class CourseScheduleActivtiyTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    /** The first course on the day page that the pager shows, the one page it keeps resumed. */
    private fun shownCourse(screen: CourseScheduleActivtiy): String? = screen.supportFragmentManager.fragments
        .filterIsInstance<CourseScheduleListFragment>().singleOrNull { it.isResumed }
        ?.view?.findViewById<TextView>(R.id.tvCourseName)?.text?.toString()

    @Test
    fun showsTheWeekFromTodayOnceTheServerSendsIt() {
        CourseScheduleActivtiy.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val screen = Robolectric.buildActivity(CourseScheduleActivtiy::class.java, shadowOf(TestHost.app).nextStartedActivity).create()
        val days = screen.get().findViewById<RecyclerView>(R.id.rvCalendar)
        // The calendar lays out before the server's dates come.
        days.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        days.layout(0, 0, 1080, days.measuredHeight)
        screen.start().resume().visible()
        TestHost.waitFor { days.childCount == 7 }
        assertEquals(7, days.childCount)
        assertEquals("今天", days.getChildAt(0).findViewById<TextView>(R.id.tvWeek).text.toString())
        val pager = screen.get().findViewById<ViewPager>(R.id.vpContent)
        assertEquals(7, pager.adapter!!.count)
        // Another day, tapped in the calendar or swiped to, shows that day's courses.
        TestHost.tap(days.getChildAt(2))
        TestHost.waitFor { shownCourse(screen.get()) == "直播：晚间舒展瑜伽" }
        assertEquals("直播：晚间舒展瑜伽", shownCourse(screen.get()))
        pager.beginFakeDrag()
        pager.fakeDragBy(pager.width * 0.8f)
        pager.endFakeDrag()
        // No frames are drawn here, so the pager's settling scroll is stepped as a frame would.
        TestHost.waitFor { pager.computeScroll(); shownCourse(screen.get()) == "明日直播：力量划船" }
        assertEquals("明日直播：力量划船", shownCourse(screen.get()))
    }
}
