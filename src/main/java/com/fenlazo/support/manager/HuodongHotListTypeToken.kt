/*
 * Captures ArrayList<HuodongResp>, the same list type that HuodongMainListTypeToken targets.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.HuodongResp

class HuodongHotListTypeToken : TypeToken<ArrayList<HuodongResp>>() {}
