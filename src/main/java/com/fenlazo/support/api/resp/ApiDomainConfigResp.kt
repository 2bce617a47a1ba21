/*
 * Holds a remotely configured API domain and reports an update is needed whenever it differs from
 * the current host.
 */
package com.fenlazo.support.api.resp

import android.text.TextUtils
import com.fenlazo.support.constant.UrlConstatns

/**
 * ApiDomain的动态配置文件
 */
class ApiDomainConfigResp {
    var api_domain = ""

    fun isNeedUpdate(): Boolean{
        if(!TextUtils.equals(UrlConstatns.host, api_domain)){
            return true
        }
        return false
    }

}
