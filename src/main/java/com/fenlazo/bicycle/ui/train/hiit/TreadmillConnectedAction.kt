/*
 * Updates the reconnect popup for a paired treadmill, and the constructor flag chooses a connected
 * or connecting state, each labelled with the device name.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.graphics.Color
import android.view.View
import com.fenlazo.bicycle.bean.UserPairDevice
import lorlavex.yesoulmobile.databinding.PopupDeviceReconnectBinding

internal class TreadmillConnectedAction(
  private val isConnected: Boolean,
  private val binding: PopupDeviceReconnectBinding
) : (UserPairDevice) -> Unit {
  override fun invoke(it: UserPairDevice) {
    val name = it.name

    // True hides the spinner and shows a green label; false keeps the spinner visible beside a
    // translucent dark label.
    if (isConnected) {
      binding.apply {
        ivTreadmillConnectLoading?.visibility = View.GONE
        tvTreadmillConnected?.visibility = View.VISIBLE
        tvTreadmillConnected.setTextColor(Color.parseColor("#38CC6C"))
        tvTreadmillConnected.text = "已连接${name}"
      }
    } else {
      binding.apply {
        ivTreadmillConnectLoading?.visibility = View.VISIBLE
        tvTreadmillConnected?.visibility = View.VISIBLE
        tvTreadmillConnected.setTextColor(Color.parseColor("#8F000000"))
        tvTreadmillConnected.text = "正在连接${name}"
      }
    }

    // In both states the button turns transparent, with dark text offering to reconnect.
    binding.btnConnectTreadmill.apply {
      delegate.backgroundColor = Color.TRANSPARENT
      text = "重新连接"
      setTextColor(Color.parseColor("#323549"))
    }
  }
}
