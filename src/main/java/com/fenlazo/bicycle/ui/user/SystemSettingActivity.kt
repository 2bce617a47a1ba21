/*
 * Shows the video playback and image settings screen. initViews loads each stored preference from
 * UserDataManager into its label or switch, and listeners write changes back as the user makes
 * them. Hard decoding and show type are also pushed to the AppApplication instance, and the Glide
 * 565 flag goes through LorlavexGlideModule. Two lazily built single-choice dialogs handle the
 * show type and resolution choices. A hidden title-tap gesture calls showTestMode, which reads
 * config codes to reveal test buttons. onViewClick routes clicks by comparing the clicked view
 * against the binding's buttons.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.app.AppApplication
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.glide.LorlavexGlideModule
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.tools.VideoCdnCheckOpsActivity
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivitySystemSettingBinding

class SystemSettingActivity : BaseActivity() {
    /**
     * 视频显示类型：自动、16:9，全屏裁剪，全屏拉伸
     */
    public val videoShowTypeItems = arrayOf("自动", "16:9比例", "全屏裁剪", "全屏拉伸")
    /**
     * videoResolutionRatioDialog maps index 0 to HD and any other index to SD, so this order must
     * stay in step with that mapping.
     */
    public val videoResolutionRatioItems = arrayOf("高清","标清")

    /**
     * Only showTestMode sets this and only onViewClick reads it, so it stays null until the tap
     * gesture has fired.
     */
    private var netSpeedTestUrl: String? = null

    private val videoShowTypeDialog: androidx.appcompat.app.AlertDialog by lazy {
        // Read only once, when the dialog is first built. The same dialog is reused afterwards, so
        // it keeps its own last checked item rather than rereading storage.
        val nIndex = UserDataManager.manager.getVideoShowType()
        AlertDialog.Builder(activity).setTitle("视频显示设置").setSingleChoiceItems(videoShowTypeItems, nIndex) { dialog, which ->
                displayVideoShowType(which)
                UserDataManager.manager.setVideoShowType(which)
                val app = application
                if (app is AppApplication) {
                    app.setGSYVideoShowType(which)
                }
                dialog.dismiss()
            }.create()
    }

    private val videoResolutionRatioDialog: androidx.appcompat.app.AlertDialog by lazy {
        AlertDialog.Builder(activity).setTitle("视频清晰度设置").setSingleChoiceItems(videoResolutionRatioItems, 0) { dialog, which ->
                val resolutionRatioType =  if (which == 0)
                    AppConstants.VideoResolutionRatioType.HD
                else
                    AppConstants.VideoResolutionRatioType.SD

                UserDataManager.manager.setVideoResolutionRatioType(resolutionRatioType)
                displayVideoResolutionRatioType(resolutionRatioType)
                dialog.dismiss()
            }.create()
    }

    /**
     * Inflated on first access; getViewBinding and every later use share this one instance.
     */
    private val viewBinding: ActivitySystemSettingBinding by lazy {
        ActivitySystemSettingBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews()
    {
        //监听
        viewBinding.btnVideoShowType.setOnClickListener(onClickListener)
        viewBinding.btnVideoCdnTest.setOnClickListener(onClickListener)
        viewBinding.btnVideoResolutionRatioType.setOnClickListener(onClickListener)

        //播放相关的配置
        displayVideoShowType(UserDataManager.manager.getVideoShowType())
        displayVideoResolutionRatioType(UserDataManager.manager.getVideoResolutionRatioType())
        viewBinding.swVideoHardDecode.isChecked = UserDataManager.manager.isVideoHardDecode()
        viewBinding.swVideoNetworkSpeed.isChecked = UserDataManager.manager.isVideoPlayShowNetworkSpeed()
        viewBinding.swVideoUrlCdn.isChecked = UserDataManager.manager.isVideoPlayDisableCDN()
        // The hard code button is shown only in debug builds and hidden otherwise.
        if (AppUtils.isDebug) {
            viewBinding.btnHardCode.visibility = View.VISIBLE
        } else {
            viewBinding.btnHardCode.visibility = View.GONE
        }
        viewBinding.swVideoHardDecode
            .setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                UserDataManager.manager.setIsVideoHardDecode(isChecked)
                val app = application
                if (app is AppApplication) {
                    app.setGSYVideoConfig(isChecked)
                }
            }
        viewBinding.swVideoUrlCdn.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            UserDataManager.manager.setIsVideoPlayDisableCDN(isChecked)
        }
        viewBinding.swVideoNetworkSpeed
            .setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                UserDataManager.manager.setIsVideoPlayShowNetworkSpeed(isChecked)
            }
        viewBinding.swGlide565Mode.isChecked = LorlavexGlideModule.is565Mode(activity)
        viewBinding.swGlide565Mode
            .setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                LorlavexGlideModule.set565Mode(
                    activity,
                    isChecked
                )
            }

        // Only debug builds force this button visible; in other builds it keeps whatever
        // visibility the layout gives it.
        if (AppUtils.isDebug) {
            viewBinding.btnVideoShowType.visibility = View.VISIBLE
        }
        // More than 7 taps on the title within 4 seconds unlocks the test entries
        val tvTitle = findViewById<View>(R.id.tvTitle)
        tvTitle?.setOnClickListener {
            // firstClickTime is reset only on the first tap of a run. For example, if the eighth
            // tap lands 3500 ms after the first, test mode opens. If it lands at 5000 ms, the
            // counter simply returns to 0. Slow taps still count toward eight, because only the
            // eighth tap resets the counter.
            if (clickTime == 0) {
                firstClickTime = System.currentTimeMillis()
            }
            clickTime++
            if (clickTime > 7) {
                if (System.currentTimeMillis() - firstClickTime < 4000) {
                    showTestMode()
                }
                clickTime = 0
            }
        }
    }

    /**
     * Tap count for the current title-tap run, plus the time in milliseconds of that run's first
     * tap.
     */
    private var clickTime = 0
    private var firstClickTime = 0L

    private fun showTestMode() {
        netSpeedTestUrl = SysConfigManager.manager.getValueByCode("NET_SPEED_TEST_URL")
        // The speed test button appears, and gets its click listener, only when the config value
        // is non-empty.
        if (!TextUtils.isEmpty(netSpeedTestUrl)) {
            viewBinding.btnNetworkSpeedTest.visibility = View.VISIBLE
            viewBinding.btnNetworkSpeedTest.setOnClickListener(onClickListener)
        }
        if (!TextUtils.isEmpty(SysConfigManager.manager.getValueByCode("CHECK_VIDEO"))) {
            // initViews already attached this button's listener, so only its visibility changes
            // here.
            viewBinding.btnVideoCdnTest.visibility = View.VISIBLE
        }
    }

    private fun displayVideoResolutionRatioType(resolutionRatioType: Int) {
        var resolutionRatioTypeStr = ""
        if (resolutionRatioType == AppConstants.VideoResolutionRatioType.HD) {
            resolutionRatioTypeStr = "高清"
        }else{
            resolutionRatioTypeStr = "标清"
        }
        viewBinding.tvCurrentResolutionRatioType.text = "$resolutionRatioTypeStr"
    }

    private fun displayVideoShowType(nIndex: Int) {
        // An out-of-range stored index, such as 4 or -1, throws here; the exception is swallowed
        // and the label keeps its previous text.
        try {
            viewBinding.tvCurrentVideoShowType.text = videoShowTypeItems[nIndex]
        } catch (e: Exception) {
        }
    }

    override fun onViewClick(v: View) {
        // Views are matched by identity against the binding's buttons. Clicks on any other view do
        // nothing.
        if (v === viewBinding.btnVideoShowType) {
            videoShowTypeDialog.show()
        } else if (v === viewBinding.btnVideoCdnTest) {
            VideoCdnCheckOpsActivity.startActivity(activity)
        }else if (v === viewBinding.btnVideoResolutionRatioType) {
            videoResolutionRatioDialog.show()
        }  else if (v === viewBinding.btnNetworkSpeedTest) {
            val url = netSpeedTestUrl
            // The null check means a click before test mode has loaded a URL does nothing.
            if (url != null) {
                WebViewActivity.startActivity(activity, url)
            }
        }
    }

    companion object {
        /**
         * Launches the screen with a plain explicit intent that carries no extras.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SystemSettingActivity::class.java))
        }
    }
}
