/*
 * Binds a list of QuestResp quests into rows, each showing an image, a title, a reward line and
 * one action button. The adapter only reports the list size and hands each item to
 * ItemViewHolder.setData. setData stores the quest, rewrites the title for two quest codes, and
 * restyles the button by whether the quest is finished and its reward collected. Clicks go through
 * two inner listeners that read the stored quest and the current adapter position when tapped, log
 * a button event and forward both to the caller's callbacks.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.utils.FastClickUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserCoinTaskDaySignBinding

class UserCoinDailySignAdapter(
        private val context: Context,
        private val data: ArrayList<QuestResp>,
        private val onGetRewardClickListener: (QuestResp, position: Int) -> Unit,
        private val onToFinishClickListener: (QuestResp, position: Int) -> Unit
) : BaseRecyclerAdapter<UserCoinDailySignAdapter.ItemViewHolder>(context, false) {

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val view = ItemUserCoinTaskDaySignBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(context, view, onGetRewardClickListener, onToFinishClickListener)
    }

    override fun getAdapterItemCount(): Int = data.size

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(
            private val context: Context,
            private val viewBinding: ItemUserCoinTaskDaySignBinding,
            private val onGetRewardClickListener: (QuestResp, position: Int) -> Unit,
            private val onToFinishClickListener: (QuestResp, position: Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Last quest bound by setData. It is null until the first bind, and then both click
         * listeners do nothing.
         */
        private var data: QuestResp? = null


        /**
         * Created once per holder and reused across rebinds. This works because it reads data and
         * adapterPosition at click time instead of capturing them when the holder is built.
         */
        private val onToFinsihClickListenerInner = {view: View ->
            val data = this.data
            if (data != null) {
                // A tap is dropped whenever FastClickUtils.isFastClick() returns true, so neither
                // the event nor the callback fires for it.
                if (!FastClickUtils.isFastClick()) {
                    // The logged event label joins a fixed prefix with the quest title.
                    LorlavexEventUtils.addButtonClickEvent("补签任务-${data.questTitle}")
                    onToFinishClickListener(data, adapterPosition)
                }
            }
            Unit
        }



        /**
         * Same null and fast-click guards as the handler above, but it logs a different label and
         * forwards to onGetRewardClickListener.
         */
        private val onGetRewardClickListenerInner = {view: View ->
            val data = this.data
            if (data != null) {
                if (!FastClickUtils.isFastClick()) {
                    LorlavexEventUtils.addButtonClickEvent("补签任务-领取-${data.questTitle}")
                    onGetRewardClickListener(data, adapterPosition)
                }
            }
            Unit
        }


        fun setData(data: QuestResp) {
            this.data = data
            viewBinding.ivCoinTask.loadImage(data.questImg)
            // Plain title for every quest; the when below overwrites it only for the two codes it
            // matches.
            viewBinding.tvCoinTaskTitle.text = data.questTitle
            when {
                // Appends the remark after a space and styles only that appended part with the
                // R.dimen.dp_12 size and a separate text color. startIndex and endIndex bracket
                // exactly the remark: title "Ride" and remark "today" give "Ride today" with the
                // spans over characters 5 to 10.
                TextUtils.equals("complete_living", data.questCode) -> {
                    val ssb = SpannableStringBuilder(data.questTitle).append(" ")
                    var startIndex = ssb.length
                    ssb.append(data.questRemark)
                    var endIndex = ssb.length
                    ssb.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.dp_12), false), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    ssb.setSpan(ForegroundColorSpan(Color.parseColor("#8F000000")), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    viewBinding.tvCoinTaskTitle.text = ssb
                }
                // Shows progress as "title (actual/target)", with the brackets and slash in one
                // color and the target in another. Without a result it falls back to 0/200. With a
                // result, actual is capped at target, so actual 250 with target 200 shows
                // "(200/200)".
                TextUtils.equals("consume_200calorie", data.questCode) -> {
                    var actualTimes: Int = 0
                    var targetTimes: Int = 200
                    data.result?.apply {
                        actualTimes = this.actualTimes.toInt()
                        targetTimes = this.targetTimes.toInt()
                        if (actualTimes > targetTimes) {
                            actualTimes = targetTimes
                        }
                    }
                    val colors = Color.parseColor("#52000000")
                    val colors2 = Color.parseColor("#8F000000")
                    val build = SimplifySpanBuild(data.questTitle)
                            .append(" ")
                            .append(SpecialTextUnit("(", colors))
                            .append(actualTimes.toString())
                            .append(SpecialTextUnit("/", colors))
                            .append(SpecialTextUnit(targetTimes.toString(), colors2))
                            .append(SpecialTextUnit(")", colors))
                            .build()
                    viewBinding.tvCoinTaskTitle.text = build
                }
            }

            // Cleared explicitly when there is no reward, because holders are reused and would
            // otherwise keep the previous row's text.
            data.reward?.let {
                viewBinding.tvCoinTaskDesc.text = "补签卡+${it.reissueCard}"
            } ?: kotlin.run {
                viewBinding.tvCoinTaskDesc.text = ""
            }
            // Finished with the reward taken shows the has-got label with no click listener.
            // Finished without the reward shows the reward button. Unfinished goes to the else
            // branch.
            if (data.isQuestHasFinished) {
                if (data.isHasGetReward) {
                    viewBinding.btnFinish.setText(R.string.quest_reward_has_get)
                    viewBinding.btnFinish.setTextColor(Color.parseColor("#75000000"))
                    viewBinding.btnFinish.delegate.backgroundColor = Color.parseColor("#FFFFFF")
                    // The press color is set equal to the background, so pressing causes no visual
                    // change.
                    viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
                    viewBinding.btnFinish.setOnClickListener(null)
                } else {
                    showGetReward()
                }
            } else {
                // 签到是未完成状态，变成领取奖励模式
                if (data.questCode == "day_sign") {
                    showGetReward()
                } else {
                    viewBinding.btnFinish.setText("去做任务")
                    viewBinding.btnFinish.setTextColor(Color.parseColor("#FFFFFF"))
                    viewBinding.btnFinish.delegate.backgroundColor = Color.parseColor("#F82427")
                    viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
                }
                // This also runs after showGetReward. An unfinished day_sign quest therefore looks
                // like the reward button, but its click listener is replaced here and reaches
                // onToFinishClickListener.
                viewBinding.btnFinish.setOnClickListener(onToFinsihClickListenerInner)
            }


        }

        /**
         * Shared styling for the collect-reward button, used for finished-but-unclaimed quests and
         * for unfinished day_sign quests. It attaches the reward listener, which the caller may
         * replace afterwards.
         */
        private fun showGetReward() {
            viewBinding.btnFinish.setText(R.string.quest_reward_get)
            viewBinding.btnFinish.setTextColor(Color.parseColor("#F7F7FC"))
            viewBinding.btnFinish.delegate.backgroundColor = Color.parseColor("#FFAF3B")
            viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
            viewBinding.btnFinish.setOnClickListener(onGetRewardClickListenerInner)
        }
    }

}
