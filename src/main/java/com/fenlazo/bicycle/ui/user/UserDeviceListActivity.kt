/*
 * Shows the user's bound fitness devices and lets them open, re-pair or delete paired ones. The
 * list in `data` is shared by reference with the adapter. `initViews` fills it from
 * `CacheManager`'s cached list, and `getData` later replaces it with the server list from
 * `ApiManager`. `onResume` and pull-to-refresh both call `getData`, so the list reloads each time
 * the screen returns to the front. Button clicks reach `onViewClick`, which compares the clicked
 * view against the binding's buttons. Every Bluetooth search goes through
 * `checkBluetoothIsEnable`, which uses the single lazily built `bluetoothNoOpenDialog`.
 */
package com.fenlazo.bicycle.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.UserPairDeviceHistroyAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.ui.search.DeviceDetailActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.search.SearchTreadmillActivity
import com.fenlazo.bicycle.ui.user.device.SelectDeviceTypeActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserDeviceListBinding

/**
 * This route path is the same string that `startActivity` builds below, so the two must be changed
 * together.
 */
@Route(path = "/user/device/list")
class UserDeviceListActivity : BaseActivity() {

    companion object {
        /**
         * The `jumpToAdd` extra is read at the end of `initViews`; when it is true,
         * `SelectDeviceTypeActivity` opens on top as soon as the views are set up.
         */
        fun startActivity(activity: Activity, jumpToAdd: Boolean = false) {
            ARouter.getInstance()
                .build("/user/device/list")
                .withBoolean("jumpToAdd", jumpToAdd)
                .navigation(activity)
        }
    }

    /**
     * This flag and the next one are cleared by `displayDeviceInfo` and by the matching delete
     * branch in `onViewClick`.
     */
    private var isHasPairRowingMachine = false
    private var isHasPairTreadmill = false
    /**
     * The adapter holds this same list instance, so each change to it is followed by
     * `notifyDataSetChanged`.
     */
    private val data: ArrayList<BindDeviceResp> = ArrayList()

    /**
     * This is built lazily so that `activity` exists when it is created; a tapped item is passed
     * to `onItemClick`.
     */
    private val adapter by lazy { UserPairDeviceHistroyAdapter(activity, data) { onItemClick(it) } }

