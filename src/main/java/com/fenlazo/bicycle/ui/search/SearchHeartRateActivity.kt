/*
 * Scans over Bluetooth LE for heart-rate straps, lists what was found, connects to the one the
 * user taps and, once its notifications are open, saves it and closes this screen along with
 * earlier setup screens. initViews registers the scan listener and starts a scan.
 * onBikeAndHeartRateScanFinished fills the shared device list and shows either the result panel or
 * the failure panel. A tap on a row starts a connection, and the connect callbacks switch panels
 * through hideAllView. A delayed handler message then ends the flow, and whether layoutSearch is
 * visible also tells finish() if a scan is still running.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenlazo.bicycle.adapter.SearchHeartRateListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.bean.BikeBleDevice
import com.fenlazo.support.ble.bean.HeartRateBleDevice
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnBikeAndHeartRateScanListener
import com.fenlazo.support.ble.listener.OnHeartRateConnectListener
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import lorlavex.yesoulmobile.R

/**
 * 搜索心率带
 *
 */
open class SearchHeartRateActivity : BaseActivity(), OnBikeAndHeartRateScanListener,
    OnHeartRateConnectListener {
    /**
     * Read from the intent in initViews; finish() disconnects the strap only when this is false.
     */
    private var isInTraining = false
    /**
     * Lazy because initializers run in declaration order and devices is declared below; an eager
     * adapter would get an uninitialized list. The adapter holds the same list object, so
     * refilling devices and calling notifyDataSetChanged updates the rows.
     */
    private val adapter: SearchHeartRateListAdapter by lazy { SearchHeartRateListAdapter(activity as Context, devices) }
    private val devices = ArrayList<HeartRateBleDevice>()
    private val appBleManager = AppBleManager.getManager()
    private val btnBack by lazy { (findView<View>(R.id.btnBack)) }
    private val btnOpenLocation by lazy { (findView<View>(R.id.btnOpenLocation)) }
    private val btnSearchAgainForSearchResult by lazy { (findView<View>(R.id.btnSearchAgainForSearchResult)) }
    private val btnSearchAgainForConnectFail by lazy { (findView<View>(R.id.btnSearchAgainForConnectFail)) }
    private val btnSearchAgainForSearchFail by lazy { (findView<View>(R.id.btnSearchAgainForSearchFail)) }
    private val lvSearchResult by lazy { (findView<ListView>(R.id.lvSearchResult)) }
    private val tvConnectName by lazy { (findView<TextView>(R.id.tvConnectName)) }
    private val ivSearch by lazy { (findView<ImageView>(R.id.ivSearch)) }
    private val ivConnecting by lazy { (findView<ImageView>(R.id.ivConnecting)) }
    private val layoutSearch by lazy { (findView<View>(R.id.layoutSearch)) }
    private val layoutSearchFail by lazy { (findView<View>(R.id.layoutSearchFail)) }
    private val layoutSearchResult by lazy { (findView<View>(R.id.layoutSearchResult)) }
    private val layoutConnecting by lazy { (findView<View>(R.id.layoutConnecting)) }
    private val layoutConnectFail by lazy { (findView<View>(R.id.layoutConnectFail)) }
    private val layoutConnectSuccess by lazy { (findView<View>(R.id.layoutConnectSuccess)) }
    /**
     * Kept so that onHeartRateOpenNotifySuccess, which only receives a mac, can save the full
     * device object.
     */
    private var currentConnectHeartRateBleDevice: HeartRateBleDevice? = null

    companion object {

        /**
         * With this value the screen closes one second after the strap's notifications open.
         */
        private const val DELAY_MILLIS_AUTO_FINISH = 1000L
        private const val MSG_WHAT_AUTO_FINISH = 1

        @JvmStatic
        fun startActivity(activity: Activity, isInTraining: Boolean) {
            val intent = Intent(activity, SearchHeartRateActivity::class.java)
            // The key must match the one read in initViews; a missing extra reads as false.
            intent.putExtra("isInTraining", isInTraining)
            activity.startActivity(intent)
        }

    }

    override fun getLayoutId() = R.layout.activity_search_heart_rate

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the display awake while scanning and connecting.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViews() {
        isInTraining = intent.getBooleanExtra("isInTraining", false)
        btnBack.setOnClickListener(onClickListener)
        btnOpenLocation.setOnClickListener(onClickListener)
        btnSearchAgainForSearchResult.setOnClickListener(onClickListener)
        btnSearchAgainForConnectFail.setOnClickListener(onClickListener)
        btnSearchAgainForSearchFail.setOnClickListener(onClickListener)

        // The button that opens location settings is shown only while the location service is off.
        if (AppUtils.isLocServiceEnable(activity)) {
            btnOpenLocation.visibility = View.GONE
        } else {
            btnOpenLocation.visibility = View.VISIBLE
        }
        // Skips disk caching and decodes in full ARGB_8888 colour for both animation resources.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_ARGB_8888)
        Glide.with(this).load(R.raw.ic_search_heart_rate_searching).apply(options).into(ivSearch)
        Glide.with(this).load(R.raw.ic_search_heart_rate_connecting).apply(options).into(ivConnecting)

        lvSearchResult.adapter = adapter
        // The position indexes devices directly because the adapter is built on that same list.
        lvSearchResult.setOnItemClickListener { _, _, position, _ ->
            try {
                val device = devices[position]
                val name = device.name
                val mac = device.mac
                // TextUtils.isEmpty is true for null too, so a strap with no name is shown by its
                // mac.
                if (TextUtils.isEmpty(name)) {
                    tvConnectName.setText(mac)
                } else {
                    tvConnectName.setText(name)
                }
                currentConnectHeartRateBleDevice = device
                // Drops any current strap first, and registers the listener before connecting so
                // the start-connect callback reaches this screen.
                appBleManager.disConnectHeartRate()
                appBleManager.addOnHeartRateConnectListener(this)
                appBleManager.connectHeartRate(device.mac)
            } catch (e : Exception){
            }

        }
        startSearch()
    }


    /**
     * The listener is added before scan() so the start and finish callbacks arrive here. Showing
     * layoutSearch also marks the scan as running for finish().
     */
    private fun startSearch() {
        appBleManager.addOnBikeAndHeartRateScanListener(this)
        appBleManager.scan()
        hideAllView()
        layoutSearch.visibility = View.VISIBLE
    }

    /**
     * Only one panel is visible at a time: every state change calls this first and then shows a
     * single panel.
     */
    private fun hideAllView() {
        layoutSearch.visibility = View.GONE
        layoutSearchResult.visibility = View.GONE
        layoutSearchFail.visibility = View.GONE
        layoutConnecting.visibility = View.GONE
        layoutConnectFail.visibility = View.GONE
        layoutConnectSuccess.visibility = View.GONE
    }

    /**
     * All three retry buttons restart the scan the same way.
     */
    override fun onViewClick(v: View) {
        if (v == btnBack) {
            finish()
        } else if (v == btnSearchAgainForSearchResult) {
            startSearch()
        } else if (v == btnSearchAgainForConnectFail) {
            startSearch()
        } else if (v == btnSearchAgainForSearchFail) {
            startSearch()
        } else if (v == btnOpenLocation) {
            AppUtils.openLocSetting(activity)
        }
    }

    /**
     * Only failure is handled here; on success the search panel shown by startSearch stays up.
     */
    override fun onBikeAndHeartRateScanStarted(success: Boolean) {
        if (!success) {
            hideAllView()
            layoutSearchFail.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Both Back and the auto-finish message end up here. Listeners are removed first so that late
     * callbacks do not touch the closing screen. cancelScan runs only while the search panel
     * shows, meaning the scan has not reported finished. The pending auto-finish message is
     * dropped so it cannot call finish a second time.
     */
    override fun finish() {
        appBleManager.removeOnBikeAndHeartRateScanListener(this)
        appBleManager.removeOnHeartRateConnectListener(this)
        if (layoutSearch.visibility == View.VISIBLE) {
            AppBleManager.getManager().cancelScan()
        }
        handler.removeMessages(MSG_WHAT_AUTO_FINISH)
        // A successful pairing is also disconnected here when isInTraining is false.
        if (!isInTraining) {
            //不是训练界面来的需要断开心率带连接
            appBleManager.disConnectHeartRate()
        }
        super.finish()
    }

    /**
     * Covers destruction that does not pass through finish().
     */
    override fun onDestroy() {
        appBleManager.removeOnBikeAndHeartRateScanListener(this)
        appBleManager.removeOnHeartRateConnectListener(this)
        super.onDestroy()
    }

    override fun onBikeLeScan(bleDevice: BikeBleDevice) {

    }

    override fun onBikeScanning(bleDevice: BikeBleDevice) {
    }

    /**
     * Bike results are ignored and the list is replaced as a whole. For example, 0 straps shows
     * the search-fail panel and 2 straps shows a two-row list. The listener is removed because the
     * scan is over, and startSearch adds it again.
     */
    override fun onBikeAndHeartRateScanFinished(scanBikeResultList: ArrayList<BikeBleDevice>, scanHeartRateBikeResultList: ArrayList<HeartRateBleDevice>) {
        devices.clear()
        devices.addAll(scanHeartRateBikeResultList)
        adapter.notifyDataSetChanged()
        hideAllView()
        if (devices.isEmpty()) {
            layoutSearchFail.visibility = View.VISIBLE
        } else {
            layoutSearchResult.visibility = View.VISIBLE
        }
        appBleManager.removeOnBikeAndHeartRateScanListener(this)
    }


    override fun onHeartRateLeScan(bleDevice: HeartRateBleDevice) {
    }

    override fun onHeartRateScanning(bleDevice: HeartRateBleDevice) {
    }

    override fun onHeartRateConnected(device: HeartRateBleDevice, battery: Int) {

    }

    override fun onHeartRateDisConnected(device: HeartRateBleDevice, isActiveDisConnected: Boolean) {
    }

    /**
     * Called after connectHeartRate and switches to the connecting panel.
     */
    override fun onHeartRateStartConnect(mac:String) {
        hideAllView()
        layoutConnecting.visibility = View.VISIBLE
    }

    /**
     * Connection failure and notify failure both lead to the same panel, whose retry button starts
     * a new scan.
     */
    override fun onHeartRateConnectFail(device: HeartRateBleDevice, exception: AppBleException) {
        hideAllView()
        layoutConnectFail.visibility = View.VISIBLE
    }

    override fun onHeartRateOpenNotifyStarted(mac: String) {

    }

    override fun onHeartRateOpenNotifyFailure(mac: String, exception: AppBleException) {
        hideAllView()
        layoutConnectFail.visibility = View.VISIBLE
    }

    /**
     * Success is counted only once notifications are open, not in onHeartRateConnected. The device
     * is saved locally and passed to updateUserDevices with empty callbacks, so the result of that
     * call is not acted on.
     */
    override fun onHeartRateOpenNotifySuccess(mac: String) {
        hideAllView()
        layoutConnectSuccess.visibility = View.VISIBLE
        //保存到设备列表
        currentConnectHeartRateBleDevice?.let {
            UserDataManager.getManager().savePairHeartRate(it)
            ApiManager.getInstance().updateUserDevices(null, it, {

            }, { code: String, msg: String ->

            }, null)
        }
        handler.sendEmptyMessageDelayed(MSG_WHAT_AUTO_FINISH,DELAY_MILLIS_AUTO_FINISH)
    }

    /**
     * A no-argument Handler uses the Looper of the thread that creates it. When the message
     * arrives, it asks three earlier screens by name to close through RxBus and then finishes this
     * one.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            RxBus.send(ActivtiyToFinishEvent("SelectDeviceModelActivity"))
            RxBus.send(ActivtiyToFinishEvent("SelectDeviceTypeActivity"))
            RxBus.send(ActivtiyToFinishEvent("DeviceIntroductionActivtiy"))
            finish()
        }
    }

}
