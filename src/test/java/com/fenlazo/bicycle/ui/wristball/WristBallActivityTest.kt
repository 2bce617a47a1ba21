package com.fenlazo.bicycle.ui.wristball

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedWristBall
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.lang.ref.WeakReference

/** Job 21, wristball: the ball found and linked, a message spun onto it and published, the message list and the week rank. */
@RunWith(RobolectricTestRunner::class)
class WristBallActivityTest {

    /**
     * Created fresh in setUp, so each test starts from the server state that DeviceJobHost.start
     * leaves.
     */
    private lateinit var server: StandInServer
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    /**
     * The bare caller records the intent that WristBallActivity.startActivity sends, and the play
     * screen is built from that intent, so it gets whatever extras startActivity adds; no ball is
     * linked on this path.
     */
    private fun openPlay(): WristBallActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WristBallActivity.startActivity(caller)
        return Robolectric.buildActivity(WristBallActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** Searches for the ball as the play entry does; once it is linked the play screen opens. */
    private fun openPlayWithBall(ball: SimulatedWristBall): ActivityController<WristBallActivity> {
        // The ball must be in the air before the search screen is set up and starts looking.
        BleAir.add(ball)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        SearchFLAndWristBallActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), 1)
        Robolectric.buildActivity(SearchFLAndWristBallActivity::class.java, DeviceJobHost.started()).setup()
        // Waits up to 20 s for the next started activity; if none came, the !! fails the test.
        val next = DeviceJobHost.started(20_000)!!
        assertEquals(WristBallActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(WristBallActivity::class.java, next).setup()
    }

    /**
     * Sends the words one at a time and waits for success or error before sending the next, so
     * three words make three calls in order; an error is not asserted, only awaited.
     */
    private fun publish(owner: WristBallActivity, vararg words: String) = words.forEach { w ->
        var done = false
        ApiManager.getInstance().publicWristball(w, { done = true }, { _, _ -> done = true }, owner)
        TestHost.waitFor { done }
    }

    private fun publishDialog(play: WristBallActivity): WristBallPublishMessageDialog {
        play.findViewById<View>(R.id.btnSendMessage).performClick()
        // Casts the latest dialog, so the test fails right here if any other dialog was shown
        // last.
        return ShadowDialog.getLatestDialog() as WristBallPublishMessageDialog
    }

    /** Spins the ball past the threshold: the sending screen writes the message to it packet by packet and closes on the ball's last answer. */
    private fun spinOntoTheBall(playScreen: ActivityController<WristBallActivity>, ball: SimulatedWristBall, spin: Intent) {
        // The play screen is paused first, as it would be when the sending screen covers it, and
        // it is resumed by the caller only after the sending screen is destroyed.
        playScreen.pause()
        val sendingScreen = Robolectric.buildActivity(WristBallRelaunchAndChallenge::class.java, spin).setup()
        val sending = sendingScreen.get()
        // A reading with 6000 as its first value, against the 1200 the first test uses for the
        // shown strength, is the spin that starts the writing.
        ball.sendReading(6000, 1250, 40, 2)
        // Waits up to 60 s for the ball's packets to be answered; the assert that follows turns a
        // timeout into a plain failure.
        TestHost.waitFor(60_000) { sending.isFinishing }
        assertTrue(sending.isFinishing)
        sendingScreen.destroy()
    }

