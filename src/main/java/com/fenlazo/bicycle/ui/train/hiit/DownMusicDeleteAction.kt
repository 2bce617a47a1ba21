/*
 * Deletes the given music file if it exists, then asks the activity to download music again.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class DownMusicDeleteAction(
    private val musicFile: java.io.File,
    private val activity: HiitChallengeActivity
) : () -> Unit {
    override fun invoke() {
        if (musicFile.exists()) {
            musicFile.delete()
        }
        activity.downMusic()
    }
}
