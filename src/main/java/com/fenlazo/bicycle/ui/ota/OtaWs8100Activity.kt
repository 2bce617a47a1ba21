/*
 * Runs a firmware upgrade for one Bluetooth device, picked by MAC or, failing that, by name: it
 * downloads the image, loads it into WSOTA, finds the device among already-connected ones or by
 * scanning, connects through WSOTA and starts the transfer. One progress bar on a 0–1000 scale
 * spans all stages: the download fills 0–300, a loaded image shows 400, a connection shows 500,
 * and the transfer fills 500–1000. WSOTA callbacks, FastBle scan results and a Bluetooth state
 * receiver all end in showFail or showSucess. Each of those swaps the visible layout and reports
 * the result through addOtaRecord. Once a success is shown, isSuccess stops any later failure from
 * replacing it.
 */
package com.fenlazo.bicycle.ui.ota

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.umeng.vt.utils.LogUtil
import com.ws.libwsota.WSOTA
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BleOtaFirmwareResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.event.OtaUpgradeSuccessEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.PatternUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream

import kotlin.math.roundToInt

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityOtaWs8100Binding

/**
 * Holds the state of one upgrade attempt; Retry reuses the same instance and fields, starting
 * again from the download.
 */
class OtaWs8100Activity : BaseActivity() {

    private val TAG: String = "ota升级"
    /**
     * Main-looper handler for the delayed connects after a scan; onDestroy clears it so no connect
     * fires after the screen is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var firmwareFile: File? = null
    /**
     * Set when the target MAC is found in AppBleManager's connected list, in initViews or
     * loadFrim; while it stays null, loadFrim falls back to scanning.
     */
    private var connectDevice: BluetoothDevice? = null

    companion object {
        /**
         * Packs the launch extras that onCreate reads back; bleName is added only when non-null,
         * and onCreate then reads it as "".
         */
        fun startActivity(
            activity: Activity,
            firmware: BleOtaFirmwareResp,
            mac: String,
            isLandscape: Boolean = true,
            bleName: String? = null
        ) {
            val intent = Intent(activity, OtaWs8100Activity::class.java)
            intent.putExtra("isLandscape", isLandscape)
            intent.putExtra("firmware", firmware)
            intent.putExtra("mac", mac)
            bleName?.let {
                intent.putExtra("bleName", bleName)
            }
            activity.startActivity(intent)
        }
    }

    private var isInOtaUpdate: Boolean = false

    /**
     * Registered with WSOTA in onCreate and removed in onDestroy; WSOTA results for the connect,
     * mode and transfer steps arrive here and lead to startOtaUpdate, showProgress, showSucess or
     * showFail.
     */
    private val otaEventCallback = object : WSOTA.EventCallback {
        // 扫描到设备
        override fun otaDeviceScanCallback(
            deviceInfo: WSOTA.DeviceInfo?,
            device: BluetoothDevice?,
            rssis: Int
        ) {
            LogUtil.d(TAG, "扫描到设备:${deviceInfo?.name}, ${deviceInfo?.addr}")
            // Only a WSOTA scan hit whose address equals deviceMac is used; other devices are just
            // logged.
            if (deviceInfo != null && device != null && TextUtils.equals(
                    deviceInfo.addr,
                    deviceMac
                )
            ) {
                // The WSOTA scan is stopped first, and the connect is posted 1000 ms later on the
                // handler, so onDestroy can still cancel it.
                WSOTA.scanStop()  // 停止扫描
                handler.postDelayed({
                    connectDevice(device)
                }, 1000)
            }
        }

        //扫描失败
        override fun otaBeaconFailCallback(errorMsg: String?, errorCode: Int) {
            LogUtil.d(TAG, "扫描到设备:" + errorMsg)
        }

        override fun otaBeaconSuccessCallback() {
            LogUtils.d(TAG, "otaBeaconSuccessCallback")
        }

        // 设备连接失败
        override fun otaConnectFailCallback(errorMsg: String?, errorCode: Int) {
            showFail()
            LogUtils.d(TAG, "连接失败，" + errorMsg)
        }

        // 设备连接成功
        override fun otaConnectSuccessCallback(deviceInfo: WSOTA.DeviceInfo?) {
            // A connect goes straight into startOtaUpdate; no other step sits between connecting
            // and sending the image.
            isDeviceConnected= true
            LogUtils.d(TAG, "连接成功")
            startOtaUpdate()
        }

        override fun otaDisconnect(errorMsg: String?) {
            isDeviceConnected = false
            // A disconnect counts as a failure only when it carries a message; a null or empty
            // message just clears the flag.
            if (!TextUtils.isEmpty(errorMsg)) {
                showFail()
            }
        }

        override fun otaModeSetSuccessCallback() {
            LogUtils.d(TAG, "otaModeSetSuccessCallback")
        }

        override fun otaModeSetFailCallback(errorMsg: String?) {
            LogUtils.d(TAG, "otaModeSetFailCallback -》 $errorMsg")
            showFail()
        }

        // 更新进度
        override fun otaUpdateProgressCallback(firmSize: Int, txSize: Int) {
            LogUtils.d(
                TAG,
                "更新中（${(txSize.toDouble() * 100.0 / (firmSize.toDouble() * 1.0)).roundToInt()}%）"
            )
            // When every byte is sent, success is shown. Otherwise the transfer maps onto
            // 500–1000, e.g. firmSize 200000 and txSize 50000 give 500 + 125 = 625, shown as
            // 62.5%. The 500.0f factor makes the product a float, so it cannot overflow Int.
            if (firmSize == txSize) {
                showSucess()
            } else {
                val progress = 500 + 500.0f * txSize / firmSize
                showProgress(progress.toLong(), 1000L)
            }
        }

        override fun otaDeviceInfoUpdateCallback(deviceInfo: WSOTA.DeviceInfo?) {

        }

        override fun otaUpdateFailCallback(errorMsg: String?) {
            LogUtils.d(TAG, "otaUpdateFailCallback，" + errorMsg)
            showFail()
        }
    }

