/*
 * Banner entry with picture, content URL, jump type and a selected flag.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class BannerResp : Serializable {
    var checked: Int = 0 //0未选择，1已选择
    var createTime: Long = 0
    var carouselPic: String = ""
    var contentUrl: String = ""
    var id: String = ""
    var type: String = "" //跳转主体类型
}
