/*
 * Saves the user's bound-device list through CacheManager and returns the same list unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.manager.CacheManager

internal object GetBindDeviceListMapper : (ArrayList<BindDeviceResp>) -> ArrayList<BindDeviceResp> {
    override fun invoke(result: ArrayList<BindDeviceResp>): ArrayList<BindDeviceResp> {
        CacheManager.instance.saveUserBindDeviceList(result)
        return result
    }
}
