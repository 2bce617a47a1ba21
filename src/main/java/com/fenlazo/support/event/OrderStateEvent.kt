package com.fenlazo.support.event

/**
 * 首页弹窗icon点击跳转 ->支付页面时传递
 *
 */
data class OrderStateEvent(
        val orderNo: String
)
