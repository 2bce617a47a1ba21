/*
 * Callable with no arguments; invoke reads and returns CacheManager.Holder.INSTANCE on each call.
 */
package com.fenlazo.support.manager

internal object CacheManagerCompanionInstance : () -> CacheManager {
    override fun invoke() = CacheManager.Holder.INSTANCE
}
