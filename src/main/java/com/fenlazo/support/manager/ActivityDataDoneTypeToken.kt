/*
 * Supplies ActivityResp to Gson as a Type for deserializing one object.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ActivityResp

class ActivityDataDoneTypeToken : TypeToken<ActivityResp>() {}
