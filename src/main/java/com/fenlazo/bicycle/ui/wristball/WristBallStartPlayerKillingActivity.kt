/*
 * Runs a wristball speed challenge against another user's recorded result, which arrives through
 * the intent. initViews reads that result, fills both players' names and avatars, and calls
 * startChallenge. startChallenge runs a short countdown, registers this activity for wristball
 * data, then runs a countdown of mCountdownDefault. While it runs, each data sample updates the
 * best speed. When it ends, the best speed is submitted with the battle id, a result dialog
 * compares it with the opponent's revolutions, and the listener is removed. The dialog either
 * restarts the round or closes the screen.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnWristBallConnectListener
import com.fenlazo.support.ble.listener.OnWristBallDataReceiveListener
import com.fenlazo.support.event.WristBallChallengeResult
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballStartpkBinding

class WristBallStartPlayerKillingActivity : BaseActivity(), OnWristBallDataReceiveListener,
    OnWristBallConnectListener {

    /**
     * Filled from the intent extra in initViews. If reading or casting the extra throws, the
     * activity finishes before this value is used.
     */
    private var battleData: WristBallPublicBattleResp? = null
    /**
     * Highest nonzero speed seen in the current round. It is reset to 0 by startChallenge and
     * submitted when the round ends.
     */
    private var mMaxRotingSpeed: Int = 0

    companion object {
        /**
         * The response travels as a Serializable extra under the key "battleData", and initViews
         * reads it back under the same key.
         */
        fun startActivity(activity: Activity, data: WristBallPublicBattleResp) {
            val intent = Intent(activity, WristBallStartPlayerKillingActivity::class.java)
            intent.putExtra("battleData", data)
            activity.startActivity(intent)
        }
    }

    @get:JvmName("startPkBinding")
    private val viewBinding by lazy { ActivityWristballStartpkBinding.inflate(LayoutInflater.from(this)) }
    override fun getLayoutId(): Int = R.layout.activity_wristball_startpk
    /**
     * Length of the countdown that bounds one round; the short pre-countdown before it is fixed at
     * 3.
     */
    private val mCountdownDefault = 60
    /**
     * Nonzero speed samples of the current round. The list is cleared on every restart, so a
     * replay does not inherit the previous round's maximum.
     */
    private val speedList = mutableListOf<Int>()
    private val appBleManager = AppBleManager.getManager()

    override fun getViewBinding() = viewBinding

    override fun initViews() {
        setBar()
        // A missing or wrongly typed extra makes the non-null cast throw, and the screen then
        // closes instead of running a challenge with no opponent.
        try {
            battleData =
                intent.getSerializableExtra("battleData") as WristBallPublicBattleResp
        } catch (e: Exception) {
            finish()
            return
        }
        battleData?.let {
            viewBinding.tvLeftMaxSpeed.text = "${it.revolutions}"
            viewBinding.cIvLeftAvatar.loadImage(it.photo)
            viewBinding.cIvRightAvatar.loadImage(UserDataManager.getManager().getUserAvatar())

            startChallenge()
            viewBinding.tvRightName.text = UserDataManager.getManager().getUserNickName()
            viewBinding.tvLeftName.text = it.nickName

        }
    }

    private fun setBar() {
        StatusBarUtils.clearShadowMask(window)
        // 标题栏高度 = 状态栏高度 + 48dp
        val statusBarHeight = ScreenUtils.getStatusHeight(getActivity())
        // For example, a 63 px status bar plus dp_48 resolving to 144 px gives a 207 px bar.
        val barHeight = resources.getDimensionPixelOffset(R.dimen.dp_48) + statusBarHeight
        val layoutParams = viewBinding.layoutActionBar.layoutParams
        layoutParams.height = barHeight
        viewBinding.layoutActionBar.layoutParams = layoutParams
    }

    private fun startChallenge() {
        // Round state is reset here because the result dialog calls this method again for a
        // replay.
        speedList.clear()
        mMaxRotingSpeed = 0
        viewBinding.tvRightSpeed.text = "0"
        viewBinding.llLCountDown.visibility = View.VISIBLE
        RxUtils.countdown(3).bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY)
            .subscribe({
                viewBinding.tvCountDown.text = "$it"
            }, {

            }, {
                // The listener is added only after the pre-countdown completes, so samples
                // arriving during it are ignored.
                appBleManager.addOnWristBallDataReceiveListener(this)
                viewBinding.llLCountDown.visibility = View.GONE
                RxUtils.countdown(mCountdownDefault)
                    .bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY).subscribe({
                        viewBinding.tvSixtyCountDown.text = "$it"
                    }, {
                    }, {
                        // Runs when the main countdown completes. The submit callback posts
                        // WristBallChallengeResult on RxBus only on success, and failures are
                        // ignored.
                        battleData?.let {
                            ApiManager.getInstance()
                                .submitWristBallBattlerOtherResult(
                                    mMaxRotingSpeed, it.battleId, {
                                        RxBus.send(WristBallChallengeResult())
                                    },
                                    { _, _ ->
                                    }, this
                                )
                            // The dialog is shown straight away and does not wait for the submit
                            // call to finish.
                            showResultDialog(mMaxRotingSpeed, it.revolutions)
                        }
                        // Removing the listener stops sampling once time is up. A restart
                        // registers it again after the next pre-countdown.
                        appBleManager.removeOnWristBallDataReceiveListener(this)

                    })
            })
    }

    fun showResultDialog(maxSpeed: Int, revolutions: Int) {
        WristBallChallengeResultDialog(this, maxSpeed, revolutions, { startChallenge() }, { finish() }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is also removed here in case the screen closes mid-round; both countdowns
        // end at ON_DESTROY through bindUntilEvent.
        appBleManager.removeOnWristBallDataReceiveListener(this)
    }

    override fun onWristBallStartConnect(mac: String) {
    }

    override fun onWristBallConnectFail(device: BleDevice, exception: AppBleException) {
    }

    override fun onWristBallConnected(device: BleDevice) {
    }

    override fun onWristBallDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
    }

    override fun onWristBallOpenNotifyFailure(mac: String, exception: AppBleException) {
    }

    override fun onWristBallOpenNotifyStarted(mac: String) {
    }

    override fun onWristBallOpenNotifySuccess(mac: String) {
    }

    override fun onWristballDataReceived(
        mac: String?,
        speed: Int,
        strength: Int,
        power: Int,
        kcal: Int
    ) {
        // Zero readings are not stored, and an empty list yields 0. For example, samples 0, 120,
        // 95 leave [120, 95], so the best speed shows 120 while the current speed shows 95.
        if (speed != 0) speedList.add(speed)
        mMaxRotingSpeed = speedList.maxOrNull() ?: 0
        viewBinding.tvRightSpeed.text = "$mMaxRotingSpeed"
        viewBinding.tvNowSpeed.text = "$speed"

    }

    override fun onWristBallWristReceived(data: String?) {
    }

}
