/*
 * Represents one system configuration entry as a code with its value, id, remark and creation
 * time, and names in its companion object the code strings such entries may carry. value stays raw
 * text for every code, so reading it as a URL, switch or number is left to the caller. All fields
 * are mutable with empty or zero defaults, so an instance can be created empty and filled
 * afterwards.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing fields changes it.
 */
class SysConfigResp : Serializable {
    companion object {
        /**
         * const val strings are inlined at each use site, so changing one needs its callers
         * recompiled too.
         */
        const val CODE_VIDEO_SHOW_TYPE_CID: String = "VIDEO_SHOW_TYPE_CID"
        const val CODE_POINTS_HELP_H5: String = "POINTS_HELP_H5"
        const val CODE_POINTS_ALTER_H5: String = "POINTS_ALTER_H5"
        const val CODE_VIP_CONTRACT_H5: String = "VIP_CONTRACT_H5"
        /**
         * The string carries a _v2 suffix that the constant name lacks.
         */
        const val CODE_FAT_BURNING_PLAN_SET: String = "FAT_BURNING_PLAN_SET_v2"//减脂计划设置

        const val CODE_ABOUT_US_H5: String = "ABOUT_US_H5"//关于我们
        const val CODE_PRIVATE_POLICY_H5: String = "PRIVATE_POLICY_H5"  //隐私政策

        const val CODE_MORE_EVENT_H5: String = "MORE_EVENT_H5" //更多活动页

        const val CODE_FASCIA_GUN: String = "FASCIA_GUN" //筋膜枪

        const val CASH_BACK_INDEX_URL: String = "CASH_BACK_INDEX_URL" //返现活动首页

        const val POINT_ACT_URL: String = "POINT_ACT_URL"

        const val CODE_NEW_HAND_COURSE: String = "NEW_HAND_COURSE" //新手课程

        const val CODE_DATA_CONTACT_US: String = "DATA_CS_MOBILE" //数据相关客服电话

        const val CODE_BODY_URL: String = "BODY_URL"

        const val CODE_SERVICE_POLICY: String = "PAGE_SERVICE_POLICY"  //服务政策
        const val MAX_TIPS_USER_ID: String = "MAX_TIPS_USER_ID" //最大数据是否显示tips的id

        const val CODE_BLIND_BOX_IMG: String = "BLIND_BOX_IMG" //我的盲盒分享图和钻石图
        const val CODE_BLIND_BOX_H5: String = "BLIND_BOX_H5" //我的盲盒 H5

        const val FAT_SCALE_TIPS: String = "FAT_SCALE_TIPS" //测试体脂秤提示
        const val FAT_SCALE_URL: String = "FAT_SCALE_URL" //拉起体脂秤地址
        const val BATTERY_URL: String = "BATTERY_URL" //电池页面地址
        const val BATTERY_WX_SERVICE: String = "BATTERY_WX_SERVICE" //电池页面微信二维码
        /**
         * The name says MALL but the string is SMALL_ENABLE; MALL_CLOSE_TIPS likewise maps to
         * SMALL_TIPS.
         */
        const val MALL_ENABLE: String = "SMALL_ENABLE" //商城 开关
        const val MALL_URL: String = "MALL_URL" //商城首页
        const val MALL_CLOSE_TIPS: String = "SMALL_TIPS" //商城关闭提示

        /**
         * Name and string differ here too: the key is CHECK_VIDEO.
         */
        const val CHECK_VIDEO_CDN: String = "CHECK_VIDEO" //是否走CDN

        const val CODE_NET_SPEED_TEST_URL: String = "NET_SPEED_TEST_URL" //网络测速URL
        const val CODE_USER_STORY_IMG: String = "USER_STORY_IMG" //用户故事分享模版

        const val CODE_COURSE_SHARE_PAGE_URL: String = "PAGE_COURSE_SHARE" //课程分享模版

        const val CODE_FIND_PRODUCT_PAGE_URL: String = "PAGE_DISCOVER_PRODUCT" //发现产品模版
        const val CODE_FIND_TRAIN_PAGE_URL: String = "PAGE_DISCOVER_TRAIN" //发现训练模版
        const val CODE_VIP_SERVICE_POLICY: String = "PAGE_VIP_SERVICE_POLICY" //VIP服务政策

        const val USER_TAGERT_FLAG_URL: String = "USER_TAGERT_FLAG_URL"

        const val CANCEL_ACCOUNT: String = "CANCEL_ACCOUNT" //是否开启注销账号H5

        const val GOOD_THING_HELP_H5: String = "GOOD_THING_HELP_H5" //福利相关帮助H5
        const val COMMUNITY_PACT: String = "COMMUNITY_PACT" //社区规约

        const val CODE_NEWBEE_README_IMG: String = "NEWBEE_README_IMG" //新手必读图片

        const val DISASTER_RECOVERY_STRATEGY: String = "DISASTER_RECOVERY_STRATEGY" //动态域名配置

        const val WEBP_SWITCH: String = "WEBP_SWITCH" //图片格式开关

        const val RANK_EXPLAIN_H5: String = "RANK_EXPLAIN_H5" // 排名说明

        const val RANK_PERSIST_EXPLAIN_H5: String = "RANK_PERSIST_EXPLAIN_H5" // 增长排名说明

        const val GOOD_PLAY_BICYCLE_CONFIG: String = "GOOD_PLAY_BICYCLE_CONFIG" // 骑感好玩车型配置

        const val BIKE_ADJUESTMENT_VIDEO: String = "BIKE_ADJUESTMENT_VIDEO" // 单车调校视频

        const val HEART_RATE_RUN_SPEED_LIMIT: String = "HEART_RATE_RUN_SPEED_LIMIT" // 心率不足时，最大限制速度

        const val HTTPDNS_SWITCH: String = "HTTPDNS_SWITCH" // HTTPDNS域名切换
    }

    /**
     * Defaults to empty, which equals none of the companion constants.
     */
    var code: String = ""

    var createTime: Long = 0

    var id = 0

    var remark: String = ""

    var value: String = ""

    override fun toString(): String {
        // Lists all five fields in declaration order; the companion constants are not instance
        // state and are not shown.
        return "SysConfigResp(code='$code', createTime=$createTime, id=$id, remark='$remark', value='$value')"
    }
}
