/*
 * Holds one entry of a plan calendar; isFinish reports completion only when status is 2.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class DefattingPlanCalendarResp : Serializable {
    var planTime: Long = 0

    /**
     * 课程循环周数
     */
    var cycleWeeks: Int = 0

    var courseName: String = ""

    var type: Int = 0
    var status: Int = 0
    var duration: Int = 0
    var remindTime: Long = 0


    /**
     * 课程是否已经完成
     */
    val isFinish: Boolean get() {
        return status == 2
    }
}
