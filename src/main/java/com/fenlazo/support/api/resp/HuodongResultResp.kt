/*
 * Holds the actual and target day counts of a challenge result, both starting at 0.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class HuodongResultResp: Serializable {
    /**
     * 实际完成天数
     */
    var actualDays: Int = 0

    /**
     * 挑战天数
     */
    var challengeDays: Int = 0
}
