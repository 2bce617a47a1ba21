/*
 * Handles the floating window's show callback: it binds the shown view, shows the heart-rate,
 * speed and step panels, hides RPM, and makes a tap close the float and reopen the app.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.content.Intent
import android.view.View
import com.lzf.easyfloat.EasyFloat
import lorlavex.yesoulmobile.databinding.FloatFreeRidingBinding

internal class ShowFloatAction(private val fragment: HeartbeatRunningFragment) : (Boolean, String?, View?) -> Unit {
  override fun invoke(isShow: Boolean, floatTag: String?, floatView: View?) {
    // A hidden float or a null view leaves the previous binding on the fragment untouched.
    if (isShow && floatView != null) {
      fragment.floatViewBinding = FloatFreeRidingBinding.bind(floatView)

      fragment.floatViewBinding?.apply {
        layoutHeartRate?.visibility = View.VISIBLE
        layoutSpeed?.visibility = View.VISIBLE
        layoutStep?.visibility = View.VISIBLE
        layoutRpm?.visibility = View.GONE
        layoutRoot.setOnClickListener {
          // 关闭气泡
          EasyFloat.dismiss("floatWindow")
          fragment.isHasShowFloat = false
          // 打开心率跑Activity
          val intent = Intent(fragment.activity, HeartbeatRunActivity::class.java)
          // If a launch intent exists, its flags and component replace those of the
          // HeartbeatRunActivity intent; otherwise that explicit intent is started unchanged.
          val launchIntent = fragment.heartbeatRunActivity.packageManager.getLaunchIntentForPackage("lorlavex.yesoulmobile")
          launchIntent?.let {
            intent.addFlags(it.flags)
            intent.component = it.component
          }
          fragment.heartbeatRunActivity.startActivity(intent)
        }
      }
    }
  }
}
