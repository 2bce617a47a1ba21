/*
 * A two-page explainer dialog that the user pages through by swiping horizontally on its root
 * layout. A touch listener records x on finger-down. On finger-up it moves pos by one within 0..1
 * when the horizontal travel exceeds moveX. It then rewrites the title, body, background image and
 * the two indicator dots to match pos. The dialog cannot be cancelled by back or by touching
 * outside it, so the close icon is its only exit.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogWhatIsBurnBinding

/**
 * 消耗科普弹框
 */
class WhatIsBurnDialog(val activity: BaseActivity) : AppCompatDialog(activity, R.style.Support_Dialog) {
    private var startX = 0f

    private var endX = 0f

    /**
     * Minimum horizontal travel, in the same pixel units as MotionEvent.x, for a release to count
     * as a swipe.
     */
    private var moveX = 100f

    /**
     * Current page index, kept between 0 and 1 by the bounds checks in the touch listener.
     */
    private var pos = 0

    /**
     * Inflated on first access, which happens in onCreate.
     */
    private val viewBinding: DialogWhatIsBurnBinding by lazy {
        DialogWhatIsBurnBinding.inflate(LayoutInflater.from(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        // Together with the line above, this leaves ivClose as the only way to close the dialog.
        setCancelable(false)

        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = activity.resources.getDimensionPixelSize(R.dimen.dp_296)
            params.height = activity.resources.getDimensionPixelSize(R.dimen.dp_371)
            window.attributes = params
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }

        // The listener returns true so it consumes the down event and therefore also receives the
        // later ACTION_UP.
        viewBinding.layoutRoot.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    endX = event.x
                    // Example: down at x=300 and up at x=450 gives 150 > 100, a rightward swipe,
                    // so pos goes back one; releasing at x=350 moves neither way.
                    if (endX - startX > moveX) {
                        if (pos > 0) {
                            pos--
                        }
                    } else if (startX - endX > moveX) {
                        // 只有两页
                        if (pos < 1) {
                            pos++
                        }
                    }
                    // The page is redrawn on every release, even when pos did not change, such as
                    // after a tap or a swipe past either end.
                    when (pos) {
                        0 -> {
                            viewBinding.tvEduTitle.text = "什么是燃力值？"
                            viewBinding.tvEduContent.text = "燃力值是根据你每一次的运动结果计算得到的持续燃脂的加成效果，燃力值越高，燃脂效率越好，消耗卡路里越多。"
                            // The active page's dot is black and the other is light grey.
                            viewBinding.index1.delegate.setBackgroundColor(Color.parseColor("#000000"))
                            viewBinding.index2.delegate.setBackgroundColor(Color.parseColor("#EBEBEB"))
                            viewBinding.ivEduBg.setBackgroundResource(R.mipmap.bg_what_is_burn_1)
                        }
                        1 -> {
                            viewBinding.tvEduTitle.text = "如何提升燃力值"
                            viewBinding.tvEduContent.text = "进入速燃训练专区，选择速燃挑战或速燃课程均可获得更高燃力值，帮你减脂更高效。"
                            viewBinding.index1.delegate.setBackgroundColor(Color.parseColor("#EBEBEB"))
                            viewBinding.index2.delegate.setBackgroundColor(Color.parseColor("#000000"))
                            viewBinding.ivEduBg.setBackgroundResource(R.mipmap.bg_what_is_burn_2)
                        }
                    }
                }
            }
            true
        }
    }
}
