/*
 * Wires up the date-picker builder by handing each setter a provider object. The context, title
 * and starting date come from the player and one shared calendar, and the date the user picks goes
 * to a selection handler bound to the player.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.bicycle.dialog.VideoDatePickDialog

import java.util.Calendar

internal class BirthDateDialogConfigurer(
    private val player: BaseVideoPlayer,
    private val calendar: Calendar
) : (VideoDatePickDialog.Builder) -> Unit {
    override fun invoke(builder: VideoDatePickDialog.Builder) {
        builder.context(BirthDateContextProvider(player))
        builder.title(BirthDateTitleProvider)
        builder.year(BirthDateYearProvider(calendar))
        builder.month(BirthDateMonthProvider(calendar))
        builder.day(BirthDateDayProvider(calendar))
        builder.onDateSelectedListener(BirthDateSelectedListenerProvider(player))
    }
}
