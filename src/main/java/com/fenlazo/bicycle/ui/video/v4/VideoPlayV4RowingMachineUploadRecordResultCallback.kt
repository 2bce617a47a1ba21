/*
 * Stateless singleton accepting a TrainingEndResp; invoking it has no effect on it.
 */
package com.fenlazo.bicycle.ui.video.v4

import com.fenlazo.support.api.resp.TrainingEndResp

object VideoPlayV4RowingMachineUploadRecordResultCallback : (TrainingEndResp) -> Unit {
    override fun invoke(result: TrainingEndResp) {

    }
}
