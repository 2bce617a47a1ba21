// Stand-in for the unserved com.lzf.easyfloat library: the overlay ("draw over other apps") permission check and request.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

/** Checks the overlay permission, and asks for it through the system settings screen. */
object PermissionUtils {
    private const val REQUEST_CODE = 0x0F10A7

    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Opens the overlay settings of this app; the result is the permission state when the
     * screen returns (at once when it is already granted).
     */
    @JvmStatic
    fun requestPermission(activity: Activity, result: OnPermissionResult) {
        if (checkPermission(activity)) {
            result.permissionResult(true)
            return
        }
        val fragment = RequestFragment()
        fragment.result = result
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(fragment, "easyfloat-permission").commitAllowingStateLoss()
    }

    /** A headless fragment that starts the settings screen and reports when it comes back. */
    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        internal var result: OnPermissionResult? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            startActivityForResult(intent, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == REQUEST_CODE) {
                val host = activity
                result?.permissionResult(host != null && checkPermission(host))
                result = null
                fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            }
        }
    }
}
