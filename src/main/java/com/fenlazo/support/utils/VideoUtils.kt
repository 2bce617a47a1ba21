/*
 * Keeps two in-memory maps keyed by video URL. One maps an OSS address to its original address,
 * and the other maps each play-list URL from a TrainingJoinResp to its format. putVideoFormat
 * empties the format map when more than 90 seconds have passed since its previous call, and
 * getVideoFormat does not check age.
 */
package com.fenlazo.support.utils

import android.net.Uri
import android.os.SystemClock
import com.fenlazo.support.api.resp.TrainingJoinResp
import java.util.HashMap

object VideoUtils {

    // 视频OSS地址 - 视频实际地址
    private var videoOriginUrl = HashMap<String, String>()

    fun getHost(url: String): String? {
        val uri = Uri.parse(url)
        return uri.host // 获取main_host
    }

    fun addVideoCdnUrl(ossUrl: String, originUrl: String) {
        videoOriginUrl[ossUrl] = originUrl
    }

    /**
     * Falls back to the given URL when no mapping was recorded.
     */
    fun getVideoOriginUrl(videoUrl: String): String {
        return videoOriginUrl[videoUrl] ?: videoUrl
    }
    private val videoFormat = HashMap<String, String>()
    private var lastPutVideoFormatTimeMills: Long = 0
    fun getVideoFormat(url: String): String? {
        return videoFormat[url]
    }

    fun putVideoFormat(it: TrainingJoinResp) {
        // elapsedRealtime is monotonic, so wall-clock changes do not affect expiry. The timestamp
        // is updated even when the play list is null.
        val currentTimeMillis = SystemClock.elapsedRealtime()
        //缓存的过期时间1.5分钟
        if ( currentTimeMillis - lastPutVideoFormatTimeMills > 1000 * 90) {
            videoFormat.clear()
        }
        lastPutVideoFormatTimeMills = currentTimeMillis
        if (it.videoInfo?.playList == null) {
            return
        }
        for (bean in it.videoInfo?.playList!!) {
            val format = bean.format;
            if (bean.videoUrls == null) {
                continue
            }
            for (s in bean.videoUrls!!) {
                // A URL listed under several entries keeps the format of the last one.
                videoFormat[s] = format
            }
        }

    }
}
