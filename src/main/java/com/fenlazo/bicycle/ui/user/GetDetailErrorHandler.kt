/*
 * Takes an error code and message and ignores both, leaving the screen unchanged.
 */
package com.fenlazo.bicycle.ui.user

/**
 * 详情请求失败时不做处理
 */
internal class GetDetailErrorHandler : (String, String) -> Unit {
    override operator fun invoke(code: String, msg: String) {}
}
