/*
 * Captures ArrayList<Channel> so Gson creates Channel elements rather than untyped maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.Channel

class HomeRecommendChannelTypeToken : TypeToken<ArrayList<Channel>>() {}
