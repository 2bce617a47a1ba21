/*
 * Scans for a Bluetooth body scale, reads weight and resistance from the scan record of each
 * advertisement, and opens the result screen once a stable reading arrives. initViews loads two
 * animations and posts startSearch, which resets the layouts and starts a scan. The scan callback
 * parses one of two record layouts, depending on the device name. It passes readings through a
 * main-looper Handler, which marks success, cancels the scan, starts WeighingScaleResultActivity
 * and finishes. Serial numbers cached in CacheManager decide which advertisements are reported,
 * and a failed scan start, or a finished scan with no reading, shows the failure layout.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWeighingScaleBinding

class WeighingScaleActivity : BaseActivity() {

    private val binding by lazy { ActivityWeighingScaleBinding.inflate(layoutInflater) }
    /**
     * Used for both animations: no disk caching, and full ARGB_8888 decoding.
     */
    private val option by lazy {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_ARGB_8888)
    }
    /**
     * Shared FastBle singleton set to a 20 s connect timeout and one reconnect after 5000 ms; this
     * screen only starts and cancels scans with it.
     */
    private val bleManager by lazy {
        BleManager.getInstance()
            .setConnectOverTime(20 * 1000)
            .setReConnectCount(1, 5000)
    }
    /**
     * Set only when a weight message is handled; onScanFinished reads it to decide whether to show
     * the failure layout.
     */
    private var isHasScanned = false
    /**
     * Ensures the measure animation message is sent once per search; startSearch clears it so a
     * retry can switch layouts again.
     */
    private var isShowMeasureAnim = false
    /**
     * Bound to the main looper, so layout changes and the launch of the result screen run on the
     * main thread whatever thread the scan callback uses.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_WHAT_CHANGE_MEASURE_ANIM -> {//改变搜索Loading动画为测量动画
                    changeSearchMeasureAnim()
                }
                MSG_WHAT_RECEIVED_WEIGHT_DATA -> {//收到体重数据
                    // obj carries the converted weight as a Double and arg1 the resistance; a
                    // message with any other obj is ignored.
                    if (msg.obj is Double) {
                        isHasScanned = true
                        val eleResistance = msg.arg1
                        // Cancelling before finish stops further advertisements from posting more
                        // weight messages.
                        bleManager.cancelScan()
                        WeighingScaleResultActivity.startActivity(
                            activity,
                            msg.obj as Double,
                            eleResistance
                        )
                        finish()
                    }
                }
            }
        }
    }
    private val bleScanCallback = object : BleScanCallback() {
        override fun onLeScan(bleDevice: BleDevice?) {
            super.onLeScan(bleDevice)
            if (null == bleDevice) return
            // An exact name of "ADV" selects the first record layout; every other device goes to
            // the else branch, which checks a prefix instead.
            if (TextUtils.equals("ADV", bleDevice.name)) {
                //显示测量动画
                if (!isShowMeasureAnim) {
                    isShowMeasureAnim = true
                    handler.sendEmptyMessage(MSG_WHAT_CHANGE_MEASURE_ANIM)
                }
                //解析数据
                val scanRecordStr = HexUtil.formatHexString(bleDevice.scanRecord)
                try {
                    // Fields are read from the first "ca" onward. If it is absent, indexOf gives
                    // -1 and substring throws; a record too short for the slices also throws. The
                    // empty catch drops such advertisements.
                    val index = scanRecordStr.indexOf("ca", 0)
                    val realData = scanRecordStr.substring(index)
                    // Version, data length, product ID, type and checksum feed only the debug log;
                    // only attr, serial, weight and resistance affect the result.
                    val version = realData.substring(2, 4).toInt(16)
                    val dataLen = realData.substring(4, 6).toInt(16)
                    // Eight hex digits can exceed Int range; values from 0x80000000 up make toInt
                    // throw, and the catch discards the whole reading.
                    val productId = realData.substring(6, 14).toInt(16)

                    val type = realData.substring(14, 16).toInt(16)
                    val attr = realData.substring(16, 18).toInt(16)
                    val serialNumber = realData.substring(18, 20).toInt(16)

                    val weightReceived = realData.substring(20, 24).toInt(16).toDouble()
                    val eleResistance = realData.substring(24, 28).toInt(16)
                    val checksum = realData.substring(28, 30).toInt(16)

                    // Left-pads to eight characters so that index 0 is the top bit and index 7 the
                    // lowest; for example, attr 5 gives "101", which becomes "00000101".
                    var attrStr = Integer.toBinaryString(attr)
                    if (attrStr.length < 8) {
                        val sb = StringBuilder()
                        for (c in attrStr.length until 8) {
                            sb.append("0")
                        }
                        sb.append(attrStr)
                        attrStr = sb.toString()
                    }
                    // Index 7 is the lowest bit of attr; only readings with it set go on to
                    // conversion and reporting.
                    val isStable = attrStr.substring(7, 8)

                    //只有在数据稳定的时候才展示
                    if (TextUtils.equals("1", isStable)) {
                        // Bits at indices 5–6 pick the divisor: "00" gives 10, "10" gives 100,
                        // "01" gives 1, and "11" keeps the default of 1. With "00000101" they read
                        // "10", so the divisor is 100.
                        val unitAccuracy = attrStr.substring(5, 7)
                        var precisionValue = 1

                        if (TextUtils.equals(unitAccuracy, "00")) {
                            precisionValue = 10
                        } else if (TextUtils.equals(unitAccuracy, "10")) {
                            precisionValue = 100
                        } else if (TextUtils.equals(unitAccuracy, "01")) {
                            precisionValue = 1
                        }
                        // Bits at indices 3–4 pick a multiplier; the 英磅 and 英石 cases also override
                        // the divisor chosen above, with 10 and 1.
                        val unit = attrStr.substring(3, 5)

                        var unitValue = 1.0
                        if (TextUtils.equals(unit, "00")) {
                            unitValue = 1.0//公斤
                        } else if (TextUtils.equals(unit, "01")) {
                            unitValue = 0.5//斤
                        } else if (TextUtils.equals(unit, "10")) {
                            unitValue = 0.45359237//英磅
                            precisionValue = 10
                        } else if (TextUtils.equals(unit, "11")) {
                            unitValue = 6.35029318//英石
                            precisionValue = 1
                        }

                        // Worked example: raw weight hex "1770" = 6000, unit "00" and accuracy
                        // "10" give 6000 × 1.0 / 100 = 60.0.
                        val resultWeight = weightReceived.times(unitValue).div(precisionValue)
                        if (AppUtils.isDebug) {
                            LogUtils.d(
                                "体脂称",
                                "版本号：$version" +
                                        "，数据长度：$dataLen" +
                                        "，产品ID：$productId" +
                                        "，类型：${if (type == 0x00) "体重秤" else "体脂称"}" +
                                        "，消息体属性：$attr" +
                                        "，流水号：$serialNumber" +
                                        "，体重(kg)：$resultWeight" +
                                        "，电阻：$eleResistance" +
                                        "，校验码：$checksum"
                            )
                        }
                        //流水号与上次不同时才上报
                        if (serialNumber != CacheManager.getInstance().weighingScaleSerialNumber) {
                            // Sent only when the serial differs from the one this branch stored
                            // last; storing it after sending makes repeated advertisements of the
                            // same reading be ignored.
                            val msg = Message()
                            msg.what = MSG_WHAT_RECEIVED_WEIGHT_DATA
                            msg.obj = resultWeight
                            msg.arg1 = eleResistance
                            handler.sendMessage(msg)
                            CacheManager.getInstance().weighingScaleSerialNumber = serialNumber
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                // Second layout, for any device whose name is not exactly "ADV"; records that
                // format to an empty string are skipped.
                val scanRecordStr = HexUtil.formatHexString(bleDevice.scanRecord)
                if (TextUtils.isEmpty(scanRecordStr)) return
                // Case-insensitive prefix match; the payload fields start after the first six hex
                // characters, which are three bytes.
                if (scanRecordStr.startsWith("10FF", true)) {//搜索到目标体脂称
                    if (!isShowMeasureAnim) {
                        isShowMeasureAnim = true
                        handler.sendEmptyMessage(MSG_WHAT_CHANGE_MEASURE_ANIM)
                    }
                    //解析数据
                    try {
                        // After those three bytes come serial (1 byte), weight (2), resistance
                        // (2), product ID (2) and attr (1); a shorter record throws and is dropped
                        // in the catch.
                        val myRealData = scanRecordStr.substring(6)
                        val serialNumber = myRealData.substring(0, 2).toInt(16)
                        val weightReceived =
                            myRealData.substring(2, 6).toInt(16)
                        val eleResistance =
                            myRealData.substring(6, 10).toInt(16)
                        val productId =
                            myRealData.substring(10, 14).toInt(16)
                        val attr = myRealData.substring(14, 16).toInt(16)

                        var attrStr = Integer.toBinaryString(attr)
                        if (attrStr.length < 8) {
                            val sb = StringBuilder()
                            for (c in attrStr.length until 8) {
                                sb.append("0")
                            }
                            sb.append(attrStr)
                            attrStr = sb.toString()
                        }
                        val isStable = attrStr.substring(7, 8)

                        //只有在数据稳定的时候才展示
                        if (TextUtils.equals("1", isStable)) {
                            //单位和精度
                            val unitAccuracy = attrStr.substring(5, 7)
                            var precisionValue = 1
                            if (TextUtils.equals(unitAccuracy, "00")) {
                                precisionValue = 10
                            } else if (TextUtils.equals(unitAccuracy, "10")) {
                                precisionValue = 100
                            } else if (TextUtils.equals(unitAccuracy, "01")) {
                                precisionValue = 1
                            }
                            //单位
                            val unit = attrStr.substring(3, 5)
                            var unitValue = 1.0
                            if (TextUtils.equals(unit, "00")) {
                                unitValue = 1.0//公斤
                            } else if (TextUtils.equals(unit, "01")) {
                                unitValue = 0.5//斤
                            } else if (TextUtils.equals(unit, "10")) {
                                unitValue = 0.45359237//英磅
                                precisionValue = 10
                            } else if (TextUtils.equals(unit, "11")) {
                                unitValue = 6.35029318//英石
                                precisionValue = 1
                            }
                            //类型
                            val type = attrStr.substring(2, 3).toIntOrNull() ?: 0

                            //体重等
                            val resultWeight =
                                weightReceived.toDouble().times(unitValue).div(precisionValue)

                            if (AppUtils.isDebug) {
                                LogUtils.d(
                                    "体脂称",
                                    "版本号：3.0" +
                                            "，产品ID：$productId" +
                                            "，类型：${if (type == 0x00) "体重秤" else "体脂称"}" +
                                            "，消息体属性：$attr" +
                                            "，流水号：$serialNumber" +
                                            "，weightReceived：$weightReceived" +
                                            "，体重(kg)：$resultWeight" +
                                            "，电阻：$eleResistance"
                                )
                            }
                            //流水号与上次相同时上报，并记录本次流水号
                            if (serialNumber == CacheManager.getInstance().weighingScaleSerialNumberNew) {
                                val msg = Message()
                                msg.what = MSG_WHAT_RECEIVED_WEIGHT_DATA
                                msg.obj = resultWeight
                                msg.arg1 = eleResistance
                                handler.sendMessage(msg)
                                CacheManager.getInstance()
                                    .weighingScaleSerialNumberNew = serialNumber
                            } else {
                                CacheManager.getInstance()
                                    .weighingScaleSerialNumberNew = serialNumber
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // A failed start shows the failure layout straight away; a successful one leaves the
        // search layout up.
        override fun onScanStarted(success: Boolean) {
            if (!success) {
                binding.layoutSearch.visibility = View.GONE
                binding.layoutMeasure.visibility = View.GONE
                binding.layoutSearchFail.visibility = View.VISIBLE
            }
        }

        override fun onScanning(bleDevice: BleDevice?) {
        }

        // isHasScanned is set before the handler cancels the scan, so an end of scan that follows
        // a handled reading leaves the failure layout hidden.
        override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            if (!isHasScanned) {
                binding.layoutSearch.visibility = View.GONE
                binding.layoutMeasure.visibility = View.GONE
                binding.layoutSearchFail.visibility = View.VISIBLE
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnSearchAgain.setOnClickListener(onClickListener)
        binding.btnOpenLocation.setOnClickListener(onClickListener)
        // The location button shows only while location services are off; tapping it opens the
        // location settings.
        if (AppUtils.isLocServiceEnable(activity)) {
            binding.btnOpenLocation.visibility = View.GONE
        } else {
            binding.btnOpenLocation.visibility = View.VISIBLE
        }
        // Any exception from loading either animation is swallowed, so the search still starts
        // without it.
        try {
            Glide.with(activity.applicationContext)
                .load(R.raw.ic_search_weighing_scale_measure)
                .apply(option)
                .into(binding.ivMeasure)
        } catch (e: Exception) {
        }
        try {
            Glide.with(activity.applicationContext)
                .load(R.raw.ic_search_weighing_scale_searching)
                .apply(option)
                .into(binding.ivSearch)
        } catch (e: Exception) {
        }

        // Posting to the view's queue defers the first scan until after initViews returns and the
        // view is attached.
        binding.ivSearch.post {
            //开始搜索
            startSearch()
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the screen on while the user stands on the scale.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Called only from the handler, after the first matching advertisement of a search.
     */
    private fun changeSearchMeasureAnim() {
        binding.layoutSearch.visibility = View.GONE
        binding.layoutSearchFail.visibility = View.GONE
        binding.layoutMeasure.visibility = View.VISIBLE
    }

    /**
     * Serves both the first search and retries. It resets the layouts and the animation flag
     * before scanning, with a device-name rule for "ADV" (fuzzy flag true), no auto-connect and a
     * 60 s timeout after which onScanFinished runs.
     */
    private fun startSearch() {
        binding.layoutMeasure.visibility = View.GONE
        binding.layoutSearchFail.visibility = View.GONE
        binding.layoutSearch.visibility = View.VISIBLE
        isShowMeasureAnim = false
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, "ADV")
            .setAutoConnect(false)
            .setScanTimeOut(60 * 1000)
            .build()
        bleManager.initScanRule(scanRuleConfig)
        bleManager.scan(bleScanCallback)
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnBack) {
            onBackPressed()
        } else if (v == binding.btnSearchAgain) {
            startSearch()
        } else if (v == binding.btnOpenLocation) {
            AppUtils.openLocSetting(activity)
        }
    }

    override fun onDestroy() {
        // Stops the scan so the callback no longer touches the binding or the handler after the
        // activity is destroyed.
        bleManager.cancelScan()
        super.onDestroy()
    }

    override fun finish() {
        // Dropping queued messages means that if two weight messages were queued, the second
        // cannot start another result screen after the first one finishes this activity.
        handler.removeCallbacksAndMessages(null)
        super.finish()
    }

    companion object {

        /**
         * The message `what` codes the scan callback sends to the handler.
         */
        private const val MSG_WHAT_CHANGE_MEASURE_ANIM = 1
        private const val MSG_WHAT_RECEIVED_WEIGHT_DATA = 2

        /**
         * Static for Java callers; opens this screen without extras.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, WeighingScaleActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
