/*
 * Carries an IM account id and its token, both required non-null strings.
 */
package com.fenlazo.support.api.resp

data class ImAccountResp(
    val accid: String,
    val token: String,
)
