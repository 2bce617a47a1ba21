/*
 * Immutable request pairing a smart equipment id with a period type, defaulting to the daily code.
 */
package com.fenlazo.support.api.resp

data class SmartEquipmentPeriodRequest(val smartEquipmentId: Int = 0, val dataType:Int = TYPE_TODAY) {

    /**
     * Period codes run from 0 to 3, but the constructor accepts any Int without checking it
     * against them.
     */
    companion object{
        /**
         * 日周期
         */
        val TYPE_TODAY = 1 // 日周期
        /**
         * 周周期
         */
        val TYPE_WEEK = 2 // 周周期
        /**
         * 月周期
         */
        val TYPE_MONTH = 3 // 月周期
        /**
         * 全部
         */
        val TYPE_ALL = 0 // 全部
    }
}
