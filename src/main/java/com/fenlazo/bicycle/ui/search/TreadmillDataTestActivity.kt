/*
 * Connects to the stored, paired treadmill over BLE, turns its notification packets into readable
 * text and lets the user send start and pause commands. On setup the activity registers itself
 * with AppBleManager as a treadmill data listener and a treadmill connect listener, looks up the
 * stored pairing and connects. A failed connection or a disconnect that was not started by this
 * side schedules a new attempt through the handler ten seconds later. OnDeviceDataReceived decodes
 * each packet, with getRuningData handling running-data subcommands. Both update the shared
 * min/second/distance/calorie/stepNum/speed fields and prepend a line to the sb log shown in
 * tvData. onDestroy disconnects, unregisters the listeners and cancels any pending retry.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dao.UserPairDeviceDao
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener
import com.fenlazo.support.dialog.CommonDialog
import java.lang.ref.WeakReference
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityAbRollerDataTestBinding

/**
 * Implements both listener interfaces itself, so the same instance is passed to the add calls in
 * initViews and to the matching remove calls in onDestroy.
 */
class TreadmillDataTestActivity : BaseActivity(),OnDeviceDataReceivedListener, OnDeviceConnectListener {

    /**
     * Set only in onDeviceConnected and cleared only when a disconnected device has the same MAC.
     * writeCmd2Ble does nothing while it is null.
     */
    protected var connectedDevice: BleDevice? = null;
    protected val wrOnDeviceDataReceivedListener by lazy { WeakReference(this as OnDeviceDataReceivedListener) }
    protected val wrOnDeviceConnectListener by lazy { WeakReference(this as OnDeviceConnectListener) }

    private val userDeviceDao: UserPairDeviceDao = DaoManager.getYsUserDataBase().userPairDeviceDao

    /**
     * Becomes true once autoConnectDevice finds a stored pairing, and decides whether the state
     * button first offers to delete that pairing.
     */
    protected var isHasPairDevice: Boolean = false

    /**
     * Mirrors the swData switch. When true, each log line is the packet's raw hex instead of the
     * decoded text.
     */
    protected var isOriginalData: Boolean = false

