package com.fenlazo.bicycle.ui.train

import com.fenlazo.support.api.resp.TrainingEndResp

/** Success callback of the direct-watch record upload; does nothing. */
internal object TrainingEndCallback : (TrainingEndResp) -> Unit {
    /**
     * Upload success needs no follow-up, and the response is discarded.
     */
    override fun invoke(result: TrainingEndResp) {
    }
}
