/*
 * Extra settings for a banner or popup, such as location, pop behaviour, prices, coaches and a
 * jump target. isContinuous reads entrust, where only the value 1 means true. countdown is a fixed
 * 5 that cannot be reassigned.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class BannerExpandConfig : Serializable {
    var coachIds: ArrayList<Long>? = null
    var entrust: Int = 0
    var location: Int = 0
    var popNumber: Int = 0
    var popSetting: Int = 0
    var priceId: Long = 0

    var priceIds: ArrayList<Long>? = null
    var remark: String = ""
    var btnName: String = "" //按钮名称"
    var path: String = "" //跳转地址"
    var type: String = "" //跳转类型"
    var username: String = "" //跳转名称"

    val countdown: Int = 5
    /**
     * -1 by default, unlike the other Int fields, which start at 0.
     */
    var categoryType: Int = -1
    var triCondition: Int = 0

    //是否持续弹出
    fun isContinuous(): Boolean {
        return entrust == 1
    }

    companion object {
        /**
         * The LOCATION_ codes run 1 to 5; 0, the default of location, matches none.
         */
        const val LOCATION_INDEX = 1
        const val LOCATION_COURSE = 2
        const val LOCATION_FIND = 3
        const val LOCATION_MINE = 4
        const val LOCATION_SPORT = 5

        // 弹框设置
        // 每次展开弹框
        val POP_SETTING_SHOW_EVERY_TIME = 0

        // 用户初始展开弹框
        val POP_SETTING_SHOW_USER_FIRST_TIME = 1
    }
}
