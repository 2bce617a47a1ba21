/*
 * Opens the thematic course list, waits until three package cards with titles are laid out, checks
 * their titles in order, then taps the first card's picture. The detail screen started by that tap
 * is built from the recorded intent and checked at once for the package name and its course count.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.app
import com.fenlazo.bicycle.start.TestHost.waitFor
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The courses job: the thematic course list, and a card opening that package's courses. */
@RunWith(RobolectricTestRunner::class)
class ThematicCourseListActivityTest {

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

    /**
     * Lays the list out 8000 pixels tall so every card is created as a child, not only those
     * fitting a phone screen.
     */
    private fun laidOut(list: RecyclerView): List<View> {
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(spec(1080), spec(8000)); list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsThePackagesAndACardOpensItsCourses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThematicCourseListActivity.startActivity(host)
        val screen = Robolectric.buildActivity(ThematicCourseListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvContent)
        // Only cards carry tvTitle, so children without it are left out of the count.
        waitFor { laidOut(list).count { it.findViewById<TextView>(R.id.tvTitle) != null } == 3 }
        val cards = laidOut(list)
        assertEquals(listOf("单车新手七日", "瑜伽放松计划", "健腹轮核心计划"), cards.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })

        cards[0].findViewById<View>(R.id.layoutPic).performClick()
        // The checks follow setup with no waitFor, so the name and the three courses must already
        // be in place when the screen is created.
        val detail = Robolectric.buildActivity(ThematicCourseDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("单车新手七日", detail.findViewById<TextView>(R.id.tvThematicCourseName).text.toString())
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rvCourse).adapter!!.itemCount)
    }
}
