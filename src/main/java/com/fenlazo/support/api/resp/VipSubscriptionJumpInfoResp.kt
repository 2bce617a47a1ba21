/*
 * Plain holder for the details shown when jumping to a VIP subscription.
 */
package com.fenlazo.support.api.resp

class VipSubscriptionJumpInfoResp {
    var content: String = ""

    var imgUrl = ""

    var priceId: Long = 0

    var title = ""

    var vipDays = 0
}
