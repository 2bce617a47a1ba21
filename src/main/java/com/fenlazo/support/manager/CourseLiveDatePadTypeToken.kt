/*
 * Captures ArrayList<CourseLiveConditionPadResp>; its empty class body adds no members beyond
 * TypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseLiveConditionPadResp

class CourseLiveDatePadTypeToken : TypeToken<ArrayList<CourseLiveConditionPadResp>>() {

}
