/*
 * Runs the login screen, which offers four ways in: phone and password, a hand-off to SMS-code
 * login, WeChat login through the Umeng share API, and one-key carrier login whose token
 * UniAccountHelper fetches ahead of time. initViews sets up the click listeners, which onViewClick
 * handles. It also sizes and loops the background video and keeps the buttons enabled in step with
 * the text fields. After layout it checks for updates, privacy consent and the app signature. The
 * isAgree flag, drawn by three checkbox icons, gates SMS, password and WeChat login. A finished
 * login goes through the companion loginSuccess, which opens either the profile-completion page or
 * the main screen depending on whether a nickname is present.
 */
package com.fenlazo.bicycle.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.unicom.xiaowo.account.shield.ResultListener
import com.unicom.xiaowo.account.shield.UniAccountHelper
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.PrivacyPolicyDialog
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.tools.DevOpsToolsActivity
import com.fenlazo.bicycle.utils.SoftKeyBoardListener
import com.fenlazo.bicycle.utils.UpdateAPK
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.dialog.InputPasswordSettingDialog
import com.fenlazo.support.event.OneKeyLoginEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.KeyBoardUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.PatternUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityLoginBinding

/**
 * The ARouter path lets other modules open this screen by path, without a class reference.
 */
@Route(path = "/user/login")
class LoginActivity : BaseActivity(), SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    /**
     * Playback position saved in onPause and restored in onResume; 0 means nothing to restore, so
     * a video paused at its very start simply resumes.
     */
    private var videoPosition = 0
    /**
     * Built lazily and shown only when the screen was opened with a non-empty "msg" extra; the
     * message text is set after show(), and its single button only dismisses it.
     */
    private val logoutDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("退出登录")
            .setSingleButtonText("确定")
            .setOnClickListener { dialog, v ->
                dialog.dismiss()
            }.create()
    }

    /**
     * Shown at startup when no privacy consent is stored; onResume dismisses it once the consent
     * flag becomes true.
     */
    private val policyDialog by lazy {
        PrivacyPolicyDialog(activity as Activity)
    }
    /**
     * Cannot be dismissed by outside touch, by back or by its own buttons; only the cancel branch
     * below closes it, and that branch also finishes the activity.
     */
    private val signDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("非正版APP")
            .setCanceledOnTouchOutside(false)
            .setDismissWhenBackClick(false)
            .setDismissWhenClick(false)
            .setMessage("当前APP非Acme官方提供，请下载Acme官方APP")
            .setButtonText("去下载", getString(R.string.cancle))
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    // This branch does not dismiss the dialog, so it is still showing when the
                    // user returns from the browser.
                    val uri = Uri.parse("http://download.example/h/")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    dialog.dismiss()
                    // Declining closes the login screen itself, not only the dialog.
                    finish()
                }
            }.create()
    }

    /**
     * Used for the WeChat install check, for clearing authorization and for the profile fetch;
     * onActivityResult gets the instance again with UMShareAPI.get(this) instead of using this
     * field.
     */
    private val umShareApi by lazy {
        UMShareAPI.get(activity)
    }
    /**
     * Inflated lazily on first access; getViewBinding hands this same instance to the base class,
     * so every binding reference in this activity points at the displayed views.
     */
    private val binding by lazy { ActivityLoginBinding.inflate(LayoutInflater.from(activity)) }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * unionid and openid stay "" until a WeChat profile containing both arrives; together with
     * name, iconurl and isMale they are passed to LoginBindPhoneActivity when the user binds a
     * phone.
     */
    var unionid = ""
    private var openid = ""
    var isMale = false
    var iconurl: String? = null
    var name: String? = null
    private var gender: String? = null

    /**
     * Starts false, so the checkbox is unticked on each launch; only changeAgreeStatus flips it.
     * It gates btnNextStep, btnLogin and btnLoginByWechat, but not the phone-binding button, the
     * one-key button or the event-bus WeChat path.
     */
    private var isAgree = false

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // layoutInDisplayCutoutMode exists only from API 28, hence the version check; below that
        // the window keeps its default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 表示全屏显示
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            //设置区域延伸到刘海区
            val params: WindowManager.LayoutParams = window.attributes
            // SHORT_EDGES lets the content, and so the background video, extend into the notch
            // area along the short screen edges.
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /**
     * Used once, in the post block below, with checkVersion(false).
     */
    private val updateAPK by lazy {
        UpdateAPK(this)
    }

    /**
     * Raw JSON from the last successful pre-fetch, and "" until then; both the one-key button and
     * the auto-launch in pregetToken pass it to LoginByOneKeyActivity.
     */
    private var preTokenResult = ""

    override fun initViews() {
        // Events are delivered on the main thread. Code 1 means WeChat login was requested from
        // elsewhere: the one-key button is shown and WeChat login starts without an isAgree check.
        // Any other code hides the one-key button.
        val observable = RxBus.rxBus.ofType(OneKeyLoginEvent::class.java)
        registerInBus(observable, { it: OneKeyLoginEvent ->
            // 1 表示微信登录
            if (it.oneKeyEventCode == 1) {
                LorlavexEventUtils.addButtonClickEvent("登录-微信登录")
                binding.btnOneKeyLogin?.visibility = View.VISIBLE
                loginByWechat()
            } else {
                binding.btnOneKeyLogin?.visibility = View.GONE
            }
        }, AndroidSchedulers.mainThread(), this, this)
        //开始预取号
        pregetToken()

        (application as com.fenlazo.support.base.SupportBaseApplication).stopCheckIsRemoteLogin()

        // onViewClick tells these views apart by reference identity (===), so each view registered
        // here needs a matching branch there.
        binding.btnNextStep.setOnClickListener(onClickListener)
        binding.btnLoginByPassword.setOnClickListener(onClickListener)
        binding.btnLoginByWechat.setOnClickListener(onClickListener)
        binding.btnAskSmsCodeBind.setOnClickListener(onClickListener)

        // Each link exists three times: in the main footer and in the top agreement rows of the
        // password and SMS layouts, which keyBoardShow reveals.
        binding.btnUserAgreement.setOnClickListener(onClickListener)
        binding.btnPrivacyPolicy.setOnClickListener(onClickListener)

        binding.btnPwTopUserAgreement.setOnClickListener(onClickListener)
        binding.btnPwTopPrivacyPolicy.setOnClickListener(onClickListener)

        binding.btnSmsTopUserAgreement.setOnClickListener(onClickListener)
        binding.btnSmsTopPrivacyPolicy.setOnClickListener(onClickListener)

        binding.btnLogin.setOnClickListener(onClickListener)
        binding.btnFindPassword.setOnClickListener(onClickListener)
        binding.icAgree.setOnClickListener(onClickListener)
        binding.icPwTopAgree.setOnClickListener(onClickListener)
        binding.icSmsTopAgree.setOnClickListener(onClickListener)
        // The flags are assigned, not OR-ed, so each paint ends up with only the underline flag
        // set.
        binding.btnUserAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnPwTopUserAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnPwTopPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnSmsTopUserAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnSmsTopPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Registers keyBoardShow and keyBoardHide below as the keyboard visibility callbacks.
        SoftKeyBoardListener.setListener(this, this)
        binding.btnOneKeyLogin.setOnClickListener {
            // If the pre-fetch has not succeeded yet, this passes an empty string.
            LoginByOneKeyActivity.startActivity(this, preTokenResult)
        }

        // 按屏幕比例调整背景视频尺寸，保持 9:16
        val w = ScreenUtils.getScreenWidth(activity)
        // The video is resized so its 9:16 frame covers the screen, with the overflow cropped. For
        // example, on a 1080x2340 screen the ratio is about 0.46, below 0.5625, so height is 2340
        // and width is 2340*9/16 = 1316.
        val h = ScreenUtils.getScreenHeight(activity)

        // The exact double comparison matches only when w/h is exactly 0.5625 (for example
        // 1080x1920); then the layout is left as inflated.
        val videoRatio = w.toDouble() / h.toDouble()
        if (videoRatio == 9.0 / 16) {

        } else if (videoRatio > 9.0 / 16) {
            val params = binding.videoPlayer.layoutParams
            // This is the wider-screen case, for example 1200x1920 (ratio 0.625): width becomes
            // 1200 and height becomes 1200*16/9 = 2133, taller than the screen.
            params.height = (w.toDouble() * 16.0 / 9.0).toInt()
            params.width = w
            binding.videoPlayer.layoutParams = params
        } else if (videoRatio < 9.0 / 16) {
            val params = binding.videoPlayer.layoutParams
            params.height = h
            params.width = (h.toDouble() * 9.0 / 16.0).toInt()
            binding.videoPlayer.layoutParams = params
        }

        // Plays the bundled raw resource login_bg through an android.resource URI built from the
        // package name and the resource id.
        val uri = Uri.parse("android.resource://$packageName/${R.raw.login_bg}").toString()
        binding.videoPlayer.setVideoPath(uri)
        // Muted, looped and started only once the player is prepared; onPause and onResume handle
        // position and pause/resume afterwards.
        binding.videoPlayer.setOnPreparedListener { player ->
            player.setVolume(0f, 0f)
            player.isLooping = true
            player.start()
        }


        // Saved by login() on every password-login attempt, successful or not, and used below to
        // prefill the phone field.
        val lastName = UserDataManager.getManager().lastLoginName
        // One watcher serves both etPhone and etPassword and re-reads both fields on every change.
        // btnNextStep needs only a non-empty phone, while btnLogin needs both fields non-blank, so
        // input of only spaces enables the former but not the latter.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本变化之前执行的操作
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本变化时执行的操作
                val phoneNum = binding.etPhone.text.toString()
                if (TextUtils.isEmpty(phoneNum)) {
                    binding.btnNextStep.isEnabled = false
                } else {
                    binding.btnNextStep.isEnabled = true
                }
                val pwd = binding.etPassword.text.toString()
                if (phoneNum.isBlank() || pwd.isBlank()) {
                    binding.btnLogin.isEnabled = false
                } else {
                    binding.btnLogin.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本变化之后执行的操作
            }
        }
        binding.etPhone.addTextChangedListener(watcher)
        binding.etPassword.addTextChangedListener(watcher)
        // Enables the SMS-code request button of the WeChat phone-binding layout as soon as its
        // field is non-empty.
        binding.etPhoneBind.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本变化之前执行的操作
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(binding.etPhoneBind.text.toString())) {
                    binding.btnAskSmsCodeBind.isEnabled = false
                } else {
                    binding.btnAskSmsCodeBind.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本变化之后执行的操作
            }
        })


        // The watchers are attached before this runs, so the setText below also updates the
        // enabled state of the buttons; any exception from moving the cursor to the end is
        // ignored.
        if (!TextUtils.isEmpty(lastName)) {
            binding.etPhone.apply {
                setText(lastName)
                try {
                    setSelection(text!!.length)
                } catch (ex: Exception) {
                }
            }
        }
        // The extra is put by startActivityForLogout; a null or empty message shows no dialog.
        if (intent.hasExtra("msg")) {
            val msg = intent.getStringExtra("msg") ?: ""
            if (!TextUtils.isEmpty(msg)) {
                //退出登录
                binding.btnNextStep.post {
                    try {
                        logoutDialog.show()
                        logoutDialog.setMessage(msg)
                    } catch (ex: Exception) {
                    }
                }
            }
        }
        // Runs after the first layout pass. When consent is not yet stored, only the privacy
        // dialog is shown, and the signature check does not run again in this instance once
        // consent is given.
        binding.btnNextStep.post {
            updateAPK.checkVersion(false)
            if (!UserDataManager.getManager().isAgreePrivacyPolicy) {
                try {
                    policyDialog.show()
                } catch (ex: Exception) {
                }
            } else {
                // The signing-certificate digest is computed on the io scheduler and compared with
                // a fixed string; a mismatch shows signDialog on the main thread, and errors are
                // ignored.
                Observable.just(context)
                    .map { context ->
                        val md5Str = AppUtils.getSignMd5Str(activity)
                        var type: String
                        type = "468bbde25e99a879918e8bd9d3befe6d"
                        TextUtils.equals(md5Str, type)
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (!result) {
                            try {
                                signDialog.show()
                            } catch (ex: Exception) {
                            }
                        }
                    }, { error -> })
            }
        }

        // 系统设置
        binding.btnSysSetting.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own tap counter; the first tap records the start time. On
            // the tenth tap the dialog opens only if the tenth tap comes less than 4000 ms after
            // the first, and the counter resets either way. Ten taps in 3 s open it; ten taps over
            // 5 s reset the counter with nothing shown.
            private var clickTime = 0
            private var firstClickTime: Long = 0
            override fun onClick(v: View?) {
                if (clickTime == 0) {
                    firstClickTime = System.currentTimeMillis()
                }
                ++clickTime
                if (clickTime == 10) {
                    if ((System.currentTimeMillis() - firstClickTime) < 4000) {
                        // 跳转进入出厂设置
                        inputPasswordDialog.show()
                    }
                    clickTime = 0
                }
            }
        })
        // DevOps
        binding.tvTopTitle.setOnClickListener(object : View.OnClickListener {
            private var clickTime = 0
            private var firstClickTime: Long = 0
            override fun onClick(v: View?) {
                if (clickTime == 0) {
                    firstClickTime = System.currentTimeMillis()
                }
                ++clickTime
                if (clickTime == 10) {
                    if ((System.currentTimeMillis() - firstClickTime) < 4000) {
                        devOpsPwdDialog.show()
                    }
                    clickTime = 0
                }
            }
        })

        // The chat room client is logged out whenever the login screen initialises.
        ChatRoomClient.Logout()
    }

    /**
     * 预取号
     */
    private fun pregetToken() {
        // Passes 1500 as the timeout argument. When resultCode is "0", the raw JSON is stored,
        // LoginByOneKeyActivity opens at once and the one-key button appears; other codes only
        // log. JSON parse failures are swallowed.
        UniAccountHelper.getInstance().preGetToken(1500, object : ResultListener {
            override fun onResult(p0: String) {
                try {
                    val jsonObject = JSONObject(p0)
                    //预取号返回值0表示成功
                    if ("0" == jsonObject.optString("resultCode")) {
                        preTokenResult = p0
                        LoginByOneKeyActivity.startActivity(this@LoginActivity, preTokenResult)
                        binding.btnOneKeyLogin?.visibility = View.VISIBLE
                    }
                    //其他情况暂不处理
                    //返回的token需要传给一键登录接口使用，日志只记录结果码
                    LogUtils.e("oneKeyLogin", jsonObject.optString("resultCode"))
                } catch (ex: Exception) {
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Saves the position before pausing so onResume can seek back to it.
        videoPosition = binding.videoPlayer.currentPosition
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // The position is reset to 0 after seeking, so a later resume without a new pause does not
        // seek again.
        if (videoPosition > 0) {
            binding.videoPlayer.seekTo(videoPosition)
            videoPosition = 0
        }
        // Covers consent recorded while the dialog was showing and the activity was paused.
        if (UserDataManager.getManager().isAgreePrivacyPolicy && policyDialog.isShowing) {
            policyDialog.dismiss()
        }
        binding.videoPlayer.resume()
    }

    /**
     * Requests the WeChat profile. Only when both unionid and openid are present does it copy them
     * into the fields and call the server. Both outcomes of the server call are handled below.
     */
    private fun getWechatPlatformInfo() {
        umShareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {

            }

            override fun onComplete(
                platform: SHARE_MEDIA?,
                action: Int,
                data: MutableMap<String, String>?
            ) {
                if (data != null) {
                    //获取微信信息
                    val unionid = data["unionid"]
                    val openid = data["openid"]

                    name = data["name"]
                    iconurl = data["iconurl"]
                    gender = data["gender"]
                    // isMale is true only when gender is exactly "男"; a null or any other value
                    // gives false.
                    isMale = "男".equals(gender)
                    if (unionid != null && openid != null) {
                        this@LoginActivity.unionid = unionid
                        this@LoginActivity.openid = openid
                        showProgressDialog(R.string.progress_login)

                        //请求接口服务器
                        ApiManager.getInstance().loginByWechat(
                            this@LoginActivity.unionid, this@LoginActivity.openid,
                            { response ->
                                dismissProgressDialog()
                                // A response without a nickname sends the user to complete the
                                // profile with the WeChat name, icon and gender; otherwise
                                // loginSuccess routes by the stored nickname.
                                if (response.nickname.isNullOrEmpty()) {
                                    //跳转到完善信息页面
                                    PerfectUserProfileActivity.startActivity(activity as Activity, name, iconurl, isMale)
                                } else {
                                    //登录成功
                                    loginSuccess(activity as Activity)
                                }
                                // The login screen finishes after either branch, so the next
                                // screen replaces it.
                                finish()
                            }, { code, message ->
                                dismissProgressDialog()
                                when {
                                    // An account not yet bound swaps the login layout for the
                                    // phone-binding layout, where btnAskSmsCodeBind later passes
                                    // the stored unionid and openid on.
                                    TextUtils.equals(code, "user.wx_no_bind") -> {
                                        binding.layoutLogin?.visibility = View.GONE
                                        binding.layoutPhoneWx?.visibility = View.VISIBLE
                                    }

                                    // A disabled account opens the blacklist information screen,
                                    // keyed by unionid.
                                    TextUtils.equals(code, "userblack.account_disable_by_violate") -> {
                                        UserLoginBlackInfoActivity.startActivityByWechat(
                                            activity as Activity,
                                            this@LoginActivity.unionid
                                        )
                                    }

                                    else -> {
                                        toast(message)
                                    }
                                }
                            }, activity as LifecycleOwner
                        )

                    } else {
                        // A profile missing either identifier is reported as a failure to get
                        // WeChat information.
                        showSingleDialog(R.string.get_wechat_info_fail)
                    }
                } else {
                    showSingleDialog(R.string.get_wechat_info_fail)
                }
            }

            override fun onError(
                platform: SHARE_MEDIA?, action: Int,
                error: Throwable?
            ) {
                // Authorization failure shows a toast, and only the action code and error message
                // are logged.
                toast("授权失败")
                LogUtils.d("微信登录", "error -》" + action + " , " + error?.localizedMessage)
            }

            override fun onCancel(
                platform: SHARE_MEDIA?, action: Int
            ) {
                LogUtils.d("微信登录", "登录取消")
            }
        })
    }

    /**
     * If WeChat is not installed, only a toast is shown. Otherwise the stored authorization is
     * deleted first, so the profile fetch asks for a fresh one; getWechatPlatformInfo runs whether
     * the deletion completes or fails, and nothing happens on cancel.
     */
    private fun loginByWechat() {
        if (!umShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            toast("未安装微信")
        } else {
            umShareApi.deleteOauth(activity, SHARE_MEDIA.WEIXIN,
                object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA?) {

                    }

                    override fun onComplete(
                        platform: SHARE_MEDIA?,
                        action: Int,
                        data: MutableMap<String, String>?
                    ) {
                        getWechatPlatformInfo()
                    }

                    override fun onError(
                        platform: SHARE_MEDIA?,
                        action: Int, t: Throwable?
                    ) {
                        getWechatPlatformInfo()
                    }

                    override fun onCancel(
                        platform: SHARE_MEDIA?,
                        action: Int
                    ) {

                    }
                })

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to Umeng; without this the WeChat authorization listeners in this
        // class would not be called back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        // 登录页屏蔽返回键
    }

    /**
     * Checks the phone and then the password with PatternUtils, focusing the first field that
     * fails and sending no request. The phone and password are stored before the request, so they
     * are kept even when the login fails.
     */
    private fun login() {

        val phoneNum = binding.etPhone.text.toString()
        if (!PatternUtils.isMobilePhoneNum(phoneNum)) {
            toast(R.string.notice_new_phone_error)
            binding.etPhone.requestFocus()
            return
        }
        val password = binding.etPassword.text.toString()
        if (!PatternUtils.isPassword(password, false)) {
            toast(R.string.notice_password_error)
            binding.etPassword.requestFocus()
            return
        }

        showProgressDialog(R.string.progress_login)
        UserDataManager.getManager().lastLoginName = phoneNum
        UserDataManager.getManager().lastLoginPwd = password
        ApiManager.getInstance().login(phoneNum, password,
            { response ->
                dismissProgressDialog()
                // Routes with the nickname from the response, not the stored one, then finishes
                // this screen.
                loginSuccess(activity as Activity, response.nickname)
                finish()
            },
            { code, message ->
                dismissProgressDialog()
                // A disabled account opens the blacklist information screen keyed by phone; any
                // other error shows the server message in a dialog.
                if (TextUtils.equals(code, "userblack.account_disable_by_violate"))
                    UserLoginBlackInfoActivity.startActivityByPhone(
                        activity as Activity,
                        phoneNum
                    )
                else
                    showSingleDialog(message)
            },
            activity as LifecycleOwner
        )
    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }

        /**
         * NEW_TASK together with CLEAR_TASK starts a fresh task, so the login screen is left as
         * its only activity.
         */
        fun startActivityAndClearTop(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }

        /**
         * 退出登录
         */
        @JvmStatic
        fun startActivityForLogout(context: Context, msg: String?) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (msg != null) {
                    putExtra("msg", msg)
                }
            })
        }

        @JvmStatic
        fun loginSuccess(activity: Activity) {
            val nickname = UserDataManager.getManager().userNickName
            loginSuccess(activity, nickname)
        }

        @JvmStatic
        fun loginSuccess(activity: Activity, nickName: String) {
            if (TextUtils.isEmpty(nickName)) {
                // 跳转完善资料页
                PerfectUserProfileActivity.startActivity(activity, "", "", false)
            } else {
                MainNewActivity.startActivity(activity, true)
            }
        }
    }

    /**
     * Encrypts the entered text with ApiManager's AES key and compares the result with a fixed
     * Base64 string. On a match it clears the input, dismisses and opens FactorySettingActivity;
     * otherwise it toasts and stays open.
     */
    private val inputPasswordDialog by lazy {
        InputPasswordSettingDialog(activity as Activity).apply {
            setOnConfirmListener {
                val target = AESUtil.aesEncrypt(
                    it, ApiManager.getInstance().getAesKey()
                )
                if (TextUtils.equals(target, "QZDhRAO/VpK6cIvmneBn7g==")) {
                    clearPassword()
                    this.dismiss()
                    FactorySettingActivity.startActivity(this@LoginActivity.activity as Activity)
                } else {
                    this@LoginActivity.toast("密码错误")
                }
            }
        }
    }
    /**
     * Built by DevOpsToolsActivity and shown by the title's ten-tap gesture.
     */
    private val devOpsPwdDialog by lazy {
        DevOpsToolsActivity.getPwdDialog(activity as Activity)
    }

    /**
     * While the keyboard is up, the agreement rows at the top of the password and SMS layouts
     * appear, so consent stays reachable; the height is not used.
     */
    override fun keyBoardShow(height: Int) {
        binding.layoutPwTopAgreement?.visibility = View.VISIBLE
        binding.layoutSmsTopAgreement?.visibility = View.VISIBLE
    }

    override fun keyBoardHide(height: Int) {
        binding.layoutPwTopAgreement?.visibility = View.GONE
        binding.layoutSmsTopAgreement?.visibility = View.GONE
    }

    /**
     * The icons are chosen from the value before it flips: when isAgree is false, all three show
     * the agree icon and isAgree then becomes true. This keeps the three checkboxes in sync.
     */
    private fun changeAgreeStatus() {
        if (!isAgree) {
            binding.icAgree.setImageResource(R.mipmap.icon_login_agree)
            binding.icPwTopAgree.setImageResource(R.mipmap.icon_login_agree)
            binding.icSmsTopAgree.setImageResource(R.mipmap.icon_login_agree)
        } else {
            binding.icAgree.setImageResource(R.mipmap.icon_login_unagree)
            binding.icPwTopAgree.setImageResource(R.mipmap.icon_login_unagree)
            binding.icSmsTopAgree.setImageResource(R.mipmap.icon_login_unagree)
        }
        isAgree = !isAgree
    }

    /**
     * Compares by reference against each bound view; a view with no branch does nothing.
     */
    override fun onViewClick(v: View) {
        when {
            v === binding.icAgree -> {
                changeAgreeStatus()
            }

            v === binding.icPwTopAgree -> {
                changeAgreeStatus()
            }

            v === binding.icSmsTopAgree -> {
                changeAgreeStatus()
            }

            // Requires consent first, then a valid mobile number, before handing over to SMS-code
            // login.
            v === binding.btnNextStep -> {
                if (!isAgree) {
                    toast("请先勾选并同意用户协议和隐私政策")
                } else {
                    LorlavexEventUtils.addCustomEvent("Verifi_code", "登录-获取验证码")
                    val phone = binding.etPhone.text.toString()
                    if (PatternUtils.isMobilePhoneNum(phone)) {
                        LoginBySmsCodeActivity.startActivity(activity as Activity, phone)
                    } else {
                        toast("请输入正确的手机号")
                    }
                }
            }

            // There is no consent check here; the WeChat identifiers and profile fields stored by
            // getWechatPlatformInfo travel with the phone number.
            v === binding.btnAskSmsCodeBind -> {
                val phone = binding.etPhoneBind.text.toString()
                if (PatternUtils.isMobilePhoneNum(phone)) {
                    LorlavexEventUtils.addCustomEvent(
                        "Wechat_bind",
                        "注册登录_微信绑定手机号获取验证码"
                    )
                    LoginBindPhoneActivity.startActivity(
                        activity as Activity,
                        phone,
                        unionid,
                        openid,
                        name,
                        iconurl,
                        isMale
                    )
                } else {
                    toast("请输入正确的手机号")
                }
            }

            // Without consent it toasts and closes the keyboard, so the footer checkbox is visible
            // again.
            v === binding.btnLogin -> {
                if (!isAgree) {
                    toast("请先勾选并同意用户协议和隐私政策")
                    KeyBoardUtils.closeKeybord(binding.etPhone)
                } else {
                    login()
                }
            }

            v === binding.btnFindPassword -> {
                LorlavexEventUtils.addButtonClickEvent("登录-找回密码")
                val phoneNum = binding.etPhone.text.toString()
                // Passes whatever is in the phone field, even an empty or invalid number.
                ResetPasswordActivity.startActivity(activity as Activity, phoneNum)
            }

            // Switches between the SMS and password layouts based on whether the SMS layout is
            // visible. The phone field's IME action is DONE in password mode and NEXT in SMS mode,
            // and the title and the button's own label follow the mode.
            v === binding.btnLoginByPassword -> {
                if (binding.layoutSmsLogin.visibility == View.VISIBLE) {
                    LorlavexEventUtils.addCustomEvent("password", "注册登录_输入密码点击")
                    binding.layoutSmsLogin?.visibility = View.GONE
                    binding.layoutPassword?.visibility = View.VISIBLE
                    binding.etPhone.imeOptions = EditorInfo.IME_ACTION_DONE
                    binding.tvTopTitle.text = "密码登录"
                    binding.btnLoginByPassword.text = "免密登录"
                    LorlavexEventUtils.addButtonClickEvent("登录-切换密码登录")

                } else {
                    binding.layoutPassword?.visibility = View.GONE
                    binding.layoutSmsLogin?.visibility = View.VISIBLE
                    binding.etPhone.imeOptions = EditorInfo.IME_ACTION_NEXT
                    LorlavexEventUtils.addButtonClickEvent("登录-切换免密登录")
                    binding.tvTopTitle.text = "手机号登录/注册"
                    binding.btnLoginByPassword.text = "密码登录"
                }
            }

            // WeChat login from this button requires consent, unlike the event-bus path in
            // initViews.
            v === binding.btnLoginByWechat -> {
                if (!isAgree) {
                    toast("请先勾选并同意用户协议和隐私政策")
                } else {
                    LorlavexEventUtils.addButtonClickEvent("登录-微信登录")
                    loginByWechat()
                }
            }

            // Each of the three copies of the link opens the same service agreement page.
            v === binding.btnUserAgreement || v === binding.btnPwTopUserAgreement || v === binding.btnSmsTopUserAgreement -> {
                ServicePolicyActivity.startActivity(activity as Activity)
            }

            // Each of the three copies of the link opens the privacy policy in the web view.
            v === binding.btnPrivacyPolicy || v === binding.btnPwTopPrivacyPolicy || v === binding.btnSmsTopPrivacyPolicy -> {
                WebViewActivity.startActivityForPrivacyPolicy(activity as Activity)
            }
        }
    }
}
