/*
 * Captures ArrayList<CoachResp> so Gson produces CoachResp elements instead of generic maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoachResp

class StarCoachesTypeToken : TypeToken<ArrayList<CoachResp>>() {}
