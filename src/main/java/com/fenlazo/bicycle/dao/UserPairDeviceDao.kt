package com.fenlazo.bicycle.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import com.fenlazo.bicycle.bean.UserPairDevice

/**
 * Reads and writes the paired devices in [UserPairDevice.TABLE_NAME]. One device is kept for each
 * type (see the TYPE_* codes of [UserPairDevice]). Every value goes into the SQL as a parameter.
 */
class UserPairDeviceDao(private val helper: SQLiteOpenHelper) {

    /**
     * The device paired for [type], or null when none is saved.
     */
    fun queryByType(type: Int): UserPairDevice? {
        helper.readableDatabase.query(
            UserPairDevice.TABLE_NAME,
            COLUMNS,
            "${UserPairDevice.COLUMN_NAME_TYPE} = ?",
            arrayOf(type.toString()),
            null, null,
            "${UserPairDevice.COLUMN_NAME_ID} DESC",
            "1"
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            return UserPairDevice(
                cursor.getInt(0),
                cursor.getInt(1),
                cursor.getString(2) ?: "",
                cursor.getString(3) ?: ""
            )
        }
    }

    /**
     * Saves [name] and [mac] as the device paired for [type], replacing the one saved before.
     * Returns the new row id.
     */
    fun save(type: Int, name: String, mac: String): Long {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            db.delete(UserPairDevice.TABLE_NAME, "${UserPairDevice.COLUMN_NAME_TYPE} = ?", arrayOf(type.toString()))
            val values = ContentValues().apply {
                put(UserPairDevice.COLUMN_NAME_TYPE, type)
                put(UserPairDevice.COLUMN_NAME_NAME, name)
                put(UserPairDevice.COLUMN_NAME_MAC, mac)
            }
            val id = db.insertOrThrow(UserPairDevice.TABLE_NAME, null, values)
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Forgets the device paired for [type]. Returns the number of rows removed.
     */
    fun deleteByType(type: Int): Int {
        return helper.writableDatabase.delete(
            UserPairDevice.TABLE_NAME,
            "${UserPairDevice.COLUMN_NAME_TYPE} = ?",
            arrayOf(type.toString())
        )
    }

    /**
     * Forgets every pairing with the device [mac], whatever its type. Returns the number of rows
     * removed.
     */
    fun deleteByMac(mac: String): Int {
        return helper.writableDatabase.delete(
            UserPairDevice.TABLE_NAME,
            "${UserPairDevice.COLUMN_NAME_MAC} = ?",
            arrayOf(mac)
        )
    }

    companion object {
        private val COLUMNS = arrayOf(
            UserPairDevice.COLUMN_NAME_ID,
            UserPairDevice.COLUMN_NAME_TYPE,
            UserPairDevice.COLUMN_NAME_NAME,
            UserPairDevice.COLUMN_NAME_MAC
        )
    }
}
