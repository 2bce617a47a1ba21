/*
 * Pairs a request type with a list of MultiDomainStrategy entries.
 */
package com.fenlazo.support.api.resp

/**
 *   容灾策略实体
 */
class DisasterRecoveryStrategy {
    var requestType: String = ""  // 请求类型
    var strategy: ArrayList<MultiDomainStrategy> = arrayListOf()
}
