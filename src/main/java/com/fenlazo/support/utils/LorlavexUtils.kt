/*
 * Groups device-specific helpers: closing the soft keyboard over a focused password field on one
 * ROM, copying text to the clipboard, and mapping a BLE broadcast name to a model name through
 * LorlavexBleUtils. It also checks the device maker and reads a vendor background-start
 * permission. The keyboard, clipboard and permission helpers catch their own exceptions and fall
 * back to doing nothing or returning a default.
 */
package com.fenlazo.support.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import com.mic.permission.rom.RomUtils

object LorlavexUtils {

    // 华为ROM下，若焦点在密码输入框（inputType 129）上，关闭软键盘
    fun fkHuaweiSecurityKeyboard(context: Context) {
        try {
            if (RomUtils.checkIsHuaweiRom() && context is Activity) {
                // Declaring focus as a non-null View makes a null from findFocus throw, and the
                // surrounding catch swallows it, so nothing happens when no view has focus.
                val focus: View = context.window.decorView.findFocus()
                // 129 is the password input type named in the comment above; fields with any other
                // input type keep their keyboard.
                if (focus is EditText && focus.inputType == 129) {
                    KeyBoardUtils.closeKeybord(context, focus)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * 复制到剪贴板
     */
    fun copyToClipboard(context: Context, content: String) {
        try {
            val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
            if (systemService is ClipboardManager) {
                // The clip label is null; only the plain text content is stored.
                val clipData = ClipData.newPlainText(null, content)
                systemService.setPrimaryClip(clipData)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * 获取心率设备型号名称
     *
     * @param bleName 广播名称
     */
    fun getHeartRateModelNameByBleName(bleName: String): String {
        return LorlavexBleUtils.getHeartRateModelNameByBleName(bleName)
    }
    /**
     * 获取车身型号名称
     *
     * @param bleName 广播名称
     */
    fun getModelNameByBleName(bleName: String): String {
        return LorlavexBleUtils.getModelNameByBleName(bleName)
    }

    /**
     * Vivo 是否允许后台弹出界面
     */
    private fun isVivoBgStartPermissionAllowed(context: Context): Boolean {
        return getVivoBgStartPermissionStatus(context) == 0
    }

    /**
     * Vivo 后台弹出界面权限状态：0 开启，1 关闭或检测异常
     */
    fun getVivoBgStartPermissionStatus(context: Context): Int {
        val uri: Uri = Uri.parse("content://com.vivo.permissionmanager.provider." + "permission/start_bg_activity")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        // Stays 1 when the provider is absent, returns no cursor, has no row for this package, or
        // throws.
        var status = 1 // 默认关闭
        try {
            context.contentResolver.query(uri, null, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // A currentstate of 0 means allowed under the status contract above, and
                    // isVivoBgStartPermissionAllowed compares against exactly that value.
                    status = cursor.getInt(cursor.getColumnIndex("currentstate"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return status
    }

    /**
     * 检查app是否允许在后台显示 默认false
     */
    private fun isXiaomiBgStartPermissionAllowed(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val op = 10021 // 小米后台弹出界面的AppOps操作码
            // checkOpNoThrow is looked up by reflection with (int, int, String); if the lookup or
            // the call fails, the catch returns false.
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val result =
                method.invoke(ops, op, android.os.Process.myUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否是小米手机
     */
    fun isXiaoMi(): Boolean {
        return checkManufacturer("xiaomi")
    }

    /**
     * 是否是oppo手机
     */
    fun isOppo(): Boolean {
        return checkManufacturer("oppo")
    }

    /**
     * 是否是vivo手机
     */
    fun isVivo(): Boolean {
        return checkManufacturer("vivo")
    }

    private fun checkManufacturer(manufacturer: String): Boolean {
        // The comparison ignores case, so a manufacturer string that differs only in letter case
        // still matches.
        return manufacturer.equals(Build.MANUFACTURER, ignoreCase = true)
    }
}
