/*
 * Runs a points centre screen: a daily sign-in strip, sign-in and daily task lists, and a paged
 * product grid with banners, all filled from ApiManager responses and CacheManager reads into
 * lists that the adapters and dialogs hold. initViews wires views, click listeners, the
 * profile-change bus subscription and the scroll listener, then starts the mall load. Each
 * onResume calls getQuesetData, which fires four independent requests whose callbacks refill the
 * lists, refresh adapters and, when today's sign-in is unfinished, trigger daySign. The first
 * resume also reads the launch extras that startActivity writes. Several members are internal, so
 * the handler objects given `this` can reach the binding, reissue-card state and dialogs.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlazo.bicycle.adapter.CoinMallAdapter
import com.fenlazo.bicycle.adapter.UserCoinSignInDateAdapter
import com.fenlazo.bicycle.adapter.UserCoinTaskAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.DialogTaskNewHandRecommend
import com.fenlazo.bicycle.dialog.UserCoinDailySignDialog
import com.fenlazo.bicycle.dialog.UserCoinDailyTaskDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.find.FindHuodongListActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.dsl.expand
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserCoinBinding

/**
 * Clicks reach onViewClick by view identity, and most network callbacks pass the activity as their
 * last argument.
 */
class UserCoinActivity : BaseActivity() {
    /**
     * Set from the launch extra on the first resume only.
     */
    var isToDailyPosition = false
    /**
     * Set from the launch extra on the first resume, then cleared after the first daily-task
     * response.
     */
    var isToMallPosition = false

    //补签的时间
    internal var reissueTime: Long = 0
    /**
     * Backing list for the sign-in strip; getDayRidingDetail clears and refills it in place, so
     * the adapter keeps the same instance.
     */
    private val data = ArrayList<QuestResp.QuestRewardSerialAmountResp>()
    /**
     * Lazy, so the adapter is built on first use in initViews, after the activity context exists.
     */
    private val adapter: UserCoinSignInDateAdapter by lazy {
        UserCoinSignInDateAdapter(
            activity,
            data,
            { item: QuestResp.QuestRewardSerialAmountResp ->
                if (item.isToday && item.isHasFinishedRiding) {
                    // A day that is today and already ridden needs no reissue, so only a notice
                    // appears.
                    showSingleDialog("今天已打卡签到")
                } else {
                    // Any other day, earlier or later, is handed to a new
                    // UserCoinReissueCardHandler that is called with the tapped item.
                    UserCoinReissueCardHandler(this)(item)
                }
            }
        )
    }

    /**
     * Shared by reference with UserCoinDailySignDialog, so getDaySignTask's refill shows in the
     * dialog after its notifyDataSetChanged.
     */
    private val coinDailySignTaskData = ArrayList<QuestResp>()

    /**
     * Replaced on each getDayRidingDetail success; useReissueCard checks its cards count before
     * calling the server.
     */
    internal var reissueCard = QuestResp.QuestRewardCardResp()

    /**
     * Updated by displayUserInfo from the cached user record.
     */
    var totalPoint: Double = 0.0

    /**
     * Guards finishNotificationQuest so it runs at most once per activity instance, even though
     * getDailyTask reruns on every refresh.
     */
    private var isFirstfinishNotificationQuest = false
    /**
     * Product list shared with CoinMallAdapter; page 1 replaces it and later pages append to it.
     */
    private val coinMallData = ArrayList<CoinProductResp>()
    /**
     * Internal and shared with the adapter; getBannerFromCache replaces its contents wholesale.
     */
    internal val bannerData = ArrayList<BannerV4Resp>()
    /**
     * The same adapter renders both products and banners, so a change to either list calls
     * notifyDataSetChanged on it.
     */
    private val coinMallAdapter: CoinMallAdapter by lazy {
        CoinMallAdapter(
            activity,
            coinMallData,
            bannerData,
            UserCoinMallItemClickHandler(this),
            UserCoinBannerClickHandler(this)
        )
    }
    /**
     * Built on first access with a handler that gets this activity.
     */
    internal val dialogNewHandRecommend: DialogTaskNewHandRecommend by lazy {
        DialogTaskNewHandRecommend(
            activity,
            UserCoinNewHandRecommendHandler(this)
        )
    }
    /**
     * UMShareAPI instance bound to this activity, used by getWeixinOpenId.
     */
    internal val umShareApi: UMShareAPI by lazy {
        UMShareAPI.get(activity)
    }

    private val coinDailyTaskData = ArrayList<QuestResp>()
    private val coinDailyTaskAdapter: UserCoinTaskAdapter by lazy {
        UserCoinTaskAdapter(
            activity,
            coinDailyTaskData,
            UserCoinRewardClickHandler(this),
            UserCoinDailyTaskClickHandler(this)
        )
    }

