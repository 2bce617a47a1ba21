/*
 * Video player for introduction clips that sends manager lookup, fullscreen return and release to
 * GSYMultiManager entries keyed by getKey(). This lets players with different positions and tags
 * use separate managers. The init block turns off gesture seeking, volume and brightness changes
 * and shows the pause cover. updateStartImage picks the start button icon from the playback state.
 * The layout and id overrides point the base class at this app's player layout and its fullscreen
 * and small-window ids.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.fenlazo.bicycle.manager.video.GSYMultiManager

import lorlavex.yesoulmobile.R

class IntroduceVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : StandardGSYVideoPlayer(context, attrs) {
    private val TAG = "IntroduceVideoPlayer"

    init {
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
        setShowPauseCover(true)
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The keyed manager gets the application context on every lookup before it is returned.
        GSYMultiManager.getGSYMultiManager(getKey()).initContext(context.applicationContext)
        return GSYMultiManager.getGSYMultiManager(getKey()) as GSYVideoViewBridge
    }

    override fun backFromFull(context: Context?): Boolean {
        return GSYMultiManager.backFromWindowFull(context, getKey())
    }

    override fun releaseVideos() {
        GSYMultiManager.releaseAllVideos(getKey())
    }

    override fun updateStartImage(): kotlin.Unit {
        val startButton = mStartButton
        if (startButton is ImageView) {
            when (mCurrentState) {
                // Only the playing state shows the pause icon; error and every other state show
                // the play icon.
                CURRENT_STATE_PLAYING -> {
                    startButton.setImageResource(R.mipmap.ic_video_player_introduce_pause)
                }

                CURRENT_STATE_ERROR -> {
                    startButton.setImageResource(R.mipmap.ic_video_player_introduce_play)
                }

                else -> {
                    startButton.setImageResource(R.mipmap.ic_video_player_introduce_play)
                }
            }
        }
    }

    /**
     * The key is TAG, then position, then tag. For example, position 3 with tag "home" gives
     * "IntroduceVideoPlayer3home". An unset position (-22) or an empty tag is only logged, and the
     * key is still built from those values.
     */
    fun getKey(): String {
        if (mPlayPosition == -22) {
            Debuger.printfError(javaClass.simpleName + " used getKey() ******* PlayPosition never set. ********")
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(javaClass.simpleName + " used getKey() ******* PlayTag never set. ********")
        }
        return TAG + mPlayPosition + mPlayTag
    }

    override fun getLayoutId(): Int = R.layout.layout_video_introduce
    override fun getFullId(): Int = R.id.custom_full_id
    override fun getSmallId(): Int = R.id.custom_small_id
}
