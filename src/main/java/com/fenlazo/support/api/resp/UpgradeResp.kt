package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * A newer app version: where to get it, its MD5, the coins an update gives and whether it is
 * forced.
 */
class UpgradeResp : Serializable {
    var versionCode: Int = 0
    var versionName: String = ""
    var title: String = ""
    var appDesc: String = ""
    var appUrl: String = ""
    var appMd5: String = ""
    var point: Int = 0
    var isForce: Boolean = false
}
