/*
 * When invoked as a no-argument function, posts the held user profile on RxBus as a
 * UserProfileChangedEvent.
 */
package com.fenlazo.support.manager

import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal class SaveUserInfoAction constructor(private val userInfo: UserResp) : () -> Unit {

    override fun invoke() {
        //发出event
        RxBus.send(UserProfileChangedEvent(userInfo))
    }
}
