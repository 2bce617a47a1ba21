/*
 * Hosts the wrist-ball screen: a ViewPager with shake, fight and rank pages driven by a row of tab
 * buttons, plus pop-up dialogs fed by RxBus events, server polling and BLE disconnect callbacks.
 * isFront is true between onResume and onPause, and it gates every dialog, so nothing pops up
 * while another screen covers this one. When a word message is fetched it is shown in a text
 * dialog and also written as hex packets to each connected device whose name contains "wlq". A
 * timer polls for incoming one-to-one challenges and shows at most one challenge dialog at a time.
 * onDestroy stops that polling and disconnects those devices.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.adapter.HomeFragmentPagerAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import com.fenlazo.bicycle.utils.LatticUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.api.resp.WristBallSendMsgSuccess
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnWristBallConnectListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.WristBallChangeFightStatus
import com.fenlazo.support.event.WristBallRotatingSurpass
import com.fenlazo.support.event.WristBallSendMsg
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballBinding

class WristBallActivity : BaseActivity(), OnWristBallConnectListener {
    /**
     * Inflated lazily and handed to the base class through getViewBinding, so every view access
     * goes through this one instance.
     */
    private val binding by lazy { ActivityWristballBinding.inflate(LayoutInflater.from(this)) }
    private var isFront = true
    /**
     * Page order here decides the ViewPager positions: 0 shake, 1 fight, 2 rank. onPageSelected
     * and onViewClick both depend on that order.
     */
    private val fragments: ArrayList<BaseFragment> = ArrayList<BaseFragment>()
    private val adapter: HomeFragmentPagerAdapter by lazy {
        HomeFragmentPagerAdapter(
            supportFragmentManager,
            fragments
        )
    }

    /**
     * Holds the 60-second auto-close timer for text dialogs. A new timer replaces it each time a
     * dialog is shown.
     */
    var mDisposable: Disposable? = null
    private var mIntervalDisposable: Disposable? = null
    /**
     * True while a challenge dialog is open. The polling loop skips its request while this is set,
     * and the dialog's two callbacks clear it.
     */
    internal var isShowed = false
    /**
     * Cleared and refilled on each successful word fetch, so it holds at most the latest text
     * dialog.
     */
    private val mWristBallTextDialogList = ArrayList<AppCompatDialog>()
    lateinit var wristBallReceiveChallengeDialog: WristBallReceiveChallengeDialog
    internal val mWristBallChallengeList = ArrayList<AppCompatDialog>()
    /**
     * Today's count of public messages, read from the server at startup and after each
     * WristBallSendMsgSuccess event. Only the publish dialog uses it.
     */
    private var todayNum = 0
    private var wristBallPublishMessageDialog: WristBallPublishMessageDialog? = null
    private val sendMessageDialog by lazy { }

    /**
     * Built once on first use. Confirming opens the search activity with argument 1 and finishes
     * this screen, so the user reconnects from there. Any other choice does nothing here.
     */
    private val disconnectDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity).setTitle("异常断开").setMessage("您已经与腕力球断开连接，请确认情况是否异常或重新连接").setButtonText(
                "重新连接",
                "我知道了"
            ).setOnClickListener { dialog, confirm ->
                if (confirm) {
                    SearchFLAndWristBallActivity.startActivity(
                        this, 1)
                    finish()
                }
            }.create().apply {
            }
    }
    /**
     * Time in milliseconds of the last word message, sent or received. It is set by
     * WristBallSendMsg events and by every fetch result, whether success or failure.
     * getAndShowWordsDialog uses it for throttling.
     */
    private var lastTIme: Long = 0
    private val shakeFightFragment: WristBallShakeFragment by lazy { WristBallShakeFragment() }
    private val fightFragment: WristBallFightFragment by lazy { WristBallFightFragment() }
    private val rankFragment: WristBallRankFragment by lazy { WristBallRankFragment() }
    private val selectedTextColor: Int by lazy { Color.parseColor("#ffffff") }
    private val normalTextColor: Int by lazy { Color.parseColor("#62657a") }

    /**
     * The shared BLE manager. It supplies the connected-device list for writes and disconnects,
     * and the connect-listener registration.
     */
    private val appBleManager: AppBleManager = AppBleManager.getManager()


    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wristball
    }

    override fun initViews() {
        // The invite label starts hidden and is shown only when the fight page is selected.
        binding.tvFightInvite.visibility = View.GONE

        // A rotation event fetches a new word message only when all of these hold: the screen is
        // in front, the user setting to receive messages is on, and the publish dialog is not
        // open.
        RxBus.rxBus.ofType(WristBallRotatingSurpass::class.java).registerInBus({
            if (isFront){
                if (UserDataManager.getManager().isWristBallReceiveMsg) {
                    if (wristBallPublishMessageDialog?.isShowing != true) {
                        getAndShowWordsDialog()
                    }
                }
            }
        }, AndroidSchedulers.mainThread(), this, this)
        RxBus.rxBus.ofType(WristBallSendMsgSuccess::class.java).registerInBus({
            getCurrentDayPublicMsg()
        }, AndroidSchedulers.mainThread(), this, this)

        // Jumps to the fight page with no animation. The page listener then updates the tabs and
        // shows the invite label.
        RxBus.rxBus.ofType(WristBallChangeFightStatus::class.java).registerInBus({
            binding.vpContent.setCurrentItem(1, false)
        }, AndroidSchedulers.mainThread(), this, this)
        RxBus.rxBus.ofType(WristBallSendMsg::class.java).registerInBus({
            lastTIme = System.currentTimeMillis()
        }, AndroidSchedulers.mainThread(), this, this)
        setBar()
        initIndexUi()

        // Polling starts at once, while getCurrentDayPublicMsg fills todayNum asynchronously.
        initInterval()
        getCurrentDayPublicMsg()
    }

    private fun getCurrentDayPublicMsg() {
        // Errors are ignored, so todayNum keeps its previous value, which is 0 before the first
        // success.
        ApiManager.getInstance().getcurrentDayPublicMsg({
            todayNum = it
        }, { _, _ ->
        }, this)

    }

    private fun setBar() {
        StatusBarUtils.clearShadowMask(window)
        // The action bar height is the status bar height plus the dp_48 dimension, so the bar
        // reaches up under the status bar.
        val height = ScreenUtils.getStatusHeight(activity) + resources.getDimensionPixelOffset(
            R.dimen.dp_48)

        val layoutParams = binding.layoutActionBar.layoutParams
        layoutParams.height = height
        binding.layoutActionBar.layoutParams = layoutParams
    }

    private fun getAndShowWordsDialog() {
        // Throttles fetches to one per 15 seconds, comparing whole seconds. Example: lastTIme
        // 100.9 s and now 115.5 s gives 115 − 100 = 15, which is not more than 15, so the fetch is
        // skipped.
        if (System.currentTimeMillis() / 1000 - lastTIme / 1000 > 15) {
            ApiManager.getInstance().getWristBallReceiveWords({
                // The words are sent to the devices before the dialog appears, on every successful
                // fetch.
                WriteWristBall(it.words)
                // Earlier text dialogs are dismissed first, so only the new message stays on
                // screen.
                for (dialog in mWristBallTextDialogList) {
                    dialog.dismiss()
                }
                mWristBallTextDialogList.clear()
                lastTIme = System.currentTimeMillis()
                val dialog = WristBallTextDialog(this@WristBallActivity, it, {
                }).apply { }
                mWristBallTextDialogList.add(dialog)
                dialog.show()
                startCountDownCloseTextDialog()
            }, { _, _ ->
                lastTIme = System.currentTimeMillis()
            }, this)
        }
    }

    private fun startCountDownCloseTextDialog() {
        // Disposing the earlier timer stops it from firing later and closing the newly shown
        // dialog before its full 60 seconds.
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        Observable.timer(60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                // Dismisses the dialogs but does not remove them from the list. The next
                // successful fetch clears the list.
                override fun onNext(t: Long) {
                    for (dialog in mWristBallTextDialogList) {
                        dialog.dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }


    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, WristBallActivity::class.java))
        }
    }

    private fun initInterval() {
        // The first tick comes 10 seconds after start, then one every 30 seconds (10 s, 40 s, 70
        // s, …). This runs on the RxJava computation scheduler because no observeOn is applied.
        mIntervalDisposable = Observable.interval(10, 30, TimeUnit.SECONDS).subscribe {
            // A tick is skipped while the publish dialog is showing, while a challenge dialog is
            // open, or while the screen is in the background.
            val b = wristBallPublishMessageDialog?.isShowing ?: false
            if (isFront && !isShowed && !b) {
                // Requests page 1 with size 10 and uses only the first entry.
                ApiManager.getInstance().getPageNewUserBattleOneToOne(1, 10, {
                    // An empty page leaves the current state unchanged.
                    if (it.size > 0) {
                        for (dialog in mWristBallChallengeList) {
                            dialog.dismiss()
                        }
                        mWristBallChallengeList.clear()
                        // The accept callback looks the battle up by id. Status 1 shows a "closed"
                        // toast; any other status opens the result screen built from the listed
                        // battle's fields. The ignore callback reports the battle as ignored. Both
                        // callbacks reset isShowed without waiting for the server.
                        wristBallReceiveChallengeDialog = WristBallReceiveChallengeDialog(this, it[0], {
                            ApiManager.getInstance().getPageNewUserBattleOneToOne(it[0].battleId, { result ->
                                if (result.status == 1) {
                                    ToastUtils.showShortToast(this@WristBallActivity, "挑战已关闭")
                                } else {
                                    WristBallChallengeResultActivity.startActivity(this,
                                        1,
                                        WristBallPublicBattleResp(it[0].battleId,
                                            it[0].challengeTims,
                                            it[0].failNums,
                                            it[0].joinNums,
                                            it[0].nickName,
                                            it[0].photo,
                                            it[0].revolutions,
                                            it[0].successNums))
                                }
                            }, { _, _ ->
                            }, this@WristBallActivity)
                            isShowed = false
                        }, {
                            ApiManager.getInstance().ignoreWristBallBattle(it[0].battleOtoId, {
                            }, { _, _ ->
                            }, this)
                            isShowed = false
                        })
                        wristBallReceiveChallengeDialog.show()
                        mWristBallChallengeList.add(wristBallReceiveChallengeDialog)
                        // Setting this flag blocks later ticks until the user accepts or ignores
                        // the challenge.
                        isShowed = true
                    }
                }, { _, _ -> }, this)
            }
        }
    }


    override fun onWristBallStartConnect(mac: String) {

    }

    override fun onWristBallConnectFail(
        device: BleDevice,
        exception: AppBleException,
    ) {
    }

    override fun onWristBallConnected(device: BleDevice) {
    }

    /**
     * Shown only when the screen is in front. This callback arrives only while registered, which
     * is between onResume and onPause.
     */
    override fun onWristBallDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        if (isFront) {
            disconnectDialog.show()
        }
    }

    override fun onWristBallOpenNotifyStarted(mac: String) {
    }

    override fun onWristBallOpenNotifySuccess(mac: String) {
    }

    override fun onWristBallOpenNotifyFailure(
        mac: String,
        exception: AppBleException,
    ) {

    }


    /**
     * The lattice helper is initialised again before each conversion. It turns the text into a
     * list of hex packet strings, using "00" as its second argument.
     */
    private fun WriteWristBall(mStr: String) {
        val list: ArrayList<String> = ArrayList()
        LatticUtils.getSingleton(false).init()
        list.addAll(LatticUtils.getSingleton(false).WristBallDataList(mStr, "00"))
        val allConnectedDevice = appBleManager.allConnectedDevice
        for (bleDevice in allConnectedDevice) {

            // Only devices whose lowercased name contains "wlq" get the packets. Each such device
            // has its own stream, so several devices are written in parallel.
            if (bleDevice.name.lowercase().contains("wlq")) {
                // One packet every 70 ms
                Observable.zip(Observable.fromIterable(list),
                    Observable.interval(70, TimeUnit.MILLISECONDS),
                    { item1: String?, item2: Long? -> item1!! }).doOnNext {
                    // The write goes to the service and characteristic UUIDs shown here. The true
                    // flag lets FastBle split data longer than one packet.
                    BleManager.getInstance().write(bleDevice,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff6-0000-1000-8000-00805f9b34fb",
                        HexUtil.hexStringToBytes(it),
                        true,
                        object : BleWriteCallback() {
                            override fun onWriteSuccess(
                                current: Int,
                                total: Int,
                                justWrite: ByteArray?,
                            ) {

                            }

                            override fun onWriteFailure(exception: BleException?) {
                            }

                        })
                }.observeOn(Schedulers.io()).subscribe()
            }
        }
    }

    private fun initIndexUi() {
        binding.btnShake.isSelected = true
        binding.tvShake.setTextColor(selectedTextColor)
        fragments.add(shakeFightFragment)
        fragments.add(fightFragment)
        fragments.add(rankFragment)
        // A limit equal to the page count (3) keeps every page alive while the user switches
        // pages.
        binding.vpContent.offscreenPageLimit = fragments.size
        binding.vpContent.adapter = adapter

        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every tab is reset to unselected and the normal colour before the chosen one is
                // highlighted.
                setAllLineGone()
                when (position) {
                    0 -> {
                        binding.btnShake.isSelected = true;
                        binding.tvShake.setTextColor(selectedTextColor)
                        hideInvite();
                        binding.tvTitle.text = "腕力球"
                    }
                    1 -> {
                        binding.btnFight.isSelected = true;
                        binding.tvFight.setTextColor(selectedTextColor)
                        binding.tvFightInvite.visibility = View.VISIBLE;
                        binding.tvTitle.text = ""
                    }
                    // The rank page only highlights its tab; the title and invite label keep
                    // whatever the previous page set.
                    2 -> {
                        binding.btnRank.isSelected = true;
                        binding.tvRank.setTextColor(selectedTextColor)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.btnShake.setOnClickListener(this)
        binding.btnFight.setOnClickListener(this)
        binding.btnMessage.setOnClickListener(this)
        binding.btnRank.setOnClickListener(this)
        binding.btnSendMessage.setOnClickListener(this)
        binding.tvFightInvite.setOnClickListener(this)

    }

    private fun setAllLineGone() {
        binding.btnShake.isSelected = false;
        binding.btnFight.isSelected = false;
        binding.btnMessage.isSelected = false;
        binding.btnRank.isSelected = false;
        binding.tvShake.setTextColor(normalTextColor)
        binding.tvFight.setTextColor(normalTextColor)
        binding.tvMessage.setTextColor(normalTextColor)
        binding.tvRank.setTextColor(normalTextColor)
    }

    private fun showSendDialog() {
        // The dialog gets the current todayNum. Its send callback strips newlines from the message
        // and opens the relaunch-and-challenge screen with an empty battle object.
        wristBallPublishMessageDialog = WristBallPublishMessageDialog(activity, todayNum, { msg, type ->
            WristBallRelaunchAndChallenge.startActivity(this,
                type,
                msg.replace("\n", ""),
                WristBallPublicBattleResp())
        }) {
        }.apply {

        }
        // Kept in the field so that the rotation handler and the challenge poller can tell whether
        // it is showing.
        wristBallPublishMessageDialog?.show()
    }

    /**
     * Only shake and fight change pages here. The message and rank buttons open separate
     * activities, so page 2 is reached only by swiping.
     */
    override fun onViewClick(v: View) {
        if (v === binding.btnShake) {
            binding.vpContent.setCurrentItem(0, false)
        } else if (v === binding.btnFight) {
            binding.vpContent.setCurrentItem(1, false);
        } else if (v === binding.btnMessage) {
            WristBallMessageActivity.startActivity(this)
        } else if (v === binding.btnRank) {
            WristBallRankActivity.startActivity(this)
        } else if (v === binding.tvFightInvite) {
            WristBallChallengeSuccessOrFailOrInvite.startActivity(this, 0, 0)
        } else if (v === binding.btnSendMessage) {
            showSendDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered on resume and removed on pause, so disconnect callbacks reach
        // this screen only while it is visible.
        appBleManager.addOnWristBallConnectListener(this)
        isFront = true
    }

    override fun onPause() {
        super.onPause()
        isFront = false
        appBleManager.removeOnWristBallConnectListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the challenge polling. After that, every connected device whose name contains
        // "wlq" is disconnected, the same filter used for writes.
        mIntervalDisposable?.dispose()
        val allConnectedDevice = appBleManager.allConnectedDevice
        for (wristBall in allConnectedDevice) {
            if (wristBall.name.lowercase().contains("wlq")) {
                appBleManager.disConnect(wristBall.mac)
            }
        }
    }

    /**
     * Also called when the shake page is selected.
     */
    fun hideInvite() {
        binding.tvFightInvite.visibility = View.GONE
    }

}
