/*
 * Failure callback for interactive-course popup data; ignores both code and message.
 */
package com.fenlazo.bicycle.widget

//互动课程Popupwindow 数据失败回调
object InteractDataFailureHandler : (String, String) -> Unit {

    override fun invoke(code: String, msg: String) {

    }

}