    // 是否横屏的标准
    private var isLandscape: Boolean = false
    private var otaUpdateStartTime: Long = 0


    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Stays an empty default when the extra is missing or the cast below fails.
     */
    private var firmware: BleOtaFirmwareResp = BleOtaFirmwareResp()
    private var deviceMac: String = ""
    private var bleName: String = ""
    val binding: ActivityOtaWs8100Binding by lazy {
        ActivityOtaWs8100Binding.inflate(LayoutInflater.from(this))
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extra means portrait; landscape also gets a white fullscreen window and matching
        // status and navigation bar colors.
        isLandscape = intent.getBooleanExtra("isLandscape", false)
        if (isLandscape) {
            // 沉浸式状态栏
            val darkColor = Color.parseColor("#FFFFFF")
            window.setBackgroundDrawable(ColorDrawable(darkColor))

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = darkColor
                window.navigationBarColor = window.statusBarColor
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The extras are read before super.onCreate, so deviceMac, bleName and firmware are set
        // before base-class setup runs.
        deviceMac = intent.getStringExtra("mac") ?: ""
        bleName = intent.getStringExtra("bleName") ?: ""
        try {
            firmware = intent.getSerializableExtra("firmware") as BleOtaFirmwareResp
        } catch (ignore: Exception) {
        }

        super.onCreate(savedInstanceState)
        // The callback is registered before any WSOTA work starts, so no early event is lost.
        WSOTA.setEventCallback(otaEventCallback)
        binding.tvUploadTitle.text = "固件更新中"

        // 适配刘海屏
        if (isLandscape && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            val decorView = window.decorView
            decorView.post {
                decorView.rootWindowInsets.displayCutout?.let {
                    val max = kotlin.math.max(it.safeInsetLeft, it.safeInsetRight)
                    if (max > 0) {
                        binding.layoutContent.setPadding(max, 0, max, 0)
                    }
                }
            }
        }
        // Registered here and unregistered in onDestroy, so it lives exactly as long as the
        // activity.
        context.registerReceiver(blueReceiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
    }

    /**
     * Only STATE_TURNING_OFF ends the upgrade as a failure; every other state, and a missing extra
     * that defaults to 0, is ignored.
     */
    private val blueReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, 0
                )
                when (blueState) {
                    BluetoothAdapter.STATE_TURNING_OFF -> showFail()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 标记进入OTA状态
        CacheManager.getInstance().isInOTA = true
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // The screen is kept on for the whole upgrade so it does not sleep mid-transfer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViews() {
        binding.btnFinish.setOnClickListener(onClickListener)
        binding.btnRetry.setOnClickListener(onClickListener)
        binding.btnClose.setOnClickListener(onClickListener)
        // Landscape sizes are multiples of the dp_1 dimension, e.g. 30 * dp_1 for the title's top
        // margin.
        if (isLandscape) {
            val dp_1 = resources.getDimension(R.dimen.dp_1)
            binding.tvUploadTitle.setTopMargin((30 * dp_1).toInt())
            binding.tvUploadNotice.setTopMargin((8 * dp_1).toInt())
            binding.layoutUpdating.setTopMargin((120 * dp_1).toInt())
            binding.tvOtaFailTitle.setTopMargin((30 * dp_1).toInt())
            binding.ivOtaFailTitle.setTopMargin((76 * dp_1).toInt())
            binding.ivOtaFailMsg.setTopMargin((139 * dp_1).toInt())
            binding.ivOtaFailMsg.setLayoutWidth((336 * dp_1).toInt())
            binding.btnFinish.setLayoutWidth((311 * dp_1).toInt())
            binding.btnRetry.setLayoutWidth((311 * dp_1).toInt())
        }
        // If the target is already connected through AppBleManager, its BluetoothDevice is kept
        // and the app link is dropped with disConnectForOta, so WSOTA can open its own connection
        // later.
        for (bleDevice in AppBleManager.getManager().allConnectedDevice) {
            if (TextUtils.equals(deviceMac, bleDevice.mac)) {
                connectDevice = bleDevice.device
                AppBleManager.getManager().disConnectForOta(bleDevice)
                break
            }
        }
        downloadFrimware()
    }

    /**
     * 设置上边距，仅对 MarginLayoutParams 生效
     */
    private fun View.setTopMargin(top: Int) {
        val lp = layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = top
        }
    }

