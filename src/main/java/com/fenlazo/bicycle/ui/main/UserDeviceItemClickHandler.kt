/*
 * Function object that forwards each clicked BindDeviceResp straight to the fragment's
 * onUserPairDeviceItemClick.
 */
package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.api.resp.BindDeviceResp

internal class UserDeviceItemClickHandler(private val fragment: MineNewFragment) :
    (BindDeviceResp) -> Unit {
    override fun invoke(device: BindDeviceResp) {
        fragment.onUserPairDeviceItemClick(device)
    }
}
