/*
 * Serializable SKU entry pairing a skuId with its stock count, both zero by default.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CoinProductSkuResp : Serializable {
    var skuId: Long =0L
    var stockNum: Int = 0
}
