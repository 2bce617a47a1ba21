// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the chat-room service: entering needs the IM server, so it fails with RES_ENONET and no message is sent.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomService {
    private final Map<String, Integer> enterErrors = new HashMap<>();

    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        enterErrors.put(data.getRoomId(), (int) ResponseCode.RES_ENONET);
        return InvocationFuture.failed(ResponseCode.RES_ENONET);
    }

    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return InvocationFuture.failed(ResponseCode.RES_ENONET);
    }

    public void exitChatRoom(String roomId) {
        enterErrors.remove(roomId);
    }
}
