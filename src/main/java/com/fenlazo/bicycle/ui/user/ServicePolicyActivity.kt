/*
 * Opens the service policy in WebViewActivity, taking the VIP or the regular user policy URL from
 * UserDataManager.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity

import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.manager.UserDataManager

class ServicePolicyActivity {

    companion object {

        /**
         * Defaults to the regular user policy.
         */
        fun startActivity(activity: Activity) {
            startActivity(activity, false)
        }

        fun startActivity(activity: Activity, isVip: Boolean) {
            val url: String

            if (isVip) {
                url = UserDataManager.getManager().getVipServicePolicy()
            } else {
                url = UserDataManager.getManager().getUserServicePolicy()
            }

            WebViewActivity.startActivity(activity, url)
        }
    }
}
