/*
 * Targets a single SysConfigResp object; the empty class body adds nothing to TypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.SysConfigResp

class ThematicCourseBannerTypeToken : TypeToken<SysConfigResp>() {

}
