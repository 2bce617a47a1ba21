/*
 * Broadcasts a UserAddressChangedEvent with code 3 and this id, then returns the incoming value
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.UserAddressChangedEvent
import com.fenlazo.support.reactivex.RxBus


internal class ApiManagerDeleteAddressMapper(private val id: Long) : Function1<Boolean,Boolean> {
    override fun invoke(it: Boolean): Boolean {
        RxBus.send(UserAddressChangedEvent(3, id))
        return it
    }
}
