package com.fenlazo.support.api.resp

import java.io.Serializable

class UserDeliveryAddressResp : Serializable {
    var consigneeAddress: String = ""
    var consigneeName: String = ""
    var consigneePhone: String = ""
    var consigneeRegion: String = ""
    var createTime: String = ""
    var id: Long = 0
    /**
     * Any value other than 1, including 0 and negatives, makes isDefaultAddress() return false.
     */
    var isDefault: Int = 0
    // An isDefault value of 1 marks the default address.
    fun isDefaultAddress(): Boolean = isDefault == 1
    var updateTime: String = ""
    var userId: Long = 0

    /**
     * Prints the consignee name, phone and address in full, so any log of this object contains
     * them.
     */
    override fun toString(): String {
        return "UserDeliveryAddressResp(consigneeAddress='$consigneeAddress', consigneeName='$consigneeName', consigneePhone='$consigneePhone', consigneeRegion='$consigneeRegion', createTime='$createTime', id=$id, isDefault=$isDefault, updateTime='$updateTime', userId=$userId)"
    }
}
