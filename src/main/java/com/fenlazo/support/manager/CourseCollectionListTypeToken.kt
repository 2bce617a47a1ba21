/*
 * Keeps ArrayList<CourseCollectResp> available at runtime so Gson can deserialize typed lists.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseCollectResp

class CourseCollectionListTypeToken : TypeToken<ArrayList<CourseCollectResp>>()
