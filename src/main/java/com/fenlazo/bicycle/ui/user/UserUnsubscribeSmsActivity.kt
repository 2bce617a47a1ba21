/*
 * Lets the signed-in user confirm their phone number with an SMS code before cancelling the
 * account. On start it reads the mobile number from the cached user info. It then either resumes a
 * resend countdown still running for that number, using state shared through CacheManager, or
 * requests a new code. The code is typed, or filled in by an SMS receiver that is registered only
 * when both SMS permissions are already granted. Once four or more characters are present the code
 * is checked on the server. On success the phone and code go to UserUnsubscribeSubmitActivity and
 * this screen finishes.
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
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserUnsubscribeSmsBinding

class UserUnsubscribeSmsActivity : BaseActivity() {
    /**
     * Set only after registerReceiver returns, so onDestroy unregisters only a receiver that was
     * actually registered.
     */
    private var isSmsReceiverRegister = false
    private val binding: ActivityUserUnsubscribeSmsBinding by lazy {
        ActivityUserUnsubscribeSmsBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UserUnsubscribeSmsActivity::class.java))
        }

    }

    override fun getViewBinding(): ViewBinding {
        return this.binding
    }

    /**
     * Empty until the getUserInfo callback in initViews runs; askSmsCode and checkSmsCode both
     * send this value.
     */
    private var phone = ""
    override fun initViews() {
        CacheManager.getInstance().getUserInfo { info: UserResp ->
            phone = info.mobile
            binding.tvPhone.setText("+86 $phone")
            if (TextUtils.equals(phone, CacheManager.getInstance().currentSmsPhone)) {
                // Whole seconds left before a resend for the same number. For example, a deadline
                // 45,500 ms ahead gives 45, so the countdown resumes at 45 and no new code is
                // sent. A result of 1 or less requests a fresh code instead.
                val l =
                    (CacheManager.getInstance().currentSmsResendTime - System.currentTimeMillis()) / 1000
                if (l > 1L) {
                    showCountDown(l.toInt())
                    toast("验证码已发送，且尚在有效期内")
                } else {
                    // Posted to the button's message queue, so the request runs after the current
                    // initialisation work rather than inside the callback.
                    binding.btnAskSmsCode.post { askSmsCode() }
                }
            } else {
                binding.btnAskSmsCode.post { askSmsCode() }
            }
        }
        StatusBarUtils.setStatusBarColor(
            window,
            Color.parseColor("#1e1e1e")
        )
        // The gap between code cells is one third of what remains after subtracting 296 dp from
        // the screen width.
        binding.etSmsCode.setSpacing(((ScreenUtils.getScreenWidth(getActivity()) - resources.getDimension(
            R.dimen.dp_1
        ) * 296) / 3).toInt())
        binding.btnAskSmsCode.setOnClickListener(onClickListener)
        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit that leaves four or more characters starts a check. checkSmsCode
                // disables the field until the server answers, which stops further edits from
                // starting overlapping checks.
                if (binding.etSmsCode.length() >= 4) {
                    checkSmsCode()
                }
            }
        })
        // Auto-fill needs both permissions. Without them the receiver is not registered in this
        // method, and the user must type the code.
        if (EasyPermissions.hasPermissions(getActivity(), *SMS_PERMISSIONS)) {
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
     * Writing the received code into the field fires the TextWatcher above, so a code that arrives
     * by SMS is checked automatically.
     */
    private val smsReceiver = SmsCodeReceiver { code ->
        binding.etSmsCode.setText(code)
    }

    private val SMS_PERMISSIONS = arrayOf(
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_SMS
    )
    private val REQUEST_CODE_PERMISSION_SMS = 1

    /**
     * Listens for incoming-SMS broadcasts. If registration throws, the flag stays false and
     * onDestroy skips unregistering.
     */
    private fun registerSmsReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction("android.provider.Telephony.SMS_RECEIVED")
            filter.priority = 1000
            registerReceiver(smsReceiver, filter)
            isSmsReceiverRegister = true
        } catch (e: Exception) {
        }
    }

    private fun checkSmsCode() {
        val code = binding.etSmsCode.text.toString()
        showProgressDialog("验证中")
        // Both server callbacks re-enable the field, whether the check succeeds or fails.
        binding.etSmsCode.isEnabled = false
        ApiManager.getInstance().validateCodeOnly(phone, code,
            {
                binding.etSmsCode.isEnabled = true
                dismissProgressDialog()
                // The submit screen closes at once if either value is empty, so both must be
                // carried forward here.
                UserUnsubscribeSubmitActivity.startActivity(getActivity(), phone, code)
                finish()
            }, { code, msg ->
                binding.etSmsCode.clearText()
                binding.etSmsCode.isEnabled = true
                dismissProgressDialog()
                toast(msg)
            }, this)
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnAskSmsCode) {
            askSmsCode()
        }
    }

    private fun askSmsCode() {
        showProgressDialog(R.string.progress_get_sms_code, false)
        // Re-enabled on failure below, or by the countdown when it completes after a success.
        binding.btnAskSmsCode.isEnabled = false
        ApiManager.getInstance().getSmsCode(
            phone,
            {
                dismissProgressDialog()
                toast(R.string.get_sms_code_success)
                // Storing the number and a 60-second deadline lets a later opening of this screen
                // resume the countdown instead of requesting again.
                CacheManager.getInstance().currentSmsPhone = phone
                CacheManager.getInstance().currentSmsResendTime = System.currentTimeMillis() + 60000
                showCountDown(60)
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
                binding.btnAskSmsCode.isEnabled = true
                // The underline marks the button as clickable again; countdown ticks remove it.
                binding.btnAskSmsCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }, getActivity(), "2"
        )
    }

    private fun showCountDown(second: Int) {
        // The countdown is bound to ON_DESTROY, so it stops with the activity. Its completion
        // handler restores the label, enables the button and underlines it.
        RxUtils.countdown(second).doOnSubscribe { binding.btnAskSmsCode.isEnabled = false }
            .bindUntilEvent(
                getActivity(),
                Lifecycle.Event.ON_DESTROY
            )
            .subscribe({ value ->
                binding.btnAskSmsCode.text = "重新获取 (${value}s)"
                binding.btnAskSmsCode.paint.flags = 0
            }, {
            }, {
                binding.btnAskSmsCode.text = getString(R.string.recapture)
                binding.btnAskSmsCode.isEnabled = true
                binding.btnAskSmsCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            })
    }
}
