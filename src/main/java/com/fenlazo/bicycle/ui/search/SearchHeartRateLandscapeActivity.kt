/*
 * Shows the heart-rate search screen in landscape by reusing its parent's behaviour with a
 * different layout; the launcher passes the isInTraining flag in the intent under that same key.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.content.Intent
import kotlin.jvm.JvmStatic
import lorlavex.yesoulmobile.R

class SearchHeartRateLandscapeActivity : SearchHeartRateActivity() {

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity,
            isInTraining: Boolean                 //是否已处于骑行中
        ) {
            val intent = Intent(activity, SearchHeartRateLandscapeActivity::class.java)
            intent.putExtra("isInTraining", isInTraining)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_heart_rate_landscape
    }
}
