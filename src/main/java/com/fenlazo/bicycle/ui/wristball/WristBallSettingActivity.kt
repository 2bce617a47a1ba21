/*
 * Shows the wrist-ball settings screen, where the user can disconnect the wrist ball after
 * confirming and choose whether wrist-ball messages are received. The activity listens to the
 * shared AppBleManager from initViews until onDestroy. Only the disconnect callback changes the
 * screen: it disables the button and greys the status text.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnWristBallConnectListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballSettingBinding

class WristBallSettingActivity : BaseActivity(), OnWristBallConnectListener {

    /**
     * Inflated once, on first access, and getViewBinding and every callback here use that same
     * instance.
     */
    private val wristballBinding by lazy { ActivityWristballSettingBinding.inflate(LayoutInflater.from(this)) }
    private val appBleManager = AppBleManager.getManager()
    /**
     * Built the first time the disconnect button is tapped. Only the confirming choice (isOK true)
     * runs disconnectWristball, and the other button does nothing here.
     */
    private val disconnectDialog by lazy { CommonDialog.Builder(activity)
        .setMessage("\n确定断开腕力球的连接吗?")
        .setNegativeColor(Color.parseColor("#3494fb"))
        .setPostiveColor(Color.parseColor("#3494fb"))
        .setOnClickListener { view, isOK ->
            if(isOK){
                disconnectWristball()
            }
        }
        .create() }

    companion object{
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, WristBallSettingActivity::class.java))
        }
    }

    /**
     * Runs for any wrist-ball disconnect, whether or not it started on this screen. Disabling the
     * button prevents a second disconnect request from here.
     */
    override fun onWristBallDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        wristballBinding.btnDisConnect.isEnabled = false
        wristballBinding.tvDisConnectWristBall.text = "已断开腕力球连接"
        wristballBinding.tvDisConnectWristBall.setTextColor(Color.parseColor("#898a95"))
    }

    override fun getLayoutId(): Int = R.layout.activity_wristball_setting
    override fun getViewBinding(): ViewBinding {
        return wristballBinding
    }

    override fun initViews() {
        appBleManager.addOnWristBallConnectListener(this)
        wristballBinding.btnDisConnect.setOnClickListener { disconnectDialog.show() }
        // The switch starts from the stored preference, and each toggle writes the new value back
        // at once, so nothing needs saving on exit.
        wristballBinding.swReceiveWristBallMsg.isChecked = UserDataManager.getManager().isWristBallReceiveMsg
        wristballBinding.swReceiveWristBallMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            UserDataManager.getManager().setIsWristBallReceiveMsg(isChecked)
        }
    }

    /**
     * Disconnects, by MAC, each connected device whose name contains "WLQ". If no device matches,
     * no disconnect is requested.
     */
    private fun disconnectWristball(){
        val allConnectedDevice = appBleManager.allConnectedDevice
        allConnectedDevice.forEach { dev ->
            val name = dev.name
            if(name.contains("WLQ")){
                appBleManager.disConnect(dev.mac)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViews, so the manager stops calling back into a
        // destroyed activity.
        appBleManager.removeOnWristBallConnectListener(this)
    }

    /**
     * Left empty because this screen reacts only to disconnection.
     */
    override fun onWristBallConnected(device: BleDevice) {

    }

    override fun onWristBallStartConnect(mac: String) {

    }

    override fun onWristBallConnectFail(device: BleDevice, exception: AppBleException) {

    }

    override fun onWristBallOpenNotifyStarted(mac: String) {

    }

    override fun onWristBallOpenNotifySuccess(mac: String) {

    }

    override fun onWristBallOpenNotifyFailure(mac: String, exception: AppBleException) {

    }
}
