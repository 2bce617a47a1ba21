/*
 * Saves each received star coach list through the CacheManager singleton and returns the same list
 * instance to the stream.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.manager.CacheManager

/**
 * 描述： 转换 明星教练列表
 **/
object StarCoachesMapper : (ArrayList<CoachResp>) -> ArrayList<CoachResp> {

    override fun invoke(starCoachRespList: ArrayList<CoachResp>): ArrayList<CoachResp> {
        CacheManager.getInstance().saveStarCoaches(starCoachRespList)
        return starCoachRespList
    }
}
