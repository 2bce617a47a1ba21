/*
 * Blocking dialog warning that a Bluetooth device's battery is low: it cannot be closed by outside
 * taps or back, closes through the close icon or the cancel button, and the contact button opens a
 * mini program through IntentUtils before dismissing. show filters the reading and displays the
 * dialog only if it passes.
 */
package com.fenlazo.bicycle.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.base.SupportBaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogBleBatteryLowBinding

/**
 * 描述　:     蓝牙设备电量低弹窗
 */
class BleDeviceBatteryLowDialog(val activity: SupportBaseActivity) :
    AppCompatDialog(activity, R.style.Support_Dialog) {

    private val viewBinding by lazy {
        DialogBleBatteryLowBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.run {
            val layoutParams = attributes
            layoutParams.width = activity.resources.getDimensionPixelSize(R.dimen.dp_280)
            layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.dp_264)
            attributes = layoutParams
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.btnCancel.setOnClickListener { dismiss() }
        viewBinding.btnContact.setOnClickListener { call().let { dismiss() } }
    }

    fun show(battery: Int, onDismissListener: DialogInterface.OnDismissListener? = null) {
        if (!activity.isInFront())return
        // Only readings from 1 to 15 inclusive are shown, e.g. 15 displays "15%", while 0,
        // negative values and 16 or more return without showing anything.
        if (battery <= 0 || battery > 15) return
        viewBinding.tvBattery.text = "${battery}%"

        // Each show replaces the dismiss listener; a null argument leaves nothing to call on
        // dismiss.
        setOnDismissListener { onDismissListener?.onDismiss(it) }
        super.show()
    }

    private fun call() {
        IntentUtils.jumpToBleLowMiniProgram(activity)
    }
}
