package com.fenlazo.support.event

/**
 * 用户阅读1条消息
 */
data class UserMsgReadStateChangeEvent(
        val id: Long
)
