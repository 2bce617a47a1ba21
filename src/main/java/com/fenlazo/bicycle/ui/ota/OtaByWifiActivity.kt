/*
 * Runs a firmware upgrade over Wi-Fi for a BLE device. The user enters an SSID and password, the
 * activity connects to the device (first scanning by name if no valid MAC was passed), enables
 * notifications on one characteristic and writes the firmware URL, SSID, password and a connect
 * command to that same characteristic. Text in the notifications then drives the UI: Wi-Fi results
 * update the connect steps, and OTA_START, OTA_OK and OTA_FAIL switch to the upgrade panel. Three
 * layouts (Wi-Fi form, connect steps, upgrade status) are toggled by visibility, and failure
 * handlers read that visibility to decide which panel an error belongs to.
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
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.net.wifi.WifiManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanSettings
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.manager.LorlavexBleManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BleOtaFirmwareResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.OtaUpgradeSuccessEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.HexUtil
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.PatternUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityOtaByWifiBinding

/**
 * Expects the extras "mac", "bleName" and "firmware", as put by the companion startActivity; the
 * four disposables hold the scan, connection, notification and write chains, and deviceDispose,
 * onBackPressed and onDestroy dispose them.
 */
class OtaByWifiActivity : BaseActivity() {
    private val TAG = "ota升级"
    /**
     * Read by displayCurrentWifiSsid for the current connectionInfo; the application context is
     * used rather than the activity.
     */
    private val wifiManager: WifiManager by lazy {
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    private var connectDevice: BluetoothDevice? = null
    /**
     * Shown by wifiNextStep and retry when Bluetooth is off; only the positive button acts,
     * calling openBlueTooth with request code 1.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener(CommonDialog.OnClickListener { dialog, isPositive ->
                if (isPositive) {
                    AppUtils.openBlueTooth(activity, 1)
                }
            })
            .create()
    }
    private var isLandscape = false
    /**
     * Starts as an empty response, so bindDeviceId and the firmware ids can still be read when the
     * extra is missing or the cast fails.
     */
    private var firmware: BleOtaFirmwareResp = BleOtaFirmwareResp()
    private var isDeviceConnected = false
    private var deviceScanDisposable: Disposable? = null
    private var deviceConnectionDisposable: Disposable? = null
    private var deviceNotifyDisposable: Disposable? = null
    private var deviceWriteDisposable: Disposable? = null
    /**
     * Taken from the "mac" extra, and overwritten with the scanned device's address when
     * wifiNextStep has to scan; connect, disconnectDevice and the success event all use the
     * current value.
     */
    private var deviceMac = ""
    /**
     * Compared with scanned device names; stays empty when the extra was not given.
     */
    private var bleName = ""
    private var isSuccess = false
    /**
     * Sent to the device as "url" plus this value in writeCmd; stays empty when the firmware extra
     * could not be read.
     */
    private var firmwareDownloadUrl = ""
    private val binding: ActivityOtaByWifiBinding by lazy {
        ActivityOtaByWifiBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The callback refreshes the SSID field whenever the network changes; its host lifecycle is
     * forwarded from onResume, onPause and onDestroy.
     */
    val mNetInfoModule: NetInfoModule by lazy { NetInfoModule(applicationContext) { displayCurrentWifiSsid() } }
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Reads the extras and calls disConnectForOta for the MAC before super.onCreate, so the values
     * are set before any connection is opened here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        deviceMac = intent.getStringExtra("mac") ?: ""
        bleName = intent.getStringExtra("bleName") ?: ""
        AppBleManager.getManager().disConnectForOta(deviceMac)
        try {
            // A missing extra makes this cast throw, since null cannot be cast to the non-null
            // type; the catch then leaves the default firmware and an empty URL.
            firmware = intent.getSerializableExtra("firmware") as BleOtaFirmwareResp
            firmwareDownloadUrl = firmware.firmwareDownloadUrl
        } catch (e: Exception) {
        }
        super.onCreate(savedInstanceState)
        if (isLandscape) {
            if (Build.VERSION.SDK_INT >= 28) {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.also {
                        attributes.layoutInDisplayCutoutMode = it
                    }
                window.attributes = attributes
                val decorView = window.decorView

                decorView.post {
                    val displayCutout = decorView.rootWindowInsets.displayCutout
                    if (displayCutout != null) {
                        val padding =
                            Math.max(displayCutout.safeInsetLeft, displayCutout.safeInsetRight)
                        if (padding > 0) {
                            binding.layoutContent.setPadding(padding, 0, padding, 0)
                        }

                    }

                }

            }

        }
        // Listens for Bluetooth state changes until onDestroy unregisters it; blueReceiver acts
        // only on STATE_TURNING_OFF.
        context.registerReceiver(blueReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

    }

    /**
     * The button and field clicks are handled in onViewClick below; both text fields feed
     * textChangedListener, which keeps the submit button's enabled state in step with their
     * contents.
     */
    override fun initViews() {
        binding.btnWifiSubmit.setOnClickListener(onClickListener)
        binding.btnConnectRetry.setOnClickListener(onClickListener)
        binding.btnOtaRetry.setOnClickListener(onClickListener)
        binding.btnOtaFinish.setOnClickListener(onClickListener)
        binding.btnSelectWifi.setOnClickListener(onClickListener)
        binding.etWifiSsid.setOnClickListener(onClickListener)
        binding.etWifiSsid.addTextChangedListener(textChangedListener)
        binding.etWifiPassword.addTextChangedListener(textChangedListener)
        binding.tvTitle.text = "连接Wi-Fi"
        LorlavexBleManager.init(application)
    }

    /**
     * On the upgrade panel, back is always consumed: it only retries when the title shows the
     * failure text, and it does nothing during an upgrade or after success. On the connect panel,
     * back disposes every chain and returns to the Wi-Fi form.
     */
    override fun onBackPressed() {

        if (binding.layoutInOta.visibility == View.VISIBLE) {
            if (TextUtils.equals(binding.tvInOtaTitle.text, "升级失败")) {
                retry()
            }
            return
        }
        if (binding.layoutConnect.visibility == View.VISIBLE) {
            deviceWriteDisposable?.dispose()
            deviceNotifyDisposable?.dispose()
            deviceConnectionDisposable?.dispose()
            deviceScanDisposable?.dispose()
            binding.layoutInOta.visibility = View.GONE
            binding.layoutConnect.visibility = View.GONE
            binding.layoutWifi.visibility = View.VISIBLE
            return
        }
        super.onBackPressed()
    }


    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the screen on for the whole flow, so the device is not left mid-transfer by the
        // screen sleeping.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onResume() {
        super.onResume()
        displayCurrentWifiSsid()
        mNetInfoModule.onHostResume()
        // The flag is true only while this screen is resumed, and onPause clears it.
        CacheManager.getInstance().isInOTA = true
    }

    override fun onPause() {
        super.onPause()
        mNetInfoModule.onHostPause()
        CacheManager.getInstance().isInOTA = false
    }

    /**
     * Fills the SSID field from the current Wi-Fi connection; when the phone is not on Wi-Fi, both
     * fields are cleared, which also disables submit through the text watcher.
     */
    @SuppressLint("SetTextI18n")
    private fun displayCurrentWifiSsid() {
        if (NetUtils.isWifiConnected(activity)) {
            wifiManager.connectionInfo?.let {
                var ssid = it.ssid
                // The system reports the SSID wrapped in double quotes
                StringBuilder(ssid).apply {
                    try {
                        if (startsWith("\"")) {
                            deleteCharAt(0)
                        }
                        if (endsWith("\"")) {
                            deleteCharAt(length - 1)
                        }
                    } catch (e: Exception) {

                    }
                    ssid = this.toString()
                }

                binding.etWifiSsid.setText(ssid)
                try {
                    // Moves the cursor to the end of the SSID that was just filled in.
                    binding.etWifiSsid.setSelection(binding.etWifiSsid.text.length)
                } catch (e: Exception) {

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val frequency = it.frequency

                }

            }

        } else {
            binding.etWifiSsid.setText("")
            binding.etWifiPassword.setText("")
        }
    }

    /**
     * Does nothing but show the Bluetooth dialog when Bluetooth is off. Otherwise it hides the
     * Wi-Fi form and shows only the first connect step, then connects directly when deviceMac is a
     * valid MAC, or scans for a device whose name equals bleName.
     */
    @SuppressLint("SetTextI18n")
    private fun wifiNextStep() {
        if (AppBleManager.getManager().isBlueEnable()) {
            AppBleManager.getManager().disConnectForOta(deviceMac)
            var ssid = binding.etWifiSsid.text.toString()
            var password = binding.etWifiPassword.text.toString()
            binding.layoutWifi.visibility = View.GONE
            binding.layoutDeviceSend.visibility = View.GONE
            binding.btnConnectRetry.visibility = View.GONE
            binding.layoutDeviceWifi.visibility = View.GONE
            binding.layoutConnect.visibility = View.VISIBLE
            binding.layoutDeviceConnect.visibility = View.VISIBLE
            binding.ivDeviceConnect.setImageResource(R.mipmap.ic_ota_wifi_connecting)
            binding.tvDeviceConnect.text = "连接设备中"
            binding.tvTitle.text = "添加设备"
            if (PatternUtils.isMacAddress(deviceMac)) {
                connect(ssid, password)
            } else {
                // FIRST_MATCH reports each device once, in low-power mode, and take stops the scan
                // after 10 seconds.
                val scanSettings = ScanSettings.Builder()
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_FIRST_MATCH)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                    .build()
                // Once a match is found, the scan's later completion or error no longer counts as
                // a failure; if 10 seconds pass with no match, the completion shows the connect
                // failure.
                var isHasResult = false
                deviceScanDisposable = bindUntilEvent(
                    LorlavexBleManager.scan(scanSettings).take(10L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()), this, Lifecycle.Event.ON_DESTROY
                ).subscribe({ scanResult ->
                    val bleDevice = scanResult.bleDevice
                    // A device with no name never matches a non-empty bleName.
                    if (TextUtils.equals(bleName, bleDevice.name)) {
                        isHasResult = true
                        deviceMac = bleDevice.macAddress
                        connect(ssid, password)
                    }
                }, {
                    if (!isHasResult) {
                        displayConnectFail()
                    }
                }, {
                    if (!isHasResult) {
                        displayConnectFail()
                    }
                })

            }
        } else {
            bluetoothNoOpenDialog.show()
        }


    }

