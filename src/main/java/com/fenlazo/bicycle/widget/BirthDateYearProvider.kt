/*
 * Gives the date picker its initial year, read from the calendar on each call.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.bicycle.dialog.VideoDatePickDialog

import java.util.Calendar

internal class BirthDateYearProvider(
    private val calendar: Calendar
) : (VideoDatePickDialog.Builder) -> Int {
    override fun invoke(builder: VideoDatePickDialog.Builder) = calendar[Calendar.YEAR]
}
