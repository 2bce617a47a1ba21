/*
 * Shows an upgrade prompt built from an UpgradeResp and carries it through download, MD5 check and
 * install. onCreate fills in the texts, checks whether a cached APK already matches info.appMd5,
 * and wires the buttons to installApk or downloadApk. downloadApk switches to the progress layout
 * and streams the file through ApiManager. When the stream completes it verifies the MD5 and then
 * either calls showApkDownLoadFinish plus installApk, or calls showDownloadFileDamage. A forced
 * upgrade hides close, ignores back, and ends the app or activity on cancel.
 */
package com.fenlazo.bicycle.widget

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.FileProvider
import com.fenlazo.bicycle.app.AppApplication
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UpgradeResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.FileUtils
import com.fenlazo.support.utils.ScreenUtils
import io.reactivex.disposables.Disposable
import java.io.File
import lorlavex.yesoulmobile.databinding.DialogUpdateApkBinding

class UpdateApkDialog(private val activity: BaseActivity, private val info: UpgradeResp) :
    AppCompatDialog(activity, lorlavex.yesoulmobile.R.style.Support_Dialog) {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every later
     * view lookup uses this same binding.
     */
    private val viewBinding: DialogUpdateApkBinding by lazy { DialogUpdateApkBinding.inflate(activity.layoutInflater) }
    private var downloadFileDisposable: Disposable? = null
    /**
     * Copied once at construction and read by onBackPressed and the close-button hiding; the
     * cancel handler reads info.isForce directly instead.
     */
    private var isForce = info.isForce
    companion object{
        /**
         * Shared by every instance of the dialog; the show and dismiss listeners below are the
         * only code here that changes it.
         */
        var isDialogShowing=false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        window?.let {
            val attributes = it.attributes
            // Landscape uses the fixed dp_263 dimension; portrait takes 70% of the screen width,
            // e.g. a 1080 px wide screen gives (1080 * 0.7).toInt() = 756 px.
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏模式
                attributes.width = activity.resources.getDimensionPixelSize(lorlavex.yesoulmobile.R.dimen.dp_263)
            } else {
                // 竖屏模式
                attributes.width = (ScreenUtils.getScreenWidth(activity) * 0.7).toInt()
            }
            it.attributes = attributes
        }
        viewBinding.tvTitle.text=info.title
        viewBinding.tvDesc.text=info.appDesc
        if(info.point>0){
            viewBinding.tvUpdateGiveCoin.visibility = View.VISIBLE
            viewBinding.tvUpdateGiveCoin.text="更新即送${info.point}野豆"
        }
        setOnShowListener {
            isDialogShowing=true
        }
        setOnDismissListener {
            isDialogShowing=false
        }
        // 判断文件是否已下载
        val filePath = getDownFilePath(activity)
        // 文件已下载并MD5校验通过
        var isReadyDown = filePath.exists() && TextUtils.equals(FileUtils.getMD5(filePath), info.appMd5)
        // 若MD5相同,表示文件已下载
        if (isReadyDown) {
            viewBinding.btnVersionUpdate.text = "立即安装"
        }
        // isReadyDown is computed once, here at creation; when it is false, downloadApk checks the
        // file again itself and installs without downloading if the MD5 already matches.
        viewBinding.btnVersionUpdate.setOnClickListener {// 已下载的文件 且MD5校验通过
            if (isReadyDown) {
                installApk(activity, filePath.path, 1)
            } else {
                downloadApk()
            }
        }
        viewBinding.btnRedown.setOnClickListener {
            downloadApk()
        }
        // Disposing the subscription stops the transfer before the dialog closes; for a forced
        // upgrade the whole app is exited through AppApplication.exit, or, failing that, only this
        // activity is finished.
        viewBinding.btnDownloadCancel?.setOnClickListener {
            try {
                // 取消下载任务
                downloadFileDisposable?.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
            if (info.isForce) {
                val application = activity.application
                if (application is AppApplication) {
                    application.exit()
                } else {
                    activity.finish()
                }
            }
        }
        // Records the skipped version in both CacheManager and UserDataManager before dismissing;
        // the button is hidden for forced upgrades.
        viewBinding.ivClose?.setOnClickListener{
            CacheManager.getInstance().ignoreVersionName=info.versionName
            UserDataManager.getManager().ignoreVersionName=info.versionName
            dismiss()
        }
        // 强制更新不显示关闭
        if (isForce){
            viewBinding.ivClose?.visibility = View.GONE
        }

        // 屏蔽外部点击
        setCanceledOnTouchOutside(false)
    }

    /**
     * 返回安装包默认存放路径 [lorlavex.apk].
     *
     * @param activity
     * @return
     */
    fun getDownFilePath(activity: BaseActivity): File {
        // Prefers the external cache and falls back to the internal cache when it is unavailable;
        // the fixed file name means every download overwrites the same single file.
        var appCacheDir = activity.externalCacheDir

        if (appCacheDir == null) // 若外部存储不可用, 使用内部存储
        {
            appCacheDir = activity.cacheDir
        }

        val dir = File(appCacheDir, "apk")
        try {
            if (!dir.exists()) { // 判断文件目录是否存在
                dir.mkdir()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return File(dir, "lorlavex.apk")
    }

    private fun downloadApk() {
        // 若已存在, 先删除 ( 有时下载不完整,导致下次下载得不到正确的校验码 )
        val filePath = getDownFilePath(activity)
        if (filePath.exists()) {
            // A complete file with the expected MD5 skips the network entirely and goes straight
            // to the finished state and install.
            if (TextUtils.equals(FileUtils.getMD5(filePath), info.appMd5)) {
                showApkDownLoadFinish(filePath.path)
                installApk(activity, filePath.path, 1)
                return
            }
            try {
                // A mismatching file is removed so the fresh download does not append to or mix
                // with stale bytes; delete failures are ignored.
                filePath.delete()
            } catch (e: Exception) {
            }
        }
        // 记录下载开始时间
        var lastNotifyTime = SystemClock.elapsedRealtime()
        // These two values are captured by the progress lambda and only advance when a speed
        // sample is taken.
        var lastPosition: Long = 0
        viewBinding.layoutInfo?.visibility = View.GONE
        viewBinding.layoutDownloadFileDamage?.visibility = View.GONE
        viewBinding.layoutDownload?.visibility = View.VISIBLE
        // During download the dialog can no longer be dismissed by back or outside taps; only the
        // cancel button or a result callback changes the view.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        downloadFileDisposable =
            ApiManager.getInstance().downloadFile(info.appUrl, filePath.path, {
                // The completion callback re-reads the written file and compares its MD5, so a
                // truncated or altered download leads to the damage view with the corrupted-file
                // message.
                if (TextUtils.equals(FileUtils.getMD5(File(filePath.path)), info.appMd5)) {
                    showApkDownLoadFinish(filePath.path)
                    installApk(activity, filePath.path, 1)
                } else {
                    showDownloadFileDamage(info, false)
                }
            }, {
                // The error callback passes true, which selects the network-failure text in
                // showDownloadFileDamage.
                showDownloadFileDamage(info, true)
            }, { size: Long, totalSize: Long, _: Boolean ->
                val speed = size - lastPosition
                val nowProgressTime = SystemClock.elapsedRealtime()
                val progressTime = nowProgressTime - lastNotifyTime
                if (progressTime > 600) {
                    val mbpsSpeed = speed / (progressTime / 1000.0)
                    lastNotifyTime = nowProgressTime
                    lastPosition = size
                    var mbpsSpeedProcess= if (mbpsSpeed < 0) 0.0 else mbpsSpeed
                    viewBinding.tvSpeed?.text= Formatter.formatFileSize(activity, mbpsSpeedProcess.toLong()) + "/s"
                }
                // Integer percentage, e.g. 5,242,880 of 20,971,520 bytes gives 524,288,000 /
                // 20,971,520 = 25.
                var progress = (size * 100 / totalSize).toInt()
                viewBinding.pbDownload?.progress=progress
                viewBinding.tvProgress?.text = "$progress%"
            }, activity)

    }


    /**
     * Returns to the info layout and swaps the update button for the install button, whose click
     * installs the given path.
     */
    fun showApkDownLoadFinish(filePath: String) {
        viewBinding.layoutDownload.visibility = View.GONE
        viewBinding.layoutDownloadFileDamage.visibility = View.GONE
        viewBinding.layoutInfo.visibility = View.VISIBLE
        viewBinding.btnVersionUpdate.visibility = View.GONE
        viewBinding.btnInstall.visibility = View.VISIBLE
        viewBinding.btnInstall.setOnClickListener { installApk(activity, filePath, 1) }
    }

    /**
     * Back closes the dialog only for optional upgrades, and only while it is still cancelable,
     * since downloadApk calls setCancelable(false).
     */
    override fun onBackPressed() {
        if (!isForce) {
            super.onBackPressed()
        }
    }

    /**
     * 安装apk
     *
     * @param context
     * @param apkPath     apk的存储路径
     * @param requestCode 请求码, 供startActivityForResult回调使用
     */
    fun installApk(context: Activity, apkPath: String, requestCode: Int) {
        // An empty path is a silent no-op.
        if (TextUtils.isEmpty(apkPath)) {
            return
        }
        // On Android 8 and above, an app without the install-unknown-apps permission is sent to
        // that settings page for its own package; this method does not start the install after the
        // user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //应用获取系统安装权限需要动态判断
            val b = context.packageManager.canRequestPackageInstalls()
            if (b) {
                //获取到权限-调用安装
                startInstallApkActivity(context, apkPath, requestCode)
            } else {
                //没有权限-引导用户打开安装权限开关
                val packageURI = Uri.parse("package:" + context.packageName)
                val intent =
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                context.startActivityForResult(intent, requestCode)
            }
        } else {
            //8以下-直接调用安装
            startInstallApkActivity(context, apkPath, requestCode)
        }
    }

    private fun startInstallApkActivity(context: Activity, apkPath: String, requestCode: Int) {
        val file = File(apkPath)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // From Android 7 a content URI from FileProvider is used, with a temporary read grant
            // so the installer can open it; the authority packageName + ".file.provider" must
            // match a provider declared for the app. Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //版本在7.0以上是不能直接通过uri访问的
                val uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".file.provider",
                    file
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as a path outside the provider's configured roots, or no activity to
            // handle the intent, are only printed, and the dialog stays as it is.
            e.printStackTrace()
        }
    }

    /**
     * isDownloadFail is true for network errors and false for an MD5 mismatch; btnRedown on this
     * layout restarts downloadApk.
     */
    internal fun showDownloadFileDamage(info: UpgradeResp, isDownloadFail: Boolean) {
        findViewById<View>(lorlavex.yesoulmobile.R.id.layoutInfo)?.visibility = View.GONE
        findViewById<View>(lorlavex.yesoulmobile.R.id.layoutDownload)?.visibility = View.GONE
        findViewById<View>(lorlavex.yesoulmobile.R.id.layoutDownloadFileDamage)?.visibility = View.VISIBLE
        if (isDownloadFail) {
            viewBinding.tvDownloadFileReason?.text = "文件下载失败，请确保网络通畅"
        } else {
            viewBinding.tvDownloadFileReason?.text = "安装文件下载损坏，请确保网络通畅"
        }
    }
}
