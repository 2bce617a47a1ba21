/*
 * Serializable product variant record carrying prices, stock and sales counts, a purchase limit,
 * and the attribute key/value pairs that identify the variant.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default, so a no-argument instance can be created, and each instance gets its
 * own empty attribute list.
 */
data class Sku  (
    var skuId:Int = 0,
    var skuName:String = "",
    var skuPics:String = "",//商品主图
    var originalPrice:Int = 0,//商品原价，单位分。为0的时候不展示
    var salePrice:Int = 0,//商品售价，单位分
    var pointPrice:Int = 0,//商品值
    var sales :Int = 0, //已售数
    var inventory :Int = 0, //库存
    var amountLimit :Int = 0, //限购数量（1.其余的属性为false时，0表示不限购；2.当任何一个属性为true时，0表示当前商品不可购买，否则可使用零元购）（意味着它是用于零元购的）
    var skuAttributes:ArrayList<SkuAttributes> = arrayListOf()
):Serializable
