/*
 * Shows a dialog pinned to the bottom of the screen with three wheels for picking a year, month
 * and day no later than today, and passes the chosen date to a callback when submit is pressed. A
 * DSL Builder collects the settings and hands them to the private constructor. In onCreate the
 * year wheel is filled first. Then yearSelcted rebuilds the month list and calls monthSelcted,
 * which rebuilds the day list. The same chain runs whenever a wheel moves, and the three selected
 * fields hold the date that submit reports.
 */
package com.fenlazo.support.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.cncoderx.wheelview.Wheel3DView
import com.cocosw.bottomsheet.R
import com.fenlazo.support.utils.LorlavexSystem
import java.util.Calendar

/**
 * The month is 1-based in both directions: the month passed in is matched against the labels "1"
 * to "12", and the listener receives the month the same way.
 */
class LorlavexDateBottomSheet private constructor(
        private val mContext: Context,
        private val title: String,
        private val year: Int,
        private val month: Int,
        private val dayOfMonth: Int,
        private val onDateSelectedListener: ((year: Int, month: Int, day: Int) -> Unit) = { _, _, _ -> }
) : Dialog(mContext, R.style.BottomSheet_Dialog) {
    //#####  Builder ########################################################
    class Builder private constructor() {
        /**
         * context and title are lateinit, so the init block must set both; the private constructor
         * reads them, and this fails if either was never assigned.
         */
        lateinit var context: Context
        lateinit var title: String
        /**
         * These defaults apply when the block leaves a value unset; month 1 means January.
         */
        var year: Int = 1990
        var month: Int = 1
        var day: Int = 1
        var onDateSelectedListener: (Int, Int, Int) -> Unit = { _, _, _ -> }

        /**
         * Runs the DSL block with this Builder as receiver, so the block can assign fields
         * directly or call the setter functions below.
         */
        constructor(init: Builder.() -> Unit) : this() {
            this.init()
        }

        /**
         * Each setter evaluates its lambda against this Builder and returns the Builder through
         * apply, so calls can be chained.
         */
        inline fun context(init: Builder.() -> Context) = apply { this.context = init() }
        inline fun title(init: Builder.() -> String) = apply { this.title = init() }
        inline fun year(init: Builder.() -> Int) = apply { this.year = init() }
        inline fun month(init: Builder.() -> Int) = apply { this.month = init() }
        inline fun day(init: Builder.() -> Int) = apply { this.day = init() }
        inline fun onDateSelectedListener(init: Builder.() -> (year: Int, month: Int, day: Int) -> Unit) = apply { this.onDateSelectedListener = init() }

        fun build() = LorlavexDateBottomSheet(this)

    }

    companion object {
        /**
         * Creates the dialog in one step, for example build { context = ctx; title = t; year =
         * 2000 }. The caller still has to show it.
         */
        @JvmStatic
        inline fun build(noinline init: Builder.() -> Unit) = Builder(init).build()
    }

    private constructor(builder: Builder) : this(
            mContext = builder.context, title = builder.title, year = builder.year, month = builder.month, dayOfMonth = builder.day, onDateSelectedListener = builder.onDateSelectedListener
    )

    //#####  LorlavexBottomSheet ########################################################
    private val TAG = "LorlavexBottomSheet"

    // Today's date, overwritten in onCreate from LorlavexSystem.currentTimeMillis(); it caps which
    // months and days are listed.
    private var yearNow: Int = 2018
    private var monthNow: Int = 1
    private var dayOfMonthNow: Int = 1

    // Decimal-string labels behind the three wheels; the month and day lists are cleared and
    // refilled each time the year or month changes.
    private val yearData: ArrayList<String> = arrayListOf()
    private val monthData: ArrayList<String> = arrayListOf()
    private val dayData: ArrayList<String> = arrayListOf()

    // The date that submit reports. The wheel listeners and the two rebuild methods keep it in
    // step with the wheels.
    private var selectedYear = 1900
    private var selectedMonth = 1
    private var selectedDayOfMonth = 1

    private var btnCancel: TextView? = null
    private var btnSubmit: TextView? = null
    private var tvTitle: TextView? = null
    private var wvYear: Wheel3DView? = null
    private var wvMonth: Wheel3DView? = null
    private var wvDay: Wheel3DView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fenlazo.support.R.layout.support_dialog_lorlavex_bottom_sheet_date)

        // Makes the window full width and sizes its height to the content, with gravity BOTTOM.
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        btnCancel = findViewById(com.fenlazo.support.R.id.btnCancel)
        btnSubmit = findViewById(com.fenlazo.support.R.id.btnSubmit)
        tvTitle = findViewById(com.fenlazo.support.R.id.tvTitle)

        wvYear = findViewById(com.fenlazo.support.R.id.wvYear)
        wvMonth = findViewById(com.fenlazo.support.R.id.wvMonth)
        wvDay = findViewById(com.fenlazo.support.R.id.wvDay)

        val calendar: Calendar =
                Calendar.getInstance()
                        .apply {
                            timeInMillis = LorlavexSystem.currentTimeMillis()
                        }

        yearNow = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to match the 1-based month labels.
        monthNow = calendar.get(Calendar.MONTH) + 1
        dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH)

        // Years from 1900 up to the current year
        for (value in 1900 until yearNow + 1) {
            yearData.add(value.toString())
        }
        // If yearNow is 2024, this gives 125 entries, with 1900 at index 0.
        wvYear?.setEntries(yearData)

        // The requested year is found by its label; a year outside 1900..yearNow is not found, and
        // selectedYear keeps its default of 1900.
        val yearIndex = yearData.indexOf(year.toString())
        if (yearIndex >= 0) {
            wvYear?.currentIndex = yearIndex
            selectedYear = year
        }
        // This call must come before the month lookup because it fills monthData. monthSelcted
        // likewise fills dayData before the day lookup below.
        yearSelcted(selectedYear)

        val monthIndex = monthData.indexOf(month.toString())
        if (monthIndex >= 0) {
            wvMonth?.currentIndex = monthIndex
            selectedMonth = month
        }
        monthSelcted(selectedYear, selectedMonth)

        // dayData already fits the chosen year and month, so a day past the month's length or past
        // today is not found. The day already set by monthSelcted is then kept.
        val dayIndex = dayData.indexOf(dayOfMonth.toString())
        if (dayIndex >= 0) {
            wvDay?.currentIndex = dayIndex
            selectedDayOfMonth = dayOfMonth
        }


        tvTitle?.text = title

        btnSubmit?.setOnClickListener {
            // Reports the 1-based month, then closes the dialog.
            onDateSelectedListener.invoke(selectedYear, selectedMonth, selectedDayOfMonth)
            dismiss()
        }

        btnCancel?.setOnClickListener { dismiss() }

        // Moving the year wheel rebuilds the month and day lists. If a label fails to parse, the
        // exception is swallowed and the previous selection stays.
        wvYear?.setOnWheelChangedListener { _, _, newIndex ->
            val year = yearData[newIndex]
            try {
                selectedYear = year.toInt()
                yearSelcted(selectedYear)
            } catch (e: Exception) {
            }
        }

        wvMonth?.setOnWheelChangedListener { _, _, newIndex ->
            val month = monthData[newIndex]
            try {
                selectedMonth = month.toInt()
                monthSelcted(selectedYear, selectedMonth)
            } catch (e: Exception) {
            }
        }
        // Changing the day affects nothing else, so only the selected day is updated.
        wvDay?.setOnWheelChangedListener { _, _, newIndex ->
            val day = dayData[newIndex]
            try {
                selectedDayOfMonth = day.toInt()
            } catch (e: Exception) {
            }
        }
    }

    // In the current year only months up to the current one can be picked
    private fun yearSelcted(year: Int) {
        // A past year lists all 12 months, while the current year lists only 1..monthNow; with
        // monthNow 5, that gives 1 to 5.
        monthData.clear()
        if (yearNow != year) {
            for (value in 1 until 13) {
                monthData.add(value.toString())
            }
        } else {
            for (value in 1 until monthNow + 1) {
                monthData.add(value.toString())
            }
        }

        wvMonth?.let { wv ->
            val currentIndex = wv.currentIndex
            wv.setEntries(monthData)
            wv.currentIndex = currentIndex
            monthData.getOrNull(wv.currentIndex)?.toIntOrNull()?.let {
                selectedMonth = it
                monthSelcted(selectedYear, it)
            }
        }
    }

    // In the current month only days up to today can be picked
    private fun monthSelcted(year: Int, month: Int) {
        // calDays sets the number of days, except in the current month of the current year, where
        // the list ends at today.
        dayData.clear()
        if (yearNow != year) {
            for (value in 1 until calDays(year, month) + 1) {
                dayData.add(value.toString())
            }
        } else {
            if (month != monthNow) {
                for (value in 1 until calDays(year, month) + 1) {
                    dayData.add(value.toString())
                }
            } else {
                for (value in 1 until dayOfMonthNow + 1) {
                    dayData.add(value.toString())
                }
            }
        }

        wvDay?.let { wv ->
            val currentIndex = wv.currentIndex
            wv.setEntries(dayData)
            wv.currentIndex = minOf(currentIndex, dayData.size - 1)
            dayData.getOrNull(wv.currentIndex)?.toIntOrNull()?.let { selectedDayOfMonth = it }
        }
    }


    // Uses the Gregorian leap rule: a leap year is divisible by 4 but not by 100, or divisible by
    // 400. So 2000 and 2024 get a 29-day February, and 1900 gets 28. A month outside 1..12 yields
    // 30.
    private fun calDays(year: Int, month: Int): Int =
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                when (month) {
                    1, 3, 5, 7, 8, 10, 12 -> 31
                    4, 6, 9, 11 -> 30
                    2 -> 29
                    else -> 30
                }
            } else {
                when (month) {
                    1, 3, 5, 7, 8, 10, 12 -> 31
                    4, 6, 9, 11 -> 30
                    2 -> 28
                    else -> 30
                }
            }
}
