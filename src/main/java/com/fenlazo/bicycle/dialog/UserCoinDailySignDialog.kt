/*
 * Shows a bottom-sheet dialog over UserCoinActivity with a list of daily quests and a title that
 * shows the user's count of reissue cards. show(n) opens the dialog, which runs onCreate on first
 * use and attaches the lazily built adapter. It then writes the title and refreshes the list. The
 * adapter gets two callbacks. The first claims a quest's reward through ApiManager, is refused
 * once the count reaches 3, and on success asks the activity to reload its quest data and updates
 * the title. The second opens a screen chosen by questCode. reissueCardNum is the shared state
 * that links the title and the claim limit.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.fenlazo.bicycle.adapter.UserCoinDailySignAdapter
import com.fenlazo.bicycle.ui.find.FindHuodongListActivity
import com.fenlazo.bicycle.ui.main.CourseScheduleActivtiy
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.event.MainTabJumpEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider

import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogUserCoinDailySignBinding

class UserCoinDailySignDialog(private val activity: UserCoinActivity, private val coinDailyTaskData: ArrayList<QuestResp>) :
        Dialog(activity, R.style.BottomSheet_Dialog){
    /**
     * The binding is inflated when the dialog is constructed, so setReissueCardNum can write the
     * title even before onCreate sets the root as content.
     */
    private val viewBinging = DialogUserCoinDailySignBinding.inflate(LayoutInflater.from(activity))

    /**
     * This holds the last count shown in the title. The claim callback checks it against the limit
     * of 3.
     */
    private var reissueCardNum = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinging.root)

        // Full width, wrap-content height and bottom gravity together make the dialog sit as a
        // sheet along the bottom edge.
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            it.attributes = params
        }

        viewBinging.btnClose.setOnClickListener{
            dismiss()
        }

        viewBinging.rvDailyTask.adapter = taskAdapter
        viewBinging.rvDailyTask.addItemDecoration(RecycleViewLinearDivider(activity, 1, R.drawable.divider_user_coin_day_sign_task))
    }

    /**
     * For example, with 2 the title is the bold prefix followed by "2". Only the digits are sized
     * to dp_18, because their span starts at idx, the prefix length.
     */
    fun setReissueCardNum(reissueCardNum: Int){
        this.reissueCardNum = reissueCardNum
        val ssb = SpannableStringBuilder()
        ssb.append("我的补签卡 X ")
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE)
        val idx = ssb.length
        ssb.append(reissueCardNum.toString())
        ssb.setSpan(AbsoluteSizeSpan(activity.resources.getDimensionPixelSize(R.dimen.dp_18)), idx, ssb.length, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE)
        viewBinging.tvTitle.text = ssb
    }

    /**
     * super.show() goes first so that onCreate has run and the adapter is attached before the list
     * refresh.
     */
    fun show(reissueCardNum: Int) {
        super.show()
        setReissueCardNum(reissueCardNum)
        try{
            taskAdapter.notifyDataSetChanged()
        }catch (e:Exception){}
    }

    /**
     * With reissueCardNum at 3 or more, the claim shows the limit toast and sends no request.
     * Otherwise a progress dialog covers the API call.
     */
    private val taskAdapter by lazy { UserCoinDailySignAdapter(activity, coinDailyTaskData,{data, position ->
        if (reissueCardNum >= 3){
            activity.toast("最多只能拥有3张补签卡")
        } else {
            activity.showProgressDialog(R.string.progress_get_reward)
            ApiManager.getInstance().getQuestReward(data.questCode, {
                activity.dismissProgressDialog()

                // The activity reloads the quest data after every successful claim.
                activity.getQuesetData()

                it.reissueCard?.let {
                    if (it.cards > 0){
                        // A returned count of 0 or below leaves the previous title unchanged.
                        setReissueCardNum(it.cards)
                    }
                }
                it.reward?.let {
                    if (it.reissueCard > 0){
                        activity.toast("获得 "+ it.reissueCard + " 张补签卡")
                    }
                }
            },{_,msg ->
                activity.dismissProgressDialog()
                // On failure, the server message is shown in a single-button dialog once the
                // progress dialog is gone.
                activity.showSingleDialog(msg)
            }, activity)
        }
    }, {data, position ->
        when(data.questCode){
            "buy_vip" -> {
                VipActivity.startActivity(activity)
            }
            "weekly_cycling" -> {
                FindHuodongListActivity.startActivity(activity as Activity)
            }
            "complete_living" -> {
                //课程表
                CourseScheduleActivtiy.startActivity(activity as Activity)
            }
            "consume_200calorie" -> {
                //跳转运动Tab
                RxBus.send(MainTabJumpEvent(MainTabJumpEvent.TAB_CODE_SPORT))
                // The tab event is posted before MainNewActivity is started. Quest codes with no
                // match do nothing.
                MainNewActivity.startActivity(activity, true)
            }
            else ->{}
        }
    }) }

    /**
     * This lets the activity refresh the list after changing quest data. Any exception, such as
     * one from using the adapter before the dialog has been shown, is swallowed.
     */
    fun notifyDataSetChanged() {
            try{
                taskAdapter.notifyDataSetChanged()
            }catch (e:Exception){}
    }
}
