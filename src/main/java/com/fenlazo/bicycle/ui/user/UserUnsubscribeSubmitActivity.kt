/*
 * Final step of account cancellation, reached from the SMS screen with the phone and validated
 * code as intent extras. It shows the cached nickname and, on click, sends phone and code to
 * userCancel. Success dismisses the progress dialog and logs out through the application; failure
 * shows the server message in a dialog.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.utils.TextUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.manager.CacheManager
import lorlavex.yesoulmobile.databinding.ActivityUserUnsubscribeSubmitBinding

class UserUnsubscribeSubmitActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: Activity, phone: String, code: String) {
            val intent = Intent(activity, UserUnsubscribeSubmitActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("phone", phone)
            activity.startActivity(intent)
        }

    }

    private val binding: ActivityUserUnsubscribeSubmitBinding by lazy {
        ActivityUserUnsubscribeSubmitBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    private var code = ""
    private var phone = ""
    override fun initViews() {
        code = intent.getStringExtra("code") ?: ""
        phone = intent.getStringExtra("phone") ?: ""
        // Cancellation needs both values, so a missing or empty extra ends the screen before any
        // view is set up.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
            finish()
            return
        }
        CacheManager.getInstance().getUserInfo { info: UserResp ->
            binding.tvNiceName.setText("当前帐号：${info.nickname}")
        }
        binding.btnSubmit.setOnClickListener(onClickListener)
    }

    private fun submit() {
        showProgressDialog("注销中")
        // Sends the phone and code exactly as received from the intent extras.
        ApiManager.getInstance().userCancel(phone, code, {
            dismissProgressDialog()
            (application as com.fenlazo.support.base.SupportBaseApplication).logout(null, null)
        }, { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, this)
    }

    /**
     * Only btnSubmit gets the click listener in initViews, so any click routed here submits.
     */
    override fun onViewClick(v: View) {
        submit()
    }
}
