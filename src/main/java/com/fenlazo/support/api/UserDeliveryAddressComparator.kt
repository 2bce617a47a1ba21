/*
 * Compares delivery addresses by isDefault with the arguments swapped, so larger isDefault values
 * sort first.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.UserDeliveryAddressResp

class UserDeliveryAddressComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Any element that is not a UserDeliveryAddressResp throws ClassCastException here.
        val a1 = o1 as UserDeliveryAddressResp
        val a2 = o2 as UserDeliveryAddressResp
        // 降序排序
        return a2.isDefault.compareTo(a1.isDefault)
    }
}