    /**
     * Walks the decor view depth first and keeps the last RecyclerView it finds, then measures it
     * with unspecified specs and lays it out at 1080 by 1920 so its children are bound; it throws
     * if the page has no RecyclerView.
     */
    private fun sentRows(page: Activity): RecyclerView {
        val lists = mutableListOf<RecyclerView>()
        fun walk(v: View) { if (v is RecyclerView) lists += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(page.window.decorView)
        return lists.last().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun aMessageSpunOntoTheBallIsPublishedAndTheSentListDeletesOnTheServer() {
        val ball = SimulatedWristBall("WLQ-SIM-01", "A1:B2:C3:D4:E5:21")
        val playScreen = openPlayWithBall(ball)
        val play = playScreen.get()
        // The condition is never true, so this only lets the host wait 2 s for the link to settle.
        TestHost.waitFor(2_000) { false }
        ball.sendReading(1200, 1250, 40, 2)
        val strength = play.findViewById<TextView>(R.id.tvStrength)
        TestHost.waitFor { strength.text == "12.50" }
        assertEquals("12.50", strength.text.toString())
        val dialog = publishDialog(play)
        // The server's starting state leaves three messages for today.
        assertEquals("今天还能发送 3 条消息", dialog.findViewById<TextView>(R.id.tvSendNum)!!.text.toString())
        dialog.findViewById<EditText>(R.id.etWristBallMessage)!!.setText("一起加油")
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        // Confirming does not publish directly: it starts the sending screen, which receives the
        // message through this intent.
        val spin = shadowOf(play).nextStartedActivity
        assertEquals(WristBallRelaunchAndChallenge::class.java.name, spin.component!!.className)
        // its last answer publishes the message
        spinOntoTheBall(playScreen, ball, spin)
        playScreen.resume()

        // A second message goes through the API, so the sent list holds two, with the newer one
        // first.
        publish(play, "第二条")
        play.findViewById<View>(R.id.btnMessage).performClick()
        val messages = Robolectric.buildActivity(WristBallMessageActivity::class.java, shadowOf(play).nextStartedActivity).setup().get()
        messages.findViewById<View>(R.id.btnMySendMsg).performClick()
        // The list is found and laid out again on each poll, since its rows arrive asynchronously.
        TestHost.waitFor { sentRows(messages).childCount == 2 }
        val rows = sentRows(messages)
        assertEquals("第二条", rows.getChildAt(0).findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("一起加油", rows.getChildAt(1).findViewById<TextView>(R.id.tvMessage).text.toString())

        rows.getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as CommonDialog
        confirm.findViewById<View>(R.id.btnPositive)!!.performClick()
        TestHost.waitFor { sentRows(messages).childCount == 1 }
        // Reads page 1 with 20 rows straight from the server, so the delete is shown to have
        // reached the server and not only the list.
        var left: List<String>? = null
        ApiManager.getInstance().getWristBallMySendMsg(1, 20, { list -> left = list.map { it.words } }, { _, _ -> }, messages)
        TestHost.waitFor { left != null }
        assertEquals(listOf("一起加油"), left)
    }

    @Test
    fun aMessageOfTenLinesForMeOnlyIsSpunOntoTheBallToItsLastPacket() {
        val ball = SimulatedWristBall("WLQ-SIM-02", "A1:B2:C3:D4:E5:22")
        val playScreen = openPlayWithBall(ball)
        val play = playScreen.get()
        TestHost.waitFor(2_000) { false }
        val dialog = publishDialog(play)
        dialog.findViewById<View>(R.id.btnOnlyShowMe)!!.performClick()
        // 80 full-width characters fill ten lines of eight on the ball
        dialog.findViewById<EditText>(R.id.etWristBallMessage)!!.setText("一起加油".repeat(20))
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        spinOntoTheBall(playScreen, ball, shadowOf(play).nextStartedActivity)
        // The last packet written to the ball must carry 0xA3 at index 2; the value is masked
        // because Kotlin bytes are signed.
        assertEquals(0xA3, ball.written.last()[2].toInt() and 0xff)
    }

    @Test
    fun noQuotaLeftSendsOnlyToMeAndAShortRankShowsTheEmptyPage() {
        // Three publishes use up the quota of three, so the next dialog starts with none left.
        publish(openPlay(), "一", "二", "三")
        val play = openPlay()
        TestHost.waitFor(2_000) { false }
        val dialog = publishDialog(play)
        val send = dialog.findViewById<View>(R.id.btnPositive)!!
        dialog.findViewById<EditText>(R.id.etWristBallMessage)!!.setText("再来")
        // With no quota, a message to others cannot be sent; switching to only-me enables the
        // button again.
        assertFalse(send.isEnabled)
        dialog.findViewById<View>(R.id.btnOnlyShowMe)!!.performClick()
        assertTrue(send.isEnabled)

        play.findViewById<View>(R.id.btnRank).performClick()
        val rank = Robolectric.buildActivity(WristBallRankActivity::class.java, shadowOf(play).nextStartedActivity).setup().get()
        TestHost.waitFor { rank.findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, rank.findViewById<View>(R.id.llEmpty).visibility)
        assertEquals(View.GONE, rank.findViewById<View>(R.id.rvRank).visibility)
    }

    /** A search screen that linked the ball and closed leaves the next search alone: its link opens the play screen once. */
    @Test
    fun aSecondSearchForTheBallOpensThePlayScreenOnce() {
        BleAir.add(SimulatedWristBall("WLQ-SIM-02", "A1:B2:C3:D4:E5:22"))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
        // The shared host checks that the search links the ball and opens the play screen only
        // once, mode 1 as in the other searches here.
        DeviceJobHost.searchTwiceOpensOnce(1, WristBallActivity::class.java)
    }

    /**
     * Only the weak reference leaves this function; the controller and the strong reference end
     * with it, so nothing in the test holds the destroyed screen.
     */
    private fun openAndCloseSettings(): WeakReference<WristBallSettingActivity> {
        val screen = Robolectric.buildActivity(WristBallSettingActivity::class.java).setup()
        return WeakReference(screen.get()).also { screen.pause().stop().destroy() }
    }

    /** A settings screen opened and closed is let go: the ball's link keeps no hold on it. */
    @Test
    fun aClosedSettingsScreenIsLetGo() {
        val settings = openAndCloseSettings()
        // System.gc is only a request, so ten rounds with short waits give the collector and the
        // main looper several chances.
        repeat(10) { System.gc(); TestHost.waitFor(100) { false } }
        assertNull(settings.get())
    }

    /** With no quota left, a message to others stays unsendable past the counter's limit too. */
    @Test
    fun noQuotaLeftKeepsALongMessageToOthersFromBeingSent() {
        publish(openPlay(), "一", "二", "三")
        val play = openPlay()
        TestHost.waitFor(2_000) { false }
        val dialog = publishDialog(play)
        // twenty characters, the counter's limit
        dialog.findViewById<EditText>(R.id.etWristBallMessage)!!.setText("加油".repeat(10))
        assertFalse(dialog.findViewById<View>(R.id.btnPositive)!!.isEnabled)
    }

    @Test
    fun theKeyboardsDoneKeyInTheMessageBoxKeepsTheDialogAndItsText() {
        val play = openPlay()
        TestHost.waitFor(2_000) { false }
        val dialog = publishDialog(play)
        val box = dialog.findViewById<EditText>(R.id.etWristBallMessage)!!
        box.setText("加油")
        // a soft keyboard's action key reaches the listener with no key event
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(dialog.isShowing)
        assertEquals("加油", box.text.toString())
    }
}
