package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.clj.fastble.sim.SimulatedBike
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.bicycle.manager.TrainScoreCalcManager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.train.TrainJobHost
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.UserDataManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import standin.server.StandInServer
import java.time.Duration

/**
 * Job 6, course video training: a bike course joined on the server plays in the V4 bike player, the
 * paired bike's live data reaches the player's display, and the finished course is uploaded and opens
 * the result with the server's record. Job 25, class chat: the player enters the course's chat room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone's size, which the player's parts are laid out to share
class VideoPlayV4ActivityTestTest {

    private val bike = SimulatedBike("LORLAVEX-C1", "A1:B2:C3:D4:E5:01")
    private lateinit var server: StandInServer
    private val owner = TestHost.owner()

    @Before
    fun setUp() {
        server = TrainJobHost.start(bike)
        UserDataManager.manager.savePairBike(bike.name, bike.mac)
        UserDataManager.manager.setFirstVideoShowGuide()
        UserDataManager.manager.setFirstVideoShowCoachTip() // the coach tip (a first video, with the server's configuration) was seen too
        // ExoPlayer (the app's kernel) decodes nothing under Robolectric: the host renders with the ijk stand-in's clock player.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        // The rider is on Wi-Fi (Robolectric's default network is mobile data, which asks before playing).
        shadowOf(TestHost.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    /** Joins the course through the app's call, opens its player the way the course pages do. */
    private fun play(courseId: Long): Pair<VideoPlayV4ActivityTest, TrainingJoinResp> {
        var joined: Pair<CourseResp, TrainingJoinResp>? = null
        ApiManager.getInstance().getCourseDetailAndJoinTrain(courseId, { course, join -> joined = course to join }, { _, _ -> }, owner)
        TestHost.waitFor { joined != null }
        val (course, join) = joined!!
        VideoPlayActivity.startActivity(TrainJobHost.open(Activity::class.java), course, course.coursePhaseList, join)
        val started = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(VideoPlayV4ActivityTest::class.java.name, started.component!!.className)
        return TrainJobHost.open(VideoPlayV4ActivityTest::class.java, started) to join
    }

    @Test
    fun aBikeCoursePlaysWithLiveBikeDataAndItsEndOpensTheServersResult() {
        val (screen, join) = play(1L)
        bike.ride(80, 12, 150, -1)
        val rpm = screen.findViewById<TextView>(R.id.tvRpm)
        TestHost.waitFor { AppBleManager.getManager().isBleBikeConnected && rpm.text == "80" }
        assertEquals("80", rpm.text)
        assertEquals("12", screen.findViewById<TextView>(R.id.tvResist).text)
        // every figure of the data row shows whole, and the score line stays clear of the rank board
        TestHost.assertWhole(screen.findViewById(R.id.layoutSportView))
        assertFalse(Rect.intersects(TestHost.box(screen.findViewById(R.id.layoutScore)), TestHost.box(screen.findViewById(R.id.layoutRankFragment))))

        // The stand-in video runs ten minutes; at its end the ride is uploaded and the result opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        var next: Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        assertEquals(TrainRecordDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(join.trainingId, next!!.getLongExtra("trainId", 0))
        assertTrue(next!!.getLongExtra("watchRecordId", 0) > 0)
        assertTrue(screen.isFinishing)
    }

    /** A live class's rank board lists the riders in the class from the server, each row with its give-me-five button, and a clap reaches the rider. */
    @Test
    fun aLiveClassRankBoardCarriesTheClapButtons() {
        // setUp's account rides in live class 11 first, its class under way; the test's rider signs in on another account and joins it.
        server.startLive(11L)
        var first: TrainingJoinResp? = null
        ApiManager.getInstance().getCourseDetailAndJoinTrain(11L, { _, join -> first = join }, { _, _ -> }, owner)
        TestHost.waitFor { first != null }
        val me = TestHost.signIn(server, "13900139000")
        val (screen, join) = play(11L)
        bike.ride(80, 12, 150, -1)
        val rows = screen.findViewById<View>(R.id.flRank).findViewById<RecyclerView>(R.id.rvContent)
        TestHost.waitFor(20_000) { rows.childCount == 2 }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.btnGiveMeFive).visibility })
        // A clap (the own row's button does nothing) reaches the other rider: stored on that rider's training, read there as the player reads it.
        (0 until rows.childCount).forEach { TestHost.tap(rows.getChildAt(it).findViewById(R.id.btnGiveMeFive)) }
        var claps = listOf<ClapResp>()
        repeat(30) { if (claps.isEmpty()) ApiManager.getInstance().getClap(11L, first!!.trainingId, 0, { claps = it.clapUsers }, { _, _ -> }, owner).also { TestHost.waitFor(1_000) { claps.isNotEmpty() } } }
        assertEquals(listOf(Triple(me.id.toLong(), join.trainingId, me.nickname)), claps.map { Triple(it.userId, it.trainingId, it.name) })
    }

    /** The player enters the course's chat room: a member's message shows in its chat, a typed one goes into the room. */
    @Test
    fun theCourseChatShowsAMembersMessageAndSendsATypedOne() {
        val (screen, _) = play(1L)
        TestHost.waitFor { ChatRoomClient.instance.messagesEmitter != null }
        // the course's notice alone leaves the messages' box unfilled, so the fade over a full list's top stays off
        val rows = screen.findViewById<RecyclerView>(R.id.rvIm)
        TestHost.waitFor { rows.childCount == 1 }
        assertTrue(rows.height < (rows.parent as View).height)
        val fromMember = ChatRoomMessageBuilder.createChatRoomTextMessage("room-1", "冲啊").apply {
            setFromNick("骑友小王")
            remoteExtension = mapOf("enterType" to 1, "userId" to 77)
        }
        NIMClient.getService(ChatRoomServiceObserver::class.java).deliver(listOf(fromMember))
        val chat = screen.getGSYVideoPlayer().imData
        TestHost.waitFor { chat.any { it.attach == "冲啊" } }
        assertEquals("骑友小王", chat.single { it.attach == "冲啊" }.fromNick)

        TestHost.tap(screen.findViewById(R.id.btnSendImMessage))
        val bar = shadowOf(TestHost.app).latestPopupWindow.contentView
        bar.findViewById<EditText>(R.id.edtContent).setText("大家好")
        TestHost.tap(bar.findViewById(R.id.btnSend))
        val room = NIMClient.getService(ChatRoomService::class.java)
        TestHost.waitFor { room.getRoomMessages("room-1").isNotEmpty() }
        assertEquals(listOf("大家好"), room.getRoomMessages("room-1").map { it.content })
    }

    /** A member course plays for a non-member only for the server's trial time, then the trial-over page stops it. */
    @Test
    fun aMemberCourseStopsAtTheEndOfTheTrialForANonMember() {
        val (screen, join) = play(2L)
        assertFalse(join.isVisitedPrivilege)
        val trialOver = screen.findViewById<View>(R.id.layoutTrialWatchOverParent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(join.trySeeSeconds - 10L))
        assertEquals(View.GONE, trialOver.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(View.VISIBLE, trialOver.visibility)
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, screen.getGSYVideoPlayer().currentState)
    }

    /** A scoring phase that follows a stretch of the course without a target earns its points. */
    @Test
    fun aScoringPhaseAfterAStretchWithoutATargetEarnsItsPoints() {
        var total = 0
        val score = TrainScoreCalcManager({ totalScore, _, _, _, _ -> total = totalScore }, {})
        score.startTrain(AppConstants.COURSE_TRAIN_MODE_RPM)
        score.onPhaseTargetChange(CoursePhaseTargetResp(phase = 1, start = 0, end = 60, target = 60.0, isScore = 0))
        score.onPhaseTargetChange(null) // a rest between the phases
        score.onPhaseTargetChange(CoursePhaseTargetResp(phase = 2, start = 90, end = 150, target = 80.0, isScore = 1))
        for (second in 95L..150L) score.onTrainDataReceived(80, 1, second) // the rider holds the target rpm
        score.onPhaseTargetChange(CoursePhaseTargetResp(phase = 3, start = 150, end = 210, target = 90.0, isScore = 1))
        assertEquals(100, total)
    }
}
