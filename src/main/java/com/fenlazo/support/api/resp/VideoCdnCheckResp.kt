/*
 * Holds a video CDN check result: a name and a URL, both empty by default.
 */
package com.fenlazo.support.api.resp

/**
 * 检查视频cdn返回数据
 */
class VideoCdnCheckResp {

    var name: String = ""
    var url: String = ""
}
