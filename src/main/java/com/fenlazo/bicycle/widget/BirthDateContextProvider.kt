/*
 * Supplies the date-picker builder with the player's activity as its context; the builder argument
 * goes unused.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import com.fenlazo.bicycle.dialog.VideoDatePickDialog

internal class BirthDateContextProvider(
    private val player: BaseVideoPlayer
) : (VideoDatePickDialog.Builder) -> Context {
    override fun invoke(builder: VideoDatePickDialog.Builder) = player.activity
}
