/*
 * Creates a new MediaPlayer for each call, with empty prepared and completion listeners.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.media.MediaPlayer

internal object MediaPlayerFactory : () -> MediaPlayer {
  override fun invoke() = MediaPlayer().apply {
    setOnPreparedListener { }
    setOnCompletionListener { }
  }
}
