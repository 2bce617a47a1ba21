/*
 * Records the banner's id as shown through setEndServiceShow, then moves on to sevenPopWindow
 * unless isFree is true.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.manager.UserDataManager

/**
 * 广告弹窗：记录该广告已展示，非免费时继续弹出下一个弹窗
 */
internal class SixthPopWindowEndServiceAction(private val first: BannerV4Resp, private val isFree: Boolean, private val activity: TrainRecordDetailActivity) : () -> Unit {
    override operator fun invoke() {
        // The id is saved before the isFree check, so it is recorded in both cases.
        UserDataManager.getManager().setEndServiceShow(first.id)
        if (!isFree)
            activity.sevenPopWindow()
    }
}
