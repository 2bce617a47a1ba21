/*
 * Preserves ArrayList<TabResp> past erasure so Gson builds TabResp elements, not generic maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.TabResp

class BewCourseCategoriesV4TypeToken : TypeToken<ArrayList<TabResp>>()
