/*
 * Stores an incoming heart rate truncated to an int (142.9 becomes 142) and shows it, only while
 * managerSwitch is true.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class HeartRateUpdateAction(private val fragment: HeartbeatRunningFragment) : (Float) -> Unit {
  override fun invoke(rate: Float) {
    if (fragment.managerSwitch) {
      fragment.currentHeartRate = rate.toInt()

      fragment.viewBinding.apply {
        tvHeartRate.text = fragment.currentHeartRate.toString()
      }
    }
  }
}
