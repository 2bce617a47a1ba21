/*
 * Gives the picker a new selection handler bound to the player each time it is asked.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.bicycle.dialog.VideoDatePickDialog

internal class BirthDateSelectedListenerProvider(
    private val player: BaseVideoPlayer
) : (VideoDatePickDialog.Builder) -> (Int, Int, Int) -> Unit{
    override fun invoke(builder: VideoDatePickDialog.Builder) = BirthDateSelectedHandler(player)
}
