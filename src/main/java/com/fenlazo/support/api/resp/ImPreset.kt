/*
 * Groups preset string values under a numeric id, defaulting to 1 and an empty list.
 */
package com.fenlazo.support.api.resp

import java.util.ArrayList

data class ImPreset(
    val id:Int = 1,
    val values:ArrayList<String> = arrayListOf()
)
