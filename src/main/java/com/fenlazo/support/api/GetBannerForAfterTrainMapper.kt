/*
 * Decides whether a banner may appear after training for one coach, and fits the filterMapper slot
 * of BannerPopSettingFilterMapper.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.manager.UserDataManager

internal class GetBannerForAfterTrainMapper(private val coachId: Long) :
    (BannerV4Resp?) -> Boolean {
    override fun invoke(resp: BannerV4Resp?): Boolean {
        if (resp == null)
            return false
        // Stays false when expandConfig is null, so banners without it are rejected.
        var coachFilter = false
        resp.expandConfig?.let {
            val coachIds = it.coachIds
            // A null or empty coachIds matches every coach; [3, 5] matches coachId 5 but not 4.
            coachFilter = coachIds == null || coachIds.isEmpty() || coachIds.contains(coachId)
        }
        if (coachFilter) {
            // 再屏蔽次数
            val hasShown = UserDataManager.manager.getEndServiceShow(resp.id)
            // A matching banner is kept only while getEndServiceShow reports it unshown; this
            // predicate never marks it shown.
            return !hasShown
        }
        return false
    }
}
