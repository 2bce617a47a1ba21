/*
 * Reads wt and lastTime from an emitted JsonObject, using 0 for either one that is missing or not
 * numeric, then passes both to the callback.
 */
package com.fenlazo.support.api

import com.google.gson.JsonObject

import io.reactivex.functions.Consumer

/**
 * 描述：获取用户上次填写体重
 **/
class UserLastTimeWeightListener<T>(private val onSuccessListener: (Double,Long) -> Unit?) :
    Consumer<Any> {

    override fun accept(t: Any) {
        val wt = (t as JsonObject)
        var weight = 0.0
        // A missing key makes get return null, so reading it throws, the exception is swallowed
        // and the default of 0 stays.
        try {
            weight = wt.get("wt").asDouble
        }catch (e:Exception){
        }
        var lastTime = 0L
        try {
            lastTime = wt.get("lastTime").asLong
        }catch (e:Exception){
        }
        onSuccessListener.invoke(weight,lastTime)
    }

}
