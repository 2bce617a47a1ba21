package com.fenlazo.bicycle.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Facts about the device the app runs on.
 */
object LorlavexDeviceHelper {

    /**
     * A tablet: the screen size class is large or extra large.
     */
    fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
