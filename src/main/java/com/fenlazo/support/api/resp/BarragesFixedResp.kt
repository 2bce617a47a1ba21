/*
 * Holds a title, a picture and text lines, each starting empty rather than null.
 */
package com.fenlazo.support.api.resp

import java.util.ArrayList

/**
 * 弹幕隐藏评论返回
 */
class BarragesFixedResp {
    var title:String = ""
    var pic:String = ""
    var contents:ArrayList<String> = arrayListOf()
}
