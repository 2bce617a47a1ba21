package com.fenlazo.bicycle.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

/**
 * Toasts shown with the application context, so a closing activity does not keep the toast from
 * showing. An empty message shows nothing.
 */
object ToastUtils {

    /**
     * [duration] is [Toast.LENGTH_SHORT] (0) or [Toast.LENGTH_LONG] (1).
     */
    fun show(context: Context, msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (TextUtils.isEmpty(msg)) return
        Toast.makeText(context.applicationContext, msg, duration).show()
    }

    fun showShortToast(context: Context, msg: CharSequence?) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    fun showLongToast(context: Context, msg: CharSequence?) {
        show(context, msg, Toast.LENGTH_LONG)
    }
}
