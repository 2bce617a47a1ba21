/*
 * Shows a full-screen end-of-training score popup over an activity. The constructor builds the
 * content from a view binding, writes the score and starts loading an SVGA progress animation,
 * whose result fills the star indicators. showPopupWindow toggles the popup, painting the status
 * and navigation bars in the popup's background colour first. The overridden dismiss resets those
 * bars to white and transparent. Both calls work on the activity's own window, so each one changes
 * its system-bar colours as a side effect.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlazo.bicycle.utils.ScoreUtils
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.PopupWindowUtils
import com.fenlazo.support.utils.StatusBarUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupTrainendScoreBinding

/**
 * score is shown as text, and together with totalScore it drives the star frames; both are read
 * only in init and in the parse callback.
 */
class ScoreEndTrainPopupWindow(
    private val activity: SupportBaseActivity,
    score: Int,
    totalScore: Int
) : PopupWindow() {

    private val dm = DisplayMetrics()
    /**
     * One colour is used for the popup root and both system bars, so they appear as one surface.
     */
    private val bgColor = Color.parseColor("#323549")
    private val viewBinding = PopupTrainendScoreBinding.inflate(LayoutInflater.from(activity))

    /**
     * 背景透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // This writes to the activity's window, not the popup's, and reassigning attributes is
        // what makes the window apply the new alpha.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    override fun dismiss() {
        // runCatching swallows any exception from restoring bar colours or dismissing, so a
        // failure here is silent.
        kotlin.runCatching {
            StatusBarUtils.setNavigationBarColor(activity, R.color.white)
            StatusBarUtils.setStatusBarColor(activity, R.color.transparent)
            super.dismiss()
        }
    }

    fun showPopupWindow(view: View) {
        // Acts as a toggle: calling it again while the popup is shown dismisses it instead.
        if (!this.isShowing) {
            kotlin.runCatching {
                // The window must draw its own system-bar backgrounds, or the colour setters that
                // follow have no visible effect.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                StatusBarUtils.setStatusBarColor(activity.window, bgColor)
                StatusBarUtils.setNavigationBarColor(activity.window, bgColor)
                this.showAtLocation(view, Gravity.CENTER, 0, 0)
            }
        } else {
            this.dismiss()
        }
    }

    init {
        val conentView = viewBinding.root

        //设置弹出窗体的View
        this.contentView = conentView
        //设置弹出窗体的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        this.height = ViewGroup.LayoutParams.MATCH_PARENT

        activity.windowManager.defaultDisplay.getMetrics(dm)

        // With focus and outside touch enabled, both the back key and a tap outside close the
        // popup through the overridden dismiss.
        this.isFocusable = true
        //设置弹出窗体可点击
        this.isOutsideTouchable = true
        this.update()

        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewBinding.root.setBackgroundColor(bgColor)
        // Goes through the override above, so the bar colours are restored.
        viewBinding.btnScoreClose.setOnClickListener { dismiss() }



        this.animationStyle = R.style.anim_popup_coin_red_packet

        viewBinding.tvScore.text = "$score"



        PopupWindowUtils.fitPopupWindowOverStatusBar(this, true)

        val svgaParser = SVGAParser(activity)
        // The result arrives through the callback, so the stars can fill in after the popup is
        // already visible.
        svgaParser.decodeFromAssets(
            "sv_video_socre_progress.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // One decoded entity drives all three progress views, but only one of them is
                    // stepped for any outcome.
                    viewBinding.ivScoreStart1Progress.setVideoItem(videoItem)
                    viewBinding.ivScoreStart2Progress.setVideoItem(videoItem)
                    viewBinding.ivScoreStart3Progress.setVideoItem(videoItem)

                    // The returned float selects which star is partly filled. Any value other than
                    // 0, 1, 2 or 3 changes nothing.
                    val startNum = ScoreUtils().getStar(totalScore, score)
                    if (startNum == 0.0f) {
                        // The frame is the percentage of the first 10% band. A score of 5 out of
                        // 100 gives 5 / 10 * 100 = frame 50. With totalScore 0, the double
                        // division gives NaN or Infinity, which toInt turns into 0 or
                        // Int.MAX_VALUE.
                        viewBinding.ivScoreStart1Progress.stepToFrame(
                            (score * 1.0 / (totalScore * 0.10) * 100).toInt(),
                            false
                        )
                    } else if (startNum == 1.0f) {

                        // These views are nullable in the binding, so ?. skips them in layouts
                        // that lack them.
                        viewBinding.ivStart1Empty?.visibility = View.GONE
                        viewBinding.ivStart1Full?.visibility = View.VISIBLE

                        // Progress within the band from 10% to 30%: a score of 20 out of 100 gives
                        // (20 - 10) / 20 * 100 = frame 50.
                        viewBinding.ivScoreStart2Progress.stepToFrame(
                            ((score - totalScore * 0.10) / (totalScore * 0.20) * 100).toInt(),
                            false
                        )

                    } else if (startNum == 2.0f) {
                        viewBinding.ivStart1Full?.visibility = View.VISIBLE
                        viewBinding.ivStart1Empty?.visibility = View.GONE

                        viewBinding.ivStart2Full?.visibility = View.VISIBLE
                        viewBinding.ivStart2Empty?.visibility = View.GONE

                        // Progress is measured from 30% over a band of 50% of the total. A score
                        // of 55 out of 100 gives (55 - 30) / 50 * 100 = frame 50.
                        viewBinding.ivScoreStart3Progress.stepToFrame(
                            ((score - totalScore * 0.30) / (totalScore * 0.50) * 100).toInt(),
                            false
                        )
                    } else if (startNum == 3.0f) {
                        // With three stars, only the full icons are shown and no progress
                        // animation is stepped.
                        viewBinding.ivStart1Full?.visibility = View.VISIBLE
                        viewBinding.ivStart2Full?.visibility = View.VISIBLE
                        viewBinding.ivStart3Full?.visibility = View.VISIBLE

                        viewBinding.ivStart1Empty?.visibility = View.GONE
                        viewBinding.ivStart2Empty?.visibility = View.GONE
                        viewBinding.ivStart3Empty?.visibility = View.GONE
                    }
                }

                // If parsing fails, the star views keep their layout state.
                override fun onError() {

                }
            })


    }
}
