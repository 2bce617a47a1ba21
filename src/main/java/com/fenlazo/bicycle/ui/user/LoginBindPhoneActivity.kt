/*
 * Verifies a phone number by SMS code to bind a WeChat login: the launch extras give the WeChat
 * ids, profile data and phone, and an SMS code is requested or a running countdown is resumed.
 * Entering four or more characters triggers the bind request. Depending on whether the returned
 * user has a nickname, the bind leads to profile completion or to login success. The send time
 * kept in CacheManager lets the countdown survive leaving and reopening this screen for the same
 * phone. With SMS permission, a broadcast receiver fills the code field automatically, and it is
 * unregistered in onDestroy.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.receiver.SmsCodeReceiver
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityLoginBindPhoneBinding

/**
 * 描述:登录验证手机号
 */
class LoginBindPhoneActivity : BaseActivity() {
    /**
     * Guards against repeated bind requests: it is cleared when a bind starts and set again only
     * when the code drops below four characters.
     */
    private var isNeedBind = true
    private var unionid = ""
    private var openid = ""
    private var name = ""
    private var iconurl = ""
    private var isMale = false
    private var phone = ""
    private val activityBinding by lazy { ActivityLoginBindPhoneBinding.inflate(LayoutInflater.from(activity)) }

    override fun getViewBinding(): ViewBinding = activityBinding

