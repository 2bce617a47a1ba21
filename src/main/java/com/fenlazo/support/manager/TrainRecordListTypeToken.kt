/*
 * Preserves ArrayList<WatchRecordResp> for Gson, the same target as TrainRecordListSyncTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.WatchRecordResp

class TrainRecordListTypeToken : TypeToken<ArrayList<WatchRecordResp>>() {}
