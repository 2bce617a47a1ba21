package com.fenlazo.bicycle.dao

import com.fenlazo.support.utils.AppUtils

/**
 * Holds the app's one [YsUserDataBase], opened on first use with the application context.
 */
object DaoManager {

    @get:JvmName("ysUserDataBase")
    val ysUserDataBase: YsUserDataBase by lazy { YsUserDataBase(AppUtils.appContext) }

    fun getYsUserDataBase(): YsUserDataBase = ysUserDataBase
}
