/*
 * Gson TypeToken subclass capturing CashBackMenuStateResp as a generic type for deserialization.
 */
package com.fenlazo.bicycle.ui.main

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CashBackMenuStateResp

class CashBackMenuStateTypeToken : TypeToken<CashBackMenuStateResp>() {
}
