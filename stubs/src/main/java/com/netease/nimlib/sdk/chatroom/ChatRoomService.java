// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the chat-room service: rooms of the local IM server, entered once logged in; a message sent in an entered room stays in its log.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomService {
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final Map<String, List<ChatRoomMessage>> rooms = new HashMap<>();

    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            enterErrors.remove(data.getRoomId());
            if (!rooms.containsKey(data.getRoomId())) rooms.put(data.getRoomId(), new ArrayList<ChatRoomMessage>());
            return InvocationFuture.succeeded(new EnterChatRoomResultData(data.getRoomId()));
        }
        enterErrors.put(data.getRoomId(), (int) ResponseCode.RES_ENONET);
        return InvocationFuture.failed(ResponseCode.RES_ENONET);
    }

    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        List<ChatRoomMessage> room = rooms.get(message.getSessionId());
        if (room == null || NIMClient.getStatus() != StatusCode.LOGINED) {
            return InvocationFuture.failed(ResponseCode.RES_ENONET);
        }
        // the server stamps the sender: the name the account set, else the account itself
        NimUserInfo me = NIMClient.getService(UserService.class).getUserInfo(NIMClient.getAccount());
        message.setFromNick(me != null ? me.getName() : NIMClient.getAccount());
        room.add(message);
        return InvocationFuture.succeeded(null);
    }

    public void exitChatRoom(String roomId) {
        enterErrors.remove(roomId);
        rooms.remove(roomId);
    }

    /** The messages sent in a room entered now (empty when it is not). */
    public List<ChatRoomMessage> getRoomMessages(String roomId) {
        List<ChatRoomMessage> room = rooms.get(roomId);
        return room == null ? new ArrayList<ChatRoomMessage>() : new ArrayList<>(room);
    }
}
