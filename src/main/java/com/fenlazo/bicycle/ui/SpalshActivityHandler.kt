/*
 * Runs the splash page's timed steps on the given looper. It jumps to main, checks the ad, or
 * counts the skip button down once per second until it reaches zero.
 */
package com.fenlazo.bicycle.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 处理启动页的跳转、广告检查和跳过倒计时消息
 */
class SpalshActivityHandler(private val spalshActivity: SpalshActivity, looper: Looper) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            SpalshActivity.MSG_WHAT_JUMP_TO_MAIN -> spalshActivity.jump2Main()
            SpalshActivity.MSG_WHAT_CHECK_SPALSH_AD -> spalshActivity.checkSpalshAd()
            SpalshActivity.MSG_WHAT_UPDATE_SKIP_COUNT_DOWN -> {
                // The counter is decremented before it is shown. From 3, ticks show 2 and then 1,
                // and the third tick reaches 0 and jumps.
                spalshActivity.spalshCountDown--
                if (spalshActivity.spalshCountDown <= 0) {
                    // Pending tick and jump messages are cleared so the jump queued by the ad
                    // callback does not call jump2Main a second time.
                    removeMessages(SpalshActivity.MSG_WHAT_UPDATE_SKIP_COUNT_DOWN)
                    removeMessages(SpalshActivity.MSG_WHAT_JUMP_TO_MAIN)
                    spalshActivity.jump2Main()
                } else {
                    spalshActivity.displaySkipCountDownText()
                    sendEmptyMessageDelayed(SpalshActivity.MSG_WHAT_UPDATE_SKIP_COUNT_DOWN, 1000L)
                }
            }
        }
    }
}
