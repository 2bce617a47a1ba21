/*
 * Reads the pre-fetch result from the intent only to show the phone number. The login itself
 * starts on the one-key button, and only when the agreement checkbox is ticked.
 * UniAccountHelper.getAuthToken returns a JSON result. On resultCode "0" its resultData is passed
 * to ApiManager.loginByOneKey, and success hands the nickname to LoginActivity.loginSuccess and
 * closes this page. The progress dialog opened before the token request is dismissed on every
 * outcome.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.event.OneKeyLoginEvent
import com.fenlazo.support.reactivex.RxBus
import com.unicom.xiaowo.account.shield.ResultListener
import com.unicom.xiaowo.account.shield.UniAccountHelper
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.UnicomActivityLoginBinding
import org.json.JSONObject

/**
 * 一键登录
 *
 * Shows the number that the carrier pre-fetch found and logs in with it once the agreement is
 * ticked. The other ways back out to the login page: WeChat through OneKeyLoginEvent code 1, any
 * other phone through code 2.
 */
class LoginByOneKeyActivity : BaseActivity() {

    companion object {
        /**
         * @param preTokenResult the pre-fetch result, a JSON text whose resultCode "0" means success
         */
        fun startActivity(activity: Activity, preTokenResult: String) {
            activity.startActivity(
                Intent(activity, LoginByOneKeyActivity::class.java).putExtra("preTokenResult", preTokenResult)
            )
        }
    }

    private val binding by lazy { UnicomActivityLoginBinding.inflate(LayoutInflater.from(this)) }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.unicom_activity_login

    override fun initViews() {
        try {
            // A missing extra becomes "", which JSONObject rejects; the catch then leaves the
            // phone text as the layout set it.
            val result = JSONObject(intent.getStringExtra("preTokenResult") ?: "")
            // resultData may arrive as a nested object or as a JSON string. The second parse
            // handles the string form, and an absent value parses "{}" to an empty object.
            val data = result.optJSONObject("resultData") ?: JSONObject(result.optString("resultData", "{}"))
            // "number" is read first, then "mobile", and "" when neither is present.
            binding.tvUserPhone.text = data.optString("number", data.optString("mobile"))
        } catch (e: Exception) {
        }
        binding.btnOneKeyLogin.setOnClickListener(onClickListener)
        binding.btnOtherPhoneLogin.setOnClickListener(onClickListener)
        binding.btnLoginByWechat.setOnClickListener(onClickListener)
        binding.btnUserAgreement.setOnClickListener(onClickListener)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnOneKeyLogin -> {
                if (binding.loginCheckbox.isChecked) {
                    loginByOneKey()
                } else {
                    toast("请先阅读并同意服务协议和隐私政策")
                }
            }
            binding.btnLoginByWechat -> {
                // The event is sent before finish so the login page can react once this page is
                // gone.
                RxBus.send(OneKeyLoginEvent(1))
                finish()
            }
            binding.btnOtherPhoneLogin -> {
                RxBus.send(OneKeyLoginEvent(2))
                finish()
            }
            binding.btnUserAgreement -> ServicePolicyActivity.startActivity(activity)
        }
    }

    /**
     * Asks the carrier for the login token of the pre-fetched number, then logs in with it.
     */
    private fun loginByOneKey() {
        // Shown before the token request; each branch of the callback below dismisses it.
        showProgressDialog(R.string.progress_login)
        UniAccountHelper.getInstance().getAuthToken(activity, object : ResultListener {
            override fun onResult(p0: String) {
                // All view updates go through runOnUiThread, whatever thread the listener calls
                // on.
                runOnUiThread {
                    // An unparsable result becomes an empty object. Its resultCode is then "",
                    // which leads to the failure dialog with an empty message.
                    val result = try {
                        JSONObject(p0)
                    } catch (e: Exception) {
                        JSONObject()
                    }
                    // The literal comes first, so a missing code compares as "" without a null
                    // check.
                    if ("0" == result.optString("resultCode")) {
                        // resultData is sent as text, the token for the server login.
                        ApiManager.getInstance().loginByOneKey(result.optString("resultData"), { account ->
                            dismissProgressDialog()
                            LoginActivity.loginSuccess(activity, account.nickname)
                            finish()
                        }, { _: String, msg: String ->
                            dismissProgressDialog()
                            showSingleDialog("登录失败", msg)
                        }, activity)
                    } else {
                        dismissProgressDialog()
                        // The carrier's own message is shown when no token came back.
                        showSingleDialog("登录失败", result.optString("resultMsg"))
                    }
                }
            }
        })
    }
}
