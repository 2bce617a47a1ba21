/*
 * Shows one kind of exercise device, chosen by the integer extra "deviceType", with its course
 * list and a connect or disconnect button. initViews and onNewIntent read the type, and
 * displayTitle turns it into a name and an animated image, finishing the activity for unknown or
 * missing types. onRefresh loads courses into the shared data list behind the adapter. On every
 * resume, checkPairState reads the pairing state and displayPairState sets the label and the
 * button's listener, either the disconnect handler or the path that runs through
 * checkBluetoothIsEnable to jumpToPair.
 */
package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.annotation.RawRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenlazo.bicycle.adapter.DeviceDetailVideoAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.widget.LorlavexOnClickListener
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DeviceCourseResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider

import java.util.ArrayList

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDeviceDetailBinding

@Route(path = "/device/detail")
class DeviceDetailActivity : BaseActivity() {
    companion object{
        /**
         * Navigates to this activity's own ARouter path with the type as an extra, for example
         * deviceType 2 opens the treadmill view.
         */
        fun startActivity(activity: Activity, deviceType: Int){
            ARouter.getInstance().build("/device/detail")
                .withInt("deviceType", deviceType)
                .navigation(activity)
        }
    }

    /**
     * Filled by displayTitle and reused in the connected label built by displayPairState.
     */
    private var deviceName = ""

