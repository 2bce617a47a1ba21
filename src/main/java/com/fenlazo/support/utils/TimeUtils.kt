/*
 * Turns epoch milliseconds and second counts into display strings, and compares instants by
 * calendar day, week, month and year. Fixed patterns use shared SimpleDateFormat fields, while
 * custom patterns get a formatter built per call. Calendar-based checks use the default time zone
 * and locale from Calendar.getInstance. The second-count formatters split a value into hours,
 * minutes and seconds and pad each part with unitFormat. They differ in separators, in what they
 * return for zero or less, and in whether they cap large values.
 */
package com.fenlazo.support.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间计算工具类
 *
 */
object TimeUtils {
    /**
     * Each formatter takes the default locale and time zone when the object is initialised. Later
     * changes to either are not picked up.
     */
    val defaultTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    val defaultMonthChineseFormat = SimpleDateFormat("yyyy年MM月")

    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd")

    val dateTimeDotFormat = SimpleDateFormat("yyyy.MM.dd")

    val hourMinuteTimeFormat = SimpleDateFormat("HH:mm")

    val monthDayTimeFormat = SimpleDateFormat("MM月dd日")

    /**
     * 计算两个日期相差的天数
     *
     * @param t1
     * @param t2
     * @return
     */
    fun differentDays(t1: Long, t2: Long): Int {
        // Counts calendar-date boundaries between the two instants, not elapsed 24-hour periods.
        // The earlier instant always goes into calendar1, so argument order does not change the
        // result.
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        if (t1 > t2) {
            calendar1.timeInMillis = t2
            calendar2.timeInMillis = t1
        } else {
            calendar1.timeInMillis = t1
            calendar2.timeInMillis = t2
        }
        val day1 = calendar1.get(Calendar.DAY_OF_YEAR)
        val day2 = calendar2.get(Calendar.DAY_OF_YEAR)
        val year1 = calendar1.get(Calendar.YEAR)
        val year2 = calendar2.get(Calendar.YEAR)
        // Across years, the lengths of whole years from year1 up to but not including year2 are
        // summed, and the day-of-year difference then adjusts for start and end positions. For
        // example, day 360 of a 365-day year to day 5 of the next year gives 365 + (5 - 360) = 10.
        if (year1 != year2) {
            var timeDistance = 0
            for (i in year1 until year2) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    366
                } else {
                    365
                }
            }
            return timeDistance + (day2 - day1)
        } else {
            return day2 - day1
        }
    }

    /**
     * 把从1970年到现在的毫秒转换为时间字符串
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun formatTime(milliseconds: Long): String {
        return defaultTimeFormat.format(Date(milliseconds))
    }

    /**
     * 把从1970年到现在的毫秒转换为中文的月（yyyy年MM月）
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun formatMonthChinese(milliseconds: Long): String {
        return defaultMonthChineseFormat.format(Date(milliseconds))
    }

    /**
     * 是否是今天
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun isToday(milliseconds: Long): Boolean {
        // isToday, isThisWeek and isThisMonth read LorlavexSystem time. isYesterday, isTomorrow and
        // getDayDiff read the device clock through Calendar.getInstance.
        return isSameDay(milliseconds, LorlavexSystem.currentTimeMillis())
    }

    /**
     * 是否是昨天
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun isYesterday(milliseconds: Long): Boolean {
        // Calendar.getInstance starts at the current moment, and stepping back one day of year
        // keeps the time of day. isSameDay then compares only the dates.
        val calendar = Calendar.getInstance()
        calendar.add(
            Calendar.DAY_OF_YEAR,
            -1
        )
        return isSameDay(milliseconds, calendar.timeInMillis)
    }

    /**
     * 是否是明天
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun isTomorrow(milliseconds: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, +1)
        return isSameDay(milliseconds, calendar.timeInMillis)
    }

    /**
     * 相差天数
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun getDayDiff(milliseconds: Long): Int {
        val calendar1 = Calendar.getInstance()
        // Both calendars are truncated to midnight so the result counts whole dates. It is
        // positive when milliseconds lies in the past, negative in the future, and 0 for any time
        // today.
        calendar1.set(Calendar.HOUR_OF_DAY, 0)
        calendar1.set(Calendar.MINUTE, 0)
        calendar1.set(Calendar.SECOND, 0)
        calendar1.set(Calendar.MILLISECOND, 0)

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = milliseconds
        calendar2.set(Calendar.HOUR_OF_DAY, 0)
        calendar2.set(Calendar.MINUTE, 0)
        calendar2.set(Calendar.SECOND, 0)
        calendar2.set(Calendar.MILLISECOND, 0)

        // Divides by 86,400,000 ms per day. Long division truncates toward zero before the
        // conversion to Int.
        return ((calendar1.timeInMillis - calendar2.timeInMillis) / 1000 / 24 / 3600).toInt()
    }

    /**
     * 是否是本周
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun isThisWeek(milliseconds: Long): Boolean {
        return isSameWeek(milliseconds, LorlavexSystem.currentTimeMillis())
    }

    /**
     * 是否是本月
     *
     * @param milliseconds
     * @return
     */
    @JvmStatic
    fun isThisMonth(milliseconds: Long): Boolean {
        return isSameMonth(milliseconds, LorlavexSystem.currentTimeMillis())
    }

    /**
     * 是否是同一周
     *
     * @param time1
     * @param time2
     * @return
     */
    @JvmStatic
    fun isSameWeek(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.timeInMillis = time1
        calendar2.timeInMillis = time2
        // The week start follows the default locale's first day of week.
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.firstDayOfWeek)
        calendar2.set(Calendar.DAY_OF_WEEK, calendar2.firstDayOfWeek)
        // Both calendars have been moved to the first day of their weeks, so equal year and
        // day-of-year means both instants fall in the week starting on that date.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(
            Calendar.DAY_OF_YEAR
        )
    }

    /**
     * 是否是同一月
     *
     * @param time1
     * @param time2
     * @return
     */
    @JvmStatic
    fun isSameMonth(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.timeInMillis = time1
        calendar2.timeInMillis = time2
        // Month numbers repeat every year, so the year is compared as well. Calendar.MONTH is
        // zero-based, which does not matter for an equality test.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(
            Calendar.MONTH
        )
    }

    /**
     * 是否是同一天
     *
     * @param time1
     * @param time2
     * @return
     */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.timeInMillis = time1
        calendar2.timeInMillis = time2
        // Day of year is unique only within one year, which is why YEAR must match too. Both
        // instants are read in the default time zone.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(
            Calendar.DAY_OF_YEAR
        )
    }

    @JvmStatic
    fun formatMillisecondsToDate(milliseconds: Long): String {
        // DateFormat.format(Object) accepts the Long as a Number of epoch milliseconds, so no Date
        // is built here.
        return dateTimeFormat.format(milliseconds)
    }

    @JvmStatic
    fun formatMillsecondsToDataDot(milliseconds: Long): String {
        return dateTimeDotFormat.format(milliseconds)
    }

    fun formatMillsecondsToMonthDay(milliseconds: Long): String {
        return monthDayTimeFormat.format(milliseconds)
    }

    @JvmStatic
    fun formatMillisecondsToHourMinute(milliseconds: Long): String {
        return hourMinuteTimeFormat.format(milliseconds)
    }

    @JvmStatic
    fun formatMillisecondsToYear(milliseconds: Long): Int {
        // This is a difference of calendar years, not an age: 31 Dec to 1 Jan of the next year
        // gives 1. It uses System.currentTimeMillis, not LorlavexSystem.
        val simpleDateFormat = SimpleDateFormat("yyyy")
        val year = simpleDateFormat.format(Date(milliseconds))
        val currentYear = simpleDateFormat.format(Date(System.currentTimeMillis()))
        return Integer.parseInt(currentYear) - Integer.parseInt(year)
    }

    @JvmStatic
    fun formatMillisecondsToTime(milliseconds: Long, format: String): String {
        // A new SimpleDateFormat is built per call from the caller's pattern. An invalid pattern
        // throws IllegalArgumentException from the constructor.
        return SimpleDateFormat(format).format(Date(milliseconds))
    }

    @JvmStatic
    fun formatMillisecondsToTime(milliseconds: Long): String {
        return SimpleDateFormat("HH:mm").format(Date(milliseconds))
    }

    /**
     * Takes a count of seconds and returns mm:ss, with minutes not capped at 59. For example, 3725
     * gives minute 62 and ss 5, so "62:05".
     */
    fun getTimeByMinutes(second: Int): String {
        var time = ""
        val minute = second / 60
        time += if (minute in 0..9) {
            "0$minute"
        } else {
            "" + minute
        }
        time += ":"
        val ss = second % 60
        time += if (ss in 0..9) {
            "0$ss"
        } else {
            "" + ss
        }
        return time
    }

    @JvmStatic
    fun formatCourseLeftTime(targetTimeMillis: Long): String {
        // Counts down to targetTimeMillis on LorlavexSystem time. With under one second left it
        // returns the two-part "00:00" rather than the three-part form.
        val currentMillis = LorlavexSystem.currentTimeMillis()
        val leftResult = targetTimeMillis - currentMillis
        val leftTimeSec = leftResult / 1000
        if (leftTimeSec <= 0) {
            return "00:00"
        }
        val minute = (leftTimeSec / 60)
        // Under an hour the hour field is fixed at 00. For example, 125 s left gives minute 2 and
        // second 5, so "00:02:05".
        if (minute < 60) {
            val second = (leftTimeSec % 60)
            return "00" + ":" + unitFormat(minute) + ":" + unitFormat(second)
        } else {
            val hour = minute / 60
            // Three-digit hours do not fit the layout, so from 100 hours on the result is clamped
            // to "99:59:59".
            if (hour > 99) return "99:59:59"
            val mm = minute % 60
            // These are the seconds left after removing whole hours and minutes. For example, 3725
            // s gives hour 1, mm 2 and second 5, so "01:02:05".
            val second = leftTimeSec - hour * 3600 - mm * 60
            return unitFormat(hour) + ":" + unitFormat(mm) + ":" + unitFormat(second)
        }
    }

    /**
     * Same split as secToTime, but with 时/分/秒 suffixes and no upper clamp. For example, 360000 s
     * gives hour 100, so "100时00分00秒".
     */
    @JvmStatic
    fun secToTimeForTrainRecordDuration(time: Long): String {
        if (time <= 0) {
            return "00分00秒"
        }
        var result: String
        val hour: Long
        val minute = (time / 60)
        if (minute < 60) {
            val second = (time % 60)
            result = unitFormat(minute) + "分" + unitFormat(second) + "秒"
        } else {
            hour = minute / 60
            val mm = minute % 60
            val second = time - hour * 3600 - mm * 60
            result = unitFormat(hour) + "时" + unitFormat(mm) + "分" + unitFormat(second) + "秒"
        }
        return result
    }

    /** [secToTime] for the Int durations the screens hold. */
    @JvmStatic
    fun secToTime(time: Int): String = secToTime(time.toLong())

    /**
     * Formats seconds as HH:MM:SS. Zero or negative input gives "00:00:00", 100 hours or more
     * gives "99:59:59", and 59 gives "00:00:59".
     */
    @JvmStatic
    fun secToTime(time: Long): String {
        if (time <= 0) {
            return "00:00:00"
        }
        var result: String
        val hour: Long
        val minute = (time / 60)
        if (minute < 60) {
            val second = (time % 60)
            result = "00:" + unitFormat(minute) + ":" + unitFormat(second)
        } else {
            hour = minute / 60
            if (hour > 99) return "99:59:59"
            val mm = minute % 60
            val second = time - hour * 3600 - mm * 60
            result = unitFormat(hour) + ":" + unitFormat(mm) + ":" + unitFormat(second)
        }
        return result
    }

    /**
     * Pads 0 to 9 with a leading zero. Negatives and values of 10 or more come back as plain
     * decimal, so 123 stays three characters.
     */
    fun unitFormat(i: Int): String {
        return if (i in 0..9) {
            "0" + Integer.toString(i)
        } else {
            "" + i
        }
    }

    /**
     * Long counterpart of the Int overload, chosen by the Long-based formatters because their
     * minute, hour and second values are Long.
     */
    fun unitFormat(i: Long): String {
        return if (i in 0..9) {
            "0" + java.lang.Long.toString(i)
        } else {
            "" + i
        }
    }

    /**
     * Minutes are not capped at 59, so 3725 s gives "62:05". Zero or less gives "00:00".
     */
    fun secToMinSec(sencond: Long): String {
        if (sencond <= 0) {
            return "00:00"
        }
        val minute = (sencond / 60)
        val second = (sencond % 60)
        return unitFormat(minute) + ":" + unitFormat(second)
    }

    fun secToMinSec(time: Int): String {
        return secToMinSec(time.toLong())
    }

    /**
     * Returns total minutes and seconds as mm:ss. Past an hour, hour * 60 + mm rebuilds the minute
     * total, so 3725 gives "62:05".
     */
    fun secToBicycleShareLeftTime(time: Int): String {
        if (time <= 0) {
            return "00:00"
        }
        val min = time / 60
        val result: String
        val hour: Int
        if (min < 60) {
            val second = time % 60
            result = unitFormat(min) + ":" + unitFormat(second)
        } else {
            hour = min / 60
            // From 100 hours on the result is clamped to "59:59".
            if (hour > 99) return "59:59"
            val mm = min % 60
            val second = time - hour * 60 * 60 - mm * 60
            result = unitFormat(hour * 60 + mm) + ":" + unitFormat(second)
        }
        return result
    }

    /**
     * Int version with the same behaviour as secToMinSec: minutes uncapped and "00:00" for zero or
     * less.
     */
    fun secToTrainRecordChartDuration(time: Int): String {
        if (time <= 0) {
            return "00:00"
        }
        val minute = time / 60
        val second = time % 60
        return unitFormat(minute) + ":" + unitFormat(second)
    }

    @JvmStatic
    fun secToTrainRecordChartDurationIncludehour(time: Long): String {
        if (time <= 0) {
            return "00:00:00"
        }
        var result: String
        val hour: Long
        val minute = (time / 60)
        if (minute < 60) {
            val second = (time % 60)
            result = "00:" + unitFormat(minute) + ":" + unitFormat(second)
        } else {
            hour = minute / 60
            val mm = minute % 60
            val second = time - hour * 3600 - mm * 60
            result = unitFormat(hour) + ":" + unitFormat(mm) + ":" + unitFormat(second)
        }
        return result
    }
}
