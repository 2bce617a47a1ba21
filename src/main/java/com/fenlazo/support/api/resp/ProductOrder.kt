/*
 * Holds an order number with payment fields such as prepay id, nonce and sign, all defaulting to
 * empty strings.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class ProductOrder constructor(
    var orderNo:String = "",
    var appid:String= "",
    var mchId:String= "",
    var prepayId:String= "",
    var nonceStr:String= "",
    var timestamp:String= "",
    var sign:String= "",
    var codeUrl:String= ""
): Serializable
