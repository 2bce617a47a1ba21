/*
 * Consumer expecting an ArrayList that forwards its first element on success, or reports code
 * "999" with a fixed message when the list is empty.
 */
package com.fenlazo.support.api

import io.reactivex.functions.Consumer

/**
 * 描述： vip
 **/
class VipPricesListener1<T>(
    private val onSuccessListener: (Any) -> Unit,
    private val onFailListener: (String, String) -> Unit
) : Consumer<Any> {

    override fun accept(t: Any) {
        val data = t as ArrayList<*>
        if (data.size > 0) {
            // A null first element throws here instead of reaching either callback.
            onSuccessListener.invoke(data[0]!!)
        } else {
            onFailListener.invoke("999", "获取数据失败")
        }
    }

}
