/*
 * Preserves ArrayList<HuodongResp> for Gson, the same target as HuodongHotListTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.HuodongResp

class HuodongMainListTypeToken : TypeToken<ArrayList<HuodongResp>>() {}
