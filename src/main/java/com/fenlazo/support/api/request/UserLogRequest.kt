/*
 * User log request body: the event content and type are required, and the five custom values
 * default to null.
 */
package com.fenlazo.support.api.request

data class UserLogRequest(
    val eventContent: String,
    val eventType: String,
    val customOneValue: String? = null,
    val customTwoValue: String? = null,
    val customThreeValue: String? = null,
    val customFourValue: String? = null,
    val customFiveValue: String? = null,
)
