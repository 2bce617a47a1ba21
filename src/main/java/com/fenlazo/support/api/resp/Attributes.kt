/*
 * Attribute key with its id, name and list of selectable SKU attribute values.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class Attributes(

    var keyId: Int = 0,
    var keyName: String = "",
    var values: ArrayList<SkuAttributes> = ArrayList()

) : Serializable
