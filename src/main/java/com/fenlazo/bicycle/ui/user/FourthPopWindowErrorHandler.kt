/*
 * Takes an error code and message, ignores both, and never calls fiftthPopWindow.
 */
package com.fenlazo.bicycle.ui.user

/**
 * 金币红包弹窗数据请求失败时不做处理
 */
internal class FourthPopWindowErrorHandler : (String, String) -> Unit {
    override operator fun invoke(code: String, msg: String) {
    }
}
