package com.fenlazo.support.event

/**
 * 用户地址栏信息 增加/修改/删除
 */
data class UserAddressChangedEvent(
        /**
         * 1=地址信息 增加
         * 2=地址信息 修改
         * 3=地址信息 删除
         */
        val type: Int,
        /**
         * 地址信息id
         */
        val addressId: Long = 0) {
    /**
     * Values for type, 1 to 3. addressId stays 0 when omitted.
     */
    companion object {
        const val TYPE_ADD = 1
        const val TYPE_UPDATE = 2
        const val TYPE_DEL = 3
    }
}
