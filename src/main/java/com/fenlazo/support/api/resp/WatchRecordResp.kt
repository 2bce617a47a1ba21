/*
 * Holds one training record decoded by Gson, with several JSON keys remapped through
 * SerializedName annotations. Its computed getters derive flags from mode, courseKindType,
 * courseType, isLive, status and the rank counts. The ranking getters myRank, userData and
 * rankTotalSum all branch on isCalorieRank, so each one reads either the calorie ranking fields or
 * the score ranking fields. The expandMap JSON string is turned into a nested ExpandMap object
 * whenever it is read, and month caches its formatted text in a private field.
 */
package com.fenlazo.support.api.resp

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.retrofit.converter.gson.GsonConverterFactory
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import java.io.Serializable

/**
 * 观看记录
 */
class WatchRecordResp : Serializable {


    /**
     * True only when whetherScore is positive and smartEquipmentId is neither 0 nor 4. For
     * example, whetherScore 1 with smartEquipmentId 4 gives false.
     */
    fun hasScoreCourse(): Boolean {

        return whetherScore > 0 &&
                (smartEquipmentId != 0 && smartEquipmentId != 4)
    }

    /**
     * 是否是转码完成的
     *
     * @return
     */
    val isCompleteTranscoding: Boolean get() {

        // Only a status of exactly 3 counts; every other value, including the default 0, gives
        // false.
        return status == 3;
    }

    /**
     * Parses again on every read, creating a new Gson instance each time, so cache the result when
     * it is needed repeatedly.
     */
    val expandMapBean: ExpandMap
        get() {
            return try {
                val gson = GsonConverterFactory.create().gson
                gson.fromJson<ExpandMap>(
                    this.expandMap,
                    object : TypeToken<ExpandMap>() {
                    }.type
                )
            } catch (e: Exception) {
                // If parsing throws any exception, the caller gets a default ExpandMap with zero
                // counts and a null extraInfo rather than an error.
                ExpandMap()
            }

        }

    val isLiveCourse: Boolean
        get() {
            return this.isLive == 1
        }

    /**
     * Push counts, speeds and step distances decoded from the expandMap string.
     */
    class ExpandMap : Serializable {
        var leftPush: Int = 0 //（左推计数）
        var rightPush: Int = 0//(右推计数)
        var frontPush: Int = 0

        var minSpeed: Double = 0.toDouble()
            set(minSpeed) {
                // Keeps two decimals by scaling, rounding and scaling back: 2.345 becomes
                // round(234.5) = 235, then 2.35. Gson writes fields directly, so this rounding
                // happens only when Kotlin code assigns the value.
                field = Math.round(minSpeed * 100).toDouble()
                field /= 100.0
            }

        var avgDistance: Double = 0.toDouble()//平均单步距离
            set(avgDistance) {
                field = Math.round(avgDistance * 100).toDouble()
                field /= 100.0
            }

        /**
         * Computed and not stored, so it always matches the three counts; left 2, right 3 and
         * front 1 give 6.
         */
        val totalPush: Int//总计数
            get() = leftPush + rightPush + frontPush

        var maxDistance: Double = 0.toDouble()//最大单步距离
            set(maxDistance) {
                field = Math.round(maxDistance * 100).toDouble()
                field /= 100.0
            }

        var total_step: Int = 0//步数


        var cycleTrainId: Long = 0//连续训练返回的数据
        var extraInfo: HashMap<String, Any>? = null
    }

    override fun toString(): String {
        return "WatchRecordResp(id=$id, avgHeartbeat=$avgHeartbeat, avgPower=$avgPower, avgRpm=$avgRpm, avgSpeed=$avgSpeed, beginTime=$beginTime, calorie=$calorie, coachImg='$coachImg', coachName='$coachName', courseName='$courseName', courseType='$courseType', distance=$distance, starLevel=$starLevel, duration=$duration, courseId=$courseId, endTime=$endTime, mode=$mode, heartMap='$heartMap', heartbeatArray='$heartbeatArray', introPic='$introPic', kindName='$kindName', maxHeartbeat=$maxHeartbeat, maxPower=$maxPower, maxRpm=$maxRpm, maxSpeed=$maxSpeed, powerArray='$powerArray', powerMap='$powerMap', rpmArray='$rpmArray', trainingEndTime=$trainingEndTime, trainingStartTime=$trainingStartTime)"
    }