    /**
     * Disposes the scan first, so the connect is not followed by further matches. Any error on the
     * connection, including a drop after it was set up, goes to displayConnectFail, which picks
     * the panel to update.
     */
    @SuppressLint("SetTextI18n")
    private fun connect(ssid: String, password: String) {
        deviceScanDisposable?.dispose()
        deviceConnectionDisposable = bindUntilEvent(
            LorlavexBleManager.connect(deviceMac)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            , this, Lifecycle.Event.ON_DESTROY
        )
            .subscribe({ connection ->
                openOtaNotify(connection, ssid, password)
            }, {
                LogUtils.d(TAG, "设备断开连接")
                displayConnectFail()
            })

    }

    /**
     * On the connect panel, all three steps are marked failed and retry is shown. On the upgrade
     * panel, the failure screen is shown unless the title already shows success, so a disconnect
     * after a successful upgrade keeps the success screen.
     */
    @SuppressLint("SetTextI18n")
    private fun displayConnectFail() {
        if (binding.layoutConnect.visibility == View.VISIBLE) {
            binding.ivDeviceConnect.setImageResource(R.mipmap.ic_ota_wifi_connect_fail)
            binding.tvDeviceConnect.text = "连接设备失败"
            binding.ivDeviceSend.setImageResource(R.mipmap.ic_ota_wifi_connect_fail)
            binding.tvDeviceSend.text = "向设备传输信息失败 "
            binding.ivDeviceWifi.setImageResource(R.mipmap.ic_ota_wifi_connect_fail)
            binding.tvDeviceWifi.text = "设备连接网络失败"
            binding.btnConnectRetry.visibility = View.VISIBLE

        } else if (binding.layoutInOta.visibility == View.VISIBLE) {
            if (!TextUtils.equals(binding.tvInOtaTitle.text, "升级成功")) {
                showFail()
            }
        }

    }

