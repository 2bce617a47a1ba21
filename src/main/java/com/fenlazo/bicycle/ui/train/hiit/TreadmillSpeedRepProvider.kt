/*
 * Reads the heart-rate-run speed limit from system config and parses its JSON into a
 * TreadmillSpeedRep.
 */
package com.fenlazo.bicycle.ui.train.hiit

import com.google.gson.Gson
import com.fenlazo.support.api.resp.TreadmillSpeedRep
import com.fenlazo.support.manager.SysConfigManager

internal object TreadmillSpeedRepProvider : () -> TreadmillSpeedRep? {
  override fun invoke(): TreadmillSpeedRep? = SysConfigManager.manager.getValueByCode("HEART_RATE_RUN_SPEED_LIMIT")
  .let {
    // An empty value yields null instead of parsing, and malformed JSON makes Gson throw.
    if (it.isNotEmpty()) Gson().fromJson(it, TreadmillSpeedRep::class.java)
    else null
  }
}
