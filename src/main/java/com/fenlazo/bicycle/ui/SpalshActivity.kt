package com.fenlazo.bicycle.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.PrivacyPolicyDialog
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.SplashBannerMapper
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.LorlavexButton
import kotlin.jvm.internal.Ref
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivitySpalshBinding

/**
 * 启动页
 *
 * Shows the privacy policy dialog until the user agrees, then either follows a jump handed in by a
 * notification or WeChat, or shows the splash ad with a skip countdown before opening the main page
 * (or the login page when nobody is logged in).
 */
class SpalshActivity : BaseActivity() {

    companion object {
        const val MSG_WHAT_JUMP_TO_MAIN = 1
        const val MSG_WHAT_CHECK_SPALSH_AD = 2
        const val MSG_WHAT_UPDATE_SKIP_COUNT_DOWN = 3

        /**
         * Seconds the splash ad stays before the main page opens.
         */
        const val SPALSH_AD_COUNT_DOWN = 3

        private const val EXTRA_JUMP_PATH = "jumpPath"

        /**
         * Opens the splash page that then routes to [path], a "lorlavex://" link.
         */
        fun startActivityForJump(context: Context, path: String) {
            val intent = Intent(context, SpalshActivity::class.java).putExtra(EXTRA_JUMP_PATH, path)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    val handler = SpalshActivityHandler(this, Looper.getMainLooper())

    /**
     * Seconds left on the skip button.
     */
    var spalshCountDown = SPALSH_AD_COUNT_DOWN

    var btnSkip: LorlavexButton? = null

    private var spalshBanner: BannerV4Resp? = null

    private val binding: ActivitySpalshBinding by lazy {
        ActivitySpalshBinding.inflate(LayoutInflater.from(this))
    }

    private val policyDialog by lazy {
        PrivacyPolicyDialog(this, SpalshActivityPolicyDialogInit(this))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_spalsh
    }

    /**
     * Runs from onCreate and again once the privacy policy is confirmed. Until the policy is
     * agreed, only the dialog is shown; its confirm listener runs while it is still showing, before
     * the agreement is stored.
     */
    override fun initViews() {
        if (!UserDataManager.manager.isAgreePrivacyPolicy() && !policyDialog.isShowing) {
            policyDialog.show()
            return
        }
        btnSkip = binding.btnSkip
        binding.btnSkip.visibility = View.GONE
        binding.ivSpalshAd.visibility = View.GONE
        binding.btnSkip.setOnClickListener(onClickListener)
        binding.ivSpalshAd.setOnClickListener(onClickListener)
        if (!checkNotificationJump()) {
            handler.sendEmptyMessage(MSG_WHAT_CHECK_SPALSH_AD)
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnSkip -> {
                handler.removeCallbacksAndMessages(null)
                jump2Main()
            }
            binding.ivSpalshAd -> {
                spalshBanner?.let {
                    handler.removeCallbacksAndMessages(null)
                    MainNewActivity.startActivityAndJumpForBanner(
                        this,
                        it,
                        SpalshActivityCheckSpalshAdFinish(this)
                    )
                }
            }
        }
    }

    /**
     * Follows the jump handed in by [startActivityForJump] or by a push notification ("type" and
     * "value"): the main page opens first and the target then opens above it. Returns false when
     * there is nothing to follow.
     */
    private fun checkNotificationJump(): Boolean {
        val realPath = Ref.ObjectRef<String>()
        realPath.element = intent.getStringExtra(EXTRA_JUMP_PATH) ?: ""
        if (TextUtils.isEmpty(realPath.element) && intent.getBooleanExtra("isFromNotification", false)) {
            val value = intent.getStringExtra("value") ?: ""
            if (value.startsWith("lorlavex://", true)) {
                realPath.element = value
            } else if (value.startsWith("http", true)) {
                realPath.element = "lorlavex://app/app/webview?url=" + Uri.encode(value)
            }
        }
        if (TextUtils.isEmpty(realPath.element) || !UserDataManager.manager.isLogin()) {
            return false
        }
        ARouter.getInstance().build("/app/index").navigation(
            this,
            SpalshActivityCheckNotificationJumpCallback(realPath, this, SpalshActivityNavCallback(this))
        )
        return true
    }

    /**
     * Loads the splash ad not yet shown today; without one the main page opens at once.
     */
    fun checkSpalshAd() {
        ApiManager.getInstance().getBannerFromCache(BannerV4Resp.TYPE_SPLASH, { banners ->
            val banner = SplashBannerMapper(banners).firstOrNull()
            if (banner == null || TextUtils.isEmpty(banner.backgroundImage)) {
                jump2Main()
            } else {
                spalshBanner = banner
                binding.ivSpalshAd.loadImage(
                    banner.backgroundImage,
                    SpalshActivityCheckSpalshAdShow(binding.ivSpalshAd, this),
                    SpalshActivityCheckSpalshAdError(this)
                )
            }
        }, {
            jump2Main()
        }, this)
    }

    fun displaySkipCountDownText() {
        btnSkip?.text = "跳过 ${spalshCountDown}s"
    }

    /**
     * Opens the main page, or the login page when nobody is logged in, and closes the splash page.
     */
    fun jump2Main() {
        if (UserDataManager.manager.isLogin()) {
            MainNewActivity.startActivity(this)
        } else {
            LoginActivity.startActivity(this)
        }
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
