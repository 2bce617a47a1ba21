/*
 * A second empty error callback; it ignores the code and message it receives.
 */
package com.fenlazo.support.api

/**
 * 绑定设备请求出错后的空回调
 * */
internal object BindDeviceErrorMessageSecond : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {}
}
