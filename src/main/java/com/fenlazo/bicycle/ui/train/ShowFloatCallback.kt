/*
 * Handles the result of showing the floating window over the free riding screen. When it appears
 * with a view, the callback binds that view and makes a tap close the float and bring the riding
 * screen forward.
 */
package com.fenlazo.bicycle.ui.train

import android.content.Intent
import android.view.View
import com.lzf.easyfloat.EasyFloat
import lorlavex.yesoulmobile.databinding.FloatFreeRidingBinding

internal class ShowFloatCallback(private val host: FreeRidingActivityDefault): (Boolean, String?, View?) -> Unit {
    override fun invoke(show: Boolean, msg: String?, view: View?) {
        // A failed show or a missing view leaves the host's float binding untouched.
        if (show && view != null) {
            host.floatViewBinding = FloatFreeRidingBinding.bind(view)
            host.floatViewBinding!!.layoutRoot.setOnClickListener {
                EasyFloat.dismiss(host.FLOAT_TAG)
                host.isHasShowFloat = false
                val intent = Intent(host.activity, FreeRidingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                host.activity.startActivity(intent)
            }
        }
    }
}
