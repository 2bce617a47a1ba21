/*
 * Captures ArrayList<ChannelType> so Gson yields typed ChannelType elements instead of untyped
 * maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ChannelType

class ChannelTypeListTypeToken : TypeToken<ArrayList<ChannelType>>() {}
