/*
 * Scans over Bluetooth for either a flywheel or a wrist ball, picked by the "type" extra, and
 * connects to one of the results. initViews sets up the screen and calls startSearch. The scan
 * callback keeps only devices whose lowercase name starts with mKeyWord, then shows the failure
 * panel, connects at once to a single match, or lists several for a tap. connectFl and
 * connectwristball each replace their earlier listener before connecting; on success they open the
 * device screen, send CloseQrScan and finish. The search, result and failure panels share one
 * area, and hideAllView clears them before one is shown.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.adapter.SearchFlAndWristBallListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.train.FLDIYActivity
import com.fenlazo.bicycle.ui.wristball.WristBallActivity
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnFLDIYConnectListener
import com.fenlazo.support.ble.listener.OnWristBallConnectListener
import com.fenlazo.support.event.CloseQrScan
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityFldiySearchBinding

class SearchFLAndWristBallActivity : BaseActivity() {

    private var type: Int = 1//0飞轮 其他腕力球
    /**
     * Lowercase name prefix that the scan filter matches; the init methods set it to "fl" or "wlq"
     * before the first scan starts.
     */
    private var mKeyWord: String = "fl"
    /**
     * Filled only by onScanFinished and handed by reference to the adapter, so a list position in
     * the click listener indexes this list directly; notifyDataSetChanged must follow each refill.
     */
    private val devices = ArrayList<BleDevice>()
    private val appBleManager = AppBleManager.getManager()
    /**
     * Kept so that a later connect attempt and onDestroy can unregister the listener this screen
     * added; the flywheel field below serves the same role.
     */
    private var wristBallConnectListener: OnWristBallConnectListener? = null
    private var flConnectListener: OnFLDIYConnectListener? = null
    private val adapter
            by lazy { SearchFlAndWristBallListAdapter(getActivity(), devices) }
    val viewBinding by lazy { ActivityFldiySearchBinding.inflate(LayoutInflater.from(this)) }

    companion object {
        /**
         * Callers pass 0 for the flywheel; any other value takes the wrist-ball path.
         */
        fun startActivity(activity: Activity, type: Int) {
            val intent = Intent(activity, SearchFLAndWristBallActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        viewBinding.run {
            tvTitle.text = ""
            btnSearchAgainForConnectFail.setOnClickListener {
                startSearch()
            }
            // The open-location button shows only while the location service is off, and this
            // check runs once, when the views are set up.
            AppUtils.isLocServiceEnable(getActivity()).apply {
                if (this) {
                    btnOpenLocation.visibility = View.GONE
                } else {
                    btnOpenLocation.visibility = View.VISIBLE
                }
            }
        }
        // A missing extra reads as -1 and so takes the wrist-ball path, not the flywheel one.
        type = intent.getIntExtra("type", -1)
        if (type == 0) {
            initFlView()
        } else {
            initWristBallView()
        }

        viewBinding.lvSearchResult.adapter = adapter
        // The tapped position maps straight into devices, which backs the adapter; any exception
        // from the lookup or the connect call is caught here.
        viewBinding.lvSearchResult.setOnItemClickListener { _, _, position, _ ->

            try {
                val bleDevice = devices[position]
                val name = bleDevice.name
                val mac = bleDevice.mac

                if (type == 0) {
                    connectFl(mac, bleDevice)
                } else {
                    connectwristball(mac, bleDevice)
                }
            } catch (e: Exception) {

            }
        }
        startSearch()
    }

    private fun connectwristball(mac: String, bleDevice: BleDevice) {
        appBleManager.disConnect(mac)
        // A retry replaces the last attempt's listener, so one link opens the play screen once.
        wristBallConnectListener?.let { appBleManager.removeOnWristBallConnectListener(it) }
        // The screen leaves only in onWristBallOpenNotifySuccess, once notifications are open, not
        // on connection alone. The last-used wrist ball is saved on disconnect rather than on
        // connect.
        appBleManager.addOnWristBallConnectListener(object : OnWristBallConnectListener {
            override fun onWristBallStartConnect(mac: String) {
                hideAllView()
                viewBinding?.layoutSearch?.visibility = View.VISIBLE
                viewBinding?.tvSearching?.text = "正在连接腕力球..."
            }

            override fun onWristBallConnected(device: BleDevice) {}

            override fun onWristBallDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
                UserDataManager.getManager().saveLastConnectWristBall(device)
            }

            override fun onWristBallConnectFail(device: BleDevice, exception: AppBleException
            ) {
                hideAllView()
                viewBinding?.layoutConnectFail?.visibility = View.VISIBLE
                viewBinding?.tvConnectFailMsg?.text =
                    getString(R.string.search_wristball_fail_hint)

            }

            override fun onWristBallOpenNotifyStarted(mac: String) {

            }

            override fun onWristBallOpenNotifySuccess(mac: String) {
                hideAllView()
                WristBallActivity.startActivity(this@SearchFLAndWristBallActivity)
                RxBus.send(CloseQrScan())
                finish()
            }

            override fun onWristBallOpenNotifyFailure(mac: String, exception: AppBleException
            ) {

            }

        }.also { wristBallConnectListener = it })

        appBleManager.connectWristBall(bleDevice.mac)

    }

    private fun connectFl(mac: String, bleDevice: BleDevice) {
        appBleManager.disConnect(mac)
        // Same replace-then-add step as for the wrist ball, so repeated taps leave one flywheel
        // listener registered.
        flConnectListener?.let { appBleManager.removeOnFLDIYConnectListener(it) }
        appBleManager.addOnFLDIYConnectListener(object : OnFLDIYConnectListener {

            override fun onFLDIYStartConnect(mac: String) {
                hideAllView()
                viewBinding?.layoutSearch?.visibility = View.VISIBLE
                viewBinding?.tvSearching?.text = "正在连接飞轮..."
            }

            override fun onFLDIYConnectFail(device: BleDevice, exception: AppBleException) {
                hideAllView()
                viewBinding?.layoutConnectFail?.visibility = View.VISIBLE
            }

            override fun onFLDIYOpenNotifyFailure(mac: String, exception: AppBleException) {
                hideAllView()
                viewBinding?.layoutConnectFail?.visibility = View.VISIBLE
            }

            // Unlike the wrist ball, the flywheel counts as ready on connection itself. The device
            // is saved as last used, the training screen opens, CloseQrScan is broadcast, and this
            // screen finishes.
            override fun onFLDIYConnected(device: BleDevice) {
                UserDataManager.getManager().saveLastConnectFl(device)
                hideAllView()
                FLDIYActivity.startActivity(this@SearchFLAndWristBallActivity)
                RxBus.send(CloseQrScan())
                finish()
            }

            override fun onFLDIYDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {

            }

            override fun onFLDIYOpenNotifyStarted(mac: String) {

            }

            override fun onFLDIYOpenNotifySuccess(mac: String) {
            }
        }.also { flConnectListener = it })

        appBleManager.connectFLDIY(bleDevice.mac)

    }

    private fun initFlView() {
        mKeyWord = "fl"
        viewBinding.run {
            tvSearchRemain.text = getString(R.string.please_remain_fl_open)
            try {
                // Loading with the application context ties the request to the app rather than to
                // this activity. The animation is not disk-cached, and a load error is caught so
                // the screen still opens.
                Glide.with(getActivity().applicationContext)
                    .load(R.raw.ic_fl_spin)
                    .apply(
                        RequestOptions().diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        )
                    )
                    .into(ivSearch)
            } catch (e: Exception) {

            }
        }
    }

    private fun initWristBallView() {
        mKeyWord = "wlq"
        viewBinding.run {
            tvSearchRemain.text = getString(R.string.please_remain_wristball_open)
            tvSearching.text = getString(R.string.search_wristballing)
            try {
                Glide.with(getActivity().applicationContext)
                    .load(R.raw.ic_wristball_spin_search)
                    .apply(
                        RequestOptions().diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        )
                    )
                    .into(ivSearch)
            } catch (e: Exception) {

            }

            ivFlBg.visibility = View.GONE
        }
    }

    private fun startSearch() {
        // Results arrive through bleScanCallback.onScanFinished; until then the searching panel
        // stays visible.
        appBleManager.scan(bleScanCallback)
        hideAllView()
        viewBinding.layoutSearch.visibility = View.VISIBLE

    }

    private val bleScanCallback: BleScanCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {}

        override fun onScanning(bleDevice: BleDevice) {}


        // Example: with mKeyWord "wlq", the names "WLQ-01" and "wlq_a" pass after lowercasing,
        // while "FL-9" and a null name do not. Zero matches show the failure panel, one is
        // connected without a tap, and two or more show the list.
        override fun onScanFinished(scanResultList: List<BleDevice>) {
            devices.clear()
            scanResultList.forEach { device ->
                val name = device.name
                name?.lowercase()?.let {
                    if (it.startsWith(mKeyWord))
                        devices.add(device)
                }
            }

            // The count covers only the filtered devices, not every scan result.
            viewBinding.tvSearchNum.text = "搜索到${devices.size}个信号"

            if (devices.isEmpty()) {
                hideAllView()
                viewBinding.layoutConnectFail.visibility = View.VISIBLE
                // Only type 1 gets the wrist-ball failure text here; other non-zero types such as
                // -1 keep whatever the text already holds.
                if (type == 1) {
                    viewBinding.tvConnectFailMsg.text =
                        getString(R.string.search_wristball_fail_hint)
                }
            } else if (devices.size == 1) {
                try {
                    val device = devices.first()
                    if (type == 0) {
                        connectFl(device.mac, device)
                    } else {
                        connectwristball(device.mac, device)
                    }

                } catch (e: Exception) {
                    viewBinding.layoutConnectFail.visibility = View.VISIBLE
                }
            } else {
                hideAllView()
                viewBinding.layoutSearchResult.visibility = View.VISIBLE
            }
            // Runs on every branch, so the list matches devices even while it is hidden.
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Most callers then show one of these three panels, so only one state is visible at a time.
     */
    private fun hideAllView() {
        viewBinding.run {
            layoutSearch.visibility = View.GONE
            layoutSearchResult.visibility = View.GONE
            layoutConnectFail.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fldiy_search
    }

    /** The screen that opens after a link registers its own listeners. */
    override fun onDestroy() {
        super.onDestroy()
        // Detaches both listeners this screen registered with the shared manager, whichever path
        // ran; a null means that path was never used.
        wristBallConnectListener?.let { appBleManager.removeOnWristBallConnectListener(it) }
        flConnectListener?.let { appBleManager.removeOnFLDIYConnectListener(it) }
    }
}
