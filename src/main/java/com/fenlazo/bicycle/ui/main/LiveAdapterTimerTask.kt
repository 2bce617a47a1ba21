/*
 * Timer task that posts an empty message to the given handler, so the work runs on the handler's
 * thread; isEnd picks code 2 over 1.
 */
package com.fenlazo.bicycle.ui.main

import android.os.Handler
import java.util.TimerTask

class LiveAdapterTimerTask(val handler: Handler, val isEnd: Boolean = false) :
    TimerTask() {
    companion object {
        const val MSG_WHAT_IS_UPDATE = 1
        const val MSG_WHAT_IS_END = 2
    }

    override fun run() {
        if (isEnd) {
            handler.sendEmptyMessage(MSG_WHAT_IS_END)
        } else {
            handler.sendEmptyMessage(MSG_WHAT_IS_UPDATE)
        }
    }
}