    /**
     * Finishes immediately if unionid, openid or phone is empty, so every later step can rely on
     * them.
     */
    override fun initViews() {
        unionid = intent.getStringExtra("unionid") ?: ""
        openid = intent.getStringExtra("openid") ?: ""
        if (TextUtils.isEmpty(unionid) || TextUtils.isEmpty(openid)) {
            finish()
            return
        }
        phone = intent.getStringExtra("phone") ?: ""
        if (TextUtils.isEmpty(phone)) {
            finish()
            return
        }

        name = intent.getStringExtra("name") ?: ""
        iconurl = intent.getStringExtra("iconurl") ?: ""
        isMale = intent.getBooleanExtra("isMale", false)

        StatusBarUtils.setStatusBarColor(window, Color.parseColor("#1e1e1e"))
        // Splits the width left after 296 dp into three gaps between code cells, e.g. a 1080 px
        // screen with 3 px per dp gives (1080 - 888) / 3 = 64 px spacing.
        val itemWith = (ScreenUtils.getScreenWidth(activity) - (296 * activity.resources.getDimension(R.dimen.dp_1))) / 3
        activityBinding.etSmsCode.setSpacing(itemWith.toInt())
        activityBinding.tvPhone.text = "+86 $phone"
        val inputTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing a fifth character does not rebind because the flag is already false;
                // after a failed bind the user must delete below four characters and retype to try
                // again.
                if (activityBinding.etSmsCode.length() >= 4) {
                    if (isNeedBind) {
                        isNeedBind = false
                        binding()
                    }
                } else {
                    isNeedBind = true
                }

            }
        }
        activityBinding.etSmsCode.addTextChangedListener(inputTextWatcher)
        activityBinding.btnAskSmsCode.setOnClickListener(getOnClickListener())

        // Same phone as the last request: 45 s after sending, (60000 - 45000) / 1000 = 15, so the
        // countdown resumes at 15; with 1 s or less left a new code is requested.
        if (TextUtils.equals(phone, CacheManager.getInstance().currentSmsPhone)) {
            // 同一个手机号，可能正在倒计时
            val second =
                (CacheManager.getInstance().currentSmsResendTime - System.currentTimeMillis()) / 1000
            if (second > 1) {
                showCountDown(second.toInt())
                toast("验证码已发送，且尚在有效期内")
            } else {
                // Posting defers the request until the button's view is attached, after initViews
                // returns.
                activityBinding.btnAskSmsCode.post { askSmsCode() }
            }
        } else {
            activityBinding.btnAskSmsCode.post { askSmsCode() }
        }
        val hasSmsPermission = EasyPermissions.hasPermissions(activity, *SMS_PERMISSIONS)
        if (hasSmsPermission) {
            registerSmsReceiver()
        } else {
            if (AppUtils.isDebug) {
                toast("没有短信读取权限")
            }
            EasyPermissions.requestPermissions(
                this,
                "授予短信读取权限即可自动填充验证码",
                REQUEST_CODE_PERMISSION_SMS,
                *SMS_PERMISSIONS
            )
        }
    }

    /**
     * The flag is set only after registration succeeds, so onDestroy unregisters only a receiver
     * that was registered; failures are swallowed and autofill is skipped.
     */
    private fun registerSmsReceiver() {
        try {
            val intentFilter = IntentFilter().apply {
                this.addAction("android.provider.Telephony.SMS_RECEIVED")
                this.priority = 1000
            }
            registerReceiver(smsReceiver, intentFilter)
            isSmsReceiverRegister = true
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        try {
            if (isSmsReceiverRegister) {
                unregisterReceiver(smsReceiver)
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Keeps the button disabled while counting down and restores its text, underline and enabled
     * state when the countdown completes; the subscription is tied to ON_DESTROY.
     */
    private fun showCountDown(second: Int) {
        RxUtils.countdown(second)
            .doOnSubscribe {
                activityBinding.btnAskSmsCode.isEnabled = false
            }
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                activityBinding.btnAskSmsCode.text = "重新获取 (${it}s)"
                activityBinding.btnAskSmsCode.paint.flags = 0 // 取消下划线
            }, {}, {
                activityBinding.btnAskSmsCode.setText(R.string.recapture)
                activityBinding.btnAskSmsCode.isEnabled = true
                activityBinding.btnAskSmsCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
            })
    }

    /**
     * The button is disabled before the request; success records the phone and a resend time 60 s
     * ahead in CacheManager, which initViews reads on re-entry. Failure re-enables the button.
     */
    private fun askSmsCode() {
        showProgressDialog(R.string.progress_get_sms_code)
        activityBinding.btnAskSmsCode.isEnabled = false

        ApiManager.getInstance().getSmsCode(
            phone,
            {
                dismissProgressDialog()
                toast(R.string.get_sms_code_success)
                CacheManager.getInstance().currentSmsPhone = phone
                CacheManager.getInstance().currentSmsResendTime = System.currentTimeMillis() + 60000
                showCountDown(60)
            },
            { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
                activityBinding.btnAskSmsCode.isEnabled = true
                activityBinding.btnAskSmsCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
            },
            activity
        )
    }

    private val REQUEST_CODE_PERMISSION_SMS = 1
    /**
     * Read by onDestroy and written only by registerSmsReceiver.
     */
    private var isSmsReceiverRegister = false
    private val SMS_PERMISSIONS = arrayOf(
        android.Manifest.permission.RECEIVE_SMS,
        android.Manifest.permission.READ_SMS
    )

    /**
     * Sends the WeChat ids, icon url, phone and code; both outcomes dismiss the progress dialog,
     * and only success finishes this activity.
     */
    private fun binding() {
        val smsCode = activityBinding.etSmsCode.text.toString()
        if (TextUtils.isEmpty(smsCode)) {
            toast(R.string.notice_sms_code_empty)
            activityBinding.etSmsCode.requestFocus()
            return
        }
        showProgressDialog("绑定中")
        ApiManager.getInstance().loginBindWechat(
            unionid,
            openid,
            "",
            iconurl,
            phone,
            smsCode,
            { result: UserResp ->
                dismissProgressDialog()
                // An empty nickname means the profile still needs completing, so the WeChat name,
                // icon and gender are handed on as its starting values.
                if (TextUtils.isEmpty(result.nickname)) {
                    // 去完善资料
                    PerfectUserProfileActivity.startActivity(
                        activity, name,
                        iconurl,
                        isMale
                    )
                } else {
                    LoginActivity.loginSuccess(activity)
                }
                finish()
            },
            { _, msg ->
                dismissProgressDialog()
                toast(msg)
            },
            activity
        )
    }

    /**
     * Registers the receiver late when the SMS permission request made in initViews is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == REQUEST_CODE_PERMISSION_SMS) {
            registerSmsReceiver()
        }
    }

    /**
     * Initialized at construction, so it exists before initViews may register it; setting the text
     * also runs the watcher and can start the bind.
     */
    private val smsReceiver = SmsCodeReceiver {
        activityBinding.etSmsCode.setText(it)
    }

    override fun onViewClick(v: View) {
        if (v == activityBinding.btnAskSmsCode) {
            askSmsCode()
        }
    }

    companion object {
        /**
         * Null name and iconurl become empty strings, matching the defaults read in initViews; the
         * phone, unionid and openid must be non-empty or the screen closes at once.
         */
        fun startActivity(activity: Activity, phone: String, unionid: String, openid: String, name: String?, iconurl: String?, isMale: Boolean) {
            val intent = Intent(activity, LoginBindPhoneActivity::class.java)
            intent.putExtra("unionid", unionid)
            intent.putExtra("openid", openid)
            if (name == null) {
                intent.putExtra("name", "")
            } else {
                intent.putExtra("name", name)
            }
            if (iconurl == null) {
                intent.putExtra("iconurl", "")
            } else {
                intent.putExtra("iconurl", iconurl)
            }
            intent.putExtra("isMale", isMale)

            intent.putExtra("phone", phone)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login_bind_phone

}
