package com.fenlazo.support.api.resp

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor that code can
 * call before setting fields one by one. As a data class, equals and hashCode cover all fields;
 * because they are var, changing one alters the hash of a record already stored in a set or map
 * key.
 */
data class VideoFreezeLogResp(
    var userId: String = "",                            // userId 用户ID
    var trainingId: Long = 0,                         // 训练ID
    var courseId: Long = 0,                              // 课程ID
    var courseType: Long = 0,                              // 课程类型
    var occurTime: Long = 0,        // 卡顿发生时间戳
    var occurSecond: Long = 0,
    var networkType: String = "",                       // 网络类型
    var networkInfo: String = "",                       // 网络信息
    var deviceInfo: String = "",                       // 设备信息
    var deviceType: String = "",                       // 设备型号
    var version: String = "",                        // app version
    var appAvailableMemory: String = "",                   //  APP available memory
    var appTotalMemory: String = "",    //  APP total memory
    var networkSpeed: String = "",      // 网速
    var gpsLongitude: String = "",    // 经度
    var gpsLatitude: String = "",    // 纬度
    var videoUrl: String = "",      // 视频URL
    var cdnNode: String = "",      //CDN  节点
    var devAvailableMemory: String = "",   //  设备可用内存   
    var devTotalMemory: String = "",    //   设备总内存
    var extendJsonStr: String = "",    //   扩展记录字段 存放JsonStr
    var position: String = "",
    var batteryTemperature: String = "",  // 电池温度
    var batteryPower: String = "",   // 电池电量
    var cpuPercent: String = "",   // CpuUsage;
    var cpuTemperature: String = "",   // CpuTemperature;
    var hardDiskRemainSize: String = "",   // HardDiskRemainSize;
    var signalStrength: String = "",    //WiFi信号强度
    var catonType: String = "",    //卡顿类型
    var catonId: String = "",    //卡顿标识ID
    var reportTime: String = "",    //卡顿上报时间
    var catonTime: Long = 0,    // 卡顿持续时间

    )
