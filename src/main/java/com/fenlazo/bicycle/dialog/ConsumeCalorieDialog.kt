/*
 * Popup reporting how many calories the burning-power feature used while the user was away. It
 * first shows today's total minus the newly added amount, then NumAnim counts the text up to the
 * full total while a "+added" label animates. A styled sentence repeats the added amount in bold.
 * All values come from the BurningPowerHomeResp passed in, and nothing is sent back to the caller.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.AnimationUtils
import com.fenlazo.support.api.resp.BurningPowerHomeResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.NumAnim
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogConsumeCalorieBinding

class ConsumeCalorieDialog(
    val activity: BaseActivity,
    val burningPowerHomeResp: BurningPowerHomeResp
) :
    AppCompatDialog(activity, R.style.Support_Dialog) {
    private val viewBinding: DialogConsumeCalorieBinding by lazy {
        DialogConsumeCalorieBinding.inflate(LayoutInflater.from(activity))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // Setting this to true after setCancelable(false) turns cancelling back on, so both the
        // back key and an outside tap close the dialog.
        setCanceledOnTouchOutside(true)
        setContentView(viewBinding.root)
        window?.let {
            it.attributes.apply {
                width = activity.resources.getDimensionPixelSize(R.dimen.dp_280)
                height = activity.resources.getDimensionPixelSize(R.dimen.dp_394)
                it.attributes = this
            }
        }

        viewBinding.btnClose.setOnClickListener { dismiss() }

        val burningPowerAddValue = burningPowerHomeResp.burningPowerPushDto.burningPowerAddValue

        // Starting value before the animation. For example, a total of 120.5 with 20 added shows
        // getOneDecimalDown(100.5) here, and NumAnim then moves it to 120.5.
        viewBinding.tvTodayConsumeCalorie.text =
            AppNumValueUtils.getOneDecimalDown(burningPowerHomeResp.todayBurningPowerDto.totalCalorie - burningPowerAddValue).toString()
        viewBinding.tvAddValue.text = "+" + burningPowerAddValue
        viewBinding.tvAddValue.startAnimation(AnimationUtils.showHideBurnAnimation())

        NumAnim.startAnim(
            viewBinding.tvTodayConsumeCalorie,
            burningPowerHomeResp.todayBurningPowerDto.totalCalorie.toFloat(),
            594,
            1,
            660
        )

        viewBinding.tvBurnConsume.text =
            SimplifySpanBuild().append("在你离开的这段时间里燃力值为你消耗了")
                .append(SpecialTextUnit("${burningPowerAddValue}卡路里!", Color.parseColor("#000000"), 16f).useTextBold())
                .build()
    }

}
