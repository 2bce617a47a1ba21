/*
 * Holds a training record's power scale as section counts per colour, a separate set of five-level
 * counts, a power threshold and the user's weight. Gson maps each field to the JSON key in its
 * SerializedName. isSupportFiveMode reads only the five-level counts. The full constructor is the
 * only place where the weight gets scaled.
 */
package com.fenlazo.support.bean

import com.google.gson.annotations.SerializedName

class TrainRecordPowerMapBean {
    //灰色力量刻度
    @SerializedName("grey_bd")
    var grayPowerSectionCount: Int = 0

    //蓝色力量刻度
    @SerializedName("blue_ff")
    var bluePowerSectionCount: Int = 0

    //绿色力量刻度
    @SerializedName("green_49")
    var greenPowerSectionCount: Int = 0

    //黄色力量刻度
    @SerializedName("yellow_ff")
    var yellowPowerSectionCount: Int = 0

    //红色力量刻度
    @SerializedName("red_ff")
    var redPowerSectionCount: Int = 0

    //力量刻度RED_BB
    @SerializedName("red_bb")
    var brownPowerSectionCount: Int = 0

    //力量刻度1
    @SerializedName("purple_92")
    var purplePowerSectionCount: Int = 0

    //5挡位 灰色力量刻度
    @SerializedName("grey5")
    var gray5PowerSectionCount: Int = 0
    //5挡位 蓝色力量刻度
    @SerializedName("blue5")
    var blue5PowerSectionCount: Int = 0
    //5挡位 绿色力量刻度
    @SerializedName("green5")
    var green5PowerSectionCount: Int = 0
    //5挡位 黄色力量刻度
    @SerializedName("yellow5")
    var yellow5PowerSectionCount: Int = 0
    //5挡位 红色力量刻度
    @SerializedName("red5")
    var red5PowerSectionCount: Int = 0
    //力量阈值
    @SerializedName("powerThreshold")
    var powerThreshold: Int = 0
    //体重
    @SerializedName("userWeight")
    var userWeight: Double = 0.0

    /**
     * True when the five five-level counts sum above zero. For example, grey5 = 2 with the rest at
     * 0 gives true, and all zero gives false. The seven other colour counts play no part.
     */
    val isSupportFiveMode: Boolean
        get() = gray5PowerSectionCount + green5PowerSectionCount + blue5PowerSectionCount + red5PowerSectionCount + yellow5PowerSectionCount > 0

    /**
     * Leaves every field at its zero default, so a bean built this way reports isSupportFiveMode
     * as false.
     */
    constructor()

    constructor(
        grayPowerSectionCount: Int,
        bluePowerSectionCount: Int,
        greenPowerSectionCount: Int,
        yellowPowerSectionCount: Int,
        redPowerSectionCount: Int,
        brownPowerSectionCount: Int,
        purplePowerSectionCount: Int,
        gray5PowerSectionCount: Int,
        blue5PowerSectionCount: Int,
        green5PowerSectionCount: Int,
        yellow5PowerSectionCount: Int,
        red5PowerSectionCount: Int,
        powerThreshold: Int,
        userWeight: Double
    ) {
        // The first thirteen arguments are stored exactly as given.
        this.grayPowerSectionCount = grayPowerSectionCount
        this.bluePowerSectionCount = bluePowerSectionCount
        this.greenPowerSectionCount = greenPowerSectionCount
        this.yellowPowerSectionCount = yellowPowerSectionCount
        this.redPowerSectionCount = redPowerSectionCount
        this.brownPowerSectionCount = brownPowerSectionCount
        this.purplePowerSectionCount = purplePowerSectionCount
        this.gray5PowerSectionCount = gray5PowerSectionCount
        this.blue5PowerSectionCount = blue5PowerSectionCount
        this.green5PowerSectionCount = green5PowerSectionCount
        this.yellow5PowerSectionCount = yellow5PowerSectionCount
        this.red5PowerSectionCount = red5PowerSectionCount
        this.powerThreshold = powerThreshold
        // The weight is multiplied by ten and cut toward zero to a whole number, so 62.37 is
        // stored as 623.0. Assigning userWeight later skips this step.
        this.userWeight = (userWeight * 10).toInt().toDouble()
    }


}
