/*
 * Failure callback for initData that ignores the code and message.
 */
package com.fenlazo.bicycle.widget

//initData 失败回调
object InitDataFailureHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
