/*
 * Resumes the current GSY player of a VideoPlayActivity, but only when the activity reports
 * through isNeedVideoResume that a resume is needed.
 */
package com.fenlazo.bicycle.ui.video

class ResumeVideoAction(
    private val activity: VideoPlayActivity
) : (() -> Unit) {

    override fun invoke() {
        if (activity.isNeedVideoResume()) {
            activity.getGSYVideoPlayer().currentPlayer.onVideoResume()
        }
    }

}
