package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * A VIP price of the older price list, which VipPriceV2Resp replaced.
 */
class VipPriceResp : Serializable
