/*
 * Shows why a login is blocked, for a user identified by either a phone number or a WeChat open id
 * passed as an intent extra. initViews reads whichever extra is present and closes at once if
 * neither yields a value. It then requests the block details and fills the text views, or shows
 * the error message in a dialog.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import lorlavex.yesoulmobile.databinding.ActivityUserLoginBlackInfoBinding

class UserLoginBlackInfoActivity : BaseActivity() {

    /**
     * An empty string means not supplied. Both fields go to the API, so the unused one is sent
     * empty.
     */
    var phone = ""
    var wxOpenId = ""
    private val binding by lazy {
        ActivityUserLoginBlackInfoBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    companion object {
        /**
         * Each starter sets only one of the two extras.
         */
        fun startActivityByPhone(activity: Activity, phone: String) {
            val intent = Intent(activity, UserLoginBlackInfoActivity::class.java)
            intent.putExtra("phone", phone)
            activity.startActivity(intent)
        }

        fun startActivityByWechat(activity: Activity, wxOpenId: String) {
            val intent = Intent(activity, UserLoginBlackInfoActivity::class.java)
            intent.putExtra("wxOpenId", wxOpenId)
            activity.startActivity(intent)
        }
    }

    override fun initViews() {
        if (intent.hasExtra("phone")) {
            // An extra can exist with a null value. The !! then throws, the catch swallows it, and
            // the field stays empty.
            try {
                phone = intent.getStringExtra("phone")!!
            } catch (ignore: Exception) {
            }
        }
        if (intent.hasExtra("wxOpenId")) {
            try {
                wxOpenId = intent.getStringExtra("wxOpenId")!!
            } catch (ignore: Exception) {
            }
        }
        // Without either identifier there is nothing to query, so the screen closes.
        if (phone.isEmpty() && wxOpenId.isEmpty()) {
            finish()
            return
        }
        // Posting defers the dialog and request to a later UI-thread message, after initViews has
        // returned.
        binding.tvBlackTitle.post {
            showProgressDialog("获取数据中")
            ApiManager.getInstance()
                .getUserBlackInfo(phone, wxOpenId,
                    {
                        dismissProgressDialog()
                        binding.tvBlackTitle.text = it.title
                        binding.tvUserNick.text = it.nickName
                        binding.tvUserMobile.text = it.mobile
                        binding.tvUserBlackReason.text = it.punishReason
                        binding.tvUserBlackDuration.text = it.effectLen
                        binding.tvConnectUs.text = it.connectUs
                    }, { code, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    }, this)
        }

    }
}
