/*
 * Captures ArrayList<VipPriceV2Resp> so Gson builds typed VipPriceV2Resp elements, not maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.VipPriceV2Resp

class VipPricesV2TypeToken : TypeToken<ArrayList<VipPriceV2Resp>>() {}
