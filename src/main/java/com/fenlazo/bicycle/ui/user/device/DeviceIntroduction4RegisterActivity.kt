/*
 * Shows an introduction screen for one kind of fitness equipment, chosen by the integer deviceType
 * read from the launching intent. initViews sets the title, the button label and the layout tweaks
 * for tall screens, then posts getData, which fetches the intro content and hands it to
 * displayInfo. displayInfo starts the video and fills a ViewFlipper with one TextView per text
 * line. isVideoPrepared is shared between displayInfo and onResume, so that resume is only sent to
 * a player that has been set up, and onDestroy releases every video held by GSYVideoManager.
 */
package com.fenlazo.bicycle.ui.user.device

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.EquipmentIntroResp
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDeviceIntroductionRegisterBinding

/**
 * 注册界面-设备介绍页
 *
 */
class DeviceIntroduction4RegisterActivity : BaseActivity() {

    companion object {
        /**
         * Writes the three extras that initViews reads back, so the keys must match. Note that the
         * defaults differ: isFromRegister defaults to true here but falls back to false when the
         * extra is absent on the reading side.
         */
        private fun startActivity(
            activity: Activity,
            deviceType: Int,
            isFromRegister: Boolean = true,
            type: Int = -1
        ) {
            val intent = Intent(activity, DeviceIntroduction4RegisterActivity::class.java).apply {
                putExtra("deviceType", deviceType)
                putExtra("isFromRegister", isFromRegister)
                putExtra("type",type)
            }
            activity.startActivity(intent)
        }
    }

    private var isFromRegister = false
    /**
     * Stays false until displayInfo has configured the player, and the first onResume runs before
     * the data arrives, so onResume must not touch the player while this is false.
     */
    private var isVideoPrepared = false
    private var deviceType = 1
    private var type = -1

    private val binding by lazy { ActivityDeviceIntroductionRegisterBinding.inflate(LayoutInflater.from(this)) }

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        val mainWindow = window
        StatusBarUtils.clearShadowMask(mainWindow)
        val statusbarHeight = StatusBarUtils.getStatusHeight(activity)
        // A missing deviceType falls back to 1, which gives the same title, button text and API
        // model as an explicit 1.
        deviceType = intent.getIntExtra("deviceType", 1)
        isFromRegister = intent.getBooleanExtra("isFromRegister", false)
        type = intent.getIntExtra("type",-1)

        // Pushes the back button down by the status bar height so it clears the status bar after
        // the shadow mask is removed. Only margin-capable layout params are adjusted.
        try {
            val lp = binding.btnBack.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = statusbarHeight
                binding.btnBack.layoutParams = lp
            }
        }catch (e:Exception){
        }
        // Any type other than 1, 2, 3 or 5 gets an empty title.
        val title =
                when (deviceType) {
                    1 -> "欢迎使用YESOUL动感单车"
                    2 -> "欢迎使用YESOUL跑步机"
                    3 -> "欢迎使用YESOUL划船机"
                    5 -> "欢迎使用YESOUL椭圆机"
                    else -> ""
                }
        binding.run {
            tvIntroductionTitle.text = title
            viewFlipper.inAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_view_flipper_in)
            viewFlipper.outAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_view_flipper_out)
            if (deviceType == 1)
                tvNextStep.text = "玩转动感单车"
            else tvNextStep.text = "下一步"
        }

        val screenHeight = ScreenUtils.getScreenHeight(activity)
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // Height over width, for example 2520/1080 = 2.333, which meets 21/9 and triggers the
        // taller layout, while 2400/1080 = 2.222 does not.
        val screenScale = screenHeight * 1.0 / screenWidth
        if (screenScale >= 21.0/9.0){
            val lp = binding.btnNextStep.layoutParams
            if (lp is ViewGroup.MarginLayoutParams){
                // Changes the margin on the existing params object in place.
                lp.bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_60)
            }
            binding.layoutVideo.setRatio(1 / 1.4666666f)
        }

        binding.btnNextStep.setOnClickListener(onClickListener)
        // Posting runs the fetch on the main thread after initViews returns, so the progress
        // dialog is shown once the screen is up.
        binding.btnNextStep.post { getData() }
    }

    private fun getData() {
        // Maps the device type to the API model id, for example 2 becomes 4, and any unlisted type
        // falls back to 3, the same as type 1.
        val model = when (deviceType) {
            1 -> 3
            2 -> 4
            3 -> 5
            5 -> 6
            else -> 3
        }.toLong()
        // The progress dialog is dismissed in both the success and the failure callback, and on
        // failure the message is shown in a single-button dialog.
        showProgressDialog("获取数据中")
        ApiManager.getInstance().getEquipmentIntro(model, {
            dismissProgressDialog()
            displayInfo(it)
        }, { _, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, this)
    }

    private fun displayInfo(result: EquipmentIntroResp) {
        binding.apply {
            videoPlayer.setUp(result.videoUrl, true, "")
            // Built-in looping is off. Instead, onAutoComplete seeks to 0 and restarts playback,
            // which produces the loop.
            videoPlayer.isLooping = false
            videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    //需要循环
                    try {
                        videoPlayer.seekTo(0)
                        videoPlayer.startPlayLogic()
                    } catch (e: Exception) {
                    }
                }
            })
            videoPlayer.setIsTouchWiget(true)
            videoPlayer.isRotateViewAuto = false
            videoPlayer.setNeedShowWifiTip(false)
            videoPlayer.startPlayLogic()

            // Clears earlier lines so that a repeated call does not stack TextViews.
            viewFlipper.removeAllViews()
            isVideoPrepared = true
            result.texts.forEach {
                val view = TextView(activity)
                view.setTextColor(Color.parseColor("#78787D"))
                // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX to
                // avoid scaling the size twice.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.dp_14))
                view.maxLines = 2
                view.text = it
                viewFlipper.addView(view)
            }
            // Each line stays on screen for 5000 ms before the flipper moves to the next one.
            viewFlipper.flipInterval = 5000
            viewFlipper.startFlipping()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause is sent unconditionally, whereas resume in onResume is gated on isVideoPrepared.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        if (isVideoPrepared) {
            binding.videoPlayer.onVideoResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnNextStep -> {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_introduction_register
}