    companion object {
        const val MSG_WHAT_AUTO_CONNECT_DEVICE = 1
        /**
         * 10 * 1000 ms, so a reconnect attempt fires ten seconds after it is scheduled.
         */
        const val DELAY_MILLIS_AUTO_CONNECT_DEVICE = 10 * 1000L//10s

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TreadmillDataTestActivity::class.java))
        }

    }

    /**
     * Rolling log with the newest packet first. OnDeviceDataReceived trims it to 2500 characters,
     * and it is emptied whenever the switch flips so the two formats never mix.
     */
    protected val sb: StringBuilder = StringBuilder()

    // 延时消息到达后重新尝试自动连接
    protected val handler: Handler = object : Handler() {
        // Only MSG_WHAT_AUTO_CONNECT_DEVICE triggers work. Every sender in this class removes
        // pending messages before sending, so at most one retry is queued from them.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_WHAT_AUTO_CONNECT_DEVICE) {
                autoConnectDevice()
            }
        }
    }

    val binding by lazy {
        ActivityAbRollerDataTestBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding {
        return binding;
    }

    /**
     * Listeners are registered before autoConnectDevice runs, so the callbacks for that first
     * connection attempt reach this screen.
     */
    override fun initViews() {
        AppBleManager.getManager().addOnTreadmillDataReceiveListener(this)
        AppBleManager.getManager().addOnTreadmillConnectListener(this)
        sb.ensureCapacity(2000)
        binding.btnDeviceState.setOnClickListener {
            if (isHasPairDevice) {
                //配对过，提示是否删除当前配对信息
                CommonDialog.Builder(getActivity())
                    .setTitle("已配对")
                    .setMessage("已配对设备，是否删除当前配对信息")
                    .setButtonText("删除", "取消")
                    .setOnClickListener { dialog, isConfirm ->
                        if (isConfirm) {
                            isHasPairDevice = false
                            // Removes the stored pairing of type 2, the same type
                            // autoConnectDevice looks up, then disconnects and opens the search
                            // screen to pair again.
                            userDeviceDao.deleteByType(2)
                            AppBleManager.getManager().disConnectTreadmill()
                            SearchTreadmillActivity.startActivity(
                                getActivity(),
                                false,
                                true
                            )
                        }
                    }
                    .create()
                    .show()
                // Returning here means the search screen opens only after the user confirms the
                // dialog, not straight away.
                return@setOnClickListener
            }
            SearchTreadmillActivity.startActivity(getActivity(), false, true)
        }
        binding.swData.setOnCheckedChangeListener { _, isChecked ->
            isOriginalData = isChecked
            sb.clear()
        }

        binding.layoutTreadmill.visibility = View.VISIBLE
        autoConnectDevice()

        binding.btnStart.setOnClickListener(onClickListener)
        binding.btnStop.setOnClickListener(onClickListener)
    }

    /**
     * Looks up the stored pairing of type 2, and on success marks it paired and connects by its
     * MAC. The second callback is empty, so with no stored pairing nothing happens and no retry is
     * scheduled.
     */
    private fun autoConnectDevice() {
        DaoManager.getYsUserDataBase()
            .getUserPairDevice(2,
                getActivity(),
                {
                    isHasPairDevice = true
                    AppBleManager.getManager().connectTreadmill(it.mac)
                },
                {
                })
    }

    /**
     * Removing the pending retry ensures a queued message cannot start a reconnect after the
     * screen is gone.
     */
    override fun onDestroy() {
        AppBleManager.getManager().disConnectTreadmill()
        AppBleManager.getManager().removeOnTreadmillDataReceiveListener(this)
        AppBleManager.getManager().removeOnTreadmillConnectListener(this)
        handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
        super.onDestroy()
    }

    override fun onDeviceStartConnect(mac: String) {
        binding.btnDeviceState.text = "开始连接"
        binding.btnDeviceState.isEnabled = false
    }

    /**
     * Re-enables the state button and replaces any pending retry with one due in ten seconds.
     */
    override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
        binding.btnDeviceState.text = "连接失败"
        binding.btnDeviceState.isEnabled = true
        handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
        handler.sendEmptyMessageDelayed(
            MSG_WHAT_AUTO_CONNECT_DEVICE,
            DELAY_MILLIS_AUTO_CONNECT_DEVICE
        )
    }

    /**
     * The start and stop buttons become usable only from here on. isFtms and info are not read.
     */
    override fun onDeviceConnected(device: BleDevice, isFtms: Boolean,info: BleDeviceInfo) {
        connectedDevice = device;
        binding.btnStart.isEnabled = true
        binding.btnStop.isEnabled = true
    }

    override fun onDeviceDisConnected(device: BleDevice, isActive: Boolean) {
        // Clears connectedDevice only when the MAC matches, so a disconnect report for another
        // device leaves the current target in place.
        if (connectedDevice != null && TextUtils.equals(connectedDevice?.mac, device.mac)) {
            connectedDevice = null;
        }

        binding.btnDeviceState.text = "已断开连接"
        binding.btnDeviceState.isEnabled = true
        if (!isActive) {//非主动断开时，10s 后自动重连
            handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
            handler.sendEmptyMessageDelayed(
                MSG_WHAT_AUTO_CONNECT_DEVICE,
                DELAY_MILLIS_AUTO_CONNECT_DEVICE
            )
        }
    }

    override fun onDeviceOpenNotifyStarted(mac: String) {
    }

    override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
        binding.btnDeviceState.isEnabled = true
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        binding.btnDeviceState.text = "已连接"
        binding.btnDeviceState.isEnabled = true
    }

    /**
     * As read here, byte 0 is the frame type, byte 2 the command, byte 3 the subcommand, and the
     * payload starts at byte 4. Packets of 4 bytes or fewer are ignored. Only frame type 0xFD with
     * command 0xD0 or 0xA1 is decoded. Other frame types are logged as hex, while 0xFD with any
     * other command leaves showData empty.
     */
    override fun OnDeviceDataReceived(mac: String, data: ByteArray, isSupportFtms: Boolean) {
        if (data.size > 4) {
            val type = data[0].toInt() and 0xFF;
            val cmd = data[2].toInt() and 0xFF;
            var showData = ""
            when (type) {
                0xFD -> {
                    val subCmd = data[3].toInt() and 0xff;
                    when (cmd) {
                        0xD0.toInt() -> {
                            if (data.size > 6) {
                                // Byte 4 plus byte 5 times 0xFF (255). For example, bytes 0x10 and
                                // 0x02 give 16 + 2*255 = 526 steps.
                                stepNum = (data[4].toInt() and 0xFF) +(data[5].toInt() and 0xFF)*0xFF
                                showData = "当前步数：$stepNum"
                            }
                        }
                        0xa1.toInt() -> {
                            when (subCmd) {
                                0x00 -> {
                                    val state = data[4].toInt() and 0xFF;
                                    showData = getTreadMillStateStr(state)
                                }
                                0x01 -> {
                                    val timeInt = data[4].toInt() and 0xFF;
                                    val state = data[5].toInt() and 0xFF;
                                    showData = "即将运行${getTreadMillStateStr(state)}(${timeInt}s))"
                                }
                                0x02 -> {
                                    showData = getRuningData(data)
                                }
                                0x03 -> {
                                    // The first byte is multiplied by 0xFF and added to the
                                    // second; for example, 0x01 and 0x2C give 1*255 + 44 = 299.
                                    // The result is stored in min, and getRuningData combines its
                                    // two-byte values the same way.
                                    var time = ((data[4].toInt() and 0xFF)*0xFF + (data[5].toInt() and 0xFF))
                                    min = time
                                    second = data[6].toInt() and 0xFF;
                                    val distance =
                                        ((data[7].toInt() and 0xFF)*0xFF + (data[8].toInt() and 0xFF))

                                    // The raw distance is divided by 100, and the calorie value
                                    // from bytes 13–14 is divided by 10, so a raw 250 shows as
                                    // 25.0.
                                    this.distance = distance/100.0
                                    calorie = ((data[13].toInt() and 0xFF)*0xFF + (data[14].toInt() and 0xFF))/10.0
                                    val rhr = data[10].toInt() and 0xFF
                                    showData = "运行时间:$time:$second,运行距离:${this.distance},运行卡路里:$calorie,当前心率${rhr}"
                                }
                                0x04 -> {
                                    showData =
                                        getRuningData(data)
                                }
                                0x05 -> {
                                    showData =
                                        getRuningData(data)
                                }
                                0x06 -> {//安全锁状态
                                    showData = "不在安全锁状态 :${data[4].toInt() and 0xFF}"
                                }
                                0x07 -> {//设备故障状态
                                    showData = "故障状态，故障码:${data[4].toInt() and 0xFF}"
                                }
                                0x08 -> {//禁止启动状态
                                    showData = "禁止启动状态，状态码：${data[4].toInt() and 0xFF}"
                                }
                                else -> {
                                    showData = HexUtil.encodeHexStr(data);
                                }
                            }
                        }
                    }
                }
                else -> {//未知
                    showData = HexUtil.encodeHexStr(data);
                }
            }
            // An empty showData (unhandled command or failed parse) adds no log line, but tvResult
            // below still refreshes.
            if (!TextUtils.isEmpty(showData)) {
                if (isOriginalData) {
                   sb.insert(0, HexUtil.encodeHexStr(data) + "\n")
                } else {
                    sb.insert(0, showData + "\n")
                }
                // New text goes in at the front, so cutting from index 2500 drops the oldest
                // lines.
                if (sb.length > 2500) {
                    sb.delete(2500, sb.length)
                }
                binding.tvData.text = "$sb"
            }
            // Shows the accumulated fields, so values from earlier packets stay on screen until a
            // later packet overwrites them.
            binding.tvResult.text = "运行时间:$min:$second,距离:$distance,卡路里:$calorie,步数:$stepNum,速度:$speed"
            // Logged even when showData is empty.
            AppBleManager.log(showData)
        }
    }

    /**
     * Shared state written by both OnDeviceDataReceived and getRuningData and read for tvResult.
     */
    private var min = 0;
    private var second = 0;
    private var distance = 0.0;
    private var calorie = 0.0;
    private var stepNum = 0;
    private var speed   = 0.0;
    /**
     * Reads the payload from byte 4: target speed, current speed in tenths (byte 5 = 35 gives
     * 3.5), target and current incline, a two-byte time into min, seconds, distance /100, calorie
     * /10 and heart rate at byte 15. A packet shorter than 16 bytes throws inside the try and an
     * empty string is returned. Fields assigned before the failing index keep their new values.
     */
    fun getRuningData(data: ByteArray): String {
        try {
            val targetSpeed = data[4].toInt() and 0xFF
            speed =((data[5].toInt() and 0xFF))/10.0
            val targetIncline = data[6].toInt() and 0xFF
            val curIncline = data[7].toInt() and 0xFF
            var time = ((data[8].toInt() and 0xFF)*0xFF + (data[9].toInt() and 0xFF))
            min = time
            second = data[10].toInt() and 0xFF;
            val distance = ((data[11].toInt() and 0xFF)*0xFF + (data[12].toInt() and 0xFF))
            this.distance = distance/100.0
            calorie = ((data[13].toInt() and 0xFF)*0xFF + (data[14].toInt() and 0xFF))/10.0
            val rhr = data[15].toInt() and 0xFF
            return "目标速度:$targetSpeed,当前速度:$speed,目标坡度:$targetIncline,当前坡度:$curIncline," +
                    "运行时间:$time:$second,运行距离:${this.distance},运行卡路里:$calorie,当前心率${rhr}"
        }catch (e:Exception){
            AppBleManager.log(
"读取错误,原始数据:${HexUtil.encodeHexStr(data)},error-> ${e.localizedMessage}")
            return ""
        }

    }

    //"FB05A20101A9FC"启动，"FB05A20401ACFC"暂停
    private fun writeCmd2Ble(cmd: String) {
        // Copied into a local val so the null check still holds for the write call.
        val device = connectedDevice
        if (device != null) {
            // Sends the hex command as bytes to the fixed service and characteristic UUIDs. The
            // callback only logs whether the write succeeded or failed.
            AppBleManager.getManager().write(device,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                HexUtil.hexStringToBytes(cmd),
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        AppBleManager.log("跑步机命令写入成功")
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        AppBleManager.log("跑步机命令写入失败")
                    }
                })
        }
    }

    /**
     * Only the start and stop buttons are handled here, and any other view does nothing.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnStart -> {
                //写入启动指令
                writeCmd2Ble("FB05A20101A9FC")
            }
            binding.btnStop -> {
                //写入暂停指令
                writeCmd2Ble("FB05A20401ACFC")
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_ab_roller_data_test

    /**
     * Maps state codes 0–8 to display text, and any other code gives the unknown label.
     */
    fun getTreadMillStateStr(state: Int): String = when (state) {
        0 -> "待机状态" //待机状态
        1 -> "准备启动状态(按开始键后) "
        2 -> "运行状态" //运行状态
        3 -> "暂停状态(按暂停键后）" //暂停状态
        4 -> "减速停机中状态（速度递减过程中)" //减速停机中状态（速度递减过程中)
        5 -> "已停机状态(当速度减到 0 时，返回到待机状态）"
        6 -> " 安全锁脱落状态"
        7 -> "设备故障状态"
        8 -> "禁止启动状态"
        else -> "未知"
    }
}
