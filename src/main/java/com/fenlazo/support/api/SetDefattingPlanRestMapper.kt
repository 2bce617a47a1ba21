/*
 * Sends DefattingPlanChangedEvent(2), the same value the leave and remind-time mappers send, then
 * returns the boolean unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal object SetDefattingPlanRestMapper : Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean {
        RxBus.send(DefattingPlanChangedEvent(2))
        return t
    }
}
