/*
 * Same binding as PlanExecutingBindingFactory, written as an expression body; the inferred return
 * type is FragPlanExecutingBinding, which is still a ViewBinding.
 */
package com.fenlazo.bicycle.ui.sport.plan

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lorlavex.yesoulmobile.databinding.FragPlanExecutingBinding

/**
 * PlanExecutingFragment 设置 ViewBinding 绑定
 */
class PlanExecutingBindingFactoryAlt(
) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = FragPlanExecutingBinding.bind(fragment.requireView())
}
