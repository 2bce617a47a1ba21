/*
 * Runs a download speed check: it logs the network type and free storage, fetches a list of
 * download targets from the server, then downloads them one at a time and logs each average speed.
 * Control goes from initViews to startCheck, whose success callback fills checkData and calls
 * downNext(null). Each downFile callback, on success or failure, calls downNext with its item,
 * which drops that item and starts the next. checkData is the shared queue, and all output goes
 * through appendLog into one text view.
 */
package com.fenlazo.bicycle.ui.tools

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.text.format.Formatter
import androidx.viewbinding.ViewBinding
import com.efs.sdk.base.core.util.NetworkUtil
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.VideoCdnCheckResp
import com.fenlazo.support.utils.FileUtils
import com.fenlazo.support.utils.MD5Utils
import java.io.File
import java.text.SimpleDateFormat
import kotlin.math.roundToLong
import lorlavex.yesoulmobile.databinding.ActivityVideoCdnCheckBinding

class VideoCdnCheckOpsActivity: BaseActivity() {
    private val TAG: String = "CDN检测"

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, VideoCdnCheckOpsActivity::class.java))
        }
    }

    private val binding by lazy {
        ActivityVideoCdnCheckBinding.inflate(layoutInflater)
    }
    override fun getViewBinding(): ViewBinding = binding
    private val timeDateFormat = SimpleDateFormat("MM-dd HH:mm:ss")

    /**
     * Read once when the activity is created; both cdnCacheDir and initViews use this value.
     */
    private val externalStorageState = Environment.getExternalStorageState()

    private val cdnCacheDir by lazy {
        if (Environment.MEDIA_MOUNTED == externalStorageState) {
            File(getActivity().externalCacheDir, "cdncheck")
        } else {
            File(getActivity().cacheDir, "cdncheck")
        }
    }

    /**
     * Pending targets; the first element is the one being downloaded, and it leaves the list only
     * when its download ends.
     */
    private val checkData = ArrayList<VideoCdnCheckResp>()

    override fun initViews() {
        if (cdnCacheDir.exists()) {
            cdnCacheDir.delete()
        }
        cdnCacheDir.mkdirs()
        appendLog("设备网络类型: " + NetworkUtil.getNetworkType(getActivity()))
        if (Environment.MEDIA_MOUNTED == externalStorageState) {
            // Any error while reading free space is ignored, so the check still starts.
            try {
                val path = Environment.getExternalStorageDirectory().absolutePath
                appendLog("设备剩余空间:" + Formatter.formatFileSize(this@VideoCdnCheckOpsActivity, FileUtils.getAvailSpace(path)))
            } catch (_: Exception) { }
        }
        startCheck()
    }

    fun appendLog(msg: String) {
        // Each line gets a month-day and time prefix and ends with a newline, so entries stack in
        // order.
        binding.tvResult.append("${timeDateFormat.format(System.currentTimeMillis())} $msg\n")
    }

    fun startCheck() {
        appendLog("开始请求服务器接口获取检测配置信息")
        ApiManager.getInstance().getVideoCdnCheckConfig({
            // An empty list logs a message, and no download starts.
            if (it.isEmpty()) {
                appendLog("没有获取到检测配置信息")
            } else {
                checkData.addAll(it)
                appendLog("获取检测配置信息成功")
                downNext(null)
            }
        }, { _, msg ->
            appendLog("服务器接口请求失败，失败原因-》${msg}")
        }, this)
    }

    fun downNext(cdnCheckData: VideoCdnCheckResp?) {
        // This is null on the first call, so nothing is removed; after that, the finished item is
        // removed before the new head is taken.
        cdnCheckData?.let { checkData.remove(it) }
        val data = checkData.firstOrNull()
        if (data == null) {
            appendLog("检测结束")
            appendLog("如果oss的平均下载速度比cdn的平均下载速度快很多，可考虑停用cdn加速")
        } else {
            downFile(data = data)
        }
    }

    // 下载文件
    private fun downFile(
        data: VideoCdnCheckResp
    ) {
        appendLog("开始请求下载 ${data.name} 文件")
        val url = data.url
        // Named by the MD5 of the URL, so a repeated URL writes to the same file.
        val saveFilePath = File(cacheDir, MD5Utils.encryptionMD5(url)).absolutePath
        val startTime = SystemClock.elapsedRealtime()
        // Set by the progress callback to the reported total; the success callback reads its last
        // value.
        var fileSize = 0L
        ApiManager.getInstance().downloadFile(data.url, saveFilePath, {
            val time = (SystemClock.elapsedRealtime() - startTime) / 1000.0 //秒
            // Bytes per second: for example, 5,242,880 bytes over 2.5 s gives 2,097,152.
            val speed = (fileSize / time).roundToLong()
            appendLog("${data.name} 文件下载成功，平均速度 ${Formatter.formatFileSize(this@VideoCdnCheckOpsActivity, speed)}/s")
            downNext(data)
        }, { t ->
            appendLog("${data.name} 文件下载失败，失败原因：${t?.localizedMessage}")
            // A failure still advances, so one bad target does not stop the rest.
            downNext(data)
        }, { _, total, _ ->
            fileSize = total
        }, this)
    }

}
