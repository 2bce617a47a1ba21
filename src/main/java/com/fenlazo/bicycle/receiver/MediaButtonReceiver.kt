/*
 * Receives broadcasts and reads the KeyEvent carried by a media-button intent. It returns early
 * when the intent or its key event is missing, and any exception thrown while reading them is
 * swallowed.
 */
package com.fenlazo.bicycle.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

class MediaButtonReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "MediaButtonReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        try {
            val action = intent.action
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
            if (Intent.ACTION_MEDIA_BUTTON == action) {
                val keyCode = event.keyCode
            }
        } catch (ignored: Exception) {

        }
    }
}
