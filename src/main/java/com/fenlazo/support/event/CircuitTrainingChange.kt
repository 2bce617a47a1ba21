/*
 * Wraps a CircuitTrainingListResp; equality and hashCode follow that wrapped value.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.CircuitTrainingListResp

data class CircuitTrainingChange(val circuitTrainingListResp: CircuitTrainingListResp)
