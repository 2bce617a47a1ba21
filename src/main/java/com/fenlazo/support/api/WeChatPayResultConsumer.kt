/*
 * Tells the listener whether the emitted state, read as an Int, equals 1.
 */
package com.fenlazo.support.api

import io.reactivex.functions.Consumer

class WeChatPayResultConsumer<T>(private val onSuccessListener: (success: Boolean) -> Unit) :
    Consumer<Any> {
    override fun accept(t: Any) {
        // A value that is not a Number throws ClassCastException here, and 1.9 truncates to 1.
        val state = (t as Number).toInt()
        onSuccessListener(state == 1)
    }
}
