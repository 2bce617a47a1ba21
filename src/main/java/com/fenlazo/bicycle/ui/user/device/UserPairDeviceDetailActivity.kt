/*
 * Shows one paired device, passed in as a BindDeviceResp extra, and lets the user unpair it, open
 * a guide or measurement screen, toggle a power light setting, or check for a firmware upgrade.
 * initViews reads the extra and hands it to displayInfo. displayInfo copies the type id, mac and
 * model name into fields and picks which views to show. onViewClick later branches on those
 * fields. Unpairing runs through a confirmation dialog, then the server call, then local cleanup
 * and finish, while an RxBus subscription hides the new-firmware badge once an OTA for this mac
 * succeeds.
 */
package com.fenlazo.bicycle.ui.user.device

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.OtaNoticeDialog
import com.fenlazo.bicycle.ui.search.SearchWolaiFatScaleActivity
import com.fenlazo.bicycle.ui.search.device.CodoonGenieGuideActivity
import com.fenlazo.bicycle.ui.search.wolai.WolaiFatScaleUseGuideActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.event.OtaUpgradeSuccessEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserPairDeviceDetailBinding

class UserPairDeviceDetailActivity : BaseActivity() {

    /**
     * Stays null when the extra cannot be read; every action that needs it runs inside
     * device?.apply, so it does nothing in that case.
     */
    private var device: BindDeviceResp? = null
    /**
     * Filled by displayInfo; the default 0 falls into the else branches of onViewClick.
     */
    private var smartDeviceId = 0
    private var bindDeviceMac = ""
    private var modelName = ""

