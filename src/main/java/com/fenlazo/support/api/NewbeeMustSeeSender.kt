/*
 * Wraps a newbie must-see list as a no-argument callback that, when invoked, sends
 * NewbeeMustSeeChangedEvent carrying that list on RxBus.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.NewbeeMustSeeResp
import com.fenlazo.support.event.NewbeeMustSeeChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal class NewbeeMustSeeSender(private val result: ArrayList<NewbeeMustSeeResp>) : () -> Unit {
    override fun invoke() {
        RxBus.send(NewbeeMustSeeChangedEvent(result))
    }

}
