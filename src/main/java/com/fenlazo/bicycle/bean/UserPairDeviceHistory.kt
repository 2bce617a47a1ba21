/*
 * Serializable history entry of a paired device with mac, name, type, model and an optional
 * creation time. Its companion holds the table and column names.
 */
package com.fenlazo.bicycle.bean

import java.io.Serializable

data class UserPairDeviceHistory(var mac: String, var name: String, var type: Int,var model: String,var createTime: Long? = null) : Serializable {

    companion object {
        const val TABLE_NAME = "ys_user_pair_device_history"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_MODEL = "model"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_MAC = "mac"
        /**
         * createTime defaults to null when it is not given.
         */
        const val COLUMN_NAME_CREATE_TIME = "create_time"
    }
}
