/*
 * A titled category of channels, with id, shelf and sort values.
 */
package com.fenlazo.support.api.resp

data class ChannelCategory(
    val channels: ArrayList<Channel>,
    val id: Int,
    val shelf: Int,
    val sort: Int,
    val subTitle: String,
    val title: String
)
