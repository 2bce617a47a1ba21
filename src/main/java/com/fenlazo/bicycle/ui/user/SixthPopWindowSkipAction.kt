/*
 * Does no other work: it only calls sevenPopWindow, and only when isFree is false.
 */
package com.fenlazo.bicycle.ui.user

/**
 * 广告弹窗：非免费时继续弹出下一个弹窗
 */
internal class SixthPopWindowSkipAction(private val isFree: Boolean, private val activity: TrainRecordDetailActivity) : () -> Unit {
    override operator fun invoke() {
        if (!isFree)
            activity.sevenPopWindow()
    }
}
