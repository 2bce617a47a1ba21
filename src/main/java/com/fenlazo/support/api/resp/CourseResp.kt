/*
 * Holds one course as the server returns it: Gson fills it from JSON, and it is Serializable so it
 * can be passed whole. Several fields accept two JSON keys through SerializedName alternates. The
 * boolean-style properties isLive, isCollected and isRemind have no storage of their own. They
 * read and write the integer flags liveType, userCollection and userOrder through the matching
 * setIs methods. Duration, category and training-mode checks are computed from the stored fields
 * on each read, with the mode and kind checks delegated to companion functions that also accept
 * raw values.
 */
package com.fenlazo.support.api.resp

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.LorlavexSystem
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * 列表课程-返回
 */
class CourseResp : Serializable {
    /**
     * Epoch milliseconds, like endTime; duration and courseDurationMin subtract it from endTime.
     */
    var beginTime: Long = 0 //课程播放开始时间，课程在线时间
    var cardiopulmonary: Int = 0 //心肺能力等级
    /**
     * Gson reads either coachPic or coachImg from JSON but writes coachPic, so copy() and any
     * re-serialized JSON use that key.
     */
    @SerializedName(value = "coachPic", alternate = ["coachImg"])
    var coachImg: String = "" //教练图片
    var coachIntroduction: String = "" //教练简介
    var coachName: String = "" //教练名称
    @SerializedName(value = "courseName", alternate = ["name"])
    var courseName: String = "" //课程名称
    var courseType: String = "" //课程类别
    var endTime: Long = 0 //课程播放结束时间，课程下线时间
    var endurance: Int = 0 //耐力等级
    var fatBurning: Int = 0 //脂肪燃烧等级
    var forTheCrowd: String = "" //适合人群
    var id: Long = 0  //课程 ID
    var introPic: String = "" //课程介绍图片
    var kindIntroduction: String = "" //课程类别介绍
    var kindName: String = "" //子课程名称
    /**
     * The -1 default stays when the JSON has no mode, since Gson builds the object through its
     * no-argument constructor and only overwrites keys it finds.
     */
    var mode: Int = -1  //运动模式
    var physicalMental: Int = 0 //身心灵契合
    var skill: Int = 0  //技巧等级
    var starLevel: Double = 0.0 //星级
    var strength: Int = 0  //力量等级
    @SerializedName(value = "userThumbs", alternate = ["thumbsUpNum"])
    var thumbsUpNum: Int = 0 //课程累计点赞数
    @SerializedName(value = "usrPhotes", alternate = ["thumbsUpNumPhotos"])
    var thumbsUpNumPhotos: ArrayList<String> = ArrayList() //点赞累计用户头像
    /**
     * Read through isCollected, which treats any value above 0 as collected; setIsCollected writes
     * only 1 or 0 here.
     */
    var userCollection: Int = 0 //1为收藏，0为未收藏
    /**
     * Accepts userOrder or isOrder; isRemind treats any non-zero value as reminded, unlike
     * isCollected, which needs a positive value.
     */
    @SerializedName(value = "userOrder", alternate = ["isOrder"])
    var userOrder: Int = 0  //1为预约，0为未预约
    var usrOrders: Int = 0
    var videoVisited: Int = 0 //课程累计观看点击数
    /**
     * Read from teachPlans or coursePhaseList; stays an empty list when neither key is present.
     */
    @SerializedName(value = "teachPlans", alternate = ["coursePhaseList"])
    var coursePhaseList: ArrayList<CoursePhaseTargetResp> = ArrayList()
    var courseEffects: ArrayList<CourseEffectResp> = ArrayList()//当前课程的预计效果

    var coursePic: String = "" //课程快照
    var courseRemark: String = "" //课程备注（课程抬头简介）
    var introText: String = ""

    var levelCode: String = "" //课程等级code
    var levelName: String = "" //课程等级名称

    var categoryName: String = "" //课程分类名称：瑜伽、跑步...

    var smartEquipment: String = ""
    var noSmartEquipments: ArrayList<String> = ArrayList() //不支持的设备
    var introduceVideoUrl: String = "" //课程介绍视频
    var introducePicUrl: String = "" //课程介绍图片

