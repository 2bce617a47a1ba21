/*
 * Presents the entry screen for free riding: it shows the paired bike and heart-rate monitor
 * names, and routes button taps through Bluetooth checks before either starting a ride or
 * re-pairing a device. Taps funnel into onViewClick, which dispatches to start, rePairBike or
 * rePairHeartRate. Each of these reads adapter state and the stored pairing data in
 * UserDataManager, then either shows one of the lazily built dialogs or calls a jump method.
 * Re-pairing clears the saved pairing and disconnects that device through AppBleManager before
 * opening its search screen. Starting a ride first fetches sport details and opens the ride only
 * when the reply's first value is false.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lzf.easyfloat.permission.PermissionUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenFloatPermissionDialog
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.main.AssessActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.bicycle.utils.UpdateAPK
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.StatusBarUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainFreeRidingStartBinding

class FreeRidingStartActivity : BaseActivity() {
    /**
     * start and rePairBike both need all three of these runtime permissions. If any one is
     * missing, EasyPermissions requests all of them with request code 1.
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * The dialog is built on first use and then reused. Confirm asks the system to enable
     * Bluetooth, with request code 1. The other button skips Bluetooth and goes straight to the
     * sport-detail check, so a ride can still begin with Bluetooth off.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        //蓝牙没有打开提示弹窗
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.go_directly)
            .setOnClickListener { _, confirm ->
                if (confirm) {
                    startActivityForResult(
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        1
                    )
                } else {
                    jumpToFreeRidingActivity()
                }
            }
            .create()
    }


    /**
     * The message set here is replaced by rePairBike with one that includes the saved bike name.
     * Confirm clears the pairing and opens the bike search, while cancel only closes the dialog.
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, confirm ->
                if (confirm) {
                    jumpToBikePairActivity()
                }
            }
            .create()
    }


    /**
     * This mirrors the bike dialog: rePairHeartRate replaces its message, and confirm clears and
     * re-searches the heart-rate monitor.
     */
    private val hasPairedHeartRateNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, confirm ->
                if (confirm) {
                    jumpToHeartRatePairActivity()
                }
            }
            .create()
    }


    private val updateAPK by lazy { UpdateAPK(this) }


    /**
     * The first callback asks for the overlay permission and dismisses this dialog only if it was
     * granted. The second callback is empty.
     */
    private val floatPermissionCheck by lazy {
        AlertOpenFloatPermissionDialog(
            this,
            {
                PermissionUtils.requestPermission(this) { isOpen ->
                    if (isOpen) {
                        floatPermissionDismiss()
                    }
                }
            },
            {
            }
        )
    }

    fun floatPermissionDismiss() {
        floatPermissionCheck.dismiss()
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    /**
     * The layout is inflated on first access, and getViewBinding triggers that access for the base
     * class.
     */
    private val binding: ActivityTrainFreeRidingStartBinding by lazy {
        ActivityTrainFreeRidingStartBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * The names are refreshed on every resume, so they update after returning from a search
     * screen. The stored MAC decides what is shown: an empty MAC shows the unconnected text even
     * if a name is still stored.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(UserDataManager.manager.pairBikeMac)) {
            binding.tvBikeName.text = getString(R.string.unconnect)
        } else {
            binding.tvBikeName.text = UserDataManager.manager.pairBikeName
        }
        if (TextUtils.isEmpty(UserDataManager.manager.pairHeartRateMac)) {
            binding.tvHeartRateName.text = getString(R.string.unconnect)
        } else {
            binding.tvHeartRateName.text = UserDataManager.manager.pairHeartRateName
        }
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnStartQuick.setOnClickListener(onClickListener)
        binding.btnHeartRate.setOnClickListener(onClickListener)
        binding.btnBike.setOnClickListener(onClickListener)
        updateAPK.checkVersion(false)
        // The overlay prompt appears only while the permission is missing and the shown flag is
        // unset. Because the flag is set right after showing, later launches skip the prompt even
        // if the user declined.
        if (!PermissionUtils.checkPermission(this) && !UserDataManager.manager.isAlertOpenFloatShown) {
            floatPermissionCheck.show()
            UserDataManager.manager.setAlertOpenFloatShown()
        }
    }

    /**
     * 先检查蓝牙与定位权限，再判断蓝牙是否开启，最后开启自由骑行
     */
    private fun start() {
        // Bluetooth is checked only once every permission is held. A null adapter is treated the
        // same as one that is switched off.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                bluetoothNoOpenDialog.show()
            } else {
                jumpToFreeRidingActivity()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *permissions
            )
        }
    }

    private fun jumpToFreeRidingActivity() {
        // The progress dialog is dismissed on the error path and on the not-filled path. On the
        // success path the activity finishes instead.
        showProgressDialog("正在加载中...")
        ApiManager.getInstance().getSportDetail(
            { sp ->
                if (sp.first) {
                    dismissProgressDialog()
                    val message = getString(R.string.sport_value_not_filled_in_notice)
                    NewCommonDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(message)
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { _, _ ->
                            AssessActivity.startActivity(activity, false)
                        }
                        .create()
                        .show()
                } else {
                    FreeRidingActivity.startActivity(activity)
                    // Finishing removes this screen, so pressing back from the ride does not
                    // return here.
                    finish()
                }
            },
        { code, msg ->
                dismissProgressDialog()
                // The error code is ignored; only the message is shown.
                showSingleDialog(msg)
            }, this
        )
    }

    private fun rePairBike() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                bluetoothNoOpenDialog.show()
                return
            }
            // This choice rests on isHasPairedBike alone, whereas rePairHeartRate also looks at
            // the stored MAC.
            if (UserDataManager.manager.isHasPairedBike) {
                val message =
                    "已保存配对：" + UserDataManager.manager.pairBikeName + " \n激活便可连接，是否重新配对"
                // The dialog's placeholder text is replaced with the saved bike name followed by
                // the re-pair question.
                hasPairedBikeNoticeDialog.show()
                hasPairedBikeNoticeDialog.setMessage(message)
            } else {
                jumpToBikePairActivity()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *permissions
            )
        }
    }

    private fun rePairHeartRate() {
        // Unlike start and rePairBike, this method checks only the adapter and not the
        // permissions.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            bluetoothNoOpenDialog.show()
            return
        }
        // With a heart rate MAC still stored, or a pairing still recorded, the confirm prompt is
        // shown before re-pairing.
        if (TextUtils.isEmpty(UserDataManager.manager.pairHeartRateMac)) {
            if (UserDataManager.manager.isHasPairedHeartRate) {
                val message =
                    "已保存配对：" + UserDataManager.manager.pairHeartRateName + " \n激活便可连接，是否重新配对"
                hasPairedHeartRateNoticeDialog.show()
                hasPairedHeartRateNoticeDialog.setMessage(message)
            } else {
                jumpToHeartRatePairActivity()
            }
        } else {
            val message =
                "已保存配对：" + UserDataManager.manager.pairHeartRateName + " \n激活便可连接，是否重新配对"
            hasPairedHeartRateNoticeDialog.show()
            hasPairedHeartRateNoticeDialog.setMessage(message)
        }
    }

    private fun jumpToBikePairActivity() {
        // The stored pairing is cleared before the search opens. If the user then backs out
        // without pairing, onResume shows the unconnected text.
        UserDataManager.manager.removePairBike()
        AppBleManager.getManager().disConnectBike()
        // The meaning of the boolean and zero arguments is defined by SearchBikeNewActivity.
        SearchBikeNewActivity.startActivity(
            activity,
            false,
            false,
            false,
            0,
            false
        )
    }

    private fun jumpToHeartRatePairActivity() {
        // As with the bike, the stored pairing is cleared and the device disconnected before the
        // search screen opens.
        UserDataManager.manager.removePairHeartRate()
        AppBleManager.getManager().disConnectHeartRate()
        SearchHeartRateActivity.startActivity(activity, false)
    }

    override fun onViewClick(v: View) {
        // Every button shares the one listener set in initViews. Any other view is ignored.
        if (v == binding.btnBack) {
            onBackPressed()
        } else if (v == binding.btnStartQuick) {
            start()
        } else if (v == binding.btnHeartRate) {
            rePairHeartRate()
        } else if (v == binding.btnBike) {
            rePairBike()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke startActivity directly on the class.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, FreeRidingStartActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
