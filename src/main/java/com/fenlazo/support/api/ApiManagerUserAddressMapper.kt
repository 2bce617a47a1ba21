/*
 * Broadcasts a UserAddressChangedEvent with code 1 and returns the Boolean unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.UserAddressChangedEvent
import com.fenlazo.support.reactivex.RxBus


internal object ApiManagerUserAddressMapper : Function1<Boolean,Boolean> {

    override fun invoke(it: Boolean): Boolean {
        RxBus.send(UserAddressChangedEvent(1))
        return it
    }
}
