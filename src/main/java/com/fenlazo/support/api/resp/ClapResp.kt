/*
 * One clap entry, Serializable so it can be passed whole; every field has a default.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class ClapResp(
    var id: Long = 0L,
    var courseId: Long = 0L,
    var userId: Long = 0L,
    var nickName: String = "",
    var photo: String = "",
    var trainingId: Long = 4156L,
    var headPic: String = "",
    var name: String = "",
    var together: Int = 0
) : Serializable
