/*
 * Starts an Intent, or navigates an ARouter Postcard, from the given Activity; each function makes
 * only that one call.
 */
package com.fenlazo.bicycle.extensions

import android.app.Activity
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard

fun Intent.startAndCheckNetState(activity: Activity) {
    activity.startActivity(this)
}

fun Postcard.navigationAndCheckNetState(activity: Activity) {
    this.navigation(activity)
}
