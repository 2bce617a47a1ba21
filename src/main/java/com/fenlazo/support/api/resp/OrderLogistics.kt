/*
 * Read-only logistics record with no defaults: courier and express company contacts, status flags
 * and times kept as strings, and a list of LogisticsNode entries.
 */
package com.fenlazo.support.api.resp

data class OrderLogistics (
    val courier: String,
    val courierPhone: String,
    val deliverystatus: String,
    val expName: String,
    val expPhone: String,
    val expSite: String,
    val issign: String,
    val list: List<LogisticsNode>,
    val logo: String,
    val number: String,
    val takeTime: String,
    val type: String,
    val updateTime: String,
    val deliveryContent: String
)
