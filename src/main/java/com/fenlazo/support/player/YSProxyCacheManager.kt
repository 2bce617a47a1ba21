/*
 * Chooses the address the player opens and marks whether the source counts as cached. Remote
 * http(s) URLs that are not HLS are routed through the caching proxy from
 * ProxyCacheManager.getProxy. Local sources are flagged as cached. rtmp, rtsp and m3u8 sources
 * pass through unchanged. Request headers go into the shared static header map and into
 * setDataSource.
 */
package com.fenlazo.support.player

import android.content.Context
import android.net.Uri

import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.cache.ProxyCacheUserAgentHeadersInjector
import com.fenlazo.support.utils.VideoUtils

import java.io.File
import java.io.IOException

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * description: 自定义缓存处理
 */

class YSProxyCacheManager : ProxyCacheManager() {

    override fun doCacheLogic(context: Context?, mediaPlayer: IMediaPlayer?, originUrl: String?, header: Map<String, String>?, cachePath: File?) {
        //未走代理时即为原地址
        var proxyUrl: String = originUrl!!

        ProxyCacheUserAgentHeadersInjector.mMapHeadData.clear()
        header?.let { ProxyCacheUserAgentHeadersInjector.mMapHeadData.putAll(it) }

        // Loopback addresses and URLs containing .m3u8 skip the proxy; https also matches the http
        // prefix.
        if ((originUrl.startsWith("http")
                        && !originUrl.contains("127.0.0.1")
                        && !originUrl.contains(".m3u8"))) {
            val format = VideoUtils.getVideoFormat(originUrl)
            if (format == null || !"m3u8".equals(format, ignoreCase = true)) {
                val proxy = ProxyCacheManager.getProxy(context!!.applicationContext, cachePath)
                if (proxy != null) {
                    proxyUrl = proxy.getProxyUrl(originUrl)
                    // A non-http proxy result means no network fetch is needed, so no cache
                    // listener is registered.
                    mCacheFile = !proxyUrl.startsWith("http")
                    if (!mCacheFile) {
                        proxy.registerCacheListener(this, originUrl)
                    }
                }
            }
        } else if (!originUrl.startsWith("http")
                && !originUrl.startsWith("rtmp")
                && !originUrl.startsWith("rtsp")
                && !originUrl.contains(".m3u8")) {
            mCacheFile = true
        }
        try {
            // An IOException here is only printed and not rethrown.
            mediaPlayer!!.setDataSource(context, Uri.parse(proxyUrl), header)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
