/*
 * Callback contract for a chat room client, which reports sent and received messages, history
 * pages bounded by begin and end times, notifications and errors.
 */
package com.fenlazo.bicycle.im

import com.fenlazo.support.bean.ImMsg

interface ChatRoomListener {
    fun onSendMessageSuccess()

    fun onReceiveMessage(messages: List<ImMsg>)

    fun onReceiveHistoryMessage(messages: List<ImMsg>, beginTime: Double,  endTime:Double)

    fun onReceiveNotification(notificationContent: String)

    fun onFailed(code: Int, msg: String)

    fun onException(exception: Throwable)
}
