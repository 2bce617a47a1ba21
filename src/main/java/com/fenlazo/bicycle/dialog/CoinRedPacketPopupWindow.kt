/*
 * Builds and animates a full-screen popup shown after a session, with an optional score-and-stars
 * section, a reward list and a list of claimable daily tasks. The init block chooses which
 * sections to show and starts all animations up front. Animation listeners and nested SVGA
 * progress callbacks then chain the star reveal and end in hideScoreLayout. hideScoreLayout either
 * slides in the reward section and the acknowledge button, or shows only that button, depending on
 * isHasTreasure. Claiming a task calls the API, marks the item claimed, re-sorts the list and
 * refreshes the adapter.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlazo.bicycle.adapter.CoinRedPacketRewardAdapter
import com.fenlazo.bicycle.adapter.UserCoinTaskAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.ScoreUtils
import com.fenlazo.bicycle.widget.LorlavexOnClickListener
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.GoodThingsDetail
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.NumAnim
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupCoinRedPacketBinding

/**
 * A totalScore of zero or less (the default is -1) skips the score animation and goes straight to
 * the reward stage. A non-empty taskItems or a true result.reward makes the popup show the reward
 * section.
 */
class CoinRedPacketPopupWindow(
    internal val activity: BaseActivity,
    private var result: TreasureRewardResp,
    private val taskItems: List<QuestResp>,
    private var trainId: Long,
    private val score: Int = 0,
    private val totalScore: Int = -1
) : PopupWindow(), LorlavexOnClickListener {

    /**
     * Decoded asynchronously in init and null until decoding completes, or for good if it fails.
     * The progress callbacks can only stop a bar early once this is set.
     */
    var defaultProgressSvga: SVGAVideoEntity? = null

    private val dm = DisplayMetrics()

    private val viewBinding = PopupCoinRedPacketBinding.inflate(LayoutInflater.from(activity))

    /**
     * Base time unit in milliseconds; most offsets and durations below are multiples of it.
     */
    val mFrame: Long = 33
    /**
     * Evaluates to 0, so adding it leaves every timing unchanged.
     */
    val testDelay: Long = mFrame * 0

    /**
     * A separate copy of taskItems, so the list can be re-sorted in place by getQuesetData without
     * touching the constructor argument.
     */
    private val coinDailyTaskData = ArrayList<QuestResp>()

    /**
     * Lazy, so the adapter is built only when the task list is shown. The first callback claims a
     * task; the second is a no-op.
     */
    private val coinDailyTaskAdapter by lazy {
        UserCoinTaskAdapter(activity, coinDailyTaskData, {
                item: QuestResp, position: Int ->
            activity.showProgressDialog(R.string.progress_get_reward)
            // The progress dialog is dismissed on both success and error, so a failed claim never
            // leaves it on screen.
            ApiManager.getInstance().getQuestReward(item.questCode, {
                activity.dismissProgressDialog()
                val reward = it.reward
                if (reward != null) {
                    // Runs only when the response carries a reward, so an empty success leaves the
                    // item's status and the list order unchanged.
                    getQuesetData(position)

                    activity.toast("获得 ${reward.point} 野豆")
                }
            }, { code, msg ->
                activity.dismissProgressDialog()
                activity.showSingleDialog(msg)
            }, activity)
        }, {
                item: QuestResp, position: Int ->
            //控件点击事件
        }, false, 1)
    }

    private val rewardData = ArrayList<GoodThingsDetail>()
    /**
     * Filled once by displayQuesetInfo and shown in the wrapping flexbox list set up in init.
     */
    private val rewardAdapter: CoinRedPacketRewardAdapter = CoinRedPacketRewardAdapter(activity, rewardData)

    /**
     * The three badge animations share a 150 ms fade-and-rise and differ only in start offset: 66
     * ms, 216 ms and 366 ms (33*2, plus 150 and 300). Each badge appears as the previous one
     * finishes.
     */
    private val score1Show: AnimationSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 20f, 0f))
            addAnimation(AlphaAnimation(0f, 1f))
            setInterpolator(AccelerateInterpolator())
            startOffset = mFrame * 2 + testDelay
            duration = 150 + testDelay
        }
    }

    private val score2Show: AnimationSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 20f, 0f))
            addAnimation(AlphaAnimation(0f, 1f))
            setInterpolator(AccelerateInterpolator())
            startOffset = mFrame * 2 + testDelay + 150
            duration = 150 + testDelay
        }
    }

    private val score3Show: AnimationSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 20f, 0f))
            addAnimation(AlphaAnimation(0f, 1f))
            setInterpolator(AccelerateInterpolator())
            startOffset = mFrame * 2 + testDelay + 300
            duration = 150 + testDelay
        }
    }

    /**
     * Starts at 33*2+850 = 916 ms and lasts 33*6 = 198 ms, so the star row appears after all three
     * badges. Its end starts the star progress chain.
     */
    private val starShow: AnimationSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 20f, 0f))
            addAnimation(AlphaAnimation(0f, 1f))
            startOffset = mFrame * 2 + testDelay + 850
            duration = mFrame * 6 + testDelay
        }
    }

    /**
     * Assigned at the start of init, before any path that calls hideScoreLayout, which reads it to
     * choose between the reward stage and the button-only ending.
     */
    var isHasTreasure: Boolean

    companion object {
        const val REQUESET_CODE_OPEN_APP_NOTIFICATION: Int = 11
    }

    init {
        isHasTreasure = !taskItems.isEmpty() || result.reward

        // Fills dm with the default display's metrics; nothing else in this class reads it.
        activity.windowManager.defaultDisplay.getMetrics(dm)

        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.getScreenHeight(activity)
        // Disabling clipping, together with the reflective mLayoutInScreen change at the end of
        // init, lets the full-screen-height window extend over the status bar.
        isClippingEnabled = false
        isFocusable = true
        isOutsideTouchable = true
        update()

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewBinding.btnClose.setOnClickListener(this)

        // Both gradient stops use the same colour, so the background is a solid fill.
        viewBinding.root.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor("#323549"), Color.parseColor("#323549")))

        animationStyle = R.style.anim_popup_coin_red_packet

        //奖励物资
        val layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP)
        // Reward items flow in rows that wrap and are centred horizontally. Nested scrolling is
        // off, so the list sizes inside its parent instead of scrolling on its own.
        layoutManager.justifyContent = JustifyContent.CENTER
        viewBinding.rvReward.isNestedScrollingEnabled = false
        viewBinding.rvReward.layoutManager = layoutManager
        viewBinding.rvReward.adapter = rewardAdapter

        //显示成绩
        if (totalScore > 0) {
            // Loaded in the background. If it fails, onError leaves defaultProgressSvga null and
            // the bars run their full length.
            SVGAParser(activity).decodeFromAssets("sv_video_socre_progress.svga", object : SVGAParser.ParseCompletion {
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    defaultProgressSvga = videoItem
                }
            })

            viewBinding.layoutScore?.visibility = View.VISIBLE
            viewBinding.layoutEndTrainReward?.visibility = View.GONE
            // Counts the score text up to score over 18 frames, 594 ms.
            NumAnim.startAnim(viewBinding.tvScore, score, 18 * mFrame, 0, 0)

            // A zero score skips the badges and the star row. starShow never starts, so the star
            // chain never runs, and the popup moves to the next stage after 30 frames (990 ms).
            if (score == 0 && totalScore > 0) {
                hideScoreLayout(30 * mFrame)

                viewBinding.ivGood?.visibility = View.GONE
                viewBinding.ivGreat?.visibility = View.GONE
                viewBinding.ivPerfect?.visibility = View.GONE
            } else {
                // The animations are started before their listeners are set. This works because
                // startAnimation only takes effect on the view's first drawn frame, after the
                // popup is shown.
                viewBinding.ivGood.startAnimation(score1Show)
                viewBinding.ivGreat.startAnimation(score2Show)
                viewBinding.ivPerfect.startAnimation(score3Show)
                viewBinding.layoutCourseStar.startAnimation(starShow)
            }

            score1Show.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {

                }

                // When each badge has faded in, it rises 120 px and fades out over 600 ms.
                // fillAfter keeps it hidden afterwards.
                override fun onAnimationEnd(p0: Animation?) {
                    viewBinding.ivGood.startAnimation(AnimationSet(true).apply {
                        addAnimation(showAnimation(0, 0f, 0f, 0f, -120f))
                        addAnimation(AlphaAnimation(1f, 0f))
                        setInterpolator(DecelerateInterpolator())
                        setDuration(600 + testDelay)
                        fillAfter = true
                    })
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })

            score2Show.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    viewBinding.ivGreat.startAnimation(AnimationSet(true).apply {
                        addAnimation(showAnimation(0, 0f, 0f, 0f, -120f))
                        addAnimation(AlphaAnimation(1f, 0f))
                        setInterpolator(DecelerateInterpolator())
                        setDuration(600 + testDelay)
                        fillAfter = true
                    })
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })

            score3Show.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    viewBinding.ivPerfect.startAnimation(AnimationSet(true).apply {
                        addAnimation(showAnimation(0, 0f, 0f, 0f, -120f))
                        addAnimation(AlphaAnimation(1f, 0f))
                        setInterpolator(DecelerateInterpolator())
                        setDuration(600 + testDelay)
                        fillAfter = true
                    })
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })

            starShow.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    // star decides how many bars fill completely and where the partial bar stops.
                    // dPercent is the fraction of that bar to fill.
                    val star = ScoreUtils().getStar(totalScore, score)
                    var dPercent = 0.0
                    if (star == 0.0f) {
                        // Each formula places score inside a band of totalScore. The first bar
                        // covers 0 to 10%, the second 10% to 30% and the third 30% to 80%. Example
                        // with totalScore 100: score 5 at star 0 gives 5/10 = 0.5; score 20 at
                        // star 1 gives (20-10)/20 = 0.5; score 55 at star 2 gives (55-30)/50 =
                        // 0.5. A star value outside 0 to 2 leaves dPercent at 0.
                        dPercent = score * 1.0 / (totalScore * 0.1)

                    } else if (star == 1.0f) {
                        dPercent = (score - totalScore * 0.1) / (totalScore * 0.2)
                    } else if (star == 2.0f) {
                        dPercent = (score - totalScore * 0.3) / (totalScore * 0.5)
                    }
                    viewBinding.ivScoreStart1Progress.startAnimation()
                    // The callback is set right after starting the animation, in the same
                    // main-thread call, before any step can be reported.
                    viewBinding.ivScoreStart1Progress.setCallback(object : SVGACallback {
                        override fun onRepeat() {
                        }

                        override fun onPause() {
                        }

                        override fun onStep(frame: Int, percentage: Double) {
                            // Only the bar that matches star stops partway. It reloads the default
                            // item, freezes at dPercent without playing (false), and schedules the
                            // next stage after 990 ms. Lower bars run to the end and go on through
                            // onFinished.
                            if (percentage >= dPercent && star == 0.0f) {
                                defaultProgressSvga?.apply {
                                    viewBinding.ivScoreStart1Progress?.run {
                                        setVideoItem(defaultProgressSvga)
                                        stepToPercentage(dPercent, false)
                                        hideScoreLayout(30 * mFrame)
                                    }
                                }
                            }
                        }

                        // A finished first bar counts as one earned star: show its icon, then
                        // start the second bar with the same stop-or-continue rule.
                        override fun onFinished() {
                            if (star >= 1) {
                                viewBinding.svgScoreStartGet1?.visibility = View.VISIBLE
                                viewBinding.svgScoreStartGet1.startAnimation()

                                viewBinding.ivScoreStart2Progress.startAnimation()
                                viewBinding.ivScoreStart2Progress.setCallback(object : SVGACallback {
                                    override fun onRepeat() {
                                    }

                                    override fun onPause() {
                                    }

                                    override fun onStep(frame: Int, percentage: Double) {
                                        if (percentage >= dPercent && star == 1.0f) {
                                            defaultProgressSvga?.apply {
                                                viewBinding.ivScoreStart2Progress?.run {
                                                    setVideoItem(defaultProgressSvga)
                                                    stepToPercentage(dPercent, false)
                                                    hideScoreLayout(30 * mFrame)
                                                }
                                            }
                                        }
                                    }

                                    override fun onFinished() {
                                        // The second bar starts the third only when star is at
                                        // least 2. The third bar reveals the last icon and hides
                                        // the score section only when star is exactly 3.
                                        if (star >= 2) {
                                            viewBinding.svgScoreStartGet2?.visibility = View.VISIBLE
                                            viewBinding.svgScoreStartGet2.startAnimation()

                                            viewBinding.ivScoreStart3Progress.startAnimation()
                                            viewBinding.ivScoreStart3Progress.setCallback(object : SVGACallback {
                                                override fun onRepeat() {
                                                }

                                                override fun onPause() {
                                                }

                                                override fun onStep(frame: Int, percentage: Double) {
                                                    if (percentage >= dPercent && star == 2.0f) {
                                                        defaultProgressSvga?.apply {
                                                            viewBinding.ivScoreStart3Progress?.run {
                                                                setVideoItem(defaultProgressSvga)
                                                                stepToPercentage(dPercent, false)
                                                                hideScoreLayout(30 * mFrame)
                                                            }
                                                        }
                                                    }
                                                }

                                                override fun onFinished() {
                                                    if (star == 3.0f) {
                                                        viewBinding.svgScoreStartGet3?.visibility = View.VISIBLE
                                                        viewBinding.svgScoreStartGet3.startAnimation()

                                                        hideScoreLayout(30 * mFrame)
                                                    }
                                                }
                                            })
                                        }
                                    }
                                })
                            }
                        }
                    })
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })
        } else {
            // With no total score, the layout stays visible but its badges, stars and number are
            // hidden, and it moves on to the next stage after 990 ms.
            viewBinding.layoutScore?.visibility = View.VISIBLE
            viewBinding.layoutEndTrainReward?.visibility = View.GONE
            viewBinding.ivGood?.visibility = View.GONE
            viewBinding.ivGreat?.visibility = View.GONE
            viewBinding.ivPerfect?.visibility = View.GONE
            viewBinding.layoutCourseStar?.visibility = View.GONE
            viewBinding.tvScore?.visibility = View.GONE

            hideScoreLayout(30 * mFrame)
        }

        // 每日签到
        if (!taskItems.isEmpty()) {
            viewBinding.layoutTask?.visibility = View.VISIBLE

            // Tasks are copied before the adapter is attached, so the first layout pass already
            // sees every item.
            coinDailyTaskData.addAll(taskItems)
            viewBinding.rvDailyTask.isNestedScrollingEnabled = false
            viewBinding.rvDailyTask.adapter = coinDailyTaskAdapter
            viewBinding.rvDailyTask.addItemDecoration(RecycleViewLinearDivider(activity, RecyclerView.VERTICAL, R.drawable.divider_user_end_coin_day_sign_task))
            coinDailyTaskAdapter.setShowOnlyCount()
        } else {
            viewBinding.layoutTask?.visibility = View.GONE
        }

        // Runs on every construction, including when the reward section stays hidden, so the
        // reward list is always filled.
        displayQuesetInfo()

        // Passes true so the window lays out in full-screen coordinates before it is first shown.
        fitPopupWindowOverStatusBar(true)
    }

    /**
     * Property initializers run in declaration order, so this is still 0 during the init block
     * above. It is read only in showPopupWindow, after construction.
     */
    private val FULL_SCREEN_FLAG = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    /**
     * Changes the opacity of the whole activity window, not the popup, by writing back a modified
     * copy of its layout attributes.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    /**
     * delay is when the score section starts its 330 ms rise-and-fade. The next elements are
     * offset a further 330 ms, so with delay 990 they begin at 1320 ms. Several star callbacks and
     * the init branches may call this; each call restarts the animations.
     */
    fun hideScoreLayout(delay: Long) {
        if (isHasTreasure) {
            viewBinding.layoutScore.startAnimation(AnimationSet(true).apply {
                addAnimation(showAnimation(0, 0f, 0f, 0f, -80f))
                addAnimation(AlphaAnimation(1f, 0f))
                duration = mFrame * 10 + testDelay
                startOffset = delay
                fillAfter = true
            })

            // Skipped when there is no treasure. In that case only the acknowledge button appears,
            // and it fades in only when there was a positive score to animate; otherwise it shows
            // at once.
            showTreasureLayout(delay)
        } else {
            viewBinding.iKnow?.visibility = View.VISIBLE

            if (score > 0 && totalScore > 0) {
                viewBinding.iKnow.startAnimation(AnimationSet(true).apply {
                    addAnimation(AlphaAnimation(0f, 1f))
                    startOffset = mFrame * 10 + delay
                    duration = mFrame * 10 + testDelay
                    fillAfter = true
                })
            }
        }
    }

    /**
     * The reward section slides up 80 px while fading in, together with the acknowledge button.
     * Both start after the score section's fade (delay + 330 ms). fillAfter keeps them visible at
     * the end.
     */
    private fun showTreasureLayout(delay: Long) {
        viewBinding.layoutEndTrainReward?.visibility = View.VISIBLE

        viewBinding.layoutEndTrainReward.startAnimation(AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 80f, 0f))
            addAnimation(AlphaAnimation(0f, 1f))
            startOffset = mFrame * 10 + delay
            duration = mFrame * 10 + testDelay
            fillAfter = true
        })

        viewBinding.iKnow?.visibility = View.VISIBLE
        viewBinding.iKnow.startAnimation(AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f))
            startOffset = mFrame * 10 + delay
            duration = mFrame * 10 + testDelay
            fillAfter = true
        })
    }

    /**
     * Acts as a toggle: calling it while the popup is showing dismisses it. Exceptions are caught
     * and dropped.
     */
    fun showPopupWindow(view: View) {
        try {
            if (!isShowing) {
                // The immersive flags are set on the content view just before showing, so the
                // popup hides the navigation bar and lays out behind it.
                contentView.systemUiVisibility = FULL_SCREEN_FLAG
                isFocusable = true
                update()
                showAtLocation(
                    view, Gravity.CENTER, 0, 0
                )

            } else {
                dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the private PopupWindow field mLayoutInScreen by reflection. If the field is missing or
     * not accessible, the stack trace is printed and the window keeps its default layout.
     */
    fun fitPopupWindowOverStatusBar(needFullScreen: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val mLayoutInScreen = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
                mLayoutInScreen.isAccessible = true
                mLayoutInScreen[this] = needFullScreen
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * position is the index the adapter reported at click time. After sorting, the item may move,
     * so the whole list is refreshed rather than one row.
     */
    fun getQuesetData(position: Int) {
        coinDailyTaskData[position].rewardStatus = 2
        if (coinDailyTaskData.size > 1) {
            // sortBy is stable and ascending, so the claimed item (status 2) moves after items
            // with lower statuses, and equal statuses keep their order.
            coinDailyTaskData.sortBy { it.rewardStatus }
        }
        coinDailyTaskAdapter.notifyDataSetChanged()
    }

    /**
     * Appends without clearing rewardData, so calling it again would duplicate every entry.
     */
    fun displayQuesetInfo() {
        val detail = result.detail

        //野豆
        detail.points.apply {
            // The points entry is added first, and only when total is above zero, so a zero-point
            // reward shows only the goods.
            if (total > 0) {
                rewardData.add(GoodThingsDetail(GoodThingsDetail.GOOD_THING_ID_COIN,"野豆",0,total,ico))
            }
        }

        rewardData.addAll(detail.goodThings)

        rewardAdapter.notifyDataSetChanged()
    }

    /**
     * Only the close button is handled; any other view passed in is ignored.
     */
    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnClose -> {
                dismiss()
            }
        }
    }

    //平移动画
    internal fun showAnimation(
        type: Int,
        fromXValue: Float, toXValue: Float,
        fromYValue: Float = 0f, toYValue: Float = 0f
    ): TranslateAnimation {
        // type is used for all four coordinates. The callers pass 0 (Animation.ABSOLUTE), so every
        // value is in pixels, for example -120f means 120 px upward.
        return TranslateAnimation(
            type, fromXValue, type, toXValue,
            type, fromYValue, type, toYValue
        )
    }
}
