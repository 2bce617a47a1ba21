/*
 * Acts on the float permission dialog's answer: a confirmed dialog requests the float permission
 * through PermissionUtils, and a declined one does nothing.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.DialogInterface

import com.lzf.easyfloat.permission.PermissionUtils

/** Float permission dialog: on confirm, requests the float permission. */
internal class FloatPermissionDialogHandler(
    private val activity: BaseFreeActivity
) : (DialogInterface, Boolean) -> Unit {
    override fun invoke(dialog: DialogInterface, confirmed: Boolean) {
        // The granted or denied result is discarded by FloatPermissionResultListener.
        if (confirmed) {PermissionUtils.requestPermission(activity as Activity, FloatPermissionResultListener())}
    }
}
