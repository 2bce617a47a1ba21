package com.fenlazo.support.api.resp

import java.io.Serializable

class CouponsResp : Serializable {
    /**
     * id : 5
     * couponName : 训练宝盒优惠券1
     * status : 1
     * couponType : 2
     * discountValue : 500
     * minCharge : 5800
     * moneyDesc : 满5800可用
     * scopeDesc : 仅适用于VIP用户
     * expireEndTimeDesc : 2020.04.12到期
     * expireBegTimeStamp : 1584084334
     * expireEndTimeStamp : 1586676334
     * detailDesc :
     */

    var id: Long = 5
    var couponName = "训练宝盒优惠券1"
    var status = 1
    var couponType = 2
    var discountValue = 500
    var minCharge = 5800
    var moneyDesc = "满5800可用"
    var scopeDesc = "仅适用于VIP用户"
    var expireEndTimeDesc = "2020.04.12到期"
    /**
     * The sample gap is 2,592,000, which is 30 days if these are seconds.
     */
    var expireBegTimeStamp = 1584084334L
    var expireEndTimeStamp = 1586676334L
    var detailDesc = ""

}
