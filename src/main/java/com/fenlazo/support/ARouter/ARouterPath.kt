/*
 * Central table of route path strings, with one constant for each destination page, so callers and
 * destinations match on the exact same value. Paths are grouped by their first segment (app,
 * course, user, device and others), and the values are compared as exact strings. Two constants
 * with the same value would point to the same destination, so each value needs to stay unique. The
 * name of a constant does not always mirror its value: TRAIN_MODE_MODE maps to a path ending in
 * "more", and any lookup goes by the value.
 */
package com.fenlazo.support.ARouter

object ARouterPath {
    /**
     * Detail page under the /huodong segment, the only path here that starts with it.
     */
    const val APP_HUODONG_DETAIL = "/huodong/detail"
    /**
     * Main index page in the /app group.
     */
    const val APP_INDEX = "/app/index"
    /**
     * Mall page in the /app group.
     */
    const val APP_MALL = "/app/mall"

    //APP外部网页展示（act、t）
    const val APP_WEBVIEW = "/app/webview"
    /**
     * Coin mall page, a different path from USER_COIN and USER_COIN_PRODUCT under /user.
     */
    const val APP_COIN_MALL = "/app/coinMall"
    /**
     * User story page in the /app group.
     */
    const val APP_USER_STORY = "/app/userStory"
    /**
     * Under the /find segment, unlike USER_HUODONG, which is under /user.
     */
    const val APP_FIND_HUODONG = "/find/huodong"

    //直播课程列表
    const val COURSE_LIVE_LIST = "/course/live/list"

    //课程列表
    const val COURSE_LIST = "/course/list"

    //课程表页面
    const val COURSE_SCHEDULE = "/course/schedule"

    //课程套餐列表
    const val COURSE_PACKAGE_LIST = "/course/package/list"

    //课程详情页面
    const val COURSE_DETAIL = "/course/detail"

    //单车课表课程
    const val HIIT_COURSE_BIKE = "/course/hiit/bike"

    //椭圆机课表课程
    const val HIIT_COURSE_ELLIPTICAL = "/course/hiit/elliptical"

    //划船机课表课程
    const val HIIT_COURSE_ROWING_MACHINE = "/course/hiit/rowingmachine"

    //课程套餐详情页面
    const val COURSE_PACKAGE_DETAIL = "/course/package/detail"

    //课程套餐页面
    const val COURSE_PACK_DETAIL = "/course/pack/detail"

    //自由练习
    const val COURSE_FREE_EXPERIENCE = "/course/freeExperience"

    //自由练习分类
    const val COURSE_FREE_EXPERIENCE_CATEGORY = "/course/freeExperience/category"

    //博文列表
    const val ARTICLE_LIST = "/article/list"

    //课程详情页直播间
    const val CHANNEL_DETAIL = "/channel/detail"

    //登录
    const val USER_LOGIN = "/user/login"

    //用户绑定的设备列表
    const val USER_DEVICE_LIST = "/user/device/list"

    //搜索设备总页面
    const val DEVICE_DETAIL = "/device/detail"

    //搜索单车设备
    const val DEVICE_BIKE_SEARCH = "/device/bike/search"

    //搜索椭圆机
    const val DEVICE_ELLIPTICAL_SEARCH = "/device/elliptical/search"

    //搜索划船机
    const val DEVICE_ROWING_MACHINE_SEARCH = "/device/rowingMachine/search"
    /**
     * Search page for the abroller device. The segment here is lowercase "abroller", unlike the
     * camel-case "rowingMachine", and it must match the destination's path exactly.
     */
    const val DEVICE_ABROLLER_SEARCH="/device/abroller/search"
    //搜索跑步机
    const val DEVICE_TREADMILL_SEARCH = "/device/treadmill/search"

    //搜索小精灵
    const val DEVICE_CODOON_GENIE_SEARCH = "/device/codoonGenie/search"

    //沃莱体脂秤
    const val DEVICE_FATSCALE_WOLAI = "/device/fatscale/wolai"

    //课程购买成功后的参加课程页面
    const val USER_JOIN_COURSE = "/user/course/join"

    //教练详情页
    const val COACH_DETAIL = "/coach/detail"

    //训练模式页面
    const val TRAIN_MODE_MODE = "/train/mode/more"

    // 扫描二维码页面
    const val QRCODE_SCAN = "/qrcode/scan"

    /**
     * User settings page.
     */
    const val USER_SETTING = "/user/setting"

    //训练记录
    const val USER_TRAIN_RECORD = "/user/trainRecord"

    //训练记录统计
    const val USER_TRAIN_RECORD_STATISTICS = "/user/trainRecord/statistics"

    //会员页面
    const val USER_VIP = "/user/vip"

    //碎片
    const val USER_DEBRIS = "/user/debris"

    //优惠券
    const val USER_COUPON = "/user/coupon"

    //选择优惠券
    const val USER_COUPON_SELECT = "/user/coupon/select"

    //金币
    const val USER_COIN = "/user/coin"

    //金币产品
    const val USER_COIN_PRODUCT = "/user/coin/product"

    //收货地址
    const val USER_ADDRESS = "/user/address"

    //体测数据
    const val USER_BODY_DATA = "/user/bodyData"

    //活动
    const val USER_HUODONG = "/user/huodong"

    //勋章
    const val USER_MEDAL = "/user/medal"

    /**
     * Index page for abroller courses in the /course group.
     */
    const val COURSE_ABROLLER_INDEX = "/course/abroller/index"

    // 循环训练-练习
    const val COURSE_JFL_CIRCUIT_TRAINING_PLAY = "/course/jfl/circuit/training/play"

    // 循环训练-编辑练习
    const val COURSE_JFL_CIRCUIT_TRAINING_EDIT = "/course/jfl/circuit/training/edit"

    // 循环训练-详情
    const val COURSE_JFL_CIRCUIT_TRAINING_DETAIL = "/course/jfl/circuit/training/detail"

}
