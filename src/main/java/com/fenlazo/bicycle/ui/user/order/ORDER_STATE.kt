/*
 * Integer order status codes. Main states step by ten from 10 to 60, and the refunding state sits
 * at 61 beside refunded.
 */
package com.fenlazo.bicycle.ui.user.order

object ORDER_STATE {

    /**
     * 未支付
     */
    const val UNPAID = 10

    /**
     * 已支付待发货
     */
    const val BE_SENT = 20

    /**
     * 已发货
     */
    const val BE_RECEIVED = 30

    /**
     * 订单完成
     */
    const val COMPLETED = 40

    /**
     * 订单取消
     */
    const val CANCEL = 50

    /**
     * 订单已退款
     */
    const val REFUND = 60

    /**
     * 退款中
     */
    const val REFUNDING = 61



}
