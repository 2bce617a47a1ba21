/*
 * Shows the current user's weekly training rank: the header (avatar, nickname, weekly calorie
 * total) and a list of ranked entries. Locally stored user data fills the header first. Cached
 * rank and user data from CacheManager follow, then fresh data from ApiManager when the
 * pull-to-refresh listener fires. Every rank result goes through displayInfo, which refills the
 * one list shared with the adapter.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.WeekRankListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.user.rank.RankActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingWeekRankItemResp
import com.fenlazo.support.api.resp.TrainingWeekRankResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWeekRankBinding

class WeekRankListActivity : BaseActivity() {
    private val binding: ActivityWeekRankBinding by lazy {
        ActivityWeekRankBinding.inflate(layoutInflater)
    }

    /**
     * The adapter receives this same list instance, so displayInfo must change it in place rather
     * than replace it.
     */
    private val data = arrayListOf<TrainingWeekRankItemResp>()
    private val adapter: WeekRankListAdapter by lazy {
        WeekRankListAdapter(activity, data)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // Locally stored avatar and nickname appear at once and are overwritten when cached or
        // network user data arrives.
        binding.ivAvatar.loadImage(
            UserDataManager.getManager().getUserAvatar(),
            placeholderId = R.drawable.ic_default_avatar,
            failId = R.drawable.ic_default_avatar
        )
        binding.tvNickName.text = UserDataManager.getManager().getUserNickName()
        binding.rvRank.layoutManager = LinearLayoutManager(activity)
        binding.rvRank.adapter = adapter
        binding.rvRank.addItemDecoration(RecycleViewLinearDivider(activity, 1))
        // Cached rank data is shown before the network refresh completes; whichever callback runs
        // last decides what stays on screen.
        CacheManager.getInstance().getWeekRankList { data ->
            displayInfo(data)
        }
        CacheManager.getInstance().getUserInfo { data ->
            binding.ivAvatar.loadImage(
                data.photo,
                placeholderId = R.drawable.ic_default_avatar,
                failId = R.drawable.ic_default_avatar
            )
            binding.tvNickName.text = data.nickname
            binding.tvUserCalorie.text = "${AppNumValueUtils.getTrainCalorie(data.thisWeekTotalCalorie)} kcal"
        }

        // Two independent requests run per refresh; only the rank request ends the refresh
        // animation, and a failed user-detail request is silently ignored.
        binding.smartRefreshLayout.setOnRefreshListener {
            ApiManager.getInstance().getWeekRankList({ data ->
                binding.smartRefreshLayout.finishRefresh()
                displayInfo(data)
            }, { _, errorMsg ->
                binding.smartRefreshLayout.finishRefresh(false)
                toast(errorMsg)
            }, this)

            ApiManager.getInstance().getUserDetail({
                binding.ivAvatar.loadImage(
                    it.photo,
                    placeholderId = R.drawable.ic_default_avatar,
                    failId = R.drawable.ic_default_avatar
                )
                binding.tvNickName.text = it.nickname
                binding.tvUserCalorie.text =
                    "${AppNumValueUtils.getTrainCalorie(it.thisWeekTotalCalorie)} kcal"
            }, { _, _ ->
            }, this)
        }
        // Triggers the refresh listener programmatically, so opening the screen always starts a
        // network fetch.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun displayInfo(data: TrainingWeekRankResp) {

        // Clearing before addAll makes each result replace the list instead of appending, and the
        // full notify is needed because items changed in place.
        this.data.clear()
        this.data.addAll(data.thisWeekRankList)
        adapter.notifyDataSetChanged()
        // Only a positive rank is shown as a number; for example myselfRank 3 shows the rank-3
        // text, while 0 or a negative value shows the unranked label.
        if (data.myselfRank > 0) {
            binding.tvUserRank.text = "第${data.myselfRank}名"
        } else {
            binding.tvUserRank.text = "未上榜"
        }
    }

    companion object {
        /**
         * Opens RankActivity, not this class.
         */
        fun startActivity(activity: Activity) {
            RankActivity.startActivity(activity)
        }
    }
}
