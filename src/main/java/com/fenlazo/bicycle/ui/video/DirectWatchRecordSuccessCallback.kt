/*
 * Singleton usable as a function of a TrainingEndResp; invoke returns without reading the result.
 */
package com.fenlazo.bicycle.ui.video

import com.fenlazo.support.api.resp.TrainingEndResp

internal object DirectWatchRecordSuccessCallback :(TrainingEndResp) ->Unit{
    override fun invoke(result: TrainingEndResp) {

    }
}
