/*
 * Gson type token for a HashMap from String keys to Int values.
 */
package com.fenlazo.bicycle.ui.user

import com.google.gson.reflect.TypeToken

internal class HeartRateMapType : TypeToken<HashMap<String, Int>>()
