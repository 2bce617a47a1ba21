package com.fenlazo.bicycle.manager.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import lorlavex.yesoulmobile.R

/**
 * A video manager for each key, so that several players (a course introduction and the small
 * previews) play side by side without stopping each other, unlike the one shared
 * GSYVideoManager. A player asks for the manager of its own key.
 */
class GSYMultiManager private constructor() : GSYVideoBaseManager() {

    companion object {

        private val managers = HashMap<String, GSYMultiManager>()

        /**
         * The manager of [key], created on first use.
         */
        @Synchronized
        fun getGSYMultiManager(key: String): GSYMultiManager {
            return managers.getOrPut(key) { GSYMultiManager() }
        }

        /**
         * Leaves full screen for the player of [key] when it is full screen in the activity of
         * [context]. Returns whether it was.
         */
        fun backFromWindowFull(context: Context?, key: String): Boolean {
            val activity = findActivity(context) ?: return false
            val content = activity.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: return false
            val fullView: View = content.findViewById(R.id.custom_full_id) ?: return false
            if (fullView.parent == null) return false
            getGSYMultiManager(key).lastListener()?.onBackFullscreen()
            return true
        }

        /**
         * Stops and releases the video playing under [key]; the players of other keys go on.
         */
        fun releaseAllVideos(key: String) {
            val manager = getGSYMultiManager(key)
            manager.listener()?.onCompletion()
            manager.releaseMediaPlayer()
        }

        private fun findActivity(context: Context?): Activity? {
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
