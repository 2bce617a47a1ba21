/*
 * Sends DefattingPlanChangedEvent(1), where the leave, rest and remind-time mappers send 2, then
 * returns the boolean unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal object StartPlanMapper : Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean {
        RxBus.send(DefattingPlanChangedEvent(1))
        return t
    }
}
