/*
 * Handler bound to the given looper. handleMessage runs on that looper's thread and reads
 * msg.what.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.os.Handler
import android.os.Looper
import android.os.Message

class VideoPlayV4RowingMachineHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        val what = msg.what
    }
}
