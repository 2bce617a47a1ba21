package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * isDeleted and shelf are ints rather than booleans, so compare them with numeric values.
 * createTime and updateTime are Long.
 */
class DeviceCourseResp : Serializable {
    /**
     * 创建时间	createTime	date	Y	N
     */
    var createTime: Long = 0L

    /**
     * 设备id	static int	deviceId	number	Y	N
     */
    var deviceId: Int = 0

    /**
     * 课程id	static int	id	number	Y	N
     */
    var id: Int = 0

    /**
     * 删除标识	static int	isDeleted	number	Y	N
     */
    var isDeleted: Int = 0

    /**
     * 名称	String	name	string	Y	N
     */
    var name: String = ""

    /**
     * 是否显示	static int	shelf	number	Y	N
     */
    var shelf: Int = 0

    /**
     * 排序	static int	sort	number	Y	N
     */
    var sort: Int = 0

    /**
     * 视频封面	String	videoCoverPic	string	Y	N
     */
    var videoCoverPic: String = ""

    /**
     * 视频地址	String	videoUrl	string	Y	N
     */
    var videoUrl: String = ""

    /**
     * 更新时间	update- time	Y	N
     */
    var updateTime: Long = 0L

}
