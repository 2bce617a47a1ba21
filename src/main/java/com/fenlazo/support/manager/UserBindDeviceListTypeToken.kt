/*
 * Captures ArrayList<BindDeviceResp> so Gson deserializes each element as BindDeviceResp.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.BindDeviceResp

class UserBindDeviceListTypeToken : TypeToken<ArrayList<BindDeviceResp>>() {}
