package com.fenlazo.bicycle.utils

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.fenlazo.bicycle.constants.WeChatConstant
import com.fenlazo.bicycle.ui.user.WeighingScaleActivity
import com.fenlazo.bicycle.ui.user.device.UserPairDeviceDetailActivity
import com.fenlazo.support.api.resp.BindDeviceResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 * Jumps out of a page: to system settings, to WeChat and its mini programs, and to the pages of a
 * paired device.
 */
object IntentUtils {

    /**
     * Opens the system page of this app's notification settings; the result comes back to
     * [activity] with [requestCode]. Systems without that page get the app's details page.
     */
    fun jumpToNotificationSetting(activity: Activity, requestCode: Int) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            details.data = Uri.fromParts("package", activity.packageName, null)
            try {
                activity.startActivityForResult(details, requestCode)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Whether Bluetooth is on. When it is off, or the device has none, [bluetoothNoOpenDialog]
     * asks the user to turn it on.
     */
    fun checkBluetoothIsEnable(activity: Activity, bluetoothNoOpenDialog: Dialog): Boolean {
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            if (!activity.isFinishing) bluetoothNoOpenDialog.show()
            return false
        }
        return true
    }

    /**
     * Opens the weighing scale page once Bluetooth is on.
     */
    fun jumpToWeighingScale(activity: Activity, bluetoothNoOpenDialog: Dialog) {
        if (checkBluetoothIsEnable(activity, bluetoothNoOpenDialog)) {
            WeighingScaleActivity.startActivity(activity)
        }
    }

    /**
     * A tap on a paired device in the device lists opens its detail page (guide, measuring,
     * firmware, unpairing).
     */
    fun userPairDeviceClickJump(activity: Activity, item: BindDeviceResp, bluetoothNoOpenDialog: Dialog) {
        UserPairDeviceDetailActivity.startActivity(activity, item)
    }

    /**
     * Opens the WeChat mini program [username] at [path]. [type] is the mini program version:
     * "0" release, "1" test, "2" preview.
     */
    fun openWxMiniProgram(activity: Activity, username: String, path: String, type: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = username
        req.path = path
        req.miniprogramType = type.toIntOrNull() ?: WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        WxApiUtils.getInstance(activity).sendReq(req)
    }

    /**
     * Brings WeChat to the front.
     */
    fun openWechat(activity: Activity) {
        val wxApi = WxApiUtils.getInstance(activity).wxApi
        if (!wxApi.openWXApp()) {
            val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm") ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    fun jumpToFasciaGunMiniProgram(activity: Activity) {
        openWxMiniProgram(activity, WeChatConstant.MINI_PROGRAM_FASCIA_GUN, "", "0")
    }

    fun jumpToBleLowMiniProgram(activity: Activity) {
        openWxMiniProgram(activity, WeChatConstant.MINI_PROGRAM_BLE_LOW, "", "0")
    }
}
