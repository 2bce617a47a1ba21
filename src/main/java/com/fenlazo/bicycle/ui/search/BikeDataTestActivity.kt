/*
 * Shows live readings from the paired bike over BLE and keeps trying to reconnect to it. On init
 * the activity registers itself with AppBleManager as both connection and data listener, then
 * connects to the stored pair MAC. Connection callbacks drive the state button, and once
 * notifications open the battery level is read a single time. A main-looper Handler schedules a
 * delayed reconnect after a failed connect or a disconnect that was not active. onDestroy cancels
 * pending reconnects and unregisters both listeners.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnBikeDataReceiveListener
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDataTestBikeBinding

class BikeDataTestActivity : BaseActivity(), OnDeviceConnectListener, OnBikeDataReceiveListener {
    /**
     * Set only in onDeviceConnected and cleared on a disconnect with the same MAC; if it is null
     * when notifications open, the battery read is skipped.
     */
    protected var connectedDevice: BleDevice? = null
    protected val sb = StringBuilder()
    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, BikeDataTestActivity::class.java)
            activity.startActivity(intent)
        }

        const val MSG_WHAT_AUTO_CONNECT_DEVICE = 1
        const val DELAY_MILLIS_AUTO_CONNECT_DEVICE = 10000L
    }


    /**
     * The only message type is the reconnect, and senders call removeMessages first, so at most
     * one retry is pending at a time.
     */
    protected val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_WHAT_AUTO_CONNECT_DEVICE -> {
                    autoConnectDevice()
                }
            }
        }
    }

    /**
     * Built once, on the first tap while a pairing exists. Confirming clears the stored pairing
     * before opening the search screen; cancelling does nothing.
     */
    private val dialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("已配对")
            .setMessage("已配对设备，是否删除当前配对信息")
            .setButtonText("删除","取消")
            .setOnClickListener { _, confirm ->
                if (confirm) {
                    UserDataManager.getManager().removePairBike()
                    SearchBikeNewActivity.startActivity(activity, false, true)
                }
            }.create()
    }

    private val binding by lazy {
        ActivityDataTestBikeBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }
    override fun initViews() {
        AppBleManager.getManager().addOnBikeConnectListener(this)

        AppBleManager.getManager().addOnBikeDataReceiveListener(this)

        binding.btnDeviceState.setOnClickListener(onClickListener)
        binding.btnSearch.setOnClickListener(onClickListener)

        // The first attempt happens immediately; the 10 s delay applies only to retries.
        autoConnectDevice()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the label shows a new pairing after returning from the
        // search screen.
        binding.tvBleName.text = UserDataManager.getManager().getPairBikeName()
    }

    private fun autoConnectDevice() {
        val macInfo = UserDataManager.getManager().getPairBikeMac()
        // With no stored MAC nothing is attempted, and no retry is scheduled from here.
        if (!TextUtils.isEmpty(macInfo)) {
            AppBleManager.getManager().connectBike(macInfo)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_data_test_bike
    }

    override fun onDestroy() {
        // Drops any pending retry, then disconnects before removing the listeners.
        handler.removeCallbacksAndMessages(null)
        AppBleManager.getManager().disConnectBike()
        AppBleManager.getManager().removeOnBikeConnectListener(this)
        AppBleManager.getManager().removeOnBikeDataReceiveListener(this)
        super.onDestroy()
    }

    override fun onDeviceStartConnect(mac: String) {
        binding.btnDeviceState.text = "开始连接"
        binding.btnDeviceState.isEnabled = false
    }

    override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        connectedDevice = device
    }

    override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        //断开连接，直接置空
        if (connectedDevice != null && TextUtils.equals(connectedDevice!!.mac,device.mac)) {
            connectedDevice = null
        }
        binding.btnDeviceState.text = "已断开连接"
        binding.btnDeviceState.isEnabled = true
        // Only a passive drop schedules a retry. For example, a drop at 0 s reconnects at 10 s; a
        // second drop at 4 s replaces the pending message, so the retry moves to 14 s instead of
        // firing twice.
        if (!isActiveDisConnected) {
            handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
            handler.sendEmptyMessageDelayed(MSG_WHAT_AUTO_CONNECT_DEVICE, DELAY_MILLIS_AUTO_CONNECT_DEVICE)
        }
    }

    override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
        binding.btnDeviceState.text = "连接失败"
        binding.btnDeviceState.isEnabled = true
        // Every failure queues another attempt 10 s later, so retries continue for as long as the
        // activity lives.
        handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
        handler.sendEmptyMessageDelayed(MSG_WHAT_AUTO_CONNECT_DEVICE, DELAY_MILLIS_AUTO_CONNECT_DEVICE)
    }

    override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
        binding.btnDeviceState.isEnabled = true
        binding.btnDeviceState.text = "打开通知失败"
    }

    override fun onDeviceOpenNotifyStarted(mac: String) {
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        binding.btnDeviceState.text = "已连接"
        binding.btnDeviceState.isEnabled = true
        //连接成功后读取电量
        connectedDevice?.let {
            AppBleManager.getManager().readBattery(it, object :BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    if (data != null) {
                        // The first byte is taken as unsigned: a byte that is -1 when signed
                        // becomes 255 after the 0xff mask. Any other bytes are ignored.
                        val battery = data[0].toInt() and 0xff
                        binding.tvBattery.text = battery.toString()
                    } else {
                        binding.tvBattery.text = "读取失败"
                    }
                }

                override fun onReadFailure(exception: BleException?) {
                    binding.tvBattery.text = "读取失败"
                }

            })
        }
    }

    /**
     * Only four values are shown; the battery argument here is not displayed, so tvBattery changes
     * only through the one-time read.
     */
    override fun onBikeDataReceived(mac: String?, timeInMills: Int, resistAd: Int, resist: Int, rpm: Int, power: Int, battery: Int) {
        binding.tvRpm.text = rpm.toString()
        binding.tvAd.text = resistAd.toString()
        binding.tvResist.text = resist.toString()
        binding.tvPower.text = power.toString()
    }

    override fun onGudongDataReceived(rpm: Int, circleNum: Int) {
    }

    /**
     * Both buttons lead to the same path, which is the dialog if a bike is paired and otherwise
     * the search screen directly.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnDeviceState) {
            jumpToSearch()
        } else if (v == binding.btnSearch) {
            jumpToSearch()
        }
    }

    private fun jumpToSearch() {
        // When no bike is paired, the search screen opens without confirmation, since there is no
        // pairing to remove.
        if (UserDataManager.getManager().isHasPairedBike()) {
            dialog.show()
        } else {
            SearchBikeNewActivity.startActivity(activity, false, true)
        }
    }
}