    //转码状态，3 表示转码完成
    var status: Int = 3
    var coachExpertiseList: ArrayList<String> = ArrayList()

    var commemdType: String = ""//推荐类型

    var commemdName: String = ""//推荐名称
    var incrementId: String = ""//主键id

    var liveIndexPic: String = ""
    var liveListPic: String = ""
    var courseTopPic: String = ""
    var videoIndexPic: String = ""
    var videoListPic: String = ""
    var channelName: String = ""

    var isTrained: Boolean = false // 是否当前用户已经训练过

    var totalScore: Int = 0 //训练成绩

    var whetherScore: Int = 0 //是否有分数:0=无，1=有

    var smartEquipmentId: Int = 0 //智能设备ID
    var courseBurningPower: Double = 0.0  //课程消耗骑行功率（W）
    var courseKindType: Int = 0  //课程种类类型

    var upwardValue: Double = 0.0  //加公里
    var downwardValue: Double = 0.0  //减公里

    @SerializedName(value = "calorie", alternate = ["calories"])
    var calorie: Double = 0.0 //卡路里(KCAL)

    var categoryId: Int = 0//分类id （1：动感燃脂，3：单车，4：跑步）
    var channelId: Int = 0//频道/直播间id
    var collection: Boolean = false//是否收藏
    var coachCover: String = ""//个人课教练封面
    /**
     * The JSON key isLive fills this Int, not the isLive Boolean property below, which has no
     * backing field and so is never touched by Gson.
     */
    @SerializedName("isLive")
    var liveType: Int = 0//是否直播(0不是直播课 1是直播)
    var tempFlag: Int = 0
    var coachId: Long = 0//教练id
    var newCourse: Boolean = false
    var shelf: Int = 0//上架状态
    var coachStatus: Int = 0//教练状态
    var groupId: Long = 0// 分组id

    var coachs: ArrayList<CoachResp> = ArrayList()

    var isShowPlatformSkip: Boolean = false //是否跳转到第三方平台上课

    var courseCount: Int = 0 //打开直播课时已播放的秒数

    /** A copy with the same field values, so changing it leaves this course as it is. */
    fun copy(): CourseResp = Gson().fromJson(Gson().toJson(this), CourseResp::class.java)

    /**
     * 是否为有分数的课程（需有分数且为支持的智能设备）
     */
    fun hasScoreCourse(): Boolean {
        // Needs a positive score flag and an equipment id that is neither 0 nor 4; for example,
        // whetherScore 1 with smartEquipmentId 4 gives false.
        return whetherScore > 0 && smartEquipmentId != 0 && smartEquipmentId != 4
    }

    /**
     * True only for status 3, which is also the default, so a course whose JSON omits status
     * counts as transcoded.
     */
    val isCompleteTranscoding: Boolean
        get() = status == 3

    fun setIsLive(isLiveFinal: Boolean) {
        // Only 1 or 0 is written here; any other value from JSON stays until this is called, and
        // the isLive getter treats it as not live.
        liveType = when (isLiveFinal) {
            true -> 1
            else -> 0
        }
    }

    /** Whether this is a live course (liveType 1). */
    var isLive: Boolean
        get() = liveType == 1
        set(value) = setIsLive(value)

    /**
     * TextUtils.equals compares the two strings by content and tolerates null on either side.
     */
    val isVipCourse get() = TextUtils.equals(courseType, AppConstants.COURSE_TYPE_CHARGE_STR)

    /**
     * Compares endTime in milliseconds with the LorlavexSystem clock, so this stays true until the
     * end time passes, whatever liveType holds.
     */
    fun isLive_2() = endTime > LorlavexSystem.currentTimeMillis()

    /**
     * Whole seconds, truncated; for example, beginTime 0 and endTime 90500 give 90 here, while
     * courseDurationMin gives 1.
     */
    val duration: Int
        get() = ((endTime - beginTime) / 1000).toInt()

