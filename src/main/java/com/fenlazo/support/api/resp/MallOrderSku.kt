package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * 用户订单 sku
 */
data class MallOrderSku(
    var detailUrl: String = "",
    var orderPoint: Int = 0,
    var orderPrice: Int = 0,
    var productName: String = "",
    var quantity: Int = 0,
    var skuName: String = ""
) : Serializable
