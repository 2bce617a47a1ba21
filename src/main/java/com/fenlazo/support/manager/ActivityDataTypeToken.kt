/*
 * Holds ActivityResp as a Type, the same target as ActivityDataDoneTypeToken, for Gson parsing.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ActivityResp

class ActivityDataTypeToken : TypeToken<ActivityResp>() {}
