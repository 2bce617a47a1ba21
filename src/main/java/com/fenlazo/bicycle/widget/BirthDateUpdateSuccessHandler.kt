/*
 * After a successful profile update, copies the response's heartBeatThreshold into the player's
 * maxHeartRate.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.support.api.resp.UserResp

internal class BirthDateUpdateSuccessHandler(
    private val player: BaseVideoPlayer
) : (UserResp) -> Unit {
    override fun invoke(response: UserResp) {
        player.maxHeartRate = response.heartBeatThreshold
    }
}
