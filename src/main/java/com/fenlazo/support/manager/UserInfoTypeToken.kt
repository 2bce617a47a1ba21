/*
 * Supplies the single UserResp type to Gson through a TypeToken subclass.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.UserResp

class UserInfoTypeToken : TypeToken<UserResp>() {}