    /**
     * setupNotification emits an inner observable of notification bytes, which flatMap flattens;
     * each value is decoded to text before it is matched. The writes are started from
     * doOnSubscribe, so they begin when this chain subscribes, and writeCmd's one-second delay
     * spaces them from that point.
     */
    @SuppressLint("SetTextI18n")
    private fun openOtaNotify(mRxBleConnection: RxBleConnection, ssid: String, password: String) {
        deviceNotifyDisposable = bindUntilEvent(
            mRxBleConnection.setupNotification(uuid).flatMap { yes -> yes }
                .map {
                    HexUtil.hexToContentString(it)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    binding.ivDeviceConnect.setImageResource(R.mipmap.ic_ota_wifi_connect_success)
                    binding.tvDeviceConnect.text = "连接设备成功"
                    binding.layoutDeviceSend.visibility = View.VISIBLE
                    binding.ivDeviceSend.setImageResource(R.mipmap.ic_ota_wifi_connecting)
                    binding.tvDeviceSend.text = "向设备传输信息中 "
                    writeCmd(mRxBleConnection, ssid, password)

                }

            , this, Lifecycle.Event.ON_DESTROY
        )
            .subscribe({ notifyStr ->
                LogUtils.d(TAG, "接收到数据=-====》" + notifyStr)
                // The keywords are matched as substrings, ignoring case, in this order, and only
                // the first matching branch runs for a given notification.
                if (notifyStr.contains("OTA_START", ignoreCase = true)) {
                    // The back button is hidden and onBackPressed ignores back on this panel, so
                    // the user cannot leave mid-upgrade.
                    binding.btnBack.visibility = View.GONE
                    binding.tvTitle.text = "固件升级"
                    binding.btnOtaRetry.visibility = View.GONE
                    binding.btnOtaFinish.visibility = View.GONE
                    binding.tvOtaFailNotice.visibility = View.GONE
                    binding.layoutConnect.visibility = View.GONE
                    binding.layoutWifi.visibility = View.GONE
                    binding.layoutInOta.visibility = View.VISIBLE
                    binding.tvOtaNotice.visibility = View.VISIBLE
                    binding.ivOtaSuccess.visibility = View.GONE
                    binding.ivOtaInProgress.visibility = View.VISIBLE
                    binding.tvInOtaTitle.text = "固件升级中"
                    binding.tvOtaNotice.text = "升级即将完成，请耐心等候"
                } else if (notifyStr.contains("OTA_OK", true)) {
                    // The connection and scan are disposed here, before the success screen is
                    // shown and the result is recorded.
                    deviceConnectionDisposable?.dispose()
                    deviceScanDisposable?.dispose()
                    binding.btnOtaRetry.visibility = View.GONE
                    binding.tvOtaFailNotice.visibility = View.GONE
                    binding.ivOtaInProgress.visibility = View.GONE
                    binding.ivOtaSuccess.visibility = View.VISIBLE
                    binding.ivOtaSuccess.setImageResource(R.mipmap.ic_ota_wifi_success)
                    binding.layoutInOta.visibility = View.VISIBLE
                    binding.tvOtaNotice.visibility = View.VISIBLE
                    binding.tvInOtaTitle.text = "升级成功"
                    binding.tvOtaNotice.text = "升级成功后你的设备将重新启动"
                    binding.btnOtaFinish.visibility = View.VISIBLE
                    // The success event carries the bound device id and the MAC in use, which may
                    // be the scanned address rather than the extra.
                    RxBus.send(
                        OtaUpgradeSuccessEvent(
                            firmware.bindDeviceId,
                            deviceMac,
                            true
                        )
                    )
                    // Records the outcome with the server; OTA_FAIL records false below.
                    addOtaRecord(true)
                } else if (notifyStr.contains("OTA_FAIL", true)) {
                    deviceConnectionDisposable?.dispose()
                    deviceScanDisposable?.dispose()
                    showFail()
                    addOtaRecord(false)
                } else if (notifyStr.contains("connected_successfully", true)) {
                    // Updated only once the Wi-Fi step is visible, which writeCmd does after all
                    // four writes have succeeded.
                    if (binding.layoutDeviceWifi.visibility == View.VISIBLE) {
                        binding.ivDeviceWifi.setImageResource(R.mipmap.ic_ota_wifi_connect_success)
                        binding.tvDeviceWifi.text = "设备连接网络成功"

                    }
                } else if (notifyStr.contains("connection fail", true) || notifyStr.contains(
                        "connection_fail",
                        ignoreCase = true
                    )
                ) {
                    // The device may report this failure with a space or with an underscore, and
                    // both forms are accepted; the retry button is offered.
                    if (binding.layoutDeviceWifi.visibility == View.VISIBLE) {
                        binding.ivDeviceWifi.setImageResource(R.mipmap.ic_ota_wifi_connect_fail)
                        binding.tvDeviceWifi.text = "设备连接网络失败"
                        binding.btnConnectRetry.visibility = View.VISIBLE

                    }
                }

            }, { })
    }

