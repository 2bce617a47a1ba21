/*
 * Holds a user's profile, device bindings, VIP state and training totals as mutable fields, mapped
 * from JSON with Gson and Java-serializable. Computed getters derive values from those fields. Age
 * comes from birthday, and a registration day count and a ten-day new-user window come from
 * regTime and LorlavexSystem's clock. A tier label comes from powerThreshold, and boolean flags
 * come from the integer code fields. The getters keep no state, so each read recomputes from the
 * current field values.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import java.io.Serializable
import java.util.Calendar

class UserResp : Serializable {

    var id: Int = 0
    var userId: Int = 0
    var mobile: String = ""
    /**
     * Gson reads either nickName or nickname from JSON into this one field.
     */
    @SerializedName(value = "nickName", alternate = ["nickname"])
    var nickname: String = ""
    var photo: String = ""
    var sex: Int = 0 //0:男,1:女
    var height: Int = 0
    var weight: Int = 0
    var bfr: Double = 0.toDouble()
    var bmi: Double = 0.toDouble()
    var wt: Double = 0.toDouble()
    var token: String = ""
    var powerThreshold: Int = 0
    var heartBeatThreshold: Int = 0
    var userType: Int = 0 // 0:app用户,1:设备用户
    var sensorDevice: String = ""
    var sensorMac: String = ""
    var heartRateBelt: String = ""
    var heartRateMac: String = ""
    var sn: String = ""
    var snType: Int = 0// 系统币DT设备类型

    /**
     * 心率状态，1-默认心率状态，0-编辑心率状态
     */
    var heartThresholdDefault: Int = 0

    /**
     * 功率状态，1-默认功率状态，0-编辑功率状态
     */
    var powerThresholdDefault: Int = 0

    var isVip: Int = 0 // 1:vip用户,0:普通用户 (冗余字段,请使用[isVip_2])
    var vipDays: Int = 0 // 使用天数
    var vipExpireDate: Long = 0 // 到期时间
    var obtainVip: Boolean = false // 是否最近领取VIP
    var actualIncreaseVipDay: Int = 0

    var addPoints: Int = 0

    /**
     * 是否是非会员下载视频超过50后弹出充值提醒，0：没提醒， 1：提醒,非会员使用
     */
    var isFreeWatchTimeOutRemind: Int = 0

    /**
     * 非会员累计查看视频时间，非会员用户用
     */
    var freeWatchRechargeAcTime: Long = 0

    /**
     * 达到非会员查看视频限制的时间，非会员用户用
     */
    var freeWatchDeadlineTime: Long = 0

    /**
     * 累计里程
     */
    var totalDistance: Double = 0.toDouble()
    /**
     * 累计卡路里
     */
    var totalCalorie: Double = 0.toDouble()
    /**
     * 累计点数
     */
    var totalPoint: Double = 0.toDouble()
    /**
     * 累计时长
     */
    var trainingSeconds: Long = 0

    /**
     * 累计训练次数
     */
    var trainingTimes: Int = 0

    /**
     * 累计训练天数
     */
    var totalTrainingDays: Int = 0


    /**
     * 最近各周的训练天数
     */
    var lastWeeksTrainingDays = ArrayList<UserWeeksTrainingDaysResp>()
    /**
     * 最大连续运动天数
     */
    var maxConDays: Int = 0

    /**
     * 当前连续运动天数
     */
    var currentConDays: Int = 0

    /**
     * 勋章数量
     */
    var badges: Int = 0

    var thisWeekTotalDistance: Double = 0.toDouble()
    var thisWeekTotalCalorie: Double = 0.toDouble()
    var thisWeekTrainingSeonds: Long = 0
    var thisWeekTrainingTimes: Int = 0

    var couponSize: Int = 0 // 领取优惠券个数
    var goodThingSize: Int = 0 // 最近新鲜事个数
    var birthday: Long = 0 // 生日
    var userClickMedal: Boolean = false // 0:用户没查看过奖章, 1:用户查看过最新奖章

    /**
     * 一周体验结束有效课程
     */
    var userBannerTxt: String = ""

    /**
     * Turns the birthday millis into a Calendar for AppNumValueUtils.calculateAge; if anything in
     * that throws, 17 is returned in place of an age.
     */
    val age: Int
        get() {
            val birthday = birthday
            val age: Int
            try {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = birthday
                age = AppNumValueUtils.calculateAge(calendar)
            } catch (e: Exception) {
                return 17
            }

            return age
        }

    /**
     * Adds one to the TimeUtils.differentDays result between regTime and now, so a difference of 0
     * days reports 1 and the registration day itself is counted.
     */
    val userRegDays: Long
        get() {
            val currentTime = LorlavexSystem.currentTimeMillis()
            return TimeUtils.differentDays(regTime, currentTime) + 1L
        }

    val isPowerThresholdDefault: Boolean
        get() = powerThresholdDefault == 1

    val powerThresholdText: String
        get() {
            val powerThreshold = powerThreshold
            // Ranges are tested in order and the first match wins, so the 1..150 branch only sees
            // 101..150; for example 120 gives 中级 and 260 gives 超凡.
            return if (powerThreshold in 0..100) {
                "初级"
            } else if (powerThreshold in 1..150) {
                "中级"
            } else if (powerThreshold in 151..200) {
                "高级"
            } else if (powerThreshold in 201..250) {
                "顶级"
            } else {
                "超凡"
            }
        }

    val isHeartThresholdDefault: Boolean get() {
        return heartThresholdDefault == 1
    }

    val isMale: Boolean
        get() = sex == 0

    /**
     * Only an isVip of exactly 1 counts as VIP.
     */
    val isVip_2: Boolean
        get() = isVip == 1

    /**
     * Starts at DEFAULT_REG_TIME until assigned; userRegDays and isRegIn10Days both read it.
     */
    var regTime = DEFAULT_REG_TIME

    //消息通知
    var notification = -1

    val userAvatar: String
        get() = photo

    /**
     * 注册10天内
     */
    val isRegIn10Days: Boolean
        get() {
            val currentTime = LorlavexSystem.currentTimeMillis()
            // The 11-day elapsed check skips the Calendar work for older accounts; the cutoff
            // built below always lands less than ten days after regTime, so this bound never cuts
            // off a true case.
            if (currentTime - regTime < 11 * 24 * 60 * 60 * 1000L) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = regTime
                // Moves to the ninth day after registration at 23:59:59, so registering at 08:00
                // on day D stays true through the end of day D+9, ten calendar days counting day
                // D.
                calendar.add(Calendar.DAY_OF_YEAR, 9)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                return currentTime < calendar.timeInMillis
            }
            return false
        }

    companion object {

        const val DEFAULT_REG_TIME: Long = 1451577601000L
    }
}
