package com.fenlazo.support.api.resp

/**
 * @describe 垂直跳三阶段折线图
 */

data class BurnChartPointJson(
        var point: Float = 0f,  //point 速度
        val time: Long = 0,  //time 时间（单位毫秒
        var type: Int = 0,    // type  - 0表示普及，1表示垂直跳，2表示横向跳，3表示折返跑，4表示跳绳,5表示滑轮泳
        var perX: Float = 0f // 单个 平均力
)
