/*
 * Holds an app's download link, icon, name and package details as mutable strings, each starting
 * empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class IqiyiAppInfoResp: Serializable {
    var downloadUrl: String = ""
    var icon: String = ""
    var name: String = ""
    var app_md: String = ""
    var packageName: String = ""
}
