package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * A newcomer video: what its card shows and the video it plays.
 */
class NewbeeReadmeResp : Serializable {
    var title: String = ""
    var subheading: String = ""
    var videoCoverPic: String = ""
    var videoUrl: String = ""
}
