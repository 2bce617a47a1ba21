/*
 * Serializable holder for a category id, a video URL and text lines.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class EquipmentIntroResp : Serializable {
    var categoryId: Long = 0L
    var videoUrl: String = ""
    var texts : ArrayList<String> = arrayListOf()
}
