/*
 * Lets a user reset their password with a phone number, an SMS code and a new password. initViews
 * fills in the phone number from the launching intent, watches all three fields to enable the
 * reset button, and sends both button clicks to onViewClick. askSmsCode checks the phone number,
 * asks for a code and then runs a 60-step countdown on the code button. The countdown ends when
 * the activity is destroyed. resetPassword checks every field, calls the API, and on success logs
 * the user in and closes this screen.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.PatternUtils
import com.fenlazo.support.utils.RxUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityLoginResetPasswordBinding

class ResetPasswordActivity : BaseActivity() {

    companion object {
        /**
         * The extra key "phone" must match the key initViews reads back with getStringExtra.
         */
        fun startActivity(activity: Activity, phone: String) {
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            intent.putExtra("phone", phone)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated on first access, such as the getViewBinding call.
     */
    private val binding by lazy { ActivityLoginResetPasswordBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // One watcher is shared by all three fields, and each change rechecks all of them, so it
        // does not matter which field fired it.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = binding.etPhone.text.toString()
                val password = binding.etPassword.text.toString()
                val smsCode = binding.etSmsCode.text.toString()

                // isNotBlank treats text that is only spaces as empty. This only controls the
                // button; the format checks happen in resetPassword.
                if (phone.isNotBlank() && password.isNotBlank() && smsCode.isNotBlank()) {
                    binding.btnReset.isEnabled = true
                } else {
                    binding.btnReset.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        binding.etPhone.addTextChangedListener(textWatcher)
        binding.etSmsCode.addTextChangedListener(textWatcher)
        binding.etPassword.addTextChangedListener(textWatcher)

        // A missing extra becomes an empty string, so the field starts empty and the reset button
        // stays disabled.
        val phone = intent.getStringExtra("phone") ?: ""
        // The watchers were added above, so this setText already runs the enable check for the
        // filled-in number.
        binding.etPhone.setText(phone)
        try {
            // Moves the cursor to the end of the filled-in number.
            binding.etPhone.setSelection(binding.etPhone.text!!.length)
        } catch (e: Exception) {

        }

        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.btnAskSmsCode.setOnClickListener(onClickListener)
        binding.btnReset.setOnClickListener(onClickListener)
    }

    private fun askSmsCode() {
        val phone = binding.etPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.notice_phone_empty)
            binding.etPhone.requestFocus()
            return
        }
        if (!PatternUtils.isMobilePhoneNum(phone)) {
            toast(R.string.notice_phone_error)
            binding.etPhone.requestFocus()
            return
        }

        showProgressDialog(R.string.progress_get_sms_code)
        // Disabled while the request is pending so the user cannot send repeat requests; the
        // failure callback enables it again.
        binding.btnAskSmsCode.isEnabled = false
        ApiManager.getInstance().getSmsCode(phone, {
            dismissProgressDialog()
            toast(R.string.get_sms_code_success)

            // doOnSubscribe keeps the button disabled for as long as the countdown runs.
            val countdownOb = RxUtils.countdown(60).doOnSubscribe {
                binding.btnAskSmsCode.isEnabled = false
            }
            // The subscription ends at ON_DESTROY, so ticks stop writing to views once the
            // activity is destroyed. Each value becomes the label with an s suffix, so 42 shows as
            // 42s.
            countdownOb.bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY).subscribe({
                binding.btnAskSmsCode.text = "${it}s"
            }, {

            }, {
                // When the countdown completes, the original label comes back and the user can ask
                // for a new code.
                binding.btnAskSmsCode.text = "获取"
                binding.btnAskSmsCode.isEnabled = true
            })

        }, { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
            // Enabled again so the user can retry after the error dialog.
            binding.btnAskSmsCode.isEnabled = true
        }, activity)
    }

    /**
     * Checks run in this order: phone empty, phone format, code empty, password empty, password
     * format. The first failure shows a toast, focuses that field and stops.
     */
    private fun resetPassword() {
        val phone = binding.etPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.notice_phone_empty)
            binding.etPhone.requestFocus()
            return
        }
        if (!PatternUtils.isMobilePhoneNum(phone)) {
            toast(R.string.notice_phone_error)
            binding.etPhone.requestFocus()
            return
        }

        val smsCode = binding.etSmsCode.text.toString()
        if (TextUtils.isEmpty(smsCode)) {
            toast(R.string.notice_sms_code_empty)
            binding.etSmsCode.requestFocus()
            return
        }

        val password = binding.etPassword.text.toString()
        if (TextUtils.isEmpty(password)) {
            toast(R.string.notice_password_empty)
            binding.etPassword.requestFocus()
            return
        }
        if (!PatternUtils.isPassword(password, false)) {
            toast(R.string.notice_password_error)
            binding.etPassword.requestFocus()
            return
        }

        showProgressDialog(R.string.progress_reset, false)
        ApiManager.getInstance().register(phone, password, smsCode, true, {
            dismissProgressDialog()
            toast(R.string.success_reset)

            // Finishes after logging in so the back button does not return to this form.
            LoginActivity.loginSuccess(activity, it.nickname)
            finish()
        }, { code, msg ->
            dismissProgressDialog()
            // This one error code opens the blocked-account screen for the phone number; every
            // other error only shows its message.
            if (TextUtils.equals(code, "userblack.account_disable_by_violate")) {
                UserLoginBlackInfoActivity.startActivityByPhone(activity, phone)
            } else {
                showSingleDialog(msg)
            }
        }, activity)
    }

    /**
     * Both buttons were given onClickListener in initViews, and the choice here is made by
     * comparing view identity.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnAskSmsCode) {
            askSmsCode()
        } else if (v == binding.btnReset) {
            resetPassword()
        }
    }
}
