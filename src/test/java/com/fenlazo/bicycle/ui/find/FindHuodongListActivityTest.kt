/*
 * Checks the events list and the user's own events against the server. The first test sorts the
 * page fragments by their type argument so page, tab and expected titles share an index, selects
 * each tab in turn, then opens one event and checks its detail. The second earns coins by
 * finishing a ride, signs up for event 2 through the sign-up sheet, joins event 6 directly through
 * ApiManager, and checks the not-begun page of my events. Screens opened by the router are found
 * through started, which polls until an intent is recorded.
 */
package com.fenlazo.bicycle.ui.find

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.user.UserHuodongActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.bicycle.widget.LorlavexTabLayout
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

/** Job 16, find: the events list's tabs hold the server's events by state, and an event opens its detail. */
@RunWith(RobolectricTestRunner::class)
class FindHuodongListActivityTest {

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
     * Only lays out, without measuring, so it keeps the list's current width and just changes how
     * many rows are created.
     */
    private fun titles(list: RecyclerView): List<String> {
        list.layout(0, 0, list.width, 100_000) // every row laid out, not only those that fit the screen
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tvActivityTitle)?.text?.toString() }
    }

    @Test
    fun eachTabListsItsEventsAndASigningUpEventOpensWithItsSignUpButton() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FindHuodongListActivity.startActivity(host)
        val screen = Robolectric.buildActivity(FindHuodongListActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        // Sorting by the type argument makes lists[i] line up with tab i and expected[i].
        val pages = screen.supportFragmentManager.fragments.sortedBy { it.requireArguments().getInt("type") }
        // Sets are compared, so the order inside a tab is not checked, only which events it holds.
        val expected = listOf(setOf("月度骑行里程赛", "周末骑行团", "下月瑜伽打卡", "坚持打卡返现"), setOf("七日燃脂挑战"), setOf("上月打卡活动"))
        val lists = pages.map { it.requireView().findViewById<RecyclerView>(R.id.rvContent) }
        val tabs = screen.findViewById<LorlavexTabLayout>(R.id.tabLayout)
        lists.forEachIndexed { i, list ->
            tabs.setCurrentTab(i, false)
            TestHost.waitFor { titles(list).toSet() == expected[i] }
            assertEquals("tab $i", expected[i], titles(list).toSet())
        }

        tabs.setCurrentTab(0, false)
        // the signing-up event opens its detail through ARouter, with its id
        lists[0].getChildAt(titles(lists[0]).indexOf("月度骑行里程赛")).performClick()
        // The click does not start the screen straight away, so the queue is polled until an
        // intent appears.
        var intent: android.content.Intent? = null
        TestHost.waitFor { intent = shadowOf(TestHost.app).nextStartedActivity; intent != null }
        assertEquals(HuodongDetailActivity::class.java.name, intent!!.component!!.className)
        // The detail screen is expected to receive event 2 as its id extra.
        assertEquals(2L, intent.getLongExtra("id", 0))
        val detail = Robolectric.buildActivity(HuodongDetailActivity::class.java, intent).setup().get()
        val count = detail.findViewById<TextView>(R.id.tvSignInCountBig)
        TestHost.waitFor { count.text.toString() == "150" }
        assertEquals("150", count.text.toString())
        val signIn = detail.findViewById<TextView>(R.id.btnSignIn)
        assertEquals(View.VISIBLE, signIn.visibility)
        assertEquals(detail.getString(R.string.huodong_apply_immediately), signIn.text.toString())
    }

    /** Signing up stakes coins the rider earned: the sign-up sheet offers the event's stakes, and "my events" lists it by its state. */
    @Test
    fun signingUpWithEarnedCoinsListsTheEventUnderMyNotBegunEvents() {
        // A 500 kcal ride pays 50 coins.
        var ended = false
        // endTraining needs the trainingId from the joinTraining reply, so it is called inside
        // that reply; the test then waits for the end call to succeed.
        ApiManager.getInstance().joinTraining(1, 0, { join ->
            ApiManager.getInstance().endTraining(join.trainingId, 1, 0, TrainingDataChartResp().apply { duration = 1200; calorie = 500.0 }, 0, 0,
                { ended = true }, { _, m -> error(m) }, owner)
        }, { _, m -> error(m) }, owner)
        TestHost.waitFor { ended }
        var coins = 0
        // The cached user info is re-read on every poll until it shows at least 20 coins, the
        // stake asked for below.
        TestHost.waitFor { CacheManager.getInstance().getUserInfo { coins = it.totalPoint.toInt() }; coins >= 20 }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        HuodongDetailActivity.startActivity(host, 2L)
        val detail = Robolectric.buildActivity(HuodongDetailActivity::class.java, started()).setup().get()
        val signIn = detail.findViewById<TextView>(R.id.btnSignIn)
        TestHost.waitFor { signIn.text.toString() == detail.getString(R.string.huodong_apply_immediately) }
        TestHost.tap(signIn)
        // The sign-up sheet is a popup window, so its views are read from Robolectric's latest
        // popup.
        val sheet = shadowOf(TestHost.app).latestPopupWindow.contentView
        val stake = sheet.findViewById<TextView>(R.id.tvHuodongCoin1)
        assertEquals("20", stake.text.toString()) // the event's sign-up coins
        TestHost.tap(stake)
        TestHost.tap(sheet.findViewById(R.id.btnSubmit))
        // A disabled sign-up button marks a successful sign-up, after which the toast is checked.
        TestHost.waitFor { !signIn.isEnabled }
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast())

        // and a cash-back event (it asks no coins)
        var cashBack = false
        ApiManager.getInstance().applyHuodong(6, 0, { cashBack = true }, { _, m -> error(m) }, owner)
        TestHost.waitFor { cashBack }
        UserHuodongActivity.startActivity(detail)
        val mine = Robolectric.buildActivity(UserHuodongActivity::class.java, started()).setup().get()
        // The fragment whose type argument is 2 holds the not-begun events.
        val notBegun = mine.supportFragmentManager.fragments.first { it.requireArguments().getInt("type") == 2 }
            .requireView().findViewById<RecyclerView>(R.id.rvContent)
        TestHost.waitFor { titles(notBegun) == listOf("月度骑行里程赛") }
        assertEquals(listOf("月度骑行里程赛"), titles(notBegun))
        assertEquals("20", notBegun.getChildAt(0).findViewById<TextView>(R.id.tvHuodongApplyCoin).text.toString()) // the stake
        // both rows show their picture across the row
        TestHost.waitFor { notBegun.childCount == 2 }
        for (row in listOf(notBegun.getChildAt(0), notBegun.getChildAt(1))) {
            // Equal widths show the picture spans the whole row; a positive height shows it was
            // actually sized.
            assertEquals(row.width, row.findViewById<View>(R.id.ivPic).width)
            assertTrue(row.findViewById<View>(R.id.ivPic).height > 0)
        }
        // the cash-back row opens its page
        TestHost.tap(notBegun.getChildAt(1))
        assertTrue(started().getStringExtra("url")!!.endsWith("/web/cashback"))
    }

    /** The screen the app started last (ARouter starts it once its interceptors ran). */
    private fun started(): android.content.Intent {
        // Polls rather than reads once, because the router may record the start only after its
        // interceptors have run.
        var intent: android.content.Intent? = null
        TestHost.waitFor { intent = shadowOf(TestHost.app).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * Property initialisers run when the test class is constructed, so owner is set before any
     * test method uses it even though it is declared last.
     */
    private val owner = TestHost.owner()
}