    /**
     * 蓝牙相关权限
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Built on first use and shown only when permissions are held but the Bluetooth adapter is
     * missing or switched off; the positive button asks AppUtils to turn Bluetooth on.
     */
    private val bluetoothNoOpenDialog by lazy {
       CommonDialog.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm,R.string.cancle)
            .setOnClickListener(object : CommonDialog.OnClickListener{
                override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
                    if (isPositive){
                        AppUtils.openBlueTooth(getActivity(),1);
                    }
                }
            })
            .create()

    }

    /**
     * The adapter holds this same list, so onRefresh replaces its contents in place rather than
     * assigning a new list.
     */
    private val data = ArrayList<DeviceCourseResp>()
    private val adapter by lazy { DeviceDetailVideoAdapter(getActivity(), data) }

    /**
     * -1 is the default for a missing extra, and any negative value makes initViews and
     * onNewIntent finish the activity.
     */
    private var deviceType: Int = -1
    private val binding by lazy {
        ActivityDeviceDetailBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        deviceType = intent.getIntExtra("deviceType", -1)
        if (deviceType < 0) {
            finish()
            return
        }

        // displayTitle returns false for types outside 1–5 and 14, so a value such as 6 closes the
        // screen before any list or network setup.
        if (!displayTitle()) {
            finish()
            return
        }
        displayTitle()

        binding.rvVideo.layoutManager = LinearLayoutManager(getActivity())
        binding.rvVideo.addItemDecoration(
            RecycleViewLinearDivider(getActivity(), LinearLayoutManager.VERTICAL
                , resources.getDimensionPixelOffset(R.dimen.dp_10), -1)
        )

        binding.rvVideo.adapter = adapter
        // Pull-to-refresh and the first load both go through onRefresh, so they share the same
        // success and failure handling.
        binding.smartRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        onRefresh()
    }

    private fun onRefresh(){
        // On success the refresh spinner stops and the list is fully replaced; on failure the
        // spinner stops as failed, the old items stay, and only the message is shown, ignoring the
        // code.
        ApiManager.instance.getDeviceCourse(deviceType,{
            binding.smartRefreshLayout.finishRefresh()
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
        },{ code, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, getActivity())
    }

    /**
     * Runs when the activity is reused with a new type; the refresh listener set in initViews
     * reloads the courses, and the following onResume re-checks the pairing state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            deviceType = it.getIntExtra("deviceType", -1)
            if (deviceType < 0) {
                finish()
                return
            }

            if (!displayTitle()) {
                finish()
                return
            }
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * Types 4 and 14 set a name but no image, so ivDevice keeps whatever it showed before, which
     * matters when onNewIntent switches types.
     */
    private fun displayTitle(): Boolean{
        when(deviceType){
            1 -> {
                deviceName = getString(R.string.bicycle)
                setDeviceImage(R.raw.ic_device_detail_bike)
            }
            2 -> {
                deviceName = getString(R.string.treadmill)
                setDeviceImage(R.raw.ic_device_detail_treadmill)
            }
            3 -> {
                deviceName = getString(R.string.rowing_machine)
                setDeviceImage(R.raw.ic_device_detail_rowing_machine)
            }
            4 -> {
                deviceName = getString(R.string.ab_roller)
            }
            5 -> {
                deviceName = getString(R.string.elliptical)
                setDeviceImage(R.raw.ic_device_detail_elliptical)
            }
            14 -> {
                deviceName = getString(R.string.heart_rate)
            }
            else -> return false
        }
        setTitle(deviceName)
        return true
    }

    /**
     * Re-checking here means that coming back from a search screen shows a pairing made there.
     */
    override fun onResume() {
        super.onResume()
        checkPairState()
    }

    /**
     * Loads the raw resource as a GIF through the application context, with no disk cache and
     * full-colour decoding.
     */
    private fun setDeviceImage(@RawRes resId: Int){
        Glide.with(getActivity().applicationContext)
            .asGif()
            .load(resId)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .into(binding.ivDevice)
    }

    private fun checkPairState(){
        // Removing the listener first means taps do nothing while the asynchronous database lookup
        // for other types is still pending.
        binding.btnConnect.setOnClickListener(null)
        // Bikes (1) and heart-rate monitors (14) keep their pairing as flags in UserDataManager,
        // while every other type is looked up in the local database.
        if (deviceType == 1) {
            val isPaired = UserDataManager.manager.isHasPairedBike
            if (isPaired) {
                displayPairState(true)
            } else {
                displayPairState(false)
            }
        } else if (deviceType == 14){
            val isPaired = UserDataManager.manager.isHasPairedHeartRate
            if (isPaired) {
                displayPairState(true)
            } else {
                displayPairState(false)
            }
        } else {
            // A success callback counts as paired and an error counts as unpaired, with the error
            // logged.
            DaoManager.getYsUserDataBase().getUserPairDevice(deviceType, getActivity() as LifecycleOwner,{
                LogUtils.d("配对设备读取成功---》")
                displayPairState(true)
            },{
                it.printStackTrace()
                LogUtils.d("配对设备读取失败---》" + it.localizedMessage)
                displayPairState(false)
            })

        }
    }

    /**
     * Paired shows "connected" plus the device name and binds the disconnect listener; unpaired
     * binds getOnClickListener(), which onViewClick resolves to jumpToPair for btnConnect. Any
     * exception while updating the views is swallowed.
     */
    internal fun displayPairState(isPaired: Boolean){
        try {
            if (isPaired) {
                binding.tvDeviceState.text = "${getString(R.string.connected)}$deviceName"
                binding.btnConnect.setText(R.string.disconnect)
                binding.btnConnect.setOnClickListener(onDelPairClickListener)
            } else {
                binding.tvDeviceState.setText(R.string.unconnected)
                binding.btnConnect.setText(R.string.connect)
                binding.btnConnect.setOnClickListener(getOnClickListener())
            }
        } catch (e: Exception){

        }
    }

    /**
     * Mirrors checkPairState: for types 1 and 14 the flag is cleared at once, while other types
     * are removed through the database; a failed removal only shows a toast and leaves the button
     * in its paired state.
     */
    private val onDelPairClickListener = object : LorlavexOnClickListener {
        override fun onViewClick(v: View) {
            if (deviceType == 1){
                // 断开连接
                UserDataManager.manager.removePairBike()
                toast("成功断开")
                displayPairState(false)
            } else if (deviceType == 14) {
                // 断开连接
                UserDataManager.manager.removePairHeartRate()
                toast("成功断开")
                displayPairState(false)
            } else {
                DaoManager.getYsUserDataBase().removeUserPairDevice(deviceType, getActivity() as LifecycleOwner,{
                    toast("成功断开")
                    displayPairState(false)
                },{
                    toast("断开失败(${it.message})")
                })

            }
        }
    }

    /**
     * Returns true only when all three permissions are granted and the adapter exists and is
     * enabled. Otherwise it shows the dialog or requests permissions with request code 1 and
     * returns false, so the user has to tap connect again after granting.
     */
    private fun checkBluetoothIsEnable(): Boolean{
        // 检查权限
        if (EasyPermissions.hasPermissions(getActivity(), *bluetoothPermissions)) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null && adapter.isEnabled) {
                return true
            }
            bluetoothNoOpenDialog.show()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *bluetoothPermissions
            )
        }
        return false
    }

    /**
     * Opens the search screen for the current type; a type without a branch does nothing even when
     * Bluetooth is ready.
     */
    private fun jumpToPair(){
        if (checkBluetoothIsEnable()) {
            when (deviceType) {
                1 -> SearchBikeNewActivity.startActivity(getActivity(), false, false)
                2 -> SearchTreadmillActivity.startActivity(getActivity(), false, false)
                3 -> {
                    SearchRowingMachineActivity
                        .startActivity(getActivity(), false, false)
                }
                4 -> SearchAbRollerActivity.startActivity(getActivity(), false, false)
                5 -> SearchEllipticalActivity.startActivity(getActivity(), false,false)
                14 -> SearchHeartRateActivity.startActivity(getActivity(), false)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btnConnect -> jumpToPair()
        }
    }
}
