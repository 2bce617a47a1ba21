/*
 * Gathers one playback-stall record: training and course ids, occurTime and occurSecond, network
 * details and speeds, and device and app memory as strings. It also holds the GPS position, the
 * video URL, the CDN node and a free-form extendJsonStr.
 */
package com.fenlazo.support.api.resp

/**
 * 上传视频卡顿数据
 */
class VideoFreezeResp {

    var trainingId: Long = 0
    var courseId: Long = 0
    var courseType: Long = 0
    var occurTime: Long = 0L
    var occurSecond: Long = 0
    var networkType: String = ""
    var networkInfo: String = ""
    var devTotalMemory: String = ""
    var devAvailableMemory: String = ""
    var appTotalMemory: String = ""
    var appAvailableMemory: String = ""
    var networkSpeed: String = ""
    var networkSpeedMax: String = ""
    var gpsLongitude: String = ""
    var gpsLatitude: String = ""
    var videoUrl: String = ""
    var cdnNode: String = ""
    var extendJsonStr: String = ""
}
