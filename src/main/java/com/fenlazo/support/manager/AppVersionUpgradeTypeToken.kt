/*
 * Supplies UpgradeResp as a Gson Type for reading a single response object.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.UpgradeResp

class AppVersionUpgradeTypeToken : TypeToken<UpgradeResp>() {}
