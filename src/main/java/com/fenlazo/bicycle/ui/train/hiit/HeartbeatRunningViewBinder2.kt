/*
 * Wraps the fragment's current root view in a FragHeartbeatRunningBinding; it must be called
 * between view creation and destruction.
 */
package com.fenlazo.bicycle.ui.train.hiit

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lorlavex.yesoulmobile.databinding.FragHeartbeatRunningBinding

class HeartbeatRunningViewBinder2 : (Fragment) -> ViewBinding {
  override fun invoke(fragment: Fragment): ViewBinding {
    return FragHeartbeatRunningBinding.bind(fragment.requireView())
  }
}
