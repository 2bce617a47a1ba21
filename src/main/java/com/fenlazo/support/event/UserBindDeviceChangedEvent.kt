/*
 * Event holding an ArrayList of BindDeviceResp bound-device records.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.BindDeviceResp

class UserBindDeviceChangedEvent (
        val devices:ArrayList<BindDeviceResp>
)
