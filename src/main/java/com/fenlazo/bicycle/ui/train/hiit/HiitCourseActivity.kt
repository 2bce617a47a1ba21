/*
 * Runs the bike HIIT challenge screen: each of three challenge levels logs an analytics event and
 * hands its index (0, 1 or 2) to checkBikeAndBluetooth. goToTrain needs a connected BLE bike,
 * shows a blocking progress dialog, then asks ApiManager for sport detail. Depending on that
 * result it either points the user to AssessActivity or fetches the course for selectedType,
 * disconnects the bike and opens HiitChallengeActivity. Leaving for assessment or pairing sets the
 * goChallengeAction flag shared with the base class. While the tip overlay is visible, back
 * presses are ignored.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.main.AssessActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHiitCourseBinding

class HiitCourseActivity : BaseHIITActivity() {

    companion object{
        fun startActivity(activity: Activity) {
            // Calls the base launcher with 1, the same value initViews assigns to smartDeviceId.
            BaseHIITActivity.startActivity(activity,1)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun showHiitTip(uidStr: String, newUser: Boolean) {
        binding.layoutTip?.visibility = View.VISIBLE
        // An empty click listener makes the overlay consume taps, so views underneath cannot be
        // clicked while the tip is shown.
        binding.layoutTip.setOnClickListener{}
        binding.btnKnow.setOnClickListener(){
            // The tip is recorded as seen for this uid before the overlay is hidden, and then the
            // base one-argument overload runs with newUser.
            UserDataManager.getManager().setFirstShowHiitTip(uidStr)
            binding.layoutTip?.visibility = View.GONE
            showHiitTip(newUser)
        }
        // Posting defers the resize until the overlay is laid out; multiplying before dividing
        // keeps integer precision, e.g. a 1624 px screen gives 1624*45/812 = 90 px.
        binding.layoutTip.post {
            // scale the dotted line to the screen height
            val layoutParams = binding.vVerticalDottedLine.layoutParams
            layoutParams.height = ScreenUtils.getScreenHeight(activity as Context)*45/812
            binding.vVerticalDottedLine.layoutParams = layoutParams
        }
    }

    override fun initViews() {
        // Must be set before super.initViews so the base setup sees this device id.
        smartDeviceId = 1
        super.initViews()
        UserDataManager.getManager().selectHIITDevice = 1
        binding.layoutChallengePrimary.setOnClickListener(this)
        binding.layoutChallengeMiddle.setOnClickListener(this)
        binding.layoutChallengeHigh.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        // Base click handling runs first, then the level buttons map to indices 0, 1 and 2.
        super.onViewClick(v)
        if (v == binding.layoutChallengePrimary) {
            LorlavexEventUtils.addCustomEvent("Effic_burn_prim",",单车_高效燃脂_初级挑战")
            checkBikeAndBluetooth(0)
        } else if (v == binding.layoutChallengeMiddle) {
            LorlavexEventUtils.addCustomEvent("Effic_burn_middle",",单车_高效燃脂_中级挑战")
            checkBikeAndBluetooth(1)
        } else if (v == binding.layoutChallengeHigh) {
            LorlavexEventUtils.addCustomEvent("Effic_burn_high",",单车_高效燃脂_高级挑战")
            checkBikeAndBluetooth(2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hiit_course
    }

    override fun onBackPressed() {
        // Only a GONE tip lets back through, so the user must dismiss it with btnKnow.
        if (binding.layoutTip.visibility == View.GONE) {
            super.onBackPressed()
        }
    }

    override fun goToTrain() {
        if (AppBleManager.getManager().isBleBikeConnected){
            // This dialog is not cancelable, so each branch below dismisses it; the success branch
            // does so in the delayed post.
            showProgressDialog("获取数据中",false)
            ApiManager.getInstance().getSportDetail({sp->
                if (sp.first){
                    dismissProgressDialog()
                    NewCommonDialog.Builder(activity as Activity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { _, _ ->
                            AssessActivity.startActivity(activity as Activity, false)
                            goChallengeAction = true
                        }
                        .create().show()
                }else{
                    ApiManager.getInstance().getTwelveCourse(selectedType,{ result->
                        AppBleManager.getManager().disConnectBike(false)
                        binding.btnBack.postDelayed({
                            // Any exception thrown by the delayed dismiss or launch is caught and
                            // dropped.
                            try {
                                dismissProgressDialog()
                                HiitChallengeActivity.startActivity(activity as Activity, result)
                            }catch (e:Exception){}
                        },1000)
                    },{code, msg ->
                        dismissProgressDialog()
                        // Error callbacks ignore the code and show only the message.
                        showSingleDialog("获取失败",msg)
                    },activity as LifecycleOwner)
                }
            },{code, msg ->
                dismissProgressDialog()
                showSingleDialog("获取失败",msg)
            },this)
        }else{
            noPairBikeDialog.show()
        }
    }

    /**
     * Built once on first use and reused for every later failed connection check.
     */
    private val noPairBikeDialog:NewCommonDialog by lazy {
        NewCommonDialog.Builder(activity as Activity)
            .setTitle("温馨提示")
            .setMessage("请先连接Yesoul动感单车")
            .setButtonText("连接","取消")
            .setOnClickListener { _, isOK ->
                if (isOK){
                    if (!UserDataManager.getManager().isHasPairedBike()){
                        UserDataManager.getManager().removePairBike()
                    }
                    SearchBikeNewActivity.startActivity(activity as Activity, false, true, false, 0, true)
                    // Sets the same flag as the assessment path after opening the bike search
                    // screen.
                    goChallengeAction = true
                }
            }
            .create()
    }

    /**
     * Inflated lazily on first access, which includes getViewBinding.
     */
    private val binding by lazy {
        ActivityHiitCourseBinding.inflate(layoutInflater)
    }

}
