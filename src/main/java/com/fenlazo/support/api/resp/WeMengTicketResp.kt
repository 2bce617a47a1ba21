/*
 * Holds a ticket string and its expiry, both strings defaulting to empty.
 */
package com.fenlazo.support.api.resp

data class WeMengTicketResp(
    val appTicket : String  = "",
    val expires : String = ""
)
