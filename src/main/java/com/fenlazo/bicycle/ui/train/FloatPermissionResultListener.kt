package com.fenlazo.bicycle.ui.train

import com.lzf.easyfloat.interfaces.OnPermissionResult

/** Result listener of the float permission request; ignores the result. */
internal class FloatPermissionResultListener : OnPermissionResult {
    /**
     * Granted or denied, nothing follows from here.
     */
    override fun permissionResult(isOpen: Boolean) {
    }
}
