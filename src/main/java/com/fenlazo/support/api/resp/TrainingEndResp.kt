/*
 * Serializable result of ending a training session, carrying a VIP-prompt flag, record id and
 * points value.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class TrainingEndResp(
        var isRemindVip: Int = 0,//是否提示开通VIP:0：不提示，1：提示
        var watchRecordId: Long = 0,
        var points: Double = 0.0,//亿点消耗
) : Serializable {
    override fun toString(): String {
        return "TrainingEndResp(watchRecordId=$watchRecordId, points=$points)"
    }

    /**
     * Only the value 1 yields true; any other value gives false.
     */
    fun isRemindVipFlag(): Boolean {
        return isRemindVip == 1
    }

}
