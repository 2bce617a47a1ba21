/*
 * Pass-through mapper for an upload result: it broadcasts a CircuitTrainingChange with the given
 * list data over RxBus and returns the success flag unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.event.CircuitTrainingChange
import com.fenlazo.support.reactivex.RxBus

internal class UploadAbdominalWheelMapper(
    private val data: CircuitTrainingListResp
): (Boolean) -> Boolean {
    override fun invoke(success: Boolean): Boolean {
        RxBus.send(CircuitTrainingChange(data))
        return success
    }
}
