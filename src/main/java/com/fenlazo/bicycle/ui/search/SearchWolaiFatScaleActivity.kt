/*
 * Finds a nearby body-fat scale over Bluetooth, connects to one, waits for a stabilized weight
 * reading and hands it to the result screen. The path starts in initViews, which either scans or
 * connects straight to a MAC passed in the intent. Scan callbacks fill the shared device list, and
 * checkScanResult (run by the handler timer or by a callback) either auto-connects the only device
 * or shows the list. Connecting registers the delegate, whose weight callbacks lead to
 * receiveWeightDataSuccess, an animation and the result activity. finish undoes the scan, delegate
 * and device registration, and cancels pending handler work.
 */
package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.BaseAdapter

import androidx.viewbinding.ViewBinding

import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate
import cn.galvilio.icdevicemanager.model.data.ICCoordData
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData
import cn.galvilio.icdevicemanager.model.data.ICRulerData
import cn.galvilio.icdevicemanager.model.data.ICSkipData
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData
import cn.galvilio.icdevicemanager.model.data.ICWeightData
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData
import cn.galvilio.icdevicemanager.model.device.ICDevice
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo
import cn.galvilio.icdevicemanager.model.other.ICConstant

import com.fenlazo.bicycle.adapter.SearchDeviceListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.manager.WolaiFatScaleManager
import com.fenlazo.bicycle.ui.search.wolai.WolaiFatScaleMeasureResultActivity
import com.fenlazo.bicycle.ui.search.wolai.WolaiFatScaleUseGuideActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils

import kotlin.math.abs

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivitySearchWolaiFatScaleBinding

class SearchWolaiFatScaleActivity :  BaseActivity() {

    private val TAG = "体脂秤"

    /**
     * Created on first access; getViewBinding returns it to the base class, which presumably
     * inflates the screen from it.
     */
    private val binding : ActivitySearchWolaiFatScaleBinding by lazy {
        ActivitySearchWolaiFatScaleBinding.inflate(layoutInflater)
    }

    /**
     * Set once the 2500 ms scan window has been judged. It stays set until the next search(), so
     * the list-or-connect decision is made once per search.
     */
    private var isHasCheckScanResult = false

    /**
     * Wall-clock start of the current search; checkScanResult measures the 2500 ms window from it.
     */
    private var scanStartTime = 0L

    /**
     * MAC of the scale being connected; onReceiveWeightData drops readings whose device MAC
     * differs from it.
     */
    protected var connectMac = ""

    /** The stabilized reading, once the scale has sent it. */
    private var weightData: ICWeightData? = null

    /**
     * Scan results without duplicate MACs, filled by the scan callback and cleared by search();
     * the adapter reads it directly.
     */
    protected val devices = ArrayList<ICScanDeviceInfo>()

