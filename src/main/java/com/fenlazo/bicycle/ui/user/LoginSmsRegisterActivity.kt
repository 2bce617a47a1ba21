/*
 * Lets a user who arrived with a phone number set a password and register by SMS. initViews reads
 * the phone from the intent extra and enables the register button only while the password field
 * has text. A click on the button reaches register, which checks the password, saves the phone and
 * password as the last login, and calls the registration API. On success the profile completion
 * screen opens and this one closes; on failure the server message is shown in a dialog.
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
import lorlavex.yesoulmobile.databinding.ActivityLoginSmsRegBinding

/**
 * Description:设置注册密码
 */
class LoginSmsRegisterActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityLoginSmsRegBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * Stays empty when the launching intent had no "phone" extra, and register still sends it
     * unchanged.
     */
    private var phone = ""

    override fun initViews() {
        phone = intent.getStringExtra("phone") ?: ""
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This reads the field rather than s, so whitespace-only input such as "   " keeps the
            // button disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入密码后才允许注册
                if (viewBinding.etPassword.text.toString().isNotBlank()) {
                    viewBinding.btnRegister.isEnabled = true
                } else {
                    viewBinding.btnRegister.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        viewBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        viewBinding.btnRegister.setOnClickListener(getOnClickListener())
    }

    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnRegister -> {
                register()
            }
        }
    }

    private fun register() {
        val pwd = viewBinding.etPassword.text.toString()
        // PatternUtils.isPassword can still reject non-blank text; then a toast appears, no
        // request is sent and focus goes back to the field.
        if (!PatternUtils.isPassword(pwd, false)) {
            toast(R.string.notice_password_error)
            viewBinding.etPassword.requestFocus()
        } else {
            showProgressDialog(R.string.progress_login)
            // The phone and password are saved before the request is sent, so they stay stored
            // even if registration fails.
            UserDataManager.getManager().setLastLoginName(phone)
            UserDataManager.getManager().setLastLoginPwd(pwd)
            ApiManager.getInstance().registerBySms(
                phone,
                pwd,
                { result ->
                    dismissProgressDialog()
                    PerfectUserProfileActivity.startActivity(activity)
                    finish()
                },
                { code, msg ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                },
                activity
            )

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Callers must pass the phone here because initViews reads it back under the same "phone"
         * key.
         */
        fun startActivity(activity: Activity, phone: String) {
            val intent =
                Intent(activity, LoginSmsRegisterActivity::class.java).apply {
                    putExtra("phone", phone)
                }
            activity.startActivity(intent)
        }
    }
}
