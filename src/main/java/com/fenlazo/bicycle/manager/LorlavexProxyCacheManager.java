/*
 * Routes a video URL through a local caching proxy before giving it to the IJK player, and checks
 * for an already cached copy under the domain name when the URL uses a bare IP. doCacheLogic
 * copies the headers into the injector's shared static map and asks the proxy for a URL. It sets
 * the inherited mCacheFile flag when that URL is a local file, and registers a cache listener only
 * for URLs that are not yet cached. Non-http local paths count as cached without the proxy, while
 * loopback, rtmp, rtsp and m3u8 sources are passed on unchanged.
 */
package com.fenlazo.bicycle.manager;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheUserAgentHeadersInjector;
import com.fenlazo.support.utils.LogUtils;
import com.fenlazo.support.utils.PatternUtils;
import com.fenlazo.support.utils.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 代理服务缓存适配
 */
public class LorlavexProxyCacheManager extends ProxyCacheManager {

    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> headers, File cachePath) {
        // The header map is static and shared by all requests, so it is cleared first; otherwise a
        // previous video's headers would be sent with this one.
        ProxyCacheUserAgentHeadersInjector.mMapHeadData.clear();
        if (headers != null) {
            ProxyCacheUserAgentHeadersInjector.mMapHeadData.putAll(headers);
        }

        if (url.startsWith("http") && !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
            HttpProxyCacheServer proxy = getProxy(context.getApplicationContext(), cachePath);
            if (proxy != null) {
                String proxyUrl = proxy.getProxyUrl(url);
                // The proxy returns a non-http (file) URL once the whole file is cached, so that
                // prefix alone marks a cache hit.
                mCacheFile = (!proxyUrl.startsWith("http"));
                if (!mCacheFile) {
                    String host = VideoUtils.INSTANCE.getHost(url);
                    // 以 IP 直连（HTTPDNS）时，按原始域名检查是否已缓存
                    if (host != null && PatternUtils.isIp(host) && headers != null && headers.containsKey("host")) {
                        // With a bare IP in the URL and the real domain in a host header, the IP
                        // inside the proxy URL is swapped for the domain, so a copy cached under
                        // the domain is found and played instead.
                        String s = proxyUrl.replace(host, headers.get("host"));
                        if (isCached(s)) {
                            mCacheFile = true;
                            LogUtils.d("HTTPDNS", "是否缓存-->" + mCacheFile + ",url " + proxyUrl + ",实际url " + s);
                            proxyUrl = s;
                        }
                    }
                }
                if (!mCacheFile) {
                    proxy.registerCacheListener(this, url);
                }
                url = proxyUrl;
            }
        } else if (!url.startsWith("http")
                && !url.startsWith("rtmp")
                && !url.startsWith("rtsp")
                && !url.contains(".m3u8")) {
            mCacheFile = true;
        }

        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), headers);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是缓存文件
     */
    private boolean isCached(String url) {
        return !proxy.getProxyUrl(url).startsWith("http");
    }

}
