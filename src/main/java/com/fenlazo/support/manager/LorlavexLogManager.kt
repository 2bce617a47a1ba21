/*
 * Sends app analytics events to a remote log service through two buffered producer clients: one
 * for page enter, exit and click events, one for video stall reports. First access to the object
 * runs init, which builds both clients and, through logProducerConfig, fills the version, MAC and
 * device-type fields that every page and click event copies. onPageResume keeps the current and
 * previous page codes that later click events report as their path; onPagePause and
 * uploadVideoFreeze leave them untouched. Each client persists unsent logs in its own file under
 * the cache directory.
 */
package com.fenlazo.support.manager

import android.os.Build
import android.text.TextUtils
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.fenlazo.support.api.resp.VideoFreezeLogResp
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LorlavexSystem
import java.io.File
import java.util.UUID

object LorlavexLogManager {

    //互联网地址
    val endpoint = "cn-shanghai.log.aliyuncs.com"
    val accessKeyId = "YOUR_ACCESS_KEY_ID"
    val accessKeySecret = "YOUR_ACCESS_KEY_SECRET"
    val logStore = "logger-from-app"
    val logStoreCaton = "caton-logger-from-app"

    /**
     * Created once per process, so every event sent in this run shares the same session_uuid.
     */
    val sessionUuid: String = UUID.randomUUID().toString()
    /**
     * Assigned inside logProducerConfig during init, so they are set before any event method can
     * read them.
     */
    private lateinit var mac: String
    lateinit var versionName: String
    lateinit var deviceType: String

    private val client: LogProducerClient
    private val catonClient: LogProducerClient

    init {
        // Debug builds write to a different project from release builds.
        val project = if (AppUtils.isDebug) {
            "lorlavex-logger-test"
        } else {
            "lorlavex-logger"
        }
        val config = logProducerConfig(project, logStore)
        // The completion callback ignores its results, so callers never learn whether a send
        // succeeded.
        client = LogProducerClient(config) { _, _, _, _, _ -> }

        val config2 = logProducerConfig(project, logStoreCaton)
        catonClient = LogProducerClient(config2) { _, _, _, _, _ -> }
    }

    /**
     * Called twice in init, once per log store; the version, MAC and device-type fields are
     * reassigned on each call from the same sources.
     */
    private fun logProducerConfig(project: String, logStore: String): LogProducerConfig {
        val config = LogProducerConfig(AppUtils.appContext, endpoint, project, logStore, accessKeyId, accessKeySecret)
        versionName = AppUtils.getVersionName()
        mac = AppUtils.getMacAddr()
        // Only one exact package name yields androidpad; any other package reports android.
        deviceType = if (TextUtils.equals(AppUtils.appContext.packageName, "com.efit.sport.pad")) {
            "androidpad"
        } else {
            "android"
        }
        //设置缓冲区大小为1M
        config.setPacketLogBytes(1024 * 1024)
        //设置日志条目数为1024
        config.setPacketLogCount(1024)
        config.setPacketTimeout(3000)
        //设置最大缓冲区大小为64M
        config.setMaxBufferLimit(64 * 1024 * 1024)
        config.setSendThreadCount(1)
        //设置持久化缓存模式
        config.setPersistent(1)
        // Naming the file after the log store gives each client its own file, e.g.
        // logger-from-app_log.dat and caton-logger-from-app_log.dat.
        config.setPersistentFilePath(File(AppUtils.appContext.cacheDir, "${logStore}_log.dat").path)
        config.setPersistentForceFlush(1)
        //持久化缓存文件轮转数量为10个
        config.setPersistentMaxFileCount(10)
        //持久化缓存文件大小为1M
        config.setPersistentMaxFileSize(1024 * 1024)
        //最多缓存65536条日志
        config.setPersistentMaxLogCount(65536)
        return config
    }

    /**
     * Sends a bare log with just this pair, without the common fields such as user_id or
     * session_uuid.
     */
    fun addLog(key: String, value: String) {
        val log = Log().apply {
            putContent(key, value)
        }
        client.addLog(log, 0)
    }

    fun addLog(eventName: String, eventValueData: Map<String, String>?) {
        val log = Log()
        addCommonDataForEvent(log)

        log.putContent("event_type", "click")
        log.putContent("even_code", eventName)
        // Both path fields come from the latest onPageResume; before any recorded page they are
        // empty strings.
        log.putContent("path", currentPageCode)
        log.putContent("path_previous", lastPageCode)

        eventValueData?.let {
            // Map.forEach with two parameters needs API 24 (N); older devices iterate the entries
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.forEach { key, value -> log.putContent(key, value) }
            } else {
                it.entries.forEach { entry ->
                    log.putContent(entry.key, entry.value)
                }
            }
        }

