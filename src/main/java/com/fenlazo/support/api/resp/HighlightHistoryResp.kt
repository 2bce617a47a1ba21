/*
 * Serializable data class pairing count with items; count is never derived from the list size.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class HighlightHistoryResp(
    var count: Int = 0,
    var items: ArrayList<HighLightDetailItemResp> = arrayListOf(),
) : Serializable
