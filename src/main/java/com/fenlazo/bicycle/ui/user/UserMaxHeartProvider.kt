/*
 * Returns the user's max heart beat from UserDataManager, reading it anew on each call.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.support.manager.UserDataManager

internal object UserMaxHeartProvider : () -> Int {
    override fun invoke(): Int {
        return UserDataManager.getManager().userMaxHeartBeat
    }
}
