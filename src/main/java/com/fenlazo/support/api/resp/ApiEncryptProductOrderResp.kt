/*
 * Wraps a product order reply: result code, message and order payload, all defaulting to empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class ApiEncryptProductOrderResp(
    var code: String = "",
    var msg: String = "",
    var data: ProductOrder = ProductOrder()
) : Serializable
