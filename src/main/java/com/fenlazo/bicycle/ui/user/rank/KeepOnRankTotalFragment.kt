/*
 * Shows a ranking list with a header row for the signed-in user's own rank and value, plus an
 * action bar that fades in as the list scrolls. initViews reads the type and isKeepOn arguments,
 * sizes and styles the views, and fills the shared data list from cached rank data. lazyLoadData
 * and pull-to-refresh both run loadData, which replaces that list and the self header from the
 * network. The data list is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged. isKeepOn switches the purple styling and makes the header show ride times
 * instead of calories.
 */
package com.fenlazo.bicycle.ui.user.rank

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.adapter.RankKeepOnTotalAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.SelfRankResp
import com.fenlazo.support.api.resp.TrainingWeekRankNewItemResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRankKeepOnTotalBinding

/**
 * 用户连续的全部排名
 */

class KeepOnRankTotalFragment: BaseFragment() {

    /**
     * Ranking type from the arguments; 0 if none are set. It is passed to the network request, and
     * displaySelfInfo checks it for 1 and 5.
     */
    private var type = 0
    /**
     * Read from the arguments before the lazy adapter is first touched, so the adapter gets the
     * right value.
     */
    internal var isKeepOn = false
    /**
     * Backing list handed to the adapter; it is changed in place, never swapped for a new list.
     */
    private val data = ArrayList<TrainingWeekRankNewItemResp>()

    /**
     * Created on first access in initViews, after isKeepOn has been read from the arguments; it
     * keeps the isKeepOn value it saw at that moment.
     */
    private val adapter by lazy {
        RankKeepOnTotalAdapter(mContext, data, isKeepOn)
    }

