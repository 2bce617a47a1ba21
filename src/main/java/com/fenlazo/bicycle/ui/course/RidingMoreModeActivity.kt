/*
 * A menu screen that offers three more riding modes and opens the start screen of whichever one
 * the user taps. It is registered with ARouter under a path, and the companion helper navigates by
 * that same path. Click handling dispatches on which bound button was pressed.
 */
package com.fenlazo.bicycle.ui.course

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.train.FreeRidingStartActivity
import com.fenlazo.bicycle.ui.train.OutdoorSceneRidingActivity
import com.fenlazo.bicycle.ui.train.TwelveTrainingMainActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRidingMoreModeBinding

@Route(path = "/train/mode/more")
class RidingMoreModeActivity : BaseActivity() {

    companion object {

        fun startActivity(activity: Activity) {
            // This string must match the @Route path on the class, or navigation will not reach
            // this screen.
            val postcard = ARouter.getInstance().build("/train/mode/more")
            postcard.navigation(activity)
        }
    }

    /**
     * Inflated on first access, and the same instance is kept afterwards, so the buttons wired in
     * initViews are the same objects that onViewClick compares against.
     */
    private val binding by lazy {
        ActivityRidingMoreModeBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_riding_more_mode
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnOutdoorScene.setOnClickListener(this)
        binding.btnFreeTrain.setOnClickListener(this)
        binding.btnTwelveTrain.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        // A clicked view matches a branch only when it is one of these three buttons. Any other
        // view falls through and does nothing.
        when (v) {
            binding.btnFreeTrain -> {
                FreeRidingStartActivity.startActivity(activity)
            }
            binding.btnOutdoorScene -> {
                OutdoorSceneRidingActivity.startActivity(activity)
            }
            binding.btnTwelveTrain -> {
                TwelveTrainingMainActivity.startActivity(activity)
            }
        }

    }


}
