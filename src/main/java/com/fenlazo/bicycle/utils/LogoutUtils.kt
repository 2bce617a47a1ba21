/*
 * Ends the session through UserDataManager first, then opens the login screen through
 * LoginActivity.startActivityAndClearTop.
 */
package com.fenlazo.bicycle.utils

import android.app.Activity
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.support.manager.UserDataManager

object LogoutUtils {
    fun logout(activity: Activity) {
        UserDataManager.getManager().logout()
        LoginActivity.startActivityAndClearTop(activity)
    }

}
