package com.fenlazo.support.api.resp

import java.io.Serializable

class CourseCommentResp: Serializable{

    /**
     * coach : 5
     * comment : string
     * courseId : 0
     * createTime : 0
     * id : 0
     * intensity : 3
     * music : 3
     * overall : 4
     * userId : 0
     * userNickname : string
     * userPhoto : string
     */

    var coach: Int = 0
    var comment = ""
    var courseId: Long = 0
    var createTime: Long = 0
    var id: Long = 0
    var intensity: Int = 0
    var music: Int = 0
    var overall: Int = 0
    var userId: Long = 0
    var userNickname = ""
    var userPhoto = ""

}
