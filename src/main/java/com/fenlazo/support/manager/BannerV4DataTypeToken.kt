/*
 * Gson deserializes into ArrayList<BannerV4Resp> through this token, the same target as
 * BannerV4DataSecondTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.BannerV4Resp

class BannerV4DataTypeToken : TypeToken<ArrayList<BannerV4Resp>>() {}
