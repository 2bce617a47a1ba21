/*
 * Serializable record of a paired device. Its companion holds the database table and column names,
 * and the integer codes stored in type run from 1 for bike to 5 for elliptical.
 */
package com.fenlazo.bicycle.bean

import java.io.Serializable

data class UserPairDevice(var id: Int, var type: Int, var name: String, var mac: String) : Serializable {

    companion object {
        const val TABLE_NAME = "ys_user_pair_device"
        const val COLUMN_NAME_ID = "_id"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_MAC = "mac"

        //类型 1:自行车 2:跑步机 3:划船机 4:AB轮 5:椭圆机
        const val TYPE_BIKE = 1
        const val TYPE_TREADMILL = 2
        const val TYPE_ROWING_MACHINE = 3
        const val TYPE_AB_ROLLER = 4
        const val TYPE_ELLIPTICAL = 5
    }

}
