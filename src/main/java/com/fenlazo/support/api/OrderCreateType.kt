/*
 * Gson type token for a bare ApiEncryptProductOrderResp, with no ApiResponse wrapper.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ApiEncryptProductOrderResp

class OrderCreateType : TypeToken<ApiEncryptProductOrderResp>()
