/*
 * Supplies the current user's uid, read from UserDataManager on every call.
 */
package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.manager.UserDataManager

private object UserIdProvider : () -> String {
    override fun invoke(): String {
        return UserDataManager.getManager().uid
    }
}
