package com.fenlazo.bicycle.utils

import android.app.Activity
import com.fenlazo.bicycle.ui.main.AssessActivity

/**
 * Start points of flows that several pages open.
 */
object ActivityRouterHelper {

    /**
     * Opens the sport-value test (the questions, then the bike test). [showResult] opens it on its
     * result page.
     */
    fun startTargetOrBikeTestReadyActivity(activity: Activity, showResult: Boolean) {
        AssessActivity.startActivity(activity, showResult)
    }
}