    val isPowerTrainMode: Boolean
        get() {

            return CourseResp.isPowerTrainMode(mode)
        }

    val isVipCourse: Boolean
        get() {

            return TextUtils.equals(courseType, AppConstants.COURSE_TYPE_CHARGE_STR)
        }

    val isHeartTrainMode: Boolean
        get() {
            return CourseResp.isHeartTrainMode(mode)
        }

    /*是否需要显示课程难度*/
    val isNeedShowCourseDifficulty: Boolean
        get() {

            return courseKindType == 0
        }

    /*是否显示收藏按钮*/
    val isShowCollect: Boolean
        get() {

            // Live records never show the button, and other records show it only when
            // courseKindType is 0 or 5.
            return !isLiveCourse && (courseKindType == 0 || courseKindType == 5)
        }

    /**
     * 是否是卡路里排名
     *
     * @return
     */
    val isCalorieRank: Boolean
        get() {


            // If only one ranking is set, that one is chosen: calorieRank 0 with rank 5 gives
            // false, and calorieRank 3 with rank 0 gives true.
            return if (calorieRank == 0 && rank > 0) {
                false
            } else if (calorieRank > 0 && rank == 0) {
                true
            } else {
                // If both are set, or both are 0, the smaller number wins, and a tie goes to
                // calories. calorieRank 2 with rank 7 gives true, and 0 with 0 also gives true.
                calorieRank <= rank
            }
        }

    val month: String
        get() {
            // The formatted month is stored in monthStr after the first call. If formatting
            // returns an empty string, it is formatted again on the next call.
            if (TextUtils.isEmpty(monthStr)) {
                monthStr = TimeUtils.formatMonthChinese(trainingStartTime)
            }
            return monthStr
        }


    /**
     * 得到我的排名
     *
     * @return
     */
    val myRank: Int
        get() {
            if (isCalorieRank) {
                return calorieRank
            } else {
                return rank
            }
        }

    /**
     * 排名的用户数据
     */
    val userData: String
        get() {
            // The calorie value is formatted through AppNumValueUtils, while the score is returned
            // as plain integer text.
            if (isCalorieRank) {
                return AppNumValueUtils.getTrainCalorie(calorie)
            } else {
                return userScore.toString()
            }
        }

    /**
     * @return 总共有多少人
     */
    val rankTotalSum: Int
        get() {


            if (isCalorieRank) {
                return calorieRankTotalPeoPle
            } else {
                return rankTotalPeoPle
            }
        }

    val isFreeTrain: Boolean
        get() = CourseResp.isFreeTrain(courseKindType)

    val isHeartBeatRun: Boolean
        get() {
            return courseKindType == AppConstants.CourseKindType.HEARTBEAT_RUN
        }

    /**
     * The record id comes from the JSON key "wrId". The key "id" is read into courseId, which also
     * accepts "courseId", so older data that sends the course id under "id" still decodes.
     */
    @SerializedName("wrId")
    var id: Long = 0


    //保存练习后是 课程id  需要兼容老数据
    @SerializedName(value = "id", alternate = ["courseId"])
    var courseId: Long = 0

    var videoVisited: Int = 0
    /**
     * -1 stands for a record whose mode is not known, which differs from any mode value that is
     * actually sent.
     */
    var mode: Int = -1 //默认 不知道哪个模式

    var beginTime: Long = 0
    var endTime: Long = 0
    @SerializedName("coachPic")
    var coachImg: String = ""
    var introPic: String = ""
    var coursePic: String = ""
    var videoListPic: String = ""

    var coachName: String = ""
    var coachId: Long = 0

    var rank: Int = 0
    var shelf: Int = 0

    /*课程名称*/
    @SerializedName(value = "courseName", alternate = ["name"])
    var courseName: String = ""

