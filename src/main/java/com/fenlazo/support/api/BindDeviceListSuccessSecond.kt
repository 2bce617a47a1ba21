/*
 * Another empty callback for a bound device list; it does nothing with the list.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BindDeviceResp

/**
 * 绑定设备列表返回后的空回调
 * */
internal object BindDeviceListSuccessSecond : (ArrayList<BindDeviceResp>) -> Unit {
    override fun invoke(it: ArrayList<BindDeviceResp>) {}
}
