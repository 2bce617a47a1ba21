package com.fenlazo.support.api.resp

/**
 * 弹幕评论单个item响应
 */
class BarragesItemResp {
    var barrageType:Int = 0/*0 普通弹幕 ;1高光时刻*/
    /**
     * Seconds held as a Double, so fractional start times are kept.
     */
    var position:Double = 0.0 /*开始时刻（秒）*/
    var content:String = ""
    var userId:Long = 0L
    var courseId:Int = 0 /*内容id(课程id)*/

}
