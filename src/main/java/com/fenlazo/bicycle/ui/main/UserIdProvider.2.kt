package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.manager.UserDataManager

/**
 * Reads uid from UserDataManager on each call, so later changes are seen.
 */
internal object UserIdProvider : () -> String {
    override fun invoke(): String = UserDataManager.getManager().uid
}
