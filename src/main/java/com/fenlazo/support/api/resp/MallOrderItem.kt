/*
 * Serializable order line tying a SKU and product to a quantity, all three required at
 * construction.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class MallOrderItem(var skuId: Int, var productId: Int, var quantity: Int) : Serializable