    /**
     * Sends the result with the source and target firmware ids; both callbacks are empty, so a
     * failed upload changes nothing on screen, and the call is tied to this activity's lifecycle.
     */
    private fun addOtaRecord(isSuccess: Boolean) {
        ApiManager.getInstance().upgradeDeviceRecord(isSuccess,
            firmware.bindDeviceId,
            firmware.sourceFirmwareId,
            firmware.targetFirmwareId,
            {

            },
            { code, msg ->
            }, activity as LifecycleOwner
        )
    }

    // Sends the firmware URL, the SSID, the password and finally the connect command, one after another
    private fun writeCmd(
        mRxBleConnection: RxBleConnection,
        ssid: String,
        password: String
    ) {
        // Each command is one string: for example, SSID Home becomes "SHome" and password abc
        // becomes "Pabc", with "C" last.
        val cmdUrl = "url$firmwareDownloadUrl"
        // Waits one second, then chains the writes with flatMap, so each write starts only after
        // the one before it has finished; an error at any step stops the rest and reaches the
        // error handler below.
        deviceWriteDisposable = bindUntilEvent(
            Observable.just(mRxBleConnection)
                .delay(1, TimeUnit.SECONDS)
                .flatMap {
                    mRxBleConnection.writeCharacteristic(uuid, HexUtil.stringToBytes(cmdUrl))
                        .toObservable()
                }.flatMap {
                    LogUtils.d(TAG, "发送指令==》$cmdUrl，接收到-》" + HexUtil.formatHexString(it))
                    val cmdSsid = "S$ssid"
                    mRxBleConnection.writeCharacteristic(uuid, HexUtil.stringToBytes(cmdSsid))
                        .toObservable().flatMap {
                            LogUtils.d(TAG, "发送指令==》$cmdSsid，接收到-》" + HexUtil.formatHexString(it))
                            val cmdPassword = "P$password"
                            mRxBleConnection.writeCharacteristic(
                                uuid,
                                HexUtil.stringToBytes(cmdPassword)
                            ).toObservable().flatMap {
                                // The password itself is masked in this log line.
                                LogUtils.d(
                                    TAG,
                                    "发送指令==》P***，接收到-》" + HexUtil.formatHexString(it)
                                )
                                val sendC = "C"
                                mRxBleConnection.writeCharacteristic(
                                    uuid,
                                    HexUtil.stringToBytes(sendC)
                                ).toObservable().map {
                                    LogUtils.d(
                                        TAG,
                                        "发送指令==》$sendC，接收到-》" + HexUtil.formatHexString(it)
                                    )
                                }
                            }
                        }
                }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            , this, Lifecycle.Event.ON_DESTROY
        )
            .subscribe({

                // After the final write, the send step is marked done and the Wi-Fi step is shown;
                // its result then arrives as a notification.
                binding.ivDeviceSend.setImageResource(R.mipmap.ic_ota_wifi_connect_success)
                binding.tvDeviceSend.text = "向设备传输信息成功 "
                binding.layoutDeviceWifi.visibility = View.VISIBLE
                binding.ivDeviceWifi.setImageResource(R.mipmap.ic_ota_wifi_connecting)
                binding.tvDeviceWifi.text = "设备连接网络中 "
            }, {
                LogUtils.d(TAG, "写入命令失败-->" + it.localizedMessage)
                // A write failure is shown only while the connect panel is visible, so a late
                // error does not change the upgrade panel.
                if (binding.layoutConnect.visibility == View.VISIBLE) {
                    binding.ivDeviceSend.setImageResource(R.mipmap.ic_ota_wifi_connect_fail)
                    binding.tvDeviceSend.text = "向设备传输信息失败 "
                    binding.btnConnectRetry.visibility = View.VISIBLE

                }
            })
    }

