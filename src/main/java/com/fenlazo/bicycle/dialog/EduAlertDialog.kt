/*
 * Shows a three-page introduction that can only be left through its close or open buttons, with
 * pages switched by horizontal swipes on the root layout. The touch listener records the x
 * position on press and compares it with the x position on release, moves pos by at most one page
 * within 0 to 2, and then re-renders the page for pos. The last page hides the page indicators and
 * shows the open button, which runs the caller's callback and then closes the dialog.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogEduMainBinding

class EduAlertDialog(
    val activity: BaseActivity,
    val onOpenListener:() -> Unit
) : AppCompatDialog(activity, R.style.Support_Dialog) {

    private val viewBinding: DialogEduMainBinding by lazy {
        DialogEduMainBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Current page index. The swipe logic keeps it between 0 and 2.
     */
    private var pos = 0
    private var startX = 0F
    private var endX = 0F
    /**
     * Minimum horizontal travel, in the event's pixel coordinates, needed for a release to count
     * as a swipe.
     */
    private var moveX = 100F


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Back and outside taps are both disabled, so only ivClose or btnOpen can dismiss the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.let {
            val attrs = it.attributes
            attrs.width = activity.resources.getDimensionPixelSize(R.dimen.dp_296)
            attrs.height = activity.resources.getDimensionPixelSize(R.dimen.dp_371)
            it.attributes = attrs
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        viewBinding.btnOpen.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onOpenListener.invoke()
            dismiss()
        }

        viewBinding.layoutRoot.setOnTouchListener { _, event ->
            when (event.action) {
                // Only the press position is stored here. Move events are ignored, so only the
                // start and end points of a gesture matter.
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    endX = event.x

                    // A right swipe goes back one page; for example, a press at x=300 and a
                    // release at x=450 travels 150, which is over 100. A travel of exactly 100
                    // changes nothing.
                    if (endX - startX > moveX) {  //右滑
                        if(pos > 0){
                            pos--
                        }
                    } else if (startX - endX > moveX) { //左滑
                        if(pos < 2){
                            pos++
                        }
                    }

                    // This runs on every release, including plain taps that leave pos unchanged.
                    // Before the first release, the dialog shows whatever the inflated layout
                    // contains.
                    when(pos){
                        0 ->{
                            viewBinding.apply {
                                tvEduTitle.text = "Y星人的秘密 - 燃力值"
                                tvEduContent.text = "Y星球历经N年终于发现轻松减脂的秘密 —— 燃力值，让你在每一次运动后还拥有持续的燃脂效果，减脂更轻松！"
                                // The two indicators mark page 0 or page 1 with black and the
                                // other with light grey. Page 2 leaves their colors alone because
                                // it hides the indicator row.
                                index1.delegate.backgroundColor = Color.parseColor("#000000")
                                index2.delegate.backgroundColor = Color.parseColor("#EBEBEB")
                                ivEduBg.setBackgroundResource(R.mipmap.bg_edu_main_1)
                                layoutIndex?.visibility = View.VISIBLE
                                btnOpen?.visibility = View.GONE
                            }
                        }
                        1 -> {
                            viewBinding.apply {
                                tvEduTitle.text = "什么是燃力值？"
                                tvEduContent.text = "燃力值是根据你每一次的运动结果计算得到的持续燃脂的加成效果，燃力值越高，燃脂效率越好，消耗卡路里越多。"
                                index1.delegate.backgroundColor = Color.parseColor("#EBEBEB")
                                index2.delegate.backgroundColor = Color.parseColor("#000000")
                                ivEduBg.setBackgroundResource(R.mipmap.bg_edu_main_2)
                                layoutIndex?.visibility = View.VISIBLE
                                btnOpen?.visibility = View.GONE
                            }
                        }
                        2 -> {
                            viewBinding.apply {
                                tvEduTitle.text = "获得Y星人的速燃效果"
                                tvEduContent.text = "进入速燃训练专区，选择速燃挑战或速燃课程均可获得更高燃力值，帮你减脂更高效。"
                                ivEduBg.setBackgroundResource(R.mipmap.bg_edu_main_3)
                                layoutIndex?.visibility = View.GONE
                                btnOpen?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            // Consuming every event, including ACTION_DOWN, is what lets this listener go on to
            // receive the matching ACTION_UP.
            true
        }
    }
}
