/*
 * Plain holder for one VIP payment record, with every field defaulting to zero or empty.
 */
package com.fenlazo.support.api.resp

class VipPayRecordResp {
    var createTime: Long = 0

    var price = 0

    var name = ""

    var orderNo = ""
}
