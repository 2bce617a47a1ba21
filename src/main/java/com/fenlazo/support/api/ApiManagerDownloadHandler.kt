/*
 * Forwards download progress from Messages posted to the given Looper to a three-argument
 * listener, which is called on that Looper's thread.
 */
package com.fenlazo.support.api

import android.os.Handler
import android.os.Looper
import android.os.Message


class ApiManagerDownloadHandler(private val progressListener: Function3<Long, Long, Boolean, Unit>, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // arg1 and arg2 are Ints widened to Long, so they stay in Int range; obj must be a
        // non-null Boolean, or the cast throws.
        progressListener.invoke(msg.arg1.toLong(), msg.arg2.toLong(), msg.obj as Boolean)
    }
}
