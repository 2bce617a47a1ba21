/*
 * Serializable holder of two mutable Int lists with preset values: two entries and five entries.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class HuodongApplyRuleResp : Serializable {
    var customRange = arrayListOf(1, 100000)
    var defaultRange = arrayListOf(30, 150, 300, 600, 1500)
}
