/*
 * Signs in against the local server and takes a channel through subscribe and unsubscribe. The
 * detail screen for channel 1 shows its title and courses, and its subscribe button turns to the
 * subscribed label. MyChannelActivity then lists that one channel, and unsubscribing there after a
 * confirmation dialog leaves the empty layout showing. Lists are measured and laid out by hand so
 * their rows exist as child views. A second test fetches the channel's share URL through
 * ApiManager and requests it with the query the app appends.
 */
package com.fenlazo.bicycle.ui.channel

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.app
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.bicycle.dialog.NewCommonDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** The channels job: a channel's detail screen, and subscribing it there lists it under "my channels". */
@RunWith(RobolectricTestRunner::class)
class ChannelDetailActivityTest {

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
     * An EXACTLY measure spec of the given pixel size, used to force a list's size before layout.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    @Test
    fun subscribingAChannelListsItUnderMine() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelDetailActivity.startActivity(host, 1)
        val detail = Robolectric.buildActivity(ChannelDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val title = detail.findViewById<TextView>(R.id.tvChannelTitle)
        val courses = detail.findViewById<RecyclerView>(R.id.rvCourse)
        waitFor { title.text.isNotEmpty() }
        assertEquals("林川骑行课", title.text.toString())
        // Laid out once at 8000 px tall so every course row is bound; containsAll then tolerates
        // extra courses or any order.
        courses.measure(exactly(1080), exactly(8000)); courses.layout(0, 0, 1080, 8000)
        val shown = (0 until courses.childCount).map { courses.getChildAt(it).findViewById<TextView>(R.id.tvCourseTitle).text.toString() }
        assertTrue(shown.containsAll(listOf("燃脂骑行入门", "爬坡力量骑", "间歇冲刺HIIT"))) // the channel's published courses

        val subscribe = detail.findViewById<TextView>(R.id.btnSubscribe)
        assertEquals("订阅", subscribe.text.toString())
        subscribe.performClick()
        // The label changes only after the subscription call returns, so the test polls for it.
        waitFor { subscribe.text.toString() == "已订阅" }
        assertEquals("已订阅", subscribe.text.toString())

        MyChannelActivity.startActivity(detail, "")
        val mine = Robolectric.buildActivity(MyChannelActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.rvMyChannel)
        // Layout waits until the adapter holds at least one item.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(exactly(1080), exactly(4000)); list.layout(0, 0, 1080, 4000)
        // Exactly one item: the channel just subscribed.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("林川骑行课", list.getChildAt(0).findViewById<TextView>(R.id.tvChannelTitle).text.toString())

        // Unsubscribing there asks first, then drops the row; the reload from the server finds none left.
        list.getChildAt(0).findViewById<View>(R.id.btnSubscribe).performClick()
        // The cast fails unless the latest dialog is a NewCommonDialog; its btnRight confirms the
        // unsubscribe.
        val confirm = ShadowDialog.getLatestDialog() as NewCommonDialog
        confirm.findViewById<View>(R.id.btnRight)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "取消订阅成功" }
        val empty = mine.findViewById<View>(R.id.layoutEmpty)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        // When the list is empty, the refresh layout is hidden while the empty layout shows.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.smartRefreshLayout).visibility)
    }

    /** A channel's share link is its share page with the app's "?nick=...&channelId=..." appended: one query, and a page. */
    @Test
    fun theChannelsSharePageTakesTheQueryTheAppAppends() {
        val owner = TestHost.owner()
        var shareUrl: String? = null
        // The failure callback calls error(m), which throws IllegalStateException with the
        // server's message.
        ApiManager.getInstance().getChannelDetailInfo(1, { shareUrl = it.shareUrl }, { _, m -> error(m) }, owner)
        waitFor { shareUrl != null }
        // This needs a share URL with no query of its own. For example, ".../share?x=1" would
        // become "...?x=1?nick=n&channelId=1", whose parameter names are x and channelId, and the
        // assertion would fail.
        val link = Uri.parse("$shareUrl?nick=n&channelId=1")
        assertEquals(setOf("nick", "channelId"), link.queryParameterNames)
        // A plain HttpURLConnection outside the app; reading responseCode sends the request.
        val page = URL(link.toString()).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.contentType.startsWith("text/html"))
    }
}
