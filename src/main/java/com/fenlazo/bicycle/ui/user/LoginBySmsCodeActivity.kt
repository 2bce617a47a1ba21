/*
 * Signs a user in with a one-time SMS code sent to the phone passed by startActivity. On open it
 * either resumes the resend countdown that CacheManager holds for that phone or asks for a new
 * code. It also registers SmsCodeReceiver, asking for permission first if needed, so an incoming
 * code is written into the input. Once the input holds four or more characters, loginBySmscode
 * submits it; an unregistered number goes to the SMS registration screen and a blacklisted one to
 * the blacklist info screen. isHasFinish, set in finish, stops late SMS callbacks and logins.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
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
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityLoginBySmsBinding

class LoginBySmsCodeActivity : BaseActivity() {
    /**
     * Set only in finish; the receiver callback and loginBySmscode check it to drop work once the
     * screen is closing.
     */
    private var isHasFinish = false
    private var isSmsReceiverRegister = false
    private val SMS_PERMISSIONS = arrayOf(
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_SMS

    )
    private var phone = ""
    private val REQUEST_CODE_PERMISSION_SMS = 1
    private val binding by lazy { ActivityLoginBySmsBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * Writing the received code into etSmsCode fires the watcher, which can start the login
     * without the user typing.
     */
    private val smsReceiver = SmsCodeReceiver { code ->
        if (!isHasFinish) {
            try {
                binding.etSmsCode.setText(code)
            } catch (e: Exception) {
            }
        }
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int {
        return R.layout.activity_login_by_sms
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(window, Color.parseColor("#1e1e1e"))
        phone = intent.getStringExtra("phone") ?: ""
        // Without a phone there is nowhere to send a code, so the screen closes at once.
        if (TextUtils.isEmpty(phone)) {
            finish()
            return
        }
        // Spreads the code cells across the screen: with a 1080 px screen and dp_1 of 3 px, (1080
        // − 888) / 3 gives 64 px of spacing.
        val padding =
            (ScreenUtils.getScreenWidth(activity) - 296 * resources.getDimension(R.dimen.dp_1)) / 3
        binding.etSmsCode.setSpacing(padding.toInt())
        binding.tvPhone.text = "+86 $phone"
        binding.btnAskSmsCode.setOnClickListener(onClickListener)
        //开始获取验证码
        if (TextUtils.equals(
                phone,
                CacheManager.getInstance().currentSmsPhone
            )
        ) {
            // Milliseconds until a resend is allowed, cut down to whole seconds; 45 900 ms left
            // gives 45.
            val resendSeconds =
                ((CacheManager.getInstance().currentSmsResendTime - System.currentTimeMillis()) / 1000)
            // With more than one second left, the code already sent is reused and only the
            // countdown resumes; otherwise, or for a different phone, a new code is requested.
            if (resendSeconds > 1) {
                showCountDown(resendSeconds.toInt())
                toast("验证码已发送，且尚在有效期内")
            } else {
                // Posted to the view's message queue, so the request runs after initViews returns.
                binding.btnAskSmsCode.post { askSmsCode() }
            }
        } else {
            binding.btnAskSmsCode.post { askSmsCode() }
        }
        binding.btnAskSmsCode.setOnClickListener(onClickListener)
        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit that leaves four or more characters, so each further
                // keystroke sends the code again; clearing the field after an error drops the
                // length to zero.
                if (binding.etSmsCode.length() >= 4) {
                    loginBySmscode()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        //短信监听
        if (EasyPermissions.hasPermissions(activity, *SMS_PERMISSIONS)) {
            registerSmsReceiver()
        } else {
            if (AppUtils.isDebug) {
                toast("没有短信读取权限")
            }
            LogUtils.d("短信", "没有权限")
            EasyPermissions.requestPermissions(
                this,
                "授予短信读取权限即可自动填充验证码",
                REQUEST_CODE_PERMISSION_SMS,
                *SMS_PERMISSIONS
            )
        }

    }

    private fun registerSmsReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED")
            intentFilter.priority = 1000
            registerReceiver(smsReceiver, intentFilter)
            isSmsReceiverRegister = true
        } catch (ex: Exception) {
        }
    }

    /**
     * The flag is set and the receiver removed before super.finish, so SMS or login callbacks that
     * arrive while the activity closes are ignored.
     */
    override fun finish() {
        isHasFinish = true
        unregisterSmsReceiver()
        super.finish()
    }

    override fun onDestroy() {
        unregisterSmsReceiver()
        super.onDestroy()
    }

    /**
     * Exceptions from unregistering are caught and ignored, so calling this from both finish and
     * onDestroy does not crash.
     */
    private fun unregisterSmsReceiver() {
        try {
            if (isSmsReceiverRegister) {
                unregisterReceiver(smsReceiver)
            }
        } catch (ex: Exception) {
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnAskSmsCode -> askSmsCode()
        }
    }

    private fun loginBySmscode() {
        if (isHasFinish) {
            return
        }
        showProgressDialog(R.string.progress_login)
        val code = binding.etSmsCode.text.toString()
        ApiManager.getInstance().loginBySms(phone,
            code,
            { account ->
                dismissProgressDialog()
                dismissProgressDialog()
                LoginActivity.loginSuccess(activity, account.nickname)
                finish()
            }, { errorCode: String, msg: String ->
                dismissProgressDialog()
                // user.user_no_reg replaces this screen with SMS registration for the same phone.
                // The blacklist code clears the input and opens the info screen while keeping this
                // one. Any other code clears the input and shows msg.
                when (errorCode) {
                    "user.user_no_reg" -> {
                        LoginSmsRegisterActivity.startActivity(activity, phone)
                        finish()
                    }
                    "userblack.account_disable_by_violate" -> {
                        binding.etSmsCode.setText("")
                        UserLoginBlackInfoActivity.startActivityByPhone(activity, phone)
                    }
                    else -> {
                        binding.etSmsCode.setText("")
                        toast(msg)
                    }
                }
            }, activity
        )
    }

    private fun showCountDown(second: Int) {
        // Disables the button on subscribe, and each tick shows the remaining seconds without
        // underline. On completion the recapture label returns and the button is enabled and
        // underlined again. bindUntilEvent stops the countdown on destroy.
        RxUtils.countdown(second).doOnSubscribe { binding.btnAskSmsCode.isEnabled = false }
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
            .subscribe({ seconds ->
                binding.btnAskSmsCode.text = "重新获取 (${seconds}s)"
                binding.btnAskSmsCode.paint.flags = 0
            }, {}, {
                binding.btnAskSmsCode.setText(R.string.recapture)
                binding.btnAskSmsCode.isEnabled = true
                binding.btnAskSmsCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            })
    }

    private fun askSmsCode() {
        // The button stays disabled until the countdown completes or the request fails.
        showProgressDialog(R.string.progress_get_sms_code, false)
        binding.btnAskSmsCode.isEnabled = false
        ApiManager.getInstance().getSmsCode(phone, {
            dismissProgressDialog()
            toast(R.string.get_sms_code_success)
            CacheManager.getInstance().currentSmsPhone = phone
            // Allows a resend 60 seconds from now; reopening the screen for the same phone reads
            // this and resumes the countdown instead of sending again.
            CacheManager.getInstance().currentSmsResendTime =
                System.currentTimeMillis() + (60 * 1000)
            showCountDown(60)
        }, { code: String, msg: String ->
            dismissProgressDialog()
            showSingleDialog(msg)
            binding.btnAskSmsCode.isEnabled = true
            binding.btnAskSmsCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }, activity)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        LogUtils.d("短信", "onPermissionsDenied")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        LogUtils.d("短信", "onPermissionsGranted")
        // Only this request code registers the receiver; after a denial the event is just logged
        // and the code has to be typed.
        if (requestCode == REQUEST_CODE_PERMISSION_SMS) {
            registerSmsReceiver()
        }
    }

    companion object {
        fun startActivity(activity: Activity, phone: String) {
            val i = Intent(activity, LoginBySmsCodeActivity::class.java)
            i.putExtra("phone", phone)
            activity.startActivity(i)
        }
    }
}
