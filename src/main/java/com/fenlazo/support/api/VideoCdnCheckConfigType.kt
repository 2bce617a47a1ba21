/*
 * Gson type token for parsing a nullable list of nullable VideoCdnCheckResp entries.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.VideoCdnCheckResp

class VideoCdnCheckConfigType : TypeToken<List<VideoCdnCheckResp?>?>() {}
