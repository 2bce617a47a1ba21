package com.fenlazo.support.api.resp

/**
 * A kind of medals (one tab of the medal screen).
 */
class BadgeKindResp {
    var id: Long = 0
    var title: String = ""
}
