/*
 * Describes one video variant: its cover, format, resolution, quality and URL list.
 * disableVideoCDNUrl rewrites the mp4 URLs in place to another host and records each changed pair
 * through VideoUtils.
 */
package com.fenlazo.support.api.resp

import android.text.TextUtils
import com.fenlazo.support.utils.VideoUtils
import java.io.Serializable

data class PlayListBean constructor(
    val coverUrl:String = "http://imagecdn.fitness.example/test/courses/image/102003098/640_360.jpg",
    val name:String = "流畅",
    val format:String = "mp4",
    var videoUrls:ArrayList<String>? = null,
    val resolution:String = "640*360",
    val quality:String = "360p",
    val defaultPlay:Boolean = false,
    var isSelect:Boolean = false): Serializable {
    /**
     * Compares resolution with "auto" ignoring case, so "AUTO" also counts.
     */
    fun isAuto() = "auto".equals(resolution,true)
    fun disableVideoCDNUrl(){
        this.videoUrls?.let { urls ->
            var list = arrayListOf<String>()
            urls.forEach { url ->
                if (url.contains(".mp4", true)){
                    val replaceUrl = url.replace("http://videocdn.fitness.example/", "http://video-bucket.oss.example/")
                    list.add(replaceUrl)
                    // Only pairs whose URL actually changed are recorded; an mp4 URL on another
                    // host is kept as it is.
                    if(!TextUtils.equals(replaceUrl,url)) VideoUtils.addVideoCdnUrl(replaceUrl,url)
                }else{
                    list.add(url)
                }
            }
            // Refills the same list object instead of assigning a new one, so any other holder of
            // this list sees the rewritten URLs.
            urls.clear()
            urls.addAll(list)
        }
    }
}
