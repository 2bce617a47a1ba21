/*
 * Decides whether a banner may appear after a VIP purchase, matching on continuous purchase and
 * price id, then on whether it has already been shown.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.manager.UserDataManager

internal class GetBannerForAfterVipBuySuccessMapper(
    private val continuous: Boolean, private val priceId: Long
) :
    (BannerV4Resp?) -> Boolean {
    override fun invoke(resp: BannerV4Resp?): Boolean {
        if (resp == null) {
            return false
        }
        var matched = false
        // A null expandConfig leaves matched false.
        resp.expandConfig?.let {
            //(配置的连续/非连续)==(传入的连续/非连续)
            matched = it.isContinuous() == continuous
            if (matched) {
                val priceIds = it.priceIds
                // A null or empty priceIds accepts any price; [10, 20] rejects priceId 30.
                if (priceIds != null && priceIds.isNotEmpty()) {
                    //不为空的话需要判断同时支持
                    matched = priceIds.contains(priceId)
                }
            }
            if (matched) {
                // 再屏蔽次数
                val hasShown = UserDataManager.manager.getVipEndServiceShow(resp.id)
                // Reads getVipEndServiceShow only; nothing here records the show.
                matched = !hasShown
            }
        }
        return matched

    }
}