    /**
     * Releases the device with the same call onCreate makes; used when retrying and when the user
     * finishes.
     */
    private fun disconnectDevice() {
        AppBleManager.getManager().disConnectForOta(deviceMac)
    }


    /**
     * Disposes every chain first. With Bluetooth on, it returns to the Wi-Fi form and clears the
     * password, which disables submit until one is entered again; with Bluetooth off, only the
     * dialog is shown and the panels stay as they are.
     */
    private fun retry() {
        deviceDispose()
        if (AppBleManager.getManager().isBlueEnable()) {
            binding.tvTitle.text = "连接Wi-Fi"
            disconnectDevice()
            binding.layoutConnect.visibility = View.GONE
            binding.layoutInOta.visibility = View.GONE
            binding.btnBack.visibility = View.VISIBLE
            binding.layoutWifi.visibility = View.VISIBLE
            binding.etWifiPassword.setText("")
        } else {

            bluetoothNoOpenDialog.show()

        }

    }

    /**
     * Tapping the SSID field opens the system Wi-Fi settings rather than editing it; the chosen
     * network is read back in onResume.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnWifiSubmit) {
            wifiNextStep()
        } else if (v == binding.btnSelectWifi || v == binding.etWifiSsid) {
            // Request code 1 matches the one given to openBlueTooth, and no result is handled
            // here.
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1)
        } else if (v == binding.btnConnectRetry || v == binding.btnOtaRetry) {
            retry()
        } else if (v == binding.btnOtaFinish) {
            disconnectDevice()
            finish()
        }
    }

    /**
     * Disposes all chains and shows the failure screen with retry; back is hidden, so leaving goes
     * through retry or the back key, which calls retry when the title shows the failure text.
     */
    @SuppressLint("SetTextI18n")
    private fun showFail() {
        setTitle("固件升级")
        deviceDispose()
        binding.btnOtaFinish.visibility = View.GONE
        binding.btnBack.visibility = View.GONE
        binding.layoutConnect.visibility = View.GONE
        binding.layoutWifi.visibility = View.GONE
        binding.ivOtaInProgress.visibility = View.GONE
        binding.ivOtaSuccess.visibility = View.VISIBLE
        binding.ivOtaSuccess.setImageResource(R.mipmap.ic_ota_wifi_fail)
        binding.layoutInOta.visibility = View.VISIBLE
        binding.tvOtaNotice.visibility = View.GONE
        binding.btnOtaRetry.visibility = View.VISIBLE
        binding.tvOtaFailNotice.visibility = View.VISIBLE
        binding.tvInOtaTitle.text = "升级失败"
        binding.tvOtaNotice.text = "升级即将完成，请耐心等候"
    }

