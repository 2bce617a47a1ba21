/*
 * Serializable data class for one coin-mall product, whose display strings are derived from its
 * stored prices and sales count.
 */
package com.fenlazo.support.api.resp

import com.fenlazo.support.utils.AppNumValueUtils
import java.io.Serializable

/**
 * equals and hashCode cover only these constructor properties, which the diff callback compares;
 * the computed getters below take no part in equality.
 */
data class CoinProductResp(
    var productId: Long = 0L,
    var productName: String = "",
    var productSlogan: String = "",
    var productPics: ArrayList<String> = ArrayList(),
    var originalPrice: Long = 0L,
    var salePrice: Long = 0L,
    var pointPrice: Long = 0L,
    var deliveryMethod: Int = 1,
    var specificationType: Int = 1,
    var productKind: Int = 1,
    var expressPrice: Long = 0L,
    var sales: Long = 0L,
    var inventory: Long = 0L,
    var labels: ArrayList<String> = ArrayList(),
    var productDetailPic: String = "",
    var productSmallPic: String = "",
    var productIntegral: Int = 0,
    var productIntroPics: ArrayList<String> = ArrayList(),
    var productAttributeMapDto: ArrayList<CoinProductAttributeTypeResp> = ArrayList()
    ) : Serializable{

    /**
     * Recomputed on every read through AppNumValueUtils, so it follows later changes to salePrice.
     */
    val showSalesPrice: String
        get() {
            return AppNumValueUtils.getMoney(salePrice)
        }

    val showOriginalPrice: String
        get() {
            return  AppNumValueUtils.getMoney(originalPrice)
        }

    /**
     * Formats the sales count, not a price, with a separate helper.
     */
    val showSale: String
        get() {
           return AppNumValueUtils.getMallCoinSales(sales)
        }
}
