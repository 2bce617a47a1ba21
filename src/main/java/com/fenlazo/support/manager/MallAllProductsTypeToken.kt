/*
 * Captures ArrayList<CoinProductResp>, the same target as CoinMallAllProductsTypeToken, for Gson.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoinProductResp

class MallAllProductsTypeToken : TypeToken<ArrayList<CoinProductResp>>() {}
