/*
 * Scans for Bluetooth LE devices as soon as the screen opens and keeps only named devices that
 * LorlavexBleUtils accepts as elliptical or rowing machines. If exactly one matches it is paired
 * directly; if several match they are listed for a tap; if none match a failure panel is shown.
 * Four panels (searching, result list, failure, connect success) are switched by hiding all of
 * them and then showing one. Pairing stores the device type in currentPairDeviceType, sends the
 * binding to the API and saves it locally. The success panel's buttons then use that type to open
 * the device detail screen or the main screen.
 */
package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.adapter.SearchDeviceListCommonAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.event.HomeJumpToDeviceEvent
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CloseQrScan
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LorlavexBleUtils
import com.fenlazo.support.utils.LorlavexUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivitySearchAllDevicesBinding

class DeviceSearchActivity : BaseActivity() {

    companion object {

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceSearchActivity::class.java))
        }

    }

    /**
     * Shared manager used for disconnecting, scanning and cancelling scans on this screen.
     */
    protected val appBleManager = AppBleManager.getManager()

    /**
     * searchAgain checks these before rescanning and requests them with request code 1 when any is
     * missing.
     */
    private val bluetoothPermissions = arrayOf(//蓝牙需要的权限
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Built lazily, so it is only created the first time a rescan finds Bluetooth turned off; the
     * positive button calls AppUtils.openBlueTooth with request code 1.
     */
    protected val bluetoothNoOpenDialog by lazy {
        CommonDialog.Builder(getActivity())
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText("立即开启", "我再想想")
                .setOnClickListener(object : CommonDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
                        if (isPositive) {
                            AppUtils.openBlueTooth(getActivity(), 1)
                        }
                    }
                })
                .create()
    }

    /**
     * The adapter is built over this same list object, so onSearchFinished clears and refills it
     * in place rather than replacing it.
     */
    protected val devices = ArrayList<BleDevice>()

    protected val adapter by lazy { SearchDeviceListCommonAdapter(getActivity(), devices) }

    /**
     * Stays -1 until pairDevice recognises a supported device; jumpToDeviceDetail and jumpToIndex
     * read it afterwards.
     */
    protected var currentPairDeviceType = -1

    private val binding by lazy { ActivitySearchAllDevicesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set before super.onCreate.
        if (Build.VERSION.SDK_INT > 21) {
            window.statusBarColor = Color.parseColor("#FAFAFA")
        }
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        AppBleManager.log("DeviceSearchActivity  initViews")
        // Any existing device connections are dropped before the new search starts.
        appBleManager.disconnectAllDevice()

        // The open-location button is shown only while location services are off.
        if (AppUtils.isLocServiceEnable(getActivity())) {
            binding.btnOpenLocation?.visibility= View.GONE
        } else {
            binding.btnOpenLocation?.visibility=View.VISIBLE
        }

        // A failure to load the GIF is swallowed, so the screen still opens without the animation.
        try {
            Glide.with(getActivity().applicationContext)
                    .asGif()
                    .load(R.raw.ic_device_detail_common)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .format(DecodeFormat.PREFER_ARGB_8888))
                    .into(binding.ivSearch)
        } catch (ec: Exception) {
        }

        binding.lvSearchResult.adapter = adapter
        // The tapped row index is used directly as an index into devices; any exception from the
        // lookup or from pairing is ignored.
        binding.lvSearchResult.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            try {
                val d = devices[i]
                pairDevice(d)
            }catch (e:Exception){

            }
        }
        binding.btnSearchAgain.setOnClickListener(getOnClickListener())
        binding.btnSearchAgainForSearchResult.setOnClickListener(getOnClickListener())
        binding.btnUsingTeaching.setOnClickListener(getOnClickListener())
        binding.btnTryNow.setOnClickListener(getOnClickListener())
        // The first scan starts without the permission and Bluetooth checks that searchAgain
        // performs.
        search()
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnSearchAgain) {
            searchAgain()
        } else if (v == binding.btnSearchAgainForSearchResult) {
            searchAgain()
        } else if (v == binding.btnSearchAgainForSearchResult) {
            searchAgain()
        } else if (v == binding.btnUsingTeaching) {
            jumpToDeviceDetail()
        } else if (v == binding.btnTryNow) {
            jumpToIndex()
        }
    }

    private fun jumpToDeviceDetail() {
        // The detail screen opens only for types 2, 3 and 5; for any other value, including -1,
        // only CloseQrScan is sent.
        when (currentPairDeviceType) {
            2 -> {
                DeviceDetailActivity.startActivity(getActivity(), 2)
            }
            3 -> {
                DeviceDetailActivity.startActivity(getActivity(), 3)
            }
            5 -> {
                DeviceDetailActivity.startActivity(getActivity(), 5)
            }
        }
        RxBus.send(CloseQrScan())
    }

    private fun jumpToIndex() {
        RxBus.send(CloseQrScan())
        // The home screen receives the paired type through this event before MainNewActivity is
        // started.
        RxBus.send(HomeJumpToDeviceEvent(currentPairDeviceType))
        MainNewActivity.startActivity(getActivity())
    }

    private fun searchAgain() {
        // Permissions are checked first, then the adapter state; a null default adapter counts as
        // Bluetooth being off.
        if (EasyPermissions.hasPermissions(this, *bluetoothPermissions)) {
            //有权限
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
                //蓝牙开启,开始搜索
                search()
            } else {
                //蓝牙未开启
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *bluetoothPermissions)
        }
    }

    fun search() {
        // Any running scan is cancelled first so that callbacks from two scans do not overlap.
        appBleManager.cancelScan()
        appBleManager.scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // A null result list is ignored, which leaves the searching panel on screen.
                scanResultList?.let { onSearchFinished(it) }
            }

            override fun onScanStarted(success: Boolean) {
                if (success) {
                    hideAllView()
                    binding.layoutSearch.visibility = View.VISIBLE
                } else {
                    showSearchFail()
                }
            }

            override fun onScanning(bleDevice: BleDevice?) {

            }
        })
    }

    /**
     * Example: results are an unnamed device, an elliptical device and an unrelated device. The
     * unnamed one is dropped by the name check and the unrelated one fails both tests, so devices
     * holds one entry and it is paired directly.
     */
    fun onSearchFinished(scanResultList: MutableList<BleDevice>) {
        devices.clear()
        for (d in scanResultList) {
            val name = d.name
            if (!TextUtils.isEmpty(name)) {
                if (LorlavexBleUtils.isEllipticalDevice(name))//椭圆机
                    devices.add(d)
                else if (LorlavexBleUtils.isRowingMachine(name)) {//划船机
                    devices.add(d)
                }
            }
        }
        if (devices.isEmpty()) {
            showSearchFail()
        } else {
            if (devices.size == 1) {//找到一台设备,直接配对
                pairDevice(devices.first())
            } else {
                showSearchResult()
            }
        }
    }

    private fun pairDevice(d: BleDevice) {
        val name = d.name
        // The type is reset so that a type from an earlier pairing cannot carry over to this
        // device.
        currentPairDeviceType = -1
        if (!TextUtils.isEmpty(name)) {
            // The elliptical test runs first, so a name that passes both tests gets type 5.
            if (LorlavexBleUtils.isEllipticalDevice(name))//椭圆机
                currentPairDeviceType = 5
            else if (LorlavexBleUtils.isRowingMachine(name)) {//划船机
                currentPairDeviceType = 3
            }
        }
        val pairType = currentPairDeviceType
        if (pairType >= 0) {//支持的设备,保存配对信息并显示配对成功
            savePairInfo(pairType, d.name, d.mac)
            showPairSuccess()
        } else {
            // For an unsupported device, the dialog's button closes the whole screen.
            showSingleDialog("错误", "抱歉，当前设备不支持", false) { dialog, i ->
                finish()
            }
        }
    }

    fun showSearchResult() {
        hideAllView()
        binding.layoutSearchResult.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    fun showSearchFail() {
        hideAllView()
        binding.layoutSearchFail.visibility = View.VISIBLE
        // The failure title is set again each time the failure panel is shown.
        binding.tvSearchFailTitle.text = "搜索失败"
    }

    private fun showPairSuccess() {
        hideAllView()
        binding.layoutConnectSuccess.visibility = View.VISIBLE
    }

    /**
     * Each show method calls this first, which keeps exactly one panel visible at a time.
     */
    fun hideAllView() {
        binding.layoutSearch.visibility = View.GONE
        binding.layoutSearchResult.visibility = View.GONE
        binding.layoutSearchFail.visibility = View.GONE
        binding.layoutConnectSuccess.visibility = View.GONE
    }

    /**
     * The binding is sent to the server and also saved locally; neither result is checked here.
     */
    fun savePairInfo(deviceType: Int, name: String, mac: String) {
        val modeName = LorlavexUtils.getModelNameByBleName(name)
        ApiManager.getInstance().updateUserBindDevice(deviceType, name, mac, modeName)
        DaoManager.getYsUserDataBase().saveUserPairDevice(deviceType, name, mac, getActivity())
    }

    override fun onDestroy() {
        // The scan is cancelled before destruction so that scan callbacks no longer update this
        // screen's views.
        appBleManager.cancelScan()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_all_devices
    }
}
