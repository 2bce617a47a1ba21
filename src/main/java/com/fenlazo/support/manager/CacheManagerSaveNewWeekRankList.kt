/*
 * Callable returning Unit; its invoke body is empty, so calling it changes nothing.
 */
package com.fenlazo.support.manager

internal object CacheManagerSaveNewWeekRankList : () -> Unit {
    override fun invoke() {
    }
}
