package com.fenlazo.bicycle.utils

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays the short sound effects of a course.
 */
object SoundPlayUtils {

    /**
     * Plays the raw sound [resId] once, released when it ends. A sound that can't be opened is
     * skipped.
     */
    fun playClapMusic(context: Context, resId: Int) {
        try {
            val player = MediaPlayer.create(context.applicationContext, resId) ?: return
            player.setOnCompletionListener { it.release() }
            player.setOnErrorListener { mp, _, _ ->
                mp.release()
                true
            }
            player.start()
        } catch (e: Exception) {
        }
    }
}
