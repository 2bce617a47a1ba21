/*
 * Formats workout, money, coin, count and time values into display strings, and computes derived
 * fitness figures such as heart-rate percent, rank percentile, BMI, body-fat value, age and
 * clamped power or heart-rate limits. Three shared DecimalFormat instances are configured once in
 * init, and most string helpers delegate to them, so changing a pattern or rounding mode changes
 * every caller. getLeftTime passes its result through stringForTime, and getTrainSurpassPercent
 * formats the value from calcTrainSurpassPercent. All other members are independent pure
 * functions, apart from calculateAge, which reads the current clock.
 */
package com.fenlazo.support.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Formatter
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object AppNumValueUtils {
    /**
     * Shared one-decimal formatter with HALF_UP rounding. It also backs getUserWeight,
     * getOneDecimalFormat, getVipPriceMoney and the view-count text.
     */
    @JvmField
    val oneDecimalFormat: DecimalFormat //保留一位小数
    /**
     * Same pattern as oneDecimalFormat, but FLOOR rounding always moves toward negative infinity:
     * 2.99 gives "2.9" and -1.21 gives "-1.3".
     */
    val oneDecimalDownFormat: DecimalFormat //保留一位小数向下格式化
    @JvmField
    val twoDecimalFormat: DecimalFormat //保留两位小数

    /**
     * Rounding modes must be set here before first use, because DecimalFormat defaults to
     * HALF_EVEN.
     */
    init {
        oneDecimalFormat = DecimalFormat("0.0")
        oneDecimalDownFormat = DecimalFormat("0.0")
        twoDecimalFormat = DecimalFormat("0.00")
        oneDecimalFormat.roundingMode = RoundingMode.HALF_UP
        twoDecimalFormat.roundingMode = RoundingMode.HALF_UP
        oneDecimalDownFormat.roundingMode = RoundingMode.FLOOR
    }

    /**
     * description: 根据value保留一位小数向下
     */
    @JvmStatic
    fun getOneDecimalDown(value: Double): String {
        // Truncates rather than rounds, so 9.99 shows as "9.9".
        return oneDecimalDownFormat.format(value)
    }

    /**
     * description: 根据最大心率以及当前心率，获取在最大心率的百分比，以及比例
     */
    @JvmStatic
    fun getPercentHeart(beap: Int, maxHeart: Int): Int {
        // Integer percent truncated toward zero, for example 150 of 190 gives 78.9, shown as 78. A
        // non-positive max returns 0 instead of dividing by zero.
        return if (maxHeart > 0) {
            ((beap + 0.0) / maxHeart.toDouble() * 100.0).toInt()
        } else 0
    }

    /**
     * description: 获取训练距离
     */
    @JvmStatic
    fun getTrainDistance(distanceKM: Double): String {
        // Zero or negative distances show as "0.00", and anything else gets two HALF_UP decimals.
        if (distanceKM <= 0) {
            return "0.00"
        }
        return twoDecimalFormat.format(distanceKM)
    }

    /**
     * description: 返回时间（分）
     */
    @JvmStatic
    fun getTrainTime(totalSecond: Long): String {
        // Whole minutes with leftover seconds dropped, so 125 s gives "2".
        val minute = totalSecond / 60
        return minute.toString()
    }

    /**
     * description: 获取剩余时间
     */
    @JvmStatic
    fun getLeftTime(end: Int, currentTime: Int): String {
        // end is scaled by 1000, so it is taken in seconds while currentTime is in milliseconds,
        // and the difference is in milliseconds.
        val timeLine = end * 1000 - currentTime
        return AppNumValueUtils.stringForTime(timeLine)
    }

    /**
     * description: 访问当前用户超越用户的百分比
     */
    @JvmStatic
    fun calcTrainSurpassPercent(currentRank: Int, totalRankUserCount: Int): Double {
        // Rank 1 of 5 gives (5-1)*100/4 = 100, rank 3 gives 50 and the last rank gives 0. With one
        // or fewer ranked users the division is skipped and 100 is returned.
        var percent = 100.0
        if (totalRankUserCount > 1) {
            percent = (totalRankUserCount - currentRank) * 100.0 / (totalRankUserCount - 1.0)
        }
        return percent
    }

    /**
     * description: 根据当前排名以及所有用户排名，判断当前用户设置超过了多少比例的用户
     */
    @JvmStatic
    fun getTrainSurpassPercent(currentRank: Int, totalRankUserCount: Int): String {
        return oneDecimalFormat.format(calcTrainSurpassPercent(currentRank, totalRankUserCount))
    }

    /**
     * description: 获取训练卡路里
     */
    @JvmStatic
    fun getTrainCalorie(calorie: Double): String {
        // Uses String.format with the default locale, so the decimal separator follows the device
        // locale, unlike the DecimalFormat helpers.
        if (calorie <= 0) {
            return "0.0"
        }
        return String.format("%.1f", calorie)
    }

    /**
     * description: 获取训练速度
     */
    @JvmStatic
    fun getTrainSpeed(speedKM: Double): String {
        return twoDecimalFormat.format(speedKM)
    }

    /**
     * description: 获取活动金币
     */
    @JvmStatic
    fun getHuodongCoin(coin: Int): String {
        // Negative or zero coins collapse to "0".
        if (coin <= 0) {
            return "0"
        }
        return coin.toString()
    }

    /**
     * description: 获取活动金币
     */
    @JvmStatic
    fun getHuodongCoin(coin: Double): String {
        // toInt truncates toward zero, so 3.9 coins show as "3".
        return getHuodongCoin(coin.toInt())
    }

    /**
     * description: 获取用户金币技术
     */
    @JvmStatic
    fun getUserCoin(coin: Double): String {
        if (coin <= 0) {
            return "0"
        }
        return coin.toInt().toString()
    }

    /**
     * description: 格式化商品的价格
     */
    @JvmStatic
    fun getVipPriceMoney(money: Double): String {
        // Whole amounts drop the decimals (12.0 gives "12"). Other amounts go to one or two
        // HALF_UP decimals depending on the 0.1 remainder test.
        return if (money % 1.0 == 0.0) {
            money.toInt().toString()
        } else if (money % 0.1 == 0.0) {
            oneDecimalFormat.format(money)
        } else {
            twoDecimalFormat.format(money)
        }
    }

    /**
     * description: 根据金额（以分为单元）获取美元
     */
    @JvmStatic
    fun getMoney(money: Long): String {
        // Input is in cents, so 1999 gives "19.99".
        return twoDecimalFormat.format(money.toDouble() / 100.0)
    }

    /**
     * description: 根据金额（以分为单元）获取美元
     */
    @JvmStatic
    fun getMoney(money: Int): String {
        return twoDecimalFormat.format(money.toDouble() / 100.0)
    }

    /**
     * description: 格式化体重
     */
    @JvmStatic
    fun getUserWeight(weight: Double): String {
        return oneDecimalFormat.format(weight)
    }

    /**
     * description: 保留一位小数
     */
    @JvmStatic
    fun getOneDecimalFormat(value: Double): String {
        return oneDecimalFormat.format(value)
    }

    /**
     * description: 计算体脂率
     */
    @JvmStatic
    fun calculateBFR(weightKg: Double, height: Double, resistanceOld: Int, sex: Int, age: Int): Double {
        // Returns 0.0 when height is not positive. The constant term 500 * 0.005 adds 2.5 for the
        // fixed resistance, sex is multiplied by 5.7 as given, and 1.9 is subtracted when the flag
        // marks age 17 or younger.
        var result = 0.0
        if (height > 0) {
            var flag = 0 // 0: >17
            if (age <= 17) {
                flag = 1
            }
            // 阻力固定按500计算
            result = weightKg / (height * height) + 0.08 * age + 0.09 * weightKg - 8 * height + 500 * 0.005 + 2 + 5.7 * sex - 1.9 * flag
        }
        return result
    }

    /**
     * description:  根据性别和体重计算推荐功率(性别：男，体重*2.22，女：体重*1.83，阻力 1 - 999阻力)
     */
    @JvmStatic
    fun calculateRecommendMaxPower(isMale: Boolean, weightKg: Double): Int {
        // Example: a 70 kg male gives 155.4, rounded to 155, while a 40 kg female gives 73.2,
        // raised to the minimum 80.
        val sexParam = if (isMale) 2.22 else 1.83
        // 推荐阻力
        val recommendRes = weightKg * sexParam
        return when {
            recommendRes < 80 -> 80
            recommendRes > 999 -> 999
            else -> recommendRes.roundToInt()
        }
    }

    /**
     * description: 计算年龄
     */
    @JvmStatic
    fun calculateAge(birthCalendar: Calendar): Int {
        // Returns 0 when the birth time is not before now.
        val now = Calendar.getInstance()
        var age = 0
        if (birthCalendar.before(now)) { //出生日期晚于当前时间，无法计算
            age = now.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
            // Comparing day-of-year decides whether this year's birthday has passed, and the age
            // is reduced by one if it has not.
            if (now.get(Calendar.DAY_OF_YEAR) < birthCalendar.get(Calendar.DAY_OF_YEAR)) {
                //今年生日还没到，周岁要减1
                age--
            }
        }
        return age
    }

    /**
     * description: 获取自由骑行时间  18:02
     */
    @JvmStatic
    fun getFreeRidingTrainTime(trainTime: Long): String {
        // Zero or negative input returns "00:00".
        if (trainTime <= 0) {
            return "00:00"
        }

        // trainTime is in milliseconds. 65000 gives "01:05", and minutes are not wrapped into
        // hours, so 125 minutes shows as "125:xx".
        val tempTime = trainTime / 1000 //换算成秒
        val min = tempTime / 60
        val sec = tempTime % 60
        var minStr = min.toString()
        var secStr = sec.toString()
        if (min < 10) {
            minStr = "0$min"
        }
        if (sec < 10) {
            secStr = "0$sec"
        }
        return minStr + ":" + secStr
    }

    /**
     * 将传进来的ms转换为00:00:00格式的时间格式
     */
    @JvmStatic
    fun stringForTime(timeMs: Int): String {
        // Values outside (0, 24 h) return "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00"
        }
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        val mFormatBuilder = StringBuilder()
        val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        // The hour field appears only when nonzero: 3725000 ms gives "1:02:05" and 65000 ms gives
        // "01:05".
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }


    /**
     * 获取用户最大心率
     */
    @JvmStatic
    fun getMaxHeart(age: Int): Int {
        //计算年龄下的正常最大心率
        return (206.9 - 0.67 * age).roundToInt()
    }

    /**
     * 根据分数计算星级，按分数的百分比计算，即：小于30% 1星，30% ~ 80% 两星       大于80% 三星
     */
    @JvmStatic
    fun getScoreForStar(userScore: Int, totalScore: Int): Float {
        // A zero total returns 0 stars instead of dividing.
        if (totalScore == 0) {
            return 0f
        }

        // With a total of 100, a score of 29 gets 1 star, 30 gets 2 and 80 gets 3. The bounds are
        // strict less-than, so each threshold value moves up a tier.
        if (userScore < totalScore * 0.3) {
            return 1f
        } else if (userScore < totalScore * 0.8) {
            return 2f
        } else {
            return 3f
        }
    }

    /**
     * 根据当前数值返回一个友好显示，当值大于0时，为value，否则为符号"--"
     */
    @JvmStatic
    fun getTrainDataFriendlyString(value: Int): String {
        // Zero and negative values both display as the "--" placeholder.
        return if (value > 0) value.toString() else "--"
    }

    /**
     * 根据当前数值返回一个友好显示，当值大于0时，为value，否则为符号"--"
     */
    @JvmStatic
    fun getTrainDataFriendlyString(value: Double, decimalFormat: DecimalFormat): String {
        return if (value > 0) decimalFormat.format(value) else "--"
    }

    /**
     * description: 获取视频播放的描述 10000，1.2万
     */
    @JvmStatic
    fun getVideoVisitedtring(videoVisited: Long): String {

        if (videoVisited >= 10000) {
            // HALF_UP to one decimal, so 12500 becomes 1.25 and shows as "1.3万".
            return oneDecimalFormat.format(videoVisited/10000.0) + "万"
        }

        return videoVisited.toString()
    }

    /**
     * description: 获取商品销售的份数  99999 12.3万
     */
    @JvmStatic
    fun getMallCoinSales(sales: Long): String {

        if (sales >= 10000) {
            // FLOOR instead of HALF_UP, so 19999 shows as "1.9万" rather than rounding up.
            return oneDecimalDownFormat.format(sales/10000.0) + "万"
        }
        return sales.toString()
    }

    /**
     * description: 是否是整数
     */
    fun isIntegerForDouble(obj: Double): Boolean {
        val eps = 1e-10  // 精度范围
        // Only the distance above floor is checked, so 3.0 passes, 2.9999999 does not, and -2.5
        // gives 0.5 and fails.
        return obj - Math.floor(obj) < eps
    }

    /**
     * description: 获取商品的价格
     */
    fun getCommodityPrice(realMoney: Int, appMoney: Int): String {
        // realMoney is in cents. 1990 cents plus 50 app coins gives "50野豆 + 19.90元", and when
        // neither is positive the "0.00元" default is returned.
        val doublePrice = realMoney / 100.00F;
        var result = "0.00元"
        // A fresh formatter keeps DecimalFormat's default HALF_EVEN rounding, not the HALF_UP of
        // the shared ones.
        val decimalFormat = DecimalFormat("0.00")
        if (realMoney > 0 && appMoney > 0) {
            result = appMoney.toString() + "野豆 + " + decimalFormat.format(doublePrice) + "元"
        } else {
            if (realMoney > 0) {
                result = decimalFormat.format(doublePrice) + "元"
            } else if (appMoney > 0) {
                result = appMoney.toString() + "野豆"
            }
        }
        return result
    }

    /**
     * description: 计算用户的BMI
     */
    @JvmStatic
    fun calculateBMI(weightKg: Double, height: Double): Double {
        var result = 0.0
        if (height > 0) {
            // Dividing twice equals weight / height²; a non-positive height returns 0.0.
            result = weightKg / height / height
        }
        return result
    }


    /**
     * description: 根据最大心率，返回合法的最大心率
     */
    @JvmStatic
    fun getLegalMaxHeartRate(maxHeartBeat: Int): Int {
        //如果小于100，默认最大心率为100
        if (maxHeartBeat < 100) {
            // Clamped to [100, 210], so 95 becomes 100 and 220 becomes 210.
            return 100
        } else if (maxHeartBeat > 210) { //如果最大心率大于210
            return 210
        } else {
            return maxHeartBeat
        }
    }

    /**
     * description: 根据传入的阻力值计算合法的阻力值范围
     */
    @JvmStatic
    fun getLegalMaxPower(power: Int): Int {
        // Same [80, 999] range that calculateRecommendMaxPower clamps to.
        return if (power < 80) {
            80
        } else if (power > 999) {
            999
        } else {
            power
        }
    }


}
