/*
 * Error callback that takes a code and message and discards both.
 */
package com.fenlazo.bicycle.ui.user

/**
 * 点击触发的请求失败时不做处理
 */
internal class OnViewClickErrorHandler : (String, String) -> Unit {
    override operator fun invoke(code: String, msg: String) {
    }
}
