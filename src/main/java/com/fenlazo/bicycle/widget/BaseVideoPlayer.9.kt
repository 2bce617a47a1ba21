package com.fenlazo.bicycle.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.animation.addListener
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.bicycle.ui.video.v4.VideoEncouragePacketPopupWin
import com.fenlazo.bicycle.utils.ImFastClickUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.ImPreset
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.widget.GradientTextView
import lorlavex.yesoulmobile.R

abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    protected val phaseTarget: ArrayList<CoursePhaseTargetResp> = ArrayList()

    protected var currentPhaseTarget: CoursePhaseTargetResp? = null

    private var currentPhaseTargetPosition: Int = 0

    var phase = 0

    //第一次激活反馈
    private var isFirst = true
    protected var isScoreCourse = false

    private var isHasScore = false// 是否有总分结算计分

    private var isNewHand = false

    var options = 0

    private val imShortData = ArrayList<ImPreset>()

    private val interactMap = HashMap<Int, CourseInteractResp>()

    //课程动画第几帧时间戳
    val frame: Long = 42


    /**
     * currentTime is in milliseconds, while phase start and end are whole seconds, so it is
     * divided by 1000 before each compare. For example, 65400 ms is 65 s, and a phase ending at 90
     * leaves 25.
     */
    protected fun showPhaseTargetLeftTime(currentTime: Int) {
        if (phaseTarget.isEmpty()) {
            return
        }
        if (currentPhaseTarget == null
                && phaseTarget.size > 0
                && !isCheckPhaseProgress
        ) {
            // When no phase is active and playback is already past the last phase's end, every
            // phase bar is filled to its full length once.
            val last = phaseTarget[phaseTarget.size - 1]
            if (currentTime / 1000 > last.end) {
                isCheckPhaseProgress = true
                getRvPhase().scrollToPosition(phaseTarget.size - 1)
                phaseTarget.forEach {
                    // Progress is in milliseconds, so a phase from 30 to 90 gets 60000.
                    it.progress = (it.end - it.start) * 1000
                }
                getVideoPhaseAdapter().setPhase(phaseTarget.size)
            }
        }
        // Both bounds are inclusive. While still inside the same phase, only the countdown is
        // refreshed, and no new lookup is done.
        if (null != currentPhaseTarget
                && currentTime / 1000 >= currentPhaseTarget!!.start
                && currentTime / 1000 <= currentPhaseTarget!!.end) {
            val end = currentPhaseTarget!!.end
            val surplusTime = end - currentTime / 1000
            getTvPhaseTargetLeftTime()?.text = surplusTime.toString()
            getTvTargetInnerLeftTime()?.text = "${surplusTime}" + "s"
            getTvTarget()?.visibility = View.GONE
            changeTargetPhaseText(currentPhaseTarget!!, currentTime)


            var eventData: CourseInteractResp? = currentPhaseTarget?.let {
                interactMap[it.courseInteractionId]
            }
            eventData?.run {
                if (!isInLiveMode()) {
                    getInteractPopupWindow().setInteractNextData(eventData)
                }
            }
        } else {
            // At time zero no phase lookup is attempted.
            if (currentTime == 0) return
            // Passes the index of the last matched phase. The first callback receives the matched
            // phase and its index, and the second runs when no phase matches.
            RxUtils.getCurrentCoursePhaseTarget(phaseTarget
                    , currentTime
                    , currentPhaseTargetPosition
                    , { it, index ->
                addStrengthBarrage(it)
                currentPhaseTargetPosition = index
                currentPhaseTarget = it
                // The rank list is fetched only while isFirst is set. isFirst is cleared only on a
                // successful response, so a failed request is retried on the next phase change.
                if (isScoreCourse && !isInLiveMode() && isFirst) {
                    getRankListApi()
                }
                when {
                    it.phase > 1 -> {//当前是第几阶段
                        if (isScoreCourse) {
                        }
                    }
                }
                onPhaseTargetChange(currentPhaseTarget)
                hideLayoutPhaseTarget()
                val surplusTime = currentPhaseTarget!!.end - currentTime / 1000
                getTvPhaseTargetLeftTime()?.text = surplusTime.toString()
                getTvTargetInnerLeftTime()?.text = "${surplusTime}" + "s"
                changeTargetPhaseText(currentPhaseTarget!!, currentTime)
                getTvPhaseTargetName()?.text = it.remark
                setCurrentPhaseTargetPercent(it.target)
                getTvPhaseTargetName()?.run {
                    if (it.remark != "") {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                getTvPhaseTargetLeftTime()?.setTextColor(phaseTargetLeftTimeGreyTextColor)
                changeTargetTextView(currentPhaseTarget)
                // Here it is currentPhaseTarget, so t is the phase length in seconds. The bar
                // starts full, for example 60000 for a 30–90 phase.
                val t = it.end - currentPhaseTarget!!.start
                getPbPhaseTargetLeftTime()?.max = (t * 1000)
                getPbPhaseTargetLeftTime()?.progress = (t * 1000)
                getTvTarget()?.visibility = View.GONE
                // The short prompt appears only for phases with options, when the short group is
                // hidden, the IM layout is on screen and the training count is at most 10.
                if (it.options > 0
                        && getGroupShortShow().visibility == View.GONE
                        && getLayoutIm().isShown
                        && getTrainingTimes() <= 10
                ) { //判断当前活动是否可以发弹幕下落
                    options = it.options
                    showShortPhase()
                }
            }, {
                // With a total score, leaving a later phase reports a closing phase with
                // SCORE_END_ID. It starts one second after the last phase ends, and
                // currentPhaseTarget is kept. Otherwise the phase is cleared.
                if (currentPhaseTarget != null && isHasScore) {
                    if (currentPhaseTarget!!.phase > 1) {
                        val c = CoursePhaseTargetResp(
                                AppConstants.SCORE_END_ID,
                                start = phaseTarget.last().end + 1,
                                end = 99999)
                        onPhaseTargetChange(c)
                    }
                } else {
                    currentPhaseTarget = null
                    onPhaseTargetChange(currentPhaseTarget)
                }
                changeTargetTextView(null)
                getTvPhaseTargetLeftTime()?.text = "--"
                getTvPhaseTargetName()?.text = ""
                setCurrentPhaseTargetPercent(0.0)
                getTvPhaseTargetLeftTime()?.setTextColor(phaseTargetLeftTimeGreyTextColor)
                getTvTarget()?.visibility = View.GONE
            })
        }
    }


    /**
     * Set only to true, so the fill-all backfill runs at most once per instance.
     */
    private var isCheckPhaseProgress = false


    var shortPhaseAnim: AnimatorSet = AnimatorSet()

    /**
     * Picks the preset whose id equals options and one random text from it. values must hold at
     * least one entry, since random() throws on an empty collection.
     */
    private fun showShortPhase() {
        if (imShortData.isEmpty()) return
        val shortData = imShortData.firstOrNull {
            it.id == options
        } ?: return
        val shortContent = shortData.values.random()
        if (shortContent.isEmpty()) return
        getIvShortPhase()?.visibility = View.VISIBLE
        // Stops any previous prompt animation before a new set replaces it.
        shortPhaseAnim.cancel()
        when (options) {
            1 -> {
                getIvShortPhase().setBackgroundResource(R.mipmap.ic_im_short_1)
            }
            2 -> {
                getIvShortPhase().setBackgroundResource(R.mipmap.ic_im_short_2)
            }
            3 -> {
                getIvShortPhase().setBackgroundResource(R.mipmap.ic_im_short_3)
            }
            else -> {
                getIvShortPhase().setBackgroundResource(R.mipmap.ic_im_short_1)
            }
        }
        // Durations are counts of frame, 42 ms each. Entry is 8 × 42 = 336 ms, the pulse 16 × 42 =
        // 672 ms and the fly-out 15 × 42 = 630 ms.
        val nPhaseEnterActiveAnim = 8L
        val nPhaseWenXianAnim = 16L
        val nPhaseDisappearAnim = 15L

        //进场动画
        val scaleXAnim = getIvShortPhase().loadAnimator(
                "scaleX",
                frame * nPhaseEnterActiveAnim,
                0f,
                1f)
        val scaleYAnim = getIvShortPhase().loadAnimator(
                "scaleY",
                frame * nPhaseEnterActiveAnim,
                0f,
                1f)
        //问鲜动画
        val scaleXAnimStable = getIvShortPhase().loadAnimator(
                "scaleX",
                frame * nPhaseWenXianAnim,
                1f,
                1.3f)
        val scaleYAnimStable = getIvShortPhase().loadAnimator(
                "scaleY",
                frame * nPhaseWenXianAnim,
                1f,
                1.3f)
        //进场退场动画
        val scaleXDisappearAnim = getIvShortPhase().loadAnimator(
                "scaleX",
                frame * nPhaseEnterActiveAnim,
                1f,
                0f)
        val scaleYDisappearAnim = getIvShortPhase().loadAnimator(
                "scaleY",
                frame * nPhaseEnterActiveAnim,
                1f,
                0f)

        // 挤压动画
        scaleXAnimStable.repeatCount = (15)
        scaleXAnimStable.repeatMode = (ValueAnimator.REVERSE)
        scaleXAnimStable.startDelay = frame * nPhaseEnterActiveAnim
        scaleYAnimStable.repeatCount = (15)
        scaleYAnimStable.repeatMode = (ValueAnimator.REVERSE)
        scaleYAnimStable.startDelay = frame * nPhaseEnterActiveAnim

        shortPhaseAnim = AnimatorSet()
        shortPhaseAnim.playTogether(scaleXAnim, scaleYAnim, scaleXAnimStable, scaleYAnimStable)
        shortPhaseAnim.start()

        // The shrink-out plays once the entry-and-pulse set ends.
        shortPhaseAnim.addListener(onEnd = {
            scaleXDisappearAnim.start()
            scaleYDisappearAnim.start()
        })
        getIvShortPhase().setOnClickListener {//问鲜发布
            // Rapid taps are refused with a toast, and nothing is sent.
            if (ImFastClickUtils.isFastClick()) {
                getActivity().toast(" 发送太快了，休息一下", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            val showAnim = getIvShortPhase().loadAnimator(
                    "scaleX",
                    frame * nPhaseDisappearAnim,
                    1f,
                    0f)
            val showAnim0 = getIvShortPhase().loadAnimator(
                    "scaleY",
                    frame * nPhaseDisappearAnim,
                    1f,
                    0f)
            //目标X
            val showAnim1 = getIvShortPhase().loadAnimator(
                    "translationX",
                    frame * nPhaseDisappearAnim,
                    0f,
                    getLayoutShortIm().x - getIvShortPhase().x)
            //目标Y
            val showAnim2 = getIvShortPhase().loadAnimator(
                    "translationY",
                    frame * nPhaseDisappearAnim,
                    0f,
                    getLayoutShortIm().y - dp_1 * 25 - getIvShortPhase().y)
            val showAnim3 = getIvShortPhase().loadAnimator(
                    "alpha",
                    frame * nPhaseDisappearAnim,
                    1f,
                    0f)
            val shortPhaseAnimSet1 = AnimatorSet()
            shortPhaseAnimSet1.play(showAnim).with(showAnim0).with(showAnim1).with(showAnim2).with(showAnim3)
            shortPhaseAnimSet1.start()
            shortPhaseAnimSet1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    sendIM(shortContent)
                }

                override fun onAnimationEnd(animator: Animator) {
                    getIvShortPhase().visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
    }


    /**
     * Requests the video rank. Errors are ignored, which leaves isFirst set.
     */
    private fun getRankListApi() {
        ApiManager.getInstance().getVideoRank(getCourseId(), 2,
                { rank: TrainingVideoRank ->
                    setDefaultScoreRank(rank)
                    changeUserScoreRank()
                    isFirst = false
                },
                { _, _ ->
                },
                getActivity() as LifecycleOwner,
                isNewHand)
    }


    private fun showPumpUpPopWindow() {
        val videoEncouragePacketPopupWin = VideoEncouragePacketPopupWin(getActivity(), getTrainResultPhotoData()) {
            showPumpScoreNotic()
            findViewById<GradientTextView>(R.id.tvTrainingPumpScoreNotice)?.setStartAndEndColor(Color.parseColor("#F8DF29"), Color.parseColor("#E52F1A"))
            ApiManager.getInstance().saveBarrages(getCourseId(), getMyNickName() + "给你加油打气！"
                    , 0.0,
                    2, getTrainingId(),
                    {}, { _, _ -> }, getActivity() as LifecycleOwner)

        }
        // The popup is shown only if the tvResolution anchor exists.
        findViewById<View>(R.id.tvResolution)?.let {
            videoEncouragePacketPopupWin.show(it)
        }
        // Auto-dismisses after 5000 ms only when it actually opened, and also hides the phase
        // target layout then.
        if (videoEncouragePacketPopupWin.isShowing) {
            postDelayed(
                    {
                        videoEncouragePacketPopupWin.dismiss()
                        hideLayoutPhaseTarget()
                    }, 5000
            )
        }
    }

}
