/*
 * Runs VideoUtils.putVideoFormat on each training join response, then returns that same instance
 * to the chain.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.utils.VideoUtils

internal object ParseVideoFormatMapper : Function1<TrainingJoinResp, TrainingJoinResp> {
    override fun invoke(it: TrainingJoinResp): TrainingJoinResp {
        VideoUtils.putVideoFormat(it)
        return it
    }
}
