/*
 * Read-only code and URL scheme strings, each defaulting to empty when not passed.
 */
package com.fenlazo.support.api.resp

class NfcSchemeResp(
    val code : String = "",
    val urlScheme : String = ""
)
