/*
 * Wraps one DefattingPlanResp; equality and hashCode follow the wrapped result.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.DefattingPlanResp

data class DefattingPlanDetailEvent(val result: DefattingPlanResp)
