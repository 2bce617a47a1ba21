/*
 * Success callback for an encourage request: it closes the progress dialog, then shows a
 * confirmation toast.
 */
package com.fenlazo.bicycle.ui.user

internal class TrainRecordEncourageSuccess(private val activity: TrainRecordDetailActivity) : Function0<Unit> {
    override fun invoke() {

            activity.run {
                dismissProgressDialog()
                toast("鼓励成功")
            }
    }
}
