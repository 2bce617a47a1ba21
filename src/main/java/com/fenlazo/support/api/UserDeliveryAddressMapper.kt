/*
 * Sorts the address list in place with UserDeliveryAddressComparator and returns that same list.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.UserDeliveryAddressResp

object UserDeliveryAddressMapper : (ArrayList<UserDeliveryAddressResp>) -> ArrayList<UserDeliveryAddressResp> {

    override fun invoke(t: ArrayList<UserDeliveryAddressResp>): ArrayList<UserDeliveryAddressResp> {
        // Lists of zero or one element are returned untouched; sortWith is stable, so equal
        // isDefault entries keep their order.
        if (t.size > 1){
            t.sortWith(UserDeliveryAddressComparator())
        }
        return t
    }

}
