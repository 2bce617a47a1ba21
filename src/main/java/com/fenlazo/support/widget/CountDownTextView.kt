/*
 * Shows a countdown as mm:ss or hh:mm:ss, driven by a main-looper Handler that reposts one message
 * each second. Two modes share that message: when targetMilliSeconds is positive, each tick
 * recomputes the remaining seconds from LorlavexSystem.currentTimeMillis(); otherwise leftSeconds
 * is decremented on each tick. Every entry point removes pending messages before posting, so one
 * tick chain runs at a time, and detaching from the window clears them all.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.fenlazo.support.R
import com.fenlazo.support.utils.LorlavexSystem

class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Remaining seconds; set by setLeftSeconds and overwritten on every clock-mode tick.
     */
    private var leftSeconds: Long = 0
    private var endText: String = ""
    private var targetMilliSeconds: Long = 0

    private val MSG_WHAT_UPDATE_LEFT_TIME = 1
    private var onCountDownFinishListener: () -> Unit = {}
    private var endString: String = ""

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView)
        endText = ta.getString(R.styleable.CountDownTextView_cd_end_text) ?: ""
        ta.recycle()
    }

    /**
     * The first tick runs at once and decrements before display, so setLeftSeconds(10) shows 00:09
     * immediately and 00:00 nine seconds later. targetMilliSeconds is left unchanged, so after a
     * positive setTargetTime the clock mode still applies.
     */
    fun setLeftSeconds(leftSeconds: Long) {
        handler.removeMessages(MSG_WHAT_UPDATE_LEFT_TIME)
        this.leftSeconds = leftSeconds
        if (this.leftSeconds < 0) {
            text = "--:--"
        } else {
            handler.sendEmptyMessage(MSG_WHAT_UPDATE_LEFT_TIME)
        }
    }

    /**
     * Suffix appended by secToTime in both modes, whereas endText is added only in clock mode.
     */
    fun setEndText(text: String){
        endString = text
    }


    /**
     * A target already in the past shows --:-- and schedules nothing.
     */
    fun setTargetTime(milliseconds: Long) {
        handler.removeMessages(MSG_WHAT_UPDATE_LEFT_TIME)
        this.targetMilliSeconds = milliseconds
        if (milliseconds < LorlavexSystem.currentTimeMillis()) {
            text = "--:--"
        } else {
            handler.sendEmptyMessage(MSG_WHAT_UPDATE_LEFT_TIME)
        }
    }

    /**
     * Restarts ticking from the current leftSeconds; nothing happens at zero or below.
     */
    fun resumeCountDown() {
        if (leftSeconds <= 0) {
            return
        }
        handler.sendEmptyMessage(MSG_WHAT_UPDATE_LEFT_TIME)
    }

    fun stopCountDown() {
        handler.removeMessages(MSG_WHAT_UPDATE_LEFT_TIME)
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == MSG_WHAT_UPDATE_LEFT_TIME) {
                // Drops any other pending tick so at most one is queued after this one.
                removeMessages(MSG_WHAT_UPDATE_LEFT_TIME)
                try {
                    if (targetMilliSeconds > 0) {
                        // Integer division truncates, e.g. 2500 ms left gives 2 seconds; at zero
                        // or below the finish listener runs, and only this mode calls it.
                        leftSeconds = (targetMilliSeconds - LorlavexSystem.currentTimeMillis()) / 1000
                        if (leftSeconds <= 0) {
                            onCountDownFinishListener.invoke()
                            text = "00:00"
                        } else {
                            text = secToTime(leftSeconds) + endText
                            sendEmptyMessageDelayed(MSG_WHAT_UPDATE_LEFT_TIME, 1000)
                        }
                    } else {
                        // Counter mode never calls the finish listener; it just stops at 00:00.
                        leftSeconds--
                        if (leftSeconds <= 0) {
                            text = "00:00"
                        } else {
                            text = secToTime(leftSeconds)
                            sendEmptyMessageDelayed(MSG_WHAT_UPDATE_LEFT_TIME, 1000)
                        }
                    }


                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only while shown, and in clock mode only with a future target. resumeCountDown
        // also requires leftSeconds > 0.
        if (this.isShown) {
            if (targetMilliSeconds <= 0 || targetMilliSeconds > LorlavexSystem.currentTimeMillis()) {
                resumeCountDown()
            }
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setOnCountDownFinishListener(onCountDownFinishListener: () -> Unit) {
        this.onCountDownFinishListener = onCountDownFinishListener
    }

    /**
     * Formats seconds, e.g. 125 gives 02:05, and 3725 is 62 minutes, which gives 01:02:05; 100
     * hours or more returns 99:59:59 without endString.
     */
    private fun secToTime(time: Long): String {
        var timeStr: String
        var hour: Long
        var minute: Long
        var second: Long
        if (time <= 0)
            return "00:00"
        else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                if (hour > 99)
                    return "99:59:59"
                minute %= 60
                if (hour <= 0) {
                    second = time - hour * 3600 - minute * 60
                    timeStr = unitFormat(minute) + ":" + unitFormat(second)
                } else {
                    second = time - hour * 3600 - minute * 60
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
                }
            }
        }
        return timeStr + endString
    }

    /**
     * Pads 0 to 9 to two digits; larger or negative values are printed as they are.
     */
    private fun unitFormat(i: Long): String {
        var retStr: String? = null
        retStr = if (i >= 0 && i < 10)
            "0$i"
        else
            "" + i
        return retStr
    }
}