    fun setIsCollected(isCollected: Boolean) {
        userCollection = when (isCollected) {
            true -> 1
            else -> 0
        }

        // Keeps collection in step with userCollection, although the isCollected getter reads only
        // userCollection.
        collection = isCollected
    }

    var isCollected: Boolean
        get() = userCollection > 0
        set(value) = setIsCollected(value)

    var isRemind: Boolean
        get() = userOrder != 0
        set(value) = setIsRemind(value)

    fun setIsRemind(isRemind: Boolean) {
        userOrder = if (isRemind) 1 else 0
    }

    /**
     * Delegates to the companion check so the same rule applies to a raw mode value.
     */
    val isHeartTrainMode get() = Companion.isHeartTrainMode(mode)

    val isPowerTrainMode get() = Companion.isPowerTrainMode(mode)

    /**
     * Lists only the fields up to coursePhaseList; later fields such as status, categoryId or
     * calorie are left out.
     */
    override fun toString(): String {
        return "CourseResp(beginTime=$beginTime, cardiopulmonary=$cardiopulmonary, coachImg='$coachImg', coachIntroduction='$coachIntroduction', coachName='$coachName', courseName='$courseName', courseType='$courseType', endTime=$endTime, endurance=$endurance, fatBurning=$fatBurning, forTheCrowd='$forTheCrowd', id=$id, introPic='$introPic', kindIntroduction='$kindIntroduction', kindName='$kindName', mode=$mode, physicalMental=$physicalMental, skill=$skill, starLevel=$starLevel, strength=$strength, thumbsUpNum=$thumbsUpNum, thumbsUpNumPhotos=$thumbsUpNumPhotos, userCollection=$userCollection, userOrder=$userOrder, videoVisited=$videoVisited, coursePhaseList=$coursePhaseList)"
    }


    val isFreeTrain: Boolean
        get() = isFreeTrain(courseKindType)

    val isBikeCourse: Boolean
        get() = categoryId == CATEGORY_ID_BIKE

    /**
     * Only courseKindType 1 returns true; categoryId is not consulted.
     */
    val isOutdoorSceneRiding: Boolean get() {
        return courseKindType == 1
    }

    /**
     * 获取课程的时长，单位为 min
     */
    val courseDurationMin: Long
        get() = (endTime - beginTime) / 1000 / 60

    companion object {

        /**
         * Values compared against categoryId; of these, only CATEGORY_ID_BIKE is used by a
         * property in this class.
         */
        const val CATEGORY_ID_BODY: Int = 1 //动感燃脂
        const val CATEGORY_ID_YOGA: Int = 2 //瑜伽
        const val CATEGORY_ID_BIKE: Int = 3 //单车
        const val CATEGORY_ID_RUN: Int = 4 //跑步
        const val CATEGORY_ID_ROW: Int = 5 //划船
        const val CATEGORY_ID_ELLIPTICAL: Int = 6 //椭圆机

        /**
         * JvmStatic lets Java call CourseResp.isFreeTrain directly, while the two mode checks
         * below are reached through Companion from Java.
         */
        @JvmStatic
        fun isFreeTrain(courseKindType: Int): Boolean {
            // True when courseKindType equals one of the listed AppConstants kinds or the literal
            // 6.
            return courseKindType == AppConstants.CourseKindType.FREE_TRAIN
                    || courseKindType == 6
                    || courseKindType == AppConstants.CourseKindType.FREE_ROWING
                    || courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER
                    || courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER_CUSTOM
                    || courseKindType == AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL
                    || courseKindType == AppConstants.CourseKindType.HEARTBEAT_RUN
        }

        /**
         * Matches any of the four heart mode constants; it is evaluated fresh from mode on each
         * access to isHeartTrainMode.
         */
        fun isHeartTrainMode(mode: Int) = mode == AppConstants.COURSE_TRAIN_MODE_HEART
                || mode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART
                || mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART
                || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART

        /**
         * Matches any of the four power mode constants and is checked independently of
         * isHeartTrainMode.
         */
        fun isPowerTrainMode(mode: Int) = mode == AppConstants.COURSE_TRAIN_MODE_POWER
                || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER
                || mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING
                || mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE
    }
}