    private fun deviceDispose() {
        deviceNotifyDisposable?.dispose()
        deviceWriteDisposable?.dispose()
        deviceConnectionDisposable?.dispose()
        deviceScanDisposable?.dispose()

    }

    /**
     * Bluetooth turning off shows the failure screen from any panel, the Wi-Fi form included;
     * other state changes are ignored.
     */
    private val blueReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                val blueState = intent
                    .getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (blueState) {
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        showFail()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposes the chains before unregistering the receiver and handing on to the base class.
        deviceDispose()
        mNetInfoModule.onHostDestroy()
        context.unregisterReceiver(blueReceiver)
        super.onDestroy()
    }

    private val textChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        // Enables submit only when both fields hold text: an SSID with an empty password leaves it
        // disabled.
        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            val ssid = binding.etWifiSsid.text.toString()
            val password = binding.etWifiPassword.text.toString()
            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
                binding.btnWifiSubmit.isEnabled = true
            } else {
                binding.btnWifiSubmit.isEnabled = false
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * The one characteristic used both for notifications in openOtaNotify and for every write in
     * writeCmd.
     */
    val uuid = UUID.fromString("0000FFF9-0000-1000-8000-00805f9b34fb")

    /**
     * The "bleName" extra is put only when it is non-null; without it, a MAC that fails the format
     * check leaves the scan nothing to match.
     */
    companion object {
        @SuppressLint("MissingPermission")
        fun startActivity(
            activity: Activity,
            firmware: BleOtaFirmwareResp,
            mac: String,
            bleName: String? = null
        ) {
            val intent = Intent(activity, OtaByWifiActivity::class.java).apply {
                putExtra("firmware", firmware)
                putExtra("mac", mac)
                bleName?.let {
                    putExtra("bleName", bleName)
                }
            }
            activity.startActivity(intent)
        }
    }
}
