package com.fenlazo.support.player.exo

import com.fenlazo.support.utils.LogUtils

/**
 * The player's event log, under the tag "EventLogger" (debug builds only, as LogUtils).
 */
object EventLogger {
    private const val TAG = "EventLogger"

    @JvmStatic
    fun log(msg: String?) {
        LogUtils.d(TAG, msg)
    }
}
