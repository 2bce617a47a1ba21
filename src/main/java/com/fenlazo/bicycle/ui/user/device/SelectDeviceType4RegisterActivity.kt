/*
 * Lets the user pick a type of exercise machine and opens the matching Bluetooth search screen.
 * initViews reads the launch extras, marks first login when the user comes from registration, and
 * sets up the skip and back buttons. It also subscribes to SearchFinishEvent, which locks the back
 * button. Each machine button first passes checkBluetoothIsEnable, which checks the permissions
 * and the Bluetooth adapter. Only then does it start the search activity, passing on the type.
 * canBackPress is shared by the event handler, initViews and onBackPressed.
 */
package com.fenlazo.bicycle.ui.user.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.main.AssessActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchEllipticalActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.search.SearchTreadmillActivity
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.SearchFinishEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivitySelectDeviceTypeRegisterBinding

/**
 * description：选择设备类型
 */
class SelectDeviceType4RegisterActivity: BaseActivity() {

    companion object{
        /**
         * With the default values this opens as a plain picker. TYPE_QUEST as the type hides the
         * skip button, and isHideBack hides the back button from the start.
         */
        fun startActivity(activity: Activity, isFromRegister: Boolean = false, type: Int = 0, isHideBack: Boolean = false) {
            val intent = Intent(activity, SelectDeviceType4RegisterActivity::class.java)
            intent.putExtra("isFromRegister", isFromRegister)
            intent.putExtra("type", type)
            intent.putExtra("isHideBack", isHideBack)
            activity.startActivity(intent)
        }
        const val TYPE_QUEST = 1
    }

    private var isFromRegister = false

    private var type = 0//是否从任务页面跳转过来 1:任务页面

    /**
     * Starts as true and is set to false only by SearchFinishEvent. Nothing sets it back, so the
     * lock lasts as long as this instance does.
     */
    private var canBackPress = true//是否可以返回


    /**
     * All three must be granted before checkBluetoothIsEnable looks at the adapter.
     */
    private val bluetoothPermissions =
        arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    /**
     * The dialog is built once and reused on each tap. The positive button asks AppUtils to turn
     * on Bluetooth with request code 1, and the negative button does nothing here.
     */
    private val bluetoothNoOpenDialog by lazy {
        CommonDialog.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener(object : CommonDialog.OnClickListener{
                    override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
                        if (isPositive) {
                            AppUtils.openBlueTooth(activity, 1)
                        }
                    }
                })
                .create()
    }


    private val binding by lazy { ActivitySelectDeviceTypeRegisterBinding.inflate(LayoutInflater.from(activity)) }

    override fun getLayoutId(): Int = R.layout.activity_select_device_type_register

    override fun getViewBinding(): ViewBinding {
        return binding
    }


    override fun initViews() {
        isFromRegister = intent.getBooleanExtra("isFromRegister", false)
        type = intent.getIntExtra("type", 0)
        if (isFromRegister) {
            //注册后跳转，标记首次登录
            CacheManager.instance.setFistLogin(true)
        }
        val isHideBack = intent.getBooleanExtra("isHideBack", false)
        if (isHideBack ) {
            findViewById<View>(R.id.btnBack)?.visibility = View.GONE
        }

        // The handler runs on the main thread because it changes views. After it runs, both the
        // back button and the system back key are blocked.
        RxBus.rxBus.ofType(SearchFinishEvent::class.java).registerInBus({
            //搜索结束，不可返回
            canBackPress = false
            findViewById<View>(R.id.btnBack)?.visibility = View.GONE
        }, AndroidSchedulers.mainThread(), this, this)
        // The skip button goes straight to the assessment screen, without searching for any
        // device.
        if (isFromRegister) {
            //如果从注册页面跳转过来，可以直接跳过
            setActionBarRightButton("跳过") {
                //跳过
                AssessActivity.startActivity(activity, false)
            }
        }
        // If the user comes from registration and also has TYPE_QUEST, the skip button is first
        // added and then hidden here.
        if (type == TYPE_QUEST) {
            //任务页，隐藏跳过按钮；不可返回时隐藏返回按钮
            findViewById<View>(R.id.btnRight)?.visibility = View.GONE
            if (!canBackPress) {
                findViewById<View>(R.id.btnBack)?.visibility = View.GONE
            }
        }
        // The back button goes through onViewClick to onBackPressed, so it obeys canBackPress just
        // as the system back key does.
        findViewById<View>(R.id.btnBack)?.setOnClickListener(onClickListener)
        binding.btnBike.setOnClickListener(onClickListener)
        binding.btnTreadmill.setOnClickListener(onClickListener)
        binding.btnElliptical.setOnClickListener(onClickListener)
        binding.btnRowingMachine.setOnClickListener(onClickListener)

    }



    /**
     * Returns true only when every permission is held and a Bluetooth adapter exists and is on.
     * Otherwise it shows the dialog or requests permissions and returns false. The user must then
     * tap again. For example, with permissions granted but Bluetooth off, the dialog appears and
     * no search starts.
     */
    fun checkBluetoothIsEnable(): Boolean{
        if(EasyPermissions.hasPermissions(activity, *bluetoothPermissions)){
            //已经获得权限
            val blueToothAdapter = BluetoothAdapter.getDefaultAdapter()
            if(blueToothAdapter != null && blueToothAdapter.isEnabled){
                return true
            }
            //蓝牙未打开
            bluetoothNoOpenDialog.show()
            return false
        } else {
            //没有权限申请权限
            EasyPermissions.requestPermissions(this,  getString(R.string.permissions_request_bluetooth),
                    1, *bluetoothPermissions)
        }
        // Only the branch that requests permissions reaches this line.
        return false
    }

    /**
     * Compares the tapped view by identity with the binding's buttons. Each search gets
     * isFromRegister as false, whatever this screen's own flag is, while type is passed on.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnBike -> {
                if (checkBluetoothIsEnable()) {
                    SearchBikeNewActivity.startActivity(activity, isFromRegister = false, type = type)
                }
            }
            binding.btnTreadmill -> {
                if (checkBluetoothIsEnable()) {
                    SearchTreadmillActivity.startActivity(activity, isFromRegister = false, type = type)
                }
            }
            binding.btnRowingMachine -> {
                if (checkBluetoothIsEnable()) {
                    SearchRowingMachineActivity.startActivity(activity, isFromRegister = false, type = type)
                }
            }
            binding.btnElliptical -> {
                if (checkBluetoothIsEnable()) {
                    SearchEllipticalActivity.startActivity(activity, isFromRegister = false, type = type)
                }
            }
            else -> {
                // The back button is not part of the binding, so it is matched by its id instead.
                if (v.id == R.id.btnBack) {
                    //退出
                    onBackPressed()
                }
            }
        }
    }

    override fun onBackPressed() {
        // While locked, a back press is swallowed without any feedback, for example after a search
        // has finished.
        if (!canBackPress) {
            return
        }
        super.onBackPressed()
    }
}
