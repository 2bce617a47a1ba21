package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * One tab of the newcomer must-see page: a category and its videos.
 */
class NewbeeMustSeeResp : Serializable {
    var categoryId: Long = 0
    var categoryName: String = ""
    var newBeeMustSees: ArrayList<NewbeeReadmeResp> = arrayListOf()
}
