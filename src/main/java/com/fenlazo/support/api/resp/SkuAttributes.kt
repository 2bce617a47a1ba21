/*
 * Serializable pairing of an attribute key and value, each by id and name, plus a status code.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class  SkuAttributes  (
    var keyId:Int = 0,
    var keyName:String = "",
    var valueId:Int = 0,
    var valueName:String = "",
    var status:Int = 0//商品规格状态，1：可选，0：不可选，2：选中
):Serializable
