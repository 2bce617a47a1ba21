/*
 * A developer settings screen that lets a tester switch the API host, flip debug and test flags
 * kept in preferences or shared singletons, launch typed-in intents, H5 pages, WeChat mini
 * programs and pre-pay requests, and zip and share the debug logs. initViews registers every
 * button with onClickListener and every switch with this activity; onViewClick maps each button to
 * a dialog or helper, and onCheckedChanged maps each switch id to a stored flag. Every host change
 * goes through changeApiServerHost, then logout, then restartApp, which schedules a relaunch and
 * ends the process. The dialogs are built lazily on first show, so any message text they contain
 * captures values from that moment.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.main.QrCodeScanActivity
import com.fenlazo.bicycle.ui.tools.DevOpsToolsActivity
import com.fenlazo.bicycle.ui.vip.VipExchangeSuccessActivity
import com.fenlazo.bicycle.utils.CacheUtils
import com.fenlazo.bicycle.utils.LogoutUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.FileUtils
import com.fenlazo.support.utils.KeyBoardUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.PreferenceUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.ZipUtils

import java.io.File

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityFactorySettingBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 * Implements OnCheckedChangeListener itself, so all switches share the single onCheckedChanged
 * handler, which tells them apart by view id.
 */
class FactorySettingActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * One field shared by the custom host dialog, created once and reused, so text typed earlier
     * is still there when the dialog is reopened after a failed validation.
     */
    private val etHost: EditText by lazy {
        EditText(activity).apply {
            hint = "服务器地址"
            setText(UrlConstatns.defaultTestHost)
            // Puts the cursor after the prefilled host; any failure is swallowed so the field is
            // still created.
            try {
                setSelection(text.length)
            } catch (e: Exception) {

            }
        }
    }
    /**
     * The custom host dialog: the neutral button resets to the default test host, and the positive
     * button validates through onInputUrlPositiveClickListener. Because this block runs only on
     * first show, that listener, declared further down, is already initialized when it is read
     * here; an eager initializer would run before the listener's own initializer.
     */
    private val inputUrlDialog: AlertDialog by lazy {
        AlertDialog.Builder(activity)
            .setTitle("服务器地址")
            .setView(etHost)
            .setNegativeButton("取消", null)
            .setNeutralButton("默认测试地址") { dialog, which ->
                dialog.dismiss()
                changeApiServerHost(UrlConstatns.defaultTestHost)
            }
            .setCancelable(false)
            .setPositiveButton("确定", onInputUrlPositiveClickListener).create().apply {
                setCanceledOnTouchOutside(false)
                // Hides the soft keyboard that editing the host may have opened, whichever button
                // closed the dialog.
                setOnDismissListener {
                    KeyBoardUtils.closeKeybord(activity, etHost)
                }
            }
    }
    /**
     * Opens a typed-in page in WebViewActivity once the text passes the URL pattern check.
     */
    private val openH5Dialog: AlertDialog by lazy {
        val etWebUrl = EditText(activity).apply {
            hint = "H5页面地址"
        }
        AlertDialog.Builder(activity)
            .setTitle("H5页面测试")
            .setView(etWebUrl)
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                val url = etWebUrl.text.toString()
                if (TextUtils.isEmpty(url)) {
                    toast("请输入H5页面网址")
                    // Returning only skips the launch; a standard AlertDialog button still
                    // dismisses the dialog, so the user has to reopen it.
                    return@OnClickListener
                }
                // matches() requires the whole string to fit the pattern, so "example.com/page"
                // passes without a scheme while "hello world" is rejected.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    WebViewActivity.startActivity(activity, url)
                } else {
                    toast("请输入正确的网址")
                }
            }).create().apply {
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    KeyBoardUtils.closeKeybord(activity, etHost)
                }
            }

    }
    /**
     * Starts whatever intent the tester pastes, parsed from its URI string form; the field is
     * multi-line so long intent strings stay readable.
     */
    private val openGetuiIntentDialog: AlertDialog by lazy {
        val etIntentContent = EditText(activity).apply {
            val p = resources.getDimensionPixelSize(R.dimen.dp_8)
            setPadding(p, p, p, p)
            setSingleLine(false)
            hint = "个推intent"
        }
        AlertDialog.Builder(activity)
            .setTitle("个推打开界面测试")
            .setView(etIntentContent)
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .setNeutralButton("清除") { dialog, which ->
                etIntentContent.setText("")
            }
            .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                val uri = etIntentContent.text.toString()
                if (TextUtils.isEmpty(uri)) {
                    toast("请输入个推intent")
                    return@OnClickListener
                }
                // Parsing errors and a missing target activity both land in this catch and are
                // shown in a toast instead of crashing the screen.
                try {
                    startActivity(Intent.parseUri(uri, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast("启动失败:${e.message}")
                }
            }).create().apply {
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    KeyBoardUtils.closeKeybord(activity, etHost)
                }
            }

    }

    /**
     * Same flow as the previous dialog: the pasted text is parsed with Intent.parseUri and
     * started, and any failure is reported in a toast.
     */
    private val openActivityIntentDialog: AlertDialog by lazy {
        val etIntent = EditText(activity).apply {
            val p = resources.getDimensionPixelSize(R.dimen.dp_8)
            setPadding(p, p, p, p)
            setSingleLine(false)
            hint = "intent(不懂填写联系开发同学)"
        }
        AlertDialog.Builder(activity)
            .setTitle("打开指定Activity")
            .setView(etIntent)
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .setNeutralButton("清除") { dialog, which ->
                etIntent.setText("")
            }
            .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                val uri = etIntent.text.toString()
                if (TextUtils.isEmpty(uri)) {
                    toast("请输入指定Activity")
                    return@OnClickListener
                }
                try {
                    startActivity(Intent.parseUri(uri, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast("启动失败:${e.message}")
                }
            }).create().apply {
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    KeyBoardUtils.closeKeybord(activity, etHost)
                }
            }

    }

    /**
     * Sends the entered pre-pay id to WeChat as a business web view request through WxApiUtils.
     */
    private val wxPrePayDialog: AlertDialog by lazy {
        val etWxPrePayInfo = EditText(activity).apply {
            hint = "微信预支付信息"
            // The Done action and single-line mode keep the id on one line.
            imeOptions = EditorInfo.IME_ACTION_DONE
            maxLines = 1
            setSingleLine()
            val p = resources.getDimensionPixelSize(R.dimen.dp_16)
            setPadding(p, p, p, p)
        }
        AlertDialog.Builder(activity)
            .setTitle("微信预支付测试")
            .setView(etWxPrePayInfo)
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                val txt = etWxPrePayInfo.text.toString()
                if (TextUtils.isEmpty(txt)) {
                    toast("请输入微信预支付信息")
                    return@OnClickListener
                }
                val req = WXOpenBusinessWebview.Req()
                req.businessType = 12
                val map = HashMap<String, String>()
                // The entered text is passed unchanged as the only query entry, under this key.
                map["pre_entrustweb_id"] = txt
                req.queryInfo = map
                WxApiUtils.getInstance(activity).sendReq(req)
                // This only confirms that the request was passed to sendReq; the call's result is
                // not checked.
                toast("已调用跳转微信支付")
            }).create().apply {
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    KeyBoardUtils.closeKeybord(activity, etHost)
                }
            }

    }

    /**
     * The confirm branch switches to releaseHost, and the other button opens the custom host
     * dialog. The message shows UrlConstatns.host as it was when this dialog was first built.
     */
    private val apiServerChangeDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setTitle("默认接口地址切换")
            .setMessage("当前默认接口地址：${UrlConstatns.host}")
            .setButtonText("正式", "自定义")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    changeApiServerHost(UrlConstatns.releaseHost)
                } else {
                    inputUrlDialog.show()
                }
            }
            .create()
    }

    /**
     * Asks ApiManager to move from the current host to the next one and reports the boolean
     * result. The host shown in the message is captured on first show.
     */
    private val apiMultiDomainNextDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setTitle("手动切换域名")
            .setMessage("当前接口地址：${ApiManager.getInstance().currentApiHost}\n确定是否切换到下一个域名")
            .setButtonText("确定", "取消")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    val result = ApiManager.getInstance().changeToNextHost(ApiManager.getInstance().currentApiHost)
                    toast(if (result) "切换成功" else "切换失败")
                }
            }
            .create()
    }

    /**
     * Empty or non-URL input shows a toast and reopens the dialog, because the button click has
     * already dismissed it; etHost keeps the rejected text so it can be corrected.
     */
    private val onInputUrlPositiveClickListener: (DialogInterface, Int) -> Unit = { dialog, which ->
        LogUtils.d("服务器地址", "点击")
        val uri = etHost.text.toString()
        if (TextUtils.isEmpty(uri)) {
            toast("请输入服务器地址")
            showInputUrlDialog()
        } else if (Patterns.WEB_URL.matcher(uri).matches()) {
            changeApiServerHost(uri)
        } else {
            toast("请输入正确的服务器地址")
            showInputUrlDialog()
        }
    }

    /**
     * Needs a confirmation before switching to a fixed internal host, because the message warns
     * the app may stop working normally.
     */
    private val changeServerToLocalDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("切换服务器")
            .setMessage("切换服务器至内网200服务器上，可能导致APP无法正常使用，确定切换？")
            .setButtonText("确定", "取消")
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    changeApiServerHost("http://192.168.1.200:9080/")
                }
            }
            .create()
    }

    /**
     * Positions 0 to 2 here match the branches in jumpMiniProgram that choose miniprogramType.
     */
    private val miniProgramTypeAdapter by lazy {
        val mArrayMiniProgramType = arrayOf(
            "Release",
            "Preview",
            "Test"
        )
        ArrayAdapter(
            activity, R.layout.item_factory_setting_list,
            mArrayMiniProgramType
        )
    }
    /**
     * The selected position is the index saved by saveCurrentNeteaseImType and read back into the
     * spinner in initViews, so the order of these entries must stay fixed.
     */
    private val neteaseImTypeAdapter by lazy {
        val mArrayImType = arrayOf(
            "正式",
            "预生产",
            "测试"
        )
        ArrayAdapter(
            activity, R.layout.item_factory_setting_list,
            mArrayImType
        )
    }
    /**
     * Inflated on first access; getViewBinding hands the same instance to the base class, so every
     * later binding access uses that view tree.
     */
    private val binding by lazy {
        ActivityFactorySettingBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Each switch gets its stored state before its listener is attached, so restoring the state
     * does not fire onCheckedChanged, where some branches restart the app.
     */
    override fun initViews() {
        binding.tvCurrentServer.text = UrlConstatns.host
        binding.btnChangeServer.setOnClickListener(onClickListener)
        binding.btnChangeServerToLocal.setOnClickListener(onClickListener)
        binding.btnOpenH5.setOnClickListener(onClickListener)
        binding.btnOpenH5FromQrcode.setOnClickListener(onClickListener)
        binding.btnGeOpenIntentTest.setOnClickListener(onClickListener)
        binding.btnOpenActivity.setOnClickListener(onClickListener)
        binding.btnInputSnSuccess.setOnClickListener(onClickListener)
        binding.btnWxPrePay.setOnClickListener(onClickListener)
        binding.btnDevOps.setOnClickListener(onClickListener)
        binding.btnMultiDomainNext.setOnClickListener(onClickListener)
        binding.btnShareDebugLog.setOnClickListener(onClickListener)
        binding.swShowTest.isChecked = PreferenceUtils.getBoolean(activity, "isNeedShowFactoryTestBtn", false)
        binding.swHeartController.isChecked = PreferenceUtils.getBoolean(activity, "isNeedHeartController", false)
        binding.swVideoCache.isChecked = CacheUtils.isVideoNeedCacheDisable
        // The next-domain button is shown only while multi-domain mode is on; onCheckedChanged
        // repeats the same rule when the switch changes.
        val isEnableMultiDomain = AppUtils.getIsEnableMultiDomain(activity)
        binding.swMultiDomain.isChecked = isEnableMultiDomain
        if (isEnableMultiDomain) {
            binding.btnMultiDomainNext?.setVisibility(View.VISIBLE)
        } else {
            binding.btnMultiDomainNext?.setVisibility(View.GONE)
        }
        binding.swBleBatteryLow.isChecked = CacheManager.getInstance().isBleBatteryLowTest
        binding.swBleBatteryLow.setOnCheckedChangeListener(this)
        binding.swShowTest.setOnCheckedChangeListener(this)
        binding.swHeartController.setOnCheckedChangeListener(this)
        binding.swDebugMode.isChecked = AppUtils.isDebug
        binding.swDebugMode.setOnCheckedChangeListener(this)
        // Shown as on when the required minimum is 10 seconds or less, the value the switch's
        // handler writes.
        binding.swDisableTrainRecordMin180.isChecked = AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND <= 10
        binding.swDisableTrainRecordMin180.setOnCheckedChangeListener(this)
        binding.swUmengDebugMode.isChecked = AppUtils.getIsUmengTestMode(activity)
        binding.swUmengDebugMode.setOnCheckedChangeListener(this)
        binding.spMiniProgramType.adapter = miniProgramTypeAdapter

        binding.spNeteaseImType.adapter = neteaseImTypeAdapter
        // Restores the saved index before any selection listener exists.
        binding.spNeteaseImType.setSelection(UserDataManager.getManager().currentNeteaseImType)
        binding.swMultiDomain.setOnCheckedChangeListener(this)
        binding.swVideoCache.setOnCheckedChangeListener(this)
        // The listener is attached after a 100 ms delay, so the selection callback the spinner
        // delivers after layout for the restored position should not save it again or show the
        // restart toast.
        binding.spNeteaseImType.postDelayed({
            binding.spNeteaseImType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        UserDataManager.getManager().saveCurrentNeteaseImType(position)
                        toast("切换成功，请重启")
                    }
                }
        }, 100)
        binding.btnJumpMiniProgram.setOnClickListener(onClickListener)
    }

    /**
     * Returns early on a null view, because the branches below are chosen by the view's id.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null) {
            return
        }
        when (buttonView.id) {
            R.id.swShowTest -> {
                PreferenceUtils.putBoolean(activity, "isNeedShowFactoryTestBtn", isChecked)
            }
            R.id.swHeartController -> {
                PreferenceUtils.putBoolean(activity, "isNeedHeartController", isChecked)
            }
            // Restart branches persist the flag first, then restart the app at once, because the
            // new value is read at startup.
            R.id.swUmengDebugMode -> {
                AppUtils.setIsUmengTestMode(activity, isChecked)
                toast("请重启")
                AppUtils.restartApplication(activity)
            }
            R.id.swDebugMode -> {
                AppUtils.setIsDebugMode(activity, isChecked)
                toast("请重启")
                AppUtils.restartApplication(activity)
            }
            // Writes a shared constant that initViews reads back to set this switch's initial
            // state.
            R.id.swDisableTrainRecordMin180 -> {
                AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND = 10
            }
            R.id.swBleBatteryLow -> {
                CacheManager.getInstance().isBleBatteryLowTest = isChecked
            }
            // Updates the button's visibility before restarting, following the same rule initViews
            // uses.
            R.id.swMultiDomain -> {
                if (isChecked) {
                    binding.btnMultiDomainNext?.setVisibility(View.VISIBLE)
                } else {
                    binding.btnMultiDomainNext?.setVisibility(View.GONE)
                }
                AppUtils.setIsEnableMultiDomain(activity, isChecked)
                toast("请重启")
                AppUtils.restartApplication(activity)
            }
            R.id.swVideoCache -> {
                CacheUtils.isVideoNeedCacheDisable = isChecked
            }
        }
    }

    /**
     * Launches a WeChat mini program from the typed user name and path. If the path has no '?',
     * the login token is appended, so "pages/index" becomes "pages/index?token=<token>", while
     * "pages/index?a=1" is sent unchanged. Spinner position 0 uses the release constant, and
     * positions 1 and 2 pass their own index as the type.
     */
    private fun jumpMiniProgram() {
        val wxApiUtils = WxApiUtils.getInstance(activity)
        // If WeChat is not installed, only a notice dialog is shown and no request is built.
        if (wxApiUtils.isWXAppInstalled()) {
            val userName = binding.etMiniProgramUserName.text.toString()
            if (TextUtils.isEmpty(userName)) {
                toast("请输入微信小程序UserName")
                return
            }
            val path = binding.etMiniProgramPath.text.toString()
            if (TextUtils.isEmpty(path)) {
                toast("请输入微信小程序Path")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName
            if (path.contains("?")) {
                req.path = path
            } else {
                req.path = "$path?token=${UserDataManager.getManager().token}"
            }
            when (binding.spMiniProgramType.selectedItemPosition) {
                0 -> {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                }
                1 -> {
                    req.miniprogramType = 1
                }
                2 -> {
                    req.miniprogramType = 2
                }
            }
            wxApiUtils.sendReq(req)
        } else {
            showSingleDialog("微信小程序", "您未安装最新版本微信，请安装或升级微信版本", { _, _ ->
            })
        }
    }

    /**
     * Zips the log directory into a timestamped archive under the external cache, deletes the
     * original log files, copies the archive to shared storage when write permission is held, and
     * then offers it through a share intent.
     */
    private fun shareDebugLog() {
        val logDir = LogUtils.getLogCacheDir()
        val zipLogDir = File(AppUtils.appContext.externalCacheDir, "/zipLog")
        // The zipLog folder is deleted and recreated before each run; failures are ignored and
        // zipping goes ahead anyway.
        if (zipLogDir.exists()) {
            try {
                zipLogDir.delete()
            } catch (ignored: Exception) {
            }
        }
        try {
            zipLogDir.mkdirs()
        } catch (ignored: Exception) {
        }
        val zipFile = File(zipLogDir, "log-"
                + TimeUtils.defaultTimeFormat.format(System.currentTimeMillis())
                + ".zip")
        // Zipping must finish before the logs are deleted; on failure the method returns here, so
        // no log file is removed.
        try {
            ZipUtils.zip(logDir.path, zipFile.path)
        } catch (e: Exception) {
            e.printStackTrace()
            toast("生成压缩文件失败")
            showSingleDialog("生成压缩文件失败", e.localizedMessage)
            return
        }
        try {
            // If listFiles returns null, the loop throws and the outer catch absorbs the error, so
            // sharing still proceeds.
            val files = logDir.listFiles()
            for (file in files) {
                try {
                    file.delete()
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
        // The copy to shared storage is optional: without the permission, or on any error, it is
        // skipped silently and the share below still runs.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            try {
                val externalStorageDir = File(Environment.getExternalStorageDirectory(), "/Lorlavex/xlog")
                if (!externalStorageDir.exists()) {
                    externalStorageDir.mkdirs()
                }
                val destFile = File(externalStorageDir, zipFile.name)
                FileUtils.copyFile(zipFile, destFile)
                toast("Log文件已复制到${destFile.path}")
            } catch (ignored: Exception) {
            }
        }
        try {
            // FileProvider needs an authority matching a provider declared for this package; the
            // content URI lets the receiving app read a file in this app's cache.
            val logUri = FileProvider.getUriForFile(this, context.applicationContext.packageName + ".file.provider", zipFile)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/zip"
            shareIntent.putExtra(Intent.EXTRA_STREAM, logUri)
            // Started directly without a chooser; an error here, such as no app handling zip
            // files, is shown in a dialog.
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            showSingleDialog("分享失败", e.localizedMessage)
        }
    }

    /**
     * Compares the clicked view by identity with each binding button; any view not listed falls
     * through to the empty else.
     */
    override fun onViewClick(v: View) {
        when {
            v == binding.btnChangeServer -> {
                apiServerChangeDialog.show()
            }
            v == binding.btnChangeServerToLocal -> {
                changeServerToLocalDialog.show()
            }
            v == binding.btnOpenH5 -> {
                openH5Dialog.show()
            }
            v == binding.btnGeOpenIntentTest -> {
                openGetuiIntentDialog.show()
            }
            v == binding.btnOpenActivity -> {
                openActivityIntentDialog.show()
            }
            v == binding.btnWxPrePay -> {
                wxPrePayDialog.show()
            }
            v == binding.btnMultiDomainNext -> {
                apiMultiDomainNextDialog.show()
            }
            v == binding.btnJumpMiniProgram -> {
                jumpMiniProgram()
            }
            v == binding.btnOpenH5FromQrcode -> {
                QrCodeScanActivity.startActivity(activity, true)
            }
            v == binding.btnDevOps -> {
                DevOpsToolsActivity.startActivity(activity)
            }
            v == binding.btnInputSnSuccess -> {
                VipExchangeSuccessActivity.startActivity(activity, 365, true)
            }
            v == binding.btnShareDebugLog -> {
                shareDebugLog()
            }
            else -> {
            }
        }
    }

    private fun showInputUrlDialog() {
        inputUrlDialog.show()
    }

    /**
     * Stores the new host in UrlConstatns.host, then clears the session through logout, which in
     * turn schedules a relaunch and ends the process.
     */
    private fun changeApiServerHost(host: String) {
        UrlConstatns.host = host
        logout()
        toast("请重启APP")
    }

    // 重启app
    private fun restartApp() {
        try {
            // 启动页
            val appLaunchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (appLaunchIntent != null) {
                appLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                appLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request
                // code, so repeated restarts leave only one relaunch scheduled.
                val restartIntent = PendingIntent.getActivity(context, 223344, appLaunchIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                val alarmService = getSystemService(ALARM_SERVICE)
                if (alarmService is AlarmManager) {
                    // Fires the launch intent 300 ms from now in wall-clock time, after this
                    // process is gone; a failure to schedule is swallowed so the exit below still
                    // happens.
                    alarmService.set(AlarmManager.RTC, System.currentTimeMillis() + 300, restartIntent)
                }
            }
        } catch (e: Exception) {
        }
        // 关闭所有页面并结束进程
        try {
            (application as com.fenlazo.support.base.SupportBaseApplication).clearAllTopActivity()
            // Ends the JVM after the activity stack is cleared.
            exitProcess(0)
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
        }
    }

    /**
     * LogoutUtils.logout runs before the restart, so the session is cleared before the process
     * ends.
     */
    private fun logout() {
        LogoutUtils.logout(activity)
        restartApp()
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FactorySettingActivity::class.java))
        }
    }
}
