/*
 * A three-page explainer dialog built on a ViewFlipper that is filled with three images in
 * onCreate. The dialog is itself the flipper's touch listener. A horizontal swipe longer than
 * moveX calls showNext or showPrevious and moves pos in step, clamped to 0..2. After each release,
 * the three indicator dots c1..c3 are recoloured so that the dot for pos is solid white. Unlike
 * WhatIsBurnDialog, it does not turn off cancelling by back or outside touch.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogScoreExplainBinding

/**
 * Implements OnTouchListener itself, and is registered only on the flipper.
 */
class scoreExplainDialog(val activity: BaseActivity) : AppCompatDialog(activity, R.style.Support_Dialog), View.OnTouchListener {
    private var startX = 0f

    private var endX = 0f

    /**
     * Minimum horizontal travel in pixels for a release to count as a swipe.
     */
    private var moveX = 100f

    /**
     * Mirrors the flipper's displayed child; it is never read back from the flipper, so each
     * showNext or showPrevious must be paired with a matching pos change.
     */
    private var pos = 0

    /**
     * Assigned in onCreate before the touch listener is attached, so onTouch always sees it set.
     */
    private lateinit var viewBinding :DialogScoreExplainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DialogScoreExplainBinding.inflate(LayoutInflater.from(activity))

        setContentView(viewBinding.root)

        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = activity.resources.getDimensionPixelSize(R.dimen.dp_450)
            params.height = activity.resources.getDimensionPixelSize(R.dimen.dp_220)
            window.attributes = params
        }

        // The flipper is cleared first, so it holds exactly three children whose indexes 0..2
        // match pos.
        viewBinding.viewFlipper.removeAllViews()
        viewBinding.viewFlipper.addView(ImageView(activity).apply { setBackgroundResource(R.mipmap.bg_score_explain_1) })
        viewBinding.viewFlipper.addView(ImageView(activity).apply { setBackgroundResource(R.mipmap.bg_score_explain_2) })
        viewBinding.viewFlipper.addView(ImageView(activity).apply { setBackgroundResource(R.mipmap.bg_score_explain_3) })
        viewBinding.viewFlipper.setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
            }
            MotionEvent.ACTION_UP -> {
                endX = event.x
                // Example: down at x=400 and up at x=250 gives 150 > 100, a leftward swipe, so
                // showNext runs and pos goes 0→1; the bounds stop the flipper from wrapping past
                // either end.
                if (endX - startX > moveX) {
                    if (pos > 0) {
                        viewBinding.viewFlipper.showPrevious()
                        pos--
                    }
                } else if (startX - endX > moveX) {
                    if (pos < 2) {
                        viewBinding.viewFlipper.showNext()
                        pos++
                    }
                }
                // The current page's dot is opaque white and the others are translucent white;
                // with no swipe, the same colours are simply reapplied.
                when(pos){
                    0->{
                        viewBinding.c1.delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        viewBinding.c2.delegate.setBackgroundColor(Color.parseColor("#33ffffff"))
                        viewBinding.c3.delegate.setBackgroundColor(Color.parseColor("#33ffffff"))
                    }
                    1->{
                        viewBinding.c1.delegate.setBackgroundColor(Color.parseColor("#33ffffff"))
                        viewBinding.c2.delegate.setBackgroundColor(Color.parseColor("#ffffff"))
                        viewBinding.c3.delegate.setBackgroundColor(Color.parseColor("#33ffffff"))
                    }
                    2->{
                        viewBinding.c1.delegate.setBackgroundColor(Color.parseColor("#33ffffff"))
                        viewBinding.c2.delegate.setBackgroundColor(Color.parseColor("#33ffffff"))
                        viewBinding.c3.delegate.setBackgroundColor(Color.parseColor("#ffffff"))
                    }
                }
            }
        }
        // Returning true consumes the event, so ACTION_UP arrives after ACTION_DOWN.
        return true
    }
}
