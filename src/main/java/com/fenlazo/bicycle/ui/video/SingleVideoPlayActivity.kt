/*
 * Plays one video, whose URL and title arrive as intent extras, in a GSY player with a fullscreen
 * toggle. The companion starter refuses an empty URL, and onCreate checks again, showing a dialog
 * that finishes the screen instead of building the player. Playback follows the activity
 * lifecycle: paused in onPause, resumed in onResume, and the shared GSYVideoManager player is
 * released in onDestroy. A back press while in landscape first returns to portrait, and only a
 * later back press closes the screen.
 */
package com.fenlazo.bicycle.ui.video

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.widget.AppImageView
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoPlaySingleBinding

class SingleVideoPlayActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity,title:String,url:String) {

            // An empty URL launches nothing, and the caller gets no signal that the call was
            // skipped.
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(activity, SingleVideoPlayActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("url",url)
            activity.startActivity(intent)
        }
    }

    val binding: ActivityVideoPlaySingleBinding by lazy {
        ActivityVideoPlaySingleBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play_single
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        // Covers intents built without the companion starter. The dialog's button finishes the
        // activity, and the early return skips all player setup, so orientationUtils stays null on
        // this path.
        if(TextUtils.isEmpty(url)){
            showSingleDialog("播放失败","无效播放地址"){_,_->
                finish()
            }
            return
        }

        setTitle(title)
        orientationUtils =
            OrientationUtils(this@SingleVideoPlayActivity, binding.player as GSYBaseVideoPlayer)
        // With isEnable false, OrientationUtils is used only through resolveByClick from the
        // fullscreen button and through screenType in onBackPressed.
        orientationUtils?.isEnable = false
        AppImageView(getActivity())
        binding.player.setUp(
           url, true, title
        )
        binding.player.fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
        }
        binding.player.setIsTouchWiget(true)
        binding.player.isRotateViewAuto = true
        binding.player.setNeedShowWifiTip(true)
        binding.player.backButton.setOnClickListener {
            onBackPressed()
        }
        // Playback starts only after the URL, listeners and player flags above are set.
        binding.player.startPlayLogic()
    }

    override fun initViews() {
    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        // Releases the listener only when orientationUtils was created, which the empty-URL path
        // in onCreate skips.
        orientationUtils?.let { orientationUtils?.releaseListener() }
    }

    private var orientationUtils: OrientationUtils? = null

    override fun onBackPressed() {
        //先返回正常状态
        if (orientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.player.fullscreenButton.performClick()
            return
        }
        // Player callbacks are cleared before the activity is closed by super.onBackPressed.
        binding.player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

}
