/*
 * When invoked as a no-argument function, posts the held bound-device list on RxBus as a
 * UserBindDeviceChangedEvent.
 */
package com.fenlazo.support.manager

import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.event.UserBindDeviceChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal class SaveUserBindDeviceListAction constructor(val courseData: ArrayList<BindDeviceResp>) : () -> Unit {

    override fun invoke() {
        RxBus.send(UserBindDeviceChangedEvent(courseData))
    }
}
