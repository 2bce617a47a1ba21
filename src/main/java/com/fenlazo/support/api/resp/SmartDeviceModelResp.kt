package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * The display should use showName, which can be edited, rather than the fixed name.
 */
class SmartDeviceModelResp : Serializable {
    var id:Long = 0//设备型号元数据ID
    var smartDeviceId:Long = 0//所属智能设备元数据ID
    var name:String = ""//设备型号名称
    var showName:String = ""//设备型号展示名称(可在此处修改型号的展示名称)
    var slogan:String = ""//信息牌
    var imageUrl:String = ""//主图url
    var documents:String = ""//说明书url
}
