package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * Strings default to empty and numbers to zero, so no field starts as null.
 */
class ArticleResp : Serializable {
    var createTime: Long = 0 //创建日期
    var id: Long = 0 //id
    var visitedNum: Int = 0 //"文章下游览量"
    var image: String = "" //图片
    var link: String = "" //链接
    var title: String = "" //标题

}
