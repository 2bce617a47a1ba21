/*
 * Shows one activity's detail page, keyed by an id that ARouter injects, and lets the user apply
 * to it. initViews checks the id, wires the refresh and sign-in handlers and calls getData;
 * getData's success callback stores applyRule and passes the response to displayInfo. displayInfo
 * hides every section, then reveals sections according to activityState and applyState, and for
 * states other than 0 and 4 it also fetches applicant avatars. Tapping the sign-in button opens a
 * popup built from the stored applyRule, and the popup's choice goes to applyHuodong, whose
 * success reloads the page with isApply set so the inline notification banner is not shown again
 * right away.
 */
package com.fenlazo.bicycle.ui.find

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.HuodongSignInCoinPopupWin
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.HuodongApplyRuleResp
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.CircleImageView
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHuodongDetailBinding

/**
 * ARouter maps this path to the activity; the companion's builders navigate to the same string, so
 * both must change together.
 */
@Route(path = "/huodong/detail")
class HuodongDetailActivity : BaseActivity() {

    companion object {
        /**
         * Restarts the task at "/app/index" with NEW_TASK and CLEAR_TASK, and opens this detail
         * page only from onArrival, so the detail page is stacked on top of a fresh home page in
         * the new task.
         */
        fun startActivityFromNotification(activity: Activity, id: Long) {
            ARouter.getInstance()
                .build("/app/index")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    // If the home route is lost or interrupted, onArrival never runs, so the
                    // detail page is not opened either.
                    override fun onLost(postcard: Postcard?) {
                    }

                    // 首页打开后再进入活动详情
                    override fun onArrival(postcard: Postcard?) {
                        // Uses the same activity that started the home navigation as the launch
                        // context.
                        startActivity(activity, id)
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
        }

        /**
         * Every overload funnels into the three-argument form below.
         */
        fun startActivity(activity: Activity, id: Long) {
            startActivity(activity, id, null)
        }

        /**
         * The id is taken from the response itself, as data.actId.
         */
        fun startActivity(activity: Activity, data: HuodongResp) {
            startActivity(activity, data.actId, data)
        }

        fun startActivity(activity: Activity, id: Long, data: HuodongResp?) {
            ARouter.getInstance().build("/huodong/detail")
                .withLong("id", id)
                .withObject("data", null)
                .navigation(activity)
        }
    }

    @JvmField
    @Autowired(name = "id")
    var actId = 0L

    /**
     * Replaced on each successful getData and null until the first load succeeds; onViewClick uses
     * it to choose between opening the popup and refreshing.
     */
    private var applyRule: HuodongApplyRuleResp? = null

    /**
     * Created on the first tap and then reused, so it keeps the applyRule it was built with even
     * after later refreshes replace the field.
     */
    private var signInCoinPopupWin: HuodongSignInCoinPopupWin? = null

    /**
     * Date-only format for the application and activity ranges; for example, March 5 renders as
     * "03月05日".
     */
    private val dateFormat = SimpleDateFormat("MM月dd日")
    /**
     * Adds hour and minute for the challenge-time text shown inside the buttons; for example,
     * March 5 at 14:30 renders as "03月05日 14:30".
     */
    private val dateTimeFormat = SimpleDateFormat("MM月dd日 HH:mm")

    /**
     * Inflated lazily on first access, which happens through getViewBinding or any binding use.
     */
    private val binding by lazy { ActivityHuodongDetailBinding.inflate(LayoutInflater.from(getActivity())) }
    override fun getViewBinding() = binding

    override fun getPageName() = "活动详情"

    override fun getLayoutId() = R.layout.activity_huodong_detail

    override fun initViews() {
        // Injection must run before the id check, otherwise actId would still hold its default 0
        // and the page would always finish.
        ARouter.getInstance().inject(this)
        if (actId <= 0) {
            finish()
            return
        }
        // The tracked page name carries the id; for example, id 42 gives "活动详情_42".
        setUmengPageViewName("活动详情_$actId")

        // Only btnSignIn is given the shared listener, and onViewClick acts on that button alone.
        binding.btnSignIn.setOnClickListener(onClickListener)
        // Pull-to-refresh reloads with isApply false, so the notification banner may reappear.
        binding.smartRefreshLayout.setOnRefreshListener {
            getData(false)
        }
        getData()
    }

    /**
     * On success it stores applyRule before rendering and ends the refresh; on failure it ends the
     * refresh as failed and toasts the server message. finishRefresh is called even when the load
     * was not triggered by a pull.
     */
    private fun getData(isApply: Boolean = false) {
        ApiManager.getInstance().getHuodongDetail(actId, { data ->
            applyRule = data.applyRule
            binding.smartRefreshLayout.finishRefresh()
            displayInfo(data, isApply)
        }, { code, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, getActivity())
    }

    /**
     * binding.run scopes all views; the trailing Unit makes the block, and so the function, return
     * Unit. Shared texts are filled first; for example, counts 12 sets tvSignInCountBig to "12"
     * and the info line to label, colon and 12.
     */
    private fun displayInfo(data: HuodongResp, isApply: Boolean = false) = binding.run {

        tvTotalCoin.text = AppNumValueUtils.getHuodongCoin(data.points)
        tvSignInCountBig.text = data.counts.toString()
        tvSignInCountInfo.text = getString(R.string.huodong_apply_user_count) + getString(R.string.colon) + data.counts
        tvFinishCountInfo.text = getString(R.string.huodong_finish_user_count) + getString(R.string.colon) + data.dones
        tvHuodongSignInTime.text = dateFormat.format(data.applyStartTime) + " - " + dateFormat.format(data.applyEndTime)
        tvHuodongTime.text = dateFormat.format(data.startTime) + " - " + dateFormat.format(data.endTime)
        tvHuodongTargetDay.text = data.doneRule.challengeDays.toString() + " " + getString(R.string.day)
        tvHuodongRule.text = data.description
        ivDetail.loadImageWithoutPlaceholder(data.detailImg)


        // 初始化显示隐藏
        layoutSignUpUser.visibility = View.GONE
        layoutTotalCoin.visibility = View.GONE
        layoutHuodongInfo.visibility = View.GONE
        layoutChallengeTarget.visibility = View.GONE
        layoutChallengeFinishInfo.visibility = View.GONE
        layoutChallengeSuccess.visibility = View.GONE
        btnNotStarted.visibility = View.GONE
        btnSignIn.visibility = View.GONE
        btnInProcess.visibility = View.GONE

        val rule = data.doneRule
        // challengeDays feeds the target count, the info line at the top and the target label
        // below.
        tvTargetDays.text = rule.challengeDays.toString()
        tvFinishDays.text = data.resultActualDays.toString()
        tvHuodongTarget.text = getString(R.string.huodong_done_rule_target) + getString(R.string.colon) + rule.challengeDays + getString(R.string.day)

        // 只有活动已开始才好显示进场的人
        layoutSignUpUser.visibility = View.GONE
        // Avatars are fetched for every activityState except 0 and 4; layoutSignUpUser stays
        // hidden until that call returns a non-empty list.
        if (!(data.activityState == 0 || data.activityState == 4)) {
            getHuodongApplyUsers()
        }
        // 活动未开始: 对全部账号都隐藏挑战结果和报名人数等信息
        if (data.activityState == 0) {
            layoutHuodongInfo.visibility = View.VISIBLE
            btnNotStarted.visibility = View.VISIBLE
        }
        // 报名中
        else if (data.activityState == 1) {
            btnSignIn.visibility = View.VISIBLE

            layoutTotalCoin.visibility = View.VISIBLE
            layoutChallengeFinishInfo.visibility = View.GONE

            // applyState -1 shows an enabled apply button. Any other value turns the button into a
            // disabled label with the challenge time range and shows the target and result
            // sections, with every result marker hidden.
            if (data.applyState == -1) {
                layoutHuodongInfo.visibility = View.VISIBLE
                btnSignIn.setText(R.string.huodong_apply_immediately)
                btnSignIn.isEnabled = true
            } else {
                layoutSignUpUserCount.visibility = View.GONE // 隐藏报名人数
                // 挑战结果
                layoutChallengeFinishInfo.visibility = View.VISIBLE
                btnTodayTargetFinished.visibility = View.GONE
                btnTodayTargetNotFinish.visibility = View.GONE
                ivChallengeFail.visibility = View.GONE
                // 挑战目标
                layoutChallengeTarget.visibility = View.VISIBLE
                // 挑战时间
                try {
                    btnSignIn.text = String.format(btnSignIn.resources.getString(R.string.huodong_time_start_end_format), dateTimeFormat.format(data.startTime), dateTimeFormat.format(data.endTime))
                } catch (e: Exception) {
                    LogUtils.d("TextView", "setTextByForamt error --> ${e.localizedMessage}")
                }
                btnSignIn.isEnabled = false
            }
        }
        // 活动即将开始
        else if (data.activityState == 2) {
            // In state 2 the button is never clickable; only its background and text vary with
            // applyState.
            btnInProcess.visibility = View.VISIBLE
            btnInProcess.isEnabled = false // 不可点击

            layoutTotalCoin.visibility = View.VISIBLE
            layoutChallengeFinishInfo.visibility = View.GONE

            // applyState -1 shows the activity info and the "begin soon" text. Other values show
            // the target and result sections with the time range on the button.
            if (data.applyState == -1) {
                layoutHuodongInfo.visibility = View.VISIBLE
                // 活动即将开始
                btnInProcess.setBackgroundResource(R.color.colorAccentNew)
                btnInProcess.setText(R.string.huodong_state_begin_soon)
            } else {
                layoutSignUpUserCount.visibility = View.GONE // 隐藏报名人数
                // 挑战结果
                layoutChallengeFinishInfo.visibility = View.VISIBLE
                btnTodayTargetFinished.visibility = View.GONE
                btnTodayTargetNotFinish.visibility = View.GONE
                ivChallengeFail.visibility = View.GONE
                // 挑战目标
                layoutChallengeTarget.visibility = View.VISIBLE
                // 挑战时间
                btnInProcess.setBackgroundResource(R.color.colorAccentNew)
                try {
                    btnInProcess.text = String.format(btnInProcess.resources.getString(R.string.huodong_time_start_end_format), dateTimeFormat.format(data.startTime), dateTimeFormat.format(data.endTime))
                } catch (e: Exception) {
                    LogUtils.d("TextView", "setTextByForamt error --> ${e.localizedMessage}")
                }

            }
        }
        //活动进行中
        else if (data.activityState == 3) {
            btnInProcess.visibility = View.VISIBLE

            layoutTotalCoin.visibility = View.VISIBLE
            layoutChallengeFinishInfo.visibility = View.GONE

            // applyState -1 shows the applicant count and the activity info with the "in progress"
            // text; other values show the personal result view instead.
            if (data.applyState == -1) {
                // 报名人数
                layoutSignUpUserCount.visibility = View.VISIBLE
                layoutChallengeFinishInfo.visibility = View.GONE
                // 活动进行中
                btnInProcess.setBackgroundResource(R.color.colorAccentNew)
                btnInProcess.setText(R.string.huodong_state_in_progress)
                // 显示挑战提示
                layoutHuodongInfo.visibility = View.VISIBLE
            } else {
                layoutHuodongInfo.visibility = View.GONE // 隐藏活动信息
                layoutSignUpUserCount.visibility = View.GONE // 隐藏报名人数
                // 挑战结果
                layoutChallengeFinishInfo.visibility = View.VISIBLE
                btnTodayTargetFinished.visibility = View.GONE
                btnTodayTargetNotFinish.visibility = View.GONE
                ivChallengeFail.visibility = View.GONE
                // 挑战目标
                layoutChallengeTarget.visibility = View.VISIBLE
                // 挑战时间
                btnInProcess.setBackgroundResource(R.color.colorAccentNew)
                try {
                    btnInProcess.text = String.format(btnInProcess.resources.getString(R.string.huodong_time_start_end_format), dateTimeFormat.format(data.startTime), dateTimeFormat.format(data.endTime))
                } catch (e: Exception) {
                    LogUtils.d("TextView", "setTextByForamt error --> ${e.localizedMessage}")
                }
                // applyState 1 puts the success image into ivChallengeFail and hides both daily
                // markers. Otherwise todayDone picks exactly one marker; for example, applyState 0
                // with todayDone true shows btnTodayTargetFinished.
                if (data.applyState == 1) {
                    ivChallengeFail.visibility = View.VISIBLE
                    ivChallengeFail.setImageResource(R.mipmap.ic_huodong_detail_challenge_success)

                    btnTodayTargetNotFinish.visibility = View.GONE
                    btnTodayTargetFinished.visibility = View.GONE
                } else if (data.todayDone) {
                    btnTodayTargetFinished.visibility = View.VISIBLE
                } else {
                    btnTodayTargetNotFinish.visibility = View.VISIBLE
                }
            }
        }
        /*不能被挑战了*/
        else if (data.activityState == 4) {
            // State 4 shows btnHasEnd. With applyState -1 only the general info and the applicant
            // count are shown.
            btnHasEnd.visibility = View.VISIBLE
            // 更新挑战结果
            layoutTotalCoin.visibility = View.VISIBLE
            if (data.applyState == -1) {
                layoutHuodongInfo.visibility = View.VISIBLE
                layoutSignUpUserCount.visibility = View.VISIBLE
                layoutChallengeFinishInfo.visibility = View.GONE
            } else {
                layoutSignUpUserCount.visibility = View.GONE
                layoutChallengeFinishInfo.visibility = View.VISIBLE
                // applyState 1 shows the success layout. A rewardPoint above 0 (for example 50)
                // shows the formatted amount with the got-coin notice; 0 or less hides the amount
                // and shows the calculating notice. Other values, such as 0, show only the finish
                // info.
                if (data.applyState == 1) {
                    layoutChallengeSuccess.visibility = View.VISIBLE
                    if (data.rewardPoint > 0) {
                        tvHuodongRewardCoin.visibility = View.VISIBLE
                        tvHuodongRewardCoin.text = AppNumValueUtils.getHuodongCoin(data.rewardPoint)
                        tvHuodongRewardNotice.setText(R.string.user_coin_reward_get_coin)
                    } else {
                        tvHuodongRewardCoin.visibility = View.GONE
                        tvHuodongRewardNotice.setText(R.string.user_coin_reward_clac_notice)
                    }
                } else if (data.applyState == 2) {
                    // applyState 2 shows the target with ivChallengeFail visible and both daily
                    // markers hidden.
                    layoutChallengeTarget.visibility = View.VISIBLE
                    btnTodayTargetFinished.visibility = View.GONE
                    btnTodayTargetNotFinish.visibility = View.GONE
                    ivChallengeFail.visibility = View.VISIBLE
                }
            }

        }

        // The banner can appear only if the user has joined an activity (a flag applyHuodong
        // sets), notifications are off and the skip flag is unset. When isApply is true it stays
        // hidden because applyHuodong has just shown its own popup. The listeners are re-set on
        // every render.
        if (UserDataManager.getManager().isJoinedAct()) {
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && !UserDataManager.getManager().isSkipLocalMessageOpen()) {
                if (!isApply) {
                    layoutAlertMessageOpen.visibility = View.VISIBLE
                }
                ivMessageClose1.setOnClickListener {
                    layoutAlertMessageOpen.visibility = View.GONE
                    // Closing the banner sets the skip flag, so later renders and later applies no
                    // longer prompt.
                    UserDataManager.getManager().setSkipLocalMessageOpen()
                }
                tvOpenMessage.setOnClickListener {
                    layoutAlertMessageOpen.visibility = View.GONE
                    IntentUtils.jumpToNotificationSetting(
                        getActivity(),
                        REQUESET_CODE_OPEN_APP_NOTIFICATION
                    )
                }
            } else {
                layoutAlertMessageOpen.visibility = View.GONE
            }
        } else {
            layoutAlertMessageOpen.visibility = View.GONE
        }
        Unit
    }

    /**
     * Request code handed to IntentUtils.jumpToNotificationSetting when the banner's open action
     * is tapped.
     */
    private val REQUESET_CODE_OPEN_APP_NOTIFICATION = 11

    /**
     * On success with a non-empty list, it stops the flipper, removes the old avatars and adds one
     * CircleImageView per user, using the default avatar as both placeholder and error image, then
     * restarts flipping. A null or empty list leaves the layout as displayInfo set it; a failure
     * hides it.
     */
    private fun getHuodongApplyUsers() {
        ApiManager.getInstance().getHuodongApplyUsers(
            actId, { data ->
                val items = data.items
                if (items != null && items.isNotEmpty()) {
                    binding.layoutSignUpUser.visibility = View.VISIBLE
                    binding.vfSignUpUser.stopFlipping()
                    binding.vfSignUpUser.removeAllViews()

                    //使用foreach循环遍历list
                    for (user in items) {
                        val view = CircleImageView(getActivity())
                        view.loadImage(
                            user.photo,
                            R.drawable.ic_default_avatar,
                            R.drawable.ic_default_avatar
                        )
                        binding.vfSignUpUser.addView(view)
                    }
                    binding.vfSignUpUser.startFlipping()
                }
            },
            { code, msg ->
                binding.layoutSignUpUser.visibility = View.GONE
            }, getActivity()
        )
    }

    /**
     * coin comes from the sign-in popup's callback. A progress dialog covers the request and is
     * dismissed on both outcomes.
     */
    private fun applyHuodong(coin: Int) {
        showProgressDialog("报名中")
        ApiManager.getInstance().applyHuodong(
            actId, coin,
            {
                dismissProgressDialog()
                toast("报名成功")
                // Marks the user as joined before the check below and before reloading, so
                // displayInfo's banner logic sees the flag.
                UserDataManager.getManager().setJoinedAct()
                if (!NotificationManagerCompat.from(this@HuodongDetailActivity)
                        .areNotificationsEnabled() && !UserDataManager.getManager().isSkipLocalMessageOpen()
                ) {
                    AlertOpenMessage2PopupWin(
                        this@HuodongDetailActivity,
                        3,
                        { },
                        { }
                    ).show()
                }
                // Reloads with isApply true so the banner does not duplicate the popup just shown.
                getData(true)
            }, { code, msg ->
                dismissProgressDialog()
                // A failure shows the server message in a dialog and leaves the page unchanged.
                showSingleDialog("报名失败", msg)
            },
            getActivity()
        )
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnSignIn -> {
                // With no stored applyRule (no successful load yet), the tap toasts and calls
                // autoRefresh, which runs the refresh listener and so getData(false); the user can
                // then tap again.
                if (applyRule != null) {
                    if (signInCoinPopupWin == null) {
                        // this::applyHuodong is passed as the popup's callback, so the popup's
                        // chosen coin count goes straight to applyHuodong.
                        signInCoinPopupWin =
                            HuodongSignInCoinPopupWin(
                                getActivity(),
                                applyRule!!,
                                this::applyHuodong
                            )
                    }
                    signInCoinPopupWin?.show(binding.btnSignIn)
                } else {
                    toast("无报名野豆数据")
                    binding.smartRefreshLayout.autoRefresh()
                }
            }
            else -> {

            }
        }
    }

}
