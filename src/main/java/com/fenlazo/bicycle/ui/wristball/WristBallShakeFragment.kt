/*
 * Shows live wrist-ball speed and strength, reads the ball's battery level over BLE, and switches
 * the header to a reconnect state when the ball disconnects. Connection events are received from
 * initViews until onDestroyView. Data samples are received only between onResume and onPause, so
 * readings update only while the fragment is resumed. Each sample above the speed threshold posts
 * a WristBallRotatingSurpass event on RxBus. Tapping the header opens WristBallSettingActivity
 * while connected, or the search screen after a disconnect.
 */
package com.fenlazo.bicycle.ui.wristball

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnWristBallConnectListener
import com.fenlazo.support.ble.listener.OnWristBallDataReceiveListener
import com.fenlazo.support.event.WristBallRotatingSurpass
import com.fenlazo.support.reactivex.RxBus
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragWristballShakeBinding

class WristBallShakeFragment : BaseFragment(), OnWristBallConnectListener, OnWristBallDataReceiveListener {

    /**
     * Speed threshold: a sample of 5001 posts the rotation event, but one of exactly 5000 does
     * not.
     */
    private val mToSpeed = 5000
    private val appBleManager: AppBleManager = AppBleManager.getManager()
    /**
     * Starts true and turns false on a disconnect callback. It decides where a header tap leads.
     */
    private var isConnected = true
    /**
     * Bound from requireView, so the binding can be used only while the fragment's view exists.
     * The delegate type is chosen once, when the fragment is constructed.
     */
    private val binding: FragWristballShakeBinding by (if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<Fragment, FragWristballShakeBinding> { fragment: Fragment ->
        FragWristballShakeBinding.bind(fragment.requireView())
    } else FragmentViewBindingProperty { fragment: Fragment ->
        FragWristballShakeBinding.bind(fragment.requireView())
    } as ViewBindingProperty<Fragment, FragWristballShakeBinding>)

    override fun lazyLoadData() {
    }

    override fun getLayoutId(): Int = R.layout.frag_wristball_shake
    override fun initViews() {
        appBleManager.addOnWristBallConnectListener(this)
        binding.rlWristballTop.setOnClickListener {
            if (isConnected)
                WristBallSettingActivity.startActivity(mActivity)
            else{
                // After a disconnect, opens the search screen, passing 1, and finishes the host
                // activity.
                SearchFLAndWristBallActivity.startActivity(mActivity, 1)
                mActivity.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        appBleManager.addOnWristBallDataReceiveListener(this)
        loadBattery()
        // Shows placeholders until the next sample arrives, because samples were not received
        // while the fragment was paused.
        binding.tvSpeedRoting.setText("-")
        binding.tvStrength.setText("-")
    }

    override fun onPause() {
        super.onPause()
        // Stops sample updates whenever the fragment is not resumed.
        appBleManager.removeOnWristBallDataReceiveListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appBleManager.removeOnWristBallConnectListener(this)
    }

    /**
     * Hides the battery and the more icon, shows the reconnect row and resets the readings.
     * Setting isConnected to false sends later header taps to the search screen.
     */
    override fun onWristBallDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        binding.rlBattery.visibility = View.GONE
        binding.rLlReConnect.visibility = View.VISIBLE
        binding.ivMore.visibility = View.GONE
        binding.tvSpeedRoting.setText("-")
        binding.tvStrength.setText("-")
        isConnected = false
        binding.tvWristBallName.text = "未连接"
    }

    override fun onWristBallWristReceived(data: String?) {
    }
    override fun onWristballDataReceived(
        mac: String?,
        speed: Int,
        strength: Int,
        power: Int,
        kcal: Int
    ) {
        binding.tvSpeedRoting.text = speed.toString()
        try {
            // Strength arrives in hundredths, so 1234 is shown as 12.34.
            binding.tvStrength.text = String.format("%.2f", strength * 0.01).toString()
        } catch (e: Exception) {
            // If formatting throws, shows the unformatted double's string form instead.
            binding.tvStrength.text = (strength * 0.01).toString()
        }

        // Fires on every sample above the threshold, not once per crossing, so subscribers can
        // receive many events in a row.
        if (speed > mToSpeed){
            //创建腕力球旋转刷新RxBus事件
            RxBus.send(WristBallRotatingSurpass())
        }
    }

    /**
     * 读取腕力球电量
     */
    private fun loadBattery() {
        // Only devices whose name contains "WLQ" are read. Each match overwrites the name label,
        // so with several matches the last one's name stays.
        val allConnectedDevice = appBleManager.allConnectedDevice
        allConnectedDevice.forEach { dev ->
            val name = dev.name
            if (name.contains("WLQ")){
                binding.tvWristBallName.text = dev.name
                // Reads the standard Bluetooth Battery Level characteristic of the Battery
                // Service. The result arrives asynchronously in the callback below.
                BleManager.getInstance().read(
                        dev,
                        "0000180f-0000-1000-8000-00805f9b34fb",
                        "00002a19-0000-1000-8000-00805f9b34fb",
                        object : BleReadCallback() {
                            override fun onReadSuccess(data: ByteArray?) {
                                // The read can finish after the view is destroyed, and touching
                                // binding then would fail, so the result is dropped.
                                if (this@WristBallShakeFragment.view == null) return
                                val battery = HexUtil.formatHexString(data)
                                // The hex string is parsed back to a number. For example, a single
                                // byte 0x5A becomes "5a" and sets the progress to 90.
                                binding.pbWristballBattery.progress = Integer.parseInt(battery, 16)
                            }

                            // On failure the battery bar keeps its previous value.
                            override fun onReadFailure(exception: BleException?) {

                            }
                        }
                    )
            }
        }
    }

    /**
     * Left empty because this screen reacts only to disconnection.
     */
    override fun onWristBallConnectFail(device: BleDevice, exception: AppBleException) {

    }

    override fun onWristBallConnected(device: BleDevice) {

    }

    override fun onWristBallStartConnect(mac: String) {

    }

    override fun onWristBallOpenNotifyStarted(mac: String) {

    }

    override fun onWristBallOpenNotifySuccess(mac: String) {

    }

    override fun onWristBallOpenNotifyFailure(mac: String, exception: AppBleException) {

    }
}
