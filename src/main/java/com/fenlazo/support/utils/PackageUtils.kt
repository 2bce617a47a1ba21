package com.fenlazo.support.utils

import android.content.Context

object PackageUtils {
    /** versionName of the context's package, "" when unknown. */
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
