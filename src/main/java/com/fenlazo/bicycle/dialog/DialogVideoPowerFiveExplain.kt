/*
 * Shows a full-screen, centered popup that explains five riding power zones, each computed from
 * the user's stored maximum power. The window is sized after setContentView so the fixed dimension
 * values apply to the attached window, and tapping outside the popup closes it.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVideoPowerFiveExplainBinding

class DialogVideoPowerFiveExplain(val context: Activity) :
    AppCompatDialog(context, R.style.Support_Dialog_FullScreen) {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView, so the
     * binding exists before any label is filled.
     */
    private val viewBinding: DialogVideoPowerFiveExplainBinding by lazy {
        DialogVideoPowerFiveExplainBinding.inflate(LayoutInflater.from(context))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(true)
        window?.let {
            val attrs = it.attributes
            it.setGravity(Gravity.CENTER)
            // Width and height are set on a copy of the window attributes and then written back,
            // because changes to the copy have no effect until it is reassigned.
            attrs.width = context.resources.getDimensionPixelOffset(R.dimen.dp_456)
            attrs.height = context.resources.getDimensionPixelOffset(R.dimen.dp_224)
            it.attributes = attrs
        }

        viewBinding.apply {
            // Every zone boundary below is a fixed multiple of this value, converted to Double and
            // truncated with toInt, not rounded.
            val maxPower = UserDataManager.manager.getUserMaxPower() //用户最大功率值

            tvNowSportValue.text = "${maxPower}w"
            // Boundaries are 56%, 85%, 105% and 125% of max power; for example, a max of 200 gives
            // 112, 170, 210 and 250, so each upper bound matches the next zone's lower bound.
            tvExplain1.text = "热身区 <${(maxPower.toDouble()*0.56).toInt()}w"
            tvExplain2.text = "燃脂区 ${(maxPower.toDouble()*0.56).toInt()}w-${(maxPower.toDouble()*0.85).toInt()}w"
            tvExplain3.text = "有氧区 ${(maxPower.toDouble()*0.85).toInt()}w-${(maxPower.toDouble()*1.05).toInt()}w"
            tvExplain4.text = "无氧区 ${(maxPower.toDouble()*1.05).toInt()}w-${(maxPower.toDouble()*1.25).toInt()}w"
            tvExplain5.text = "极限区 >${(maxPower.toDouble()*1.25).toInt()}w"
        }
    }




}
