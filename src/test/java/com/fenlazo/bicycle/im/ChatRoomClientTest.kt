package com.fenlazo.bicycle.im

import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.support.bean.ImBean
import com.fenlazo.support.bean.ImMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * Job 25, live class chat: the room's earlier messages come from the server to the chat listener; with the
 * IM service out of reach (its stand-in never logs in) nothing is sent into a room that was not entered.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomClientTest {

    private lateinit var server: StandInServer
    private val heard = mutableListOf<String>()
    private val history = mutableListOf<ImMsg>()
    private val listener = object : ChatRoomListener {
        override fun onSendMessageSuccess() { heard += "sent" }
        override fun onReceiveMessage(messages: List<ImMsg>) { heard += "received ${messages.size}" }
        override fun onReceiveHistoryMessage(messages: List<ImMsg>, beginTime: Double, endTime: Double) { history += messages }
        override fun onReceiveNotification(notificationContent: String) { heard += "notice" }
        override fun onFailed(code: Int, msg: String) { heard += "failed $code $msg" }
        override fun onException(exception: Throwable) { heard += "exception" }
    }

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
    }

    @After
    fun tearDown() {
        ChatRoomClient.instance.release()
        server.stop()
    }

    @Test
    fun historyReachesTheChatAndNothingIsSentOutsideTheRoom() {
        val user = TestHost.signIn(server)
        val client = ChatRoomClient.instance
        client.enterChatRoom("room-2", user, listener)
        client.getHistoryMessage(2, 0.0, System.currentTimeMillis().toDouble())
        TestHost.waitFor { history.size == 2 }
        assertEquals(listOf("爬坡达人" to "这段坡好陡", "教练阿杰" to "保持踏频，别停"), history.map { it.fromNick to it.attach })

        client.sendTextMessage(ImBean("大家好", courseId = 2))
        TestHost.waitFor(1_500) { false }
        assertTrue(heard.toString(), heard.none { it == "sent" || it.startsWith("received") })
    }

    @Test
    fun anEmptyHistoryStaysSilentAndAFailedOneReachesTheListener() {
        val user = TestHost.signIn(server)
        val client = ChatRoomClient.instance
        client.enterChatRoom("room-1", user, listener)
        heard.clear()
        client.getHistoryMessage(1, 0.0, System.currentTimeMillis().toDouble())
        TestHost.waitFor(1_500) { false }
        assertEquals(emptyList<ImMsg>(), history)

        server.stop()
        client.getHistoryMessage(1, 0.0, System.currentTimeMillis().toDouble())
        TestHost.waitFor { heard.any { it.startsWith("failed") } }
        assertEquals(listOf("failed -1 网络异常，请检查网络后重试"), heard.filter { it.startsWith("failed") })
    }
}
