package com.fenlazo.support.event

/**
 * 用户未读消息个数
 */
data class UserMsgUnReadCountChangeEvent(
    val courseMessageNum:Int,
    val sysMessageNum:Int
)