    protected val adapter : BaseAdapter by lazy {
        object : BaseAdapter(){
            override fun getCount(): Int {
                return devices.size
            }

            override fun getItem(position: Int): ICScanDeviceInfo {
                return devices.get(position)
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            /**
             * Reuses convertView through the holder stored in its tag and inflates only when
             * nothing can be recycled.
             */
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                var holder: SearchDeviceListAdapter.ViewHolder? = null
                var view: View? = convertView
                if (null == convertView) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_search_device, parent, false)
                    holder = SearchDeviceListAdapter.ViewHolder(view)
                    view.setTag(holder)
                } else {
                    holder = view!!.tag as SearchDeviceListAdapter.ViewHolder
                }
                val info = devices[position]
                // A device with an empty name is listed by its MAC address instead.
                if (TextUtils.isEmpty(info.name)) {
                    holder.tvName.text = info.macAddr
                } else {
                    holder.tvName.text = info.name
                }

                return view!!
            }

        }
    }

    protected val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText("立即开启", "我再想想")
            .setOnClickListener { dialog, isPositive ->
                if (isPositive) {
                    // Only the positive button acts; the other button just lets the dialog close.
                    AppUtils.openBlueTooth(activity, 1)
                }
            }.create()
    }


    override fun onBeforeSetContentLayout() {
        // Keeps the screen on while the user waits for the scale and the measurement.
        super.onBeforeSetContentLayout()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // The SDK is initialised before any scan or connect below uses the manager.
        WolaiFatScaleManager.instance.initSDK()

        binding.btnSearchAgainForSearchResult.setOnClickListener {
            search()
        }

        // Once a stabilized reading has arrived, resets the progress bar and replays the success
        // sequence, which also opens the result screen with that reading. Before it, nothing.
        binding.tvUserWeight.setOnClickListener {
            val data = weightData ?: return@setOnClickListener
            binding.pbWeight.setTargetProgress(0)

            playWeightDataSuccessAnim(data)
        }

        binding.lvSearchResult.adapter = adapter

        // A tapped device goes through connect(ICScanDeviceInfo), so pairing is saved and the use
        // guide may be shown first.
        binding.lvSearchResult.setOnItemClickListener { parent, view, position, id ->
            try {
                val o = devices[position]
                connect(o)
            }catch (e : Exception){}
        }

        // A missing or blank MAC means scanning, after asking for permission if needed. A given
        // MAC skips scanning and pairing and connects at once.
        val mac = intent.getStringExtra("mac")
        if (mac == null || mac.isBlank()) {
            if (WolaiFatScaleManager.checkBlePermission(activity)) {
                search()
            } else {
                WolaiFatScaleManager.requestBlePermission(activity)
            }
        } else {
            connect(mac)
        }

    }

    override fun onBackPressed() {
        // ivSearchAnim is hidden only by receiveWeightDataSuccess, so once a stabilized reading
        // arrives, back is ignored until the result screen opens.
        if(binding.ivSearchAnim.visibility != View.GONE)
            super.onBackPressed()
    }

    /**
     * Each call empties the list and restarts the 2500 ms window. If the first device turns up at
     * 1000 ms, its callback's check does nothing, and the timer at 2500 ms then connects or lists.
     */
    private fun search(){
        LogUtils.d(TAG, "开始搜索")

        devices.clear()
        adapter.notifyDataSetChanged()

        onSearchStarted()

        scanStartTime = System.currentTimeMillis()
        isHasCheckScanResult = false
        // Dropping an earlier pending check keeps just one timer per search.
        handler.removeMessages(MSG_WHAT_CHECK_SCAN_RESULT)
        handler.sendEmptyMessageDelayed(MSG_WHAT_CHECK_SCAN_RESULT, 2500)

        // Devices are matched by MAC, so repeated advertisements of the same scale add no row.
        WolaiFatScaleManager.instance.scanDevice { info ->
            var has = devices.find { TextUtils.equals(it.macAddr, info.macAddr) } != null

            if (!has) {
                devices.add(info)
                LogUtils.d(TAG, "mac地址-》${info.macAddr}，是否主线程-》${Looper.getMainLooper() == Looper.myLooper()}")

                adapter.notifyDataSetChanged()
            }

            // After the window has been judged, a callback still connects when the list holds
            // exactly one device. This covers a first device that appears after the timer found
            // the list empty.
            if(isHasCheckScanResult){
                if(devices.size == 1){
                    val firstOrNull = devices.firstOrNull()
                    firstOrNull?.let {
                        connect(it)
                    }
                }

            }else{
                checkScanResult()
            }
        }

    }

    private fun onSearchStarted(){

    }

    /**
     * Runs on the main looper, so timed checks and the delayed result launch touch views on the UI
     * thread.
     */
    protected val handler : Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == MSG_WHAT_CHECK_SCAN_RESULT){
                checkScanResult()
            }
        }
    }

    companion object {
        const val MSG_WHAT_CHECK_SCAN_RESULT = 1

        /**
         * Returns true only when Bluetooth permission is already granted and the screen was
         * started. Otherwise it asks for permission and returns false. A null mac adds no extra,
         * which initViews treats as "scan".
         */
        fun startActivity(activity: Activity, mac : String? = null): Boolean {
            val checkBlePermission = WolaiFatScaleManager.checkBlePermission(activity)
            if (checkBlePermission) {
                val intent = Intent(activity, SearchWolaiFatScaleActivity::class.java)
                mac?.let {
                    intent.putExtra("mac", it)
                }
                activity.startActivity(intent)
                return true
            }else{
                WolaiFatScaleManager.requestBlePermission(activity)
            }
            return false
        }
    }

    /**
     * Does nothing when already judged or when no device has been found yet. An empty list at 2500
     * ms therefore leaves the decision to the next scan callback.
     */
    private fun checkScanResult(){
        if(isHasCheckScanResult)
            return

        if(devices.isEmpty())
            return

        // Example: start at 10 000 ms, check at 12 600 ms gives 2600 ≥ 2500, so the flag is set
        // and one device connects, while two or more show the list.
        if (abs(System.currentTimeMillis() - scanStartTime) >= 2500L) {
            isHasCheckScanResult = true

            if(devices.size == 1){
                val firstOrNull = devices.firstOrNull()
                firstOrNull?.let {
                    connect(it)
                }
            }else {
                showSearchResult()
            }
        }
    }

    /**
     * Used both for an intent MAC and after pairing. The delegate is registered before addDevice
     * so that no early readings from the scale are missed. The add-device result is ignored.
     */
    private fun connect(mac : String){
        if(!binding.layoutScan.isShown){
            binding.layoutScan?.visibility = View.VISIBLE
        }

        WolaiFatScaleManager.instance.stopScan()

        val device = ICDevice()
        // Stored before registering the delegate, since its weight filter compares against this
        // value.
        connectMac = mac
        device.macAddr = mac

        WolaiFatScaleManager.instance.addDeviceManagerDelegates(deviceManagerDelegate)

        WolaiFatScaleManager.instance.addDevice(device, ICConstant.ICAddDeviceCallBack { device, code -> })

    }

    /**
     * Removing every handler message and callback also cancels the delayed result launch if it is
     * still pending. The scan is stopped, the delegate removed and the devices released.
     */
    override fun finish() {
        handler.removeCallbacksAndMessages(null)

        WolaiFatScaleManager.instance.stopScan()
        WolaiFatScaleManager.instance.removeDeviceManagerDelegates(deviceManagerDelegate)

        WolaiFatScaleManager.instance.removeAllDevice {
        }
        super.finish()
    }

    /**
     * Pairing info is saved before either branch. When the guide is needed, the MAC is handed to
     * the guide screen and this activity closes without connecting.
     */
    private fun connect(scanDevice: ICScanDeviceInfo){

        val mac = scanDevice.macAddr

        WolaiFatScaleManager.instance.stopScan()

        val name = scanDevice.name
        savePairInfo(name, mac)


        if(UserDataManager.getManager().isNeedShowWolaiFatScaleUseGuild()){
            WolaiFatScaleUseGuideActivity.startActivity(activity, mac)
            finish()
        }else {
            connect(mac)
        }
    }

    /**
     * Asks the four named setup screens to close through RxBus, then reports the bound device to
     * the server. Its success and error callbacks do nothing, so the outcome does not change what
     * happens here.
     */
    private fun savePairInfo(name: String, mac: String) {

        RxBus.send(ActivtiyToFinishEvent("SelectDeviceModelActivity"))
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceTypeActivity"))
        RxBus.send(ActivtiyToFinishEvent("DeviceIntroductionActivtiy"))
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceType4RegisterActivity"))

        ApiManager.getInstance().updateUserBindDevice(
            13,
            name,
            mac,
            "BS11",
            {

            },
            { code, msg ->

            },
            this
        )
    }

    /**
     * Replaces the scanning view with the device list. The heading shows the current count, e.g.
     * "搜索到3个信号" for three devices.
     */
    fun showSearchResult(){
        binding.layoutScan?.visibility = View.GONE
        binding.layoutSearchResult?.visibility = View.VISIBLE

        binding.tvSearchNum.text = "搜索到${devices.size}个信号"

        adapter.notifyDataSetChanged()
    }

    /**
     * Only the weight and measure-step callbacks act; every other SDK event is ignored here.
     */
    private val deviceManagerDelegate = object : ICDeviceManagerDelegate {
        override fun onInitFinish(p0: Boolean) {

        }

        override fun onBleState(p0: ICConstant.ICBleState?) {

        }

        override fun onReceiveConfigWifiResult(p0: ICDevice, p1: ICConstant.ICConfigWifiState) {

        }

        override fun onReceiveSkipData(p0: ICDevice, p1: ICSkipData) {

        }

        override fun onReceiveSkipBattery(p0: ICDevice, p1: Int) {

        }

        override fun onReceiveHistorySkipData(p0: ICDevice, p1: ICSkipData) {

        }

        override fun onDeviceConnectionChanged(
            device: ICDevice?,
            state: ICConstant.ICDeviceConnectState?
        ) {
            LogUtils.d(
                TAG,
                "设备连接状态回调， mac: ${device?.macAddr} , 是否连接-》${state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected}"
            )
        }

        override fun onReceiveWeightData(p0: ICDevice?, p1: ICWeightData?) {
            // Null arguments and readings from any scale other than connectMac are dropped.
            if (p0 != null && p1 != null && TextUtils.equals(p0.macAddr, connectMac)) {
                // An unstable reading only updates the live weight text. The first stabilized one
                // ends the measurement.
                if (p1.isStabilized) {
                    receiveWeightDataSuccess(p1)
                } else {
                    binding.tvUserWeight.text =
                        AppNumValueUtils.getUserWeight(p1.weight_kg)
                    LogUtils.d(TAG, String.format("isNotStabilized weight: %.2f", p1.weight_kg))
                }
            }
        }

        override fun onReceiveWeightHistoryData(p0: ICDevice?, p1: ICWeightHistoryData?) {

        }

        override fun onReceiveCoordData(p0: ICDevice?, p1: ICCoordData?) {
        }

        override fun onReceiveRulerData(p0: ICDevice?, p1: ICRulerData?) {

        }

        override fun onReceiveRulerHistoryData(p0: ICDevice?, p1: ICRulerData?) {
        }

        override fun onReceiveDeviceInfo(p0: ICDevice?, p1: ICDeviceInfo?) {
        }

        override fun onReceiveWeightCenterData(p0: ICDevice?, p1: ICWeightCenterData?) {
        }

        // The hr step only logs the heart rate. Weight and measure-over steps are routed through
        // onReceiveWeightData, so the same MAC and stability checks apply.
        override fun onReceiveMeasureStepData(
            p0: ICDevice?,
            p1: ICConstant.ICMeasureStep?,
            p2: Any?
        ) {
            if (p0 != null && p1 != null && p2 != null) {
                when (p1) {
                    ICConstant.ICMeasureStep.ICMeasureStepAdcStart -> {
                        addLog(p0.macAddr + ": start imp... ")
                    }
                    ICConstant.ICMeasureStep.ICMeasureStepAdcResult -> {
                        addLog(p0.macAddr + ": imp over")
                    }
                    ICConstant.ICMeasureStep.ICMeasureStepHrStart -> {
                        addLog(p0.macAddr + ": start hr")
                    }
                    ICConstant.ICMeasureStep.ICMeasureStepHrResult -> {
                        // At this step the payload is cast as weight data to read its hr value.
                        val weightData = p2 as ICWeightData
                        addLog(p0.macAddr + ": over hr: " + weightData.hr)
                    }
                    ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData -> {
                        val weightData = p2 as ICWeightData
                        onReceiveWeightData(p0, weightData)
                    }
                    ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData -> {
                        val centerData = p2 as ICWeightCenterData
                        onReceiveWeightCenterData(p0, centerData)
                    }
                    ICConstant.ICMeasureStep.ICMeasureStepMeasureOver -> {
                        val weightData = p2 as ICWeightData
                        addLog(p0.macAddr + ": over measure")
                        onReceiveWeightData(p0, weightData)
                    }
                    else -> {
                    }
                }
            }
        }

        override fun onReceiveUpgradePercent(
            p0: ICDevice?,
            p1: ICConstant.ICUpgradeStatus?,
            p2: Int
        ) {
        }

        override fun onReceiveRulerUnitChanged(
            p0: ICDevice?,
            p1: ICConstant.ICRulerUnit?
        ) {
        }

        override fun onReceiveRulerMeasureModeChanged(
            p0: ICDevice?,
            p1: ICConstant.ICRulerMeasureMode?
        ) {
        }

        override fun onReceiveKitchenScaleData(p0: ICDevice?, p1: ICKitchenScaleData?) {
        }

        override fun onReceiveKitchenScaleUnitChanged(
            p0: ICDevice?,
            p1: ICConstant.ICKitchenScaleUnit?
        ) {
        }

        override fun onReceiveWeightUnitChanged(p0: ICDevice?, p1: ICConstant.ICWeightUnit?) {
        }

        override fun onReceiveDebugData(p0: ICDevice?, p1: Int, p2: Any?) {
        }
    }

    fun receiveWeightDataSuccess(data: ICWeightData){
        // Unregistering first means later readings, such as the measure-over step that repeats the
        // weight, cannot start the success sequence a second time.
        WolaiFatScaleManager.instance.removeDeviceManagerDelegates(deviceManagerDelegate)
        // Kept so the weight label's click handler can replay the animation and open the result
        // again.
        weightData = data

        binding.tvSearchNoticeTitle.text = "测量完成"
        binding.tvSearchNotice.text = "正在分析身体成分…"
        binding.tvSearchNoticeBottom.visibility = View.INVISIBLE
        binding.tvUserWeight.text =
            AppNumValueUtils.getUserWeight(data.weight_kg)

        binding.ivSearchAnim?.visibility = View.GONE

        playWeightDataSuccessAnim(data)
    }


    /**
     * Blinks the weight text, then fills the progress bar and opens the result screen 858 ms
     * later, closing this one.
     */
    private fun playWeightDataSuccessAnim(data: ICWeightData) {
        val translateAnimation = AlphaAnimation(1.0f, 0.0f)
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.startOffset = 231
        // A repeat count of 5 gives six 165 ms passes, and REVERSE makes them alternate between
        // fading out and fading back in.
        translateAnimation.repeatCount = 5
        translateAnimation.duration = 165
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Fills the bar from wherever it is. The replay click resets it to 0 first, so the
                // fill is seen again.
                binding.pbWeight.setTargetProgress(100)
                handler.postDelayed({
                    WolaiFatScaleMeasureResultActivity.startActivity(activity, data)
                    finish()
                }, 858)
            }
        })
        binding.tvUserWeight.startAnimation(translateAnimation)
    }

    fun addLog(log: String) {
        LogUtils.d(TAG, log)
    }

    /**
     * The scale manager's own permission check decides, whatever order the permissions were
     * asked in. Granting re-initialises the SDK and starts a search.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled; other request codes are ignored.
        if (requestCode == 1) {
            try {
                if (WolaiFatScaleManager.checkBlePermission(activity)) {
                    WolaiFatScaleManager.instance.initSDK()
                    search()
                } else if (Build.VERSION.SDK_INT >= 23) {
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            } catch (e: Exception) {
            }
        }
    }
}
