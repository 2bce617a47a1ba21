/*
 * Hands a cash-back menu state response to CacheManager.saveData under a fixed key, together with
 * a CashBackMenuStateSaveAction built from the same response, then returns the response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CashBackMenuStateResp
import com.fenlazo.support.manager.CacheManager

class CashBackMenuStateMapper : MapperIt<CashBackMenuStateResp> {
    override fun invoke(result : CashBackMenuStateResp) : CashBackMenuStateResp {
        CacheManager.getInstance().saveData(result, "key_cash_back_menu_state", CashBackMenuStateSaveAction(result))
        return result
    }
}
