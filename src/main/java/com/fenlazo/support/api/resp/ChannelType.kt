/*
 * Holds one channel type record; both timestamps are typed Any.
 */
package com.fenlazo.support.api.resp

data class ChannelType(
    val createTime: Any,
    val id: Int,
    val shelf: Int,
    val sort: Int,
    val subTitle: String,
    val title: String,
    val updateTime: Any
)
