/*
 * Captures ArrayList<WatchRecordResp>, the same target as TrainRecordListTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.WatchRecordResp

class TrainRecordListSyncTypeToken : TypeToken<ArrayList<WatchRecordResp>>()
