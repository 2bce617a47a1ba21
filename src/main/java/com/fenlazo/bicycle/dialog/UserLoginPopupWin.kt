package com.fenlazo.bicycle.dialog

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.support.manager.UserDataManager

/**
 * Asks a signed-out user to sign in before an action that needs an account (booking a live
 * reminder, collecting a course). "登录" opens the sign-in page; when the user comes back signed
 * in, the action that asked for it runs: [visitorLoginBack] for a sign-in from this prompt,
 * [wxLoginBack] and [phoneLoginBack] are run too when given.
 *
 * [loginStatus] is one of the LOGIN_STATUS_* codes: which ways of signing in the prompt offers.
 */
class UserLoginPopupWin(
    private val activity: Activity,
    private val loginStatus: Int,
    private val visitorLoginBack: (() -> Unit)?,
    private val wxLoginBack: (() -> Unit)?,
    private val phoneLoginBack: (() -> Unit)?
) {

    private val dialog: NewCommonDialog by lazy {
        NewCommonDialog.Builder(activity)
            .setTitle("提示")
            .setMessage(
                if (loginStatus == LOGIN_STATUS_LOGIN_WX_AND_VISITOR) "登录后即可使用此功能，可用微信或手机号登录"
                else "登录后即可使用此功能"
            )
            .setButtonText("登录", "取消")
            .setOnClickListener { _, positive ->
                if (positive) {
                    waitForLogin()
                    LoginActivity.startActivity(activity)
                }
            }
            .create()
    }

    fun show() {
        if (!activity.isFinishing) dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Runs the callbacks once, the first time the page resumes with a signed-in user.
     */
    private fun waitForLogin() {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> if (UserDataManager.getManager().isLogin) {
                        source.lifecycle.removeObserver(this)
                        visitorLoginBack?.invoke()
                        wxLoginBack?.invoke()
                        phoneLoginBack?.invoke()
                    }
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> {
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Sign in by phone number only.
         */
        const val LOGIN_STATUS_LOGIN = 0

        /**
         * Sign in by WeChat or by phone number.
         */
        const val LOGIN_STATUS_LOGIN_WX_AND_VISITOR = 1
    }
}
