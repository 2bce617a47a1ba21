package com.fenlazo.support.base

import android.content.Context
import com.fenlazo.support.utils.AppUtils

/**
 * Process-wide handles.
 */
object BaseGlobal {
    /** The application context, for work that must not hold an activity. */
    @JvmStatic
    fun getGlobalSlaveContext(): Context = AppUtils.appContext
}
