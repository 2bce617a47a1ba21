/*
 * Shows a list of pictures read from a JSON system-config value, plus a button that starts plan
 * customisation. initViews fills the list and wires two listeners. Scroll-state changes drive
 * message 1 on the handler of the parent Plan1Fragment, and the button calls makePlan. makePlan
 * sends VIP users to the questionnaire activity and shows an upgrade dialog to everyone else. It
 * is public so that another fragment can restart the same flow.
 */
package com.fenlazo.bicycle.ui.sport.plan

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.PlanToCreatePicAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.bicycle.dialog.DefattingPlanGoOpenVipDialog
import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanQuestActivity
import com.fenlazo.bicycle.ui.sport.Plan1Fragment
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.utils.LorlavexEventUtils

import java.lang.reflect.Type

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragPlanToCreateBinding

class PlanToCreateFragment : BaseFragment() {

    // Binding is created from the fragment's root view
    @Suppress("UNCHECKED_CAST")
    private val binding: FragPlanToCreateBinding by (if ((this as Fragment) is DialogFragment) {
        // The delegate is picked by the runtime type of this instance, and both variants call
        // requireView, so binding may only be read once the view exists.
        DialogFragmentViewBindingProperty { fragment: DialogFragment -> FragPlanToCreateBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: Fragment -> FragPlanToCreateBinding.bind(fragment.requireView()) }
    } as ViewBindingProperty<PlanToCreateFragment, FragPlanToCreateBinding>)

    /**
     * This dialog is built on first use, which is the first tap by a non-VIP user, and is reused
     * after that; its first callback opens VipActivity and its second does nothing.
     */
    private val defattingPlanGoOpenVipDialog: DefattingPlanGoOpenVipDialog by lazy {
        DefattingPlanGoOpenVipDialog(mActivity, { VipActivity.startActivity(mActivity) }) {
        }
    }

    override fun getLayoutId() = R.layout.frag_plan_to_create

    override fun lazyLoadData() {
    }

    override fun initViews() {
        // Any failure to read or parse the config value is swallowed, which leaves rvPic with no
        // adapter while the rest of initViews still runs.
        try {
            val value = SysConfigManager.getManager().getValueByCode("FAT_BURNING_PLAN_SET_v2", "")
            val gson = Gson()
            val type: Type = object : TypeToken<List<String?>?>() {}.type
            val list: List<String> = gson.fromJson(value, type)
            binding.rvPic.adapter = PlanToCreatePicAdapter(mContext, list)
        } catch (e: Exception) {
        }

        binding.rvPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // On reaching idle, a pending message 1 is dropped and a new one is posted 700 ms
                // later, so repeated stops restart the delay instead of stacking; any other state
                // hides the view at once. The parent fragment must be a Plan1Fragment, or the cast
                // throws.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (parentFragment as Plan1Fragment).handler.removeMessages(1)
                    (parentFragment as Plan1Fragment).handler.sendEmptyMessageDelayed(1, 700)
                } else {
                    (parentFragment as Plan1Fragment).handler.hideView()
                }
            }
        })

        binding.btnMakePlan.setOnClickListener {
            makePlan()
        }
    }

    fun makePlan() {
        LorlavexEventUtils.addButtonClickEvent("运动-定制计划")
        // The VIP check runs inside the callback passed to getUserInfo, so the branch is taken
        // only when that callback delivers the user info.
        CacheManager.getInstance().getUserInfo {
            if (it.isVip_2) {
                DefattingPlanQuestActivity.startActivity(mActivity)
            } else {
                defattingPlanGoOpenVipDialog.show()
            }
        }
    }

}
