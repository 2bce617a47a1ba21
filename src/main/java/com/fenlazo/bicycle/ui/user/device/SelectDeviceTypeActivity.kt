/*
 * Shows a pull-to-refresh list of smart device types loaded from the server and sends each tap to
 * a screen chosen by the item's id. The list `data` is owned here and shared by reference with
 * `DeviceTypeAdapter`, so `getData` refills it in place and then notifies the adapter. Each
 * `ItemViewHolder` picks an icon from the id and hands the tapped item back through the listener
 * to `onItemClick`. For ids 14 and 16, `checkBluetoothIsEnable` must pass before navigating.
 * `isFromMine`, read in `initViews`, decides whether pressing back also posts a finish event.
 */
package com.fenlazo.bicycle.ui.user.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.search.SearchAbRollerActivity
import com.fenlazo.bicycle.ui.search.SearchCodoonGenieActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.SmartDeviceResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding
import lorlavex.yesoulmobile.databinding.ItemSelectDeviceTypeBinding

/**
 *  1单车/2跑步机/3划船机/4腹肌轮
 *  */
class SelectDeviceTypeActivity : BaseActivity() {
    companion object {
        /**
         * Builds the launch intent; `initViews` reads the same "isFromMine" key, falling back to
         * false when the extra is absent.
         */
        fun newInstance(activity: Activity, isFromMine: Boolean = false): Intent {
            return Intent(activity, SelectDeviceTypeActivity::class.java).apply {
                putExtra("isFromMine", isFromMine)
            }
        }

        fun startActivity(activity: Activity, isFromMine: Boolean = false) {
            activity.startActivity(newInstance(activity, isFromMine))
        }
    }

