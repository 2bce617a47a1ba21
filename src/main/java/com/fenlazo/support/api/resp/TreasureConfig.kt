/*
 * Mutable treasure box config; by default id is 1, the interval runs 10 to 20, other fields 0.
 */
package com.fenlazo.support.api.resp

data class TreasureConfig(

    /**
     * 主键 ID
     */
    var id: Long = 1,
    /**
     * 区间起始值
    */
    var start: Int = 10,
    /**
     * 区间结束值
     */
    var end: Int = 20,
    /**
     * 训练ID
     */
    var trainId: Long = 0,
    /**
     * 随机数的位置
     */
    var randomPos: Int = 0,
    /**
     * 宝箱的打开时机
     */
    var phase: Int = 0
)
