package com.fenlazo.bicycle.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.support.reactivex.bindToLifecycle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The app's local database. It holds the devices the user paired, one for each device type, so
 * that a later session connects to the same bike, treadmill, rowing machine, ab roller or
 * elliptical again.
 *
 * The asynchronous calls run the query on the io scheduler, call back on the main thread and stop
 * with the given lifecycle.
 */
class YsUserDataBase(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    @get:JvmName("userPairDeviceDao")
    val userPairDeviceDao: UserPairDeviceDao = UserPairDeviceDao(this)

    fun getUserPairDeviceDao(): UserPairDeviceDao = userPairDeviceDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS ${UserPairDevice.TABLE_NAME} (" +
                "${UserPairDevice.COLUMN_NAME_ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${UserPairDevice.COLUMN_NAME_TYPE} INTEGER NOT NULL, " +
                "${UserPairDevice.COLUMN_NAME_NAME} TEXT, " +
                "${UserPairDevice.COLUMN_NAME_MAC} TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Version 1 is the only schema so far.
        onCreate(db)
    }

    /**
     * Looks up the device paired for [type]. [sucess] gets it; [fail] gets a
     * [NoSuchElementException] when none is saved, or the database error.
     */
    fun getUserPairDevice(
        type: Int,
        lifecycleOwner: LifecycleOwner,
        sucess: (UserPairDevice) -> Unit,
        fail: (Throwable) -> Unit = {}
    ): Disposable {
        return Single.fromCallable {
            userPairDeviceDao.queryByType(type)
                ?: throw NoSuchElementException("no paired device of type $type")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(lifecycleOwner)
            .subscribe({ sucess(it) }, { fail(it) })
    }

    /**
     * Saves the device [name]/[mac] as the one paired for [type], replacing the previous one.
     */
    fun saveUserPairDevice(
        type: Int,
        name: String,
        mac: String,
        lifecycleOwner: LifecycleOwner,
        sucess: () -> Unit = {},
        fail: (Throwable) -> Unit = {}
    ): Disposable {
        return Single.fromCallable { userPairDeviceDao.save(type, name, mac) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(lifecycleOwner)
            .subscribe({ sucess() }, { fail(it) })
    }

    /**
     * Forgets the device paired for [type].
     */
    fun removeUserPairDevice(
        type: Int,
        lifecycleOwner: LifecycleOwner,
        sucess: () -> Unit = {},
        fail: (Throwable) -> Unit = {}
    ): Disposable {
        return Single.fromCallable { userPairDeviceDao.deleteByType(type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(lifecycleOwner)
            .subscribe({ sucess() }, { fail(it) })
    }

    /**
     * Forgets every pairing with the device [mac].
     */
    fun removeUserPairDeviceByMac(
        mac: String,
        lifecycleOwner: LifecycleOwner,
        sucess: () -> Unit = {},
        fail: (Throwable) -> Unit = {}
    ): Disposable {
        return Single.fromCallable { userPairDeviceDao.deleteByMac(mac) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(lifecycleOwner)
            .subscribe({ sucess() }, { fail(it) })
    }

    companion object {
        const val DATABASE_NAME = "ys_user.db"
        const val DATABASE_VERSION = 1
    }
}
