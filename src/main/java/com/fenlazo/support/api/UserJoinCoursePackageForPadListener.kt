/*
 * Consumer that casts the emitted value to ApiResponItemsResp and forwards only its items,
 * untyped, to the success callback.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp

import io.reactivex.functions.Consumer

class UserJoinCoursePackageForPadListener<T>(private val onSuccessListener: (Any?) -> Unit) :
    Consumer<Any> {

    override fun accept(t: Any) {
        val packageResps = (t as ApiResponItemsResp<*>).items
        onSuccessListener.invoke(packageResps)
    }
}
