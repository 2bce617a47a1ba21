/*
 * Serializable medal entry holding an image string and a text string, each fixed to empty at
 * declaration.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class MedalResp : Serializable {

    val img: String = ""
    val str: String = ""

}
