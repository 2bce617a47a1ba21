/*
 * Binds FragHeartbeatRunningBinding to the fragment's existing root view; requireView throws when
 * the fragment has no view yet or anymore.
 */
package com.fenlazo.bicycle.ui.train.hiit

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lorlavex.yesoulmobile.databinding.FragHeartbeatRunningBinding

class HeartbeatRunningViewBinder1 : (Fragment) -> ViewBinding {
  override fun invoke(fragment: Fragment): ViewBinding {
    return FragHeartbeatRunningBinding.bind(fragment.requireView())
  }
}
