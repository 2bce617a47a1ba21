/*
 * Checks, measures and clears the app's cached images and video data, and decides whether playback
 * should cache video. isVideoNeedCacheWithPlay and autoClearCache apply the same 200 MB threshold
 * of free external storage, read through isExternalStorageMounted and getExternalStorageAvailSize.
 * isVideoNeedCacheDisable turns caching off no matter how much space is free.
 */
package com.fenlazo.bicycle.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.bumptech.glide.Glide
import com.danikula.videocache.StorageUtils
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.utils.FileUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

object CacheUtils {
    /**
     * 视频是否禁用缓存
     * 实际的开启关闭通过 [isVideoNeedCacheWithPlay] 函数来决定
     */
    var isVideoNeedCacheDisable = false


    /**
     * 检查是否已经有缓存
     *
     * @param context
     * @param url 播放地址，这边不判空给出提示
     * @param cachePath 缓存的地址，当不是在默认缓存的情况下，需要不同播放地址的内容放在不同的文件夹下
     */
    fun isCached(context: Context?, url: String, cachePath: File?): Boolean {
        if (context == null || cachePath == null) {
            return false
        }
        // Remote URLs that are not loopback or m3u8 are checked through the video proxy: if the
        // proxy maps the URL to a non-http address, the content counts as cached.
        if (url.startsWith("http") && !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
            val proxy = ProxyCacheManager.getProxy(context.applicationContext, cachePath)
            if (proxy != null) {
                val proxyPath = proxy.getProxyUrl(url)
                return !proxyPath.startsWith("http")
            }
            return false
        }
        //本地播放地址
        val isLocalPlayUrl =
            !url.startsWith("http") &&
                    !url.startsWith("rtmp") &&
                    !url.startsWith("rtsp") &&
                    !url.contains(".m3u8")
        return isLocalPlayUrl
    }


    /**
     * 清除全部缓存
     */
    fun clearCache(context: Context) {
        // Clears the player cache manager, then the internal video-cache folder, then Glide's disk
        // cache, in that order.
        CacheFactory.getCacheManager().clearCache(context, null, null)
        val cacheDir = "/data/data/" + context.packageName + "/cache/"
        FileUtils.deleteFiles(File(cacheDir, "video-cache"))
        Glide.get(context).clearDiskCache()
    }

    /**
     * 获取APP中的缓存包括 glide的缓存和视频播放的缓存
     */
    fun getCacheSize(context: Context): Long {

        // The result is the Glide photo cache folder size plus one video cache folder size, in
        // whatever unit getFolderSize returns.
        var d: Long = 0;
        var m3u8Folder: Long = 0
        val glideCacheDir: File? = Glide.getPhotoCacheDir(context);
        //检查目录
        if (glideCacheDir != null) {
            //计算
            d = com.fenlazo.support.utils.FileUtils.getFolderSize(glideCacheDir)
        }

        // If measuring a video folder throws, m3u8Folder keeps the last value assigned, so the
        // Glide size is still returned.
        try {
            m3u8Folder = com.fenlazo.support.utils.FileUtils.getFolderSize(
                File(
                    StorageUtils.getIndividualCacheDirectory(context.applicationContext
                    ).absolutePath
                ))
            // A zero size for the individual cache directory falls back to the internal
            // video-cache folder, so only one of the two video locations is ever counted.
            if (m3u8Folder == 0L) {
                LogUtils.d("存储", "视频缓存外部存储大小--> " + m3u8Folder + "kb")
                val cacheDir = "/data/data/" + context.packageName + "/cache/"
                m3u8Folder = (com.fenlazo.support.utils.FileUtils.getFolderSize(File(cacheDir, "video-cache")))
            }


        } catch (e: Exception) {
            //不用处理
        }

        return d + m3u8Folder
    }

    /**
     * 判断外部存储是否已挂载
     */
    fun isExternalStorageMounted(): Boolean {
        // If reading the state throws, result keeps its initial value, which does not match
        // MEDIA_MOUNTED, so the method returns false.
        var result = ""
        try {
            result = Environment.getExternalStorageState()
        } catch (e: Exception) {
        }

        return Environment.MEDIA_MOUNTED == result
    }

    /**
     * 获取外部存储可用空间
     */
    fun getExternalStorageAvailSize(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        var blockSize: Long = stat.blockSizeLong
        var availableBlocks: Long = stat.availableBlocksLong
        // Free bytes are available blocks times block size; for example, 51200 blocks of 4096
        // bytes give 209715200 bytes, exactly 200 MB.
        return availableBlocks * blockSize
    }

    /**
     * 自动进行缓存清理，外部存储可用空间小于 200 MB 时进行清理
     */
    @SuppressLint("CheckResult")
    fun autoClearCache() {
        // The check and the clear run on an IO thread. The emitted value and the true result are
        // not used, and an error ends the stream in the empty error callback.
        Observable.just("")
            .map {
                // 200 * 1024 * 1024 is 209715200 bytes, which fits in an Int and is widened to
                // Long for the comparison.
                if (isExternalStorageMounted() && getExternalStorageAvailSize() < 200 * 1024 * 1024) {
                    clearCache(AppUtils.appContext)
                }
                true
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
    }


    /**
     * 只有有剩余空间才开启视频缓存
     */
    fun isVideoNeedCacheWithPlay(isLive: Boolean): Boolean {
        //已禁用缓存
        if (isVideoNeedCacheDisable) {
            return false
        }
        if (isLive)//直播不需要缓存
        {
            return false
        }

        // Caching is on only with at least 200 MB free, the exact opposite of the autoClearCache
        // trigger.
        val res = (isExternalStorageMounted() && getExternalStorageAvailSize() >= 200 * 1024 * 1024)
        if (res) {
            LogUtils.d("存储", "缓存开")
        }

        return res
    }
}
