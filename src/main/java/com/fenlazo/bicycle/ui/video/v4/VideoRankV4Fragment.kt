/*
 * Shows a training leaderboard with two boards, calorie and score, each held by a
 * VideoRankV4CalorieOrScoreFragment in a view pager, plus a compact list and a self-rank label
 * that follow whichever board nowTitle names. Callers push results through setRankData, which
 * caches each board's items and refreshes the active one through notifyDataSetChanged, while live
 * calorie, score and device state go straight to the child fragments. A give-me-five tap on one
 * child is mirrored into the other and uploaded when the target user is in liveList; otherwise it
 * waits in tempUnUploadData until setLiveUserList brings a matching user. Arguments must be read
 * in initViews before the lazy child fragments are first touched, because they capture isLive when
 * created.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.VideoRankSmallV4Adapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBindingFragment
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.ClapsAddResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.dsl.dp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.ext.CollectionExt
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragVideoRankV4Binding

class VideoRankV4Fragment : BaseFragment() {

    /**
     * User counts per board, shown in the board title "(n)" and the total-users text.
     */
    private var scoreCount: Int = 0
    private var calorieCount: Int = 0

    /**
     * The same list instance is handed to smallAdapter, so it is refilled in place by
     * notifyDataSetChanged rather than replaced, or the adapter would keep showing the old list.
     */
    private val data: ArrayList<TrainingRankResp> = ArrayList()
    private val calorieData: ArrayList<TrainingRankResp> = ArrayList()
    private val scoreData: ArrayList<TrainingRankResp> = ArrayList()

    var selfRank: Int = 0
    /**
     * Self ranks come from result.selfRank and are 0 when it is absent, which the label shows as
     * "-".
     */
    var calorieRank: Int = 0
    var scoreRank: Int = 0
    /**
     * Last thisScoreTotal passed to setRankData, forwarded to the child's setData.
     */
    var localScore: Int = 0
    var totalRankUserCount: Int = 0
    /**
     * Picks the board whose data and labels are shown; only CALORIE or SCORE fill data, and any
     * other value leaves it empty with rank "-".
     */
    private var nowTitle: String = CALORIE

    private var isLive = false
    private var courseId = 0L
    private var trainingId = 0L

    companion object {
        const val CALORIE = "卡路里"
        const val SCORE = "得分"

        /**
         * Values go into the arguments bundle so they survive fragment recreation; the keys must
         * match the ones read in initViews.
         */
        fun newInstance(
            isLive: Boolean,
            courseId: Long,
            trainingId: Long
        ): VideoRankV4Fragment {
            val bundle = Bundle()
            bundle.putBoolean("isLive", isLive)
            bundle.putLong("courseId", courseId)
            bundle.putLong("trainingId", trainingId)
            return VideoRankV4Fragment().apply {
                arguments = bundle
            }
        }
    }

    private val calorieFragment: VideoRankV4CalorieOrScoreFragment by lazy {
        VideoRankV4CalorieOrScoreFragment.newInstance(true, isLive)
    }
    private val scoreFragment: VideoRankV4CalorieOrScoreFragment by lazy {
        VideoRankV4CalorieOrScoreFragment.newInstance(false, isLive)
    }
    private val fragments = arrayListOf<Pair<String, Fragment>>()

    /**
     * Built over fragments, which initViews fills before this lazy value is first read at the
     * adapter assignment.
     */
    private val adpter by lazy {
        AppFragmentPagerAdapter(
            requireActivity().supportFragmentManager,
            fragments
        )
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(mActivity as Context)
    }

    private val smallAdapter: VideoRankSmallV4Adapter by lazy {
        VideoRankSmallV4Adapter(mContext, data)
    }

    override fun getLayoutId(): Int = R.layout.frag_video_rank_v4

    private val binding: FragVideoRankV4Binding by viewBindingFragment(FragVideoRankV4Binding::bind)

    override fun initViews() {
        arguments?.let {
            isLive = it.getBoolean("isLive", false)
            courseId = it.getLong("courseId", 0)
            trainingId = it.getLong("trainingId", 0)
        }
        // Live mode narrows the panel, the self-rank row and the title row to fixed dimension
        // widths.
        if (isLive) {
            //直播间模式下，重设宽度
            val maxWidth = mContext.resources.getDimensionPixelOffset(R.dimen.dp_214)
            binding.layoutRank.layoutParams = binding.layoutRank.layoutParams.apply {
                width = maxWidth
            }
            binding.rlMyRank.layoutParams = binding.rlMyRank.layoutParams.apply {
                width = mContext.resources.getDimensionPixelOffset(R.dimen.dp_186)
            }
            binding.rlRankTitle.layoutParams = binding.rlRankTitle.layoutParams.apply {
                width = mContext.resources.getDimensionPixelOffset(R.dimen.dp_186)
            }
        }
        binding.tabLayoutRank.addTab(binding.tabLayoutRank.newTab().setText(CALORIE))
        binding.tabLayoutRank.addTab(binding.tabLayoutRank.newTab().setText(SCORE))
        fragments.add(Pair(CALORIE, calorieFragment))
        fragments.add(Pair(SCORE, scoreFragment))
        // With two pages this keeps the hidden board alive, so both children can take data while
        // only one is visible.
        binding.vpContent.offscreenPageLimit = fragments.size
        binding.vpContent.adapter = adpter
        binding.tabLayoutRank.setupWithViewPager(binding.vpContent)
        tabSelectedListener()

        // Restores the board chosen last time; without the saved flag the pager stays on page 0
        // and nowTitle keeps its CALORIE default.
        if (UserDataManager.getManager().isLastVideoRankIsScoreRank()) {
            binding.vpContent.setCurrentItem(1, false)
            nowTitle = SCORE
            notifyDataSetChanged(nowTitle)
        }
        ivMenuListener()
        binding.rvRankSmall.layoutManager = layoutManager
        binding.rvRankSmall.adapter = smallAdapter
        // An empty listener still makes the panel consume taps, so they do not reach the views
        // beneath it.
        binding.layoutRank.setOnClickListener {
        }
        //相互同步
        calorieFragment.setGiveMeFiveClickListener {
            scoreFragment.setGiveMeFiveData(it)
            // 给其他人点赞
            uploadGiveMeFiveData(it)
        }
        scoreFragment.setGiveMeFiveClickListener {
            calorieFragment.setGiveMeFiveData(it)
            uploadGiveMeFiveData(it)
        }
    }

    /**
     * Sends one single-entry clap request for each liveList user whose id matches the tapped
     * userId; with no match, including before any live list has arrived, the tap is queued for
     * setLiveUserList. Request outcomes are ignored.
     */
    private fun uploadGiveMeFiveData(it: TrainingRankResp) {
        var hasAdd = false
        liveList.forEach { user ->
            if (user.id == it.userId) {
                hasAdd = true
                //直接上传点赞
                val clapUsers = arrayListOf<ClapsAddResp>()
                clapUsers.add(ClapsAddResp(it.trainingId, it.userId, courseId))
                ApiManager.getInstance().addClapToUser(trainingId,
                    clapUsers,
                    {
                    },
                    onFailure = { _, _ ->
                    },
                    this@VideoRankV4Fragment
                )
            }
        }

        if (!hasAdd) {
            tempUnUploadData.add(it)
        }
    }

    private val tempGiveMeFiveList: ArrayList<TrainingRankResp> get() = scoreFragment.tempGiveMeFiveList

    private fun tabSelectedListener() {
        val binding = binding
        // Page 0 is the calorie board and page 1 the score board, matching the order the fragments
        // were added; the choice is saved so initViews can restore it next time.
        binding.btnRankMenuChange.setOnClickListener {
            if (binding.vpContent.currentItem == 0) {
                binding.vpContent.setCurrentItem(1)
                LorlavexEventUtils.addButtonClickEvent("课中-排行榜-得分")
                nowTitle = SCORE
                notifyDataSetChanged(nowTitle)
                UserDataManager.getManager().setLastVideoRankIsScoreRank(true)
            } else {
                binding.vpContent.setCurrentItem(0)
                nowTitle = CALORIE
                LorlavexEventUtils.addButtonClickEvent("课中-排行榜-卡路里")
                notifyDataSetChanged(nowTitle)
                UserDataManager.getManager().setLastVideoRankIsScoreRank(false)
            }
        }
    }

    /**
     * Copies the chosen board's cache into data and sets its titles and self-rank label. Examples:
     * rank 0 shows "-" with no icon, 150 shows "150", exactly 2000 shows "2000" with no icon, and
     * 2500 shows "2000" with the ic_rank_more icon to its right.
     */
    private fun notifyDataSetChanged(title: String) {
        val binding = binding
        data.clear()
        val myCalorieOrScore: Int
        if (title == CALORIE) {
            data.addAll(calorieData)
            binding.tvRankTitle.text = "卡路里榜($calorieCount)"
            binding.tvTotalUser.text = "共${calorieCount}人"
            binding.tvSmallTitle.setText(R.string.calorie_ranking)
            myCalorieOrScore = calorieRank
        } else if (title == SCORE) {
            data.addAll(scoreData)
            binding.tvRankTitle.text = "得分榜($scoreCount)"
            binding.tvTotalUser.text = "共${scoreCount}人"
            binding.tvSmallTitle.setText(R.string.score_ranking)
            myCalorieOrScore = scoreRank
        } else {
            myCalorieOrScore = 0
        }
        if (myCalorieOrScore == 0) {
            binding.tvRank.setCompoundDrawables(null, null, null, null)
            binding.tvRank.text = "-"
        } else if (myCalorieOrScore > 2000) {
            val drawable = ContextCompat.getDrawable(
                requireContext(), R.mipmap.ic_rank_more
            )
            // setCompoundDrawables draws with the drawable's own bounds, so without this 8dp box
            // the icon would have no size.
            drawable?.setBounds(
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                resources.getDimensionPixelOffset(R.dimen.dp_8)
            )
            binding.tvRank.setCompoundDrawables(null, null, drawable, null)
            binding.tvRank.compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.dp_1).dp
            binding.tvRank.text = "2000"
        } else {
            binding.tvRank.setCompoundDrawables(null, null, null, null)
            binding.tvRank.text = myCalorieOrScore.toString()
        }
        // The adapter is told after data is refilled, since it reads that same list.
        smallAdapter.notifyDataSetChanged()
        smallScrollToPosition()
    }


    private fun ivMenuListener() {
        val binding = binding
        //菜单
        binding.ivMenu.setOnClickListener {
            binding.tvRankTitleSmall.text = nowTitle
            if (binding.layoutRank.visibility == View.VISIBLE) {
                binding.layoutRank.visibility = View.GONE
                binding.ivMenu.visibility = View.GONE
                binding.layoutSmall.visibility = View.VISIBLE
                smallScrollToPosition()
            }
        }
        binding.layoutSmall.setOnClickListener {
            binding.layoutSmall.visibility = View.GONE
            binding.ivMenu.visibility = View.VISIBLE
            binding.layoutRank.visibility = View.VISIBLE
        }
    }

    private fun smallScrollToPosition() {
    }

    private var selectedUserId = 0L
    private fun onItemClick(position: Int, item: TrainingRankResp) {
        val userId = item.userId
        val courseId = item.courseId
    }

    @SuppressLint("SetTextI18n")
    private fun displaySelectedUserInfo(item: TrainingRankResp) {
    }


    override fun lazyLoadData() {
    }

    /**
     * 我的排名
     */
    @SuppressLint("SetTextI18n")
    fun setRankData(result: TrainingCalorieRanksResp, isCalorie: Boolean, thisScoreTotal: Int) {
        // The root is shown once a result has items; an empty result does not hide it again.
        if (CollectionExt.isNotNullAndEmpty(result.items)) {
            binding.root?.visibility = View.VISIBLE
        }
        localScore = thisScoreTotal
        // Each board's cache is replaced whole. Child setData errors are swallowed so the count
        // and rank still update, and the outer catch lets the refresh below run in any case.
        try {
            if (isCalorie) {
                this.calorieData.clear()
                this.calorieData.addAll(result.items)
                try {
                    calorieFragment.setData(result, true, localScore)
                } catch (e: Exception) {
                }
                calorieCount = result.count
                calorieRank = result.selfRank?.rank ?: 0
            } else {
                this.scoreData.clear()
                this.scoreData.addAll(result.items)
                try {
                    scoreFragment.setData(result, false, localScore)
                } catch (e: Exception) {
                }
                scoreCount = result.count
                scoreRank = result.selfRank?.rank ?: 0
            }
        } catch (e: Exception) {
        }
        // The refresh follows nowTitle, so data for the hidden board is only cached here and
        // appears when the user switches to it.
        notifyDataSetChanged(nowTitle)
        if (selectedUserId > 0) {
            for (resp in result.items) {
                if (resp.userId == selectedUserId) {
                    displaySelectedUserInfo(resp)
                    break
                }
            }
        }
        smallAdapter.notifyDataSetChanged()
    }

    /**
     * Live calorie goes to the calorie child only, and any exception is discarded.
     */
    fun setCurrentTrainCalorie(calorie: Double, isBikeConnect: Boolean) {
        try {
            calorieFragment.setCurrentTrainCalorie(calorie, isBikeConnect)
        } catch (e: Exception) {
        }
    }

    /**
     * Score goes to both children, since each one takes it.
     */
    fun setCurrentScore(thisScoreTotal: Int) {
        try {
            scoreFragment.setCurrentTrainScore(thisScoreTotal)
            calorieFragment.setCurrentTrainScore(thisScoreTotal)
        } catch (e: Exception) {}
    }

    fun setDeviceConnect(connect: Boolean) {
        try {
            calorieFragment.setDevicesConnect(connect)
            scoreFragment.setDevicesConnect(connect)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns at most the first five entries of the board now shown, read from a copy of data: 8
     * entries give 5, 3 give 3, none give an empty list.
     */
    fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        val result = arrayListOf<TrainingRankResp>()
        val tempList = ArrayList(data)
        LogUtils.d("用户头像", "rankData size  -> ${tempList.size}")
        for (item in tempList) {
            result.add(item)
            if (result.size >= 5) break
        }
        return result
    }

    fun hideRelative() {
    }

    fun showRelative() {
    }

    /******直播间数据处理******/
    val liveList = arrayListOf<ClapResp>()
    /**
     * Taps whose target user was not yet in liveList, waiting for a later live list.
     */
    var tempUnUploadData = arrayListOf<TrainingRankResp>()

    /**
     * Returns early when nothing is pending, so liveList is not refreshed then. Otherwise each
     * live user gathers one entry per pending tap with that userId, those taps are removed, and
     * all entries go in one request. Example: pending A, B, A with live list A gives two entries
     * for A and leaves only B pending.
     */
    fun setLiveUserList(result: java.util.ArrayList<ClapResp>) {
        if (tempUnUploadData.size == 0) return
        liveList.clear()
        liveList.addAll(result)
        val clapUsers = arrayListOf<ClapsAddResp>()
        liveList.forEach { c ->
            tempUnUploadData.forEach { d ->
                if (c.id == d.userId) {
                    //匹配到
                    clapUsers.add(
                        ClapsAddResp(c.trainingId, d.userId, courseId)
                    )
                }
            }
            //移除列表更新数据
            val iter = tempUnUploadData.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                if (item.userId == c.id) {
                    iter.remove()
                }
            }
        }
        if (clapUsers.size > 0) {
            //直接上传点赞
            ApiManager.getInstance().addClapToUser(trainingId,
                clapUsers,
                {
                },
                onFailure = { _, _ ->
                },
                this@VideoRankV4Fragment
            )
            clapUsers.forEach { a ->
            }
        }

    }
}
