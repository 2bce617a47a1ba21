/*
 * Slides one floating view in and out with short translate animations, either sideways or
 * vertically. Show requests can arrive as delayed messages (code 1 for sideways, 2 for vertical),
 * which the scroll listeners post and cancel, while the hide methods are called directly. Each
 * method acts only when the view's visibility would change, and it clears any running animation
 * first, so repeated calls do nothing.
 */
package com.fenlazo.bicycle.ui.main

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.TranslateAnimation

class FloatAdHandler(val floatAd: View) : Handler() {

    companion object {
        const val MSG_WHAT_SHOW_VIEW = 1
        const val DELAY_MILLIS_SHOW_VIEW = 700L
        const val MSG_WHAT_SHOW_SPORT_VIEW = 2
        const val DELAY_MILLIS_SHOW_SPORT_VIEW = 700L
    }

    private val hideAnim: TranslateAnimation by lazy {
        // Absolute pixel offsets: X moves from 0 to 200 and Y stays at 0, so the view slides 200
        // px right over 500 ms.
        val animation = TranslateAnimation(0, 0f, 0, 200f, 0, 0f, 0, 0f)
        animation.duration = 500
        animation.repeatCount = 0
        animation
    }
    private val showAnim: TranslateAnimation by lazy {
        // Reverse of the hide: the view starts 200 px to the right and returns to place in 300 ms.
        val animation = TranslateAnimation(0, 200f, 0, 0f, 0, 0f, 0, 0f)
        animation.duration = 300
        animation.repeatCount = 0
        animation
    }
    private val hideSportAnim: TranslateAnimation by lazy {
        // Vertical variant: Y goes from 0 to 200, so the view slides down instead.
        val animation = TranslateAnimation(0, 0f, 0, 0f, 0, 0f, 0, 200f)
        animation.duration = 500
        animation.repeatCount = 0
        animation
    }
    private val showSportAnim: TranslateAnimation by lazy {
        val animation = TranslateAnimation(0, 0f, 0, 0f, 0, 200f, 0, 0f)
        animation.duration = 300
        animation.repeatCount = 0
        animation
    }

    /**
     * Both checks run on every message, but the codes differ, so at most one show fires, and any
     * other code does nothing.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == MSG_WHAT_SHOW_VIEW) {
            showView()
        }
        if (msg.what == MSG_WHAT_SHOW_SPORT_VIEW) {
            showSportView()
        }
    }

    fun hideView() {
        try {
            if (floatAd.visibility != View.GONE) {
                floatAd.clearAnimation()
                floatAd.visibility = View.GONE
                floatAd.startAnimation(hideAnim)
            }
        } catch (ignore: Exception) {
        }
    }

    fun showView() {
        try {
            if (floatAd.visibility != View.VISIBLE) {
                floatAd.clearAnimation()
                floatAd.visibility = View.VISIBLE
                floatAd.startAnimation(showAnim)
            }
        } catch (ignore: Exception) {
        }
    }

    fun hideSportView() {
        try {
            if (floatAd.visibility != View.GONE) {
                floatAd.clearAnimation()
                floatAd.visibility = View.GONE
                floatAd.startAnimation(hideSportAnim)
            }
        } catch (ignore: Exception) {
        }
    }

    fun showSportView() {
        try {
            if (floatAd.visibility != View.VISIBLE) {
                floatAd.clearAnimation()
                floatAd.visibility = View.VISIBLE
                floatAd.startAnimation(showSportAnim)
            }
        } catch (ignore: Exception) {
        }
    }

}
