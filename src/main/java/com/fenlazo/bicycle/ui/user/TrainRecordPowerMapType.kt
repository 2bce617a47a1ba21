/*
 * Gson type token for TrainRecordPowerMapBean, capturing the type by subclassing.
 */
package com.fenlazo.bicycle.ui.user

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.bean.TrainRecordPowerMapBean

internal class TrainRecordPowerMapType : TypeToken<TrainRecordPowerMapBean>()