    private val bluetoothPermissions = arrayOf<String>(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * One dialog instance is shared by `checkBluetoothIsEnable` and `onItemClick`; only the
     * positive button acts, calling `AppUtils.openBlueTooth` with 1 as its second argument.
     */
    private val bluetoothNoOpenDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener(object : CommonDialog.OnClickListener {
                override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
                    if (isPositive) {
                        AppUtils.openBlueTooth(activity, 1)
                    }
                }
            }).create()
    }

    /**
     * The binding is inflated on first access, and `getViewBinding` returns this same instance, so
     * every view used elsewhere in this class belongs to that one inflation.
     */
    private val binding: ActivityUserDeviceListBinding by lazy {
        ActivityUserDeviceListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each profile-change event redraws the paired-device labels on the main thread. Any
        // exception thrown by `displayDeviceInfo` is caught here and dropped.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                displayDeviceInfo()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
    }

    override fun getViewBinding(): ViewBinding? {
        return binding
    }

    override fun initViews() {
        binding.btnBicycle.setOnClickListener(onClickListener)
        binding.btnHeartRate.setOnClickListener(onClickListener)
        binding.btnWeighingScale.setOnClickListener(onClickListener)
        binding.btnTreadmill.setOnClickListener(onClickListener)
        binding.btnRowingMachine.setOnClickListener(onClickListener)
        binding.btnElliptical.setOnClickListener(onClickListener)
        binding.btnPairBikeDel.setOnClickListener(onClickListener)
        binding.btnPairBikeRepair.setOnClickListener(onClickListener)
        binding.btnPairHeartRateDel.setOnClickListener(onClickListener)
        binding.btnPairHeartRateRepair.setOnClickListener(onClickListener)
        binding.btnPairTreadmillDel.setOnClickListener(onClickListener)
        binding.btnPairTreadmillRepair.setOnClickListener(onClickListener)
        binding.btnPairRowingMachineDel.setOnClickListener(onClickListener)
        binding.btnPairRowingMachineRepair.setOnClickListener(onClickListener)
        binding.btnAddDevice.setOnClickListener(onClickListener)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.adapter = adapter
        // The add-device action-bar button starts hidden and is shown only once a non-empty device
        // list is known.
        setActionBarRightButton("添加设备") {
            SelectDeviceTypeActivity.startActivity(activity)
        }
        setActionBarRightButtonVisibilityGone(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            getData()
        }
        // The cached list is applied only while `data` is still empty, so it never gets appended
        // onto a list that `getData` has already filled.
        CacheManager.instance.getUserBindDeviceList {
            if (data.isEmpty()) {
                data.addAll(it)
                adapter.notifyDataSetChanged()
                if (!data.isEmpty()) {
                    setActionBarRightButtonVisibilityGone(false)
                }
            }
        }
        // This defaults to false, so a plain launch without the extra stays on this screen.
        val param = intent.getBooleanExtra("jumpToAdd", false)
        if (param) {
            SelectDeviceTypeActivity.startActivity(activity, true)
        }
    }

    private fun getData() {
        // On success the list is replaced as a whole. An empty result hides the add-device button
        // and the list and shows the empty notice; for example, 0 devices shows the notice, while
        // 3 devices shows the list and the button.
        ApiManager.instance.getBindDeviceList({
            binding.smartRefreshLayout.finishRefresh(true)
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
            if (data.isEmpty()) {
                setActionBarRightButtonVisibilityGone(true)
                binding.smartRefreshLayout.visibility = View.GONE
                binding.layoutDeviceEmptyNotice.visibility = View.VISIBLE
            } else {
                setActionBarRightButtonVisibilityGone(false)
                binding.layoutDeviceEmptyNotice.visibility = View.GONE
                binding.smartRefreshLayout.visibility = View.VISIBLE
            }
        }, { code: String, msg: String ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, this)
    }

    fun onItemClick(item: BindDeviceResp) {
        // The shared dialog is passed along so that `IntentUtils` can show it if Bluetooth is off
        // when a device is tapped.
        IntentUtils.userPairDeviceClickJump(activity, item, bluetoothNoOpenDialog)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // `onResume` runs on the first display and on every return from the search or select
        // screens, so the labels and the list are refreshed after pairing changes made there.
        displayDeviceInfo()
        getData()
    }

    private fun displayDeviceInfo() {
        // All repair panels are collapsed first, so every redraw starts with no panel open.
        hideAllRepairLayout()
        // The heart-rate label depends on the stored MAC. A null or empty MAC shows the default
        // label and keeps the repair panel hidden; otherwise the stored device name is shown.
        if (TextUtils.isEmpty(UserDataManager.manager.getPairHeartRateMac())) {
            binding.tvPairHeartRateName.setText(R.string.heart_rate)
            binding.layoutPairHeartRateRepair.visibility = View.GONE
        } else {
            binding.tvPairHeartRateName.text = UserDataManager.manager.getPairHeartRateName()
        }
        isHasPairRowingMachine = false
        isHasPairTreadmill = false
    }

    // 跳转至搜索设备界面
    private fun jumpToSearchBike() {
        // The search screen opens only when the Bluetooth check returns true; otherwise nothing is
        // launched here.
        if (checkBluetoothIsEnable()) {
            try {
                SearchBikeNewActivity.startActivity(activity, false)
            } catch (e: Exception) {
            }
        }
    }

    fun jumpToSearchRowingMachine() {
        if (checkBluetoothIsEnable()) {
            SearchRowingMachineActivity.startActivity(activity)
        }
    }

    fun jumpToSearchTreadmill() {
        if (checkBluetoothIsEnable()) {
            SearchTreadmillActivity.startActivity(activity)
        }
    }

    private fun jumpToSearchHeartRate() {
        if (checkBluetoothIsEnable()) {
            try {
                SearchHeartRateActivity.startActivity(activity, false)
            } catch (e: Exception) {
            }
        }
    }

    private fun jumpToWeighingScale() {
        if (checkBluetoothIsEnable()) {
            try {
                WeighingScaleActivity.startActivity(activity)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every search entry point delegates here with the shared dialog.
     */
    private fun checkBluetoothIsEnable() = IntentUtils.checkBluetoothIsEnable(activity, bluetoothNoOpenDialog)


    private fun hideAllRepairLayout() {
        binding.layoutPairBikeRepair.visibility = View.GONE
        binding.layoutPairHeartRateRepair.visibility = View.GONE
        binding.layoutPairTreadmillRepair.visibility = View.GONE
        binding.layoutPairRowingMachineRepair.visibility = View.GONE
    }

    /**
     * Each branch compares the clicked view to a binding view, and the first match wins.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnBicycle) {
            DeviceDetailActivity.startActivity(activity, 1)
        } else if (v == binding.btnHeartRate) {
            // The heart-rate button works as a toggle: if its panel is open, the tap closes it; if
            // a heart-rate device is paired, it closes the other panels and opens this one;
            // otherwise it goes straight to the search screen.
            if (binding.layoutPairHeartRateRepair.visibility == View.VISIBLE) {
                binding.layoutPairHeartRateRepair.visibility = View.GONE
            } else if (UserDataManager.manager.isHasPairedHeartRate()) {
                hideAllRepairLayout()
                binding.layoutPairHeartRateRepair.visibility = View.VISIBLE
            } else {
                jumpToSearchHeartRate()
            }
        } else if (v == binding.btnPairBikeRepair) {
            // The panel is hidden before the search starts, so it is already closed when the user
            // comes back.
            binding.layoutPairBikeRepair.visibility = View.GONE
            jumpToSearchBike()
        } else if (v == binding.btnPairBikeDel) {
            // The stored pairing is removed first, and then the label falls back to the default
            // string.
            UserDataManager.manager.removePairBike()
            toast("已删除配对单车")
            binding.tvPairBikeName.setText(R.string.bicycle)
            binding.layoutPairBikeRepair.visibility = View.GONE
        } else if (v == binding.btnPairHeartRateRepair) {
            binding.layoutPairHeartRateRepair.visibility = View.GONE
            jumpToSearchHeartRate()
        } else if (v == binding.btnPairHeartRateDel) {
            UserDataManager.manager.removePairHeartRate()
            toast("已删除配对心率带")
            binding.tvPairHeartRateName.setText(R.string.heart_rate)
            binding.layoutPairHeartRateRepair.visibility = View.GONE
        } else if (v == binding.btnWeighingScale) {
            jumpToWeighingScale()
        } else if (v == binding.btnTreadmill) {
            DeviceDetailActivity.startActivity(activity, 2)
        } else if (v == binding.btnPairTreadmillDel) {
            // The treadmill pairing is deleted by type 2, the same number this class passes to
            // `DeviceDetailActivity` for the treadmill button.
            DaoManager.ysUserDataBase.userPairDeviceDao.deleteByType(2)
            toast("已删除配对跑步机")
            isHasPairTreadmill = false
            binding.tvPairTreadmillName.setText(R.string.treadmill)
            binding.layoutPairTreadmillRepair.visibility = View.GONE
        } else if (v == binding.btnPairTreadmillRepair) {
            binding.layoutPairTreadmillRepair.visibility = View.GONE
            jumpToSearchTreadmill()
        } else if (v == binding.btnRowingMachine) {
            DeviceDetailActivity.startActivity(activity, 3)
        }else if (v == binding.btnRowingMachine) {
            DeviceDetailActivity.startActivity(activity, 3)
        }  else if (v == binding.btnElliptical) {
            DeviceDetailActivity.startActivity(activity, 5)
        } else if (v == binding.btnPairRowingMachineDel) {
            // Type 3 here matches the number passed to `DeviceDetailActivity` for the
            // rowing-machine button.
            DaoManager.ysUserDataBase.userPairDeviceDao.deleteByType(3)
            toast("已删除配对划船机")
            isHasPairRowingMachine = false
            binding.tvPairRowingMachineName.setText(R.string.rowing_machine)
            binding.layoutPairRowingMachineRepair.visibility = View.GONE
        } else if (v == binding.btnPairRowingMachineRepair) {
            // As with the other repair buttons, the panel closes before the Bluetooth-gated search
            // is attempted.
            binding.layoutPairRowingMachineRepair.visibility = View.GONE
            jumpToSearchRowingMachine()
        } else if (v == binding.btnAddDevice) {
            SelectDeviceTypeActivity.startActivity(activity)
        }
    }
}
