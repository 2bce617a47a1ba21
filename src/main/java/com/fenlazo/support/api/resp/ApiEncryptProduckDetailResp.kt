/*
 * Wraps a product detail reply: result code, message and detail payload, all defaulting to empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class ApiEncryptProduckDetailResp(
    var code: String = "",
    var msg: String = "",
    var data: ProductDetailResp = ProductDetailResp()
) : Serializable
