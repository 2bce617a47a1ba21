/*
 * A video player view with no gesture controls. It switches off the drag, volume and brightness
 * flags and empties the touch handlers, so touching the video does nothing but the base touch-down
 * handling. It uses its own layout and swaps the start button image by play state. Manager,
 * full-screen exit and release calls all go to a GSYMultiManager entry keyed by getKey(). Because
 * of that key, the play position and play tag should be set before any of those calls, so each
 * player gets its own manager.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.fenlazo.bicycle.manager.video.GSYMultiManager
import lorlavex.yesoulmobile.R

class NoControlVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StandardGSYVideoPlayer(context, attrs) {

    private val TAG = "IntroduceVideoPlayer"

    /**
     * Clearing these base-class flags stops drags from seeking or changing volume or brightness,
     * and the pause cover keeps a frame visible while paused.
     */
    init {
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
        setShowPauseCover(true)
    }

    override fun getLayoutId(): Int = R.layout.layout_video_no_control

    /**
     * This empty override and the ones below swallow brightness, volume, long-press, double-tap
     * and drag handling.
     */
    override fun onBrightnessSlide(percent: Float) {
        // no deal
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        // no deal
    }

    override fun touchSurfaceUp() {
        // no deal
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        // no deal
    }

    override fun touchLongPress(e: MotionEvent?) {
        // no deal
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // no deal
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // no deal
    }

    /**
     * Still delegates, so the base class records where each touch starts.
     */
    override fun touchSurfaceDown(x: Float, y: Float) {
        super.touchSurfaceDown(x, y)
    }

    /**
     * Acts only when the start button is an ImageView; playing shows the pause icon and every
     * other state shows the play icon.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.ic_video_player_introduce_pause)
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.ic_video_player_introduce_play)
            } else {
                imageView.setImageResource(R.mipmap.ic_video_player_introduce_play)
            }
        }
    }

    override fun backFromFull(context: Context?): Boolean {
        return GSYMultiManager.backFromWindowFull(context, getKey())
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Re-inits with the application context on each call, so the manager holds that context
        // rather than the view's own, then returns the same keyed manager.
        GSYMultiManager.getGSYMultiManager(getKey()).initContext(context.applicationContext)
        return GSYMultiManager.getGSYMultiManager(getKey())
    }

    override fun releaseVideos() {
        // Releases only the videos stored under this player's key, leaving other keyed players
        // alone.
        GSYMultiManager.releaseAllVideos(getKey())
    }

    override fun getFullId(): Int = R.id.custom_full_id

    override fun getSmallId(): Int = R.id.custom_small_id

    /**
     * Concatenates TAG, position and tag; position 3 with tag "list" gives
     * "IntroduceVideoPlayer3list". If either value is unset, it logs an error but still returns a
     * key.
     */
    fun getKey(): String {
        // -22 is the default play position when none has been set
        if (mPlayPosition == -22) {
            Debuger.printfError(javaClass.simpleName + " used getKey() ******* PlayPosition never set. ********")
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(javaClass.simpleName + " used getKey() ******* PlayTag never set. ********")
        }
        return TAG + mPlayPosition + mPlayTag
    }
}
