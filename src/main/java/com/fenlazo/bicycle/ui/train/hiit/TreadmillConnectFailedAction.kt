/*
 * Resets the reconnect popup after a treadmill connection error, hiding the loading indicator and
 * connected label and restyling the connect button in the accent colour.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.view.View
import androidx.core.content.ContextCompat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupDeviceReconnectBinding

internal class TreadmillConnectFailedAction(
  private val binding: PopupDeviceReconnectBinding,
  private val fragment: HeartbeatRunningFragment
) : (Throwable) -> Unit {
  /**
   * The throwable is never inspected, so every error produces the same reset.
   */
  override fun invoke(it: Throwable) {
    binding.apply {
      ivTreadmillConnectLoading?.visibility = View.GONE
      tvTreadmillConnected?.visibility = View.GONE
    }

    binding.btnConnectTreadmill.apply {
      delegate.backgroundColor = ContextCompat.getColor(fragment.mContext, R.color.colorAccentNew)
      setTextColor(ContextCompat.getColor(fragment.mContext, R.color.white))
      text = "去连接"
    }
  }
}
