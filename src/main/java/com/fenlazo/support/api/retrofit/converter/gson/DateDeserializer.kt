/*
 * Parses JSON strings in the "yyyy-MM-dd HH:mm:ss" form into Date for Gson. A null element or a
 * string that fails to parse yields the current time instead.
 */
package com.fenlazo.support.api.retrofit.converter.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

//日期convert
class DateDeserializer : JsonDeserializer<Date> {

    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        if (json != null) {
            try {
                // SimpleDateFormat is not thread-safe, so the shared instance is locked while
                // parsing.
                return synchronized(df) { df.parse(json.asString) }
            } catch (e: Exception) {

            }
        }
        return Date()
    }
}
