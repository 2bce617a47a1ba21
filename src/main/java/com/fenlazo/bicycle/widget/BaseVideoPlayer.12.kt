package com.fenlazo.bicycle.widget

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.support.api.resp.TreasureConfig
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.GradientTextView
import kotlin.math.max
import lorlavex.yesoulmobile.R

abstract class BaseVideoPlayer : YSStandardVideoPlayer {
    val trainRecordExtBean: TrainRecordExtBean = TrainRecordExtBean()
    var tarPosTwo = false
    var tarPosThree = false
    var tarPosOne = false
    var score = 0
    var phase = 0
    /**
     * -1 never equals a non-negative second, so the first matching second always shows its box.
     */
    var requestBoxTime = -1
    private var isPastBoxConfig = false
    var isSmartDevice = false
    protected var treasuresList = ArrayList<TreasureConfig>()

    protected val svgScoreStartGet3: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_score_start_get3) }
    protected val svgScoreAdd3: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_score_add3) }
    protected val svgScoreStartGet2: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_score_start_get2) }
    protected val svSomeOneGiveMeFive: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.sv_someone_give_me_five) }
    protected val svgScoreAdd1: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_score_add1) }
    protected val svgScoreAdd2: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_score_add2) }
    protected val svgGiveMeFiveTogether: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_give_me_five_together) }
    protected val ivScoreStart1Progress: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.iv_score_start_1_progress) }
    protected val ivScoreStart2Progress: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.iv_score_start_2_progress) }
    protected val ivScoreStart3Progress: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.iv_score_start_3_progress) }
    protected val svgScoreStartGet1: SVGAImageView by lazy { findViewById<SVGAImageView>(R.id.svga_score_start_get1) }

    open fun isEnableToControlDevicePause(): Boolean {
        // The device cannot be paused in live mode. Subclasses may override this.
        return !isInLiveMode()
    }

    /**
     * Called with the playback position in milliseconds. Each call refreshes the countdown and may
     * show the current box, so it can run several times within one second.
     */
    private fun showNextPrizeTime(currentTime: Int) {
        try {
            //默认不展示宝箱
            layoutPrizeBox?.visibility = View.GONE
            (layoutRvIm.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (dp_1 * 79).toInt()
            //可能不支持宝箱 或者 已经领取完成 则无需判断
            if (isPastBoxConfig || treasuresList.size == 0) {
                // Returning here leaves the box hidden and the margin at 79dp, as set above.
                return
            }
                //如果互动窗口未显示 才将宝箱显示
                if (!interactPopupWindow.isShowing) {
                    // While the interaction popup is open, the box stays hidden, but the margin is
                    // still raised to 105dp.
                    layoutPrizeBox?.visibility = View.VISIBLE
                }
                (layoutRvIm.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (dp_1 * 105).toInt()

                // Whole seconds, used to match the box time at one-second granularity. For
                // example, 125400 ms gives 125.
                val time = currentTime / 1000

                // phase indexes treasuresList. checkBoxPhase never moves it past size - 1. Any
                // other out-of-range value ends up in the silent catch below.
                val treasureConfig = treasuresList[phase]
                //距离下一次获取宝箱的时间 - 当前时间
                val nextBoxTime = treasureConfig.randomPos - currentTime
                findViewById<TextView>(R.id.tvPrizeCountDown)?.text = CommonUtil.stringForTime(nextBoxTime)
                firWorksPopwindow.setLeftTime(nextBoxTime)
                //判断当前时间已经到达可显示宝箱的时间
                if ((treasureConfig.randomPos / 1000 == time)) {
                    //已获取宝箱信息则不需要再次获取
                    if (requestBoxTime != time) {
                        showTreasure(treasureConfig)
                    }
                    //避免重复请求数据
                    requestBoxTime = time
                    // The phase moves on as soon as the box is shown, so the next call counts down
                    // to the following box.
                    checkBoxPhase()
                    return
                }
                //已经超过宝箱时间并且未领取到宝箱 隐藏宝箱并改变位置
                if (nextBoxTime < 0 && firWorksPopwindow.getBoxNum == 0) {
                    layoutPrizeBox?.visibility = View.GONE
                    (layoutRvIm.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (dp_1 * 79).toInt()
                }
                //如果超过时间表示宝箱已经无法获取了 寻找下一个宝箱
                if (nextBoxTime < 0) {
                    checkBoxPhase()
                    return
                }
        } catch (e: Exception) {

        }
    }

    /**
     * Moves to the next box while one remains. At the last box, phase stays put and only the
     * countdown layout is hidden, on every later call.
     */
    private fun checkBoxPhase() {
        //宝箱列表并且仍有宝箱
        if (((phase + 1) < treasuresList.size)) {
            phase++
            return
        }
        //宝箱已获取完毕则不再提示
        findViewById<View>(R.id.layoutPrizeBoxCountDown)?.visibility = View.GONE
    }

    /**
     * 宝箱领取弹窗
     */
    fun showPrizeDialog() {
        firWorksPopwindow.show(layoutPrizeBox, false)
    }

    private fun showTreasureRedNum() {
        // Message 7 is delivered after 1500 ms.
        mHandler.sendEmptyMessageDelayed(7, 1500)
    }

    fun hideLayoutPhaseTarget() {
        val layout = if (isSmartDevice) {
            rvPhase
        } else {
            findViewById<View>(R.id.layoutPhaseTarget)
        }
        // This only ever makes the layout visible. It never hides it.
        if (layout.visibility != View.VISIBLE) {
            layout.visibility = View.VISIBLE
        }
    }

    override fun onClickUiToggle(e: MotionEvent) {
        // The top container's visibility decides whether all controls are shown or hidden.
        if (mTopContainer.visibility == View.VISIBLE) {
            hideAllWidget()
        } else {
            showAllWidget()
        }
    }

    /**
     * 得分提示
     */
    fun showTrainingScoreNotice(
        totalScore: Int,
        normalScore: Int,
        scoreGrade: Int,
        comboCount: Int,
        comboScore: Int
    ) {

        // The shown combo is comboCount - 1, so a comboCount of 3 is recorded as 2. batter keeps
        // the highest value seen so far.
        trainRecordExtBean.batter = max(trainRecordExtBean.batter, comboCount - 1)
        trainRecordExtBean.nowBatter = comboCount - 1

        try {
            val ivTrainingScoreNotice =
                findViewById<ImageView>(R.id.ivTrainingScoreNotice)
            val tvTrainingScoreNotice =
                findViewById<GradientTextView>(R.id.tvTrainingScoreNotice)
            val tvNowComboNum1 =
                findViewById<GradientTextView>(R.id.tvNowComboNum1)
            val tvTrainingScoreComboNotice =
                findViewById<GradientTextView>(R.id.tvTrainingScoreComboNotice)

            when (scoreGrade) {
                2 -> {
                    ivTrainingScoreNotice?.setBackgroundResource(R.mipmap.tv_get_score_good)
                    if (ivTrainingScoreNotice != null) {
                        val width = (dp_1 * 84).toInt()
                        val height = (dp_1 * 17).toInt()
                        val params = ivTrainingScoreNotice.layoutParams
                        when (params) {
                            is ViewGroup.MarginLayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is RelativeLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is LinearLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                            }
                            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                    showScoreGrade("#FF8C0E", "#FFEA70")
                }
                3 -> {
                    if (ivTrainingScoreNotice != null) {
                        val width = (dp_1 * 94).toInt()
                        val height = (dp_1 * 17).toInt()
                        val params = ivTrainingScoreNotice.layoutParams
                        when (params) {
                            is ViewGroup.MarginLayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is RelativeLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is LinearLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                            }
                            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                    ivTrainingScoreNotice?.setBackgroundResource(R.mipmap.tv_get_score_great)
                    showScoreGrade("#FFFF7F00", "#FFFFEE75")


                }
                4 -> {
                    ivTrainingScoreNotice?.setBackgroundResource(R.mipmap.tv_get_score_perfect)
                    if (ivTrainingScoreNotice != null) {
                        val width = (dp_1 * 159).toInt()
                        val height = (dp_1 * 19).toInt()
                        val params = ivTrainingScoreNotice.layoutParams
                        when (params) {
                            is ViewGroup.MarginLayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is RelativeLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is LinearLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                            }
                            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                    showScoreGrade("#FFF0366F", "#FFFDFF4D")


                }
                else -> {
                    ivTrainingScoreNotice?.visibility = View.GONE
                    tvTrainingScoreNotice?.setStartAndEndColor(
                        Color.parseColor("#FFFFEE75"),
                        Color.parseColor("#FFFF7F00")
                    )
                }
            }
            //有得分则显示加分
            if (normalScore > 0) {
                tvTrainingScoreNotice?.visibility = View.VISIBLE
                tvTrainingScoreNotice?.startAnimation(getScoreAnimiNumShow)
                scoreAddToProgress(totalScore)
            } else {
                tvTrainingScoreNotice?.visibility = View.GONE
            }
            tvTrainingScoreNotice?.text =
                "+$normalScore"
            if (comboCount > 1) {
                // The label still holds the previous combo value. Comparing against it runs the
                // animations only when the combo changes, so the text must not be updated before
                // this point.
                if (tvNowComboNum1 != null && tvNowComboNum1.text != (comboCount - 1).toString()) {

                    tvTrainingScoreComboNotice?.text = "+$comboScore"
                    tvTrainingScoreComboNotice?.setStartAndEndColor(
                        Color.parseColor("#FFFFCEB6"),
                        Color.parseColor("#FFF78960")
                    )
                    tvTrainingScoreComboNotice?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ivTrainingScoreComboNotice)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ivTrainingScoreComboNotice)?.startAnimation(
                        getComboAnimiShow
                    )
                    tvTrainingScoreComboNotice?.startAnimation(getComboAnimiNumShow)
                }


                if ((comboCount - 1) == 1) {
                    findViewById<View>(R.id.layoutCombo)?.visibility = View.VISIBLE
                    if (tvNowComboNum1.text != (comboCount - 1).toString()) {
                        findViewById<View>(R.id.tvNowCombo)
                            ?.startAnimation(comboShowSet)
                        findViewById<View>(R.id.ivScoreX)
                            ?.startAnimation(comboX)
                        tvNowComboNum1?.startAnimation(comboNum)
                    }
                } else {
                    // The view is measured without constraints so the scale pivot sits at its
                    // centre. For example, a measured width of 40 gives cx = 20.
                    tvNowComboNum1?.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    val cx = tvNowComboNum1?.measuredWidth?.div(2)?.toFloat()
                    tvNowComboNum1?.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ), View.MeasureSpec.UNSPECIFIED
                    )
                    val cy = tvNowComboNum1?.measuredHeight?.div(2)?.toFloat()
                    // The number shrinks from double size back to normal, with its centre as the
                    // pivot.
                    val set = ScaleAnimation(
                        2f, 1f, 2f, 1f,
                        cx!!, cy!!
                    )
                    // The animation lasts five frames.
                    set.duration = frame * 5
                    set.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    if (tvNowComboNum1?.text != (comboCount - 1).toString()) {
                        tvNowComboNum1?.startAnimation(set)
                    }
                }
                // The new value is written only after every comparison above has read the old one.
                tvNowComboNum1?.text = "${comboCount - 1}"
            } else {
                // A comboCount of 0 or 1 means no combo, so both combo views are hidden.
                findViewById<View>(R.id.layoutCombo)?.visibility = View.GONE
                tvTrainingScoreComboNotice?.visibility = View.GONE
            }
        } catch (e: Exception) {

        }

    }
}
