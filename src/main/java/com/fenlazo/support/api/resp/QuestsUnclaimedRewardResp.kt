package com.fenlazo.support.api.resp

/**
 * Coins of finished quests not yet claimed.
 */
class QuestsUnclaimedRewardResp {
    var points: Int = 0
}
