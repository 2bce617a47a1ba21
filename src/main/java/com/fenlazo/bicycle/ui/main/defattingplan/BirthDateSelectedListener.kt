/*
 * Handles a confirmed birthday by building a Calendar from the picker's one-based date, then
 * storing its parts, the age and the millis on the owner and showing the formatted date.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils

import java.util.Calendar

internal class BirthDateSelectedListener(private val owner: DefattingPlanQuestActivity) : Function3<Int, Int, Int, Unit> {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        // The Calendar starts at the current time and only its date fields are set, so the stored
        // millis keep today's time of day.
        var c: Calendar? = Calendar.getInstance()
        c!!.set(Calendar.YEAR, year)
        c!!.set(Calendar.MONTH, month - 1)
        c!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        owner. mYear = year
        // mMonth is kept zero-based, like Calendar.MONTH
        owner. mMonth = month - 1
        owner. mDayOfMonth = dayOfMonth
        owner. userAge = AppNumValueUtils.calculateAge(c)
        owner. userBirthday = c!!.timeInMillis
        owner.binding.tvStep1BirthdayContent.setText(TimeUtils.formatMillisecondsToDate(c.timeInMillis))

    }
}
