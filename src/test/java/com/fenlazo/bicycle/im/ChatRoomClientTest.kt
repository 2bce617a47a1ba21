/*
 * Drives ChatRoomClient against the local server that TestHost starts. One test enters a room,
 * feeds in a member's message through the NIM observer service and checks what the listener gets,
 * then sends a message, reads it back from the room and asks for history. The other checks that an
 * empty history calls nothing and that a failed request reaches onFailed. Each listener callback
 * only appends to one of three lists, and the tests poll those lists with TestHost.waitFor.
 */
package com.fenlazo.bicycle.im

import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.support.bean.ImBean
import com.fenlazo.support.bean.ImMsg
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job 25, live class chat: a member's message reaches the chat listener, a sent one goes into the room, history comes from the server. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomClientTest {

    private lateinit var server: StandInServer
    /**
     * JUnit creates a new instance of the class for each test, so these lists start empty in every
     * test.
     */
    private val heard = mutableListOf<String>()
    private val history = mutableListOf<ImMsg>()
    private val received = mutableListOf<ImMsg>()
    /**
     * Records each callback as plain data: sends, notices, failures and exceptions become strings
     * in heard, and messages go to received or history.
     */
    private val listener = object : ChatRoomListener {
        override fun onSendMessageSuccess() { heard += "sent" }
        override fun onReceiveMessage(messages: List<ImMsg>) { received += messages }
        override fun onReceiveHistoryMessage(messages: List<ImMsg>, beginTime: Double, endTime: Double) { history += messages }
        override fun onReceiveNotification(notificationContent: String) { heard += "notice" }
        override fun onFailed(code: Int, msg: String) { heard += "failed $code $msg" }
        override fun onException(exception: Throwable) { heard += "exception" }
    }

    @Before
    fun setUp() {
        // The server starts first, and startServer points UrlConstatns.host at it, so every later
        // request in the test goes to it.
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
    }

    @After
    fun tearDown() {
        // Both tests use the client through the same instance property, so it is released before
        // the server stops.
        ChatRoomClient.instance.release()
        server.stop()
    }

    @Test
    fun aMemberMessageShowsInTheChatAndASentOneGoesIntoTheRoom() {
        val user = TestHost.signIn(server)
        val client = ChatRoomClient.instance
        client.enterChatRoom("room-2", user, listener)
        // Waits until entering the room has set messagesEmitter, so the delivery below happens
        // only after the room is entered.
        TestHost.waitFor { client.messagesEmitter != null }

        val fromMember = ChatRoomMessageBuilder.createChatRoomTextMessage("room-2", "冲啊").apply {
            setFromNick("骑友小王")
            remoteExtension = mapOf("enterType" to 1, "userId" to 77)
        }
        // Delivering a text message with a nick and a remote extension checks how the client maps
        // them into ImMsg: the nick becomes fromNick, the text becomes attach, and enterType and
        // userId come from the extension.
        NIMClient.getService(ChatRoomServiceObserver::class.java).deliver(listOf(fromMember))
        TestHost.waitFor { received.isNotEmpty() }
        assertEquals(ImMsg(fromNick = "骑友小王", attach = "冲啊", enterType = 1, userId = 77), received.single())

        client.sendTextMessage(ImBean("大家好", courseId = 2, enterType = 2))
        // The client's own sent message also reaches onReceiveMessage, which is why received grows
        // to two.
        TestHost.waitFor { "sent" in heard && received.size == 2 }
        val inRoom = NIMClient.getService(ChatRoomService::class.java).getRoomMessages("room-2").single()
        assertEquals("大家好", inRoom.content)
        // The extension carries the courseId from the ImBean and the userId of the account that
        // signIn registered.
        assertEquals(2, inRoom.remoteExtension!!["courseId"])
        assertEquals(user.userId, inRoom.remoteExtension!!["userId"])
        assertEquals("大家好", received[1].attach)

        // the history of the room comes from the server to the same listener
        client.getHistoryMessage(2, 0.0, System.currentTimeMillis().toDouble())
        // Course 2 has two messages on the server, and they come back in this order through
        // onReceiveHistoryMessage.
        TestHost.waitFor { history.size == 2 }
        assertEquals(listOf("爬坡达人" to "这段坡好陡", "教练阿杰" to "保持踏频，别停"), history.map { it.fromNick to it.attach })
    }

    @Test
    fun anEmptyHistoryStaysSilentAndAFailedOneReachesTheListener() {
        val user = TestHost.signIn(server)
        val client = ChatRoomClient.instance
        client.enterChatRoom("room-1", user, listener)
        // Drops anything that entering the room added, so only events from the history requests
        // below are checked.
        heard.clear()
        client.getHistoryMessage(1, 0.0, System.currentTimeMillis().toDouble())
        // The condition never holds, so this runs the looper for the full 1.5 s, and an empty
        // history must leave the history list untouched in that time.
        TestHost.waitFor(1_500) { false }
        assertEquals(emptyList<ImMsg>(), history)

        // With the server stopped the request fails, and the client reports code -1 with the
        // network error text.
        server.stop()
        client.getHistoryMessage(1, 0.0, System.currentTimeMillis().toDouble())
        TestHost.waitFor { heard.any { it.startsWith("failed") } }
        assertEquals(listOf("failed -1 网络异常，请检查网络后重试"), heard.filter { it.startsWith("failed") })
    }
}
