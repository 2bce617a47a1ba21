/*
 * Error callback for an encourage request: it closes the progress dialog and shows the returned
 * message.
 */
package com.fenlazo.bicycle.ui.user

internal class TrainRecordEncourageFailure(private val activity: TrainRecordDetailActivity) : Function2<String, String, Unit> {
    override fun invoke(code: String, msg: String) {

        activity.run {
            dismissProgressDialog()
            showSingleDialog("鼓励失败", msg )
        }
    }
}
