/*
 * Opens AllChannelActivity for channel type 2 against the local server after sign-in, then checks
 * the pager's tab titles and its selected page. It then switches to the first page and lays out
 * that page's channel list by hand to read and click rows. The first page's fragment is found
 * among the activity's fragments by its channelType of -1. A click on the second row must start
 * ChannelDetailActivity with that row's channelId.
 */
package com.fenlazo.bicycle.ui.channel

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

/** The channels job: all channels, a page per channel type after the featured one; a row opens its channel. */
@RunWith(RobolectricTestRunner::class)
class AllChannelActivityTest {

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

    @Test
    fun theFeaturedPageListsTheRecommendedChannelsAndARowOpensItsDetail() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllChannelActivity.startActivity(host, 2)
        // nextStartedActivity pops the intent startActivity recorded, so the screen is built with
        // the extras the app passed.
        val screen = Robolectric.buildActivity(AllChannelActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpChannel)
        // The test waits until the pager has an adapter before reading its pages.
        waitFor { pager.adapter != null }
        assertEquals(listOf("精选推荐", "骑行", "瑜伽", "划船"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(2, pager.currentItem) // the page of channel type 2

        pager.setCurrentItem(0, false)
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        var rows = emptyList<View>()
        // On each poll the list is measured and laid out by hand at 1080 by 8000 px so its
        // children exist as views. Children without a tvChannelTitle are filtered out, and polling
        // ends once exactly two rows remain.
        waitFor {
            val list = screen.supportFragmentManager.fragments.filterIsInstance<ChannelCategoryFragment>()
                .first { it.channelType == -1 }.view?.findViewById<RecyclerView>(R.id.rvChannel)
            list?.measure(spec(1080), spec(8000)); list?.layout(0, 0, 1080, 8000)
            rows = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvChannelTitle) != null }
            rows.size == 2
        }
        assertEquals(listOf("林川骑行课", "苏晴瑜伽馆"), rows.map { it.findViewById<TextView>(R.id.tvChannelTitle).text.toString() })

        rows[1].performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ChannelDetailActivity::class.java.name, next.component!!.className)
        // The second row, 苏晴瑜伽馆, must carry channelId 2.
        assertEquals(2, next.getIntExtra("channelId", 0))
    }
}