    /**
     * Lazy, so it is built on the first unpair click; only the positive button goes on to
     * delPairInfo.
     */
    private val delPairNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("解除配对")
            .setMessage("")
            .setButtonText("确认解除", "我再想想")
            .setOnClickListener { dialog, isPositive ->
                if (isPositive) {
                    //去解绑
                    delPairInfo()
                }
            }
            .create()
    }

    private fun showDelPairNoticeDialog() {
        // Inside apply, smartDeviceId and the other names resolve to the BindDeviceResp properties
        // first, not to the activity fields.
        device?.apply {
            delPairNoticeDialog.show()
            // The message is set after show(). Ids 1–5 and 13 get a device-specific sentence, and
            // any other id, such as 15, gets the generic device text.
            delPairNoticeDialog.setMessage(when (smartDeviceId.toInt()) {
                1 -> {
                    "解除配对后，动感单车上的数据将无法再同步，是否继续？"
                }
                2 -> {
                    "解除配对后，跑步机上的数据将无法再同步，是否继续？"
                }
                3 -> {
                    "解除配对后，划船机上的数据将无法再同步，是否继续？"
                }
                4 -> {
                    "解除配对后，健腹轮上的数据将无法再同步，是否继续？"
                }
                5 -> {
                    "解除配对后，椭圆机上的数据将无法再同步，是否继续？"
                }
                13->{
                    "解除配对后，体脂秤上的数据将无法再同步，是否继续？"
                }
                else -> {
                    "解除配对后，设备的数据将无法再同步，是否继续？"
                }
            })
        }
    }

    /**
     * Unpairs on the server first and clears local state only on success, so a failed request
     * leaves the pairing, settings and database row untouched.
     */
    private fun delPairInfo() {
        device?.apply {
            // Passed false so the progress dialog stays up until the request returns.
            showProgressDialog("解除配对中...", false)
            ApiManager.getInstance().delBindDevice(this, onSuccess = {
                if(smartDeviceId.toInt()==1){
                    // Clears the stored paired bike only when it is this same mac, so unpairing
                    // another bike keeps the current one.
                    if(TextUtils.equals(UserDataManager.getManager().pairBikeMac,mac)){
                        UserDataManager.getManager().removePairBike()
                    }
                }else if(smartDeviceId.toInt()==4){
                    // For type 4 the BLE link is dropped and the activity named
                    // AbRollerIndexActivity is told to finish, since the device is no longer
                    // paired.
                    AppBleManager.getManager().disConnect(mac)
                    RxBus.send(ActivtiyToFinishEvent("AbRollerIndexActivity"))
                }

                //删除本地缓存数据
                UserDataManager.getManager().removeBleDevicePowerLightEnableSetting(deviceName)
                //删除数据库中关于该蓝牙设备信息
                DaoManager.getYsUserDataBase().removeUserPairDeviceByMac(mac, activity)
                dismissProgressDialog()
                finish()

            }, onError = { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, host = this@UserPairDeviceDetailActivity)
        }
    }


    /**
     * Inflated on first access, which getViewBinding triggers.
     */
    private val binding: ActivityUserPairDeviceDetailBinding by lazy {
        ActivityUserPairDeviceDetailBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getPageName(): String = "配对设备详情"

    override fun getLayoutId(): Int = R.layout.activity_user_pair_device_detail

    override fun initViews() {
        try {
            // A missing extra or one of another type throws here and is caught below.
            val d = intent.getSerializableExtra("data") as BindDeviceResp
            // displayInfo runs before the assignment, so if it throws, device stays null as well
            // and the screen finishes.
            displayInfo(d)
            device = d
        } catch (e: Exception) {
            // Returns before any listener or subscription is registered.
            finish()
            return
        }

        // The firmware button is wired separately in displayInfo, and only when a firmware version
        // exists.
        binding.btnDelPair.setOnClickListener(onClickListener)
        binding.btnBikeGuide.setOnClickListener(onClickListener)
        binding.btnMeasure.setOnClickListener(onClickListener)
        //注册RxBus
        RxBus.rxBus
            .ofType(OtaUpgradeSuccessEvent::class.java)
            .registerInBus({
                try {
                    // Compares against this screen's mac so upgrades of other devices leave the
                    // badge alone; any exception in the handler is swallowed.
                    if (it.isSuccess && TextUtils.equals(it.mac, bindDeviceMac)) {
                        binding.ivFirmwareNew?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)
    }

    override fun onViewClick(v: View) {
        if (v === binding.btnDelPair) {
            showDelPairNoticeDialog()
        } else if (v === binding.btnBikeGuide) {
            // The guide button is only made visible for types 1, 15 and 16, so the 13 branch here
            // is not reached from that button as displayInfo sets it up.
            if (15 == smartDeviceId) {
                IntentUtils.jumpToFasciaGunMiniProgram(this)
            } else if (16 == smartDeviceId) {
                CodoonGenieGuideActivity.startActivity(activity)
            } else if (13 == smartDeviceId) {
                WolaiFatScaleUseGuideActivity.startActivity(activity, null)
            } else {
                BikeH5IntroductionActivity.startActivity(activity)
            }
        } else if (v === binding.btnMeasure) {
            // The match ignores case, so "bs11" also opens the search screen.
            if ("BS11".equals(modelName, true)) {
                SearchWolaiFatScaleActivity.startActivity(activity)
            } else {
                IntentUtils.jumpToWeighingScale(activity, bluetoothNoOpenDialog)
            }
        } else if (v === binding.btnFirmwareVersion) {
            device?.apply {
                // WS8100-type firmware is always reported as current without asking the server,
                // matching displayInfo, which never shows the badge for it.
                if (otaTypeIsWS8100()) {
                    toast("当前固件版本已是为最新版本")
                } else {
                    showProgressDialog("")
                    // Built from the device so the mac used for the upgrade dialog is the one the
                    // server was asked about.
                    val info = BleDeviceInfo(this)
                    ApiManager.getInstance().upgradeDevice(
                        smartDeviceId,
                        info,
                        {
                            dismissProgressDialog()
                            // The server reply decides whether an upgrade is offered, not the
                            // isNeedOta flag carried in the extra.
                            if (it.isNeedOta) {
                                OtaNoticeDialog(
                                    activity,
                                    info.mac,
                                    it,
                                    false,
                                    bleName = deviceName
                                ).show()
                            } else {
                                toast("当前固件版本已是为最新版本")
                            }
                        },
                        { code, msg ->
                            dismissProgressDialog()
                            toast(msg)
                        },
                        this@UserPairDeviceDetailActivity,
                        true
                    )
                }
            }
        }
    }

    private fun displayInfo(device: BindDeviceResp) {
        bindDeviceMac = device.mac
        smartDeviceId = device.smartDeviceId.toInt()
        modelName = device.modelName
        title = device.modelShowName
        binding.ivDevice.loadImageWithoutPlaceholder(device.imageUrl)
        binding.tvDeviceName.text = device.deviceName
        binding.tvDeviceModelName.text = device.modelName

        // Both null and empty SN show the "SN not recognised" text.
        if(TextUtils.isEmpty(device.sn)){
            binding.tvSn.text = "未识别到SN"
        }else{
            binding.tvSn.text = device.sn
        }

        // Comparing to true treats a null extendInfo as no power light support.
        if (device.extendInfo?.isSupportPowerLight == true) {
            binding.layoutPowerLight?.visibility = View.VISIBLE
            binding.swPowerLight.isChecked = UserDataManager.getManager()
                .isBleDevicePowerLightEnable(device.deviceName)
            // Each toggle is saved at once under deviceName, with no confirm step.
            binding.swPowerLight.setOnCheckedChangeListener { _, b ->
                UserDataManager.getManager().setBleDevicePowerLightEnable(device.deviceName, b)
            }
        } else {
            binding.layoutPowerLight?.visibility = View.GONE
        }

        //体脂秤测量视图
        binding.layoutMeasure?.visibility = View.GONE
        //依据智能设备不同,分别调整不同的设备指导按钮
        if (1 == device.smartDeviceId.toInt()) {
            // Type 1 keeps the layout's default label; 15 and 16 replace it.
            binding.btnBikeGuide?.visibility = View.VISIBLE
        } else if (15 == device.smartDeviceId.toInt()) {
            binding.btnBikeGuide?.visibility = View.VISIBLE
            binding.tvBikeGuide.text = "使用筋膜枪"
        } else if (16 == device.smartDeviceId.toInt()) {
            binding.btnBikeGuide?.visibility = View.VISIBLE
            binding.tvBikeGuide.text = "设备教学"
        } else if (13 == device.smartDeviceId.toInt()) {
            binding.layoutMeasure?.visibility = View.VISIBLE
            binding.btnBikeGuide?.visibility = View.GONE
            //体脂秤添加了测量入口
        } else {
            binding.btnBikeGuide?.visibility = View.GONE
        }

        //  固件版本视图\升级
        if (TextUtils.isEmpty(device.otaFirmwareRelease)) {
            binding.btnFirmwareVersion?.visibility = View.GONE
        } else {
            binding.btnFirmwareVersion?.visibility = View.VISIBLE
            binding.tvFirmwareVersion.text = device.otaFirmwareRelease
            binding.btnFirmwareVersion.setOnClickListener(onClickListener)
            // Both conditions must hold, e.g. needOta with a WS8100 type still hides the badge.
            if (device.isNeedOta && !device.otaTypeIsWS8100()) {
                binding.ivFirmwareNew?.visibility = View.VISIBLE
            } else {
                binding.ivFirmwareNew?.visibility = View.GONE
            }
        }
    }

    /**
     * Lazy, so it is created only if the weighing-scale jump needs it; the positive button asks
     * AppUtils to turn Bluetooth on.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    AppUtils.openBlueTooth(activity, 1)
                }
            }
            .create()
    }

    companion object {
        fun startActivity(activity: Activity, data: BindDeviceResp) {
            val intent = Intent(activity, UserPairDeviceDetailActivity::class.java)
            // The "data" key must match the one initViews reads, and the object travels as a
            // Serializable.
            intent.putExtra("data", data)
            activity.startActivity(intent)
        }
    }
}
