/*
 * Handler bound to a Looper chosen by the caller; its dispatch on msg.what has no cases, so every
 * message falls through.
 */
package com.fenlazo.bicycle.ui.video

import android.os.Handler
import android.os.Looper
import android.os.Message

class VideoPlayHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when(msg.what){

        }
    }

}
