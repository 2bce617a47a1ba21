/*
 * Preserves ArrayList<WatchRecordRewardPointResp> at runtime, so Gson creates each element as that
 * class.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.WatchRecordRewardPointResp

class WatchRecordRewardPointDataTypeToken : TypeToken<ArrayList<WatchRecordRewardPointResp>>() {}
