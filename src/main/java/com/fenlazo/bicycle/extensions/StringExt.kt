/*
 * Provides Kotlin extensions for logging strings, showing toasts, building styled SpannableStrings
 * and formatting numbers. Toasts use the application context from AppUtils, so callers need no
 * Context. The span helpers each wrap the receiver in a new SpannableString and return it without
 * changing the receiver. Two top-level functions given JVM names forward to the matching
 * extensions, so the same logic is reachable from plain-function call sites.
 */
package com.fenlazo.bicycle.extensions

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.widget.Toast

import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils

import lorlavex.yesoulmobile.R

/**
 * Logs the receiver at info level through LogUtils.
 */
fun String.log() {
    LogUtils.i(this)
}

/** The same as [String.log], in the call form the push handlers use. */
@JvmName("logMessage")
fun log(msg: String) = msg.log()

/**
 * Uses the application context, so the toast does not depend on any Activity.
 */
fun String.toast() {
    Toast.makeText(AppUtils.appContext, this, Toast.LENGTH_SHORT).show()
}

fun String.toastLong() {
    Toast.makeText(AppUtils.appContext, this, Toast.LENGTH_LONG).show()
}

/**
 * Shrinks everything from the first '.' to the end by the factor prop. For example, "12.34" with
 * 0.8 keeps "12" at full size and draws ".34" at 80%. A string with no dot comes back with no
 * span.
 */
fun String.changeNumberSize(prop: Float = 0.8f): SpannableString {
    val builder = SpannableString(this)

    if (this.contains(".")) {
        //改变float大小
        val sizeSpan = RelativeSizeSpan(prop)
        builder.setSpan(sizeSpan, this.indexOf("."), this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

fun Double.cover2HaveData(): String {
    // Only an exact zero, including -0.0, maps to "--". Any other value uses Double.toString, so
    // 1.0 gives "1.0" and 3.5 gives "3.5".
    return if (this == 0.0) {
        "--"
    } else {
        this.toString()
    }
}

fun String.coverNumOpposans(context: Context): SpannableString {
    // An empty receiver returns at once, before the font asset is loaded.
    if (TextUtils.isEmpty(this)) {
        return SpannableString("")
    }
    // The typeface is read from assets on every call and is not cached.
    val sTypeface = Typeface.createFromAsset(context.assets, "opposans-ultra.ttf")
    val textSpan = SpannableString(this)
    for (i in 0..this.length - 1) {
        val c = this.toCharArray()[i]
        // Digits are styled only on API 28 and above, because TypefaceSpan(Typeface) needs Android
        // P. On older devices the text comes back unstyled. For example, "a12" gets spans on
        // indices 1 and 2 only.
        if (c in '0'..'9' && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textSpan.setSpan(TypefaceSpan(sTypeface), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textSpan.setSpan(ForegroundColorSpan(context.getColor(R.color.perfect_moment_num)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Each digit gets three one-character spans: font, colour and an 18dp size converted
            // to pixels.
            textSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(18f)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return textSpan;
}

fun Int.getShowPrice(): String {
    // Formatting is delegated entirely to AppNumValueUtils.getMoney.
    return AppNumValueUtils.getMoney(this)
}

/** The same as [Int.getShowPrice], in the call form the shop screens use. */
@JvmName("showPriceOf")
fun getShowPrice(price: Int): String = price.getShowPrice()

//给string的[start, end)区间修改字体大小
fun String.setSpanSize(dp: Int, start: Int, end: Int): SpannableString {
    val stringSpan = SpannableString(this)
    // The true flag makes dp a density-independent size rather than pixels. start and end must lie
    // within the string, or setSpan throws.
    val span = AbsoluteSizeSpan(dp, true)
    stringSpan.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return stringSpan
}
