/*
 * Returns the user's maximum heart rate, read from UserDataManager on every call.
 */
package com.fenlazo.bicycle.ui.train.hiit

import com.fenlazo.support.manager.UserDataManager

internal object UserMaxHeartRateProvider : () -> Int {
  override fun invoke() = UserDataManager.manager.userMaxHeartBeat
}
