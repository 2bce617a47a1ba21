/*
 * Shows a bottom-sheet dialog listing daily quest entries from a list shared with the calling
 * UserCoinActivity. Each row sends two actions to the adapter callbacks. Claiming a reward calls
 * the quest reward API and, on success, hands control back to the activity to refresh its data and
 * toast the points. Going to a task opens a screen chosen by the quest code. The caller changes
 * the shared list, then calls notifyDataSetChanged to redraw.
 */
package com.fenlazo.bicycle.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.UserCoinTaskAdapter
import com.fenlazo.bicycle.ui.main.CourseScheduleActivtiy
import com.fenlazo.bicycle.ui.sport.SportsDataActivity
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogUserCoinDailyTaskBinding

class UserCoinDailyTaskDialog(
    val activity: UserCoinActivity,
    private val coinDailyTaskData: ArrayList<QuestResp>) : Dialog(activity, R.style.BottomSheet_Dialog) {

    /**
     * The adapter is built on first use, which is whenever onCreate or notifyDataSetChanged first
     * touches it.
     */
    private val taskAdapter by lazy {
        UserCoinTaskAdapter(activity, coinDailyTaskData, { item, position ->
            activity.showProgressDialog(R.string.progress_get_reward)
            // The progress dialog is dismissed on both the success and the failure path, so it
            // does not stay up after the request ends.
            ApiManager.getInstance().getQuestReward(item.questCode, {
                activity.dismissProgressDialog()
                activity.getQuesetData()
                // The point toast appears only when the response carries a reward.
                it.reward?.let { reward ->
                    activity.toastGetCoin(reward.point)
                }
            },{code,message->
                activity.dismissProgressDialog()
                activity.showSingleDialog(message)
            },activity)
        }, { item, position ->
            when (item.questCode) {
                "share_sport_achievements" -> SportsDataActivity.startActivity(activity)
                "day_living" -> CourseScheduleActivtiy.startActivity(activity)
                "traning_score" -> {
                    ARouter.getInstance().build("/app/index")
                        .withSerializable("tab", 1)
                        .navigation(activity)
                }
                "day_sign" -> {
                    activity.daySignOld()
                }
            }
        })
    }

    private val viewBinging =
        DialogUserCoinDailyTaskBinding.inflate(
            LayoutInflater.from(activity)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinging.root)
        // The window may be null; when present, it is stretched to full width, wrapped in height
        // and pinned to the bottom of the screen.
        window?.let {
            val params = it.attributes
            params.width = LinearLayout.LayoutParams.MATCH_PARENT //设置宽度
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            it.attributes = params
        }

        viewBinging.btnClose.setOnClickListener {
            dismiss()
        }

        viewBinging.rvDailyTask.adapter = taskAdapter
        viewBinging.rvDailyTask.addItemDecoration(
            RecycleViewLinearDivider(activity, LinearLayoutManager.VERTICAL,
                R.drawable.divider_user_coin_day_sign_task
            ))
    }

    fun notifyDataSetChanged(){
        try {
            taskAdapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

}