    private var isFromMine = false
    /**
     * Replaced in place and never reassigned, because the adapter holds this same list instance.
     */
    private val data = ArrayList<SmartDeviceResp>()
    /**
     * Lazy, so the adapter and its click callback are created on first use in `initViews`, once
     * `activity` is available.
     */
    private val adapter: DeviceTypeAdapter by lazy {
        DeviceTypeAdapter(activity, data) {
            onItemClick(it)
        }
    }
    /**
     * All three must be granted together for `hasPermissions` to succeed. Location is requested
     * alongside the Bluetooth permissions.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Built once and reused on every failed Bluetooth check. Only the positive button acts,
     * calling `AppUtils.openBlueTooth`; cancel just dismisses.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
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
            })
            .create()

    }
    private val viewBinding: ActivityRefreshRecyclerBinding by lazy {
        ActivityRefreshRecyclerBinding.inflate(layoutInflater)
    }

    class DeviceTypeAdapter(
        val activity: Activity,
        val data: ArrayList<SmartDeviceResp>,
        val onItemClickListener: ((selectData: SmartDeviceResp) -> Unit)
    ) : BaseRecyclerAdapter<ItemViewHolder>(activity) {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

        override fun getAdapterItemCount(): Int {
            return data.size
        }

        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            return ItemViewHolder(activity,
                ItemSelectDeviceTypeBinding.inflate(layoutInflater, parent, false),
                onItemClickListener)
        }

        override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
            // Any exception while binding, such as an out-of-range position, is caught and
            // ignored, so the row keeps whatever it last showed.
            try {
                val d = data[position]
                // Only the final row hides its divider. With 3 items, position 2 gets `isLast`
                // true and positions 0 and 1 show the divider.
                holder.setData(d, position == data.size - 1)
            } catch (e: Exception) {
            }
        }
    }

    class ItemViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemSelectDeviceTypeBinding,
        private val onItemClickListener: ((selectData: SmartDeviceResp) -> Unit)
    ) : BaseViewHolder(activity, viewBinding.root) {

        init {
            // `item` stays null until `setData` runs; a click before that makes `onViewClick` do
            // nothing.
            itemView.setOnClickListener(mOnClickListener)
        }

        var item: SmartDeviceResp? = null

        fun setData(data: SmartDeviceResp, isLast: Boolean) {
            item = data
            // The id is narrowed to Int, and each label such as `13L.toInt()` is simply 13. Any id
            // without a branch, for example 7, gets the white color resource as its image.
            when (data.id.toInt()) {
                1L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_bike)
                }
                2L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_treadmill)
                }
                3L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_rowing_machine)
                }
                4L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_ab_roller)
                }
                5L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_elliptical)
                }
                6L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_hula_hoop)
                }
                13L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_weighing_scale)
                }
                14L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_heart_rate)
                }
                15L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_fascia_gun)
                }
                16L.toInt() -> {
                    viewBinding.ivDevice.setImageResource(R.mipmap.ic_device_type_select_codoon_genie)
                }
                else -> viewBinding.ivDevice.setImageResource(R.color.white)

            }
            viewBinding.tvDeviceName.text = data.name
            // Set in both branches because holders are recycled; a row that was last and later is
            // not must show its divider again.
            if (isLast.not()) {
                viewBinding.divider.visibility = View.VISIBLE
            } else {
                viewBinding.divider.visibility = View.GONE
            }
        }

        override fun onViewClick(view: View) {
            item?.apply {
                onItemClickListener.invoke(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_refresh_recycler

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        // The default false means back only performs normal navigation.
        isFromMine = intent.getBooleanExtra("isFromMine", false)
        viewBinding.smartRefreshLayout.setBackgroundResource(R.color.white)
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
        // Every pull reloads the whole list; load-more is disabled, so there is no paging.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            getData()
        }
        viewBinding.rvContent.setLayoutManager(LinearLayoutManager(activity))
        viewBinding.rvContent.setAdapter(adapter)
        // Triggers the refresh listener, which performs the first `getData` call.
        viewBinding.smartRefreshLayout.autoRefresh()

    }

    private fun getData() {
        ApiManager.getInstance()
            .getSmartDeviceList(true, { list ->
                viewBinding.smartRefreshLayout.finishRefresh()
                // On success the old contents are cleared before the new list is added, so
                // repeated refreshes never duplicate entries.
                data.clear()
                data.addAll(list)
                adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
            }, { code, msg ->
                viewBinding.smartRefreshLayout.finishRefresh(false)
                toast(msg)
            }, this)

    }

    override fun onBackPressed() {
        if (isFromMine) {
            // Sent before `super.onBackPressed()`, and only when the screen was opened with
            // `isFromMine` true.
            RxBus.send(ActivtiyToFinishEvent("UserDeviceListActivity"))
        }
        super.onBackPressed()
    }

    /**
     * Returns true only when all permissions are held and a default adapter exists and is enabled.
     * Otherwise it shows the dialog or requests permissions with request code 1 and returns false,
     * so the user has to tap the item again after granting.
     */
    fun checkBluetoothIsEnable(): Boolean {
        if (EasyPermissions.hasPermissions(activity, *bluetoothPermissions)) {
            val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null || adapter.isEnabled.not()) {
                //判断蓝牙是否打开
                bluetoothNoOpenDialog.show()
                return false
            }
            return true
        } else {
            var text = getString(R.string.permissions_request_bluetooth)

            EasyPermissions.requestPermissions(
                this,
                text,
                1,
                *bluetoothPermissions
            )
            return false
        }

    }

    fun onItemClick(it: SmartDeviceResp) {
        // Id 16 and id 14 open their search screens only after the Bluetooth check passes.
        // Exceptions from starting those screens are swallowed.
        if (it.id == 16L) {
            if (checkBluetoothIsEnable()) {
                try {
                    SearchCodoonGenieActivity.startActivity(activity, false)
                } catch (e: Exception) {
                }
            }
        } else if (it.id == 14L){
            if (checkBluetoothIsEnable()) {
                try {
                    SearchHeartRateActivity.startActivity(activity, false)
                } catch (e: Exception) {
                }
            }
        }else if (it.id == 15L) {
            // Id 15 leaves the app through `IntentUtils` and needs no Bluetooth check.
            IntentUtils.jumpToFasciaGunMiniProgram(this)
        }else if (it.id == 4L) {
            // Id 4 starts its own screen for a QR-code scan instead of model selection.
            SearchAbRollerActivity.startActivityForQrcodeScan(activity)
        }else{
            // Every other id, including ones without a matching icon, goes to model selection with
            // that id.
            SelectDeviceModelActivity.startActivity(activity, it.id)
        }

    }
}
