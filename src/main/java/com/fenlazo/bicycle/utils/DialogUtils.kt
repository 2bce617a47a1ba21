/*
 * Activity extension that shows the notification popup, with empty callbacks, only when app
 * notifications are off and UserDataManager's isSkipLocalMessageOpen returns false.
 */
package com.fenlazo.bicycle.utils

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.support.manager.UserDataManager

fun Activity.checkNotificationsEnabledAndShowDialog(type: Int) {
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()&&!UserDataManager.getManager().isSkipLocalMessageOpen()) {
        AlertOpenMessage2PopupWin(this,type, {

        }, {
        }).show()
    }
}
