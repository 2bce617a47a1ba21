/*
 * Captures ArrayList<BannerV4Resp>; subclassing preserves the element type so Gson can read it.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.BannerV4Resp

class BannerV4DataSecondTypeToken : TypeToken<ArrayList<BannerV4Resp>>() {}
