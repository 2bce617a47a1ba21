/*
 * Shows and hides the soft keyboard for an EditText through InputMethodManager. Each method
 * fetches the service itself. It returns quietly if the service is not an InputMethodManager, and
 * any exception is caught and ignored, so callers get no sign of failure. The two closeKeybord
 * overloads differ only in where the Context comes from.
 */
package com.fenlazo.support.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 虚拟键盘辅助类
 */
object KeyBoardUtils {
    /**
     * 打开软键盘
     *
     * @param context 上下文
     * @param editText 输入框
     */
    @JvmStatic
    fun openKeybord(context: Context, editText: EditText) {
        try {
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                if (it is InputMethodManager) {
                    it
                } else {
                    return
                }
            }
            // Calls showSoftInput and then toggleSoftInput with SHOW_FORCED, so the keyboard is
            // requested twice in two ways. Hiding it relies on the EditText's window token.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
        }
    }

    /**
     * 关闭软键盘
     *
     * @param context 上下文
     * @param editText 输入框
     */
    @JvmStatic
    fun closeKeybord(context: Context, editText: EditText) {
        try {
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                if (it is InputMethodManager) {
                    it
                } else {
                    return
                }
            }
            // The token is null until the EditText is attached to a window. Flags 0 hide the
            // keyboard whether or not it was shown implicitly.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * 关闭软键盘
     *
     * @param editText 输入框
     */
    @JvmStatic
    fun closeKeybord(editText: EditText) {
        try {
            // Takes the Context from the EditText, so no separate Context is needed.
            val imm: InputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                if (it is InputMethodManager) {
                    it
                } else {
                    return
                }
            }
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        } catch (e: Exception) {
        }
    }

}
