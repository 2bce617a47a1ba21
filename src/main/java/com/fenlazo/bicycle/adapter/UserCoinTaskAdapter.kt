/*
 * Shows a list of reward quests (tasks), each with a title, a reward line and one action button.
 * The button's label, colours and click handler follow the quest's finished and reward-claimed
 * flags. The adapter can show only the first three quests or the full list, and setShowOnlyCount
 * switches between the two. When type is 1, rows and buttons are resized and restyled as the
 * holders are created, and setData gets the same type so the claimed-button colours match. Clicks
 * go back to the caller's two lambdas with the bound quest and the holder's adapter position.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.utils.FastClickUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserCoinTaskBinding

/**
 * 任务
 */
class UserCoinTaskAdapter(
    private val context: Context,
    private val data: ArrayList<QuestResp>,
    private val onGetRewardClickListener: (QuestResp, Int) -> Unit,
    private val onToFinishClickListener: (QuestResp, Int) -> Unit,
    private val isSign:Boolean = false,
    private val type:Int = 0
) :
    BaseRecyclerAdapter<UserCoinTaskAdapter.ItemViewHolder>(context,false) {

    /**
     * Created once from the adapter's context and reused for every row inflated in
     * onCreateAdapterViewHolder.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Cap on how many rows show while the list is collapsed.
     */
    private val mCount = 3
    /**
     * Starts true, so the list starts collapsed; public, so callers can also set it directly
     * without a refresh.
     */
    var mIsShowOnlyCount = true

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        ItemUserCoinTaskBinding.inflate(layoutInflater, parent, false).let{
            // The type 1 layout is set when a holder is created, not when it is bound, so it
            // applies to every row this adapter makes; a holder is never restyled later.
            if (type == 1){
                val dp66 = context.resources.getDimensionPixelOffset(R.dimen.dp_66)
                val rootParams = it.root.layoutParams
                // Makes the row full width and dp_66 tall; any other kind of layout params is only
                // logged and the row keeps its inflated size.
                when (rootParams) {
                    is ViewGroup.MarginLayoutParams -> {
                        rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        rootParams.height = dp66
                        it.root.layoutParams = rootParams
                    }
                    is RelativeLayout.LayoutParams -> {
                        rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        rootParams.height = dp66
                        it.root.layoutParams = rootParams
                    }
                    is LinearLayout.LayoutParams -> {
                        rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        rootParams.height = dp66
                    }
                    else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                }

                val dp72 = context.resources.getDimensionPixelOffset(R.dimen.dp_72)
                val dp26 = context.resources.getDimensionPixelOffset(R.dimen.dp_26)
                val btnParams = it.btnFinish.layoutParams
                // The button gets a fixed dp_72 by dp_26 size in the same way.
                when (btnParams) {
                    is ViewGroup.MarginLayoutParams -> {
                        btnParams.width = dp72
                        btnParams.height = dp26
                        it.btnFinish.layoutParams = btnParams
                    }
                    is RelativeLayout.LayoutParams -> {
                        btnParams.width = dp72
                        btnParams.height = dp26
                        it.btnFinish.layoutParams = btnParams
                    }
                    is LinearLayout.LayoutParams -> {
                        btnParams.width = dp72
                        btnParams.height = dp26
                    }
                    else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                }

                it.btnFinish.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
                it.tvCoinTaskTitle.setTextColor(Color.WHITE)
            }
            return  ItemViewHolder(context,it,onGetRewardClickListener,onToFinishClickListener,isSign)
        }


    }

    /**
     * Flips between the collapsed and full list and redraws all rows, so each call reverses the
     * previous one.
     */
    fun setShowOnlyCount() {
        mIsShowOnlyCount = !mIsShowOnlyCount
        notifyDataSetChanged()
    }

    /**
     * With 5 quests the collapsed list shows min(5, 3) = 3 rows and the full list shows 5; with 2
     * quests both show 2.
     */
    override fun getAdapterItemCount(): Int {
        return if (mIsShowOnlyCount) {
            Math.min(data.size, mCount)
        } else {
            data.size
        }
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // The position is always below the item count, which never exceeds data.size, so this
        // index stays in range.
        val d = data[position]
        holder.setData(d,type)
    }


    class ItemViewHolder(
        private val context: Context,
        private val viewBinding: ItemUserCoinTaskBinding,
        private val onGetRewardClickListener: (QuestResp, Int) -> Unit,
        private val onToFinishClickListener: (QuestResp, Int) -> Unit,
        private val isSign:Boolean
    ) : BaseViewHolder(context, viewBinding.root) {
        /**
         * Kept so the click handlers below can report which quest was tapped.
         */
        private var data: QuestResp? = null
        fun setData(data: QuestResp, type: Int) {
            this.data = data
            viewBinding.tvCoinTaskTitle.text = data.questTitle

            // With no reward the description is cleared; in sign mode only the reissue-card count
            // is shown.
            data.reward?.let { reward ->
                if(isSign){
                    viewBinding.tvCoinTaskDesc.text = "补签卡+${reward.reissueCard}"
                }else{
                    val tvCoinTaskDesc = viewBinding.tvCoinTaskDesc
                    // A display type of 0 shows the fixed point value; any other type shows a
                    // range, so minAmount 5 and maxAmount 20 gives "5~20" to the format string.
                    val point = if ( data.display.type == 0) reward.point.toString() else
                        "${data.display.minAmount}~${data.display.maxAmount}"
                    // If formatting throws, the error is only logged and the description keeps
                    // whatever text it had before.
                    try {
                        tvCoinTaskDesc.text = String.format(
                            tvCoinTaskDesc.resources.getString(R.string.quest_reward_point_format_new),
                            point)
                    } catch (e: Exception) {
                        LogUtils.d("TextView", "setTextByForamt error --> ${e.localizedMessage}")
                    }
                    viewBinding.tvNewTag.visibility = if (data.isNewQuestCode) View.VISIBLE else View.GONE
                }

            } ?: kotlin.run {
                viewBinding.tvCoinTaskDesc.text = ""
            }
            // Three button states: claimed (muted and not clickable), claimable (showGetReward),
            // and not finished (go do the task).
            if (data.isQuestHasFinished) {
                if (data.isHasGetReward){
                    viewBinding.btnFinish.setText(R.string.quest_reward_has_get)
                    if (type == 1){
                        viewBinding.btnFinish.setTextColor(Color.parseColor("#8FFFFFFF"))
                        viewBinding.btnFinish.delegate.setBackgroundColor(Color.parseColor("#3E4155"))
                        // Setting the press colour equal to the background means pressing the
                        // button shows no colour change.
                        viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
                    }else{
                        viewBinding.btnFinish.setTextColor(Color.parseColor("#75000000"))
                        viewBinding.btnFinish.delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
                    }
                    viewBinding.btnFinish.setOnClickListener(null)
                }else{
                    showGetReward()
                }
            } else {
                // An unfinished day_sign quest uses the claim look, but the listener set below
                // replaces the one showGetReward installed, so its tap goes to
                // onToFinishClickListener.
                if (data.questCode == "day_sign"){
                    showGetReward()  // 签到任务单独处理
                }else {
                    viewBinding.btnFinish.setText("去做任务")
                    viewBinding.btnFinish.setTextColor(Color.parseColor("#FFFFFF"))
                    viewBinding.btnFinish.delegate.setBackgroundColor(Color.parseColor("#F82427"))
                    viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
                }
                viewBinding.btnFinish.setOnClickListener(onToFinsihClickListenerInner)
            }
        }

        /**
         * This initializer and the next run when the holder is built, so the handlers exist before
         * setData first attaches them.
         */
        private val onToFinsihClickListenerInner = fun(_: View) {
            // Ignores taps before any data is bound and repeated taps that FastClickUtils counts
            // as fast, then logs a click event named after the quest title and calls back.
            if (data != null && !FastClickUtils.isFastClick()) {
                LorlavexEventUtils.addButtonClickEvent("每日任务-${data!!.questTitle}")
                onToFinishClickListener(data!!, adapterPosition)
            }
        }

        private val onGetRewardClickListenerInner = fun(_: View) {
            if (data != null && !FastClickUtils.isFastClick()) {
                LorlavexEventUtils.addButtonClickEvent("每日任务-领取-${data!!.questTitle}")
                onGetRewardClickListener(data!!, adapterPosition)
            }
        }
        // 补签 和 领取显示
        private fun showGetReward(){
            viewBinding.btnFinish.setText(R.string.quest_reward_get)
            viewBinding.btnFinish.setTextColor(Color.parseColor("#F7F7FC"))
            viewBinding.btnFinish.delegate.setBackgroundColor(Color.parseColor("#FFAF3B"))
            viewBinding.btnFinish.delegate.backgroundPressColor = viewBinding.btnFinish.delegate.backgroundColor
            viewBinding.btnFinish.setOnClickListener(onGetRewardClickListenerInner)
        }
    }
}
