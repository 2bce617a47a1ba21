/*
 * Plain Java-serializable holder for one user story: titles, images, story and article links, sort
 * order, state, creator, timestamps and read count.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * 用户故事
 */
class UserStoryResp : Serializable {

    var id: Int = 0
    var title: String = ""
    var subTitle: String = ""
    var avatar: String = ""
    var storyUrl: String = ""
    var storyPhoto: String = ""
    var articleUrl: String = ""
    var sort: Int = 0
    var state: Int = 0
    var createUserId: Int = 0
    var createTime: Long = 0
    var updateTime: Long = 0
    var readCount: Int = 0

}
