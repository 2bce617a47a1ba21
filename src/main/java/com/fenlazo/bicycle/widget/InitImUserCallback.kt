/*
 * Once the user is loaded, stores the user's training count on the player and enters the course's
 * chat room with a listener bound to that player.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.support.api.resp.ImCourseDetailResp
import com.fenlazo.support.api.resp.UserResp

//初始化im用户回调
class InitImUserCallback(private val player: BaseVideoPlayer, private val resp: ImCourseDetailResp) : (UserResp) -> Unit {
    override fun invoke(userRep: UserResp) {
        player.trainingTimes = userRep.trainingTimes
        ChatRoomClient.getInstance().enterChatRoom(resp.roomId, userRep, ImChatRoomListener(player))
    }
}
