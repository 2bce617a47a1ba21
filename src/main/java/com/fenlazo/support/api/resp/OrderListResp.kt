/*
 * Wraps the UserOrderResp entries of an order list, which must be supplied at construction.
 */
package com.fenlazo.support.api.resp

data class OrderListResp(
    val mallOrderList: ArrayList<UserOrderResp>
)
