/*
 * Tells the user a firmware update is available and opens the matching update screen. onCreate
 * fills the title and description from the BleOtaFirmwareResp, sizes the content area once the
 * text is laid out, and hides the later-button when the update is forced. show and dismiss set and
 * clear an in-OTA flag on CacheManager, so the flag follows whether the dialog is open. The update
 * button first checks Bluetooth and location permissions, then chooses the WS8100 or Wi-Fi update
 * activity by the firmware's OTA type, or shows a toast for any other type.
 */
package com.fenlazo.bicycle.dialog

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.fenlazo.bicycle.ui.ota.OtaByWifiActivity
import com.fenlazo.bicycle.ui.ota.OtaWs8100Activity
import com.fenlazo.support.api.resp.BleOtaFirmwareResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.LogUtils

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R

class OtaNoticeDialog(
    private val acitvity: SupportBaseActivity,
    private val mac: String,
    private val info: BleOtaFirmwareResp,
    private val isInTraining: Boolean,
    private val cancelCallback: (() -> Unit)? = null,
    private val bleName: String?=null
) : AppCompatDialog(acitvity, R.style.Support_Dialog), View.OnClickListener {

    /**
     * Checked before either update path; if any is missing the click stops and a request is
     * raised.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Copied from info in onCreate and read by onBackPressed.
     */
    private var isForce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ota_notice)

        isForce = info.isForce
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tvTitle)?.run {
            text = "发现固件版本更新 ${info.otaFirmwareRelease}"
        }

        findViewById<TextView>(R.id.tvTip)?.run {
            val description = info.firmwareDescription
            // A description starting with "1." gets a hanging indent. The first line of each
            // paragraph has no margin, and the wrapped lines are indented by the width of "2.", so
            // they line up after the number.
            if (description.startsWith("1.")) {
                try {
                    val twoWidth = paint.measureText("2.")
                    val sp = SpannableString(description)
                    sp.setSpan(LeadingMarginSpan.Standard(0, twoWidth.toInt()), 0, description.length, 0)
                    text = sp
                } catch (e: Exception) {
                    text = description
                }
            } else {
                text = description
            }
            // Runs after layout, when lineCount is known. The height is lines × 21 dp, capped at
            // 110 dp. For example, with dp_1 = 3 px, 4 lines give 252 px, under the 330 px cap. 6
            // lines give 378 px, which is cut to 330 px.
            post {
                val lineHeight = 21
                val maxHeight = 110
                val height = lineCount
                val dp1 = this@OtaNoticeDialog.context.resources.getDimension(R.dimen.dp_1)
                val maxHeightPx = (maxHeight * dp1)
                val heightPx = (height * lineHeight * dp1)
                val showHeight =
                    if (heightPx < maxHeightPx.toFloat()) heightPx.toInt() else maxHeightPx.toInt()
                this@OtaNoticeDialog.findViewById<View>(R.id.svContent)?.run {
                    val params = layoutParams
                    // The height set here is in pixels, not dp.
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = showHeight//px
                        layoutParams = params
                    } else if (params is RelativeLayout.LayoutParams) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = showHeight//px
                        layoutParams = params
                    } else if (params is LinearLayout.LayoutParams) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = showHeight//px
                    } else {
                        LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                    }
                }

            }
        }

        val btnNext = findViewById<View>(R.id.btnNextTime)
        val btnUpdate = findViewById<View>(R.id.btnUpdate)
        btnUpdate?.setOnClickListener(this)
        btnNext?.setOnClickListener(this)

        // A forced update removes the later-button and its divider and shows the force notice
        // instead.
        if (info.isForce) {
            btnNext?.visibility = View.GONE
            findViewById<View>(R.id.divider)?.visibility=View.GONE
            findViewById<View>(R.id.tvForceNotice)?.visibility=View.VISIBLE
        }else{
            findViewById<View>(R.id.tvForceNotice)?.visibility=View.GONE
        }



    }

    /**
     * A forced update cannot be closed with the back key. Outside taps are also off, so the update
     * button is the only way out.
     */
    override fun onBackPressed() {
        if (!isForce) {
            super.onBackPressed()
        }
    }

    override fun show() {
        super.show()
        // Set after the dialog is shown and cleared in dismiss, which also runs before each update
        // screen starts.
        CacheManager.getInstance().setInOTA(true)
    }

    override fun dismiss() {
        CacheManager.getInstance().setInOTA(false)
        super.dismiss()
    }

    /**
     * Returns false after asking for the missing permissions with request code 1, so the click
     * stops there and the user must tap update again.
     */
    private fun checkBluetoothIsEnable(): Boolean {
        return if (!EasyPermissions.hasPermissions(acitvity, *bluetoothPermissions)) {
            val message = acitvity.getString(R.string.permissions_request_bluetooth)
            EasyPermissions.requestPermissions(
                acitvity,
                message,
                1,
                *bluetoothPermissions
            )
            false
        } else {
            true
        }
    }

    override fun onClick(v: View?) {
        if (v == null)
            return
        when (v.id) {
            R.id.btnNextTime -> {
                // The cancel callback runs before dismissing. The toast is shown only during
                // training.
                cancelCallback?.invoke()
                dismiss()
                if (isInTraining) {
                    acitvity.toast("课后可在我的设备中进行固件更新")
                }
            }
            R.id.btnUpdate -> {
                if (info.otaTypeIsWS8100()) {
                    if (!checkBluetoothIsEnable())
                        return
                    dismiss()
                    val isLandScap =
                        acitvity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    // Passes whether the current activity is in landscape, along with the firmware
                    // info, MAC address and BLE name.
                    OtaWs8100Activity.startActivity(
                        acitvity,
                        info, mac, isLandScap,bleName
                    )
                } else if (info.otaTypeIsYsWifi()) {
                    if (!checkBluetoothIsEnable())
                        return
                    dismiss()
                    OtaByWifiActivity.startActivity(acitvity, info, mac,bleName)
                } else {
                    // OTA types this app does not handle just close the dialog and show a toast.
                    dismiss()
                    acitvity.toast("当前APP版本不支持该OTA方式，请更新APP后再试")
                }

            }
        }

    }
}
