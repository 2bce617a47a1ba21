/*
 * Pairs a Long id, defaulting to -1, with a replaceable CircuitTraining and a system value.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class CircuitTrainingListResp(
    val id: Long = -1,
    var circuitTraining: CircuitTraining = CircuitTraining(),
    var system: Int = 0
):Serializable
