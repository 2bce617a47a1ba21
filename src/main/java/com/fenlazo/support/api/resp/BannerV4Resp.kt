package com.fenlazo.support.api.resp

import java.io.Serializable

class BannerV4Resp : Serializable {
    /**
     * id : 446364 广告 bannerId
     * type : 1 类型 1首页 2课程首页
     * name : 广告1 广告名称
     * expandConfig : {"popSetting":"0","popNumber":"3"}
     * expandConfig.popSetting: 0 用户第一次进入显示（默认为0，如传空值则默认为0）1 每次进入显示2 每天第一次进入显示
     * expandConfig.popNumber: 3 弹框次数若类型为0 则每次展示均弹框 传1若类型为2 则每天展示多少次后不再弹框 传3 表示每天弹框3次若类型为1 此项可以不传
     * backgroundImage : http://xxx.png
     * skipType : 0 跳转类型 0应⽤内跳转1应⽤外跳转2⼩程序跳转
     * targetUrl : http://www.baidu.com 跳转链接
     */
    var id = 0
    val name: String = ""
    var expandConfig: BannerExpandConfig? = null
    var backgroundImage: String = ""
    var skipType: String = ""
    var targetUrl: String = ""
    var type = 0
        /**
         * Writable only inside the class or by reflective deserialization; callers can only read
         * it.
         */
        private set

    val popSetting: Int
        get() = if (expandConfig == null) BannerExpandConfig.POP_SETTING_SHOW_USER_FIRST_TIME else expandConfig!!.popSetting

    val popNumber: Int
        get() = if (expandConfig == null) 0 else expandConfig!!.popNumber

    companion object {
        const val TYPE_MAIN_INDEX = 1 //首页
        const val TYPE_COURSE_INDEX = 2 //课程首页
        const val TYPE_MAIN_MINE = 3 //我的页面
        const val TYPE_SPLASH = 4 //启动页面
        const val TYPE_MAIN_LOGIN = 5 //登录注册更改密码
        const val TYPE_MAIN_FLOAT = 6 //首页悬浮广告
        const val TYPE_USER_COIN = 7 //打赏
        const val TYPE_TRAIN_RECORD_DETAIL = 8 //我的训练成绩页面
        const val TYPE_PAD_FIND = 9 //场地推荐垂直
        const val TYPE_VIP_CONTINUOUS = 10 //会员连续包月首页
        const val TYPE_VIP_POP = 13 //会员推荐弹框
        const val TYPE_COIN_BANNER = 16 //平台币悬浮广告
        const val TYPE_FIND_MAIN = 11 //发现首页

        /**
         * skipType is compared as a string, so these codes must match the response text exactly.
         */
        const val SKIP_TYPE_INSIDE = "0" //应⽤内跳转
        const val SKIP_TYPE_OUTSIDE = "1" //应⽤外跳转
        const val SKIP_TYPE_MINIPPROGRAM = "2" //⼩程序跳转


        /**
         * Codes from 100 and 300 up sit apart from the page types above; new codes must not
         * collide with either range.
         */
        const val TYPE_MAIN_AD_BANNER = 100//广告轮播
        const val TYPE_AB_ROLLER_POP = 101//AB卷弹窗
        const val TYPE_AB_ROLLER_SPORT_BOTTOM = 102//进入AB卷训练课底部广告banner

        const val TYPE_WX_PAY_CHANGE = 300//微信扫码支付分流引导跳转
        const val TYPE_PAD_VIP = 301//派代购买会员页(新年画板)
    }
}
