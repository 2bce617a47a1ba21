/*
 * Shows the detail of the user's current fat-loss plan and lets them start it or quit it.
 * initViews requests the plan detail and hands the response to initPhaseLayout, which fills the
 * summary fields and three collapsible phase sections. The field trainStartTime links that
 * response to the start button in onViewClick. The start button starts the plan only within one
 * day of the plan's start time and otherwise shows a dialog that ends the plan. Quitting goes
 * through either the top-right button or a confirm dialog shown on back press, and both paths
 * close this screen.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.TrainPhaseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexSystem
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanPreviewBinding

class DefattingPlanPreviewActivity : BaseActivity() {
    /**
     * Holds -1 until the detail request returns, 0 if it fails, and the plan's startTime
     * otherwise. A value of 0 makes the one-day check in onViewClick fail, so the start button
     * then shows the overtime dialog.
     */
    private var trainStartTime: Long = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_defatting_plan_preview
    }

    private val binding: ActivityDefattingPlanPreviewBinding by lazy {
        ActivityDefattingPlanPreviewBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        setTitle("计划详情")
        val statusHeight = StatusBarUtils.getStatusHeight(this)
        // Top padding equal to the status bar height keeps the header content below the status
        // bar, since the shadow mask was cleared above.
        binding.layoutTop.setPadding(0, statusHeight, 0, 0)
        // On error the phase lists stay unfilled and trainStartTime becomes 0.
        ApiManager.getInstance().getDefattingPlanDetail(LorlavexSystem.currentTimeMillis(), { initPhaseLayout(it) }, { code: String, msg: String -> trainStartTime = 0 }, this)
        binding.nvPlan.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private val barHeight: Int
            private val backgroundColor: Int
            private val blackColor: Int
            private val backgroundColorStateList: ColorStateList
            private val blackColorStateList: ColorStateList
            private var isHasShowActionBar = false

            init {
                // Scroll distance over which the header fades in: the 48dp bar plus the status
                // bar. For example, 144 px plus 72 px gives 216 px.
                barHeight = resources.getDimensionPixelSize(R.dimen.dp_48) + statusHeight
                backgroundColor = ContextCompat.getColor(activity, R.color.white)
                blackColor = ContextCompat.getColor(activity, R.color.black)
                backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
                blackColorStateList = ColorStateList.valueOf(blackColor)
                // The title starts fully transparent, so it only appears as the page scrolls.
                binding.tvTitle.setTextColor(ColorUtils.getColorWithAlpha(0f, blackColor))
            }

            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Once scrolled past the whole bar, the header is drawn fully opaque: white
                // background, black title, back button and right button.
                if (scrollY >= barHeight) {
                    LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                    binding.btnBack.setAlpha(1f)
                    binding.tvTitle.also {
                        it.setTextColor(blackColor)
                        it.visibility = View.VISIBLE
                    }
                    binding.layoutTop.setBackgroundColor(backgroundColor)
                    binding.btnRight.setTextColor(blackColor)
                    isHasShowActionBar = true
                } else {
                    // Fraction of the bar height scrolled, from 0 up to just under 1. With
                    // barHeight 216, scrollY 108 gives 0.5, so the background and title are drawn
                    // at half alpha. The float conversion avoids integer division, which would
                    // always give 0 here.
                    val value: Float = scrollY / barHeight.toFloat()
                    val topColor = ColorUtils.getColorWithAlpha(value, backgroundColor)
                    val titleColor = ColorUtils.getColorWithAlpha(value, blackColor)
                    binding.layoutTop.setBackgroundColor(topColor)
                    binding.tvTitle.setTextColor(titleColor)
                    // At the very top the header is fully transparent over the background image,
                    // so the status bar switches to dark mode and the back and right buttons turn
                    // white. Any partial scroll switches them back to black.
                    if (value == 0f) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.btnBack.imageTintList = backgroundColorStateList
                        }
                        binding.btnRight.setTextColor(backgroundColor)
                        binding.btnBack.setAlpha(1f)
                    } else {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.btnBack.imageTintList = blackColorStateList
                        }
                        binding.btnBack.setAlpha(value)
                        binding.btnRight.setTextColor(titleColor)
                    }
                }
            }
        })
        // The activity itself is the click listener; onViewClick tells these two buttons apart by
        // identity.
        binding.btnRight.setOnClickListener(this)
        binding.btnExecute.setOnClickListener(this)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initPhaseLayout(data: DefattingPlanResp) {
        // Calendar entries are split by cycleWeeks into phases 1, 2 and 3. Entries with any other
        // value appear in no phase, and an empty filter result gives an empty list for that phase.
        val phase1List: List<DefattingPlanCalendarResp> = data.reduceFatPlanCalendars.filter { item: DefattingPlanCalendarResp -> item.cycleWeeks == 1 } // 过滤出第一阶段计划数据
        val phase2List: List<DefattingPlanCalendarResp> = data.reduceFatPlanCalendars.filter { item: DefattingPlanCalendarResp -> item.cycleWeeks == 2 }
        val phase3List: List<DefattingPlanCalendarResp> = data.reduceFatPlanCalendars.filter { item: DefattingPlanCalendarResp -> item.cycleWeeks == 3 }
        // The format is applied to epoch milliseconds, which SimpleDateFormat accepts as a Number
        // and renders in the device's default time zone.
        val calendar = SimpleDateFormat("yyyy年MM月dd日")
        // Recording the start time here is what enables the start button's check in onViewClick.
        trainStartTime = data.startTime
        binding.ivBg.loadImage(data.bgImg)
        binding.tvTagWeight.text = data.targetId.toString()
        binding.tvDailyTrain.text = data.courseAverageDuration.toString()
        binding.tvOriginWeight.text = data.wt.toString() + "KG"
        // The target weight shown is wt minus targetId. For example, wt 70 and targetId 5 display
        // "65KG".
        binding.tvTargetWeight.text = (data.wt - data.targetId).toString() + "KG"
        binding.tvStartTime.text = calendar.format(data.startTime)
        binding.tvEndTime.text = calendar.format(data.endTime)

        // 第一阶段布局初始化
        binding.layoutPhase1.apply {
            tvPhaseTitle.text = "阶段一    适应激活阶段"
            tvPhaseContent.text = "减脂离不开合理饮食，Yesoul为你定制的第一阶段计划会重点帮助你调整饮食结构，逐步增加蛋白质的比例，减少碳水和脂肪。同时通过时长较短、掌握新手专属的器械动作、打好运动基础的新手课程来激活身体机能，充分激发你的燃脂潜力，让你的减脂之旅轻松开始，容易坚持，快速见效。"
            tvPhaseContentPoint1.text = "初步实现饮食结构调整"
            tvPhaseContentPoint2.text = "完成新手专属全身激活动作"
            tvPhaseContentPoint3.text = "初步养成的燃脂好习惯"
            rvPhaseList.adapter = TrainPhaseAdapter(context, phase1List)
            // Tapping the phase header toggles its list. The reduce arrow marks the collapsed
            // state and the expand arrow marks the open state.
            layoutPhase.setOnClickListener {
                if (rvPhaseList.visibility == View.VISIBLE) {
                    rvPhaseList.visibility = View.GONE
                    ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_reduce)
                } else {
                    rvPhaseList.visibility = View.VISIBLE
                    ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_expand)
                }
            }
        }

        // Same structure as phase one, filled with the phase-two text and entries.
        binding.layoutPhase2.apply {
            tvPhaseTitle.text = "阶段二    快速燃脂阶段"
            tvPhaseContent.text = "进入快速燃脂阶段，我们会根据你的体能状况进行大数据AI化，逐步调整训练方案及推荐食谱，最短时间内帮助你提升体能，进入快速燃脂状态。"
            tvPhaseContentPoint1.text = "保持高蛋白少油低脂的饮食习惯"
            tvPhaseContentPoint2.text = "中高等强度燃脂训练(动态)"
            tvPhaseContentPoint3.text = "伙伴同行，燃脂更有趣"
            rvPhaseList.adapter = TrainPhaseAdapter(context, phase2List)
            layoutPhase.setOnClickListener {
                if (rvPhaseList.visibility == View.VISIBLE) {
                    rvPhaseList.visibility = View.GONE
                    ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_reduce)
                } else {
                    rvPhaseList.visibility = View.VISIBLE
                    ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_expand)
                }
            }
        }

        // Same structure as phase one, filled with the phase-three text and entries.
        binding.layoutPhase3.apply {
            tvPhaseTitle.text = "阶段三    巩固体型阶段"
            tvPhaseContent.text = "在最后的巩固阶段，我们会为你定制运动、饮食和易瘦习惯养成相关的综合方案，让你从身体到心理逐步适应健康低卡生活，逐步形成身体记忆。"
            tvPhaseContentPoint1.text = "日常难度适中的燃脂计划习惯训练"
            tvPhaseContentPoint2.text = "健康低卡食谱调整"
            tvPhaseContentPoint3.text = "享受运动后多巴胺的快感，从此爱上运动"
            rvPhaseList.adapter = TrainPhaseAdapter(context, phase3List)
            layoutPhase.setOnClickListener {
                if (rvPhaseList.visibility == View.VISIBLE) {
                    rvPhaseList.visibility = View.GONE
                    ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_reduce)
                } else {
                    rvPhaseList.visibility = View.VISIBLE
                    ivPhaseExpand.setImageResource(R.mipmap.ic_arrow_expand)
                }
            }
        }
    }

    /**
     * The super call runs first, then the clicked view is compared with the two buttons.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v === binding.btnRight) {
            // Quitting from the top-right button asks the server to exit the plan without a
            // confirm dialog. Only on success does it open the questionnaire screen and close this
            // one; a failure just shows the server message.
            ApiManager.getInstance().exitDefattingPlan("", {
                DefattingPlanQuestActivity.startActivity(this@DefattingPlanPreviewActivity)
                finish()
            }, { code, msg -> toast(msg) }, this)
        } else if (v === binding.btnExecute) {
            // 计划开始执行
            if (trainStartTime == -1L) return
            if (LorlavexSystem.currentTimeMillis() - trainStartTime < 24 * 60 * 60 * 1000) {
                // Starting is allowed only within 24 × 60 × 60 × 1000 = 86,400,000 ms (one day) of
                // the plan's startTime. trainStartTime stays -1 until the detail response arrives,
                // so a tap before that does nothing.
                ApiManager.getInstance().startPlan({ finish() }, { code: String, msg: String -> toast(msg) }, this)
            } else {
                // This branch is reached when more than a day has passed since startTime, or when
                // the detail request failed and trainStartTime is 0.
                planOverTimeDialog.show()
            }
        }
    }

    /**
     * Built lazily once and reused for every back press. It is shown from onBackPressed.
     */
    private val exitDialog: NewCommonDialog.Builder by lazy {
        NewCommonDialog.Builder(this)
            .setTitle("提示")
            .setMessage("退出后你的计划将被重置，确认退出？")
            .setButtonText("确定", "取消")
            .setOnClickListener { dialog, which ->
                if (which) {
                    // 退出判断计划是否有效
                    ApiManager.getInstance().verifyPlanValidityOnBackground()
                    // Leaving only happens when which is true; either choice dismisses the dialog.
                    finish()
                }
                dialog.dismiss()
            }
    }

    /**
     * Shown from the start button when the plan is too old. Whichever choice is made, the plan
     * validity check runs and the screen closes; only when which is true is the questionnaire
     * screen opened first.
     */
    private val planOverTimeDialog: NewCommonDialog.Builder by lazy {
        NewCommonDialog.Builder(this)
            .setTitle("提示")
            .setMessage("由于长时间未开启计划，为了保证科学性，已自动终止计划。")
            .setButtonText("重新定制", "知道了")
            .setOnClickListener { dialog, which ->
                if (which) {
                    DefattingPlanQuestActivity.startActivity(this@DefattingPlanPreviewActivity)
                }
                // 超时清除计划
                ApiManager.getInstance().verifyPlanValidityOnBackground()
                // The screen is finished before the dialog is dismissed.
                finish()
                dialog.dismiss()
            }
    }

    /**
     * super is not called, so the back key never closes the screen by itself; closing happens only
     * through the confirm path of exitDialog.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, since the plan detail is fetched in
         * initViews.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, DefattingPlanPreviewActivity::class.java))
        }
    }

}
