/*
 * Pairs a timestamp with its barrage items; defaults are zero and an empty list.
 */
package com.fenlazo.support.api.resp

import java.util.ArrayList

/**
 * 课程弹幕请求响应
 */
class BarragesActItem {
    var timestamp: Long = 0L
    var barrages: ArrayList<BarragesItemResp> = ArrayList()
}
