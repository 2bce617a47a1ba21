/*
 * Shows a fat-reduction plan as three phases, each with a fixed title, description and three
 * highlight points plus a list of that phase's calendar entries. The plan comes in through
 * newInstance as JSON in the fragment arguments, and initViews reads it back and hands it to
 * initPhaseLayout. That method splits the calendars by week and fills three identically structured
 * included layouts. Each layout gets its own adapter and a header click that shows or hides its
 * list.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.fenlazo.bicycle.adapter.TrainPhaseAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.support.api.resp.DefattingPlanResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragPlanSportBinding

class PlanSportFragment : BaseFragment() {
    /**
     * The delegate type is chosen once, at construction, by whether this instance is a
     * DialogFragment. Either way the binding is built from requireView(), so viewBinding may be
     * read only after the fragment's view exists, as it is in initViews.
     */
    private val viewBindingDelegate = if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragPlanSportBinding> { FragPlanSportBinding.bind(it.requireView()) }
    } else {
        FragmentViewBindingProperty<Fragment, FragPlanSportBinding> { FragPlanSportBinding.bind(it.requireView()) }
    }
    private val viewBinding: FragPlanSportBinding by viewBindingDelegate
    
    companion object{
        /**
         * The plan travels as a JSON string under "defattingKey", and initViews reads the same
         * key, so the two must change together.
         */
        fun newInstance(defattingPlan: DefattingPlanResp):PlanSportFragment{
            var bundle = Bundle()
            bundle.putString("defattingKey", Gson().toJson(defattingPlan))
            var fragment = PlanSportFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    
    override fun getLayoutId(): Int {
        return R.layout.frag_plan_sport
    }
    
    override fun initViews() {
        val json = arguments?.getString("defattingKey")
        if(json!=null)
            // If the arguments or the key are missing, all three phase blocks keep whatever the
            // layout defines. Malformed JSON makes Gson throw here.
            initPhaseLayout(Gson().fromJson(json,DefattingPlanResp::class.java))
    }
    @SuppressLint("SetTextI18n")
    private fun initPhaseLayout(data: DefattingPlanResp) {
        // Calendars are grouped into the three plan phases by their cycle week
        val phaseOne = data.reduceFatPlanCalendars.filter { it.cycleWeeks == 1 }
        val phaseTwo = data.reduceFatPlanCalendars.filter { it.cycleWeeks == 2 }
        // A calendar whose cycleWeeks is not 1, 2 or 3 lands in no phase. A phase with no matching
        // entries gets an adapter over an empty list.
        val phaseThree = data.reduceFatPlanCalendars.filter { it.cycleWeeks == 3 }
        with(viewBinding){
            with(layoutPhase1){
                tvPhaseTitle.text = "阶段一    适应激活阶段"
                tvPhaseContent.text = "减脂离不开合理饮食，Fitora为你定制的第一阶段计划会重点帮助你调整饮食结构，逐步增加蛋白质的比例，减少碳水和脂肪。同时通过时长较短、掌握新手专属的器械动作、打好运动基础的新手课程来激活身体机能，充分激发你的燃脂潜力，让你的减脂之旅轻松开始，容易坚持，快速见效。"
                tvPhaseContentPoint1.text = "初步实现饮食结构调整"
                tvPhaseContentPoint2.text = "完成新手专属全身激活动作"
                tvPhaseContentPoint3.text = "初步养成的燃脂好习惯"
                rvPhaseList.adapter = TrainPhaseAdapter(mContext , phaseOne)
                // Each tap flips the list between VISIBLE and GONE and sets the arrow to match the
                // new state: ic_arrow_reduce when hidden, ic_arrow_expand when shown.
                layoutPhase.setOnClickListener {
                    if(rvPhaseList.visibility==View.VISIBLE){
                        rvPhaseList.visibility = View.GONE
                        ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_reduce)
                    }else {
                        rvPhaseList.visibility = View.VISIBLE
                        ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_expand)
                    }
                }
            }
            // Same structure as phase one. Only the fixed text and the phase-two list differ, and
            // this block has its own click handler.
            with(layoutPhase2){
                tvPhaseTitle.text = "阶段二    快速燃脂阶段"
                tvPhaseContent.text = "进入快速燃脂阶段，我们会根据你的体能状况进行大数据AI化，逐步调整训练方案及推荐食谱，最短时间内帮助你提升体能，进入快速燃脂状态。"
                tvPhaseContentPoint1.text = "保持高蛋白少油低脂的饮食习惯"
                tvPhaseContentPoint2.text = "中高等强度燃脂训练(动态)"
                tvPhaseContentPoint3.text = "伙伴同行，燃脂更有趣"
                rvPhaseList.adapter = TrainPhaseAdapter(mContext , phaseTwo)
                layoutPhase.setOnClickListener {
                    if(rvPhaseList.visibility==View.VISIBLE){
                        rvPhaseList.visibility = View.GONE
                        ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_reduce)
                    }else {
                        rvPhaseList.visibility = View.VISIBLE
                        ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_expand)
                    }
                }
            }
            // Same structure again, filled with the phase-three text and list.
            with(layoutPhase3){
                tvPhaseTitle.text = "阶段三    巩固体型阶段"
                tvPhaseContent.text = "在最后的巩固阶段，我们会为你定制运动、饮食和易瘦习惯养成相关的综合方案，让你从身体到心理逐步适应健康低卡生活，逐步形成身体记忆。"
                tvPhaseContentPoint1.text = "日常难度适中的燃脂计划习惯训练"
                tvPhaseContentPoint2.text = "健康低卡食谱调整"
                tvPhaseContentPoint3.text = "享受运动后多巴胺的快感，从此爱上运动"
                rvPhaseList.adapter = TrainPhaseAdapter(mContext , phaseThree)
                layoutPhase.setOnClickListener {
                    if(rvPhaseList.visibility==View.VISIBLE){
                        rvPhaseList.visibility = View.GONE
                        ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_reduce)
                    }else {
                        rvPhaseList.visibility = View.VISIBLE
                        ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_expand)
                    }
                }
            }
        }
    }
    
    /**
     * Nothing is loaded lazily; all content comes from the arguments in initViews.
     */
    override fun lazyLoadData() {}
}