        client.addLog(log, 0)
    }

    /**
     * Changed only by onPageResume; declared after init, which never reads them.
     */
    private var lastPageCode = ""
    private var currentPageCode = ""

    fun onPageResume(eventConfig: LorlavexPageEventConfig, activityCreateTime: Long, isReturn: Boolean) {
        if (eventConfig.isNeedRecordPage()) {
            val pageCode = eventConfig.getPageCode()
            // Shifts only when the page changes: resuming A then B gives path B with previous A;
            // resuming B again keeps previous A.
            if (!TextUtils.equals(pageCode, currentPageCode)) {
                lastPageCode = currentPageCode
                currentPageCode = pageCode
            }

            val log = Log()
            addCommonDataForEvent(log)
            log.putContent("event_type", "enter")
            log.putContent("path", currentPageCode)
            log.putContent("path_previous", lastPageCode)
            log.putContent("path_name", eventConfig.getPageName())
            log.putContent("return", if (isReturn) "1" else "0")

            client.addLog(log, 0)
        }
    }

    /**
     * Unlike onPageResume, leaves the stored page codes unchanged and logs the config's own page
     * code.
     */
    fun onPagePause(eventConfig: LorlavexPageEventConfig, stayTime: Long) {
        if (eventConfig.isNeedRecordPage()) {
            val log = Log()
            addCommonDataForEvent(log)
            log.putContent("event_type", "exit")
            log.putContent("path", eventConfig.getPageCode())
            log.putContent("path_name", eventConfig.getPageName())
            log.putContent("stay_time", stayTime.toString())
            client.addLog(log, 0)
        }
    }

    private fun addCommonDataForEvent(log: Log) {
        // A fresh UUID for each event, while session_uuid stays fixed for the process.
        log.putContent("event_id", UUID.randomUUID().toString())
        log.putContent("app_version", versionName)
        log.putContent("device_type", deviceType)
        log.putContent("mac", mac)
        // Read at event time, so events after the user id changes carry the new value.
        log.putContent("user_id", UserDataManager.manager.getUid())
        log.putContent("timestamp", LorlavexSystem.currentTimeMillis().toString())
        log.putContent("session_uuid", sessionUuid)
    }


    /**
     * Copies each report field as is, without the common event fields, and sends it through the
     * stall client; numeric fields become strings via toString.
     */
    fun uploadVideoFreeze(data: VideoFreezeLogResp) {
        val log = Log()
        log.putContent("user_id", data.userId.toString())
        log.putContent("training_id", data.trainingId.toString())
        log.putContent("course_id", data.courseId.toString())
        log.putContent("course_type", data.courseType.toString())
        log.putContent("occur_time", data.occurTime.toString())
        log.putContent("occur_second", data.occurSecond.toString())
        log.putContent("network_type", data.networkType)
        log.putContent("network_info", data.networkInfo)
        log.putContent("device_info", data.deviceInfo)
        log.putContent("device_type", data.deviceType)
        log.putContent("version", data.version)
        log.putContent("app_available_memory", data.appAvailableMemory)
        log.putContent("app_total_memory", data.appTotalMemory)
        log.putContent("network_speed", data.networkSpeed)
        log.putContent("gps_longitude", data.gpsLongitude)
        log.putContent("gps_latitude", data.gpsLatitude)
        log.putContent("video_url", data.videoUrl)
        log.putContent("cdn_node", data.cdnNode)
        log.putContent("dev_available_memory", data.devAvailableMemory)
        log.putContent("dev_total_memory", data.devTotalMemory)
        log.putContent("extend_json_str", data.extendJsonStr)
        log.putContent("position", data.position)
        log.putContent("battery_temperature", data.batteryTemperature)
        log.putContent("battery_power", data.batteryPower)
        log.putContent("cpu_percent", data.cpuPercent)
        log.putContent("cpu_temperature", data.cpuTemperature)
        log.putContent("hard_disk_remain_size", data.hardDiskRemainSize)
        log.putContent("signal_strength", data.signalStrength)
        log.putContent("caton_type", data.catonType)
        log.putContent("caton_id", data.catonId)
        log.putContent("report_time", data.reportTime)
        log.putContent("caton_time", data.catonTime.toString())
        catonClient.addLog(log, 1)
    }
}
