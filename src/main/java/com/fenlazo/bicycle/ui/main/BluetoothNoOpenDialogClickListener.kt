/*
 * Handles a CommonDialog press: only the positive button asks AppUtils to open Bluetooth for the
 * fragment's activity, passing 1.
 */
package com.fenlazo.bicycle.ui.main

import android.content.DialogInterface

import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.AppUtils

class BluetoothNoOpenDialogClickListener(private val fragment: MineNewFragment) :
    CommonDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
        if (isPositive) {
            AppUtils.openBlueTooth(fragment.activity, 1)
        }
    }

}
