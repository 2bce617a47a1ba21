/*
 * Shows one of three paged lists on a dark refreshable screen: invitation battles, users who
 * succeeded at a challenge, or users who failed it, chosen by the "type" extra. Pull-to-refresh
 * and load-more gestures set currentPage and call getData. getData picks the adapter and the
 * ApiManager request for that type. Each success callback finishes the refresh or load-more state
 * and fills the matching list. A failure ends that state unsuccessfully and undoes the page step.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.WristBallChallengeResultAdapter
import com.fenlazo.bicycle.adapter.WristBallInviteAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallChallengeUsersResp
import com.fenlazo.support.api.resp.WristBallInviteChallengeResp
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBlackBinding

/**
 *挑战成功/失败/邀请列表
 */
class WristBallChallengeSuccessOrFailOrInvite : BaseActivity() {
    companion object {
        /**
         * The extras are written under the keys "type" and "id", and initViews reads them back
         * under the same keys. getData only acts on type 0, 1 or 2.
         */
        fun startActivity(activity: Activity, type: Int, id: Int) {
            val intent = Intent(activity, WristBallChallengeSuccessOrFailOrInvite::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    private var type = 0//0表示邀请人 1表示成功 2表示失败
    private var id = 0//挑战的id
    /**
     * Pages are 1-based. A refresh resets this to 1, a load-more increments it before the request,
     * and a failed load-more decrements it again.
     */
    private var currentPage = 1
    private val mInviteData = ArrayList<WristBallInviteChallengeResp>()
    private var mSuccessData = ArrayList<WristBallChallengeUsersResp>()
    private var mFailData = ArrayList<WristBallChallengeUsersResp>()


    /**
     * Tapping an invite row opens the result screen in mode 1. The row's fields are copied
     * positionally into a WristBallPublicBattleResp, so their order must match that constructor.
     */
    private val inviteAdapter by lazy {
        WristBallInviteAdapter(context, mInviteData) {
            WristBallChallengeResultActivity.startActivity(
                this@WristBallChallengeSuccessOrFailOrInvite,
                1,
                WristBallPublicBattleResp(
                    it.battleId,
                    it.challengeTims,
                    it.failNums,
                    it.joinNums,
                    it.nickName,
                    it.photo,
                    it.revolutions,
                    it.successNums
                )
            )
        }
    }
    /**
     * Success and failure use separate lists and adapters. Because these are lazy, only the
     * adapter that getData selects for the current type is ever created.
     */
    private val successAdapter by lazy {
        WristBallChallengeResultAdapter(context, mSuccessData)
    }
    private val failAdapter by lazy {
        WristBallChallengeResultAdapter(context, mFailData)
    }
    private val binding by lazy {
        ActivityRefreshRecyclerBlackBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ActivityRefreshRecyclerBlackBinding {
        return binding
    }

    override fun initViews() {
        setTitle("")
        // Missing extras default to 0, which gives the invite list, and that list sends no id.
        type = intent.getIntExtra("type", 0)
        id = intent.getIntExtra("id", 0)
        with(binding) {
            smartRefreshLayout.apply {
                setBackgroundColor(Color.parseColor("#323549"))
                resetNoMoreData()
                setOnRefreshListener {
                    currentPage = 1
                    getData()
                }
                setOnLoadMoreListener {
                    currentPage += 1
                    getData()
                }
                // This fires the refresh listener, so page 1 loads as soon as the screen opens.
                autoRefresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_recycler_black
    }

    private fun getData() {
        when (type) {
            0 -> {
                // The layout manager and adapter are set again on every request, including
                // load-more, not only the first one. Types 1 and 2 also reset the title each time.
                binding.rvContent.layoutManager = LinearLayoutManager(context)
                binding.rvContent.adapter = inviteAdapter
                getInviteList()
            }

            1 -> {
                binding.rvContent.layoutManager = LinearLayoutManager(context)
                binding.rvContent.adapter = successAdapter
                setTitle("挑战成功")
                getSuccessList()
            }

            2 -> {
                binding.rvContent.layoutManager = LinearLayoutManager(context)
                binding.rvContent.adapter = failAdapter
                setTitle("挑战失败")
                getFailureList()
            }
        }
    }

    /**
     * 成功的用户列表
     */
    private fun getSuccessList() {
        ApiManager.getInstance().apply {
            // The challenge id and the current page go with the request, and the response is
            // routed to addSuccessDataList.
            getWristBallChallengeSuccesslist(
                id,
                currentPage,
                pageSize,
                { it -> addSuccessDataList(it) },
                { _, _ -> onFailListener() },
                this@WristBallChallengeSuccessOrFailOrInvite
            )
        }
    }

    /**
     * 失败的用户列表
     */
    private fun getFailureList() {
        ApiManager.getInstance().apply {
            // This is the same request shape as the success list, but the response goes to
            // addFailDataList.
            getWristBallChallengeFaillist(
                id,
                currentPage,
                pageSize,
                { it -> addFailDataList(it) },
                { _, _ -> onFailListener() },
                this@WristBallChallengeSuccessOrFailOrInvite
            )
        }
    }

    /**
     * 邀请的列表数据
     */
    private fun getInviteList() {
        ApiManager.getInstance().apply {
            // This request takes no challenge id, so id plays no part in the invite list.
            getWristBallBattlelist(
                currentPage,
                pageSize,
                { it -> addInviteDataList(it) },
                { _, _ -> onFailListener() },
                this@WristBallChallengeSuccessOrFailOrInvite
            )
        }
    }

    /**
     * On page 1 only the refresh is ended. On later pages the page number is rolled back so the
     * next load-more retries the same page. For example, if page 3 fails, currentPage returns to
     * 2, and the next gesture asks for page 3 again.
     */
    private fun onFailListener() {
        if (currentPage == 1) {
            binding.smartRefreshLayout.finishRefresh(false)
        } else {
            binding.smartRefreshLayout.finishLoadMore(false)
            currentPage--
        }
    }

    private fun addInviteDataList(it: ArrayList<WristBallInviteChallengeResp>) {
        // A page shorter than the page size marks the end of the data. For example, with a page
        // size of 10, a reply of 7 items stops further load-more, and an empty page does the same.
        val createNoMoreDataByLastPage = it.size < getPageSize()
        if (this.currentPage == 1) {
            binding.smartRefreshLayout.finishRefresh()
            // A refresh replaces the old rows instead of appending to them, and setNoMoreData
            // clears or sets the footer state left by earlier loads.
            mInviteData.clear()
            binding.smartRefreshLayout.setNoMoreData(createNoMoreDataByLastPage)
        } else if (createNoMoreDataByLastPage) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.smartRefreshLayout.finishLoadMore()
        }
        mInviteData.addAll(it)
        // The whole list is redrawn, not only the appended range.
        inviteAdapter.notifyDataSetChanged()
    }

    /**
     * Follows the same page-1-replace, later-page-append and short-page-ends rules as
     * addInviteDataList, but for the success list.
     */
    private fun addSuccessDataList(it: ArrayList<WristBallChallengeUsersResp>) {
        val createNoMoreDataByLastPage = it.size < getPageSize()
        if (this.currentPage == 1) {
            binding.smartRefreshLayout.finishRefresh()
            mSuccessData.clear()
            binding.smartRefreshLayout.setNoMoreData(createNoMoreDataByLastPage)
        } else if (createNoMoreDataByLastPage) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.smartRefreshLayout.finishLoadMore()
        }
        mSuccessData.addAll(it)
        successAdapter.notifyDataSetChanged()
    }

    /**
     * Mirrors addSuccessDataList for the failure list and its own adapter.
     */
    private fun addFailDataList(it: ArrayList<WristBallChallengeUsersResp>) {
        val createNoMoreDataByLastPage = it.size < getPageSize()
        if (this.currentPage == 1) {
            binding.smartRefreshLayout.finishRefresh()
            mFailData.clear()
            binding.smartRefreshLayout.setNoMoreData(createNoMoreDataByLastPage)
        } else if (createNoMoreDataByLastPage) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.smartRefreshLayout.finishLoadMore()
        }
        mFailData.addAll(it)
        failAdapter.notifyDataSetChanged()
    }


}
