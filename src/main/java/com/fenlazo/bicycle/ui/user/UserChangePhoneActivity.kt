/*
 * Runs a two-step phone number change: the user proves ownership of the current number with an SMS
 * code, then submits a new number with its own code. Button clicks reach askSmsCode, firstStep or
 * secondStep through onViewClick. The second layout is shown only after the first-step request
 * succeeds, and firstStep stores the old number in oldMobile, which secondStep sends with the new
 * one. After the final success the saved login name is replaced, and confirming the dialog logs
 * the user out.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.PatternUtils
import com.fenlazo.support.utils.RxUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserChangePhoneBinding

class UserChangePhoneActivity : BaseActivity() {

    private val binding by lazy { ActivityUserChangePhoneBinding.inflate(layoutInflater) }
    /**
     * Written at the start of firstStep, even when validation then fails, and read by secondStep
     * as the number being replaced.
     */
    private var oldMobile = ""

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        val userMobile = UserDataManager.manager.userMobile
        // This local shadows the oldMobile field, so the field stays empty until firstStep runs.
        // If userMobile is empty, the last login name is used, and if both are empty the field is
        // left blank and editable.
        val oldMobile = if (TextUtils.isEmpty(userMobile)) UserDataManager.manager.lastLoginName else userMobile
        val show = !TextUtils.isEmpty(oldMobile)
        // A known number is shown but locked, so the first step verifies exactly that number.
        if (show) {
            binding.etPhoneOld.setText(oldMobile)
            binding.etPhoneOld.isEnabled = false
        }
        binding.btnAskSmsCodeOld.setOnClickListener(onClickListener)
        binding.btnAskSmsCode.setOnClickListener(onClickListener)
        binding.btnNext.setOnClickListener(onClickListener)
        binding.btnSubmit.setOnClickListener(onClickListener)
    }

    /**
     * isOld picks both the input field and the button, so each step's countdown runs on its own
     * button.
     */
    private fun askSmsCode(isOld: Boolean) {
        val mobile = if (isOld) binding.etPhoneOld.text.toString() else binding.etPhone.text.toString()
        // Checks run in order, empty first and then format, and focus moves to the field that
        // failed.
        if (TextUtils.isEmpty(mobile)) {
            toast(R.string.notice_phone_empty)
            if (isOld) {
                binding.etPhoneOld.requestFocus()
            } else {
                binding.etPhone.requestFocus()
            }
            return
        }
        if (!PatternUtils.isMobilePhoneNum(mobile)) {
            toast(R.string.notice_phone_error)
            if (isOld) {
                binding.etPhoneOld.requestFocus()
            } else {
                binding.etPhone.requestFocus()
            }
            return
        }

        val btn = if (isOld) binding.btnAskSmsCodeOld else binding.btnAskSmsCode

        showProgressDialog(R.string.progress_get_sms_code)
        // The button is disabled before the request so repeated taps cannot send more codes. It is
        // enabled again only on failure or when the countdown completes.
        btn.isEnabled = false
        ApiManager.instance.getSmsCode(mobile, onSuccess = {
            dismissProgressDialog()
            toast(R.string.get_sms_code_success)

            RxUtils.countdown(60)
                .doOnSubscribe { _ ->
                    btn.isEnabled = false
                }
                .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                .subscribe({ integer ->
                    val text = getString(R.string.recapture_left_second_format, integer)
                    // Each value from the 60-step countdown is formatted into the button label.
                    btn.text = text
                }, {
                    // countdown errors are ignored
                }, {
                    // On completion the label is reset and the button enabled again. The countdown
                    // is bound to ON_DESTROY, so it stops if the activity is destroyed first.
                    btn.setText(R.string.recapture)
                    btn.isEnabled = true
                })
        }, onFail = { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
            btn.isEnabled = true
        }, activity)
    }

    /**
     * Both fields are checked before any request is made. Only on server success is the first
     * layout hidden and the second shown.
     */
    private fun firstStep() {
        val mobileOld = binding.etPhoneOld.text.toString()
        oldMobile = mobileOld
        if (TextUtils.isEmpty(mobileOld)) {
            toast(R.string.notice_phone_empty)
            binding.etPhoneOld.requestFocus()
            return
        }
        if (!PatternUtils.isMobilePhoneNum(mobileOld)) {
            toast(R.string.notice_phone_error)
            binding.etPhoneOld.requestFocus()
            return
        }
        val smsCodeOld = binding.etSmsCodeOld.text.toString()
        if (TextUtils.isEmpty(smsCodeOld)) {
            toast(R.string.notice_sms_code_empty)
            binding.etSmsCodeOld.requestFocus()
            return
        }

        showProgressDialog("验证中")
        ApiManager.instance.updateUserMobileFirstStep(mobileOld, smsCodeOld, onSuccess = {
            dismissProgressDialog()
            binding.layoutFirstStep.visibility = View.GONE
            binding.layoutSecondStep.visibility = View.VISIBLE
        }, onFail = { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, activity)
    }

    private fun secondStep() {
        val mobile = binding.etPhone.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            toast(R.string.notice_phone_empty)
            binding.etPhone.requestFocus()
            return
        }
        if (!PatternUtils.isMobilePhoneNum(mobile)) {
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

        showProgressDialog("修改中")
        // oldMobile comes from the verified first step, not from the locked field's initial text.
        ApiManager.instance.updateUserMobileSecondStep(oldMobile, mobile, smsCode, onSuccess = {
            dismissProgressDialog()
            UserDataManager.manager.lastLoginName = mobile
            showUpdateMobileSuccessDialog()
        }, onFail = { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, activity)
    }

    private fun showUpdateMobileSuccessDialog() {
        // Outside touches and the back key cannot dismiss this dialog, so its single button, which
        // logs the user out, is the only way to close it.
        CommonDialog.Builder(activity)
            .setTitle(R.string.update_user_mobile)
            .setMessage(R.string.update_user_mobile_success_dialog_msg)
            .setSingleButtonText(R.string.confirm)
            .setOnClickListener { _, _ ->
                logout()
            }.setCanceledOnTouchOutside(false).setDismissWhenBackClick(false)
            .create()
            .show()
    }

    private fun logout() {
        UserDataManager.manager.logout()
        LoginActivity.startActivityAndClearTop(activity)
    }

    override fun onViewClick(v: View) {
        // Views are matched by equality against the binding's buttons; any other view does
        // nothing.
        when (v) {
            binding.btnAskSmsCodeOld -> askSmsCode(true)
            binding.btnAskSmsCode -> askSmsCode(false)
            binding.btnNext -> firstStep()
            binding.btnSubmit -> secondStep()
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // The intent carries no extras, because the activity reads the current number from
            // UserDataManager.
            activity.startActivity(Intent(activity, UserChangePhoneActivity::class.java))
        }
    }
}
