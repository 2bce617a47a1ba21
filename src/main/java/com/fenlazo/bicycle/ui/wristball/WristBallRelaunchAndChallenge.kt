/*
 * Shows one of four screens chosen by the launch type and, in the two message modes, sends a text
 * to connected wrist-ball devices over BLE. initViews reads the type, text and battle data from
 * the Intent and sets up the views, and the message modes register this activity for wrist-ball
 * callbacks. Speed samples drive a progress bar, and the first sample above mSettingMaxSpeed
 * builds a packet list and writes it one packet per device reply. When the device reports the end
 * code, the text is published or the daily remaining count is fetched, the result shows for one
 * second, and the activity finishes.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.SaveProgressDialog
import com.fenlazo.bicycle.utils.LatticUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.api.resp.WristBallSendMsgSuccess
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.listener.OnWristBallDataReceiveListener
import com.fenlazo.support.event.WristBallSendMsg
import com.fenlazo.support.reactivex.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballRelaunchChallengeBinding

class WristBallRelaunchAndChallenge : BaseActivity(), OnWristBallDataReceiveListener {
    val mLatticSingleton: LatticUtils = LatticUtils.getSingleton(false)
    private var SENDMESSAGEMY = 0
    private val saveProgressDialog by lazy { SaveProgressDialog(this) }
    /**
     * Holds the hex packets of the current send, built by WriteWristBall and indexed by mWristNum.
     */
    private val mThisTimeWriteList: ArrayList<String> = arrayListOf()
    /**
     * Index of the next packet to write, and the numerator of the percentage shown in the progress
     * dialog.
     */
    private var mWristNum = 0
    private val appBleManager = AppBleManager.getManager()
    /**
     * Speed threshold that starts the send. It is also the 100% mark of pbMessage.
     */
    private var mSettingMaxSpeed: Int = 5000

    private var mSurplus: Int = 15

    private var mStr = ""
    /**
     * Set on the first sample above the threshold and never cleared, so each activity instance
     * sends at most once.
     */
    private var isSend = false

