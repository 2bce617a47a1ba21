/*
 * Ignores the response of a successful direct watch record upload.
 */
package com.fenlazo.bicycle.ui.train

import com.fenlazo.support.api.resp.TrainingEndResp

internal object UploadDirectWatchRecordSuccess: (TrainingEndResp) -> Unit {
    override fun invoke(record: TrainingEndResp) { }
}
