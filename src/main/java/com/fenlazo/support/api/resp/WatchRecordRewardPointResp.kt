package com.fenlazo.support.api.resp

/**
 * A coin amount the user may give a coach as encouragement.
 */
class WatchRecordRewardPointResp {
    var point: Int = 0
}
