/*
 * Shows the weekly wrist-ball ranking screen. initViews sizes the action bar, fills the avatar and
 * nickname from cached user info, and attaches the list to an adapter built over the shared data
 * list. It then requests the week rank. On success the callback shows the user's own rank and
 * revolutions, appends the entries to data and refreshes the adapter. Fewer than four entries, or
 * a failed request, hides the rank views and shows the empty layout instead.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.WristBallRankAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallWeekRankItemResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballRankBinding

/**
 * 腕力球周排行
 */

class WristBallRankActivity : BaseActivity() {
    /**
     * Lazy, so inflation happens on first access, which getViewBinding and initViews both reach;
     * the activity is the inflater context.
     */
    val binding:ActivityWristballRankBinding  by lazy{
        return@lazy ActivityWristballRankBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The adapter is built over this same list, and the rank callback appends to it before
     * notifying.
     */
    private val data = arrayListOf<WristBallWeekRankItemResp>()
    private val adapter by lazy {
        return@lazy WristBallRankAdapter(context, data)
    }
    companion object {
        /**
         * Starts this screen with an explicit intent and no extras.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, WristBallRankActivity::class.java))
        }
    }


    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.tvTitle.text = "周排行"
        setBar()
        displayUserInfo()

        // rank
        val itemDecoration = RecycleViewLinearDivider(context, RecyclerView.VERTICAL, R.drawable.divider_rank_keep_on)
        itemDecoration.setHeaderCount(1)
        binding.rvRank.addItemDecoration(itemDecoration)
        binding.rvRank.layoutManager = LinearLayoutManager(context)
        binding.rvRank.adapter = adapter

        // Takes a success lambda, a failure lambda with code and message, and this activity as the
        // last argument.
        ApiManager.getInstance().getWristBallWeekRankList({
            displaySelfInfo(it.userRank)
            // The revolutions count goes into the view named tvUserCalorie.
            binding.tvUserCalorie.text = it.userRevolutions.toString()
            data.addAll(it.rankList)
            adapter.notifyDataSetChanged()

            // 不足4条时显示空页面
            if (data.size < 4) {
                // Example: a response with 3 entries still fills the adapter, but the list and
                // own-rank block stay hidden behind llEmpty; 4 or more entries show them.
                binding.layoutSelfRank.visibility = View.GONE
                binding.rvRank.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.layoutSelfRank.visibility = View.VISIBLE
                binding.rvRank.visibility = View.VISIBLE
                binding.llEmpty.visibility = View.GONE
            }
        }, { code, msg ->
            binding.layoutSelfRank.visibility = View.GONE
            // code and msg are unused here; this is the same empty state as a short list.
            binding.rvRank.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }, this)

    }

    private fun setBar() {
        val window = window
        StatusBarUtils.clearShadowMask(window)

        // Example: a status height of 60px plus dp_48 resolved to 144px gives a 204px bar.
        val barHeight = ScreenUtils.getStatusHeight(activity) + resources.getDimensionPixelOffset(R.dimen.dp_48)
        val layoutParams = binding.layoutActionBar.layoutParams
        layoutParams.height = barHeight;
        binding.layoutActionBar.layoutParams = layoutParams
    }

    private fun displayUserInfo() {
        CacheManager.getInstance().getUserInfo {
            it.apply {
                val photo = photo
                if (this.isMale) {
                    // The gender-specific drawable is passed as both fallback arguments to
                    // loadImage.
                    binding.ivAvatar.loadImage(photo, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
                } else {
                    binding.ivAvatar.loadImage(photo, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
                }
                // The nickname is written into the view named tvUserEmptyRecordNotice.
                binding.tvUserEmptyRecordNotice.text = nickname
            }
        }
    }

    private fun displaySelfInfo(myselfRank: Int) {

        // Zero or negative means not ranked: 5 shows "5", 0 shows "未上榜", and the info block is
        // made visible in both cases.
        if (myselfRank > 0) {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvUserRank.text = myselfRank.toString()
        } else {
            binding.layoutUserRankInfo.visibility = View.VISIBLE
            binding.tvUserRank.text = "未上榜"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wristball_rank
    }
}
