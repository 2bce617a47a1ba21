/*
 * Supplies DefattingPlanResp as a single-object Type for Gson; the class body is empty.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.DefattingPlanResp

class LookPlanDataTypeToken : TypeToken<DefattingPlanResp>() {

}
