/*
 * Posts a DefattingPlanChangedEvent on RxBus and returns the incoming Boolean unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal object ExitDefattingPlanMapper : (Boolean) -> Boolean {
    /**
     * The event is sent whether the value is true or false.
     */
    override fun invoke(value: Boolean): Boolean {
        val event = DefattingPlanChangedEvent(3)
        RxBus.send(event)
        return value
    }

}
