/*
 * Failure callback for option submission; code and message are ignored.
 */
package com.fenlazo.bicycle.widget

//互动课程Popupwindow 提交回调
object InteractSubmitFailureHandler : (String, String) -> Unit {

    override fun invoke(code: String, msg: String) {

    }

}