    /**
     * 设置宽度
     */
    private fun View.setLayoutWidth(width: Int) {
        val lp = layoutParams
        when (lp) {
            is ViewGroup.MarginLayoutParams -> {
                lp.width = width
                layoutParams = lp
            }
            is RelativeLayout.LayoutParams -> {
                lp.width = width
                layoutParams = lp
            }
            is LinearLayout.LayoutParams -> {
                lp.width = width
            }
            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
        }
    }

    override fun onPause() {
        super.onPause()
        CacheManager.getInstance().isInOTA = false
    }

    /**
     * The old cache/ota/ota.bin is deleted first, so an image from an earlier run is never loaded.
     * Download progress maps to 0–300, e.g. percent 50 of total 100 gives 150, shown as 15%. The
     * callbacks are tied to this activity's lifecycle, and Retry calls this again.
     */
    private fun downloadFrimware() {
        //OTA路径
        val otaFile = File(cacheDir, "ota")
        if (!otaFile.exists()) {
            otaFile.mkdirs()
        }
        val frimFile = File(otaFile, "ota.bin")
        if (frimFile.exists()) {
            frimFile.delete()
        }
        ApiManager.getInstance().also { apiMgr ->
            apiMgr.downloadFile(
                url = firmware.firmwareDownloadUrl,
                filePath = frimFile.path,
                success = {
                    LogUtils.d(TAG, "OTA文件下载成功")
                    firmwareFile = frimFile
                    loadFrim(frimFile)
                }, fail = {
                    LogUtils.d(TAG, "OTA文件下载失败")
                    showFail()
                }, progress = { percent, total, isChanged ->
                    showProgress((percent * 300.0f / total).toLong(), 1000)
                },
                lifecycle = getActivity() as LifecycleOwner
            )
        }
    }

    /**
     * Teardown order: pending delayed connects go first, then the app scan, the WSOTA link and the
     * callback, so no late WSOTA event reaches a destroyed view; the receiver goes last.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        AppBleManager.getManager().cancelScan()
        WSOTA.deviceDisconnect()
        WSOTA.setEventCallback(null)
        context.unregisterReceiver(blueReceiver)
        super.onDestroy()
    }

    /**
     * The label is progress as a percentage of max, e.g. 400 of 1000 gives 40%.
     */
    private fun showProgress(progress: Long, max: Long) {
        binding.pbOtaUpdating.setProgress(progress, max)
        //显示百分比
        binding.tvOtaUpdating.text =
            AppNumValueUtils.twoDecimalFormat.format(progress * 100.0f / max) + "%"
    }

