package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.KeyBoardUtils
import com.fenlazo.support.utils.PatternUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserModifyPasswordBinding

class UserModifyPwdActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, UserModifyPwdActivity::class.java)
            activity.startActivity(intent)
        }

    }

    internal val viewBinding: ActivityUserModifyPasswordBinding by lazy { ActivityUserModifyPasswordBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {
        viewBinding.etPasswordOld.transformationMethod = PasswordTransformationMethod.getInstance()
        viewBinding.etPasswordNew.transformationMethod = PasswordTransformationMethod.getInstance()
        viewBinding.etPasswordNewConfirm.transformationMethod = PasswordTransformationMethod.getInstance()

        viewBinding.btnSubmit.setOnClickListener(onClickListener)
    }

    private fun submit() {
        val passwordOld = viewBinding.etPasswordOld.text.toString()
        if (TextUtils.isEmpty(passwordOld)) {
            toast(R.string.notice_password_empty_old)
            viewBinding.etPasswordOld.requestFocus()
            return
        }

        if (!PatternUtils.isPassword(passwordOld, false)) {
            toast(R.string.notice_password_error)
            viewBinding.etPasswordOld.requestFocus()
            return
        }

        val passwordNew = viewBinding.etPasswordNew.text.toString()
        if (TextUtils.isEmpty(passwordNew)) {
            toast(R.string.notice_password_empty_new)
            viewBinding.etPasswordNew.requestFocus()
            return
        }

        if (!PatternUtils.isPassword(passwordNew, false)) {
            toast(R.string.notice_password_error)
            viewBinding.etPasswordNew.requestFocus()
            return
        }

        val passwordNewConfirm = viewBinding.etPasswordNewConfirm.text.toString()
        if (TextUtils.isEmpty(passwordNewConfirm)) {
            toast(R.string.notice_password_empty_new_confirm)
            viewBinding.etPasswordNewConfirm.requestFocus()
            return
        }

        if (!TextUtils.equals(passwordNewConfirm, passwordNew)) {
            toast("新密码与确认密码不一致")
            viewBinding.etPasswordNewConfirm.requestFocus()
            return
        }
        KeyBoardUtils.closeKeybord(
            getActivity(),
            viewBinding.etPasswordNewConfirm
        )

        showProgressDialog(R.string.progress_modify)
        ApiManager.getInstance().updateUserPassword(
            passwordOld,
            passwordNew,
            {
                dismissProgressDialog()
                modifySuccessDialog.show()
            },
            { statusCode, message ->
                dismissProgressDialog()
                showSingleDialog(getString(R.string.modify_fail), message)
            },
            getActivity()
        )
    }

    private val modifySuccessDialog: CommonDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setMessage(R.string.modify_success)
            .setSingleButtonText(R.string.confirm)
            .setDismissWhenBackClick(false)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { _, _ ->
                logout()
            }
            .create()
    }

    private fun logout() {
        UserDataManager.getManager().logout()
        LoginActivity.startActivityAndClearTop(getActivity())
    }

    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnSubmit -> {
                submit()
            }
        }
    }

}
