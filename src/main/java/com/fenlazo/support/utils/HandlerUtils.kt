package com.fenlazo.support.utils

import android.os.Handler
import android.os.Looper

object HandlerUtils {
    /** A handler on the main thread. */
    @JvmField
    val HANDLER = Handler(Looper.getMainLooper())

    /** Runs [action] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else HANDLER.post(action)
    }
}
