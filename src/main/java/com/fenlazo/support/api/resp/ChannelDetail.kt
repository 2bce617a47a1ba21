/*
 * Bundles one channel with its courses, course counts, user info and share link.
 */
package com.fenlazo.support.api.resp

data class ChannelDetail(
    val channelInfo: Channel,
    val courseCount: Int,
    val items: List<CourseResp>,
    val trainsCourseCount: Int,
    val userInfo: UserResp,
    val shareUrl: String
)