//信息 挑衅 重新挑衅 更换挑衅意向 确认挑衅

    private val SENDMESSAGE = 1;
    private val RECHALLENGE = 2;
    private val CHANGEALERT = 3;
    private val ISSURECHALLENGE = 4;
    /**
     * Launch mode from the Intent. -1 matches no branch in initViews or ToastSuccess, so nothing
     * is set up.
     */
    private var type = -1;
    private lateinit var battleData: WristBallPublicBattleResp


    override fun onWristBallWristReceived(data: String) {
        // data is a hex string, and the reply must have at least 8 characters for both substrings.
        // Characters 4–5 are the state and 6–7 the code.
        val state = data.substring(4, 6)

        val code = data.substring(6, 8)

        when (state) {
            "0f" -> {
                if (!saveProgressDialog.isShowing) {
                    saveProgressDialog.show()
                }
                // Code a3 ends the transfer. Any other code under state 0f advances to the next
                // packet.
                if (code == "a3") {
                    ToastSuccess()
                } else {
                    mWristNum++
                    findDeviceAndWrite()
                }

            }
            else -> {
                // Any other state restarts the whole packet list from the first packet.
                mWristNum = 0;
                findDeviceAndWrite()
            }

        }
        if (saveProgressDialog.isShowing) {
            // Percentage of packets done, for example mWristNum 3 of 12 packets gives 25%. An
            // empty list divides to NaN, and toInt turns that into 0.
            saveProgressDialog.setText(
                "正在发送... \n" + ((mWristNum.toFloat() / mThisTimeWriteList.size.toFloat()) * 100).toInt() + "%"
            )
        }


    }

    override fun onWristballDataReceived(
        mac: String?,
        instantSpeed: Int,
        wheelNum: Int,
        wristPower: Int,
        currKcal: Int
    ) {
        // For example, a speed of 2500 against 5000 gives 50. Speeds above the threshold give more
        // than 100.
        binding.pbMessage.progress = ((instantSpeed.toFloat() / mSettingMaxSpeed.toFloat()) * 100).toInt()
        if (instantSpeed > mSettingMaxSpeed && !isSend)
            run {
                isSend = true

                WriteWristBall()
                RxBus.send(WristBallSendMsg())
                //下发


            }
    }

    private fun ToastSuccess() {
        // Type 0 only refreshes the remaining daily count. Type 1 first publishes mStr through
        // publicOtherWords.
        if (type == SENDMESSAGEMY) {
            //更新信息次数
            ApiManager.getInstance().getcurrentDayPublicMsg({
                toastSendSuccess(it)
            }, fail = { code: String, msg: String ->
                publicFail()
            }, this)
        } else if (type == SENDMESSAGE) {
            publicOtherWords()
        }
    }

    private fun publicOtherWords() {
        // Nests the calls so the remaining count is fetched only after publishing succeeds. A
        // failure while fetching the count leaves the dialog open and the activity running.
        ApiManager.getInstance().publicWristball(mStr, {
            ApiManager.getInstance().getcurrentDayPublicMsg({
                toastSendSuccess(it)
                RxBus.send(WristBallSendMsgSuccess())
            }, fail = { code: String, msg: String ->

            }, this)

        }, fail = { code: String, msg: String ->
            publicFail()

        }, this)
    }

    private fun publicFail() {
        if (saveProgressDialog.isShowing) {
            saveProgressDialog.setText("发布失败")
        }
        // Keeps the failure text visible for one second before closing the dialog and the activity
        // on the main thread.
        Observable.just("")
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                saveProgressDialog.dismiss()
                finish()
            }, {
                it.printStackTrace()
            })
    }

    private fun findDeviceAndWrite() {
        for (bleDevice in appBleManager.allConnectedDevice) {
            // Writes the same packet to every connected device whose name contains "wlq", ignoring
            // case, so several matching devices each receive it.
            if (bleDevice.name.lowercase(Locale.getDefault()).contains("wlq")) {
                writeWristBallSingle(bleDevice, mThisTimeWriteList[mWristNum])
            }
        }

    }

    private fun writeWristBallSingle(bleDevice: BleDevice, s: String) {
        // Hops through an io thread with a 1 ms delay and then writes on the main thread.
        Observable.just(s)
            .delay(1, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                BleManager.getInstance()
                    .write(
                        bleDevice,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff6-0000-1000-8000-00805f9b34fb",
                        HexUtil.hexStringToBytes(it),
                        object : BleWriteCallback() {
                            // The write callbacks are empty, so progress moves only when
                            // onWristBallWristReceived gets a device reply.
                            override fun onWriteSuccess(
                                current: Int,
                                total: Int,
                                justWrite: ByteArray?
                            ) {
                            }

                            override fun onWriteFailure(exception: BleException?) {

                            }
                        }
                    )
            }, {
                it.printStackTrace()
            })
    }

    private fun WriteWristBall() {

        mThisTimeWriteList.clear()
        // Replaces the previous packet list with the one LatticUtils builds from mStr, then writes
        // packet 0 to each matching device.
        mThisTimeWriteList.addAll(mLatticSingleton.WristBallDataList(mStr, "01"))
        mWristNum = 0
        findDeviceAndWrite()
    }

    companion object {
        /**
         * Callers must pass a WristBallPublicBattleResp, because initViews casts the extra to a
         * non-null type.
         */
        fun startActivity(activity: Activity, type: Int, str: String, data: WristBallPublicBattleResp) {
            val intent = Intent(activity, WristBallRelaunchAndChallenge::class.java)
                .putExtra("type", type)
                .putExtra("str", str)
                .putExtra("battleData", data)
            activity.startActivity(intent)
        }
    }

    val binding by lazy {
        ActivityWristballRelaunchChallengeBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        type = intent.getIntExtra("type", -1)
        mStr = intent.getStringExtra("str") ?: ""
        // The cast fails if the battleData extra is missing, even in modes that never read it.
        battleData = intent.getSerializableExtra("battleData") as WristBallPublicBattleResp

        // Type 0 (SENDMESSAGEMY) and type 1 (SENDMESSAGE) share the message screen. They differ
        // only in ToastSuccess.
        if (type == SENDMESSAGE || type == SENDMESSAGEMY) {
            initMessage()
        } else if (type == RECHALLENGE) {
            initReChallenge()
        } else if (type == CHANGEALERT)
            initChallengeOther()
        else if (type == ISSURECHALLENGE)
            initIssureChallenge()

    }

    private fun initIssureChallenge() {
        binding.tvChallengeOther.text = "开始挑战"

        binding.btnChallenge.setOnClickListener {
            WristBallChallengingActivity.startActivity(this)
            finish()
        }
    }

    private fun initReChallenge() {
        binding.apply {
            rrlMySend.visibility = View.VISIBLE
            tvChallengeOther.text = "重新挑战"
            btnReChallenge.visibility = View.VISIBLE
            llOtherAlert.visibility = View.GONE

            // Opens the challenge screen without finishing, so this screen stays on the back
            // stack.
            btnReChallenge.setOnClickListener {
                WristBallChallengingActivity.startActivity(this@WristBallRelaunchAndChallenge)
            }

            tvLastSpped.text = mStr
        }

    }

    private fun initChallengeOther() {
        binding.apply {
            clChallengeOther.visibility = View.VISIBLE

            btnChallenge.setOnClickListener {
                WristBallStartPlayerKillingActivity.startActivity(this@WristBallRelaunchAndChallenge, battleData)
                finish()
            }

        }
    }

    private fun initMessage() {
        binding.apply {
            tvMessage.text = mStr
            clMessage.visibility = View.VISIBLE
            llOtherAlert.visibility = View.GONE
            btnChallenge.visibility = View.GONE
            // Only the message modes subscribe to BLE callbacks, so the send path runs nowhere
            // else.
            appBleManager.addOnWristBallDataReceiveListener(this@WristBallRelaunchAndChallenge)
            try {
                // Loads the spinning GIF without a disk cache. Any load exception is ignored,
                // leaving ivMessage empty.
                Glide.with(activity.applicationContext)
                    .asGif()
                    .load(R.raw.ic_wristball_spin)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(binding.ivMessage)
            } catch (e: Exception) {
            }
        }

    }


    override fun getLayoutId(): Int = R.layout.activity_wristball_relaunch_challenge

    /**
     * Returns the same lazily inflated binding that this class uses for its views.
     */
    override fun getViewBinding(): ViewBinding = binding


    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener in every mode. Only the message modes added it.
        appBleManager.removeOnWristBallDataReceiveListener(this)
    }


    fun toastSendSuccess(remain: Int) {

        if (saveProgressDialog.isShowing) {
            // Shows how many messages are still allowed today, waits one second, then closes the
            // dialog and finishes on the main thread.
            saveProgressDialog.setText("发布成功\n今天可以发送${remain}条")
        }
        Observable.just("")
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                saveProgressDialog.dismiss()
                finish()
            }, {
                it.printStackTrace()
            })
    }

}
