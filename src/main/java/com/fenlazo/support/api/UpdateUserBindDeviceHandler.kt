/*
 * Result callback for a BindDeviceOperateResp whose empty body drops the response.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BindDeviceOperateResp

internal object UpdateUserBindDeviceHandler : Function1<BindDeviceOperateResp, Unit> {

    override fun invoke(it: BindDeviceOperateResp) {

    }
}
