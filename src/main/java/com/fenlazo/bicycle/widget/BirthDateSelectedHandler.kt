/*
 * Turns a picked year, month and day into epoch milliseconds and sends that value in a user
 * profile update, with success and failure handlers tied to the player's activity lifecycle.
 */
package com.fenlazo.bicycle.widget

import androidx.lifecycle.LifecycleOwner

import com.fenlazo.support.api.ApiManager

import java.util.Calendar

internal class BirthDateSelectedHandler(
    private val player: BaseVideoPlayer
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // The picked month is 1-based while Calendar.MONTH is 0-based, so March arrives as 3 and
        // is stored as 2.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        // The cast requires the player's activity to be a LifecycleOwner.
        ApiManager.getInstance().updateUserProfile(
            null, null, null, null, null, calendar.timeInMillis, null, null, null, null, null,
            null, null, BirthDateUpdateSuccessHandler(player),
            BirthDateUpdateFailureHandler, player.activity as LifecycleOwner
        )
    }
}
