/*
 * Carries one training statistic as three display strings: value, title and unit.
 */
package com.fenlazo.support.bean

data class TrainRecordDetailTrainDataResp(
    val value: String,
    val title: String,
    val unit: String
)
