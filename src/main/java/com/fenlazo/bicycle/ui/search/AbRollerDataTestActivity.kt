/*
 * Shows live Bluetooth data from either an ab roller or a rowing machine, chosen by the
 * isRowingMachine extra, and turns each packet into counts, distance and calorie estimates.
 * initViews picks the device type, registers this activity as data and connect listener on
 * AppBleManager and asks for the stored paired device; onDestroy removes the same registrations.
 * Each packet enters OnDeviceDataReceived and is routed by mode and size to the ab-roller or
 * rowing handler. Both handlers prepend lines to the shared StringBuilder sb and refresh the text
 * views. Connect failures and passive disconnects schedule a reconnect through handler after ten
 * seconds.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.LayoutInflater
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import kotlin.math.PI
import kotlin.math.pow
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityAbRollerDataTestBinding

class AbRollerDataTestActivity : BaseActivity(), OnDeviceDataReceivedListener,
    OnDeviceConnectListener {

    /**
     * These three grow by the count increment of a packet whose direction byte is 0x00, 0x03 or
     * 0x02; backward (0x04) and unknown directions add to none of them, so totalCount leaves those
     * pushes out.
     */
    protected var frontCount = 0 //向前的次数
    protected var rightCount = 0
    protected var leftCount = 0

    private var totalCalorie = 0.0 //总消耗卡路里
    private var pushStartTime = 0L //向外推开始时间,毫秒
    private var pushEndTime = 0L //向外结束开始时间,毫秒

    /**
     * Set when the activity is created, so the first rowing packet's interval is measured from
     * then; gaps over 120000 ms fall back to 500 ms.
     */
    private var lastReceivedTimeMillis = SystemClock.elapsedRealtime() //上一次接收到数据的时间点

    private var pullStartTime = 0L //向回推开始时间,毫秒
    private var pullEndTime = 0L //向回结束开始时间,毫秒
    private var lastSpeed = 0 //上一次的转速

    /**
     * Last cumulative count reported by the ab roller; only a larger value is treated as new
     * pushes.
     */
    protected var lastReceivedCount = 0
    private var lastClacCalorieCount = 0
    private var circleTmpMax = 0
    private var vMax = 0

    private val userDeviceDao = DaoManager.getYsUserDataBase().getUserPairDeviceDao()

    /**
     * 左 0x02
     * 右 0x03
     * 前 0x00
     * 后 0x04
     */
    private var totalCount = 0

    /**
     * 4 selects the ab roller and 3 the rowing machine; the same value is the pairing lookup key
     * and the deleteByType key.
     */
    protected var deviceType = 4

    /**
     * The first callback receives a stored pairing, sets isHasPairDevice and connects to its mac
     * with the method matching deviceType; the second callback does nothing.
     */
    private fun autoConnectDevice() {
        DaoManager.getYsUserDataBase().getUserPairDevice(
            deviceType, activity, {
                isHasPairDevice = true
                if (deviceType == 3) {
                    AppBleManager.getManager().connectRowingMachine(it.mac)
                } else {
                    AppBleManager.getManager().connectAbRoller(it.mac)
                }
            }, {

            })
    }


    /**
     * Runs on the main looper; its only message retries autoConnectDevice, and callers remove any
     * pending copy before posting so at most one retry is queued.
     */
    protected val handler = object : Handler(Looper.getMainLooper()) {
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
     * Shared log for both device handlers: new lines go in at index 0 and it is cut to 2500
     * characters after each packet.
     */
    val sb = StringBuilder()
    protected var isRowingMachine: Boolean = false
    protected var isHasPairDevice: Boolean = false
    protected var isOriginalData: Boolean = false

    companion object {
        /**
         * 自动连接设备延时时间
         */
        const val DELAY_MILLIS_AUTO_CONNECT_DEVICE = 1000 * 10L
        const val MSG_WHAT_AUTO_CONNECT_DEVICE = 1
        /**
         * The flag is read back in initViews; leaving it out opens the ab-roller mode.
         */
        fun startActivity(activity: Activity, isRowingMachine: Boolean = false) {
            val intent = Intent(activity, AbRollerDataTestActivity::class.java)
            intent.putExtra("isRowingMachine", isRowingMachine)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_ab_roller_data_test
    private val binding by lazy { ActivityAbRollerDataTestBinding.inflate(LayoutInflater.from(this)) }
    override fun getViewBinding() = binding
    override fun initViews() {
        isRowingMachine = intent.getBooleanExtra("isRowingMachine", false)
        if (isRowingMachine) {
            setTitle("划船机")
            deviceType = 3
            AppBleManager.getManager().addOnRowingMachineDataReceiveListener(this)
            AppBleManager.getManager().addOnRowingMachineConnectListener(this)
        } else {
            setTitle("健腹轮")
            AppBleManager.getManager().addOnAbRollerDataReceiveListener(this)
            AppBleManager.getManager().addOnAbRollerConnectListener(this)
        }

        sb.setLength(2000)
        binding.btnDeviceState.setOnClickListener {
            // With a pairing, a positive dialog result deletes the stored record, disconnects and
            // opens the search screen; without one the search screen opens directly.
            if (isHasPairDevice) {
                CommonDialog.Builder(activity)
                    .setTitle("已配对")
                    .setMessage("已配对设备，是否删除当前配对信息")
                    .setButtonText("删除", "取消")
                    .setOnClickListener { dialogInterface, result ->
                        if (result) {
                            isHasPairDevice = false
                            userDeviceDao.deleteByType(deviceType)
                            if (deviceType == 3) {
                                AppBleManager.getManager().disConnectRowingMachine()
                                SearchRowingMachineActivity.startActivity(activity,false,true)
                            } else {
                                AppBleManager.getManager().disConnectAbRoller()
                                SearchAbRollerActivity.startActivity(activity,false,true)
                            }
                        }
                    }.create().show()
            } else {
                if (deviceType == 3) {
                    SearchRowingMachineActivity.startActivity(activity,false,true)
                } else {
                    SearchAbRollerActivity.startActivity(activity,false,true)
                }
            }
        }
        // Clearing on toggle keeps raw hex lines and parsed lines from mixing in the log.
        binding.swData.setOnCheckedChangeListener { compoundButton, isChecked ->
            isOriginalData = isChecked
            sb.clear()
        }
        autoConnectDevice()
    }

    private var totalDistance = 0.0
    /**
     * Weight in kg used by the ab-roller formulas; it enters as userWeight * 9.8 * upRatio.
     */
    private var userWeight = 80

    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Pending reconnect messages are removed first so the main-looper handler does not reconnect
     * after the screen is gone.
     */
    override fun onDestroy() {
        handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
        if (isRowingMachine) {
            AppBleManager.getManager().disConnectRowingMachine()
            AppBleManager.getManager().removeOnRowingMachineDataReceiveListener(this)
            AppBleManager.getManager().removeOnRowingMachineConnectListener(this)
        } else {
            AppBleManager.getManager().disConnectAbRoller()
            AppBleManager.getManager().removeOnAbRollerDataReceiveListener(this)
            AppBleManager.getManager().removeOnAbRollerConnectListener(this)
        }
        super.onDestroy()
    }

    /**
     * The size checks cover the highest index each handler reads: index 6 for the rowing machine,
     * index 8 for the ab roller; shorter packets are dropped silently.
     */
    override fun OnDeviceDataReceived(mac: String, data: ByteArray, isSupportFtms: Boolean) {

        if (isRowingMachine) {
            if (data.size > 7) {
                clacRowingMachineCalorieDiff(data)
            }
        } else {
            if (data.size > 9) {
                onAbRollerDataReceived(data)
            }
        }
    }

    override fun onDeviceConnected(
        device: BleDevice,
        isHasFtms: Boolean,
        bleDeviceInfo: BleDeviceInfo
    ) {
    }

    override fun onDeviceOpenNotifyStarted(mac: String) {
    }

    override fun onDeviceStartConnect(mac: String) {
        binding.btnDeviceState.text = "开始连接"
        binding.btnDeviceState.isEnabled = false
    }

    override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        binding.btnDeviceState.text = "已断开连接"
        binding.btnDeviceState.isEnabled = true
        sb.insert(0, "已断开连接，是否主动：$isActiveDisConnected")
        binding.tvData.text = sb

        // Only a disconnect not started by this side schedules a retry, ten seconds later.
        if (!isActiveDisConnected) {
            //意外断开，自动连接
            handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
            handler.sendEmptyMessageDelayed(
                MSG_WHAT_AUTO_CONNECT_DEVICE,
                DELAY_MILLIS_AUTO_CONNECT_DEVICE
            )
        }
    }

    override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
        binding.btnDeviceState.text = "连接失败"
        binding.btnDeviceState.isEnabled = true
        // A failed connect always schedules another attempt, replacing any already queued.
        handler.removeMessages(MSG_WHAT_AUTO_CONNECT_DEVICE)
        handler.sendEmptyMessageDelayed(
            MSG_WHAT_AUTO_CONNECT_DEVICE,
            DELAY_MILLIS_AUTO_CONNECT_DEVICE
        )
        sb.insert(0, "连接失败,原因：${exception.description}")
        binding.tvData.text = sb
    }

    override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
        binding.btnDeviceState.isEnabled = true
        sb.insert(0, "打开notify通知失败,原因：${exception.description}")
        binding.tvData.text = sb
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        binding.btnDeviceState.text = "已连接"
        binding.btnDeviceState.isEnabled = true
    }

    /**
     * Opens the file in append mode on each call; exceptions are caught and dropped, so a failed
     * write does not reach the caller.
     */
    fun logToFile(content: String) {
        try {
            val logFile = File(externalCacheDir, "划船机蓝牙数据.txt")
            val fileWriter = FileWriter(logFile, true)
            val printWriter = PrintWriter(fileWriter)
            printWriter.println(content)
            printWriter.flush()
            try {
                fileWriter.flush()
                printWriter.close()
                fileWriter.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Byte 4 is the direction, bytes 5–6 a cumulative count and bytes 7–8 a circle value, each
     * pair combined low byte plus 255 times the high byte.
     */
    fun onAbRollerDataReceived(data: ByteArray) {
        val direction = data[4].toInt() and 0xff
        val directionStr = when (direction) {
            0x00 -> "向前"
            0x02 -> "向左"
            0x03 -> "向右"
            0x04 -> "向后"
            else -> "未知"
        }
        val secondByteValue = data[5].toInt() and 0xff //次数
        val thirdByteValue = data[6].toInt() and 0xff //次数
        val fourthByteValue = data[7].toInt() and 0xff //圈数
        val fifthByteValue = data[8].toInt() and 0xff //圈数
        // Example: data[5] = 0x10 and data[6] = 0x01 give 16 + 255 * 1 = 271.
        val count = secondByteValue + 255 * thirdByteValue
        val circle = fourthByteValue + 255 * fifthByteValue

        // Elapsed-realtime clock, so the push duration does not jump with wall-clock changes.
        val currentTimeMillis = SystemClock.elapsedRealtime()

        //推
        if (count > lastReceivedCount) {
            val diff = count - lastReceivedCount
            lastReceivedCount = count
            // Calories are added only when the count rose by exactly one; larger jumps still
            // update the direction counters but add no calories.
            if (diff == 1) {
                //单次旋转时间
                pushEndTime = currentTimeMillis
                //单次的距离mm
                val distance = circle * 22.208

                // Example: circle 3 gives distance 66.624 mm and upRatio about 0.2954 + 16.947 −
                // 10.080 + 0.0235 ≈ 7.186.
                val upRatio =
                    distance.pow(3.0) * 9.988e-07 + distance.pow(2.0) * 0.003818 - distance * 0.1513 + 0.02352
                // Long division truncates to whole seconds and anything under 2 becomes 2, so a
                // 1500 ms push counts as 2 s.
                var diffTime = (pushEndTime - pushStartTime) / 1000
                if (diffTime < 2) {
                    diffTime = 2
                }
                //单个循环带来的热量消耗
                var diffCal =
                    ((244 * diffTime * 2) + (userWeight * 9.8 * upRatio) / 100.0) / 4.182 / 1000.0
                //意外情况处理
                if (diffCal > 0 && diffCal < 5) {
                    // Example: diffTime 2, weight 80, upRatio 7.186 give (976 + 56.34) / 4.182 /
                    // 1000 ≈ 0.247; values outside (0, 5) are not added.
                    totalCalorie += diffCal
                }
                LogUtils.d(
                    "健腹轮",
                    "总卡路里：${AppNumValueUtils.twoDecimalFormat.format(totalCalorie)},本次新增卡路里：${
                        AppNumValueUtils.twoDecimalFormat.format(
                            diffCal
                        )
                    }"
                )
            }
            // The increment is credited by the direction of the packet that reported it.
            when (direction) {
                0x00 -> frontCount += diff
                0x02 -> leftCount += diff
                0x03 -> rightCount += diff
            }
        } else {
            // Any packet without a higher count restarts the push timer, so a push's duration runs
            // from the last non-increasing packet to the increment.
            pushStartTime = currentTimeMillis
            lastReceivedCount = count
        }
        totalCount = frontCount + leftCount + rightCount
        // The switch chooses raw hex or the parsed direction, count and circle line.
        if (isOriginalData) {
            sb.insert(0, "${HexUtil.encodeHexStr(data)}\n")
        } else {
            sb.insert(0, "${directionStr},总次数：${count},圈数：${circle}\n")
        }
        // Keeps the first 2500 characters, which are the newest lines.
        if (sb.length > 2500) {
            sb.delete(2500, sb.length)
        }
        binding.tvData.text = sb
        binding.tvResult.text = "总推：${totalCount}，前推：${frontCount}，左推：${leftCount}，右推：${rightCount}"
    }

    /**
     * Computes the distance cube for circle values 0 to 9 and discards each result, so no state
     * changes.
     */
    fun checkCalorie() {
        for (i in 0..9) {
            //单次的距离mm
            val distance = i * 22.208
            distance.pow(3.0)
        }
    }

    /**
     * Uses circle for the same upRatio polynomial as onAbRollerDataReceived but takes the push
     * duration from the pushStartTime and pushEndTime fields; it has no two-second floor, and only
     * diffCal below 5 is added.
     */
    fun clacAbRollerCalorieDiff(count: Int, circle: Int, timeDiff: Long) {
        //单次的距离mm
        val distance = circle * 22.208

        val upRatio =
            distance.pow(3.0) * 9.988e-07 + distance.pow(2.0) * 0.003818 - distance * 0.1513 + 0.02352
        // Here 244 multiplies milliseconds before the division: a 1500 ms push gives 244 * 1500 *
        // 2 / 1000 = 732.
        var diffTime = 244 * (pushEndTime - pushStartTime) * 2 / 1000
        //单个循环带来的热量消耗
        var diffCal = (diffTime + (userWeight * 9.8 * upRatio) / 100.0) / 4.182 / 1000.0
        //意外情况处理
        if (diffCal < 5) {
            totalCalorie += diffCal
        }
    }

    fun clacRowingMachineCalorieDiff(data: ByteArray) {
        // Bytes 5 and 6 form a big-endian speed; 0x00, 0x3C give 60.
        val speed = (data[5].toInt() and 0xff) * 256 + (data[6].toInt() and 0xff)

        if (speed > 0) {
            //瞬时功率
            val w = speed * 1.137 + 47.21
            //角速度
            val w1 = speed * PI / 60
            // Example: speed 60 gives w = 115.43, w1 = π ≈ 3.1416 and f ≈ 362.6.
            val f = w * w1
            //计算出当前时间点与上一次接收数据时间点的间隔
            val currentTimeMillis = SystemClock.elapsedRealtime()
            // Intervals of zero, negative or over two minutes are replaced by 500 ms so a long
            // pause or the first packet does not inflate the totals.
            val diffTime = currentTimeMillis - lastReceivedTimeMillis
            //时间间隔，毫秒
            val t1 = if (diffTime <= 0) {
                500L
            } else if (diffTime > 120000) {
                500L
            } else {
                diffTime
            }
            //单次循环时间
            val t = t1.toDouble()
            // Example: w1 = 3.1416 over 500 ms adds 1.5708 to totalDistance.
            val s1 = w1 * t1 / 1000
            lastReceivedTimeMillis = currentTimeMillis
            totalDistance += s1
            // Continuing the example: (362.6 * 500 / 1000 / 60 + 115.43 * 1.5708 / 2) / 4.182 /
            // 1000 ≈ 0.0224 added; speed 0 adds nothing and leaves lastReceivedTimeMillis
            // unchanged.
            totalCalorie += (f * t / 1000.0 / 60 + w * s1 / 2) / 4.182 / 1000.0

        }
        val str =
            "转速：$speed,总卡路里：${AppNumValueUtils.twoDecimalFormat.format(totalCalorie)},总距离：${
                AppNumValueUtils.twoDecimalFormat.format(
                    totalDistance
                )
            }\n"

        // The result view always shows the parsed totals; only the log follows the raw-data
        // switch.
        if (isOriginalData) {
            sb.insert(0, "${HexUtil.encodeHexStr(data)}\n")
        } else {
            sb.insert(0, str)
        }
        if (sb.length > 2500) {
            sb.delete(2500, sb.length)
        }
        binding.tvData.text = sb
        binding.tvResult.text = str
    }
}
