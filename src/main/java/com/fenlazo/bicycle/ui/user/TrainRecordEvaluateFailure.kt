/*
 * Error callback for saving an evaluation: it closes the progress dialog and shows the message.
 */
package com.fenlazo.bicycle.ui.user

internal class TrainRecordEvaluateFailure(private val activity: TrainRecordDetailActivity) : Function2<String, String, Unit> {
    override fun invoke(code: String, msg: String) {
        activity.dismissProgressDialog()
        activity.showSingleDialog("评价失败", msg )
    }
}
