/*
 * No-argument function object whose invoke has an empty body and returns Unit.
 */
package com.fenlazo.support.manager

internal object CacheManagerSaveData : () -> Unit {
    override fun invoke() {
    }
}
