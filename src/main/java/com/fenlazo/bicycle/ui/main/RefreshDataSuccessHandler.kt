package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.api.resp.CashBackMenuStateResp

/**
 * Accepts the response and discards it without reading any field.
 */
internal object RefreshDataSuccessHandler : (CashBackMenuStateResp) -> Unit {
    override fun invoke(state: CashBackMenuStateResp) {
    }
}
