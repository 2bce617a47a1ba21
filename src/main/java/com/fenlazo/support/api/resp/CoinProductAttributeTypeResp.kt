/*
 * Groups attribute entries under one attributeType name, starting from an empty mutable list.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CoinProductAttributeTypeResp : Serializable {
    var attributeType: String = ""
    var productAttributes: ArrayList<CoinProductAttributeResp> =ArrayList()
}
