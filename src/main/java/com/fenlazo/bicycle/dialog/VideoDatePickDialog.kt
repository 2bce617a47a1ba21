/*
 * Shows a full-screen dialog with three wheels for picking a year, month and day between 1900 and
 * the current date, then passes the choice to a callback on submit. Callers set it up through the
 * Builder, usually via the companion build, and the private constructor copies the builder's
 * values. In onCreate the year list is filled first. After that, each wheel's choice rebuilds the
 * list of the next wheel, so months and days never run past today.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.support.utils.LorlavexSystem
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVideoDatepickBinding

/**
 * year, month and dayOfMonth are only an initial selection. A value that is missing from its
 * wheel's list is ignored, and that wheel keeps its first entry.
 */
class VideoDatePickDialog private constructor(
    private val mContext: Context,
    private val title: String,
    private val year: Int,
    private val month: Int,
    private val dayOfMonth: Int,
    private val onDateSelectedListener: (Int, Int, Int) -> Unit = { _, _, _ -> }
) : AppCompatDialog(mContext, R.style.Support_Dialog_FullScreen) {

    private val viewBinding by lazy { DialogVideoDatepickBinding.inflate(LayoutInflater.from(mContext)) }

    // These hold today's date and are replaced in onCreate. They set the last year, month and day
    // the wheels offer.
    private var yearNow = 2018
    private var monthNow = 1
    private var dayOfMonthNow = 1
    private val yearData = ArrayList<String>()
    private val monthData = ArrayList<String>()
    private val dayData = ArrayList<String>()
    // These hold the current wheel values that the submit button reports. The defaults of 1900 and
    // 1 match the first entry of each wheel when no initial value matched.
    private var selectedYear = 1900
    private var selectedMonth = 1
    private var selectedDayOfMonth = 1

    // Collects settings through lambdas that run with the builder as receiver. context and title
    // are lateinit, so build throws UninitializedPropertyAccessException if either was never set.
    class Builder private constructor() {
        lateinit var context: Context
        lateinit var title: String
        var year = 1990
        var month = 1
        var day = 1
        var onDateSelectedListener: (Int, Int, Int) -> Unit = { _, _, _ -> }

        /**
         * Runs the caller's block on the new builder, so properties can be assigned directly
         * inside it.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        fun context(init: Builder.() -> Context) = apply { context = init() }
        fun title(init: Builder.() -> String) = apply { title = init() }
        fun year(init: Builder.() -> Int) = apply { year = init() }
        fun month(init: Builder.() -> Int) = apply { month = init() }
        fun day(init: Builder.() -> Int) = apply { day = init() }
        fun onDateSelectedListener(init: Builder.() -> (Int, Int, Int) -> Unit) = apply { onDateSelectedListener = init() }
        fun build() = VideoDatePickDialog(this)
    }

    private constructor(builder: Builder) : this(
        builder.context,
        builder.title,
        builder.year,
        builder.month,
        builder.day,
        builder.onDateSelectedListener
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        val now = Calendar.getInstance()
        // The upper bound of every wheel comes from this timestamp.
        now.timeInMillis = LorlavexSystem.currentTimeMillis()
        yearNow = now.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based; the wheels show months 1..12
        monthNow = now.get(Calendar.MONTH) + 1
        dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH)
        for (y in 1900..yearNow) {
            yearData.add("$y")
        }
        viewBinding.wvYear.setEntries(yearData)
        val yi = yearData.indexOf(year.toString())
        if (yi >= 0) {
            viewBinding.wvYear.setCurrentIndex(yi)
            selectedYear = year
        }
        // The order matters here. yearSelcted rebuilds the month list and resets the month wheel
        // to index 0, so the initial month can only be looked up and applied after it.
        // monthSelcted does the same for days.
        yearSelcted(selectedYear)
        val mi = monthData.indexOf(month.toString())
        if (mi >= 0) {
            viewBinding.wvMonth.setCurrentIndex(mi)
            selectedMonth = month
        }
        monthSelcted(selectedYear, selectedMonth)
        val di = dayData.indexOf(dayOfMonth.toString())
        if (di >= 0) {
            viewBinding.wvDay.setCurrentIndex(di)
            selectedDayOfMonth = dayOfMonth
        }
        viewBinding.btnSubmit.setOnClickListener {
            onDateSelectedListener(selectedYear, selectedMonth, selectedDayOfMonth)
            dismiss()
        }
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        // newValue is an index into the list currently set on that wheel. Changing the year
        // rebuilds the months and moves the month wheel back to its first entry.
        viewBinding.wvYear.setOnWheelChangedListener { _, _, newValue ->
            val value = yearData[newValue]
            try {
                selectedYear = value.toInt()
                yearSelcted(selectedYear)
            } catch (e: Exception) {
            }
        }
        viewBinding.wvMonth.setOnWheelChangedListener { _, _, newValue ->
            val value = monthData[newValue]
            try {
                selectedMonth = value.toInt()
                monthSelcted(selectedYear, selectedMonth)
            } catch (e: Exception) {
            }
        }
        viewBinding.wvDay.setOnWheelChangedListener { _, _, newValue ->
            val value = dayData[newValue]
            try {
                selectedDayOfMonth = value.toInt()
            } catch (e: Exception) {
            }
        }
    }

    // Offers months 1..12, or only up to the current month when the year is the current year. For
    // example, in March of the current year the list is 1, 2, 3.
    private fun yearSelcted(year: Int) {
        monthData.clear()
        if (yearNow == year) {
            for (m in 1..monthNow) {
                monthData.add("$m")
            }
        } else {
            for (m in 1..12) {
                monthData.add("$m")
            }
        }
        viewBinding.wvMonth.setEntries(monthData)
        viewBinding.wvMonth.setCurrentIndex(0)
    }

    // Offers every day of the month, or only up to today in the current year and month. For
    // example, on the 15th the current month lists 1..15.
    private fun monthSelcted(year: Int, month: Int) {
        dayData.clear()
        if (yearNow == year && month == monthNow) {
            for (d in 1..dayOfMonthNow) {
                dayData.add("$d")
            }
        } else {
            for (d in 1..calDays(year, month)) {
                dayData.add("$d")
            }
        }
        viewBinding.wvDay.setEntries(dayData)
        viewBinding.wvDay.setCurrentIndex(0)
    }

    // Gives the month length by the Gregorian rules. 1900 is not a leap year, since it divides by
    // 100 but not by 400, so its February has 28 days, while 2000 and 2024 give 29.
    private fun calDays(year: Int, month: Int): Int {
        val isLeap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
        return when (month) {
            1, 3, 5, 10, 12, 7, 8 -> 31
            2 -> if (isLeap) 29 else 28
            else -> 30
        }
    }

    companion object {

        /**
         * Lets callers build the dialog in one call, for example build { context { ctx }; title {
         * "..." } }, and then show the returned dialog.
         */
        @JvmStatic
        fun build(init: VideoDatePickDialog.Builder.() -> Unit) = VideoDatePickDialog.Builder(init).build()
    }

}
