package com.fenlazo.bicycle.ui.user

internal class TrainRecordEvaluateDismiss(private val activity: TrainRecordDetailActivity) : Function0<Unit> {
    override fun invoke() {

        run {
            // Only chain to the next popup when this one was opened from the fifth popup
            if (activity.isFromFifthPop) {
                // Reset before opening the sixth popup so the chain runs once and later dismissals
                // do nothing.
                activity.isFromFifthPop = false
                activity.sixthPopWindow()
            }
        }
    }
}
