/*
 * Gson token for ArrayList<CoinProductResp>, the same element type as MallAllProductsTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoinProductResp

class CoinMallAllProductsTypeToken : TypeToken<ArrayList<CoinProductResp>>() {}
