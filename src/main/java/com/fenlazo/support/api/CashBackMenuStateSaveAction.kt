/*
 * Action that, when invoked, posts a CashBackMenuStateChangedEvent carrying the response captured
 * at construction onto RxBus.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CashBackMenuStateResp
import com.fenlazo.support.event.CashBackMenuStateChangedEvent
import com.fenlazo.support.reactivex.RxBus

class CashBackMenuStateSaveAction(private val result : CashBackMenuStateResp) : ActionIt {
    override fun invoke() {
        RxBus.send(CashBackMenuStateChangedEvent(result))
    }
}
