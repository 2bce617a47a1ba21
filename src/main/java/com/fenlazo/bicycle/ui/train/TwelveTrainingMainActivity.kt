/*
 * Offers three training types, one per button with type index 0, 1 or 2, and gates entry on three
 * things: a paired bike, granted Bluetooth and location permissions, and Bluetooth being switched
 * on. onViewClick passes the index to checkBikeAndBluetooth, which stores it in selectedType and
 * then shows the matching dialog, requests permissions or calls goToTrain. goToTrain fetches the
 * sport detail first. If its flag is set, the user is sent to the assessment screen; otherwise the
 * course for that type is fetched and HiitChallengeActivity is started with it. selectedType is
 * the shared state that lets the Bluetooth dialog resume with the last clicked type.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.main.AssessActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.train.hiit.HiitChallengeActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTwelveTrainingMainBinding

class TwelveTrainingMainActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TwelveTrainingMainActivity::class.java))
        }
    }

    /**
     * Holds the last clicked type index, which the Bluetooth dialog callback reads later, so it
     * must be set before that dialog is shown.
     */
    private var selectedType: Int = 0

    /**
     * Built on first use and reused afterwards. The positive button asks the system to enable
     * Bluetooth with request code 1, while the negative button skips Bluetooth and goes straight
     * to goToTrain.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.go_directly)
            .setOnClickListener { di: DialogInterface?, positive: Boolean ->
                if (positive) {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(intent, 1)
                } else goToTrain(selectedType)
            }
            .create()
    }

    /**
     * The positive button clears the stored pairing before opening the bike search screen; the
     * negative button only closes the dialog.
     */
    private val noPairBikeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("未配对单车")
            .setMessage("未配对单车，是否立即配对")
            .setButtonText(R.string.support_dialog_common_default_positive, R.string.support_dialog_common_default_negative)
            .setOnClickListener { di: DialogInterface?, positive: Boolean ->
                if (positive) {
                    //去配对
                    UserDataManager.getManager().removePairBike()
                    SearchBikeNewActivity.startActivity(
                        activity,
                        false,
                        true,
                        false,
                        0,
                        false
                    )
                }
            }
            .create()
    }

    private val binding: ActivityTwelveTrainingMainBinding by lazy {
        ActivityTwelveTrainingMainBinding.inflate(layoutInflater)
    }

    /**
     * All three must be held at once; if any one is missing, the whole set is requested again.
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnFirst.setOnClickListener(onClickListener)
        binding.btnSecond.setOnClickListener(onClickListener)
        binding.btnThird.setOnClickListener(onClickListener)
    }

    /**
     * The checks run in a fixed order: pairing first, then permissions, then adapter state. Each
     * failure ends at a dialog or a permission request and does not reach goToTrain.
     */
    private fun checkBikeAndBluetooth(index: Int) {
        selectedType = index
        if (UserDataManager.getManager().isHasPairedBike()) {
            if (EasyPermissions.hasPermissions(activity, *permissions)) {
                //检测是否打开蓝牙
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // A null adapter, meaning the device has no Bluetooth, gets the same dialog as an
                // adapter that is switched off.
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    //弹蓝牙提醒框未打开蓝牙，让用户去打开
                    bluetoothNoOpenDialog.show()
                } else {
                    goToTrain(selectedType)
                }
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    this.getString(R.string.permissions_request_bluetooth),
                    1,
                    *permissions
                )
            }
        } else {
            noPairBikeDialog.show()
        }
    }

    fun goToTrain(type: Int){
        showProgressDialog("获取数据中", false)
        // Every success and failure branch dismisses the progress dialog before showing the next
        // dialog or screen, so any new branch must do the same.
        ApiManager.getInstance().getSportDetail(
            {
                // When first is true, the twelve-course request is never made, and the single
                // button only opens AssessActivity.
                if (it.first) {
                    dismissProgressDialog()
                    NewCommonDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { dialog: DialogInterface, positive: Boolean ->
                            AssessActivity.startActivity(
                                activity,
                                false
                            )
                        }
                        .create().show()
                } else {
                    ApiManager.getInstance().getTwelveCourse(type, {
                        dismissProgressDialog()
                        HiitChallengeActivity.startActivity(activity, it)
                    }, { code, msg ->
                        dismissProgressDialog()
                        // The error code is ignored; only the server message is shown.
                        showSingleDialog("获取失败", msg)
                    }, activity)
                }
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog("获取失败", msg)
            }, this
        )
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnFirst) {
            checkBikeAndBluetooth(0)
        } else if (v == binding.btnSecond) {
            checkBikeAndBluetooth(1)
        } else if (v == binding.btnThird) {
            checkBikeAndBluetooth(2)
        }
    }
}
