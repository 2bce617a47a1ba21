/*
 * Calls sevenPopWindow only when isFree is false, and otherwise does nothing, which ends the popup
 * chain.
 */
package com.fenlazo.bicycle.ui.user

/**
 * 广告弹窗：非免费时继续弹出下一个弹窗
 */
internal class SixthPopWindowSevenAction(private val isFree: Boolean, private val activity: TrainRecordDetailActivity) : () -> Unit {
    override operator fun invoke() {
        if (!isFree)
            activity.sevenPopWindow()
    }
}
