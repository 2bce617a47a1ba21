/*
 * Gives the date picker its initial month from the calendar.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.bicycle.dialog.VideoDatePickDialog

import java.util.Calendar

internal class BirthDateMonthProvider(
    private val calendar: Calendar
) : (VideoDatePickDialog.Builder) -> Int {
    /**
     * Calendar.MONTH counts from zero, so adding one yields 1 to 12; March gives 2 + 1 = 3.
     */
    override fun invoke(builder: VideoDatePickDialog.Builder) = calendar[Calendar.MONTH] + 1
}
