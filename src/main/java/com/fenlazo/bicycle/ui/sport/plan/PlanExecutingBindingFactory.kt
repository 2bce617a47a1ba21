/*
 * Builds the FragPlanExecutingBinding from the fragment's existing root view. requireView throws
 * if called before the view is created or after it is destroyed.
 */
package com.fenlazo.bicycle.ui.sport.plan

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lorlavex.yesoulmobile.databinding.FragPlanExecutingBinding

/**
 * PlanExecutingFragment: 设置 ViewBinding 绑定
 */
class PlanExecutingBindingFactory: (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragPlanExecutingBinding.bind(fragment.requireView())
    }
}
