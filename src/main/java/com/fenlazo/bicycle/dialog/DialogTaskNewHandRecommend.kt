/*
 * Fixed-size centred chooser with four buttons. Each button reports a device index to
 * onItemClickListener and then closes the dialog. Touching outside dismisses it without reporting
 * any index.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogTaskNewhandRecommendBinding

class DialogTaskNewHandRecommend(
        private val activity: Activity,
        private val onItemClickListener: (Int) -> Unit
        ):AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    /**
     * Inflated on first access. Reading viewBinding before onCreate inflates it at that point, and
     * onCreate then reuses the same views.
     */
    val viewBinding by lazy {
        DialogTaskNewhandRecommendBinding.inflate(LayoutInflater.from(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            val lp = window.attributes
            // The size comes from dimension resources: dp_405 high by dp_304 wide, centred on
            // screen.
            lp.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_405)
            lp.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_304)
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }

        // Item index passed to the listener: 0 bike, 1 rowing machine, 2 treadmill, 3 elliptical
        viewBinding.btnBike.setOnClickListener {
            // The listener runs first and the dialog is dismissed after it.
            onItemClickListener(0)
            dismiss()
        }

        viewBinding.btnRowingMachine.setOnClickListener {
            onItemClickListener(1)
            dismiss()
        }

        viewBinding.btnTreadmill.setOnClickListener {
            onItemClickListener(2)
            dismiss()
        }

        viewBinding.btnElliptical.setOnClickListener {
            onItemClickListener(3)
            dismiss()
        }

    }
}
