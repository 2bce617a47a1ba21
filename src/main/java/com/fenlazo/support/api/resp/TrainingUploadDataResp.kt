/*
 * Pairs a rank list with the total user count and the user's own entry, which may be null.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

class TrainingUploadDataResp : Serializable {
    var totalUser = 0 //总人数
    var rankList  //排行
            : ArrayList<TrainingRankResp> = ArrayList()
    var myself //我的数据
            : TrainingRankResp? = null
}
