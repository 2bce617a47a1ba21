/*
 * Wraps a failure callback so that each end-training failure is first reported to AnalyticsManager
 * under "v4/trains/end" and then forwarded unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.analytics.AnalyticsManager

internal class EndTrainingInnerFailListener(private val onFailListener: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        AnalyticsManager.onApiFailEvent("v4/trains/end", code, msg)
        // Runs after the analytics call, so if that call throws, this callback is skipped.
        onFailListener.invoke(code, msg)
    }
}
