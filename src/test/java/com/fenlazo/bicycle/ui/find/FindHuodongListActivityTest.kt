package com.fenlazo.bicycle.ui.find

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.widget.LorlavexTabLayout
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

    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvActivityTitle).text.toString() }

    @Test
    fun eachTabListsItsEventsAndASigningUpEventOpensWithItsSignUpButton() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FindHuodongListActivity.startActivity(host)
        val screen = Robolectric.buildActivity(FindHuodongListActivity::class.java, shadowOf(TestHost.app).nextStartedActivity).setup().get()
        val pages = screen.supportFragmentManager.fragments.sortedBy { it.requireArguments().getInt("type") }
        val expected = listOf(setOf("月度骑行里程赛", "周末骑行团", "下月瑜伽打卡"), setOf("七日燃脂挑战"), setOf("上月打卡活动"))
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
        var intent: android.content.Intent? = null
        TestHost.waitFor { intent = shadowOf(TestHost.app).nextStartedActivity; intent != null }
        assertEquals(HuodongDetailActivity::class.java.name, intent!!.component!!.className)
        assertEquals(2L, intent.getLongExtra("id", 0))
        val detail = Robolectric.buildActivity(HuodongDetailActivity::class.java, intent).setup().get()
        val count = detail.findViewById<TextView>(R.id.tvSignInCountBig)
        TestHost.waitFor { count.text.toString() == "150" }
        assertEquals("150", count.text.toString())
        val signIn = detail.findViewById<TextView>(R.id.btnSignIn)
        assertEquals(View.VISIBLE, signIn.visibility)
        assertEquals(detail.getString(R.string.huodong_apply_immediately), signIn.text.toString())
    }
}
