/*
 * One logistics tracking step: a status text and its time string.
 */
package com.fenlazo.support.api.resp

data class LogisticsNode(
    val status: String,
    val time: String
)
