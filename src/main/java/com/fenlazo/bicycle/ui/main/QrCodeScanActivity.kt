/*
 * Scan screen that reads QR codes through a CaptureHelper and routes each result by the apptype
 * marker in its text. initViews reads the openUrl extra, checks Bluetooth, and sets the helper to
 * one full-screen scan at a time. The lifecycle and touch overrides forward to the helper.
 * onResultCallback opens a device search screen for Bluetooth device codes, fetches a goods record
 * for GHardware codes, and opens web URLs when openUrl is set; any other code restarts scanning. A
 * CloseQrScan bus event finishes the screen.
 */
package com.fenlazo.bicycle.ui.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.MotionEvent

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.SaveProgressDialog
import com.fenlazo.bicycle.dialog.ScanGiftDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.search.DeviceSearchActivity
import com.fenlazo.bicycle.ui.search.SearchAbRollerActivity
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CloseQrScan
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.PatternUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityQrcodeScanBinding

@Route(path = "/qrcode/scan")
class QrCodeScanActivity : BaseActivity(), OnCaptureCallback {

    companion object {
        fun startActivity(activity: Activity, openUrl: Boolean = false) {
            ARouter.getInstance()
                .build("/qrcode/scan")
                .withBoolean("openUrl", openUrl)
                .navigation(activity)
        }
    }

    private var openUrl = false

    private val loadingScanDialog: SaveProgressDialog by lazy { SaveProgressDialog(this) }

    /**
     * Built on first use from scanBinding's surface, viewfinder and torch views, so the binding is
     * inflated before the helper exists.
     */
    private val captureHelper: CaptureHelper by lazy {
        CaptureHelper(
            getActivity(),
            scanBinding.surfaceView,
            scanBinding.viewfinderView,
            scanBinding.ivTorch
        )
    }

    private val scanBinding: ActivityQrcodeScanBinding by lazy {
        ActivityQrcodeScanBinding.inflate(
            layoutInflater
        )
    }

    override fun getViewBinding(): ViewBinding {
        return scanBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes the screen when a CloseQrScan event arrives, delivered on the main thread and
        // registered against this activity; any exception thrown by finish is swallowed.
        RxBus.rxBus.ofType(CloseQrScan::class.java).registerInBus({
            try {
                finish()
            }catch (e:Exception){

            }

        }, AndroidSchedulers.mainThread(), this, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    override fun initViews() {

        openUrl = intent.getBooleanExtra("openUrl", false)
        // Called for its side effect, and the result is ignored: a missing permission or a
        // disabled adapter prompts the user before scanning starts.
        checkBluetoothIsEnable()
        captureHelper.setOnCaptureCallback(this)
        captureHelper.onCreate()
        // Continuous scanning is off, so the result branches below call onPause and then onResume
        // on the helper to scan again.
        captureHelper.vibrate(true).fullScreenScan(true)
            //扫码支持竖屏
            .supportVerticalCode(true)
            //开启反色扫码
            .supportLuminanceInvert(true)
            //是否连扫 true是
            .continuousScan(false)
    }


    override fun onResume() {
        super.onResume()
        captureHelper.onResume()
    }

    override fun onPause() {
        captureHelper.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        captureHelper.onDestroy()
        super.onDestroy()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        captureHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun onResultCallback(result: String?): Boolean {
        // A null result closes the screen.
        result ?: run {
            finish()
            return true
        }
        // Branches are checked in order and match substrings anywhere in the text, so the first
        // marker found wins. For example, text holding both apptype=flyWheel and apptype=GHardware
        // takes the flyWheel branch. Only KNOB is matched ignoring case.
        if (result.contains("apptype=wristBall")) {
            if (checkBluetoothIsEnable()) {
                // wristBall passes 1 and flyWheel passes 0 to the same search screen. When
                // Bluetooth isn't ready, nothing is launched and the prompt from
                // checkBluetoothIsEnable is shown instead.
                SearchFLAndWristBallActivity.startActivity(
                    getActivity(),
                    1
                )
            }
        } else if (result.contains("apptype=flyWheel")) {
            if (checkBluetoothIsEnable()) {
                SearchFLAndWristBallActivity.startActivity(
                    getActivity(),
                    0
                )
            }
        } else if (result.contains("apptype=GHardware")) {
            // The progress dialog stays up until either callback of getCommonGoodsQrcode runs, and
            // both callbacks dismiss it.
            loadingScanDialog.show()
            loadingScanDialog.setText("已扫描，正在处理...")
            ApiManager.getInstance().getCommonGoodsQrcode({
                loadingScanDialog.dismiss()
                // Scanning restarts only after the gift dialog closes, through the pause/resume
                // pair in its dismiss listener.
                ScanGiftDialog(this,it).apply {
                    show()
                    setOnDismissListener {
                        captureHelper.onPause()
                        captureHelper.onResume()
                    }
                }
            },{_, _ ->
                loadingScanDialog.dismiss()
                // On failure the error code and message are ignored. Scanning restarts and a retry
                // toast is shown.
                captureHelper.onPause()
                captureHelper.onResume()
                ToastUtils.showLongToast(this, "请重试")
            },this)
        } else if (result.contains("apptype=ABroller")) {
            if (checkBluetoothIsEnable()) {
                SearchAbRollerActivity.startActivityForQrcodeScan(getActivity())
            }
        } else if (result.contains("apptype=KNOB", true)) {
            if (checkBluetoothIsEnable()) {
                DeviceSearchActivity.startActivity(getActivity())
            }
        } else if (openUrl && PatternUtils.isWebUrl(result)) {
            WebViewActivity.startActivity(getActivity(), result)
        } else {
            captureHelper.onPause()
            captureHelper.onResume()
            ToastUtils.showLongToast(this@QrCodeScanActivity, "无效二维码")
            return true
        }
        return true
    }

    /**
     * Returns true only when all four permissions are held and a default adapter exists and is
     * enabled. If permissions are missing, it requests them with code 1 and returns false. If they
     * are held but there is no usable adapter, it shows the Bluetooth dialog and returns false.
     */
    private fun checkBluetoothIsEnable(): Boolean {
        if (EasyPermissions.hasPermissions(getActivity(), *bluetoothPermissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                true
            } else {
                bluetoothNoOpenDialog.show()
                false
            }
        } else {
            EasyPermissions.requestPermissions(
                this@QrCodeScanActivity,
                getString(R.string.permissions_request_scan_bluetooth),
                1, *bluetoothPermissions
            )
            return false
        }
    }

    /**
     * Only request code 1, the code checkBluetoothIsEnable uses, is handled here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            1 -> {
                // Relaunches this screen once code 1 is granted. openUrl is carried over.
                startActivity(this@QrCodeScanActivity, openUrl)
                // Finishing after the relaunch leaves a single scan screen, whose initViews then
                // runs with the permissions already held.
                finish()
            }
        }
    }

    /**
     * The camera permission is grouped with the Bluetooth and location ones, so
     * checkBluetoothIsEnable returns false if any one of the four is missing.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA
    )

    /**
     * The positive button opens Bluetooth with 1 as the second argument. The negative button
     * closes the scan screen.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText("立即开启", "我再想想")
            .setOnClickListener { dialog, isPositive ->
                if (isPositive) {
                    AppUtils.openBlueTooth(getActivity(), 1)
                } else {
                    finish()
                }
            }.create()
    }
}
