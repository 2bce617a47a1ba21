/*
 * Whatever the incoming boolean is, sends a CircuitTrainingChange built from the
 * CircuitTrainingListResp given at construction, then returns the boolean unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.event.CircuitTrainingChange
import com.fenlazo.support.reactivex.RxBus

internal class UpdateAbdominalAdbominalWheelMapper(private val data: CircuitTrainingListResp) :
    Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean {
        RxBus.send(CircuitTrainingChange(data))
        return t
    }
}
