/*
 * Pass-through mapper for a device bind update result: it broadcasts a UserPairDeviceChangedEvent
 * over RxBus, then returns the response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BindDeviceOperateResp
import com.fenlazo.support.event.UserPairDeviceChangedEvent
import com.fenlazo.support.reactivex.RxBus

/**
 * 更新用户绑定设备结果转换
 * */
internal class UpdateUserBindDeviceMapper(
    private val smartDeviceId: Int,
    private val deviceName: String,
    private val deviceMac: String,
) : (BindDeviceOperateResp) -> BindDeviceOperateResp {
    override fun invoke(result: BindDeviceOperateResp): BindDeviceOperateResp {
        // The event carries the id, name and MAC given to the constructor, with the flag set to
        // false.
        RxBus.send(UserPairDeviceChangedEvent(smartDeviceId, deviceName, deviceMac, false))
        return result
    }
}
