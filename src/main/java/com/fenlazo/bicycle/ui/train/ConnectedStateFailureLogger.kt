/*
 * Only logs a message when fetching the machine's sport state fails.
 */
package com.fenlazo.bicycle.ui.train

import com.fenlazo.support.utils.SmartKnobUtils

internal object ConnectedStateFailureLogger : () -> Unit {

    override fun invoke() {
        //获取运动状态失败
        SmartKnobUtils.log("获取运动状态失败")
    }
}
