/*
 * Broadcasts a UserAddressChangedEvent with code 1 and returns the address response unchanged;
 * ApiManagerUserAddressMapper sends the same event for Boolean results.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.event.UserAddressChangedEvent
import com.fenlazo.support.reactivex.RxBus


internal object ApiManagerNewAddressMapper : Function1<UserDeliveryAddressResp,UserDeliveryAddressResp> {

    override fun invoke(it: UserDeliveryAddressResp): UserDeliveryAddressResp {
        RxBus.send(UserAddressChangedEvent(1))
        return it
    }
}
