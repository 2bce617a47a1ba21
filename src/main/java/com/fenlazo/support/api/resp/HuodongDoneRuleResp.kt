/*
 * Serializable holder with one mutable Int, challengeDays, zero by default.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class HuodongDoneRuleResp : Serializable {
    var challengeDays = 0
}
