/*
 * Serializable holder for one attribute name and value, keyed by its value id.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CoinProductAttributeResp : Serializable {
    var attributeValueId: Long =0L
    var attribute: String = ""
    var attributeValue: String = ""
}
