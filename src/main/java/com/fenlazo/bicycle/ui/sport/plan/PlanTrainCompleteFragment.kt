/*
 * Shows the summary of a finished fat-burning plan: its date range, days achieved, total minutes
 * and a nine-column grid of calendar days. newInstance stores the plan as JSON in the fragment
 * arguments and initViews reads it back, so the fragment must be created through newInstance. The
 * retrain button switches the parent Plan1Fragment back to its plan-creation child and starts
 * makePlan there.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.fenlazo.bicycle.adapter.PlanTrainDaysOverviewAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.bicycle.ui.sport.Plan1Fragment
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration

import android.os.Bundle

import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragPlanTrainCompleteBinding

class PlanTrainCompleteFragment : BaseFragment() {

    companion object {

        /**
         * The plan is serialised with Gson under defattingKey, and initViews must use the same key
         * and class to restore it.
         */
        fun newInstance(defattingPlanResp: DefattingPlanResp): PlanTrainCompleteFragment {
            val arg = Bundle()
            val gson = Gson()
            val json = gson.toJson(defattingPlanResp)
            arg.putString("defattingKey", json)
            val planTrainCompleteFragment = PlanTrainCompleteFragment()
            planTrainCompleteFragment.arguments = arg
            return planTrainCompleteFragment
        }
    }

    // Binding is created from the fragment's root view
    @Suppress("UNCHECKED_CAST")
    val viewBinding: FragPlanTrainCompleteBinding by (if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: DialogFragment -> FragPlanTrainCompleteBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: Fragment -> FragPlanTrainCompleteBinding.bind(fragment.requireView()) }
    } as ViewBindingProperty<PlanTrainCompleteFragment, FragPlanTrainCompleteBinding>)

    override fun getLayoutId(): Int {
        return R.layout.frag_plan_train_complete
    }

    override fun lazyLoadData() {
    }

    override fun initViews() {
        val gson = Gson()
        val planData = arguments?.getString("defattingKey")
        // Without the arguments from newInstance, planData is null, Gson returns null and the
        // property reads below throw.
        val defattingPlanResp = gson.fromJson(planData, DefattingPlanResp::class.java)
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        viewBinding.apply {
            // Both ends of the range use the yyyy.MM.dd pattern, joined by a dash with two spaces
            // on each side.
            tvPlanTimes.text = sdf.format(defattingPlanResp.startTime) + "  -  " + sdf.format(
                defattingPlanResp.endTime
            )
            tvTrainCount.text = defattingPlanResp.achieveDays.toString()
            tvTrainDuration.text = defattingPlanResp.totalMinutes.toString()


            // Nine columns are set on both the layout manager and the spacing decoration; the two
            // counts must match for the spacing to line up with the cells.
            rvTrainRecord.layoutManager = GridLayoutManager(activity, 9)
            val itemDecoration = rvTrainRecord.resources.getDimensionPixelOffset(R.dimen.dp_15)
            rvTrainRecord.addItemDecoration(GridSpacingItemDecoration(9, itemDecoration, false, 0))
            // Calendar entries of type 4 are dropped before display; for example, 28 entries with
            // 3 of type 4 give 25 cells, laid out in rows of 9, 9 and 7.
            rvTrainRecord.adapter =
                PlanTrainDaysOverviewAdapter(
                    rvTrainRecord.context,
                    defattingPlanResp.reduceFatPlanCalendars.filter { it.type != 4 },
                    isFinish = true
                )

            // Clicks on this button are handled in onViewClick below, which compares the clicked
            // view with btnTrainAgain.
            btnTrainAgain.setOnClickListener(this@PlanTrainCompleteFragment)
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v) {
            // Shows the parent's planToCreateFragment first and then runs its makePlan, so the VIP
            // check and then the questionnaire or the upgrade dialog follow straight away; the
            // parent must be a Plan1Fragment.
            viewBinding.btnTrainAgain -> {
                (parentFragment as Plan1Fragment).showAttachFragment((parentFragment as Plan1Fragment).planToCreateFragment)
                (parentFragment as Plan1Fragment).planToCreateFragment.makePlan()
            }
        }
    }
}
