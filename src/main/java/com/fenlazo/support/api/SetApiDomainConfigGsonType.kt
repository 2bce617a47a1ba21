/*
 * Gson type token for deserializing a bare MultiDomainResp object.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.MultiDomainResp

class SetApiDomainConfigGsonType : TypeToken<MultiDomainResp>()
