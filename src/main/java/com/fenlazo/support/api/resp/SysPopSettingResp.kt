package com.fenlazo.support.api.resp

import java.io.Serializable

class SysPopSettingResp : Serializable {
    companion object {
        /**
         * popSetting values. Anything outside 0 to 3 equals none of the getters below.
         */
        const val POP_SETTING_SHOW_EVERY_TIME = 0//每次都展示
        const val POP_SETTING_SHOW_USER_FIRST_TIME = 1 //用户首次，一生一次
        const val POP_SETTING_SHOW_CUSTOM_NUM_DAY = 2//自定义一天，几次
        const val POP_SETTING_SHOW_CUSTOM_NUM_TOTAL = 3//自定义终生，几次

        //弹窗类型“0 自定义弹窗 1 图片弹窗”
        private const val TYPE_SHOW_SYSTEM_ALERT = 0 // 0 系统弹窗
        private const val TYPE_SHOW_IMAGE_ALERT = 1  //1 图片弹窗

        /**
         * The constants are private, so callers compare popSetting and type through these getters.
         */
        fun getPOP_SETTING_SHOW_EVERY_TIME(): Int = POP_SETTING_SHOW_EVERY_TIME
        fun getPOP_SETTING_SHOW_USER_FIRST_TIME(): Int = POP_SETTING_SHOW_USER_FIRST_TIME
        fun getPOP_SETTING_SHOW_CUSTOM_NUM_DAY(): Int = POP_SETTING_SHOW_CUSTOM_NUM_DAY
        fun getPOP_SETTING_SHOW_CUSTOM_NUM_TOTAL(): Int = POP_SETTING_SHOW_CUSTOM_NUM_TOTAL

        fun getTYPE_SHOW_IMAGE_ALERT(): Int = TYPE_SHOW_IMAGE_ALERT
        fun getTYPE_SHOW_SYSTEM_ALERT(): Int = TYPE_SHOW_SYSTEM_ALERT
    }

    /**
     * id : 0
     * type : 0
     * content :
     * popSetting : 0
     * createTime :
     * popUrl :
     * fowardUrl :
     */
    //id
    var id = 0

    //弹窗类型“0 自定义弹窗 1图片弹窗”
    var type: Int = 0

    //type为0的时候，内容为文字类型，不固定，举例为：会减脂，更会燃脂
    var content = ""

    //展示规则 int（POP_SETTING_SHOW_EVERY_TIME 0 每次展示； POP_SETTING_SHOW_USER_FIRST_TIME 1 用户首次，终生仅一次； POP_SETTING_SHOW_CUSTOM_NUM_DAY 2 自定义，一天几次； POP_SETTING_SHOW_CUSTOM_NUM_TOTAL 3 自定义，终生N次）
    var popSetting = 0

    /**
     * A String here, unlike the Long createTime in SysConfigResp.
     */
    var createTime: String = ""

    //如果 type 为1us的时候，需要加载这个里面的图片
    var popUrl = ""

    //判断是否跳转
    var fowardUrl = ""
}
