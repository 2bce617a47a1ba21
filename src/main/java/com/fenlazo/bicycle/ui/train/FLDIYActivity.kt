/*
 * Lets the user enter a text, sends it as a series of hex frames over BLE to each connected device
 * whose name contains "fl", and saves the text on the server once the device's replies show that
 * all frames were sent. Tapping save fills mThisTimeWriteList from LatticUtils and writes frame
 * newNum. Each reply reaching onFlDiyDataReceived advances or resets newNum and writes the next
 * frame, so device replies drive the transfer rather than a loop. The same reply stream reports
 * battery level. Listeners registered in initViews are removed in onDestroy, which also
 * disconnects the matching devices.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.adapter.FldiyRecommendAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.SaveProgressDialog
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import com.fenlazo.bicycle.utils.LatticUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnFLDIYConnectListener
import com.fenlazo.support.ble.listener.OnFlDiyDataReceiveListener
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.AppUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityFldiyBinding

class FLDIYActivity : BaseActivity(),
    OnFlDiyDataReceiveListener,
    OnFLDIYConnectListener {
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FLDIYActivity::class.java))
        }
    }

    val saveProgressDialog: SaveProgressDialog by lazy {
        SaveProgressDialog(this)
    }
    /**
     * Starts true and is set false only by onFLDIYDisConnected; while it is false, the save button
     * shows endDialog instead of writing.
     */
    private var isConnected = true
    val lattic: LatticUtils = LatticUtils.getSingleton(true)
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    val viewBinding: ActivityFldiyBinding by lazy {
        ActivityFldiyBinding.inflate(LayoutInflater.from(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fldiy
    }

    private val appBleManager = AppBleManager.getManager()
    /**
     * Built once and reused for every disconnect; the positive button opens the search screen and
     * closes this activity, while the other button only dismisses the dialog.
     */
    private val endDialog: CommonDialog.Builder by lazy {
        val builder = CommonDialog.Builder(getActivity())
            .setTitle("异常断开")
            .setMessage("您已经与飞轮断开连接，请确认情况是否异常或重新连接")
            .setButtonText("重新连接", "我知道了")
            .setCanceledOnTouchOutside(false)
        builder.setOnClickListener { dialog, positiveAction ->
            if (positiveAction) {
                SearchFLAndWristBallActivity.startActivity(this, 0)
                finish()
            }
        }
    }

    /**
     * Filled from the server phrase list and shared by reference with recommendAdapter, so adding
     * items and then notifying refreshes the list.
     */
    private val recommendData=ArrayList<String>()
    /**
     * Index of the next frame in mThisTimeWriteList to write; it is also the count of frames
     * acknowledged, which the completion check uses.
     */
    private var newNum = 0
    private val mThisTimeWriteList = ArrayList<String>()
    private val recommendAdapter: FldiyRecommendAdapter by lazy {
        // Tapping any item except the fixed header entry copies its text into the editor and puts
        // the cursor at its end, capped at position 20; for example, a 25-character phrase leaves
        // the cursor at 20.
        FldiyRecommendAdapter(this, recommendData){
            if(it!="为你推荐"){
                viewBinding.etFlDIy.setText(it)
                if (it.length>20){
                    viewBinding.etFlDIy.setSelection(20)

                }else{
                    viewBinding.etFlDIy.setSelection(it.length)

                }
            }
        }
    }

    override fun initViews() {
        viewBinding.etFlDIy.setFocusable(true)
        viewBinding.etFlDIy.setFocusableInTouchMode(true)
        viewBinding.etFlDIy.requestFocus()
        // Returns true for Enter key events so the editor consumes them; any other action gets
        // default handling.
        viewBinding.etFlDIy.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                return@OnEditorActionListener true
            }
            false
        })
        // Must run before getFlDataList turns the text into frames on save.
        lattic.init()
        // Both requests ignore failures; the first fills the editor with the saved text, the
        // second appends each system phrase to recommendData.
        ApiManager.getInstance()
            .getFLWords({ viewBinding.etFlDIy.setText(it) }, { _, _ -> }, this)
        ApiManager.getInstance()
            .getFLSysWordsList({
                it.forEach { resp->
                    recommendData.add(resp.words)
                }
                recommendAdapter.notifyDataSetChanged()
            }, { _, _ -> }, this)
        appBleManager.addOnFlDataReceiveListener(this)
        appBleManager.addOnFLDIYConnectListener(this)
        // Save starts disabled for an empty editor because the text watcher only reacts to later
        // changes.
        if (viewBinding.etFlDIy.text.isNullOrEmpty()) {
            viewBinding.btnSave.isEnabled = false
        }
        addEditTextListener()
        addClickListener()
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        viewBinding.rvFldiyRecommend.layoutManager = manager
        viewBinding.rvFldiyRecommend.adapter = recommendAdapter
    }

    /**
     * Dispatches on the first two characters of the reply: "b1" restarts from frame 0, "b7"
     * carries battery, "b0" changes nothing, and any other prefix counts one more frame and writes
     * the next. The reply needs at least two characters or substring throws.
     */
    override fun onFlDiyDataReceived(mac: String?, data: String, battery: Int, cs: Int) {
        when (data.substring(0, 2)) {
            "b0" -> {
            }
            "b1" -> {
                newNum = 0
                findDeviceAndWrite()
            }
            "b7" -> {
                // A battery of 0 triggers loadBattery to ask the device again instead of showing
                // an empty bar.
                if (battery == 0) {
                    loadBattery()
                } else {
                    viewBinding.pbFlBattery.progress = battery
                }

            }
            else -> {
                ++newNum
                findDeviceAndWrite()
            }
        }
        // Only replies starting with 'b', other than "b7", run the completion check. With four
        // frames and newNum 4 the ratio is 100, so the dialog closes and the text is saved; with
        // newNum 2 it is 50 and the progress dialog stays shown.
        if (data[0] == 'b' && data.substring(0, 2) != "b7") {
            // every frame of this save has been written
            if (newNum.toFloat() / mThisTimeWriteList.size * 100 == 100F) {
                saveProgressDialog.dismiss()
                ApiManager.getInstance().saveFLWords(
                    viewBinding.etFlDIy.text.toString(), {
                        ToastUtils.showLongToast(this, "保存成功")
                    },
                    { code, msg ->
                        ToastUtils.showLongToast(this, "保存失败")
                        saveProgressDialog.dismiss()
                    },
                    this
                )
            } else {
                saveProgressDialog.show()
            }
        }
    }

    /**
     * Sends one fixed command to each matching device on its own thread; both write callbacks are
     * empty, so the outcome is ignored here.
     */
    private fun loadBattery() {
        val allConnectedDevice = appBleManager.allConnectedDevice
        allConnectedDevice.forEach {
            // Matching is a case-insensitive check for "fl" in the device name; frame writing and
            // onDestroy use the same test.
            if (it.name.lowercase().contains("fl")) {
                Thread {
                    BleManager.getInstance().write(
                        it,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff6-0000-1000-8000-00805f9b34fb",
                        HexUtil.hexStringToBytes("A5FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFAAC1"),
                        object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            }

                            override fun onWriteFailure(exception: BleException?) {
                            }
                        }
                    )
                }.start()
            }
        }

    }

    /**
     * Each tap rebuilds the frame list from the current text and restarts at frame 0, so an
     * interrupted save begins again from the first frame.
     */
    private fun addClickListener() {
        viewBinding.btnSave.setOnClickListener {
            // If permissions or the adapter are not ready, the tap only prompts; the user must tap
            // save again after granting access or enabling Bluetooth.
            if (checkBluetoothIsEnable()) {
                if (isConnected) {
                    mThisTimeWriteList.clear()
                    mThisTimeWriteList.addAll(
                        lattic.getFlDataList(viewBinding.etFlDIy.text.toString()))
                    newNum = 0
                    findDeviceAndWrite()
                } else {
                    endDialog.show()
                }
            }
        }
    }

    /**
     * Writes only the frame at newNum to each matching device; the next write waits for a reply.
     * Once newNum reaches the list size, the lookup throws and the empty catch drops the
     * exception, so no further frame is sent.
     */
    private fun findDeviceAndWrite() {
        val allConnectedDevice = appBleManager.allConnectedDevice
        allConnectedDevice.forEach {
            if (it.name.lowercase().contains("fl")) {
                try {
                    writeFLSingle(it, mThisTimeWriteList[newNum])
                } catch (e: Exception) {
                }
            }
        }
    }

    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * The positive button asks to turn Bluetooth on with request code 1; declining closes the
     * activity.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        val builder = CommonDialog.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText("立即开启", "我再想想")
        builder.setOnClickListener { dialog, positiveAction ->
            if (positiveAction) {
                AppUtils.openBlueTooth((getActivity()), 1)
            } else {
                finish()
            }
        }.create()
    }

    /**
     * Returns true only when all permissions are held and a default adapter exists and is enabled.
     * Otherwise it shows the enable dialog or starts a permission request, and returns false.
     */
    private fun checkBluetoothIsEnable(): Boolean {
        if (EasyPermissions.hasPermissions(getActivity(), *bluetoothPermissions)) {
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
                true
            } else {
                bluetoothNoOpenDialog.show()
                false
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_scan_bluetooth),
                1,
                *bluetoothPermissions
            )
            return false
        }
    }

    /**
     * Sends one hex frame to the fixed service and characteristic; both callbacks are empty, so
     * this method reports neither success nor failure.
     */
    private fun writeFLSingle(it: BleDevice?, word: String) {
        BleManager.getInstance().write(
            it,
            "0000fff0-0000-1000-8000-00805f9b34fb",
            "0000fff6-0000-1000-8000-00805f9b34fb",
            HexUtil.hexStringToBytes(word),
            true,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {

                }

                override fun onWriteFailure(exception: BleException?) {
                }
            }
        )
    }

    /**
     * Shows the current length in tvEmsDiy and sets the save state: 0 disables save, 1 to 19
     * enables it with the normal color, and 20 or more enables it and turns the counter red. Empty
     * text keeps the previous counter color.
     */
    private fun addEditTextListener() {
        viewBinding.etFlDIy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewBinding.tvEmsDiy.text = "${it.length}"
                    if (it.length > 19) {
                        viewBinding.btnSave.isEnabled = true
                        viewBinding.tvEmsDiy.setTextColor(resources.getColor(R.color.red))
                    } else if (it.length == 0) {
                        viewBinding.btnSave.isEnabled = false
                    } else {
                        viewBinding.btnSave.isEnabled = true
                        viewBinding.tvEmsDiy.setTextColor(resources.getColor(R.color.text_normal_text))
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Asks for the battery level each time the screen returns to the foreground.
        loadBattery()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both listeners first stops later replies and disconnect events from reaching
        // this activity; then each matching device is disconnected by its mac.
        appBleManager.removeOnFlDataReceiveListener(this)
        appBleManager.removeOnFLDIYConnectListener(this)
        val allConnectedDevice = appBleManager.allConnectedDevice
        allConnectedDevice.forEach {
            if (it.name.lowercase().contains("fl")) {
                appBleManager.disConnect(it.mac)
            }
        }
    }

    /**
     * Marks the link as lost, which sends later save taps to endDialog, shows that dialog now and
     * hides the battery bar.
     */
    override fun onFLDIYDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        isConnected = false
        endDialog.show()
        viewBinding.pbFlBattery.visibility = View.GONE
    }

    override fun onFLDIYConnected(device: BleDevice) {
    }

    override fun onFLDIYConnectFail(device: BleDevice, exception: AppBleException) {
    }

    override fun onFLDIYStartConnect(mac: String) {
    }

    override fun onFLDIYOpenNotifyStarted(mac: String) {
    }

    override fun onFLDIYOpenNotifySuccess(mac: String) {
    }

    override fun onFLDIYOpenNotifyFailure(mac: String, exception: AppBleException) {
    }
}
