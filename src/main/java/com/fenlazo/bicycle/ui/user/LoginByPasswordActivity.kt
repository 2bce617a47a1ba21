/*
 * Signs a user in with a phone number and a password. initViews fills in the phone passed by
 * startActivity and attaches one shared watcher, which keeps the login button disabled until both
 * fields hold non-blank text. login checks both fields with PatternUtils, records the credentials
 * in UserDataManager and calls ApiManager.login. On success it hands the nickname to
 * LoginActivity.loginSuccess and closes this screen; on failure it opens the blacklist screen or
 * shows the server message.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.PatternUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityLoginByPasswordBinding

class LoginByPasswordActivity : BaseActivity() {
    private var phone = ""
    private val binding by lazy { ActivityLoginByPasswordBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        // Reads the "phone" extra written by startActivity; a missing extra becomes an empty
        // string, so the login button stays disabled.
        val phone = intent.getStringExtra("phone") ?: ""
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val p = binding.etPhone.text.toString()
                val pwd = binding.etPassword.text.toString()
                // Text made only of spaces counts as blank, so "  " in either field keeps the
                // button off; format checks wait until login.
                binding.btnLogin.isEnabled = !(p.isBlank() || pwd.isBlank())

            }

        }
        binding.etPhone.addTextChangedListener(watcher)
        binding.etPassword.addTextChangedListener(watcher)
        // This runs after both listeners are attached, so the watcher fires for the filled-in
        // number and the button state matches it.
        binding.etPhone.setText(phone)
        try {
            // Puts the cursor after the filled-in digits; any exception from this step is ignored.
            binding.etPhone.setSelection(binding.etPhone.text!!.length)
        } catch (e: Exception) {
        }
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.btnLogin.setOnClickListener(onClickListener)
        binding.btnFindPassword.setOnClickListener(onClickListener)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnLogin -> login()
            binding.btnFindPassword -> {
                val p = binding.etPhone.text.toString()
                ResetPasswordActivity.startActivity(activity, p)
            }
        }
    }

    private fun login() {
        val p = binding.etPhone.text.toString()
        if (!PatternUtils.isMobilePhoneNum(p)) {
            toast(R.string.notice_new_phone_error)
            binding.etPhone.requestFocus()
            return
        }
        val pwd = binding.etPassword.text.toString()
        if (!PatternUtils.isPassword(pwd, false)) {
            toast(R.string.notice_password_error)
            binding.etPassword.requestFocus()
            return
        }
        showProgressDialog(R.string.progress_login)
        // The credentials are stored before the request is sent, so they are kept whether or not
        // the login succeeds.
        UserDataManager.getManager().lastLoginName = p
        UserDataManager.getManager().lastLoginPwd = pwd
        ApiManager.getInstance().login(p, pwd, { account ->
            dismissProgressDialog()
            LoginActivity.loginSuccess(activity, account.nickname)
            finish()
        }, { code: String, msg: String ->
            dismissProgressDialog()
            // Only this error code opens the blacklist screen with the typed phone; every other
            // failure shows msg in a dialog.
            if (code == "userblack.account_disable_by_violate") {
                UserLoginBlackInfoActivity.startActivityByPhone(activity, p)
            } else {
                showSingleDialog(msg)
            }
        }, activity)
    }

    companion object {
        /**
         * The phone to fill in travels as the "phone" extra.
         */
        fun startActivity(activity: Activity, phone: String) {
            val i = Intent(activity, LoginByPasswordActivity::class.java)
            i.putExtra("phone", phone)
            activity.startActivity(i)
        }
    }
}
