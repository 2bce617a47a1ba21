/*
 * Drives a Bluetooth LE screen that scans for a fitness device, connects to the one the user
 * picks, and binds it to the account. initViews sets up the views and starts search. search
 * reports the scan start to onSearchStarted and the final list to the subclass's onSearchFinished,
 * which fills devices and shows results. A tapped row goes to connect, the OnDeviceConnectListener
 * callbacks switch between four mutually exclusive layouts, and the pairing chain runs readSn →
 * pairSuccess → savePairInfo → savePairInfoSuccess → checkJumpForPairSuccess, which opens the next
 * screen and finishes. connectName, connectMac, deviceInfo and isFinished are shared across these
 * steps, and finish and onDestroy cancel the scan and disconnect.
 */
package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenlazo.bicycle.adapter.SearchDeviceListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.ui.user.InputSnActivity
import com.fenlazo.bicycle.ui.user.device.BikeH5Introduction4RegisterActivity
import com.fenlazo.bicycle.ui.vip.VipExchangeSuccessActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceOperateResp
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.event.SearchFinishEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.HexUtil
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.utils.LorlavexUtils

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R

/**
 * Subclasses supply getDeviceType and onSearchFinished and usually override connect to start the
 * actual connection, passing onDeviceConnectListener so that the callbacks below drive the UI.
 */
abstract class BaseSearchDeviceActivity : BaseActivity(), OnDeviceConnectListener, AdapterView.OnItemClickListener {

    /**
     * Checked only by searchAgain before a rescan, and requested with request code 1 when any of
     * them is missing.
     */
    private val bluetoothPermissions = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Backing list shared with the adapter. onItemClick indexes it by list position, so it must
     * hold exactly what the adapter shows whenever notifyDataSetChanged runs.
     */
    protected val devices = ArrayList<BleDevice>()
    protected val adapter by lazy {
        SearchDeviceListAdapter(
                activity,
                devices
        )
    }

    /**
     * Views are looked up lazily on first use, so none of them may be touched before the content
     * layout chosen by getLayoutId is set.
     */
    protected val btnBack by lazy { findViewById<View>(R.id.btnBack) }
    protected val btnOpenLocation by lazy { findViewById<View>(R.id.btnOpenLocation) }
    protected val btnSearchAgain by lazy { findViewById<View>(R.id.btnSearchAgain) }
    protected val btnSearchAgainForSearchResult by lazy { findViewById<View>(R.id.btnSearchAgainForSearchResult) }
    protected val layoutSearch by lazy { findViewById<View>(R.id.layoutSearch) }
    protected val layoutSearchResult by lazy { findViewById<View>(R.id.layoutSearchResult) }
    protected val layoutSearchFail by lazy { findViewById<View>(R.id.layoutSearchFail) }
    protected val layoutConnectSuccess by lazy { findViewById<View>(R.id.layoutConnectSuccess) }
    protected val ivSearch by lazy { findViewById<ImageView>(R.id.ivSearch) }
    protected val ivConnectSuccess by lazy { findViewById<ImageView>(R.id.ivConnectSuccess) }
    protected val tvSearching by lazy { findViewById<TextView>(R.id.tvSearching) }
    protected val tvSearchRemain by lazy { findViewById<TextView>(R.id.tvSearchRemain) }
    protected val tvSearchNum by lazy { findViewById<TextView>(R.id.tvSearchNum) }
    protected val tvSearchFailTitle by lazy { findViewById<TextView>(R.id.tvSearchFailTitle) }
    protected val tvSearchFailMsg by lazy { findViewById<TextView>(R.id.tvSearchFailMsg) }
    protected val tvSearchHint by lazy { findViewById<TextView>(R.id.tvSearchHint) }
    protected val lvSearchResult by lazy { findViewById<ListView>(R.id.lvSearchResult) }

    protected val appBleManager = AppBleManager.getManager()

    protected var isLand = false
    protected var isFromRegister = false

