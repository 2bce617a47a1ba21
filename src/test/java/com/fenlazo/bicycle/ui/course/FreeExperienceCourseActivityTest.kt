/*
 * Opens the free experience screen and waits for its tab strip to fill with the server's category
 * names, in order. Tapping one tab is expected to show the page fragment whose categoryId argument
 * is 2, and that page's list is measured and polled until its course names appear.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.view.View
import android.view.ViewGroup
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

/** The courses job: free experience has a tab for each of the server's course categories, and a category's tab lists its free courses. */
@RunWith(RobolectricTestRunner::class)
class FreeExperienceCourseActivityTest {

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
     * Walks the view tree depth first and returns every TextView in child order, which is the
     * order the tabs appear in; views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheCategoryTabsAndACategorysFreeCourses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FreeExperienceCourseActivity.startActivity(host)
        val screen = Robolectric.buildActivity(FreeExperienceCourseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val tabs = screen.findViewById<View>(R.id.tabLayout)
        // Before the categories arrive the strip holds at most one label, so more than one means
        // the server's list has been applied.
        waitFor { texts(tabs).size > 1 }
        assertEquals(listOf("专题课", "动感燃脂", "瑜伽", "单车", "跑步", "划船", "椭圆机"), texts(tabs).map { it.text.toString() })

        TestHost.tap(texts(tabs).single { it.text.toString() == "瑜伽" })
        // single fails unless exactly one page fragment carries categoryId 2, the category the
        // tapped tab is expected to stand for.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<FreeExperienceCourseFragment>()
            .single { it.requireArguments().getLong("categoryId") == 2L }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvContent)
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Measures and lays the list out on every call, so rows bound since the last poll exist as
        // children; mapNotNull skips children with no course name view.
        fun courses(): List<String> {
            list.measure(spec(1080), spec(4000)); list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvCourseName)?.text?.toString() }
        }
        waitFor { courses().isNotEmpty() }
        assertEquals(listOf("晨间唤醒瑜伽"), courses())
    }
}
