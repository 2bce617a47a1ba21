/*
 * Saves each VIP price list through CacheManager and returns that same list to the caller
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.VipPriceV2Resp
import com.fenlazo.support.manager.CacheManager

object VipPricesV2Mapper : (ArrayList<VipPriceV2Resp>) -> ArrayList<VipPriceV2Resp> {
    override fun invoke(vipPriceV2s: ArrayList<VipPriceV2Resp>): ArrayList<VipPriceV2Resp> {
        CacheManager.getInstance().saveVipPricesV2(vipPriceV2s)
        return vipPriceV2s
    }
}
