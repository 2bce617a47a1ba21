/*
 * One exchange record: creation time, points spent, product image and name, and SKU attribute
 * text.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CoinProductExchangeRecordResp : Serializable {
    var createTime: Long = 0
    var point: Int = 0
    var productImg: String = ""
    var productName: String = ""
    var skuAttributes: String = ""
}
