/*
 * Shows a calorie or score leaderboard in a RecyclerView, with the user's own row pinned as a bar
 * at the top or bottom whenever that row is off screen. The host pushes server ranks through
 * setData and live device values through setCurrentTrainCalorie, setCurrentTrainScore and
 * setDevicesConnect. If setData arrives before the view exists, the result is cached and initViews
 * replays it. Scrolling calls ToPositionVisibleItem to switch the pinned bars, and a main-thread
 * Handler hides the floating buttons 3 s after scrolling stops. On each refresh, scrollToMyRank
 * compares the new rank with the previous one to decide whether the list follows the user's row.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.adapter.VideoRankV4Adapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.widget.ScrollSpeedLinearLayoutManger
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRecyclerviewV4RankBinding

/**
 * Description：卡路里/积分排行榜
 */
class VideoRankV4CalorieOrScoreFragment : BaseFragment() {
    /**
     * Message codes for viewHandler; all three are removed in onDestroyView.
     */
    companion object {
        const val SCROLL_TOP_TARGET = 1 //隐藏回到第一名按钮
        const val SCROLL_SELF_RANK_TARGET = 2 //隐藏滚动到自己排名按钮
        const val SCROLL_ROLLBACK = 3 //回滚到自己排名附近

        /**
         * @param isCalorie 是否显示卡路里
         * @param isLive 是否是直播
         */
        fun newInstance(isCalorie: Boolean, isLive: Boolean): VideoRankV4CalorieOrScoreFragment {
            // The keys "isCalorie" and "isLive" are read back in initViews; without these
            // arguments both flags stay false.
            val args = Bundle()
            args.putBoolean("isCalorie", isCalorie)
            args.putBoolean("isLive", isLive)
            val fragment = VideoRankV4CalorieOrScoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //对话框和普通页面使用不同的绑定委托
    private val binding: FragRecyclerviewV4RankBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragRecyclerviewV4RankBinding> { fragment: Fragment ->
            FragRecyclerviewV4RankBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, FragRecyclerviewV4RankBinding> { fragment: Fragment ->
            FragRecyclerviewV4RankBinding.bind(fragment.requireView())
        }
    }
    /**
     * Must be set through setGiveMeFiveClickListener before any adapter clap click, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onGiveMeFiveClickListener: (TrainingRankResp) -> Unit
    /**
     * One instance is shared by the scroll listener, the handler and the button clicks to look up
     * visible positions.
     */
    private val layoutManager by lazy { ScrollSpeedLinearLayoutManger(mActivity, 1.6f) }

    /**
     * The adapter holds this same list, so setData clears and refills it in place instead of
     * replacing it.
     */
    private val data = ArrayList<TrainingRankResp>()
    /**
     * Users this user has clapped. In live mode setData marks matching userIds in every new
     * result, so the clap state survives a refresh. An item may be added twice (from the adapter
     * callback and from setGiveMeFiveData); only userId is compared, so duplicates change nothing.
     */
    val tempGiveMeFiveList = ArrayList<TrainingRankResp>()

    /**
     * The last setData arguments, kept so initViews can replay them once the view exists.
     */
    var result: TrainingCalorieRanksResp? = null
    var resultIsCalorie = false //回调中，是否是卡路里刷新，false代表积分刷新
    var localScore = 0 //从设备实时获取的积分数
    var localCalorie = 0.0 //从设备实时获取的卡路里数
    var isDeviceConnect = false

    fun setGiveMeFiveClickListener(onGiveMeFiveClickListener: (TrainingRankResp) -> Unit) {
        this.onGiveMeFiveClickListener = onGiveMeFiveClickListener
    }

    /**
     * Lazy, and first read in initViews after isLive is loaded from the arguments, so the adapter
     * gets the right live flag.
     */
    private val adapter by lazy {
        VideoRankV4Adapter(mContext, data, { _, item ->
            onGiveMeFiveClickListener(item)
            tempGiveMeFiveList.add(item)
        },
            isLive = isLive)
    }

    private var isCalorie = false
    private var isLive = false

    private val viewHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    SCROLL_TOP_TARGET -> {
                        binding.ivBtnScrollTop?.visibility = View.GONE
                    }

                    SCROLL_SELF_RANK_TARGET -> {
                        binding.ivBtnScrollMyRank?.visibility = View.GONE
                    }

                    // Position plus one turns a 0-based position into a 1-based rank. If the
                    // user's row is still the top row, the list scrolls back so it sits five rows
                    // down. Example: selfRank 28 at the top gives position 23. This message is
                    // only sent when selfRank is at least 5.
                    SCROLL_ROLLBACK -> {
                        //是否滑动到自己的排名
                        val lastPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition() + 1
                        if (lastPosition == selfRank) {
                            binding.rvContent.smoothScrollToPosition(selfRank - 5)
                        }
                    }
                }
            }
        }
    }

    var scoreData = 0
    var calorieData = 0.0
    /**
     * Calorie value from the last ranked setData in calorie mode; setCurrentTrainCalorie shows it
     * while the user is ranked.
     */
    override fun getLayoutId(): Int = R.layout.frag_recyclerview_v4_rank
    override fun lazyLoadData() {//不需要懒加载

    }

    /**
     * The arguments must be read first, because the live-style branch and the lazy adapter both
     * depend on isLive.
     */
    override fun initViews() {
        arguments?.let {
            isCalorie = it.getBoolean("isCalorie", false)
            isLive = it.getBoolean("isLive", false)

        }

        if (isLive) {//直播样式
            binding.btnMyGiveMeFive.visibility = View.VISIBLE
            binding.btnTopMyGiveMeFive.visibility = View.VISIBLE

            //调整太阳排名上榜样式
            val size = resources.getDimensionPixelOffset(R.dimen.dp_186)
            // In live mode the list and both pinned bars get the same width, so the bars line up
            // with the list rows.
            binding.rvContent.layoutParams.width = size
            val myRankParams = binding.rlMyRank.layoutParams
            myRankParams.width = size
            binding.rlMyRank.layoutParams = myRankParams
            val topMyRankParams = binding.rlTopMyRank.layoutParams
            topMyRankParams.width = size
            binding.rlTopMyRank.layoutParams = topMyRankParams

        } else {
            //调整太阳排名上榜样式
            val i = mContext.resources.getDimensionPixelOffset(R.dimen.dp_7)

            val selfCalorieView: View = binding.tvSelfCalorie
            val rlp = selfCalorieView.layoutParams
            // Gives the user's own value text a right margin of dp_7 in the non-live layout.
            if (rlp is ViewGroup.MarginLayoutParams) {
                rlp.setMargins(0, 0, i, 0)
                selfCalorieView.layoutParams = rlp
            } else if (rlp is RelativeLayout.LayoutParams) {
                rlp.setMargins(0, 0, i, 0)
                selfCalorieView.layoutParams = rlp
            } else if (rlp is LinearLayout.LayoutParams) {
                rlp.setMargins(0, 0, i, 0)
                selfCalorieView.layoutParams = rlp
            } else {
                LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
            }

            binding.btnMyGiveMeFive.visibility = View.GONE
            binding.btnTopMyGiveMeFive.visibility = View.GONE
        }

        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.itemAnimator = null //关闭动画
        binding.rvContent.adapter = adapter
        // Called after the layoutManager is attached, because the listeners it adds look up
        // visible positions from it.
        myRankLayoutListener()
        if (!isCalorie) {
            binding.tvUnit.text = "分"
            binding.tvTopUnit.text = "分"
        }

        val userAvatar = UserDataManager.manager.getUserAvatar()
        binding.ivSelfAvatar.loadImage(userAvatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar)
        binding.ivTopSelfAvatar.loadImage(userAvatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar)
        val userNickName = UserDataManager.manager.getUserNickName()
        binding.tvNickname.text = userNickName
        binding.tvTopNickname.text = userNickName

        // Replays a setData call that arrived before the view was created.
        result?.let {
            setData(it, resultIsCalorie, localScore)
        }
    }

    private fun myRankLayoutListener() {

        // A one-row height. When the list stops within this offset of the top, the scroll-top
        // button is hidden at once instead of after 3 s.
        val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_27)
        //rv滑动监听
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative dy means the list is moving toward rank 1. The pinned bars are
                // rechecked on every scroll event.
                ToPositionVisibleItem(dy)
                val scrollState = recyclerView.scrollState
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Pending hide messages are cancelled while dragging so the buttons don't
                    // disappear mid-gesture. A drag of at least 50 px toward the top shows the
                    // scroll-top button.
                    viewHandler.removeMessages(SCROLL_TOP_TARGET)
                    viewHandler.removeMessages(SCROLL_SELF_RANK_TARGET)
                    if (dy <= -50) binding.ivBtnScrollTop?.visibility = View.VISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {}
                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                    RecyclerView.SCROLL_STATE_IDLE -> {

                        // Pending hides from earlier stops are cleared first, so only the latest
                        // stop starts the 3 s countdown.
                        viewHandler.removeMessages(SCROLL_TOP_TARGET)
                        viewHandler.removeMessages(SCROLL_SELF_RANK_TARGET)

                        //滚动停止3秒后隐藏按钮
                        viewHandler.sendEmptyMessageDelayed(SCROLL_SELF_RANK_TARGET, 3000)
                        if (recyclerView.computeVerticalScrollOffset() < itemHeight) {
                            binding.ivBtnScrollTop?.visibility = View.GONE
                        } else {
                            viewHandler.sendEmptyMessageDelayed(SCROLL_TOP_TARGET, 3000)
                        }
                    }
                }
            }

        })

        //回到第一名
        binding.ivBtnScrollTop.setOnClickListener {
            //判断当前的位置，决定回到第一名还是滚动到自己排名
            val first = layoutManager.findFirstCompletelyVisibleItemPosition() + 1
            // first is the 1-based rank of the top fully visible row. If the user's row is above
            // it, the button scrolls to that row; otherwise it jumps to rank 1. An unranked
            // selfRank of 0 is always below first, so it scrolls to position 0 and hides the
            // button.
            val selfRankPosition = selfRank
            if (selfRankPosition < first) {
                binding.rvContent.stopScroll()
                //滑动到自己排名
                var scrollRank = selfRankPosition - 5
                // Clamp: ranks 5 to 1999 put position rank−5 at the top, so the user's row is the
                // fifth row (rank 30 puts position 25 on top, with the user at position 29). Ranks
                // below 5 go to 0, and anything else goes to 1994.
                if (selfRankPosition in 5..1999) {
                    scrollRank = selfRankPosition - 5
                } else if (selfRankPosition < 5) {
                    scrollRank = 0
                } else {
                    scrollRank = 1994
                }
                if (selfRankPosition < 5) {
                    binding.ivBtnScrollTop?.visibility = View.GONE
                }
                layoutManager.scrollToPositionWithOffset(scrollRank, 0)
                viewHandler.removeMessages(SCROLL_SELF_RANK_TARGET)
                // Restores the normal icon, since ToPositionVisibleItem may have switched the
                // button to the rollback icon.
                binding.ivBtnScrollTop.setImageResource(R.mipmap.ic_scroll_top)
            } else {
                layoutManager.scrollToPositionWithOffset(0, 0)
                viewHandler.removeMessages(SCROLL_TOP_TARGET)
                it?.visibility = View.GONE
            }

        }
        //滚动到自己排名
        binding.ivBtnScrollMyRank.setOnClickListener {
            // Uses the same clamp as the scroll-top button to place the user's row about five rows
            // from the top.
            binding.rvContent.stopScroll()
            //滑动到自己排名
            var scrollRank = selfRank - 5
            if (selfRank in 5..1999) {
                scrollRank = selfRank - 5
            } else if (selfRank < 5) {
                scrollRank = 0
            } else {
                scrollRank = 1994
            }
            if (selfRank < 5) {
                binding.ivBtnScrollTop?.visibility = View.GONE
            }
            layoutManager.scrollToPositionWithOffset(scrollRank, 0)
            viewHandler.removeMessages(SCROLL_SELF_RANK_TARGET)
            it?.visibility = View.GONE
        }
    }


    //根据可见范围切换自己排名栏和按钮的显示
    private fun ToPositionVisibleItem(offset: Int = 0) {
        // first is 0-based and end is the 1-based rank of the last fully visible row, so the
        // visible ranks are first+1..end. When exactly four rows fit, the partly visible next row
        // also counts. Example: positions 10 to 13 give end 14, and endTemp becomes 15.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val end = layoutManager.findLastCompletelyVisibleItemPosition() + 1
        val endTemp = if (end - first == 4) end + 1 else end
        // The user's row is on screen, so both pinned bars and the my-rank button are hidden.
        if (selfRank in first + 1..endTemp) {
            binding.rlMyRank?.visibility = View.GONE
            binding.rlTopMyRank?.visibility = View.GONE
            binding.ivBtnScrollMyRank?.visibility = View.GONE
            binding.ivBtnScrollTop.setImageResource(R.mipmap.ic_scroll_top)
        } else {
            // For a ranked user, the bottom bar shows when the row is below the view and the top
            // bar when it is above. Buttons appear only on a scroll step of at least 50 px, so
            // calls with the default offset 0 never show them. Unranked users, including rank 0,
            // always see the bottom bar.
            if (isInRank) {
                if (selfRank > endTemp) {
                    binding.rlMyRank?.visibility = View.VISIBLE
                    binding.rlTopMyRank?.visibility = View.GONE
                    if (offset >= 50) {
                        binding.ivBtnScrollMyRank?.visibility = View.VISIBLE
                    }
                } else if (selfRank <= first) {
                    binding.rlTopMyRank?.visibility = View.VISIBLE
                    binding.rlMyRank?.visibility = View.GONE
                    if (offset <= -50) {
                        binding.ivBtnScrollTop.run {
                            visibility = View.VISIBLE
                            setImageResource(R.mipmap.ic_rollback)
                        }
                    }
                }
            } else {
                binding.rlMyRank?.visibility = View.VISIBLE
                binding.rlTopMyRank?.visibility = View.GONE
            }
        }
    }

    /**
     * The rank before the latest setData; scrollToMyRank compares it with selfRank.
     */
    private var lastSelfRank = 0
    private var selfRank = 0
    /**
     * Skipped while the list is settling, so a fling or smooth scroll already in progress is not
     * overridden.
     */
    private fun scrollToMyRank() {
        if (binding.rvContent.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            return
        }
        //当前recycleView 可见的item position
        val first = layoutManager.findFirstCompletelyVisibleItemPosition() + 1
        val end = layoutManager.findLastCompletelyVisibleItemPosition() + 1

        //有上榜
        if (isInRank && binding.rvContent.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {

            //之前一次的排名 - 当前实时的排名
            val change = lastSelfRank - selfRank
            val gap2 = lastSelfRank - first  //之前的排名 - REC第一名  ,当前值越小  当前排名离第一名越近

            // Only when the old row was on screen does the list follow the user. A drop in rank
            // jumps to the clamped position with the user's row fifth.
            if (first <= lastSelfRank && lastSelfRank <= end) { //如果包含之前自己排名
                if (change < 0) {
                    val scrollValue = if (selfRank in 5..1999) {
                        selfRank - 5
                    } else if (selfRank < 5) {
                        0
                    } else {
                        1994
                    }

                    //滚动到自己排名
                    layoutManager.scrollToPositionWithOffset(scrollValue, 0)
                } else if (change > 0) {

                    val scrollValue: Int
                    if (selfRank < 5) {// 排名小于5的都在最顶部，直接滚动到顶部
                        scrollValue = 0
                    } else {
                        if (gap2 == 0) {//之前的排名在可见区域顶部, 通过当前排名值计算
                            scrollValue = selfRank - 5
                        } else if (change >= gap2) {//排名变化不小于之前排名与可见区域顶部的距离
                            scrollValue = selfRank - 1
                        } else {
                            val gap3 = first - 1 //定位补差值
                            scrollValue = gap3
                        }

                        // This also fires when gap2 is 0. One second later, SCROLL_ROLLBACK moves
                        // the list back five rows if the user's row is still at the top.
                        if (change >= gap2) {
                            viewHandler.sendEmptyMessageDelayed(SCROLL_ROLLBACK, 1000)
                        }
                    }
                    layoutManager.scrollToPositionWithOffset(scrollValue, 0)
                }
            } else {
                // The old row was off screen, so the list jumps to the clamped position only when
                // the rank improved. Drops leave the user's scroll position alone.
                val scrollValue = if (selfRank in 5..1999) {
                    selfRank - 5
                } else if (selfRank < 5) {
                    0
                } else {
                    1994
                }
                if (change > 0) {
                    layoutManager.scrollToPositionWithOffset(scrollValue, 0)
                }
            }

        }

    }

    /**
     * Marks every row with this userId as clapped and remembers the item, so a later live-mode
     * setData keeps the flag. The whole list is redrawn.
     */
    fun setGiveMeFiveData(item: TrainingRankResp) {
        adapter.data.forEach {
            if (it.userId == item.userId) {
                it.isGiveMeFive = true
            }
        }
        tempGiveMeFiveList.add(item)
        adapter.notifyDataSetChanged()
    }

    /**
     * The last self-rank entry from the server; setCurrentTrainScore reads it.
     */
    var mySelf: TrainingRankResp? = null
    /**
     * True only for ranks 1 to 2000. Ranks of 0 or below, or above 2000, count as unranked.
     */
    var isInRank = false
    fun setData(
        result: TrainingCalorieRanksResp,
        isCalorie: Boolean,
        localScore: Int,
    ) {
        // The arguments are cached before the view check, so initViews can replay them. Inside
        // this method, isCalorie is the parameter, not the field set from the arguments.
        this.localScore = localScore
        this.result = result
        this.resultIsCalorie = isCalorie
        if (!isViewCreated) {
            return
        }
        binding.apply {
            data.clear()
            if (isLive) {//重置给你点赞
                result.items.forEach {
                    tempGiveMeFiveList.forEach { giveMeFive ->
                        if (giveMeFive.userId == it.userId) {
                            it.isGiveMeFive = true
                        }
                    }
                }
            }
            data.addAll(result.items)
            adapter.notifyDataSetChanged()
            mySelf = result.selfRank
            // The lambda parameter selfRank hides the selfRank field, so the field is reached
            // through the qualified this@ reference.
            mySelf?.let { selfRank ->
                try {
                    isInRank = selfRank.rank in 1..2000
                    binding.tvMyGiveMeFiveCount.text = selfRank.claps.toString()
                    binding.tvTopMyGiveMeFiveCount.text = selfRank.claps.toString()
                    // The old rank is saved before it is overwritten, so scrollToMyRank can
                    // compute the change.
                    lastSelfRank = this@VideoRankV4CalorieOrScoreFragment.selfRank

                    this@VideoRankV4CalorieOrScoreFragment.selfRank = selfRank.rank
                    // The top bar's rank text is set only in the 1..2000 branch, because that bar
                    // is shown only for ranked users.
                    if (selfRank.rank > 2000) {
                        tvSelfRank.run {
                            Typeface.createFromAsset(mContext.assets, "ESPYXN_DINEngschriftStd.ttf")
                                ?.let {
                                    typeface = it
                                }
                            text = "2000+"
                        }
                    } else if (selfRank.rank > 0) {
                        tvSelfRank.run {
                            Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")
                                ?.let {
                                    typeface = it
                                }
                            text = "${this@VideoRankV4CalorieOrScoreFragment.selfRank}"
                        }
                        tvTopSelfRank.run {
                            Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")
                                ?.let {
                                    typeface = it
                                }
                            text = "${this@VideoRankV4CalorieOrScoreFragment.selfRank}"
                        }
                    } else {
                        tvSelfRank.text = "-"
                        binding.rlMyRank?.visibility = View.VISIBLE
                    }
                    if (!isCalorie) {
                        tvUnit.text = "分"
                        tvTopUnit.text = "分"
                        this@VideoRankV4CalorieOrScoreFragment.selfRank = result.selfRank?.rank ?: 0
                        // These checks run in order and later ones override earlier ones. Not
                        // connected with no score shows "-", connected with a local 0 shows "0",
                        // and any positive score shows the server score when ranked or the local
                        // score otherwise. Example: rank 2500, server score 0, local 120 shows
                        // "120".
                        if (!isDeviceConnect && selfRank.score == 0 && localScore == 0) {
                            tvSelfCalorie.text = "-"
                            tvTopSelfCalorie.text = "-"
                        }
                        if (isDeviceConnect && localScore == 0) {
                            tvSelfCalorie.text = "0"
                            tvTopSelfCalorie.text = "0"
                        }
                        if (selfRank.score > 0 || localScore > 0) {
                            if (isInRank) {
                                tvSelfCalorie.text = "${selfRank.score}"
                                tvTopSelfCalorie.text = "${selfRank.score}"
                            } else {
                                tvSelfCalorie.text = "${localScore}"
                                tvTopSelfCalorie.text = "${localScore}"
                            }
                        }
                    } else {
                        // In calorie mode the text is not set here; calorieData is stored for
                        // setCurrentTrainCalorie to display.
                        calorieData = result.selfRank!!.calorie
                    }
                    // The follow-scroll runs first, then the bars are rechecked with offset 0,
                    // which can switch bars but never shows a button.
                    scrollToMyRank()

                    ToPositionVisibleItem() //判断位置自己的隐藏未隐藏
                } catch (ex: Exception) {
                }
            } ?: run {
                // With no self-rank entry, the label shows localScore in both calorie and score
                // mode, or "-" when that is 0 and no device is connected.
                try {
                    if (localScore == 0) {
                        if (!isDeviceConnect) {
                            tvSelfCalorie.text = "-"
                            tvTopSelfCalorie.text = "-"
                        } else {
                            tvSelfCalorie.text = "${localScore}"
                            tvTopSelfCalorie.text = "${localScore}"
                        }
                    } else {
                        tvSelfCalorie.text = "${localScore}"
                        tvTopSelfCalorie.text = "${localScore}"
                    }
                } catch (ex: Exception) {
                }
            }

        }


    }

    /**
     * The connection state comes from the isDeviceConnect field set by setDevicesConnect. Both
     * zero shows "-" or "0" depending on that state. Otherwise it shows calorieData to one decimal
     * when ranked, else the local value.
     */
    fun setCurrentTrainCalorie(calorie: Double, isBikeConnect: Boolean) {
        localCalorie = calorie
        try {
            if (binding.tvSelfCalorie == null) return
            if (!isDeviceConnect && calorieData == 0.0 && localCalorie == 0.0) {
                binding.tvSelfCalorie.text = "-"
                binding.tvTopSelfCalorie.text = "-"
            } else if (isDeviceConnect && calorieData == 0.0 && localCalorie == 0.0) {
                binding.tvSelfCalorie.text = "0"
                binding.tvTopSelfCalorie.text = "0"
            } else if (calorieData > 0 || localCalorie > 0) {
                if (isInRank) {
                    binding.tvSelfCalorie.text =
                        "${AppNumValueUtils.oneDecimalFormat.format(calorieData)}"
                    binding.tvTopSelfCalorie.text =
                        "${AppNumValueUtils.oneDecimalFormat.format(calorieData)}"

                } else {
                    binding.tvSelfCalorie.text =
                        "${AppNumValueUtils.oneDecimalFormat.format(localCalorie)}"
                    binding.tvTopSelfCalorie.text =
                        "${AppNumValueUtils.oneDecimalFormat.format(localCalorie)}"
                }
            }
        } catch (ex: Exception) {
        }

    }

    /**
     * Does nothing without a view or in calorie mode. A ranked user sees the server score;
     * everyone else sees thisScoreTotal, which is not stored in localScore.
     */
    fun setCurrentTrainScore(thisScoreTotal: Int) {
        if (view == null) return
        if (!isCalorie) {
            val selfRank = mySelf
            if (selfRank == null) {
                binding.tvSelfCalorie.text = "${thisScoreTotal}"
                binding.tvTopSelfCalorie.text = "${thisScoreTotal}"
            } else {
                if (selfRank.rank in 1..2000) {
                    binding.tvSelfCalorie.text = "${selfRank.score}"
                    binding.tvTopSelfCalorie.text = "${selfRank.score}"
                } else {
                    binding.tvSelfCalorie.text = "${thisScoreTotal}"
                    binding.tvTopSelfCalorie.text = "${thisScoreTotal}"
                }
            }
        }
    }

    /**
     * Only stores the flag; the labels pick it up on the next setData or setCurrentTrainCalorie
     * call.
     */
    fun setDevicesConnect(icConnect: Boolean) {
        isDeviceConnect = icConnect

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending hide and rollback messages so none of them touches binding after the view
        // is gone.
        viewHandler.removeCallbacksAndMessages(null)
    }

}
