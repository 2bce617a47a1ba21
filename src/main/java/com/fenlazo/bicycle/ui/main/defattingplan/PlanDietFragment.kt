/*
 * Shows a fat-loss plan's breakfast, lunch and dinner food suggestions as three lists, each with
 * its own refresh button. newInstance stores the plan as JSON in the arguments. initViews parses
 * it, fills three backing lists, attaches adapters and wires item taps to the food detail screen.
 * A refresh tap runs changeDiet, which requests a new package, replaces the matching list in place
 * and redraws it. After any successful swap, onDestroyView broadcasts DefattingPlanChangedEvent(4)
 * on RxBus.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.fenlazo.bicycle.adapter.HomeDietAdviceAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.LorlavexSystem
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragPlanDietBinding

class PlanDietFragment constructor() : BaseFragment() {
    companion object {
        /**
         * The plan travels as a Gson JSON string under "defattingKey", and initViews reads it back
         * under that same key, so both places must keep the key identical.
         */
        fun newInstance(defattingPlan: DefattingPlanResp): PlanDietFragment {
            val args = Bundle().apply {
                val gson = Gson()
                val json = gson.toJson(defattingPlan)
                putString("defattingKey", json)
            }
            val fragment = PlanDietFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The delegate type depends on whether this instance is a DialogFragment. Both bind through
     * requireView(), so the binding is only usable while the fragment's view exists.
     */
    private val viewBinding: FragPlanDietBinding
        by if (this is DialogFragment) {
            DialogFragmentViewBindingProperty<Fragment, FragPlanDietBinding> { FragPlanDietBinding.bind(it.requireView()) }
        } else {
            FragmentViewBindingProperty<Fragment, FragPlanDietBinding> { FragPlanDietBinding.bind(it.requireView()) }
        }

    override fun getLayoutId(): Int = R.layout.frag_plan_diet

    /**
     * Each adapter keeps a reference to one of these lists, so later updates must clear and refill
     * them rather than assign new lists.
     */
    private val morningDietData by lazy { ArrayList<DefattingPlanFoodResp>() }
    private val noonDietData by lazy { ArrayList<DefattingPlanFoodResp>() }
    private val nightDietData by lazy { ArrayList<DefattingPlanFoodResp>() }

    override fun initViews() {
        // Without the argument nothing is set up: the lists stay empty, and no adapters or refresh
        // listeners are attached.
        arguments?.getString("defattingKey")?.let {
            val gson = Gson()
            val json = gson.fromJson(it, DefattingPlanResp::class.java)

            // A null package list leaves the meal empty, but its adapter and button are still
            // wired.
            json.reduceFatPlanDto.breakfastFoodPackages?.let { breakfastFoodPackages ->
                morningDietData.addAll(breakfastFoodPackages)
            }
            // The meal code passed to the detail screen (1 here, 2 for lunch, 3 for dinner)
            // matches the scenes codes used by changeDiet.
            viewBinding.rvMorningDietAdvice.adapter = HomeDietAdviceAdapter(mActivity, morningDietData) { food ->
                DefattingPlanFoodDetailActivity.startActivity(mActivity, 1, json.reduceFatPlanDto.planTime, food)
            }
            viewBinding.rvMorningDietAdvice.isFocusable = false
            viewBinding.rvMorningDietAdvice.isNestedScrollingEnabled = false
            viewBinding.btnMorningDietAdviceRefresh.setOnClickListener(onClickListener)

            json.reduceFatPlanDto.lunchFoodFoodPackages?.let { lunchFoodFoodPackages ->
                noonDietData.addAll(lunchFoodFoodPackages)
            }
            viewBinding.rvNoonDietAdvice.adapter = HomeDietAdviceAdapter(mActivity, noonDietData) { food ->
                DefattingPlanFoodDetailActivity.startActivity(mActivity, 2, json.reduceFatPlanDto.planTime, food)
            }
            viewBinding.rvNoonDietAdvice.isFocusable = false
            viewBinding.rvNoonDietAdvice.isNestedScrollingEnabled = false
            viewBinding.btnNoonDietAdviceRefresh.setOnClickListener(onClickListener)

            json.reduceFatPlanDto.dinnerFoodFoodPackages?.let { dinnerFoodFoodPackages ->
                nightDietData.addAll(dinnerFoodFoodPackages)
            }
            viewBinding.rvNightDietAdvice.adapter = HomeDietAdviceAdapter(mActivity, nightDietData) { food ->
                try {
                    DefattingPlanFoodDetailActivity.startActivity(mActivity, 3, json.reduceFatPlanDto.planTime, food)
                } catch (e: Exception) {
                }
            }
            viewBinding.rvNightDietAdvice.isFocusable = false
            viewBinding.rvNightDietAdvice.isNestedScrollingEnabled = false
            viewBinding.btnNightDietAdviceRefresh.setOnClickListener(onClickListener)

        }
    }

    /**
     * Does nothing, since all data is already bound from the arguments in initViews.
     */
    override fun lazyLoadData() {

    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The clicked view is matched to each refresh button by equality; any other view only gets
        // the base handling.
        if (v == viewBinding.btnMorningDietAdviceRefresh) {
            changeDiet(1)
        } else if (v == viewBinding.btnNoonDietAdviceRefresh) {
            changeDiet(2)
        } else if (v == viewBinding.btnNightDietAdviceRefresh) {
            changeDiet(3)
        }
    }

    // 更换早中晚餐，scenes=1 为早餐，2=中餐，3=晚餐
    private fun changeDiet(scenes: Int) {
        // Both the success and the failure callbacks dismiss this dialog.
        showProgressDialog("更换中")
        ApiManager.getInstance().changeDefattingPlanFoodPackage(
            scenes,
            LorlavexSystem.currentTimeMillis(),
            {
                dismissProgressDialog()
                // Any successful response sets the flag, even when the new foods match the old
                // ones.
                foodIsChange = true

                // For example, scenes 2 clears noonDietData, adds the returned foods and notifies
                // the lunch adapter. Any other scenes value changes no list but still leaves the
                // flag set.
                when (scenes) {
                    1 -> {
                        morningDietData.clear()
                        morningDietData.addAll(it)
                        viewBinding.rvMorningDietAdvice.adapter?.notifyDataSetChanged()
                    }
                    2 -> {
                        noonDietData.clear()
                        noonDietData.addAll(it)
                        viewBinding.rvNoonDietAdvice.adapter?.notifyDataSetChanged()
                    }

                    3 -> {
                        nightDietData.clear()
                        nightDietData.addAll(it)
                        viewBinding.rvNightDietAdvice.adapter?.notifyDataSetChanged()
                    }
                }
            },
            { _, _ ->
                dismissProgressDialog()
            },
            this
        )
    }

    /**
     * Starts false and is never reset, so it records whether any swap has succeeded since the
     * fragment was created.
     */
    private var foodIsChange = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The event goes out only after at least one successful changeDiet, letting other
        // listeners reload the changed plan.
        if (foodIsChange) {
            RxBus.send(DefattingPlanChangedEvent(4))
        }
    }
}