    /**
     * Only starts the connect; its result comes back through otaConnectSuccessCallback or
     * otaConnectFailCallback.
     */
    private fun connectDevice(device: BluetoothDevice) {
        LogUtils.d(TAG, "connectDevice")
        WSOTA.deviceConnect(getActivity(), device)
    }

    /**
     * The whole file is read into an array sized by its length and given to WSOTA.load. A non-null
     * return is an error text, which is thrown so the error branch shows the failure. There is no
     * scheduler, so this runs on the thread that calls it.
     */
    private fun loadFrim(file: File) {
        Observable.just(file).map {
            val filePath = file.path ?: throw Exception("读取文件失败")
            val firmFile = File(filePath)
            val intputBytes = ByteArray(firmFile.length().toInt())
            val inputStream = FileInputStream(firmFile)
            inputStream.read(intputBytes)
            inputStream.close()
            val msg = WSOTA.load(intputBytes)
            msg?.let {
                throw Exception(it)
            }
            true
        }.subscribe({
            // A loaded image moves the bar to 400 before the device is looked up.
            showProgress(400L, 1000L)
            connectDevice?.let {
                LogUtils.d(TAG, "设备已连接，开始更新")
                connectDevice(it)
            } ?: kotlin.run {
                // The connected list is checked again because it may have changed since initViews;
                // with no break, the last matching entry wins.
                for (bleDevice in AppBleManager.getManager().allConnectedDevice) {
                    if (TextUtils.equals(deviceMac, bleDevice.mac)) {
                        connectDevice = bleDevice.device
                    }
                }
                connectDevice?.let {
                    LogUtils.d(TAG, "设备已连接，开始更新")
                    connectDevice(it)
                } ?: kotlin.run {
                    LogUtils.d(TAG, "设备未连接，开始扫描")
                    scanDevice()
                }
            }
        }, {
            showFail()
            LogUtils.d(TAG, "固件加载失败->" + it.toString())
        })
    }

    /**
     * 扫描设备
     */
    private fun scanDevice() {
        // FastBle scan through AppBleManager; results arrive in scanCallback, mostly in
        // onScanFinished.
        AppBleManager.getManager().scan(scanCallback)
    }

    //设备是否已连接
    private var isDeviceConnected: Boolean = false

    /**
     * 蓝牙扫描回调
     */
    private val scanCallback = object : BleScanCallback() {
        // The WSOTA scan is stopped, then the connect is posted 1 s later; an exception thrown
        // here shows the failure.
        private fun onDeviceHasScan(dev: BleDevice) {
            LogUtils.d(TAG, "扫描到设备,开始连接${dev.name}")
            try {
                WSOTA.scanStop()
                handler.postDelayed({
                    WSOTA.deviceConnect(getActivity(), dev.device)
                }, 1000)
            } catch (e: Exception) {
                showFail()
            }
        }

        override fun onScanStarted(success: Boolean) { //开始扫描
            // A scan that fails to start ends the upgrade at once.
            if (!success) {
                showFail()
            }
        }

        override fun onScanning(bleDevice: BleDevice?) { //扫描到设备
            LogUtils.d(
                TAG, "扫描到设备-》" + bleDevice?.name + " , mac-> ${bleDevice?.mac}"
            )
        }

        // Matching order: the first device with exactly deviceMac wins. If deviceMac is not a
        // valid MAC, a device whose name equals bleName is taken instead. Failing both, a device
        // named WS8100_OTA (any case) is used. A null or empty result list is a failure.
        override fun onScanFinished(scanResultList: List<BleDevice>?) { //扫描结束,扫描到的结果回调
            scanResultList?.let { bleDevices ->
                if (bleDevices.isNotEmpty()) {
                    var hasTargetDevice: Boolean = false
                    for (bleDevice in bleDevices) {
                        if (TextUtils.equals(bleDevice.mac, deviceMac)) {
                            hasTargetDevice = true
                            onDeviceHasScan(bleDevice)
                            break
                        } else if (!PatternUtils.isMacAddress(deviceMac)) {
                            if (TextUtils.equals(bleName, bleDevice.name)) {
                                hasTargetDevice = true
                                // The found device's MAC replaces deviceMac, so the success event
                                // and later WSOTA scan matches use the real address.
                                deviceMac = bleDevice.mac
                                onDeviceHasScan(bleDevice)
                                break
                            }
                        }
                    }
                    if (!hasTargetDevice) {
                        // This fallback connects at once, without the 1 s delay used for a matched
                        // device.
                        val otaDevice = bleDevices.firstOrNull {
                            it.name?.equals("WS8100_OTA", true) == true
                        }
                        if (otaDevice != null) {
                            LogUtils.d(TAG, "扫描到设备,开始连接${otaDevice.name}")
                            try {
                                WSOTA.scanStop()
                                WSOTA.deviceConnect(getActivity(), otaDevice.device)
                            } catch (e: Exception) {
                                showFail()
                            }
                        } else {
                            showFail()
                        }
                    }
                } else {
                    showFail()
                }
            } ?: kotlin.run {
                showFail()
            }
        }

        override fun onLeScan(bleDevice: BleDevice?) {
            super.onLeScan(bleDevice)
        }
    }

