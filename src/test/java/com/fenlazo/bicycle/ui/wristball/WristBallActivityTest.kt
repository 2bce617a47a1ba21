package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Job 21, wristball: the play screen's message publishing, the message list and the week rank. */
@RunWith(RobolectricTestRunner::class)
class WristBallActivityTest {

    private lateinit var server: StandInServer
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun openPlay(): WristBallActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WristBallActivity.startActivity(caller)
        return Robolectric.buildActivity(WristBallActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun publish(owner: WristBallActivity, vararg words: String) = words.forEach { w ->
        var done = false
        ApiManager.getInstance().publicWristball(w, { done = true }, { _, _ -> done = true }, owner)
        TestHost.waitFor { done }
    }

    private fun publishDialog(play: WristBallActivity): WristBallPublishMessageDialog {
        play.findViewById<View>(R.id.btnSendMessage).performClick()
        return ShadowDialog.getLatestDialog() as WristBallPublishMessageDialog
    }

    private fun sentRows(page: Activity): RecyclerView {
        val lists = mutableListOf<RecyclerView>()
        fun walk(v: View) { if (v is RecyclerView) lists += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(page.window.decorView)
        return lists.last().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun publishingGoesToTheBallAndTheSentListDeletesOnTheServer() {
        val play = openPlay()
        TestHost.waitFor(2_000) { false }
        val dialog = publishDialog(play)
        assertEquals("今天还能发送 3 条消息", dialog.findViewById<TextView>(R.id.tvSendNum)!!.text.toString())
        dialog.findViewById<EditText>(R.id.etWristBallMessage)!!.setText("一起加油")
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        val spin = shadowOf(play).nextStartedActivity
        assertEquals(WristBallRelaunchAndChallenge::class.java.name, spin.component!!.className)
        assertEquals(1, spin.getIntExtra("type", -1))
        assertEquals("一起加油", spin.getStringExtra("str"))

        publish(play, "第一条", "第二条")
        play.findViewById<View>(R.id.btnMessage).performClick()
        val messages = Robolectric.buildActivity(WristBallMessageActivity::class.java, shadowOf(play).nextStartedActivity).setup().get()
        messages.findViewById<View>(R.id.btnMySendMsg).performClick()
        TestHost.waitFor { sentRows(messages).childCount == 2 }
        val rows = sentRows(messages)
        assertEquals("第二条", rows.getChildAt(0).findViewById<TextView>(R.id.tvMessage).text.toString())

        rows.getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as CommonDialog
        confirm.findViewById<View>(R.id.btnPositive)!!.performClick()
        TestHost.waitFor { sentRows(messages).childCount == 1 }
        var left: List<String>? = null
        ApiManager.getInstance().getWristBallMySendMsg(1, 20, { list -> left = list.map { it.words } }, { _, _ -> }, messages)
        TestHost.waitFor { left != null }
        assertEquals(listOf("第一条"), left)
    }

    @Test
    fun noQuotaLeftSendsOnlyToMeAndAShortRankShowsTheEmptyPage() {
        publish(openPlay(), "一", "二", "三")
        val play = openPlay()
        TestHost.waitFor(2_000) { false }
        val dialog = publishDialog(play)
        val send = dialog.findViewById<View>(R.id.btnPositive)!!
        dialog.findViewById<EditText>(R.id.etWristBallMessage)!!.setText("再来")
        assertFalse(send.isEnabled)
        dialog.findViewById<View>(R.id.btnOnlyShowMe)!!.performClick()
        assertTrue(send.isEnabled)

        play.findViewById<View>(R.id.btnRank).performClick()
        val rank = Robolectric.buildActivity(WristBallRankActivity::class.java, shadowOf(play).nextStartedActivity).setup().get()
        TestHost.waitFor { rank.findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, rank.findViewById<View>(R.id.llEmpty).visibility)
        assertEquals(View.GONE, rank.findViewById<View>(R.id.rvRank).visibility)
    }
}
