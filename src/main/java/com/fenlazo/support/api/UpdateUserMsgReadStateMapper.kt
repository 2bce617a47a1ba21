/*
 * Pass-through mapper for marking a message read: it broadcasts the message id over RxBus, asks
 * ApiManager to refresh the unread count, then returns the flag unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.UserMsgReadStateChangeEvent
import com.fenlazo.support.reactivex.RxBus

/**
 * 更新用户消息已读状态
 * */
internal class UpdateUserMsgReadStateMapper(
    private val id: Long,
    private val apiManager: ApiManager,
) : (Boolean) -> Boolean {
    override fun invoke(success: Boolean): Boolean {
        RxBus.send(UserMsgReadStateChangeEvent(id))
        apiManager.refreshUserMsgUnReadCount()
        return success
    }
}