    var kindName: String = ""

    var courseDuration: Int = 0//课程总时长

    var trainingStartTime: Long = 0//运动开始时间
    var trainingEndTime: Long = 0//运动结束时间

    var userScore: Int = 0
    var totalScore: Int = 0

    //评分相关
    var evaluate: String = ""         //评分
    var coachEvaluate: String = ""         //教练评分
    var duration: Int = 0         //运动时长
    var joinUsrs: Int = 0//该课程参与人数
    var avgSpeed: Double = 0.0
    var distance: Double = 0.0
    /**
     * Decoded from "totalCalorie" and used by userData when calorie ranking applies. This field is
     * separate from calories below.
     */
    @SerializedName("totalCalorie")
    var calorie: Double = 0.0
    var categoryId: Int = 0//课程类别
    var levelCode: String = ""  //课程等级条码
    var levelName: String = ""  //课程等级名称
    var courseType: String = ""//免费课程 or 收费课程

    var courseKindType: Int = 0//课程类型

    var avgHeartbeat: Int = 0
    var maxHeartbeat: Int = 0
    var heartbeatArray: String = ""
    var maxRpm: Int = 0
    var avgRpm: Int = 0
    var rpmArray: String = ""
    var maxPower: Int = 0
    var avgPower: Int = 0
    var powerArray: String = ""
    var heartMap: String = ""//心率趴数
    var powerMap: String = ""//功率趴数
    var defeat: Double = 100.0

    var maxSpeed: Double = 0.0//最大速度

    var smartEquipmentId: Int = 0
    var smartEquipment: String = ""
    var videoStar: String = ""//课程星级

    var coachStar: String = ""//教练星级

    var rankUsers: ArrayList<TrainingRankResp> = arrayListOf()//排名用户信息

    /**
     * Feeds hasScoreCourse, which checks only whether the value is greater than 0.
     */
    var whetherScore: Int = 0//1 有评分详情，0 没有

    //组数 动次 飞轮数最大列表
    var commonArray: String = ""


    var clapUsers: ArrayList<ClapResp> = arrayListOf()      //鼓掌

    var clapTotalPeoPle: Int = 0 //鼓掌总人数 ClapResp

    var pumpUsers: ArrayList<PumpUserResp> = arrayListOf()//泵一泵

    var pumpTotalPeoPle: Int = 0//泵一泵总人数  PumpUserResp

    var rankTotalPeoPle: Int = 0//总共人数  TrainingRankResp

    /**
     * Also accepts the key "startLevel" when the JSON uses that spelling.
     */
    @SerializedName(value = "starLevel", alternate = ["startLevel"])
    var starLevel: Double = 0.0//课程训练完成可评的星星数量

    var coachs: ArrayList<CourseConditionV4Resp.Coach> = arrayListOf()

    var isLive: Int = 0//1直播
    var categoryName: String = ""
    var status: Int = 0
    var channelId: Int = 0//直播频道
    var channelName: String = ""
    var courseTopPic: String = ""//封面

    var collection: Boolean = false


    var calorieRank: Int = 0             //卡路里排名

    var calorieRankTotalPeoPle: Int = 0             //卡路里排名总人数

    var calories: Double = 0.toDouble()//热量

    var calorieRankUsers: ArrayList<TrainingRankResp> = arrayListOf()//排名用户信息

    var courseClass: String = ""

    /**
     * Raw JSON text that expandMapBean parses. An empty or malformed string gives the default
     * ExpandMap.
     */
    var expandMap: String = ""//扩展字段

    /**
     * Cache for the month getter. An empty value means it has not been computed yet.
     */
    private var monthStr: String = ""

    /**
     * Entries for pumpUsers. Its defaults fill in an object whose fields are missing from the
     * JSON.
     */
    class PumpUserResp : Serializable {
        var times: Int = 0
        var userId: Long = 61753
        var userName: String = "DemoUser"
        var pic: String = "http://imagecdn.example/courses/userphoto/1583737102723.png"
    }
}
