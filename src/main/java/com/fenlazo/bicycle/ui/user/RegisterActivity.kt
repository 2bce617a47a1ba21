/*
 * One screen serves both account registration and password reset by phone, chosen by the
 * "isForgetPwd" extra that the companion's startActivity sets and initViews reads. The user first
 * requests an SMS code, which locks the request button behind a countdown, then submits phone,
 * code and password. register checks each field and sends all of them with the mode flag to
 * ApiManager.register. On success, reset mode goes through LoginActivity.loginSuccess and register
 * mode opens PerfectUserNickAcitvity, then the screen finishes.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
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
import lorlavex.yesoulmobile.databinding.ActivityUserRegisterBinding

class RegisterActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated on the first getViewBinding call and the same binding is
     * returned afterwards.
     */
    private val viewBinding: ActivityUserRegisterBinding by lazy { ActivityUserRegisterBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * False means register mode. It is set only in initViews and is read by register for the
     * dialog text, the API call and the success and failure branches.
     */
    private var isForgetPwd = false
    override fun initViews() {
        isForgetPwd = intent.getBooleanExtra("isForgetPwd", false)
        // Reset mode hides the user agreement row and relabels the submit button; register mode
        // keeps the layout defaults.
        if (isForgetPwd) {
            setTitle(R.string.forget_pwd)
            viewBinding.layoutUserAgreement.visibility = View.GONE
            viewBinding.btnRegister.setText(R.string.reset)
        }
        viewBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        viewBinding.btnUserAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The three buttons share one listener; onViewClick tells them apart.
        viewBinding.btnAskSmsCode.setOnClickListener(onClickListener)
        viewBinding.btnUserAgreement.setOnClickListener(onClickListener)
        viewBinding.btnRegister.setOnClickListener(onClickListener)
    }

    /**
     * 获取验证码
     */
    private fun askSmsCode() {
        val phone: String = viewBinding.etPhone.getText().toString()
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.notice_phone_empty)
            viewBinding.etPhone.requestFocus()
        } else if (!PatternUtils.isMobilePhoneNum(phone)) {
            toast(R.string.notice_phone_error)
            viewBinding.etPhone.requestFocus()
        } else {
            showProgressDialog(R.string.progress_get_sms_code)
            // Disabled before the request so repeated taps cannot send duplicate code requests. It
            // is enabled again by the failure callback or when the countdown completes.
            viewBinding.btnAskSmsCode.setEnabled(false)
            ApiManager.getInstance().getSmsCode(phone, {
                dismissProgressDialog()
                toast(R.string.get_sms_code_success)
                // Each value the countdown emits is shown on the button through the format string.
                // Binding to ON_DESTROY stops the updates once the activity is destroyed.
                RxUtils.countdown(60)
                        .doOnSubscribe { viewBinding.btnAskSmsCode.setEnabled(false) }
                        .bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY)
                        .subscribe({ left ->
                            viewBinding.btnAskSmsCode.setText(getString(R.string.recapture_left_second_format, left))
                        }, { }, {
                            // On completion the button gets its recapture label back and becomes
                            // clickable again.
                            viewBinding.btnAskSmsCode.setText(R.string.recapture)
                            viewBinding.btnAskSmsCode.setEnabled(true)
                        })
            }, { code, msg ->
                dismissProgressDialog()
                // The server message is shown as is, and the button is unlocked so the user can
                // retry at once.
                showSingleDialog(msg)
                viewBinding.btnAskSmsCode.setEnabled(true)
            }, getActivity())
        }
    }

    /**
     * 注册
     */
    private fun register() {
        // Fields are checked in order: phone, SMS code, password. Each failure focuses the field
        // and returns, so only the first problem is reported.
        val phone: String = viewBinding.etPhone.getText().toString()
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.notice_phone_empty)
            viewBinding.etPhone.requestFocus()
            return
        } else if (!PatternUtils.isMobilePhoneNum(phone)) {
            toast(R.string.notice_phone_error)
            viewBinding.etPhone.requestFocus()
            return
        }
        val smsCode: String = viewBinding.etSmsCode.getText().toString()
        if (TextUtils.isEmpty(smsCode)) {
            toast(R.string.notice_sms_code_empty)
            viewBinding.etSmsCode.requestFocus()
            return
        }
        val password: String = viewBinding.etPassword.getText().toString()
        if (TextUtils.isEmpty(password)) {
            toast(R.string.notice_password_empty)
            viewBinding.etPassword.requestFocus()
            return
        } else if (!PatternUtils.isPassword(password, false)) {
            toast(R.string.notice_password_error)
            viewBinding.etPassword.requestFocus()
            return
        }
        if (isForgetPwd) {
            showProgressDialog(R.string.progress_reset, false)
        } else {
            showProgressDialog(R.string.progress_register, false)
        }
        // One call serves both modes; the flag tells the API whether this is a reset or a new
        // account.
        ApiManager.getInstance().register(phone, password, smsCode, isForgetPwd, { userResp ->
            dismissProgressDialog()
            if (isForgetPwd) {
                toast(R.string.success_reset)
                LoginActivity.loginSuccess(getActivity())
            } else {
                toast(R.string.success_register)
                PerfectUserNickAcitvity.startActivity(getActivity(), null, null, false)
            }
            // Reached only on success, so back navigation does not return to this form.
            finish()
        }, { code, msg ->
            dismissProgressDialog()
            // On failure the screen stays open with its input kept, and only the dialog title
            // depends on the mode.
            if (isForgetPwd) {
                showSingleDialog(getString(R.string.fail_reset), msg)
            } else {
                showSingleDialog(getString(R.string.fail_register), msg)
            }
        }, getActivity())
    }

    override fun onViewClick(v: View) {
        // Views are matched by identity against the bound buttons; any other view is ignored.
        if (v == viewBinding.btnAskSmsCode) {
            askSmsCode()
        } else if (v == viewBinding.btnUserAgreement) {
            ServicePolicyActivity.startActivity(getActivity())
        } else if (v == viewBinding.btnRegister) {
            register()
        }
    }

    companion object {
        fun startActivity(activity: Activity) {
            // Defaults to register mode.
            startActivity(activity, false)
        }

        fun startActivity(activity: Activity, isForgetPwd: Boolean) {
            val intent = Intent(activity, RegisterActivity::class.java)
            // This key must match the one read in initViews, or the screen always opens in
            // register mode.
            intent.putExtra("isForgetPwd", isForgetPwd)
            activity.startActivity(intent)
        }
    }
}
