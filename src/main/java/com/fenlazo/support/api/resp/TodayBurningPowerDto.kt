/*
 * Carries today's calorie figures and the newest burning-power record, which has no default and
 * must always be passed in. The sample defaults fit totalCalorie as currentBurningPowerCalorie
 * plus currentBmrCalorie: 137.58 + 596.05 = 733.63.
 */
package com.fenlazo.support.api.resp

data class TodayBurningPowerDto(
        /**
         * 当前燃脂功率
         */
        val currentBurningPower: Double = 1.5,

        /**
         * 当前燃脂功率产生的卡路里
         */
        val currentBurningPowerCalorie: Double = 137.58,

        /**
         * BMR(基础代谢)卡路里
         */
        val bmrCalorie: Double = 1476.0,

        /**
         * 当前BMR卡路里
         */
        val currentBmrCalorie: Double = 596.05,

        /**
         * 消耗卡路里
         */
        val sportCalorie: Double = 0.0,

        /**
         * 饮食摄入卡路里
         */
        val addCalorie: Double = 0.17,

        /**
         * 总消耗卡路里
         */
        val totalCalorie: Double = 733.63,

        /**
         * 最新燃脂功率记录
         */
        val newestBurningPowerRecord: BurningPowerRecordNews
)
