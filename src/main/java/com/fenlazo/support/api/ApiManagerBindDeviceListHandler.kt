/*
 * Callback for a list of BindDeviceResp items; it receives the list and does nothing with it.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BindDeviceResp


internal object ApiManagerBindDeviceListHandler : Function1<ArrayList<BindDeviceResp>, Unit> {

    override fun invoke(it: ArrayList<BindDeviceResp>) {
    }
}
