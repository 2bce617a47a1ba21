/*
 * Consumer that accepts a boolean result and does nothing with it.
 */
package com.fenlazo.support.api

import io.reactivex.functions.Consumer

class SavePlayVideoQuitReasonConsumer<T> : Consumer<Boolean> {
    override fun accept(t: Boolean) {
    }
}
