/*
 * Shows a calorie leaderboard in a RecyclerView and keeps the user's own row easy to find: it pins
 * a copy of that row above or below the list when the rank is scrolled out of view, and it moves
 * the list toward the rank after each update. The host calls setRankData with each new ranking.
 * That call refills the shared data list, updates selfRank and lastSelfRank, then runs
 * scrollToMyRank and ToPositionVisible, and the scroll listener and button handlers read the same
 * fields. In live mode, taps on a row go through uploadGiveMeFiveData, which sends a clap at once
 * when the user is in liveList or queues it in tempUnUploadData until setLiveUserList sends it.
 * viewHandler runs delayed work on the main thread: messages 1 and 2 hide the floating buttons and
 * message 3 nudges the scroll. initViews must run before setRankData, because it attaches the
 * layout manager and the adapter.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.adapter.VideoRankV4Adapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.widget.ScrollSpeedLinearLayoutManger
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.ClapsAddResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.dsl.getDp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.ext.CollectionExt

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragVideoRankV4NoscoreBinding

/**
 * Rank fragment built through newInstance, whose Bundle keys are read back in initViews.
 */
class VideoSingleRankV4Fragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.frag_video_rank_v4_noscore

    private var _viewBinding: FragVideoRankV4NoscoreBinding? = null
    /**
     * Throws if read before getViewBinding has inflated the layout.
     */
    internal val viewBinding get() = _viewBinding!!
    var isSmartDevice = false  // 是否为智能设备
    /**
     * Inflates without attaching to the container and keeps the binding so that viewBinding can
     * return it.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _viewBinding = FragVideoRankV4NoscoreBinding.inflate(inflater, container, false)
        return _viewBinding!!
    }

    override fun lazyLoadData() {}
    /**
     * One list instance shared with the adapter; setRankData clears and refills it in place, so
     * the adapter always sees the current items.
     */
    private val data = arrayListOf<TrainingRankResp>()  // 卡路里排名数据
    internal val layoutManager by lazy { ScrollSpeedLinearLayoutManger(mActivity, 1.6f) }
    private var courseId: Long = 0
    private var trainingId: Long = 0  // 培训ID
    private var isLive = false  // 是否是直播课程
    /**
     * One-based rank, while adapter positions start at zero, so rank r is shown at position r - 1;
     * values above 2000 are drawn as "2000+".
     */
    var selfRank: Int = 0  // 自己的排名
    var totalRankUserCount = 0  // 总上榜人数
    var isDeviceConnect = false  // 是否链接了设备
    /**
     * Copy of selfRank taken just before each update in setRankData; scrollToMyRank compares the
     * two to tell whether the user moved up or down.
     */
    private var lastSelfRank = 0  // 上次自己的排名
    private var nowTitle = "卡路里"
    /**
     * True only when the server rank falls in 1..2000; zero or negative ranks count as not ranked.
     */
    var isInRank = false
    private var onGiveMeFiveClickListener: ((TrainingRankResp) -> Unit)? = null
    val liveList = arrayListOf<ClapResp>()  // 直播用户列表
    var tempUnUploadData = arrayListOf<TrainingRankResp>()   // 暂未上传的点赞数据
    /**
     * Read by setRankData to set isGiveMeFive again on fresh items, so a clap already sent stays
     * marked after every refresh.
     */
    val tempGiveMeFiveList = arrayListOf<TrainingRankResp>()  // 用于存放已给他击掌过的人
    var calorieData = 0.0            // 当前训练内容  卡路里

    fun setGiveMeFiveClickListener(onGiveMeFiveClickListener: (TrainingRankResp) -> Unit) {
        this.onGiveMeFiveClickListener = onGiveMeFiveClickListener
    }

    /**
     * Arguments are read first because isLive decides the button visibility and panel widths
     * below, and the lazy adapter also reads isLive when it is first created.
     */
    override fun initViews() {
        try{
            arguments?.let {
                nowTitle = it.getString("title", "卡路里")
                courseId = it.getLong("courseId")
                trainingId = it.getLong("trainingId")
                isLive = it.getBoolean("isLive", false)
            }
            // Live mode shows the clap buttons and sets the rank panels and list to the dp_186
            // width.
            if (isLive) {
                viewBinding.btnMyGiveMeFive.visibility = View.VISIBLE
                viewBinding.btnTopMyGiveMeFive.visibility = View.VISIBLE
                val rl_RankWidth = mContext.resources.getDimensionPixelOffset(R.dimen.dp_186)
                viewBinding.rlMyRank.layoutParams = viewBinding.rlMyRank.layoutParams.also { it.width = rl_RankWidth }
                viewBinding.rlTopMyRank.layoutParams = viewBinding.rlTopMyRank.layoutParams.also { it.width = rl_RankWidth }
                viewBinding.rvContent.layoutParams = viewBinding.rvContent.layoutParams.also { it.width = rl_RankWidth }
                viewBinding.rlRankTitle.layoutParams = viewBinding.rlRankTitle.layoutParams.also { it.width = rl_RankWidth }
                viewBinding.rvContent.layoutParams = viewBinding.rvContent.layoutParams.also { it.width = rl_RankWidth }

            } else {
                viewBinding.btnMyGiveMeFive.visibility = View.GONE
                viewBinding.btnTopMyGiveMeFive.visibility = View.GONE
            }
            ivMenuListener()
            viewBinding.rvContent.layoutManager = layoutManager
            // With no item animator, the full refresh that setRankData triggers swaps rows without
            // animating them.
            viewBinding.rvContent.itemAnimator = null
            // First access to the lazy adapter, so it is built here and takes the isLive value
            // read just above.
            viewBinding.rvContent.adapter = adapter
            myRankLayoutListener()
            // 设置头像
            val url = UserDataManager.getManager().getUserAvatar()
            viewBinding.ivSelfAvatar.loadImage(url, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.ivTopSelfAvatar.loadImage(url, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            // 设置名字
            val userNickName = UserDataManager.getManager().getUserNickName()
            viewBinding.tvNickname.text = userNickName
            viewBinding.tvTopNickname.text = userNickName
        }catch (e:Exception){}
    }

    /**
     * The click callback gets the position and the tapped row; it sends or queues the clap, then
     * records the row so later refreshes keep it marked.
     */
    private val adapter by lazy { VideoRankV4Adapter(mContext, data, { pos, data ->
        uploadGiveMeFiveData(data)        //给他们送出点赞
        tempGiveMeFiveList.add(data)
    }, false, isLive = isLive) }

    /**
     * Scans liveList for a matching id; each match sends a one-element request that carries the
     * live user's trainingId, and the result callbacks do nothing. For example, tapping user 42
     * while liveList holds no id 42 only appends the row to tempUnUploadData, to be sent when
     * setLiveUserList next finds that id.
     */
    internal fun uploadGiveMeFiveData(item: TrainingRankResp) {
        var isUpdated = false
        // 在直播用户中查找被击掌的用户
        liveList.forEach {
            if (it.id == item.userId) {
                isUpdated = true
                val updateList: ArrayList<ClapsAddResp> = arrayListOf()
                updateList.add(ClapsAddResp(it.trainingId, item.userId, courseId))
                ApiManager.getInstance().addClapToUser(trainingId, updateList, {
                }, { code, msg ->
                }, this)
            }
        }
        if (!isUpdated) {  // 本次没有上传成功 添加到待上传
            tempUnUploadData.add(item)
        }
    }

    /**
     * Threshold in pixels: when the list is idle and scrolled less than this from the top, the
     * scroll-to-top button is hidden at once.
     */
    private fun myRankLayoutListener() {
        val height = resources.getDimensionPixelSize(R.dimen.dp_27)
        viewBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll event checks the pinned rows again and cancels the pending hide of
                // the top button; a step of 50 px or more upward shows that button.
                ToPositionVisible(dy)
                viewHandler.removeMessages(1)
                if (dy <= -50) {
                    viewBinding.ivBtnScrollTop?.visibility = View.VISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the timers start over: message 2 hides the my-rank button
                // after 3 s, and the top button is hidden now near the top or after 3 s further
                // down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {                 // 滑动停止时开始计时
                    viewHandler.removeMessages(1)
                    viewHandler.removeMessages(2)
                    viewHandler.sendEmptyMessageDelayed(2, 3000)
                    val offset = recyclerView.computeVerticalScrollOffset()
                    if (offset < height) {
                        viewBinding.ivBtnScrollTop?.visibility = View.GONE
                    } else {
                        viewHandler.sendEmptyMessageDelayed(1, 3000)
                    }
                }
            }
        })
        // The button has two roles, matching the icon ToPositionVisible sets. If the own rank is
        // above the first fully visible row it jumps back to the own rank; otherwise it jumps to
        // the top. Example: the first fully visible position is 20, so rank 21 is on top, and
        // selfRank 8 gives 8 < 21, which scrolls back to the own rank.
        viewBinding.ivBtnScrollTop.setOnClickListener { view ->
            val isBtnScrollMyRank = selfRank < layoutManager.findFirstCompletelyVisibleItemPosition() + 1  // 自己的排名是否在可视范围上方
            if (!isBtnScrollMyRank) {
                layoutManager.scrollToPositionWithOffset(0, 0)                   // 第一名
                viewHandler.removeMessages(1)
                if (null != view)                     // 隐藏状态
                    view.visibility = View.GONE
            } else {                                       // 自己的排名不在可视范围内
                viewBinding.rvContent.stopScroll()         // 停止当前滚动
                // Places the target so four rows show above the own row: rank 30 puts position 25
                // on top and the own row at position 29. Ranks under 5 go to position 0, and ranks
                // of 2000 or more go to position 1994.
                val scrollY =
                    if (selfRank in 5..1999) {        // 自己的排名前面留出几条数据
                        selfRank - 5
                    } else if (selfRank < 5) {       // 排名靠前时滚动到顶部
                        0
                    } else {//第1996~2000条
                        1994
                    }
                if (selfRank < 5) {                  // 排名靠前时 隐藏按钮
                    viewBinding.ivBtnScrollTop?.visibility = View.GONE
                }
                layoutManager.scrollToPositionWithOffset(scrollY, 0)
                viewHandler.removeMessages(2)
                viewBinding.ivBtnScrollTop.setImageResource(R.mipmap.ic_scroll_top)
            }
        }
        // Jumps to the own rank with the same offset rule, hides itself and cancels the pending
        // message 2.
        viewBinding.ivBtnScrollMyRank.setOnClickListener { view ->
            viewBinding.rvContent.stopScroll()        // 停止当前滚动
            val scrollY = if (selfRank in 5..1999) {
                selfRank - 5
            } else if (selfRank < 5) {
                0
            } else {
                1994
            }
            if (selfRank < 5) {
                viewBinding.ivBtnScrollTop?.visibility = View.GONE
            }
            layoutManager.scrollToPositionWithOffset(scrollY, 0)
            viewHandler.removeMessages(2)
            view?.visibility = View.GONE
        }
    }

    /**
     * Turns adapter positions into a rank range: firstPos stays zero-based and lastPos gets one
     * added, so ranks firstPos+1..lastPos are on screen. When that span is 4, one more rank is
     * counted. Example: first 10 and last 13 give lastPos 14, a difference of 4, so ranks 11..15
     * count as visible. An own row below that range pins the bottom row, and one above it pins the
     * top row and swaps in the rollback icon. setRankData passes offset 0, so the floating buttons
     * only appear from real scrolling.
     */
    private fun ToPositionVisible(offset: Int = 0) {  // dy为滑动的偏移量  向下滑动  dy > 0
        try {
            val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()// 首个可见项
            var lastPos = layoutManager.findLastCompletelyVisibleItemPosition() + 1
            if (lastPos - firstPos == 4) lastPos += 1                        // 可见范围加1
            val isInVisibleArea = selfRank in (firstPos + 1)..lastPos      // 自己的排名是否在可视范围内
            if (!isInVisibleArea) {                               //自己的排名不在可视范围内
                if (isInRank) {                 // 自己的排名在排行榜内
                    if (selfRank > lastPos) {                  // 自己的排名在 可视范围 下方
                        viewBinding.rlMyRank?.visibility = View.VISIBLE
                        viewBinding.rlTopMyRank?.visibility = View.GONE
                        if (offset >= 50)
                            viewBinding.ivBtnScrollMyRank?.visibility = View.VISIBLE     // 滑动的偏移量 向上滑动是负数
                    } else if (selfRank <= firstPos) {          // 自己的排名在可视范围 上方
                        viewBinding.rlTopMyRank?.visibility = View.VISIBLE
                        viewBinding.rlMyRank?.visibility = View.GONE
                        if (offset <= -50 || viewBinding.ivBtnScrollTop.visibility == View.VISIBLE) {     // 滑动的偏移量 向上滑动是负数
                            viewBinding.ivBtnScrollTop?.visibility = View.VISIBLE
                            viewBinding.ivBtnScrollTop.setImageResource(R.mipmap.ic_rollback)
                            viewBinding.ivBtnScrollMyRank?.visibility = View.GONE
                        }
                    }
                } else {  // 自己的排名未在排行榜中
                    viewBinding.rlMyRank?.visibility = View.VISIBLE
                    viewBinding.rlTopMyRank?.visibility = View.GONE
                }
            } else {
                viewBinding.rlMyRank?.visibility = View.GONE
                viewBinding.rlTopMyRank?.visibility = View.GONE
                viewBinding.ivBtnScrollMyRank?.visibility = View.GONE
                viewBinding.ivBtnScrollTop.setImageResource(R.mipmap.ic_scroll_top)
            }
        }catch (e:Exception){}

    }

    /**
     * Does nothing when the user is not ranked or the list is still flinging, so a fling in
     * progress is not interrupted. Whether the own row is visible is judged with lastSelfRank, the
     * rank before this update.
     */
    private fun scrollToMyRank() {
        val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()// 首个可见项
        var lastPos = layoutManager.findLastCompletelyVisibleItemPosition() + 1

        if (!isInRank || viewBinding.rvContent.scrollState == RecyclerView.SCROLL_STATE_SETTLING) return // 未入榜 或 列表正在惯性滚动，不自动滑动
        val isInVisibleArea = lastSelfRank in firstPos + 1..lastPos

        val distance = lastSelfRank - selfRank  // 排名差距
        if (!isInVisibleArea) {                        //自己的排名不在可视范围内
            // The own row is off screen and the rank improved, so jump to it; an off-screen rank
            // that got worse leaves the list where it is.
            if (distance > 0) {         //自己的名次靠前  100-> 70
                val scrollY = if (selfRank in 5..1999) {
                    selfRank - 5
                } else if (selfRank < 5) {
                    0
                } else {//第1996~2000条
                    1994
                }
                layoutManager.scrollToPositionWithOffset(scrollY, 0)   //滚动到自己的排名
            }
        } else {         // 自己的名次在视线范围中
            // The own row was on screen and the rank got worse, so follow it down with the usual
            // offset.
            if (distance < 0) {                      //自己的名次靠后  99 -> 110
                val scrollY = if (selfRank in 5..1999) {
                    selfRank - 5
                } else if (selfRank < 5) {
                    0
                } else {
                    //第1996~2000条
                    1994
                }
                layoutManager.scrollToPositionWithOffset(scrollY, 0)
            } else if (distance > 0) {               //自己的名次靠前  70 -> 60  45-> 39
                val firstDistance = lastSelfRank - (firstPos + 1)   // 上次排名与首个可见项的差距
                val scrollY: Int = when {
                    selfRank < 5 -> 0
                    firstDistance == 0 -> {       // 上次排名就是首个可见项
                        selfRank - 5
                    }

                    distance >= firstDistance -> {     // 新排名在首个可见项之前
                        selfRank - 1
                    }
                    else -> {                   // 新排名仍在可视范围内
                        firstPos
                    }
                }
                // When the own row was put on top, message 3 is sent one second later and scrolls
                // up smoothly so that earlier rows come into view.
                if (selfRank >= 5 && distance >= firstDistance) viewHandler.sendEmptyMessageDelayed(3, 1000)
                layoutManager.scrollToPositionWithOffset(scrollY, 0)   //滚动到自己的排名
            }
        }
    }

    /**
     * Bound to the main looper, so every message changes views on the UI thread. Message 1 hides
     * the top button, 2 hides the my-rank button, and 3 does the delayed smooth scroll.
     */
    private val viewHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {     // 隐藏按钮
                        viewBinding.ivBtnScrollTop?.visibility = View.GONE  // 隐藏按钮
                    }
                    2 -> {     // 移除 ivBtnScrollMyRank
                        viewBinding.ivBtnScrollMyRank?.visibility = View.GONE
                    }
                    3 -> {
                        val location: Int = layoutManager.findFirstCompletelyVisibleItemPosition() + 1
                        // Only scrolls when the own row is still the first fully visible row; the
                        // scrollToMyRank guard keeps selfRank - 5 at 0 or more.
                        if (location == selfRank) {
                            viewBinding.rvContent.smoothScrollToPosition(selfRank - 5)
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches between the full rank panel and the collapsed small panel; tapping the small panel
     * brings the full one back.
     */
    private fun ivMenuListener() {
        viewBinding.ivMenu.setOnClickListener { view: View ->
            try{
                if (viewBinding.layoutRank.visibility == View.VISIBLE) {
                    viewBinding.layoutRank.visibility = View.GONE
                    viewBinding.ivMenu.visibility = View.GONE
                    viewBinding.layoutSmall.visibility = View.VISIBLE

                    smallScrollToPosition()
                }
            }catch (e:Exception){}
        }
        viewBinding.layoutSmall.setOnClickListener { view ->
            viewBinding.layoutSmall.visibility = View.GONE
            viewBinding.ivMenu.visibility = View.VISIBLE
            viewBinding.layoutRank.visibility = View.VISIBLE
        }
    }

    private fun smallScrollToPosition() {
    }

    /**
     * The order matters here. Claps are marked before the items are copied into data so the
     * adapter shows them, and lastSelfRank is saved before selfRank changes so scrollToMyRank can
     * tell the direction.
     */
    fun setRankData(result: TrainingCalorieRanksResp) {
        try{
            // The root is made visible only when items arrive; an empty result leaves its
            // visibility as it was.
            if (CollectionExt.isNotNullAndEmpty(result.items)) { viewBinding.root?.visibility = View.VISIBLE }
            viewBinding.tvRankTitle.text = "卡路里榜(${result.count})"
            viewBinding.tvTotalUser.text = "共${result.count}人"
            data.clear()
            if (isLive) {
                result.items?.forEach { item ->  // 标记已击掌过的用户
                    tempGiveMeFiveList.forEach {
                        if (it.userId == item.userId)
                            item.isGiveMeFive = true
                    }
                }
            }
            result.items?.let { data.addAll(it) }
            adapter.notifyDataSetChanged()               // 刷新
            viewBinding.tvSmallTitle.setText(R.string.calorie_ranking)

            val rank = result.selfRank
            isInRank = rank.rank in 1..2000

            viewBinding.tvMyGiveMeFiveCount.text = rank.claps.toString()  // 自己收到的击掌数
            viewBinding.tvTopMyGiveMeFiveCount.text = rank.claps.toString()  // 自己收到的击掌数

            lastSelfRank = selfRank
            selfRank = rank.rank

            calorieData = rank.calorie
            // Ranks above 2000 show a "more" icon beside "2000" and the text "2000+" in the
            // condensed font; other ranks show the plain number in the italic font and remove the
            // icon.
            if (selfRank > 2000) {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.ic_rank_more
                )       //更多
                drawable?.setBounds(
                    0,
                    0,
                    resources.getDimensionPixelOffset(R.dimen.dp_8),
                    resources.getDimensionPixelOffset(R.dimen.dp_8)
                )
                viewBinding.tvRank.setCompoundDrawables(null, null, drawable, null)
                viewBinding.tvRank.compoundDrawablePadding = getDp(resources.getDimensionPixelOffset(R.dimen.dp_1))
                viewBinding.tvRank.text = "2000"
                Typeface.createFromAsset(mContext.assets, "ESPYXN_DINEngschriftStd.ttf")?.let { viewBinding.tvSelfRank.typeface = it }
                viewBinding.tvSelfRank.text = "2000+"

                Typeface.createFromAsset(mContext.assets, "ESPYXN_DINEngschriftStd.ttf")?.let { viewBinding.tvTopSelfRank.typeface = it }
                viewBinding.tvTopSelfRank.text = "2000+"

            } else {
                viewBinding.tvRank.setCompoundDrawables(null, null, null, null)
                viewBinding.tvRank.text = "$selfRank"
                Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")?.let { viewBinding.tvSelfRank.typeface = it }
                viewBinding.tvSelfRank.text = "$selfRank"

                Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")?.let { viewBinding.tvTopSelfRank.typeface = it }
                viewBinding.tvTopSelfRank.text = "$selfRank"
            }

            // Scrolls toward the new rank first, then updates the pinned rows and buttons with
            // offset 0.
            scrollToMyRank()
            ToPositionVisible()

        }catch (e:Exception){}
    }

    /**
     * Returns early when nothing is queued, so liveList is refreshed only while claps are waiting.
     * Example: with A and B queued and only B live, one request sends B and A stays queued.
     */
    fun setLiveUserList(result: ArrayList<ClapResp>) {
        try{
            if (tempUnUploadData.size == 0) return
            liveList.clear()
            liveList.addAll(result)
            val updateList: ArrayList<ClapsAddResp> = arrayListOf()
            liveList.forEach { b: ClapResp ->                                                 // 筛选本次可上传的用户
                tempUnUploadData.forEach {
                    if (b.id == it.userId)             // 直播用户中 与 待上传用户中的id
                        updateList.add(ClapsAddResp(b.trainingId, it.userId, courseId))
                }
                // Removing within the outer loop means a queued user gets at most one entry per
                // live id.
                tempUnUploadData.removeAll { b.id == it.userId }  // 将要上传的用户从待上传中移除
            }
            if (updateList.size > 0)
                ApiManager.getInstance().addClapToUser(trainingId, updateList, {
                }, { code, msg -> }, this)
        }catch (e:Exception){}
    }

    fun setCurrentTrainCalorie(calorie: Double, isSmartDevice: Boolean = false, isConnect :Boolean = false) {
        try{
            isDeviceConnect = isConnect
            this.isSmartDevice = isSmartDevice
            // Shows one decimal with the default locale, for example 12.345 becomes "12.3".
            viewBinding.tvSelfCalorie.text = String.format("%.1f", calorie)
            viewBinding.tvTopSelfCalorie.text = String.format("%.1f", calorie)
        }catch (e:Exception){}
    }

    /**
     * Copies data first and returns at most its first five rows, which is fewer when the list is
     * shorter and empty when there are none.
     */
    fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        val newData = ArrayList<TrainingRankResp>()
        val list: List<TrainingRankResp> = ArrayList(data)
        for (item in list) {
            newData.add(item)
            if (newData.size >= 5) {
                break
            }
        }
        return newData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending message so no delayed task touches the views after they are
        // destroyed.
        viewHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The keys must match the ones initViews reads; title is stored but only copied into
         * nowTitle there.
         */
        fun newInstance(title: String, courseId: Long, trainingId: Long, isLive: Boolean) =
            VideoSingleRankV4Fragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putLong("courseId", courseId)
                    putLong("trainingId", trainingId)
                    putBoolean("isLive", isLive)
                }
            }
    }
}
