/*
 * Success callback for the splash ad image. It shows the ad and positions the skip button below
 * the status bar. It then queues two handler messages: a countdown tick one second later, and a
 * jump to main after spalshCountDown seconds.
 */
package com.fenlazo.bicycle.ui

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.AppImageView
import lorlavex.yesoulmobile.R

/**
 * 广告图加载成功后显示广告、跳过按钮并开始倒计时
 */
class SpalshActivityCheckSpalshAdShow(
    private val ivSpalshAd: AppImageView,
    private val spalshActivity: SpalshActivity
) : (String) -> Unit {
    /**
     * The loaded value itself is not used.
     */
    override fun invoke(value: String) {
        ivSpalshAd.visibility = View.VISIBLE
        val statusBarHeight = ScreenUtils.getStatusHeight(spalshActivity.activity as Context)
        spalshActivity.btnSkip?.run {
            val dp1 = spalshActivity.resources.getDimensionPixelOffset(R.dimen.dp_1)
            // The top margin is the status bar height plus 8 dp. For example, a 24 px status bar
            // with dp_1 = 3 px gives 24 + 24 = 48 px top and 45 px right.
            val height = statusBarHeight + dp1 * 8
            // Margins change only when the button sits in a RelativeLayout, and otherwise it keeps
            // its own layout.
            if (layoutParams is RelativeLayout.LayoutParams) {
                (layoutParams as RelativeLayout.LayoutParams).setMargins(
                    0,
                    height,
                    dp1 * 15,
                    0
                )
            }
        }
        spalshActivity.btnSkip?.visibility = View.VISIBLE
        spalshActivity.displaySkipCountDownText()
        spalshActivity.handler.sendEmptyMessageDelayed(
            SpalshActivity.MSG_WHAT_UPDATE_SKIP_COUNT_DOWN,
            1000L
        )
        // With spalshCountDown = 3, the jump is queued for 3000 ms. The tick chain reaches zero at
        // about the same time.
        spalshActivity.handler.sendEmptyMessageDelayed(
            SpalshActivity.MSG_WHAT_JUMP_TO_MAIN,
            spalshActivity.spalshCountDown * 1000L
        )
    }
}
