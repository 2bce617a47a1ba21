package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.dialog.UserCoinDailySignDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.flyco.roundview.RoundTextView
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
import java.util.Calendar

/** Job 19, coins and quests: the coin centre signs today in, a finished daily quest's coins are claimed, and a claimed make-up card makes up a missed day. */
@RunWith(RobolectricTestRunner::class)
class UserCoinActivityTest {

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
    fun todaysSignInShowsItsRewardAndClaimingAQuestAddsTheCoins() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserCoinActivity.startActivity(host)
        val controller = Robolectric.buildActivity(UserCoinActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val coin = controller.get()
        val overlay = coin.viewBinding.layoutDaySignInclude
        waitFor { overlay.layoutDaySign.visibility == View.VISIBLE }
        // The server's day_riding quest is worth 10 coins.
        assertEquals("+10", overlay.tvCoin.text.toString())
        assertEquals("0", coin.viewBinding.tvUserCoin.text.toString())
        // The week's strip: today once, the other days by their dates.
        val days = coin.viewBinding.rvSignInDate
        waitFor { days.childCount == 7 }
        val dates = (0 until 7).map { days.getChildAt(it).findViewById<TextView>(R.id.tvSignInDate).text.toString() }
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        assertEquals(dates.toString(), listOf(today), dates.indices.filter { dates[it] == "今天" })
        assertTrue(dates.toString(), dates.filter { it != "今天" }.all { it.matches(Regex("\\d\\d\\.\\d\\d")) })

        val tasks = coin.viewBinding.rvDailyTask
        // The daily quests, done or not; the page finishes 开启通知 as notifications are on (Robolectric's default).
        fun button(i: Int) = tasks.getChildAt(i).findViewById<RoundTextView>(R.id.btnFinish)
        val shown = { (0 until tasks.childCount).map { tasks.getChildAt(it).findViewById<TextView>(R.id.tvCoinTaskTitle).text.toString() + ":" + button(it).text } }
        val get = coin.getString(R.string.quest_reward_get)
        waitFor { shown() == listOf("完成一次骑行:$get", "每日签到:$get", "开启通知:$get") }
        assertEquals(listOf("完成一次骑行:$get", "每日签到:$get", "开启通知:$get"), shown())
        val claim = button(0)
        // The round button is laid out with the claim colour it was given.
        assertTrue(claim.width > 0 && claim.height > 0)
        assertEquals(Color.parseColor("#FFAF3B"), (claim.background.current as GradientDrawable).color!!.defaultColor)
        TestHost.tap(claim)
        waitFor { coin.viewBinding.tvUserCoin.text.toString() == "10" }
        assertEquals("获得 10 野豆", ShadowToast.getTextOfLatestToast())
        assertEquals("10", coin.viewBinding.tvUserCoin.text.toString())
        // Claimed: still listed, as claimed.
        waitFor { button(0).text == coin.getString(R.string.quest_reward_has_get) }
        assertEquals(coin.getString(R.string.quest_reward_has_get), button(0).text.toString())

        // A first ride finishes the quest that gives a make-up card; back in the coin centre its sign dialog claims the card.
        var rode = false
        ApiManager.getInstance().joinTraining(1, 0, { ApiManager.getInstance().endTraining(it.trainingId, 1, 0, TrainingDataChartResp(), 0, 0, { rode = true }, { _, m -> error(m) }, coin) }, { _, m -> error(m) }, coin)
        waitFor { rode }
        controller.pause().resume()
        TestHost.tap(coin.viewBinding.tvCardNum)
        val sign = ShadowDialog.getLatestDialog() as UserCoinDailySignDialog
        val quests = sign.findViewById<RecyclerView>(R.id.rvDailyTask)
        waitFor { quests.childCount == 1 && quests.getChildAt(0).findViewById<TextView>(R.id.btnFinish).text == coin.getString(R.string.quest_reward_get) }
        assertEquals("补签卡+1", quests.getChildAt(0).findViewById<TextView>(R.id.tvCoinTaskDesc).text.toString())
        TestHost.tap(quests.getChildAt(0).findViewById(R.id.btnFinish))
        waitFor { coin.viewBinding.tvCardNum.text.toString() == "补签卡 1 张" }
        assertEquals("我的补签卡 X 1", sign.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("补签卡 1 张", coin.viewBinding.tvCardNum.text.toString())
        sign.dismiss()
        // The card makes up yesterday, missed (on a Monday the week has no earlier day), and is used.
        if (today > 0) {
            TestHost.tap(days.getChildAt(today - 1).findViewById(R.id.btnBu))
            TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
            waitFor { coin.viewBinding.tvCardNum.text.toString() == "补签卡 0 张" }
            assertEquals("补签卡 0 张", coin.viewBinding.tvCardNum.text.toString())
            assertEquals(View.VISIBLE, days.getChildAt(today - 1).findViewById<View>(R.id.layoutSignBg).visibility)
        }
    }
}