    // 对话框型 Fragment 与普通 Fragment 使用不同的绑定委托
    private val binding: FragRankKeepOnTotalBinding by
        if ((this as Fragment) is DialogFragment) {
            // Both delegates bind through requireView(), so binding is only usable once the
            // fragment's view exists.
            DialogFragmentViewBindingProperty<Fragment, FragRankKeepOnTotalBinding> { fragment: Fragment ->
                FragRankKeepOnTotalBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty<Fragment, FragRankKeepOnTotalBinding> { fragment: Fragment ->
                FragRankKeepOnTotalBinding.bind(fragment.requireView())
            }
        }

    override fun getLayoutId() = R.layout.frag_rank_keep_on_total

    override fun initViews() {
        // With no arguments, type stays 0 and isKeepOn stays false.
        arguments?.let {
            type = it.getInt("type")
            isKeepOn = it.getBoolean("isKeepOn", false)
        }

        if (isKeepOn) {
            binding.layoutSelfRank.setBackgroundResource(R.drawable.bg_rank_keep_on_user_self_layout)
            binding.smartRefreshLayout.setBackgroundColor(Color.parseColor("#5A4E75"))
        }

        // Bar height is the status bar height plus the dp_80 offset; for example, 72 px plus 240
        // px gives 312 px.
        val totalActionBarHeight = ScreenUtils.getStatusHeight(activity) +
                resources.getDimensionPixelOffset(R.dimen.dp_80)
        val layoutParams = binding.layoutActionBar.layoutParams
        // Changes the existing params object directly, without calling setLayoutParams.
        layoutParams.height = totalActionBarHeight

        // 根据滚动条的状态渐变actionbar的颜色
        binding.rvRank.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running total of dy since the listener was attached, not a position read back from
            // the RecyclerView.
            private var scrollY = 0
            private val topImageHeight: Float =
                totalActionBarHeight * 1f
            private val backgroundColor = if (isKeepOn) Color.parseColor("#5A4E75") else Color.parseColor("#323549")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundColor(backgroundColor)
                } else {
                    // topImageHeight is a Float, so the result is a fraction: with a 312 px bar
                    // and scrollY 156, ratio is 0.5.
                    val ratio = scrollY / topImageHeight
                    val color: Int = ColorUtils.getColorWithAlpha(ratio, backgroundColor)
                    binding.layoutActionBar.setBackgroundColor(color)
                }
            }
        })

        val itemDecoration: RecycleViewLinearDivider =
            RecycleViewLinearDivider(mContext, 1, R.drawable.divider_rank_keep_on)
        // Passes 1 as the header count to the divider.
        itemDecoration.setHeaderCount(1)
        binding.rvRank.addItemDecoration(itemDecoration)
        binding.rvRank.layoutManager = LinearLayoutManager(mContext)
        binding.rvRank.adapter = adapter

        // The cached list is appended without clearing data first; a later loadData clears the
        // list and replaces it.
        CacheManager.getInstance().getNewWeekRankList { rankResp ->
            data.addAll(rankResp.items)
            displaySelfInfo(rankResp.selfRank, rankResp.end)
            adapter.notifyDataSetChanged()
        }

        displayUserInfo()

        // autoRefresh in lazyLoadData also fires this listener, so both routes end in loadData.
        binding.smartRefreshLayout.setOnRefreshListener { loadData() }
    }

    /**
     * On success, stops the refresh, replaces the list and redraws the self header; on failure,
     * stops the refresh with false and toasts the message, leaving the list unchanged.
     */
    private fun loadData() {
        ApiManager.getInstance().getNewWeekRankList(type, {  rankResp ->
            binding.smartRefreshLayout.finishRefresh()
            // Clearing first means refreshed entries replace the cached or earlier ones instead of
            // being added to them.
            data.clear()
            data.addAll(rankResp.items)
            adapter.notifyDataSetChanged()

            displaySelfInfo(rankResp.selfRank, rankResp.end)
        }, { code, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, this)
    }

    /**
     * Uses the male or female default avatar for both drawable arguments of loadImage, chosen by
     * isMale.
     */
    private fun displayUserInfo() {
        CacheManager.getInstance().getUserInfo {
            val photo: String = it.photo
            if (it.isMale) {
                binding.ivAvatar.loadImage(photo, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                binding.ivAvatar.loadImage(photo, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun displaySelfInfo(self: SelfRankResp?, end: Boolean) {
        // A null entry, or a rank that is neither positive nor zero with rides or calories, shows
        // the no-record prompt and hides the rank and value. A zero rank with rides or calories
        // shows the rank prompt, "999+" and the value.
        if (self == null) {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvRankPrompt.text = "您还没有运动记录哦"
            binding.tvUserRank.visibility = View.GONE
            binding.tvUserCalorie.visibility = View.GONE
            binding.tvUserCalorieUnit.visibility = View.GONE
        } else if (self.rank > 0) {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvRankPrompt.text = "排名"
            binding.tvUserRank.visibility = View.VISIBLE
            binding.tvUserCalorie.visibility = View.VISIBLE
            binding.tvUserCalorieUnit.visibility = View.VISIBLE
            // A rank of 999 is shown as "999+"; any other positive rank, such as 42, is shown as
            // "42".
            if (self.rank == 999) {
                binding.tvUserRank.text = "999+"
            } else {
                binding.tvUserRank.text = self.rank.toString()
            }
            binding.tvUserCalorie.text = AppNumValueUtils.getTrainCalorie(self.calorie)
        } else if (self.times > 0 && (self.rank == 0)) {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvRankPrompt.text = "排名"
            binding.tvUserRank.visibility = View.VISIBLE
            binding.tvUserCalorie.visibility = View.VISIBLE
            binding.tvUserCalorieUnit.visibility = View.VISIBLE
            binding.tvUserRank.text = "999+"
            binding.tvUserCalorie.text = AppNumValueUtils.getTrainCalorie(self.calorie)
        } else if (self.calorie > 0 && (self.rank == 0)) {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvRankPrompt.text = "排名"
            binding.tvUserRank.visibility = View.VISIBLE
            binding.tvUserCalorie.visibility = View.VISIBLE
            binding.tvUserCalorieUnit.visibility = View.VISIBLE
            binding.tvUserRank.text = "999+"
            binding.tvUserCalorie.text = AppNumValueUtils.getTrainCalorie(self.calorie)
        } else {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvRankPrompt.text = "您还没有运动记录哦"
            binding.tvUserRank.visibility = View.GONE
            binding.tvUserCalorie.visibility = View.GONE
            binding.tvUserCalorieUnit.visibility = View.GONE
        }
        // Runs after the branches above, so in keep-on mode the value becomes the ride count with
        // the "次" unit, even where those views were hidden.
        if (isKeepOn && self != null) {
            binding.tvUserCalorieUnit.text = "次"
            binding.tvUserCalorie.text = self.times.toString()
        }

        // Runs last, so for types 1 and 5 an ended ranking replaces any earlier result with the
        // new-user notice; for other types, end changes nothing.
        if (end) {
            if (type == 1 || type == 5) {
                binding.layoutUserRankInfo.visibility = View.VISIBLE
                binding.tvRankPrompt.text = "抱歉～新人榜仅统计注册30天以内的用户"
                binding.tvUserRank.visibility = View.GONE
                binding.tvUserCalorie.visibility = View.GONE
                binding.tvUserCalorieUnit.visibility = View.GONE
            }
        }
    }

    override fun lazyLoadData() {
        // Starting the refresh fires the listener set in initViews, which loads fresh data.
        binding.smartRefreshLayout.autoRefresh()
    }

    companion object {
        /**
         * The keys written here must match the ones initViews reads.
         */
        fun newInstance(type: Int, isKeepOn: Boolean): KeepOnRankTotalFragment {
            val fragment = KeepOnRankTotalFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putBoolean("isKeepOn", isKeepOn)
            fragment.arguments = args
            return fragment
        }
    }
}