    /**
     * 开始OTA更新
     */
    private fun startOtaUpdate() {
        showProgress(500L, 1000L)
        binding.tvUploadTitle.text = "固件更新中"
        Observable.create<Boolean> {
            otaUpdateStartTime = System.currentTimeMillis()
            val msg = WSOTA.startUpdate(0)
            msg?.let {
                LogUtils.d(TAG, "startOtaUpdate error msg --》 $it")
                throw Exception(it)
            }
            it.onNext(true)
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                showFail()
            })
    }

    /**
     * Set only by showSucess; it makes later showFail calls do nothing.
     */
    private var isSuccess: Boolean = false

    /**
     * 显示失败
     */
    private fun showFail() {
        if (isSuccess) {
            return
        }
        binding.layoutUpload?.visibility = View.GONE
        binding.layoutFail?.visibility = View.VISIBLE
        addOtaRecord(false)
    }

    /**
     * 显示成功
     */
    private fun showSucess() {
        binding.pbOtaUpdating.setProgress(100L, 100L)
        binding.tvUploadTitle.text = "固件更新完成"
        binding.tvOtaUpdating?.visibility = View.GONE
        binding.svSuccess?.visibility = View.VISIBLE
        binding.svSuccess.startAnimation()
        binding.tvUploadNotice?.visibility = View.GONE
        binding.btnFinish?.visibility = View.VISIBLE
        addOtaRecord(true)
        isSuccess = true
    }

    /**
     * The RxBus event goes out only on success, but the server record is sent either way with
     * empty callbacks, so its result is ignored. firmware.bindDeviceId, held in sourceFirmwareId,
     * goes to the event and to bindDeviceId, and firmware.sourceFirmwareId goes to
     * sourceFirmwareId.
     */
    private fun addOtaRecord(isSuccess: Boolean) {
        //上传固件升级记录
        val sourceFirmwareId = firmware.bindDeviceId
        if (isSuccess) {
            RxBus.send(OtaUpgradeSuccessEvent(sourceFirmwareId, deviceMac, isSuccess))
        }
        ApiManager.getInstance().upgradeDeviceRecord(
            firmwareUpgradeResult = isSuccess,
            bindDeviceId = sourceFirmwareId,
            sourceFirmwareId = firmware.sourceFirmwareId,
            targetFirmwareId = firmware.targetFirmwareId,
            success = {
            }, fail = { _, _ ->
            }, lifecycle = getActivity() as LifecycleOwner

        )
    }

    /**
     * Retry works only with Bluetooth on. It resets the bar to 0, shows the upload layout again,
     * drops any WSOTA link and starts over from the download.
     */
    override fun onViewClick(v: View) {
        if (v === binding.btnFinish || v === binding.btnClose) {
            finish()
        } else if (v === binding.btnRetry) { //重新升级
            if (AppBleManager.getManager().isBlueEnable()) {
                binding.tvUploadTitle.text = "固件更新中"
                showProgress(0L, 1000L)
                binding.layoutFail?.visibility = View.GONE
                binding.layoutUpload?.visibility = View.VISIBLE
                binding.tvUploadNotice?.visibility = View.VISIBLE
                WSOTA.deviceDisconnect()
                downloadFrimware()
            } else {
                toast("蓝牙未开启")
            }
        }
    }

    /**
     * Back does nothing, so the screen can only be left through the Finish or Close buttons.
     */
    override fun onBackPressed() {
        //禁止后退键
    }
}
