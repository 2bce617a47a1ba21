/*
 * Carries a url and a read flag, both mutable for serialization.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class WeeklyResp  : Serializable {
    var url: String = ""
    /**
     * Starts at -1, so an unset flag stays distinct from zero.
     */
    var isRead: Int = -1
}
