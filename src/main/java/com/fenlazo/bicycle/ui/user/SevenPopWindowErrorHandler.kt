/*
 * Ignores the error code and message, and no further popup is triggered from here.
 */
package com.fenlazo.bicycle.ui.user

/**
 * 第七个弹窗的请求失败时不做处理
 */
internal class SevenPopWindowErrorHandler : (String, String) -> Unit {
    override operator fun invoke(code: String, msg: String) {
    }
}
