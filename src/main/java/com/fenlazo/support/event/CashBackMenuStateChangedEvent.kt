/*
 * Wraps one CashBackMenuStateResp; data-class equality and hashCode follow that wrapped result.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.CashBackMenuStateResp

data class CashBackMenuStateChangedEvent(val result: CashBackMenuStateResp)
