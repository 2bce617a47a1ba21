/*
 * Runs a timed wrist ball spinning challenge. After a 3-second lead-in it listens for BLE wrist
 * ball readings and shows the current and highest speed during a 60-second countdown. It then
 * stops listening and shows a dialog that either creates a battle with the best speed or starts
 * the round again. startChallenge resets the display and speed history before each round. Both
 * countdowns are bound to ON_DESTROY, and onDestroy also unregisters the listener.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.listener.OnWristBallDataReceiveListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.WristBallIssueChallenge
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballChallengingBinding

class WristBallChallengingActivity : BaseActivity(),OnWristBallDataReceiveListener {

    private val binding: ActivityWristballChallengingBinding by lazy {
        ActivityWristballChallengingBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    /**
     * Highest nonzero speed seen so far. It changes only when a reading arrives, and is shown in
     * the end dialog and sent to createWristBallBattle.
     */
    private var mMaxRotingSpeed: Int = 0

    override fun getViewBinding(): ViewBinding = binding

    /**
     * 倒计时的总时间
     */
    private val mCountdownDefault = 60 //s

    /**
     * 转速集合
     */
    private val speedList: MutableList<Int> = ArrayList()
    private val appBleManager = AppBleManager.getManager()

    companion object {
        fun startActivity(
            activity: Activity
        ) {
            Intent(
                activity,
                WristBallChallengingActivity::class.java
            ).run {
                activity.startActivity(this)
            }
        }
    }
    /**
     * Built on first use and reused for every round. Confirm creates a battle; the other button
     * restarts the challenge.
     */
    private val endDialog: CommonDialog.Builder by lazy {
        CommonDialog.Builder(activity)
            .setButtonText("发起约战", "再来一次")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    createBattle()
                } else {
                     startChallenge()
                }
            }
    }


    /**
     * 创建约战
     */
    private fun createBattle() {
        // On success it posts WristBallIssueChallenge on RxBus, opens the result screen with 0 and
        // an empty response, then finishes. The error callback ignores failures.
        ApiManager.getInstance().createWristBallBattle(mMaxRotingSpeed, {
            RxBus.send(WristBallIssueChallenge())
            WristBallChallengeResultActivity.startActivity(
                this,
                0,
                WristBallPublicBattleResp()
            )
            finish()
        }, { _, _ ->

        }, this)
    }
    public override fun initViews() {
        //状态栏
        StatusBarUtils.clearShadowMask(window)
        //标题栏占位
        val statusHeight = ScreenUtils.getStatusHeight(activity)
        // Status bar height plus 48dp, so the action bar reaches under the status bar area.
        val mActionBarHeight = statusHeight + resources.getDimensionPixelOffset(R.dimen.dp_48)
        mActionBarHeight.run {
            val layoutParams: ViewGroup.LayoutParams = binding.layoutActionBar.getLayoutParams()
            layoutParams.height = this
            binding.layoutActionBar.setLayoutParams(layoutParams)
        }
        startChallenge()
    }

    private fun startChallenge() {


        binding.llLCountDown.visibility = View.VISIBLE
        binding.tvNowSpeed.text = "0"
        binding.tvMaxSpeed.text = "0"
        binding.tvSixty.text = "$mCountdownDefault"
        // Only this round's readings count, because the maximum is recomputed from this list on
        // each reading.
        speedList.clear()
        RxUtils.countdown(3)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    binding.tvCountDown.text = "$it"
                },
                { e: Throwable? -> },
                {
                    // Registration waits until the 3-second lead-in completes, so readings before
                    // then are not counted.
                    appBleManager.addOnWristBallDataReceiveListener(this)
                    binding.llLCountDown.visibility = View.GONE
                    RxUtils.countdown(mCountdownDefault)
                        .doOnSubscribe {}
                        .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                        .subscribe(
                            {
                                binding.tvSixty.text = "$it"
                            },
                            { e: Throwable? -> },
                            {
                                // Shown when the 60-second countdown completes; the listener is
                                // removed so later readings no longer update the speeds.
                                endDialog.setMessage(" \n你的最高转速为"+mMaxRotingSpeed).show()
                                appBleManager.removeOnWristBallDataReceiveListener(this)
                            }
                        )
                }
            )


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wristball_challenging;

    }

    /**
     * 转速回调
     */
    override fun onWristballDataReceived(
        mac: String,
        speed: Int,
        strength: Int,
        power: Int,
        kcal: Int,
    ) {

        // A zero reading is still shown as the current speed but is not stored, so it never lowers
        // or sets the maximum. For example, readings 120, 0, 150 give the list [120, 150] and a
        // maximum of 150. If the list is empty, maxOrNull returns null and the maximum becomes 0.
        if (speed != 0) {
            speedList.add(speed)
        }
        binding.tvNowSpeed.text = speed.toString()
        mMaxRotingSpeed = speedList.maxOrNull() ?: 0
        binding.tvMaxSpeed.text = mMaxRotingSpeed.toString()
    }

    override fun onWristBallWristReceived(data: String) {

    }

    override fun onDestroy() {
        // Covers leaving mid-round, when the countdown's completion callback never runs to remove
        // the listener.
        appBleManager.removeOnWristBallDataReceiveListener(this)
        super.onDestroy()
    }

}
