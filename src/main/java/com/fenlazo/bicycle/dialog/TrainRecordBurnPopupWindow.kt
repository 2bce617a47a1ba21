/*
 * Shows a card at the top of the screen after a ride that animates today's burn total and can be
 * swiped open into a power chart. Everything is set up in the constructor. The card first shows
 * the total minus the newest ride's calories. After 600 ms it reveals the "+calories" badge and
 * counts up to the full total. After 5600 ms it closes itself unless canAutoClose has been
 * cleared. Callers construct the card and then call show with an anchor view.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenlazo.bicycle.ui.main.BurnDetailActivity
import com.fenlazo.bicycle.utils.AnimationUtils
import com.fenlazo.support.api.resp.BurningPowerHomeResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.NumAnim
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupBurnTrainEndBinding

class TrainRecordBurnPopupWindow(private val activity: SupportBaseActivity, val data: BurningPowerHomeResp) : PopupWindow() {
    private var startY = 0f
    private var endY = 0f
    /**
     * Minimum vertical drag, in the touch event's units, that counts as a swipe; shorter drags on
     * the header do nothing.
     */
    private var moveY = 20f
    val viewBinding = PopupBurnTrainEndBinding.inflate(LayoutInflater.from(activity))
    /**
     * Cleared by the burn-view tap and by the swipe-down expand, so the 5600 ms timer leaves the
     * card up once the user has engaged with it.
     */
    private var canAutoClose = true
    init {
        contentView = viewBinding.root
        width = (ScreenUtils.getScreenWidth(activity) - activity.resources.getDimension(R.dimen.dp_24)).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()

        animationStyle = R.style.anim_popup_burn_train_end

        val addValue = data.todayBurningPowerDto.newestBurningPowerRecord.calorie
        val current = data.todayBurningPowerDto.currentBurningPower
        // Starts from the total before the newest ride, e.g. total 350.0 and newest 120.0 shows
        // 230.0, so the delayed count-up ends on 350.
        viewBinding.tvTotalCalorie.text = AppNumValueUtils.getOneDecimalDown(data.todayBurningPowerDto.totalCalorie - addValue).toString()
        viewBinding.tvTotalCalorie.postDelayed({
            viewBinding.tvAddValue.text = "+$addValue"
            viewBinding.tvAddValue.startAnimation(AnimationUtils.showHideBurnAnimation())
            NumAnim.startAnim(viewBinding.tvTotalCalorie, data.todayBurningPowerDto.totalCalorie.toFloat(), 594, 1, 660)
            viewBinding.burnView.setData(current.toFloat(),false)
        }, 600)
        viewBinding.tvTotalCalorie.postDelayed({
            if (canAutoClose){
                dismiss()
            }
        }, 5600)
        viewBinding.burnView.setOnClickListener {
            canAutoClose = false
            BurnDetailActivity.startActivity(activity)
        }
        // The chart row stays hidden but keeps its space until a swipe down reveals it.
        viewBinding.linearLayout2.visibility = View.INVISIBLE
        viewBinding.layoutExpendTrue.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    endY = event.y
                    // Down by more than moveY expands the card and disables auto-close; up by more
                    // than moveY dismisses it; anything smaller is ignored.
                    if (endY - startY > moveY){
                        viewBinding.layoutBottom.visibility = View.VISIBLE
                        viewBinding.ivClose.visibility = View.VISIBLE
                        canAutoClose = false
                        // Deferred with post so the chart is filled after the visibility changes
                        // above have been handled.
                        viewBinding.burnCharView.post {
                            viewBinding.linearLayout2.visibility = View.VISIBLE
                            // Normalizes each point's time to 0..1 across the series, e.g. times
                            // 1000, 1500 and 3000 give a span of 2000 and perX values of 0, 0.25
                            // and 1. A zero span maps every point to 0 instead of dividing by
                            // zero. Points of type 1 are rewritten to type 0 before drawing.
                            val perMil = (data.powerPointDtos.last()!!.time - data.powerPointDtos.first()!!.time) * 1f
                            data.powerPointDtos.forEach {
                                it!!.perX = if (perMil == 0f) 0f else (it.time - data.powerPointDtos.first()!!.time) / perMil
                                if(it.type == 1) it.type = 0
                            }
                            viewBinding.burnCharView.setData(data.powerPointDtos, data.powerPointDtos.first()!!.time)
                            viewBinding.burnCharView.playAnim(viewBinding.scroll)
                        }
                    }else if (startY - endY > moveY){
                        dismiss()
                    }
                }
            }
            // Returns true to consume every event, which is what lets this view receive ACTION_UP
            // after ACTION_DOWN.
            true
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun show(view: View) {
        // Anchored at the top, centred horizontally and shifted 4 px up; update reapplies the
        // window settings once it is showing.
        showAtLocation(view, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, -4)
        update()
    }
}