    /**
     * Reads the notification permission once, at first access, and never refreshes it.
     */
    private val isNotificationEnable: Boolean by lazy {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    /**
     * Separates the first onResume, which reads launch extras, from later resumes.
     */
    private var isFirstIn = true

    /**
     * Confirm calls useReissueCard, which sends reissueTime; cancel does nothing.
     */
    internal val useReissueCardNoticeDialog: CommonDialog by lazy {
        val builder = CommonDialog.Builder(activity)
            .setCustomView(R.layout.support_dialog_common_1)
            .setButtonText("确认", "取消")
        builder.setOnClickListener { _, isConfirm ->
            if (isConfirm) {
                useReissueCard()
            }
        }.create()
    }

    /**
     * True while a product page request is in flight; loadMoreMallAllProducts and the scroll
     * listener check it.
     */
    private var isMallProductsLoading = false
    /**
     * 1-based page index; a failed page request steps it back.
     */
    private var curPageNum = 1

    /**
     * Two-column vertical staggered grid for the mall.
     */
    private val coinMallLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    /*获取商品配置*/
    private fun initCoinMallAll() {
        // The grid is attached before any data arrives so the cache callback can refresh it.
        viewBinding.rvCoinMall.layoutManager = coinMallLayoutManager
        viewBinding.rvCoinMall.adapter = coinMallAdapter

        //加载缓存显示
        CacheManager.instance.getMallAllProducts { data: ArrayList<CoinProductResp> ->
            if (coinMallData.isEmpty()) {
                // Cached products fill the list only while it is empty, so a network page that
                // landed first is not overwritten.
                coinMallData.addAll(data)
            }
            // The adapter is refreshed even when the cache was skipped.
            coinMallAdapter.notifyDataSetChanged()
        }

        //开始加载网络数据显示
        getMallAllProducts()
        // Banners come from the cache-backed call with argument 16; the error callback is empty,
        // so a failure leaves the current banners as they are.
        ApiManager.instance.getBannerFromCache(
            16,
            { data: ArrayList<BannerV4Resp> ->
                bannerData.clear()
                // Clear then addAll keeps the adapter's list instance.
                bannerData.addAll(data)
                coinMallAdapter.notifyDataSetChanged()
            },
            {},
            this
        )
    }

    /**
     * Starts true, so scroll-triggered paging stays off until the first page response compares the
     * loaded size with resp.count.
     */
    private var isMallProductsNoMoreData = true //兑换商品加载失败或没有更多了

    /**
     * Skips while a request is pending, so fast scrolling cannot request the same page twice.
     */
    private fun loadMoreMallAllProducts() {
        if (isMallProductsLoading) {
            return
        }
        // The page is advanced before the request; the error callback undoes this when the page
        // was above 1.
        curPageNum++
        getMallAllProducts()
    }

    //分页获取商城商品
    private fun getMallAllProducts() {
        // Set before the call so the scroll listener sees the request as pending at once.
        isMallProductsLoading = true
        viewBinding.tvFooter.text = "加载中"
        // pageSize is not declared in this class.
        ApiManager.instance
            .getMallAllProducts(curPageNum, pageSize,
                { resp: ApiResponItemsResp<CoinProductResp> ->
                    isMallProductsLoading = false
                    val loadData = ArrayList(coinMallData)
                    // Page 1 replaces the list, so a refresh drops cached items; later pages
                    // append.
                    if (curPageNum == 1) {
                        coinMallData.clear()
                    }
                    coinMallData.addAll(resp.items)
                    // Paging stops once the local count reaches the server total, e.g. 20 then 25
                    // loaded of count 25 stops after the second page.
                    isMallProductsNoMoreData = coinMallData.size >= resp.count
                    coinMallAdapter.notifyDataSetChanged()
                    viewBinding.tvFooter.text = "— 没有更多了 —"
                },
                { code: String, message: String ->
                    isMallProductsLoading = false
                    if (curPageNum > 1) {
                        // E.g. page 3 fails, curPageNum drops to 2, and the next load-more asks
                        // for page 3 again; page 1 is never decremented.
                        curPageNum--
                    }
                    viewBinding.tvFooter.text = "— 没有更多了 —"
                },
                this
            )
    }

    /* region 生命周期 */
    override fun getViewBinding(): ViewBinding? {
        // Returns the lazily inflated binding, so the layout is inflated on first access.
        return viewBinding
    }

    /**
     * Sets up layout offsets, lists, listeners, the bus subscription, user info, the help link and
     * the mall, in that order; data loads tied to quests start later, in onResume.
     */
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        LorlavexEventUtils.addCustomEvent("CoinCenter", "野豆中心")
        val statusBarHeight = ScreenUtils.getStatusHeight(activity)
        // A missing or unreadable font asset is swallowed and the default typeface stays.
        try {viewBinding.tvUserCoin.typeface =
            Typeface.createFromAsset(context.assets, "ESPYXN_DINEngschriftStd.ttf")
        } catch (e: Exception) {
        }
        // Top padding equal to the status bar height keeps the title bar below the system bar.
        viewBinding.layoutTopTitle.setPadding(0, statusBarHeight, 0, 0)
        val layoutDaySign: View = viewBinding.layoutDaySign
        // Places the sign-in panel under the status bar plus the title height, rounded: e.g. 72 px
        // + 162 px + 0.5 = 234.5, which becomes 234.
        val marginTop = (statusBarHeight + resources.getDimension(R.dimen.dp_54) + 0.5).toInt()
        val layoutParams = layoutDaySign.layoutParams
        // Margins are set only when the params support them; otherwise a warning is logged and the
        // layout stays as inflated.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(0, marginTop, 0, 0)
            layoutDaySign.layoutParams = layoutParams
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.setMargins(0, marginTop, 0, 0)
            layoutDaySign.layoutParams = layoutParams
        } else if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, marginTop, 0, 0)
            layoutDaySign.layoutParams = layoutParams
        } else {
            LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
        }
        viewBinding.rvSignInDate.layoutManager =
            GridLayoutManager(activity, 7)
        viewBinding.rvSignInDate.adapter = adapter

        // Turned off so the task list scrolls with the outer NestedScrollView.
        viewBinding.rvDailyTask.isNestedScrollingEnabled = false
        viewBinding.rvDailyTask.adapter = coinDailyTaskAdapter
        viewBinding.rvDailyTask.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                RecyclerView.VERTICAL,
                R.drawable.divider_user_coin_day_sign_task
            )
        )

        // onClickListener comes from the base class and forwards to onViewClick.
        viewBinding.tvUserCoin.setOnClickListener(onClickListener)
        viewBinding.tvMyCoinTitle.setOnClickListener(onClickListener)
        viewBinding.ivUserCoin.setOnClickListener(onClickListener)
        viewBinding.tvUserCoin.expand(100, 150)

        viewBinding.btnCoinQuestion.setOnClickListener(onClickListener)

        viewBinding.tvCardNum.setOnClickListener(onClickListener)
        viewBinding.ivMyCard.setOnClickListener(onClickListener)
        viewBinding.btnHuodong.setOnClickListener(onClickListener)
        viewBinding.btnUserCashBack.setOnClickListener(onClickListener)
        viewBinding.btnUserCatch.setOnClickListener(onClickListener)

        // These two views belong to the sign-in result overlay that daySign shows.
        viewBinding.layoutDaySignInclude.btnDaySign.setOnClickListener(onClickListener)
        viewBinding.layoutDaySignInclude.layoutDaySignContent.setOnClickListener(onClickListener)

        viewBinding.btnNotificationOpen.setOnClickListener(onClickListener)
        viewBinding.layoutDailyCheckTaskMore.setOnClickListener(onClickListener)

        //绑定事件
        registerInBus(
            RxBus.rxBus.ofType(
                UserProfileChangedEvent::class.java
            ),
            { event: UserProfileChangedEvent ->
                try {
                    // Refreshes the coin count on each profile change event, delivered on the main
                    // thread; any exception is swallowed.
                    displayUserInfo()
                } catch (e: Exception) {
                }
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )

        //获取数据
        displayUserInfo()

        //规则
        coinHelpUrl = SysConfigManager.manager.getValueByCode("POINTS_HELP_H5")
        // The help button is shown only when the config holds a non-empty help URL; onViewClick
        // checks again before opening it.
        if (!TextUtils.isEmpty(coinHelpUrl)) {
            viewBinding.btnCoinQuestion.visibility = View.VISIBLE
        }
        viewBinding.btnExchangeRecord.setOnClickListener(onClickListener)

        //会员商城
        initCoinMallAll()

        // The title starts fully transparent and fades in with scrolling.
        viewBinding.tvTopTitle.setTextColor(0x00000000.toInt())
        // Fades the title bar in over the first dp_60 of scroll and triggers mall paging near the
        // bottom.
        viewBinding.svContent
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                // Records whether the bar is visible, so the reset at the very top clears the tint
                // and alphas only once.
                private var isHasShowActionBar = false
                private val topImageHeight =
                    resources.getDimensionPixelOffset(R.dimen.dp_60)
                private val backgroundColor = ContextCompat.getColor(
                    activity,
                    R.color.white
                )
                private val titleTextColor = ContextCompat.getColor(
                    activity,
                    R.color.action_bar_title_text_color
                )
                private val blackColorStateList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.black
                        )
                    )
                // Estimated height of one grid row; 0 until products are measured.
                private var coinMallItemHeight = 0.0 //商城的宫格高度
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // At or past the threshold the bar is fully opaque with dark text and a black
                    // back arrow.
                    if (scrollY >= topImageHeight) {
                        viewBinding.layoutTopTitle.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                        viewBinding.tvTopTitle.setTextColor(Color.parseColor("#1E1E1F"))
                        viewBinding.btnCoinQuestion.setTextColor(Color.parseColor("#1E1E1F"))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The tint is applied only when none is set, so repeated scroll events
                            // do not reassign it.
                            if (viewBinding.btnBack.imageTintList == null) {
                                viewBinding.btnBack.imageTintList = blackColorStateList
                            }
                        }
                        isHasShowActionBar = true
                        viewBinding.layoutTopTitle.alpha = 1f
                        viewBinding.btnBack.alpha = 1f
                        viewBinding.tvTopTitle.alpha = 1f
                    } else {
                        // Fraction of the threshold scrolled, in [0, 1): e.g. scrollY 30 over a 60
                        // px threshold gives 0.5.
                        val alpha = scrollY / (topImageHeight * 1.0f)
                        // Exactly at the top the status bar uses dark mode and the bar goes
                        // transparent.
                        if (alpha == 0f) {
                            LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                            if (isHasShowActionBar) {
                                viewBinding.layoutTopTitle.setBackgroundColor(0x00000000.toInt())
                                viewBinding.tvTopTitle.setTextColor(0x00000000.toInt())
                                // -0x1 is opaque white.
                                viewBinding.btnCoinQuestion.setTextColor(-0x1)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    viewBinding.btnBack.imageTintList = null
                                }
                                viewBinding.btnBack.alpha = 1f
                                viewBinding.tvTopTitle.alpha = 1f
                                isHasShowActionBar = false
                            }
                            viewBinding.layoutTopTitle.setBackgroundColor(0x00000000.toInt())
                            viewBinding.tvTopTitle.setTextColor(0x00000000.toInt())
                            isHasShowActionBar = false
                        } else {
                            // In the partial range, background, title and help text all use the
                            // same alpha, e.g. 0.5 gives half-transparent white behind a
                            // half-faded title.
                            LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                            isHasShowActionBar = true
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (viewBinding.btnBack.imageTintList == null) {
                                    viewBinding.btnBack.imageTintList = blackColorStateList
                                }
                            }
                            viewBinding.btnBack.alpha = alpha
                            val newBackgroundColor =
                                ColorUtils.getColorWithAlpha(alpha, backgroundColor)
                            val newTitleTextColor =
                                ColorUtils.getColorWithAlpha(alpha, titleTextColor)
                            viewBinding.layoutTopTitle.setBackgroundColor(newBackgroundColor)
                            viewBinding.tvTopTitle.setTextColor(newTitleTextColor)
                            viewBinding.btnCoinQuestion.setTextColor(newTitleTextColor)
                        }
                    }

                    //向下滚动时加载更多数据
                    if (scrollY - oldScrollY > 0) {
                        //是否到可加载的位置
                        if (coinMallItemHeight <= 10) {
                            val rvHeight = viewBinding.rvCoinMall.height
                            val itemCount = coinMallData.size
                            if (itemCount > 0) {
                                // Grid height divided by rows, with rows as half the count
                                // rounded: e.g. 3000 px and 9 items gives round(4.5) = 5 rows, so
                                // 600 px.
                                coinMallItemHeight =
                                    rvHeight * 1.0 / Math.round(itemCount / 2.0f)
                            }
                        }
                        if (coinMallItemHeight > 10) {
                            val scrollHeight = viewBinding.layoutContent.height
                            if (scrollHeight > 0) {
                                // Near bottom means within five rows of the content height: e.g.
                                // 5000 px content and 600 px rows gives a threshold of 2000.
                                val isScroll2Bottom =
                                    scrollY > scrollHeight - 5 * coinMallItemHeight
                                val isNeedLoadMore =
                                    !isMallProductsLoading && !isMallProductsNoMoreData
                                if (isScroll2Bottom && isNeedLoadMore) {
                                    LogUtils.d(
                                        "商品列表",
                                        "加载更多"
                                    )
                                    loadMoreMallAllProducts()
                                }
                            }
                        }
                    }
                }
            })


        // 根据屏幕宽度调整签到日期列表的左右内边距
        viewBinding.rvSignInDate.post {
            val screenWidth = ScreenUtils.getScreenWidth(context)

            val spaceSize = resources.getDimension(R.dimen.dp_1)
            // Screen width split into seven cells, e.g. about 154 px each on a 1080 px screen.
            val itemWidth = screenWidth / 7
            val itemContentWidth = 28 * spaceSize    //item宽度
            val childWidth = itemWidth - itemContentWidth

            val itemVisibleSpaceWidth = childWidth / 2
            // With a 3 px dp_1: content 84, spare 70, half 35, padding 96 - 35 + 7.5 = 68.5,
            // applied as 68 on each side.
            val paddingHorizontal = 32 * spaceSize - itemVisibleSpaceWidth + 2.5 * spaceSize
            viewBinding.rvSignInDate.setPadding(
                paddingHorizontal.toInt(),
                0,
                paddingHorizontal.toInt(),
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Extras are read only on the first resume, so a later resume never signs in again because
        // of the launch intent.
        if (isFirstIn) {
            isFirstIn = false
            val isNeedDaySign = intent.getBooleanExtra("isNeedDaySign", false)
            isToDailyPosition = intent.getBooleanExtra("isToDailyPosition", false)
            isToMallPosition = intent.getBooleanExtra("isToMallPosition", false)
            // Dismissed by getDayRidingDetail's callback, on success or on error.
            showProgressDialog(R.string.support_loading_dialog_msg)
            getQuesetData()
            if (isNeedDaySign) {
                // This sets isDaySignRequested first, so getDayRidingDetail's automatic sign-in
                // does not send a second request.
                daySign()
            }
        } else {
            getQuesetData()
        }

        //当天提醒设置
        checkNotificationState()
    }
    /* endregion */

    override fun onBackPressed() {
        // The back key first hides an open sign-in result overlay and only finishes the activity
        // when none is shown.
        if (viewBinding.layoutDaySignInclude.layoutDaySign.visibility == View.VISIBLE) {
            viewBinding.layoutDaySignInclude.layoutDaySign.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    //获取每日任务
    //获取连续签到记录
    fun getQuesetData() {
        // Starts four independent requests; their callbacks may complete in any order and each
        // updates its own list.
        ApiManager.instance.refreshUserData()
        getDayRidingDetail()
        getDailyTask()
        getDaySignTask()
    }

    //连续签到任务
    fun getDaySignTask() {
        // Fetches quests of type "2"; errors are ignored and the previous list stays.
        ApiManager.instance.getQuestList(
            "2",
            { response: ApiResponItemsResp<QuestResp> ->
                coinDailySignTaskData.clear()
                coinDailySignTaskData.addAll(response.items)
                // The dialog exists only after showDailySignTaskDialog has run once.
                if (dailySignTaskDialog != null) {
                    dailySignTaskDialog!!.notifyDataSetChanged()
                }
            },
            { code: String, message: String -> },
            this
        )
    }

    //获取签到详情
    //获取连日签到详情
    private var dailySignTaskDialog: UserCoinDailySignDialog? = null
    private var dailyTaskDialog: UserCoinDailyTaskDialog? = null
    /**
     * Loads the "day_riding" quest, which drives the sign-in strip, the reissue card count, the
     * consecutive-days text and the automatic sign-in.
     */
    private fun getDayRidingDetail() {
        ApiManager.instance.getQuestDetail("day_riding", { result: QuestResp ->
            dismissProgressDialog()
            // Cleared at the start of success, before the strip is rebuilt from rewardSerial.
            data.clear()
            //补签卡
            reissueCard = result.reissueCard
            //同步补签卡数量
            if (reissueCard != null) {
                if (dailySignTaskDialog != null) {
                    // Keeps an open dialog's card count in step with the server.
                    dailySignTaskDialog!!.setReissueCardNum(reissueCard.cards)
                }
            }
            viewBinding.tvCardNum.text = SimplifySpanBuild("补签卡 ")
                .append(
                    SpecialTextUnit(
                        reissueCard.cards.toString(),
                        Color.parseColor("#000000")
                    ).apply {
                        setTextStyle(Typeface.BOLD)
                    }
                )
                .append(" 张")
                .build()

            //本周次签到记录
            var currentPosition = -1
            var isToday = false
            val signSerial = result.rewardSerial
            // A missing serial shows 0 consecutive days and leaves the strip empty.
            val currentContinuedays = if (signSerial != null) signSerial.continueTimes else 0
            val isTodayHasSign = result.isQuestHasFinished

            //已连续签到
            viewBinding.tvUserCurrentConDays.text = SimplifySpanBuild("已连续签到 ")
                .append(
                    SpecialTextUnit(currentContinuedays.toString(), Color.parseColor("#F82427"), 20f).apply {
                        setTextStyle(Typeface.BOLD)
                    }
                )
                .append(" 天")
                .build()

            if (signSerial != null) {
                data.addAll(signSerial.amounts)
                // Marks the first entry whose serial equals currentSerial as today; later entries
                // are not checked.
                for (i in data.indices) {
                    val todaySignDate = data[i]
                    if (TextUtils.equals(signSerial.currentSerial, todaySignDate.serial)) {
                        isToday = todaySignDate.isHasFinishedRiding
                        todaySignDate.isToday = true
                        currentPosition = i
                        break
                    }
                }
            }
            if (isToday) {
                // When today is already ridden, the finish position moves one past it: e.g. today
                // at index 3 and finished gives 4.
                currentPosition++
            }
            //今日未完成则自动签到
            if (!isTodayHasSign && !isDaySignRequested) {
                daySign()
            }
            // Stays -1 when no entry matches today.
            adapter.currentFinishPosition = currentPosition
            adapter.notifyDataSetChanged()
        }, {
                code: String, message: String ->
            dismissProgressDialog()
            this.toast(message)
        }, activity)
    }

    //获取每日任务
    internal fun getDailyTask() {
        //日常任务
        ApiManager.instance.getNewQuestList(
            "1",
            { response: ApiResponItemsResp<QuestResp> ->
                coinDailyTaskData.clear()
                coinDailyTaskData.addAll(response.items)
                //如果有应用消息提醒未完成会直接发放奖励
                for (quest in response.items) {
                    // An unfinished notification quest is completed automatically once permission
                    // is on, at most once per activity.
                    if (quest.questCode == "app_notification") {
                        if (!quest.isQuestHasFinished) {
                            val isEnable =
                                NotificationManagerCompat.from(context)
                                    .areNotificationsEnabled()
                            if (isEnable && !isFirstfinishNotificationQuest) {
                                finishNotificationQuest()
                            }
                        }
                    }
                }
                coinDailyTaskAdapter.notifyDataSetChanged()
                // The expand toggle appears only when more than three tasks exist.
                if (response.items.size > 3) {
                    viewBinding.layoutDailyCheckTaskMore?.visibility =
                        View.VISIBLE
                } else {
                    viewBinding.layoutDailyCheckTaskMore?.visibility =
                        View.GONE
                }
                if (dailyTaskDialog != null) {
                    // Refreshes the daily task dialog only if one has been assigned.
                    dailyTaskDialog!!.notifyDataSetChanged()
                }
                if (isToMallPosition) {
                    isToMallPosition = false
                }
            },
            { code: String, message: String -> },
            this
        )
    }

    fun toastGetCoin(coin: Int) {
        toast("获得 " + coin + " 野豆")
    }

    /**
     * Reads the cached user and shows the total points formatted by AppNumValueUtils.
     */
    private fun displayUserInfo() {
        CacheManager.instance
            .getUserInfo { user: UserResp ->
                totalPoint = user.totalPoint
                viewBinding.tvUserCoin.text = AppNumValueUtils.getUserCoin(user.totalPoint)
            }
    }

    /**
     * Completes the "day_sign" quest, toasts any reward, refreshes all quest data and, if
     * notifications are off and the account has not opted out, shows the reminder popup.
     */
    fun daySignOld() {
        showProgressDialog(R.string.progress_get_reward)
        ApiManager.instance
            .finishQuest("day_sign", { result: QuestResp ->
                dismissProgressDialog()
                val reward = result.reward
                if (reward != null) {
                    toastGetCoin(reward.point)
                }
                getQuesetData()
                val activity: Activity = this
                if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    //设置了跳过消息开启提醒的帐号不提示
                    if (!UserDataManager.manager.isSkipLocalMessageOpen()) {
                        AlertOpenMessage2PopupWin(
                            activity,
                            2,
                            {},
                            {}
                        )
                            .show()
                    }
                }
            }, { code: String, message: String ->
                dismissProgressDialog()
                showSingleDialog(message)
            }, activity)
    }

    /**
     * Set when daySign starts and cleared on its failure, so getDayRidingDetail can retry
     * automatically after an error.
     */
    private var isDaySignRequested = false

    //每日签到
    fun daySign() {
        // Set before the request so a detail response that lands meanwhile does not start a second
        // sign-in.
        isDaySignRequested = true
        showProgressDialog(R.string.progress_day_sign)
        ApiManager.instance
            .finishQuest("day_riding", { result: QuestResp ->
                dismissProgressDialog()
                val reward = result.reward
                //查询当前签到的serial有无完成
                val signSerial = result.rewardSerial
                var currentSerial = ""
                var isToday = false
                if (signSerial != null) {
                    currentSerial = signSerial.currentSerial
                    for (i in signSerial.amounts.indices) {
                        val todaySignDate = signSerial.amounts[i]
                        if (TextUtils.equals(currentSerial, todaySignDate.serial)) {
                            isToday = todaySignDate.isHasFinishedRiding
                        }
                    }
                }
                // The overlay with "+points" is shown only when the server returns a reward.
                if (reward != null) {
                    //显示成功dialog
                    viewBinding.layoutDaySignInclude.tvCoin.text = "+" + reward.point
                    viewBinding.layoutDaySignInclude.layoutDaySign?.visibility =
                        View.VISIBLE
                }
                // Reloads quests so the strip and counts reflect the new sign-in.
                getQuesetData()
                val activity: Activity = this
                // Same reminder popup rule as daySignOld.
                if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    //设置了跳过消息开启提醒的帐号不提示
                    if (!UserDataManager.manager.isSkipLocalMessageOpen()) {
                        AlertOpenMessage2PopupWin(
                            activity,
                            2,
                            {},
                            {}
                        )
                            .show()
                    }
                }
            }, { code: String, message: String ->
                isDaySignRequested = false
                dismissProgressDialog()
            }, activity)
    }

    //检查通知设置
    fun checkNotificationState() {
        // Shows the reminder button only while app notifications are disabled.
        val isNotificationsEnabled =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (isNotificationsEnabled) {
            //已开启
            if (viewBinding.btnNotificationOpen != null) {
                viewBinding.btnNotificationOpen.visibility = View.GONE
            }
        } else {
            if (viewBinding.btnNotificationOpen != null) {
                viewBinding.btnNotificationOpen.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after returning from the settings screen opened with this request code; it reports
        // the current permission to the server, and any exception is swallowed.
        if (requestCode == REQUESET_CODE_OPEN_APP_NOTIFICATION) {
            //更新用户设置
            try {
                val isEnable = NotificationManagerCompat.from(context).areNotificationsEnabled()
                ApiManager.instance.updateUserGeTuiSetting(isEnable)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Completes a quest by code via finishQuestNew, toasts success or failure, and refreshes all
     * quest data on success.
     */
    private fun finishQuest(code: String) {
        showProgressDialog(R.string.progress_loading)
        ApiManager.instance.finishQuestNew(
            code,
            {
                run {
                    toast("成功保存")
                    dismissProgressDialog()
                    getQuesetData()
                }
            },
            { code: String, message: String ->
                toast("保存失败")
                dismissProgressDialog()
            },
            activity
        )
    }

    //完成通知设置任务
    private fun finishNotificationQuest() {
        // Set before the request, so a failed request is not retried during this activity's life.
        isFirstfinishNotificationQuest = true
        showProgressDialog(R.string.progress_loading)
        ApiManager.instance
            .finishQuest("app_notification", { result: QuestResp ->
                dismissProgressDialog()
                getQuesetData()
            }, { code: String, message: String -> dismissProgressDialog() }, activity)
    }

    private fun useReissueCard() {
        // A local count of 0 stops the request and shows a shortage notice instead.
        if (reissueCard.cards > 0) {
            showProgressDialog(R.string.progress_card)
            // Sends reissueTime, which stays 0 until something assigns it; success refreshes quest
            // data.
            ApiManager.instance.requestReissue(
                "day_riding",
                reissueTime,
                {
                    dismissProgressDialog()
                    toast("成功补卡")
                    getQuesetData()
                },
                { code: String, message: String ->
                    dismissProgressDialog()
                    toast(message)
                },
                this
            )
        } else {
            showSingleDialog("抱歉，你的补签卡不足")
        }
    }

    /**
     * Inflated on first access; every view lookup in the class goes through this one instance.
     */
    internal val viewBinding: ActivityUserCoinBinding by lazy {
        ActivityUserCoinBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_coin
    }

    /**
     * Handles only the views registered in initViews; any other view does nothing.
     */
    override fun onViewClick(v: View) {
        if (v == viewBinding.layoutDailyCheckTaskMore) {
            // Toggles the adapter between a short and a full list, then labels the button for the
            // next action.
            coinDailyTaskAdapter.setShowOnlyCount()
            if (coinDailyTaskAdapter.mIsShowOnlyCount) {
                viewBinding.tvCheckDailyMoreTask.text = "展示全部"
                viewBinding.ivCheckDailyMoreTask.setBackgroundResource(R.mipmap.ic_task_show_all)
            } else {
                viewBinding.tvCheckDailyMoreTask.text = "全部收起"
                viewBinding.ivCheckDailyMoreTask.setBackgroundResource(R.mipmap.ic_task_show_hide)
            }
        } else if (v == viewBinding.tvUserCoin || v == viewBinding.tvMyCoinTitle || v == viewBinding.ivUserCoin) {
            // The coin count, its title and its icon all open the points record screen.
            UserCoinRecordActivity.startActivity(activity)
        } else if (v == viewBinding.btnCoinQuestion) {
            if (!TextUtils.isEmpty(coinHelpUrl)) {
                WebViewActivity.startActivity(activity, coinHelpUrl)
            }
        } else if (v == viewBinding.layoutDaySignInclude.btnDaySign) {
            // Closes the sign-in result overlay.
            viewBinding.layoutDaySignInclude.layoutDaySign?.visibility = View.GONE
        } else if (v == viewBinding.btnNotificationOpen) {
            LorlavexEventUtils.addButtonClickEvent("野豆中心-打开签到提醒")
            // The request code leads back to onActivityResult, which syncs the setting.
            IntentUtils.jumpToNotificationSetting(activity, REQUESET_CODE_OPEN_APP_NOTIFICATION)
        } else if (v == viewBinding.tvCardNum) {
            LorlavexEventUtils.addButtonClickEvent("野豆中心-补签任务")
            // The card count and the card icon both open the reissue task dialog.
            showDailySignTaskDialog()
        } else if (v == viewBinding.ivMyCard) {
            LorlavexEventUtils.addButtonClickEvent("野豆中心-补签任务")
            showDailySignTaskDialog()
        } else if (v == viewBinding.btnHuodong) {
            LorlavexEventUtils.addButtonClickEvent("野豆中心-活动挑战")
            FindHuodongListActivity.startActivity(activity)
        } else if (v == viewBinding.btnUserCashBack) {
            LorlavexEventUtils.addButtonClickEvent("野豆中心-打卡返现")
            WebViewActivity.startActivity(
                activity,
                SysConfigManager.manager.getValueByCode("CASH_BACK_INDEX_URL")
            )
        } else if (v == viewBinding.btnUserCatch) {
            LorlavexEventUtils.addButtonClickEvent("野豆中心-野豆夺宝")
            val pointActUrl = SysConfigManager.manager.getValueByCode("POINT_ACT_URL")
            // An empty config value gives a "coming soon" toast instead of an empty web page.
            if (pointActUrl.isEmpty()) {
                toast("敬请期待")
            } else {
                WebViewActivity.startActivity(activity, pointActUrl)
            }
        } else if (v == viewBinding.btnExchangeRecord) {
            UserCoinExchangeRecordActivity.startActivity(activity)
        }
    }

    /**
     * Creates the dialog once and reuses it, passing the shared sign-in task list and the current
     * card count.
     */
    internal fun showDailySignTaskDialog() {
        if (dailySignTaskDialog == null) {
            dailySignTaskDialog = UserCoinDailySignDialog(this, coinDailySignTaskData)
        }
        if (reissueCard != null) {
            if (dailySignTaskDialog != null) {
                dailySignTaskDialog!!.show(reissueCard.cards)
            }
        }
    }

    /**
     * Filled in initViews from config; empty means the help button stays hidden and does nothing.
     */
    private var coinHelpUrl = ""

    /*获取微信openId*/
    internal fun getWeixinOpenId() {
        // Fetches the WEIXIN profile through Umeng and, when both unionid and openid are present,
        // binds them to the account via bindWechat.
        umShareApi.getPlatformInfo(
            activity, SHARE_MEDIA.WEIXIN,
            object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {}
                override fun onComplete(
                    platform: SHARE_MEDIA,
                    action: Int,
                    data: Map<String, String>?
                ) {
                    // A null map or a missing id shows the same failure dialog.
                    if (data != null) {
                        val unionid = data["unionid"]
                        val openid = data["openid"]
                        var name = data["name"]
                        var iconurl = data["iconurl"]
                        // A missing name or icon URL is sent as an empty string rather than
                        // blocking the bind.
                        if (name == null) {
                            name = ""
                        }
                        if (iconurl == null) {
                            iconurl = ""
                        }
                        if (unionid != null && openid != null) {
                            //已获取微信信息，通知后台更新微信信息
                            showProgressDialog("绑定中")
                            ApiManager.instance.bindWechat(
                                unionid, openid, name, iconurl,
                                { _ ->
                                    dismissProgressDialog()
                                    toast("绑定成功，请返回刷新")
                                },
                                { statusCode: String, message: String ->
                                    dismissProgressDialog()
                                    // An already-bound account gets its own message; other errors
                                    // show the server message, or a default one when that message
                                    // is empty.
                                    if ("ACCOUNT_ALREADY_BIND_WX" == statusCode) {
                                        showSingleDialog("绑定微信失败，因为该微信号已绑定")
                                    } else showSingleDialog(
                                        if (TextUtils.isEmpty(message)) "微信绑定失败，请检查重试" else message
                                    )
                                },
                                activity
                            )
                        } else {
                            showSingleDialog(R.string.get_wechat_info_fail)
                        }
                    } else {
                        showSingleDialog(R.string.get_wechat_info_fail)
                    }
                }

                override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                    // Cancel and start do nothing; only errors produce a toast.
                    toast("授权失败")
                }

                override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
            })
    }

    companion object {
        /**
         * Shared by the settings jump in onViewClick and the check in onActivityResult; both must
         * use the same value.
         */
        internal const val REQUESET_CODE_OPEN_APP_NOTIFICATION = 11
        /**
         * All three flags default to false; the extra keys must match the ones onResume reads.
         */
        fun startActivity(
            activity: Activity,
            isNeedDaySign: Boolean = false,
            isToDailyPosition: Boolean = false,
            isToMallPosition: Boolean = false
        ) {
            val intent = Intent(activity, UserCoinActivity::class.java)
            intent.putExtra("isNeedDaySign", isNeedDaySign)
            intent.putExtra("isToDailyPosition", isToDailyPosition)
            intent.putExtra("isToMallPosition", isToMallPosition)
            activity.startActivity(intent)
        }
    }

}
