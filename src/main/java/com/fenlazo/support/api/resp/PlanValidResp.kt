/*
 * Read-only wrapper for the applyStatus flag, which has no default.
 */
package com.fenlazo.support.api.resp

data class PlanValidResp(
    val applyStatus: Boolean
)
