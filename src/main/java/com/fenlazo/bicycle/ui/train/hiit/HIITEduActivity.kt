/*
 * Shows a notice screen before HIIT training with a light status bar and no shadow mask. Pressing
 * the ready button records through UserDataManager that the notice was read, then opens
 * HIITCheckBodyActivity. This screen does not finish itself, so it remains on the back stack.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.databinding.ActivityHiitEduBinding

class HIITEduActivity : BaseActivity() {

    private val binding: ActivityHiitEduBinding by lazy {
        ActivityHiitEduBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
        // The activity itself is the click listener, and clicks arrive in onViewClick.
        binding.btnReady.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        // Matches on view identity, so clicks from any view other than the ready button do
        // nothing.
        when (v) {
            binding.btnReady -> {
                //已阅读须知
                UserDataManager.getManager().setReadBurnEduNotice()
                HIITCheckBodyActivity.startActivity(this)
            }
        }

    }
    companion object {

        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity, HIITEduActivity::class.java
                )
            )
        }
    }
}
