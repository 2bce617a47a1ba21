/*
 * Shows the account unsubscribe notice screen. Its next button moves the user on to the SMS step,
 * UserUnsubscribeSmsActivity.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.databinding.ActivityUserUnsubscribeNoticeBinding

class UserUnsubscribeNoticeActivity : BaseActivity() {

    /**
     * The binding is inflated lazily, on first access through getViewBinding or initViews.
     */
    private val binding by lazy { ActivityUserUnsubscribeNoticeBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnNext.setOnClickListener(onClickListener)
    }

    override fun onViewClick(v: View) {
        // Every click routed here opens the SMS step, whichever view was clicked. Only btnNext is
        // registered in this class.
        UserUnsubscribeSmsActivity.startActivity(activity)
    }

    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, UserUnsubscribeNoticeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
