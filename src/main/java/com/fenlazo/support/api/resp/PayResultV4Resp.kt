/*
 * Payment result whose isPaySuccess counts only orderStatus 1 as paid, so the default 0 reads as
 * unpaid.
 */
package com.fenlazo.support.api.resp

class PayResultV4Resp {
    var orderStatus :Int = 0
    //1.已支付
    fun isPaySuccess() : Boolean{
        return orderStatus == 1
    }
}
