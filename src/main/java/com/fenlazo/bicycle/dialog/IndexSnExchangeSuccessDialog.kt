/*
 * Shows a dialog with the granted member days read from CacheManager's snActualIncreaseVipDay,
 * then clears that cached value so the same count is shown only once. Touching outside does not
 * close it; only the button does.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.support.manager.CacheManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogIndexSnExchangeSuccessBinding

class IndexSnExchangeSuccessDialog(
    val activity: Activity
) : AppCompatDialog(activity, R.style.Support_Dialog) {

    private val viewBinding by lazy { DialogIndexSnExchangeSuccessBinding.inflate(LayoutInflater.from(activity)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        val snActualIncreaseVipDay = CacheManager.getInstance().snActualIncreaseVipDay
        // A null or non-positive count leaves the layout's own text in tvVipDay.
        if (snActualIncreaseVipDay != null && snActualIncreaseVipDay > 0) {
            viewBinding.tvVipDay.text = "恭喜获得${snActualIncreaseVipDay}天会员"
        }
        // Cleared after reading so that a later dialog does not repeat the same count.
        CacheManager.getInstance().setSnActualIncreaseVipDay(null)
        this.window?.run {
            val params = this.attributes
            // Fixed width from the dp_301 dimension, with the height wrapping the content.
            params.width = activity.resources.getDimensionPixelSize(R.dimen.dp_301)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = params
        }
        viewBinding.btnIknow.setOnClickListener {
            dismiss()
        }
    }
}
