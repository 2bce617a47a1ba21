/*
 * Captures ArrayList<ChannelCategory> so Gson deserializes each element as ChannelCategory.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ChannelCategory

class SportChannelDataTypeToken : TypeToken<ArrayList<ChannelCategory>>() {}
