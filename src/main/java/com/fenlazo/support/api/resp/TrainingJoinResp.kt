/*
 * Serializable reply to joining a training session, holding the live flag, fallback URLs, a
 * PlayList of video entries, the record id and timing settings. Int flags are read through
 * accessors that treat only 1 as true. defaultPlayUrl picks a URL from videoInfo's playList or
 * falls back to originalVideoHigh.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
isLive：视频类型:1:直播，0：录播
originalVideoHigh：原画地址（正常网络播放)
originalVideoStandard：原画地址（低网络播放)
trainingId：训练记录ID，退出训练用到
trySeeSeconds：快速观看的时长(秒)
uploadDataPeriodSeconds：数据上传间隔周期
visitedPrivilege：权益1:享受星光会员权益，0：没有
 */
class TrainingJoinResp : Serializable {
    var isLive: Int = 0
    var newHand: Int = 0//0:不显示，1:显示
    var originalVideoHigh: String = ""
    var originalVideoStandard: String = ""
    var trainingId: Long = 0
    var videoInfo: PlayList? = null
    /**
     * Defaults of 180, 10 and 3 seconds hold until these are assigned.
     */
    var trySeeSeconds: Int = 180
    var uploadDataPeriodSeconds: Int = 10
    var imUploadDataPeriodSeconds: Int = 3
    var visitedPrivilege: Int = 0
    var imGlobalStatus: Int = 0

    val isVisitedPrivilege: Boolean get() {
        return visitedPrivilege == 1
    }

    fun isLiveFlag(): Boolean {
        return isLive == 1
    }

    val isNewHand: Boolean get() {
        return newHand == 1
    }

    override fun toString(): String {
        return "TrainingJoinResp(isLive=$isLive, originalVideoHigh='$originalVideoHigh', originalVideoStandard='$originalVideoStandard', trainingId=$trainingId, trySeeSeconds=$trySeeSeconds, uploadDataPeriodSeconds=$uploadDataPeriodSeconds, visitedPrivilege=$visitedPrivilege)"
    }

    /**
     * 获取默认播放地址
     */
    fun defaultPlayUrl():String{
        if (videoInfo == null) return originalVideoHigh
        // Falls back when the list is empty or no entry has a non-empty videoUrls. For example,
        // entries A (defaultPlay false, urls [u1]) and B (defaultPlay true, no urls) pass here; B
        // is then chosen and, having no URL, originalVideoHigh is returned.
        if (videoInfo!!.playList.none { !it.videoUrls.isNullOrEmpty() }) return originalVideoHigh
        // Uses the first entry with defaultPlay set; falls back to originalVideoHigh when there is
        // no such entry or it has no videoUrls.
        return videoInfo!!.playList.firstOrNull { it.defaultPlay }?.videoUrls?.firstOrNull() ?: originalVideoHigh
    }

    //禁用cdn
    fun disableVideoCDNUrl(){
        // With no videoInfo this does nothing.
        if(videoInfo!=null){
            for (video in videoInfo!!.playList) {
                video.disableVideoCDNUrl()
            }
        }
    }

}
