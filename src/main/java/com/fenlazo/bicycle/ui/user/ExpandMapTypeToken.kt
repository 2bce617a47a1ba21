/*
 * Gson type token that keeps the generic type WatchRecordResp.ExpandMap for deserialization.
 */
package com.fenlazo.bicycle.ui.user

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.WatchRecordResp

class ExpandMapTypeToken : TypeToken<WatchRecordResp.ExpandMap>()
