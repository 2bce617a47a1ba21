/*
 * Pass-through mapper for an address update: it broadcasts a UserAddressChangedEvent with the
 * fixed code 2 and the address id, then returns the success flag unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.UserAddressChangedEvent
import com.fenlazo.support.reactivex.RxBus

/**
 * 更新用户收货地址结果
 * */
internal class UpdateUserDeliveryAddressMapper(
    private val id: Long,
) : (Boolean) -> Boolean {
    override fun invoke(success: Boolean): Boolean {
        RxBus.send(UserAddressChangedEvent(2, id))
        return success
    }
}