    /**
     * Extras are read before super.onCreate so that isLand is already set if anything in
     * super.onCreate calls getLayoutId, and so the orientation is requested before the window is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        isLand = intent.getBooleanExtra("isLand", false)
        isInTraining = intent.getBooleanExtra("isInTraining", false)
        isFromRegister = intent.getBooleanExtra("isFromRegister", false)
        isSkipTrain = intent.getBooleanExtra("isSkipTrain", false)
        type = intent.getIntExtra("type", 0)
        if (isLand) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)
        //状态栏
        if(Build.VERSION.SDK_INT > 21){
            // 设置状态栏颜色
            window.statusBarColor = Color.parseColor("#FAFAFA")
            // 设置导航栏颜色
            window.navigationBarColor = window.statusBarColor
        }
        // In landscape on API 28 and up, lets the fullscreen content extend into a display cutout
        // on the short edges.
        if (isLand && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the screen awake while scanning and connecting.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getLayoutId(): Int {
        return if(isLand)R.layout.activity_search_device_base_land else R.layout.activity_search_device_base
    }

    override fun initViews() {
        // The null check lets a layout leave out this button. The visibility is set only here, so
        // it does not change if location is turned on later while this screen stays open.
        if (null != btnOpenLocation) {
            //如果定位服务打开,隐藏打开定位服务的入口
            if (AppUtils.isLocServiceEnable(activity)) {
                btnOpenLocation.visibility = View.GONE
            } else {
                btnOpenLocation.visibility = View.VISIBLE
            }

            btnOpenLocation.setOnClickListener {
                //跳到系统设置页开启定位
                AppUtils.openLocSetting(activity)
            }
        }
        // Maps getDeviceType codes to a display name, and any unlisted code falls back to a
        // generic name. onSearchStarted repeats this mapping, so the two must be changed together.
        val deviceTypeName = when(getDeviceType()){
            1->"单车"
            2->"跑步机"
            3->"划船机"
            4->"健腹轮"
            5->"椭圆机"
            16->"咕咚精灵"
            else->"设备"
        }
        tvSearchHint.text = "1.确认手机蓝牙是否已开启 \n2.请确认${deviceTypeName}电源是否正常\n3.确认${deviceTypeName}未被其他设备连接"
        btnSearchAgain.setOnClickListener { searchAgain() }
        btnSearchAgainForSearchResult.setOnClickListener { searchAgain() }
        lvSearchResult.adapter = adapter
        lvSearchResult.onItemClickListener = this
        // The first scan starts directly, without the permission and Bluetooth-enabled checks that
        // searchAgain performs.
        search()
    }

    /**
     * Loads the same GIF into both the searching and the connected image, with no disk cache. The
     * application context ties the loads to the app's lifecycle rather than this activity's. Any
     * exception is swallowed, so a bad resource just leaves the images empty.
     */
    fun setSearchAnim(gifId: Int){
        try{
            Glide.with(activity.applicationContext)
                    .asGif()
                    .load(gifId)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).format(DecodeFormat.PREFER_ARGB_8888))
                    .into(ivSearch)
            Glide.with(activity.applicationContext)
                    .asGif()
                    .load(gifId)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).format(DecodeFormat.PREFER_ARGB_8888))
                    .into(ivConnectSuccess)
        }catch (e:Exception){

        }
    }

    /**
     * An out-of-range position, or any exception thrown by connect, is silently ignored.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val device = devices[position]
            connect(device)
        }catch (e:Exception){

        }
    }

    /**
     * Runs on the main looper and also carries the delayed jump posted by savePairInfoSuccess.
     * Clearing its messages in onBackPressed, finish or onDestroy therefore cancels a pending
     * checkJumpForPairSuccess.
     */
    protected val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_WHAT_AUTO_FINISH -> {
                }
            }
        }
    }

    /**
     * Set by connect and compared in onDeviceConnected, so that only the device the user picked
     * fills the fields below.
     */
    protected var connectName = ""
    protected var connectDevice: BleDevice? = null
    protected var deviceInfo: BleDeviceInfo? = null
    protected var isInTraining = false
    protected var isSkipTrain = false
    protected var connectDeviceBattery = 0
    /**
     * Cleared on each connect and filled from the connected device's info. readSn falls back to it
     * when the direct read fails.
     */
    protected var deviceSn: String? = null
    /**
     * A value of 1 makes checkJumpForPairSuccess broadcast SearchFinishEvent.
     */
    protected var type = 0
    /**
     * Set from the server's firstBindSn flag. A serial number is bound only while it is true.
     */
    protected var isHasSn = false
    /**
     * Filled from the device's model number and passed to updateUserBindDevice.
     */
    protected var signatureCode: String? = null

    /**
     * Exposes this activity as the connect listener for subclasses to hand to the BLE manager.
     */
    protected val onDeviceConnectListener: OnDeviceConnectListener by lazy { this }

    override fun onBackPressed() {
        super.onBackPressed()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The same cleanup as in finish, because the activity can be destroyed without finish being
     * called. The disconnect is skipped while in training so that the connection outlives this
     * screen.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        try {
            appBleManager.cancelScan()
            if (!isInTraining && !TextUtils.isEmpty(connectMac)) {
                appBleManager.disConnect(connectMac)
            }
        }catch (e:Exception){

        }
        super.onDestroy()
    }

    /**
     * isFinished is set first so that scan or pairing callbacks arriving afterwards
     * (onScanFinished, connect, checkJumpForPairSuccess) do nothing. Exceptions from the BLE
     * manager are swallowed so that finishing always completes.
     */
    override fun finish() {
        handler.removeCallbacksAndMessages(null)
        isFinished = true
        try {
            appBleManager.cancelScan()
            if (!isInTraining && !TextUtils.isEmpty(connectMac)) {
                appBleManager.disConnect(connectMac)
            }
        }catch (e:Exception){

        }

        super.finish()
    }

    /**
     * Non-empty only between onDeviceConnected and the matching onDeviceDisConnected. A non-empty
     * value is what makes finish and onDestroy disconnect.
     */
    protected var connectMac = ""
    protected var isFinished = false

    /**
     * The code returned here selects the display name, the server device type and the routing
     * branches in checkJumpForPairSuccess.
     */
    abstract fun getDeviceType(): Int



    /**
     * Built once on first use. The positive button calls AppUtils.openBlueTooth with request code
     * 1, and the negative button only closes the dialog.
     */
    protected val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText("立即开启", "我再想想")
                .setOnClickListener(object : CommonDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
                        if (isPositive) {
                            AppUtils.openBlueTooth(activity, 1)
                        }
                    }
                })
                .create()
    }

    /**
     * Without the permissions it only requests them, so the scan does not start on this tap. A
     * missing adapter, meaning no Bluetooth hardware, shows the same turn-on dialog as a disabled
     * one.
     */
    private fun searchAgain() {
        if (EasyPermissions.hasPermissions(this, *bluetoothPermissions)) {

            //检测是否开启蓝牙
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
                search()
            } else {
                bluetoothNoOpenDialog.show()
            }


        } else {//未获取到蓝牙权限
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *bluetoothPermissions)
        }
    }

    /**
     * Any running scan is cancelled first so that repeated taps never overlap scans. Individual
     * results from onScanning are ignored, and the screen changes only when the whole list
     * arrives. A null list, or a scan that ends after finish, causes no change.
     */
    open fun search() {
        appBleManager.cancelScan()
        appBleManager.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                onSearchStarted(success)

            }

            override fun onScanning(result: BleDevice) {

            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                scanResultList?.let {
                    if (!isFinished) {
                        onSearchFinished(it)
                    }
                }
            }
        })
    }

    /**
     * Implementations are expected to fill devices from the list and then call showSearchResult or
     * showSearchFail.
     */
    abstract fun onSearchFinished(scanResultList: List<BleDevice>)

    /**
     * The count shown comes from devices.size, so devices must already be updated. For example, 3
     * devices gives "搜索到3个信号".
     */
    fun showSearchResult() {
        hideAllView()
        layoutSearchResult.visibility = View.VISIBLE
        tvSearchNum.text = "搜索到" + devices.size + "个信号"
        adapter.notifyDataSetChanged()

    }

    fun showSearchFail() {
        hideAllView()
        layoutSearchFail.visibility = View.VISIBLE
        tvSearchFailTitle.text = "搜索失败"
    }

    /**
     * Every state change calls this first, so at most one of the four layouts is visible at a
     * time.
     */
    fun hideAllView() {
        layoutSearch.visibility = View.GONE
        layoutSearchResult.visibility = View.GONE
        layoutSearchFail.visibility = View.GONE
        layoutConnectSuccess.visibility = View.GONE
    }

    /**
     * A scan that fails to start goes straight to the fail layout. The remaining-text field is
     * cleared because connect reuses it for the device name.
     */
    fun onSearchStarted(success: Boolean) {
        if (success) {
            hideAllView()
            layoutSearch.visibility = View.VISIBLE
            val deviceTypeName = when(getDeviceType()){
                1->"单车"
                2->"跑步机"
                3->"划船机"
                4->"健腹轮"
                5->"椭圆机"
                16->"咕咚精灵"
                else->"设备"
            }
            tvSearching.text = "正在搜索${deviceTypeName}"
            tvSearchRemain.text = ""
            tvSearchHint.visibility = View.VISIBLE

        } else {
            showSearchFail()
        }
    }

    /**
     * The early return exits only this base body. An override that calls super keeps running
     * afterwards, so it needs its own isFinished check.
     */
    open fun connect(device: BleDevice) {
        if (isFinished) {
            return
        }

        connectName = device.name
        deviceSn = null
        tvSearching.text = "正在连接，请稍后.."
        tvSearchRemain.text = connectName
    }

    /**
     * Reuses the searching layout, whose texts connect has already changed, and hides the hint
     * shown during scanning.
     */
    override fun onDeviceStartConnect(mac: String) {
        hideAllView()
        tvSearchHint.visibility = View.GONE
        layoutSearch.visibility = View.VISIBLE
    }

    /**
     * Device details are taken only when the name matches the picked one, but connectMac is
     * recorded for any device reported here. If the user picks "A" and "B" reports connected, B's
     * mac is what finish disconnects, while deviceInfo stays empty.
     */
    override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, bleDeviceInfo: BleDeviceInfo) {
        if (connectName == device.name) {
            connectDevice = device
            deviceInfo = bleDeviceInfo
            connectDeviceBattery = bleDeviceInfo.battery
            signatureCode = bleDeviceInfo.modelNumber
            deviceSn = deviceInfo?.serialNumber
        }
        connectMac = device.mac
    }

    /**
     * Cleared only when the disconnecting device is the tracked one, so another device's
     * disconnect keeps the current mac.
     */
    override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        if (TextUtils.equals(connectMac, device.mac)) {
            connectMac = ""
        }
    }

    override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
        hideAllView()
        layoutSearchFail.visibility = View.VISIBLE
        tvSearchFailTitle.text = "连接失败！"
    }


    override fun onDeviceOpenNotifySuccess(mac: String) {
        hideAllView()
        layoutConnectSuccess.visibility = View.VISIBLE
    }

    override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
        hideAllView()
        layoutSearchFail.visibility = View.VISIBLE
        tvSearchFailTitle.text = "连接失败！"
    }

    override fun onDeviceOpenNotifyStarted(mac: String) {

    }

    /**
     * Closes the earlier setup screens through RxBus by name, then picks the next screen. Routing
     * applies only to device types 1, 2, 3 and 5. Any screen launched sets noSkip to false. For
     * example, type 2 in training and not skipped, first pairing with 7 cached VIP days, opens the
     * VIP success screen with 7 and then finishes.
     */
    protected open fun checkJumpForPairSuccess(isFristPairDevice: Boolean, finalBleName: String, finalDeviceMac: String, bindDeviceResp: BindDeviceResp?) {
        if (isFinished) {
            return
        }
        val deviceType = getDeviceType()
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceModelActivity"))
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceTypeActivity"))
        RxBus.send(ActivtiyToFinishEvent("DeviceIntroductionActivtiy"))
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceType4RegisterActivity"))

        if (type == 1) {
            RxBus.send(SearchFinishEvent(deviceType))
        }

        var noSkip = true
        if (deviceType == 1
                || deviceType == 2
                || deviceType == 3
                || deviceType == 5) {

            // During training, only a first pairing leads anywhere. A repeat pairing keeps noSkip
            // true and falls through to the battery check.
            if (isInTraining && !isSkipTrain) {
                noSkip = if (isFristPairDevice) {
                    val days = CacheManager.getInstance().getSnActualIncreaseVipDay()
                    // The days come from the bindSn response cached in savePairInfo. Null or zero
                    // sends the user to manual SN entry.
                    if (days != null && days > 0) {
                        VipExchangeSuccessActivity.startActivity(activity, days.toInt())
                        false
                    } else {
                        InputSnActivity.startActivity(
                                activity,
                                false,
                                false,
                                deviceType,
                                finalBleName
                        )
                        false
                    }
                } else {
                    true
                }
            } else if (isFromRegister) {
                if (deviceType == 1) {
                    BikeH5Introduction4RegisterActivity.startActivity(activity, false, finalBleName, CacheManager.getInstance().getSnActualIncreaseVipDay())
                    noSkip = false
                } else {
                    val days = CacheManager.getInstance().getSnActualIncreaseVipDay()
                    if (days != null && days > 0) {
                        VipExchangeSuccessActivity.startActivity(activity, days.toInt())
                        noSkip = false
                    } else {
                        InputSnActivity.startActivity(activity, true, true, deviceType, finalBleName)
                        noSkip = false
                    }
                }
            } else {
                // Outside training and registration, only a first pairing launches a screen.
                if (isFristPairDevice) {
                    if (deviceType == 1) {
                        BikeH5Introduction4RegisterActivity.startActivity(activity, true, finalBleName, CacheManager.getInstance().getSnActualIncreaseVipDay())
                        noSkip = false
                    } else {
                        val days = CacheManager.getInstance().getSnActualIncreaseVipDay()
                        if (days != null && days > 0) {
                            VipExchangeSuccessActivity.startActivity(activity, days.toInt())
                            noSkip = false
                        } else {
                            InputSnActivity.startActivity(
                                    activity,
                                    false,
                                    false,
                                    deviceType,
                                    finalBleName
                            )
                            noSkip = false
                        }
                    }
                }
            }
        }
        // Reached with noSkip true only when no next screen was opened. Types 1, 3 and 5 get the
        // battery dialog, which finishes on dismissal. If show leaves the dialog hidden, the
        // activity finishes at once.
        if (noSkip) {
            if (deviceType == 1||deviceType == 3||
                    deviceType == 5) {
                val dialog = BleDeviceBatteryLowDialog(this)
                dialog.show(connectDeviceBattery) { finish() }
                if (!dialog.isShowing) {
                    finish()
                }
            }else{
                finish()
            }
        } else {
            finish()
        }

    }


    fun showDeviceOpenNotifySuccess(mac: String) {
        hideAllView()
        layoutConnectSuccess.visibility = View.VISIBLE
    }

    //连接蓝牙成功
    fun pairSuccess(mac: String, sn: String?) {
        // Shows the connected layout before the slower save-and-bind work begins.
        showDeviceOpenNotifySuccess(mac)
        savePairInfo(connectName, mac, sn)
    }

    /**
     * The local database save is best-effort and its errors are ignored. The progress dialog stays
     * up until savePairInfoSuccess or the failure branch dismisses it, and ts marks its start for
     * the one-second minimum.
     */
    fun savePairInfo(name: String, mac: String, sn: String? = null) {
        val deviceType = getDeviceType()
        try {
            DaoManager.getYsUserDataBase()
                    .saveUserPairDevice(deviceType, name, mac, activity as LifecycleOwner)
        } catch (e: Exception) {
        }

        val modelNameByBleName = LorlavexUtils.getModelNameByBleName(name)
        showProgressDialog("保存数据中", false)
        val ts = LorlavexSystem.currentTimeMillis()
        if (deviceType == 1) {
            UserDataManager.getManager().savePairBike(name, mac)
        }
        // Cached VIP days are cleared before the server calls, so routing sees only values set by
        // this pairing's bindSn.
        CacheManager.getInstance().setSnActualIncreaseVipDay(null)
        CacheManager.getInstance().setSnVipDay(null)

        // A serial number is bound only when one was read and the server reports firstBindSn.
        // Whether bindSn succeeds or fails, the flow continues to savePairInfoSuccess. A failure
        // of the device update itself dismisses the progress dialog, shows the message and stops,
        // with no jump.
        ApiManager.getInstance()
                .updateUserBindDevice(deviceType, name, mac, modelNameByBleName, { bindDeviceOperateResp ->
                    isHasSn = bindDeviceOperateResp.firstBindSn
                    if (sn != null && !TextUtils.isEmpty(sn) && isHasSn) {//从设备获取的sn
                        ApiManager.getInstance()
                                .bindSn(sn, name, deviceType, {
                                    CacheManager.getInstance()
                                            .setSnActualIncreaseVipDay(it.actualIncreaseVipDay)
                                    CacheManager.getInstance().setSnVipDay(it.vipDays)
                                    savePairInfoSuccess(bindDeviceOperateResp, name, mac, ts)
                                }, { code, msg ->
                                    savePairInfoSuccess(bindDeviceOperateResp, name, mac, ts)
                                }, this)
                    } else {
                        savePairInfoSuccess(bindDeviceOperateResp, name, mac, ts)
                    }
                }, { code, msg ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                }, this, sn, signatureCode)
    }

    /**
     * Records the device info for upgrades unless an OTA is in progress, and stamps the returned
     * device with the BLE name.
     */
    fun savePairInfoSuccess(bindDeviceOperateResp: BindDeviceOperateResp, name: String, mac: String, ts: Long) {

        deviceInfo?.let {
            if (!CacheManager.getInstance().isInOTA) {
                //保存设备信息
                ApiManager.getInstance().addUpgradeDeviceRecordOnly(getDeviceType(), it)
            }
        }

        bindDeviceOperateResp.device?.deviceName = name
        // Example: if saving took 300 ms, the jump is posted 700 ms later. At 1000 ms or more it
        // runs immediately.
        val tmpTs = LorlavexSystem.currentTimeMillis() - ts
        if (tmpTs >= 1000) {
            dismissProgressDialog()
            checkJumpForPairSuccess(bindDeviceOperateResp.firstBind, name, mac, bindDeviceOperateResp.device)
        } else {
            // 保证保存提示至少显示1秒
            handler.postDelayed({
                dismissProgressDialog()
                checkJumpForPairSuccess(bindDeviceOperateResp.firstBind, name, mac, bindDeviceOperateResp.device)
            }, 1000 - tmpTs)
        }
    }

    /**
     * The raw bytes are turned into a hex string and back into text. A value equal to "Serial
     * Number" (ignoring case) or to the mac counts as no serial, as does null data. A failed read
     * falls back to deviceSn from the device info, which may itself be null.
     */
    fun readSn(device: BleDevice, mac: String) {
        appBleManager.readSn(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                data?.let {
                    val sn = HexUtil.hexStringToString(HexUtil.formatHexString(data))
                    if ("Serial Number".equals(
                                    sn,
                                    true
                            ) || TextUtils.equals(sn, mac)
                    ) {
                        pairSuccess(mac, null)
                        return
                    }

                    pairSuccess(mac, sn)
                    return
                }
                pairSuccess(mac, null)
            }

            override fun onReadFailure(exception: BleException?) {
                pairSuccess(mac, deviceSn)
            }
        })
    }

    fun autoFinish() {

    }

    companion object {
        protected const val MSG_WHAT_AUTO_FINISH = 0x01
        protected const val DELAY_MILLIS_AUTO_FINISH = 1000L
    }
}
