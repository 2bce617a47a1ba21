package com.fenlazo.bicycle.widget

import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.TextView
import com.opensource.svgaplayer.SVGACallback
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.widget.GradientTextView
import lorlavex.yesoulmobile.R

// This file holds one part of the BaseVideoPlayer class: the score progress
// animations, the score grade notice, the target and reach-target overlays and
// the hiding of all widgets. The members below are declared in other parts:
//   protected val ivPhaseChangeRight: ImageView
//   protected val ivPhaseChangeLeft: ImageView
//   protected val activity: BaseActivity
//   fun removeChangePlayButtonToSmall()
//   protected val svgScoreStartGet3: SVGAImageView?
//   protected val svgScoreAdd3: SVGAImageView?
//   protected val svgScoreStartGet2: SVGAImageView?
//   protected val svgScoreAdd1: SVGAImageView?
//   protected val svgScoreAdd2: SVGAImageView?
//   protected val ivScoreStart1Progress: SVGAImageView?
//   protected val ivScoreStart2Progress: SVGAImageView?
//   protected val ivScoreStart3Progress: SVGAImageView?
//   protected val svgScoreStartGet1: SVGAImageView?
//   val getScoreAnimiShow: AnimationSet
//   fun showAnimation(delay: Int, fromXDelta: Float, toXDelta: Float, fromYDelta: Float = ..., toYDelta: Float = ...): TranslateAnimation
abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    fun scoreAddToProgress(nowProgress: Int) {
        try {
            score = nowProgress
            when {
                // Bands are checked from the highest down, so each call lands in exactly one band.
                // With scoreTotal 0, any non-negative progress lands here, so the divisions below
                // never see a zero total.
                nowProgress.toDouble() >= scoreTotal * 0.8 -> {
                    // tarPosOne/Two/Three make each "star reached" animation play only once; later
                    // calls in the same band play the matching add animation instead. This top
                    // band has no add animation.
                    if (!tarPosThree) {
                        svgScoreStartGet3?.startAnimation()
                        svgScoreStartGet3?.visibility = View.VISIBLE
                        tarPosThree = true
                    }
                }
                nowProgress.toDouble() >= scoreTotal * 0.3 -> {
                    // Stops the star 2 shadow's endless pulse once the score has moved past its
                    // band.
                    findViewById<View>(R.id.ivScoreStart2Shadow)?.clearAnimation()
                    // Maps 30%..80% of scoreTotal onto frames 0..100; with scoreTotal 1000 and
                    // nowProgress 550, (550 - 300) / 500 * 100 gives frame 50.
                    val progress = (nowProgress - scoreTotal * 0.3) / (scoreTotal * (0.8 - 0.3)) * 100
                    ivScoreStart3Progress?.stepToFrame(progress.toInt(), false)

                    if (!tarPosTwo) {
                        findViewById<View>(R.id.ivScoreStart3Shadow)?.visibility = View.VISIBLE
                        // Pulses the shadow 0..1..0 until clearAnimation is called on a later band
                        // change.
                        findViewById<View>(R.id.ivScoreStart3Shadow)?.startAnimation(AlphaAnimation(0f, 1f).apply {
                            repeatMode = Animation.REVERSE
                            repeatCount = Animation.INFINITE
                            duration = 15 * frame
                        })
                        svgScoreStartGet2?.startAnimation()
                        svgScoreStartGet2?.visibility = View.VISIBLE
                        tarPosTwo = true
                    } else {
                        svgScoreAdd3?.startAnimation()
                        svgScoreAdd3?.visibility = View.VISIBLE
                        // The callback is replaced on every call and hides the add animation when
                        // it ends, so it does not stay on screen.
                        svgScoreAdd3?.callback = object : SVGACallback {
                            override fun onPause() {}
                            override fun onFinished() {
                                svgScoreAdd3?.visibility = View.GONE
                            }

                            override fun onRepeat() {}
                            override fun onStep(frame: Int, percentage: Double) {}
                        }
                    }
                }
                else -> {
                    if (nowProgress >= scoreTotal * 0.1) {
                        // Stops the star 1 shadow's endless pulse once the score has moved past
                        // its band.
                        findViewById<View>(R.id.ivScoreStart1Shadow)?.clearAnimation()

                        // Maps 10%..30% of scoreTotal onto frames 0..100; with scoreTotal 1000 and
                        // nowProgress 200, (200 - 100) / 200 * 100 gives frame 50.
                        val progress = (nowProgress - scoreTotal * 0.1) / (scoreTotal * 0.2) * 100

                        ivScoreStart2Progress?.stepToFrame(progress.toInt(), false)

                        if (!tarPosOne) {
                            findViewById<View>(R.id.ivScoreStart2Shadow)?.visibility = View.VISIBLE
                            findViewById<View>(R.id.ivScoreStart2Shadow)?.startAnimation(AlphaAnimation(0f, 1f).apply {
                                repeatMode = Animation.REVERSE
                                repeatCount = Animation.INFINITE
                                duration = 15 * frame
                            })
                            svgScoreStartGet1?.startAnimation()
                            svgScoreStartGet1?.visibility = View.VISIBLE
                            tarPosOne = true
                        } else {
                            svgScoreAdd2?.startAnimation()
                            svgScoreAdd2?.visibility = View.VISIBLE
                            svgScoreAdd2?.callback = object : SVGACallback {
                                override fun onPause() {}
                                override fun onFinished() {
                                    svgScoreAdd2?.visibility = View.GONE
                                }

                                override fun onRepeat() {}
                                override fun onStep(frame: Int, percentage: Double) {}
                            }
                        }
                    } else {
                        ivScoreStart1Progress?.let {
                            // Multiplying by 1.0 keeps the division in Double, so progress below
                            // 10% gives fractional steps instead of being cut to 0; with
                            // scoreTotal 1000 and nowProgress 50 this gives frame 50.
                            val progress = nowProgress * 1.0 / (scoreTotal * 0.1) * 100
                            it.stepToFrame(progress.toInt(), false)
                        }

                        svgScoreAdd1?.startAnimation()
                        svgScoreAdd1?.visibility = View.VISIBLE
                        findViewById<View>(R.id.ivScoreStart1Shadow)?.let {
                            it.visibility = View.VISIBLE
                            it.startAnimation(AlphaAnimation(0f, 1f).apply {
                                repeatMode = Animation.REVERSE
                                repeatCount = Animation.INFINITE
                                duration = 15 * frame
                            })
                        }

                        svgScoreAdd1?.callback = object : SVGACallback {
                            override fun onPause() {}
                            override fun onFinished() {
                                svgScoreAdd1?.visibility = View.GONE
                            }

                            override fun onRepeat() {}
                            override fun onStep(frame: Int, percentage: Double) {}
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showScoreGrade(startColor: String, endColor: String) {
        try {
            // Color.parseColor throws on a malformed colour string, and the catch below drops it,
            // leaving the notice hidden.
            findViewById<GradientTextView>(R.id.tvTrainingScoreNotice)?.setStartAndEndColor(Color.parseColor(endColor), Color.parseColor(startColor))
            findViewById<View>(R.id.ivTrainingScoreNotice)?.visibility = View.VISIBLE
            findViewById<View>(R.id.ivTrainingScoreNotice)?.startAnimation(getScoreAnimiShow)
        } catch (e: Exception) {
        }
    }

    fun getBotsFiveData(number: Int) {
        // The request goes out only in live mode, and its success and error results are ignored.
        if (!isInLiveMode()) return

        ApiManager.getInstance().getBotsClap(getCourseId(), getTrainingId(), number, { }, { _, _ -> }, activity)
    }

    fun showChangeTargetAnimation(target: CoursePhaseTargetResp) {
        try {
            // When no target exists yet (nowTarget is -1.0), a zero or unscored target shows
            // nothing.
            if (nowTarget == -1.0 && (target.target == 0.0 || target.isScore == 0)) {
                return
            }
            // The animation plays only on the first target or when the phase changes.
            // nowTargetPhaseResp is not updated here.
            if (nowTargetPhaseResp == null || nowTargetPhaseResp?.phase != target.phase) {
                ivPhaseChangeLeft?.visibility = View.VISIBLE
                ivPhaseChangeRight?.visibility = View.VISIBLE
                // The two images slide 120 apart in opposite directions while fading out.
                // fillAfter keeps them faded after the end.
                val animationSetLeft = AnimationSet(true).apply {
                    addAnimation(showAnimation(0, 0f, 0f.minus(120)))
                    addAnimation(AlphaAnimation(1f, 0f))
                    duration = frame * 10
                    fillAfter = true

                }
                val animationSetRight = AnimationSet(true).apply {
                    addAnimation(showAnimation(0, 0f, 120f))
                    addAnimation(AlphaAnimation(1f, 0f))
                    duration = frame * 10
                    fillAfter = true
                }

                ivPhaseChangeLeft.startAnimation(animationSetLeft)
                ivPhaseChangeRight.startAnimation(animationSetRight)
            }
        } catch (e: Exception) {
        }
    }

    fun showReachTargetAnimation(isReachType: Int, isDeviceConnect: Boolean) {
        try {
            // Every overlay is hidden first, so only the state picked below is visible, and an
            // unknown isReachType leaves them all hidden.
            findViewById<View>(R.id.ivReachTargetBg1)?.visibility = View.GONE
            findViewById<View>(R.id.ivReachTargetBg2)?.visibility = View.GONE
            findViewById<View>(R.id.svgReachTargetUp)?.visibility = View.GONE
            findViewById<View>(R.id.svgReachTargetLight)?.visibility = View.GONE

            findViewById<View>(R.id.layoutTargetHigherOrLower)?.visibility = View.GONE
            findViewById<View>(R.id.layoutTargetHigherOrLower2)?.visibility = View.GONE
            findViewById<View>(R.id.svgTargetHigher)?.visibility = View.GONE
            findViewById<View>(R.id.svgTargetLower)?.visibility = View.GONE

            findViewById<View>(R.id.layoutTargetSuggest)?.visibility = View.GONE

            // Overlays show only with a connected device, or in debug builds.
            if (AppUtils.isDebug || isDeviceConnect) {
                //isReachType 1达到 2需要追赶 3需要放慢
                when (isReachType) {
                    1 -> {
                        findViewById<View>(R.id.ivReachTargetBg1)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.ivReachTargetBg2)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgReachTargetLight)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgReachTargetUp)?.visibility = View.VISIBLE
                    }
                    2 -> {
                        findViewById<View>(R.id.layoutTargetHigherOrLower)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.layoutTargetHigherOrLower2)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgTargetHigher)?.visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tvTargetSuggest)?.text = "再快一点，跟着节奏更有感觉!"
                        findViewById<View>(R.id.layoutTargetSuggest)?.let {
                            // The suggestion stays hidden once the user has closed it for this
                            // direction. Type 2 checks the "lower" flag and type 3 checks the
                            // "higher" flag.
                            if (!UserDataManager.getManager().isCloseVideoTargetCloseLower) {
                                it.visibility = View.VISIBLE

                            } else {
                                it.visibility = View.GONE
                            }
                        }
                    }

                    3 -> {
                        findViewById<View>(R.id.layoutTargetHigherOrLower)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.layoutTargetHigherOrLower2)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgTargetLower)?.visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tvTargetSuggest)?.text = "慢一点，罗马不是一天建成的!"
                        findViewById<View>(R.id.layoutTargetSuggest)?.let {
                            if (!UserDataManager.getManager().isCloseVideoTargetCloseHigher) {
                                it.visibility = View.VISIBLE

                            } else {
                                it.visibility = View.GONE
                            }
                        }

                    }
                }

                // The listener is set again on each call and captures the current isReachType.
                // Type 2 records the "lower" dismissal and every other type records "higher".
                findViewById<View>(R.id.layoutTargetSuggestClose)?.setOnClickListener {
                    if (isReachType == 2) {
                        UserDataManager.getManager().hasCloseVideoTargetCloseLower()
                    } else {
                        UserDataManager.getManager().hasCloseVideoTargetCloseHigher()
                    }

                    findViewById<View>(R.id.layoutTargetSuggest)?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun hideAllWidget() {
        // Hides the top bar, bottom progress bar and start button, after
        // removeChangePlayButtonToSmall runs.
        removeChangePlayButtonToSmall()
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mStartButton, View.GONE)
    }
}
