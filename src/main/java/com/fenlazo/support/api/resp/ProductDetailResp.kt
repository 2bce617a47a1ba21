/*
 * Carries one product's details: names, pictures, labels, prices, delivery data, stock, and its
 * SKU and attribute lists. Every field starts from zero or empty, so a missing value still gives a
 * usable object.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class ProductDetailResp : Serializable {
    var productId = 0
    var productKind = 0
    var productName = ""
    var productSlogan = ""
    var productPics = arrayListOf<String>()
    var productDetailPic = ""

    var labels = arrayListOf<String>()

    var specificationType= 0

    var originalPrice = 0
    var salePrice = 0
    var pointPrice= 0
    var preferential= 0

    var sales= 0L

    var deliveryMethod= 0
    var expressPrice= 0
    var expressName= ""

    var estimatedDeliveryTime= 0L

    var skuList= arrayListOf<Sku>()
    var attributes = arrayListOf<Attributes>()
    var inventory= 0
}
