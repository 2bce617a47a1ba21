// Stand-in for GSYVideoPlayer's proxy cache manager (com.shuyu.gsyvideoplayer is not served): plays through the videocache stand-in.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProxyCacheManager implements ICacheManager, CacheListener {
    private static final Map<String, HttpProxyCacheServer> PROXIES = new HashMap<>();

    /** Whether the current source is a fully cached local file. */
    protected boolean mCacheFile;
    private ICacheAvailableListener cacheAvailableListener;

    /** The proxy that getProxy handed out last. */
    protected static HttpProxyCacheServer proxy;

    /** One proxy for each cache folder (the default folder when cachePath is null). */
    public static synchronized HttpProxyCacheServer getProxy(Context context, File cachePath) {
        File dir = cachePath != null ? cachePath : StorageUtils.getIndividualCacheDirectory(context);
        String key = dir.getAbsolutePath();
        HttpProxyCacheServer proxy = PROXIES.get(key);
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context, dir);
            PROXIES.put(key, proxy);
        }
        ProxyCacheManager.proxy = proxy;
        return proxy;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        return getProxy(context, null);
    }

    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) {
        String playUrl = url;
        // The library first fills ProxyCacheUserAgentHeadersInjector.mMapHeadData with these
        // headers for the proxy's requests, but this code leaves that map untouched.
        if (url.startsWith("http") && !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
            HttpProxyCacheServer proxy = getProxy(context.getApplicationContext(), cachePath);
            playUrl = proxy.getProxyUrl(url);
            mCacheFile = !playUrl.startsWith("http");
            if (!mCacheFile) {
                proxy.registerCacheListener(this, url);
            }
        } else if (!url.startsWith("http") && !url.startsWith("rtmp") && !url.startsWith("rtsp") && !url.contains(".m3u8")) {
            mCacheFile = true;
        }
        try {
            mediaPlayer.setDataSource(context, Uri.parse(playUrl), header);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
        File dir = cachePath != null ? cachePath : StorageUtils.getIndividualCacheDirectory(context);
        if (url == null) {
            com.shuyu.gsyvideoplayer.utils.FileUtils.deleteFiles(dir);
            return;
        }
        String proxied = getProxy(context, cachePath).getProxyUrl(url);
        if (!proxied.startsWith("http")) {
            new File(Uri.parse(proxied).getPath()).delete();
        }
    }

    @Override
    public void release() {
        for (HttpProxyCacheServer proxy : PROXIES.values()) {
            proxy.unregisterCacheListener(this);
        }
    }

    @Override
    public boolean hadCached() {
        return mCacheFile;
    }

    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return url != null && !getProxy(context.getApplicationContext(), cacheDir).getProxyUrl(url).startsWith("http");
    }

    @Override
    public void setCacheAvailableListener(ICacheAvailableListener listener) {
        cacheAvailableListener = listener;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (cacheAvailableListener != null) {
            cacheAvailableListener.onCacheAvailable(cacheFile, url, percentsAvailable);
        }
    }
}
