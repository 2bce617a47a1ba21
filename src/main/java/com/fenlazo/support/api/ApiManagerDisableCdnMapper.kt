/*
 * Adjusts a training-join response before it is used. If the user setting disables CDN playback,
 * it turns off the response's CDN URLs, and then VideoUtils records the video format.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.VideoUtils


internal object ApiManagerDisableCdnMapper : Function1<TrainingJoinResp, TrainingJoinResp> {

    override fun invoke(it: TrainingJoinResp): TrainingJoinResp {
        if (UserDataManager.getManager().isVideoPlayDisableCDN) {
            it.disableVideoCDNUrl()
        }
        // This runs after the CDN step, so it receives the response with any CDN change already
        // applied.
        VideoUtils.putVideoFormat(it)
        return it
    }
}
