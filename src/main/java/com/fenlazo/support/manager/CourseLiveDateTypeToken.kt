/*
 * Captures ArrayList<CourseLiveConditionResp>, the non-Pad counterpart of
 * CourseLiveDatePadTypeToken, for Gson.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseLiveConditionResp

class CourseLiveDateTypeToken : TypeToken<ArrayList<CourseLiveConditionResp>>() {

}
