/*
 * Lets the user ask for leave from a number of training days, from 1 to 4, capped by a day count
 * passed in the launching intent. initViews reads that count, shows it, finishes at once when it
 * is 0, and greys out the radio buttons above it. Checking a button stores its number in count and
 * recolours the submit button. Tapping submit with count above 0 shows a progress dialog and sends
 * count to ApiManager.setDefattingPlanLeave.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.RadioButton

import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanAskLeaveBinding

class DetattingPlanAskLeaveActivity: BaseActivity() {

    private val viewBinding: ActivityDefattingPlanAskLeaveBinding by lazy {
        ActivityDefattingPlanAskLeaveBinding.inflate(layoutInflater)
    }

    /**
     * Number of days picked in the radio group; it stays 0 until a button is checked, and submit
     * does nothing while it is 0.
     */
    var count = 0

    companion object{
        /**
         * Puts days under the "dayKey" extra, which initViews reads back with 0 as the default.
         */
        fun startActivity(activity: Activity, days: Int){
            val intent = Intent(activity, DetattingPlanAskLeaveActivity::class.java)
            intent.putExtra("dayKey", days)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_defatting_plan_ask_leave
    }

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        val day = intent.getIntExtra("dayKey", 0)
        viewBinding.tvAskLeaveCount.text = "还可请假 $day 个训练日"
        val color = Color.parseColor("#52000000")
        // Buttons above the remaining day count are disabled, e.g. day = 2 greys out buttons 3 and
        // 4; a day of 4 or more matches no branch, so all four stay enabled.
        when(day){
            0 -> finish()
            1 -> {
                setRbUnClickUi(arrayOf(viewBinding.rbTrainCount2, viewBinding.rbTrainCount3, viewBinding.rbTrainCount4), color)
            }
            2 -> {
                setRbUnClickUi(arrayOf(viewBinding.rbTrainCount3, viewBinding.rbTrainCount4), color)
            }
            3 -> {
                setRbUnClickUi(arrayOf(viewBinding.rbTrainCount4), color)
            }
        }

        viewBinding.rgTrainCount.setOnCheckedChangeListener{
            group, checkedId ->
                if(checkedId == viewBinding.rbTrainCount1.id){
                    count = 1
                }else if(checkedId == viewBinding.rbTrainCount2.id){
                    count = 2
                }else if(checkedId == viewBinding.rbTrainCount3.id){
                    count = 3
                }else if(checkedId == viewBinding.rbTrainCount4.id){
                    count = 4
                }
                // Runs on every check change, so the submit button takes this colour as soon as
                // any button is chosen.
                viewBinding.btnAskToLeave.delegate.setBackgroundColor(Color.parseColor("#FFF82427"))
        }

        viewBinding.btnAskToLeave.setOnClickListener {
            if(count > 0){

                showProgressDialog("请假中")
                // The dialog is dismissed in both callbacks; success closes the screen, while
                // failure shows only the message and ignores the code.
                ApiManager.getInstance().setDefattingPlanLeave(count, {
                    dismissProgressDialog()
                    finish()
                }, { code, msg ->
                    dismissProgressDialog()
                    toast(msg)
                }, this)
            }

        }
    }

    /**
     * Turning off isClickable stops taps from checking the button, and the text colour and
     * drawable mark it as unavailable.
     */
    private fun setRbUnClickUi(radioButtons: Array<RadioButton>, color: Int){
        for(rb in radioButtons){
            rb.isClickable = false
            rb.setTextColor(color)
            rb.setBackgroundResource(R.drawable.rb_ask_leave_unclick)
        }
    }

}
