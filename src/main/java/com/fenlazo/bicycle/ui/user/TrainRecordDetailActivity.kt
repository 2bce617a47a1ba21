/*
 * Shows the detail page of one finished training record: the header, score stars, heart-rate
 * charts, data rows, rank, coaches, and the users who clapped or cheered. initViews reads the
 * intent extras and sets up the lists, the scroll-driven action bar, click handling and RxBus
 * subscriptions, then starts a refresh whose listener calls getDetail. getDetail fetches the
 * record and hands it to displayWatchRecord. With isEnd true, that call goes on to displayContent,
 * which fills the data rows, rank and coach lists. The first record displayed, whether from the
 * intent or from the network, may also start a pop-up chain when point is above zero:
 * thirdPopWindow, fourthPopWindow, fiftthPopWindow, sixthPopWindow and sevenPopWindow run in that
 * order, each started from the previous step's dismissal, callback or failure. watchRecord,
 * courseId and the lists behind each adapter are state shared by the click handlers and by the
 * later steps of that chain.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.adapter.TrainRecordDetailTrainChartAdapter
import com.fenlazo.bicycle.adapter.TrainRecordDetailTrainDataAdapter
import com.fenlazo.bicycle.adapter.TrainRecordGiveMeFiveAdapter
import com.fenlazo.bicycle.adapter.TrainResultPhotoAdapter
import com.fenlazo.bicycle.adapter.WatchRecordCoachAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.CoinRedPacketPopupWindow
import com.fenlazo.bicycle.dialog.Common2Dialog
import com.fenlazo.bicycle.dialog.MedalPopupWindow
import com.fenlazo.bicycle.dialog.TrainDataShareDialog
import com.fenlazo.bicycle.dialog.TrainRecordBurnPopupWindow
import com.fenlazo.bicycle.dialog.TrainRecordCourseWeChatDialog
import com.fenlazo.bicycle.dialog.TrainRecordDetailCourseEvaluatePopupWin
import com.fenlazo.bicycle.dialog.TrainRecordDetailEncourageCoachPopupWin
import com.fenlazo.bicycle.dialog.TrainRecordDetailShareDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.channel.ChannelDetailActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.bicycle.ui.train.TwelveTrainingResultActivity
import com.fenlazo.bicycle.ui.train.hiit.HeartbeatRunResultActivity
import com.fenlazo.bicycle.ui.video.v4.VideoScoreRankActivity
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.bicycle.utils.ScoreUtils
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.bicycle.widget.ItemDecoration.TrainRecordDetailTrainDataItemDecoration
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.WatchRecordEvaluateManage
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.bean.SaveWatchRecordEvaluate
import com.fenlazo.support.bean.TrainRecordDetailTrainDataResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.event.BannerChangedEvent
import com.fenlazo.support.event.BurnDetailUpEvent
import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserTrainRecordDetailBinding

class TrainRecordDetailActivity : BaseActivity() {
    internal var coinRedPacketPopupWindow: CoinRedPacketPopupWindow? = null
    /**
     * Set in initViews from the courseId extra, falling back to the passed record's courseId or
     * -1. getDetail replaces it with the server's value only when the intent had no courseId
     * extra. It is the key for collecting, thumbs-up and pump-up requests, and for filtering
     * CourseCollectionEvent.
     */
    private var courseId: Long = 0
    /**
     * Latest record shown on the page. It stays null until the intent's serialized record or the
     * first successful fetch arrives. displayRankInfo and sixthPopWindow dereference it with !!,
     * so they must only run after one of those has set it.
     */
    internal var watchRecord: WatchRecordResp? = null

    /**
     * Chart type codes passed to setChartData to pick a line color; displayWatchRecord passes only
     * CHART_TYPE_HEART.
     */
    private val CHART_TYPE_POWER = 1
    private val CHART_TYPE_HEART = 2
    private val CHART_TYPE_RPM = 3

    private val TAG = "TrainRecordDetail"

    /**
     * Formats trainingEndTime for tvTrainTime in displayWatchRecord, as month, day, hour and
     * minute.
     */
    private val courseBeginTimeFormat = SimpleDateFormat("MM月dd日  HH:mm")
    private val courseEndTimeFormat = SimpleDateFormat("HH:mm")

    private val trainBeginTimeFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm")

    /**
     * Backs the lazily built share dialog; the dialog receives this same list instance.
     */
    protected val shareImagePath = arrayListOf<String>()
    private val shareDialog by lazy { TrainDataShareDialog(activity, shareImagePath) }

    private val userMaxHeart by lazy { CacheManager.instance.getMaxHeartRate() }

    /**
     * Copied from the record in displayWatchRecord. openDevicePowerLightAfterTrain reads it near
     * the end of the pop-up chain, so it holds whatever record was displayed last.
     */
    private var smartEquipmentId: Int = 0

    /**
     * Read from the intent; every starter in the companion passes false.
     */
    private var isNeedShowRank = false
    /**
     * Key for the detail fetch, the highlight list and the burn lookup. initViews finishes the
     * activity when the extra is missing, because the default of -1 fails the check.
     */
    var watchRecordId = 0L
    /**
     * From the intent, defaulting to 0. It keys the pump-up barrage and the end-of-training
     * treasure request.
     */
    var trainId = 0L
    /**
     * Starts true, but initViews overwrites it with the extra, which defaults to false when
     * absent. fiftthPopWindow opens the evaluation window only while this is true.
     */
    private var isNeedShowEvaluate = true
    /**
     * Fetched by getDetail in parallel with the record, with failures ignored. It can still be
     * null when the evaluation window is opened.
     */
    private var evaluteManage : WatchRecordEvaluateManage? = null


    /**
     * Copy of coachData, refilled in displayContent each time the coach list changes.
     */
    val coachWeChatData: ArrayList<CourseConditionV4Resp.Coach> = arrayListOf()
    /**
     * Shown whenever any row of the coach list is clicked; the row position and item are not used.
     */
    private val coachWeChatDialog by lazy { TrainRecordCourseWeChatDialog(activity) { } }

    /**
     * Set only by fiftthPopWindow, so the evaluation window's close callback can tell a chained
     * open from a button press.
     */
    var isFromFifthPop = false
    /**
     * Built on first use, from either the evaluate button in onViewClick or fiftthPopWindow. Both
     * paths pass evaluteManage as it stands at that moment.
     */
    private val trainRecordDetailCourseEvaluatePopupWin by lazy {
        // The first callback saves the evaluation and, once saved, mirrors it onto the page. The second callback
        // continues to the sixth pop-up only when this window was opened by fiftthPopWindow. The
        // flag is reset first, so later manual opens from the button do not restart the chain.
        TrainRecordDetailCourseEvaluatePopupWin(activity, TrainRecordEvaluateSave(this), {
            if (isFromFifthPop) {
                isFromFifthPop = false
                sixthPopWindow()
            }
        })
    }

    private var trainRecordDetailShareDialog: TrainRecordDetailShareDialog? = null

    /**
     * Its callback always continues the chain at sixthPopWindow with isFree false, so
     * sevenPopWindow can follow.
     */
    internal val trainRecordDetailEncourageCoachPopupWin by lazy {
        TrainRecordDetailEncourageCoachPopupWin(activity) { _ ->
            sixthPopWindow()
        }
    }
    /**
     * Both set from every displayed record in displayWatchRecord.
     */
    private var coachName = ""
    private var coachAvatar = ""

    /**
     * Rank avatars for rvPhoto. The intent's photo extra fills it first, but displayRankInfo
     * clears and refills it from the record's rank users.
     */
    private val photos = ArrayList<String>()
    private val photoAdapter by lazy { TrainResultPhotoAdapter(activity, photos) }

    /**
     * Coaches from the last record passed to displayContent; the coach adapter renders this list
     * in place.
     */
    private val coachData = ArrayList<CourseConditionV4Resp.Coach>()
    private val coachAdapter by lazy {
        WatchRecordCoachAdapter(activity, coachData) { _, _ ->
            coachWeChatDialog.show()
        }
    }

    /**
     * Kept in the same order as giveMeFivePhoto, so position i of the avatar grid is user i here.
     * getClapTogether rebuilds both lists together.
     */
    val giveMeFiveUser= ArrayList<ClapResp>()
    private val giveMeFivePhoto = ArrayList<String>()

    private val giveMeFiveUserAdapter by lazy { TrainRecordGiveMeFiveAdapter(activity, giveMeFivePhoto, GiveMeFiveUserClickAction(this)) }

    /**
     * Avatar URLs of pumpUpUser in the same order; getPumpUp rebuilds both together.
     */
    private val pumpUpPhoto = ArrayList<String>()
    val pumpUpUser = ArrayList<WatchRecordResp.PumpUserResp>()

    private val pumpUpAdapter by lazy { TrainRecordGiveMeFiveAdapter(activity, pumpUpPhoto, PumpUpUserClickAction(this)) }
    /**
     * Image URLs in the same order as bannerData. The banner click listener uses the clicked
     * position to index bannerData.
     */
    private val bannerImagePathData = ArrayList<String>()
    private val bannerData = ArrayList<BannerV4Resp>()
    private val bannerAdapter by lazy { BannerImageAdapter(bannerImagePathData) }

    /**
     * Rows of the training data grid, rebuilt from scratch by displayTrainData.
     */
    private val trainItemData = ArrayList<TrainRecordDetailTrainDataResp>()
    private val trainAdapter by lazy { TrainRecordDetailTrainDataAdapter(activity, trainItemData) }

    /**
     * Holds at most the one latest record; getDetail clears it before adding.
     */
    private val trainChartData = ArrayList<WatchRecordResp>()
    private val trainChartAdapter by lazy { TrainRecordDetailTrainChartAdapter(activity, trainChartData) }

    override fun getLayoutId(): Int = R.layout.activity_user_train_record_detail

    /**
     * Inflated lazily and handed to the base class through getViewBinding; every view access goes
     * through it.
     */
    internal val binding by lazy { ActivityUserTrainRecordDetailBinding.inflate(LayoutInflater.from(activity)) }

    override fun getPageName() = "训练记录详情"

    /**
     * From the point extra, defaulting to 0.0. A value above zero runs the pop-up chain, shows the
     * pump-up button and sends DefattingPlanChangedEvent in onDestroy. Exactly 0.0 shows the
     * back-to-course entry for course kinds handled by the else branch.
     * startActivityForFreeRowingEnd passes 1.0.
     */
    private var point=0.0

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, watchRecordId: Long, watchRecordResp: WatchRecordResp?) {
            val intent = Intent(activity, TrainRecordDetailActivity::class.java)
            intent.putExtra("watchRecordId", watchRecordId)
            if (watchRecordResp != null) {
                intent.putExtra("watchRecord", watchRecordResp)
            }
            intent.putExtra("isNeedShowRank", false)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(activity: Activity, watchRecordId: Long, watchRecordResp: WatchRecordResp?, courseId: Long) {
            val intent = Intent(activity, TrainRecordDetailActivity::class.java)
            intent.putExtra("watchRecordId", watchRecordId)
            if (watchRecordResp != null) {
                intent.putExtra("watchRecord", watchRecordResp)
            }
            intent.putExtra("isNeedShowRank", false)
            intent.putExtra("courseId", courseId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(activity: Activity, watchRecordId: Long, watchRecordResp: WatchRecordResp?,isOutdoorSceneRiding: Boolean) {
            val intent = Intent(activity, TrainRecordOldDetailActivity::class.java)
            intent.putExtra("watchRecordId", watchRecordId)
            if (watchRecordResp != null) {
                intent.putExtra("watchRecord", watchRecordResp)
            }
            intent.putExtra("isNeedShowRank", false)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForTrainRecord(activity: Activity, item: WatchRecordResp) {
            try {
                when {
                    item.courseKindType == AppConstants.CourseKindType.OUTDOOR_SCENE_RIDING -> TrainRecordDetailActivity.startActivity(activity, item.id, item,true)
                    item.courseKindType == AppConstants.CourseKindType.TWELVE_TRAIN -> TwelveTrainingResultActivity.startActivity(activity, item.id, false)
                    item.courseKindType == AppConstants.CourseKindType.HEARTBEAT_RUN -> HeartbeatRunResultActivity.start(activity, item.id, false)
                    else -> TrainRecordDetailActivity.startActivity(activity, item.id, item, item.courseId)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Only this starter sets point, here to 1.0, so the pop-up chain runs. isNeedShowEvaluate
         * is false, which makes fiftthPopWindow skip the evaluation window and call
         * sixthPopWindow(true).
         */
        fun startActivityForFreeRowingEnd(activity: Activity, watchRecordId: Long, courseId: Long, trainingDataChart: TrainingDataChartResp, trainId: Long = 0) {
            val intent = Intent(activity, TrainRecordDetailActivity::class.java)
            intent.putExtra("selfRank", 0)
            intent.putExtra("participants", 0)
            intent.putExtra("watchRecordId", watchRecordId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("trainId", trainId)
            intent.putExtra("point", 1.0)
            intent.putExtra("isNeedShowEvaluate", false)
            intent.putExtra("trainingDataChart", trainingDataChart)
            intent.putExtra("isNeedShowRank", false)
            intent.putExtra("isRemindVip", false)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding? {
        return binding
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        // A missing extra returns -1 and closes the page before any subscription or view setup.
        watchRecordId = intent.getLongExtra("watchRecordId", -1)
        if (watchRecordId < 0) {
            finish()
            return
        }
        // A serialized record is displayed immediately with isEnd false. The header, stars and
        // heart charts render before the network replies, while the data rows and rank wait for
        // getDetail. A failed cast is swallowed and the page simply waits for the fetch.
        if (intent.hasExtra("watchRecord")) {
            try {
                watchRecord = intent.getSerializableExtra("watchRecord") as WatchRecordResp?
                if (watchRecord != null) {
                    displayWatchRecord(watchRecord!!,false)
                }
            } catch (e: Exception) {
            }
        }
        // Optional list of photo URLs for rvPhoto; a wrong type is swallowed.
        if (intent.hasExtra("photo")) {
            try {
                val list = intent.getSerializableExtra("photo") as ArrayList<String>
                photos.addAll(list)
                photoAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }

        // Refetches the record only when the collected or uncollected course is this page's
        // course, so the collect icon follows the new state.
        RxBus.rxBus
            .ofType(CourseCollectionEvent::class.java)
            .registerInBus({
                try {
                    if (courseId == it.courseId) {
                        getDetail()
                    }
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)

        // Any BurnDetailUpEvent closes this page.
        RxBus.rxBus
            .ofType(BurnDetailUpEvent::class.java)
            .registerInBus({
                finish()
            }, AndroidSchedulers.mainThread(), this, this)

        isNeedShowRank = intent.getBooleanExtra("isNeedShowRank", false)
        watchRecordId = intent.getLongExtra("watchRecordId", 0)
        // Uses watchRecord, which the block above may have set from the intent, as the fallback
        // source.
        courseId = intent.getLongExtra("courseId", watchRecord?.courseId ?: -1)
        trainId = intent.getLongExtra("trainId", 0)
        point = intent.getDoubleExtra("point", 0.0)
        isNeedShowEvaluate = intent.getBooleanExtra("isNeedShowEvaluate", false)
        if (watchRecordId < 0) {
            finish()
            return
        }
        // Nested scrolling is off on these lists so they scroll together with the outer
        // NestedScrollView instead of on their own.
        binding.rvTrainData.adapter = trainAdapter
        binding.rvTrainData.isNestedScrollingEnabled = false

        binding.rvTrainChart.adapter = trainChartAdapter
        binding.rvTrainChart.isNestedScrollingEnabled = false
        binding.rvTrainChart.isFocusable = false

        binding.rvTrainData.addItemDecoration(TrainRecordDetailTrainDataItemDecoration(activity))

        // Horizontal with reverseLayout true, so the first photo sits at the right end.
        binding.rvPhoto.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
        binding.rvPhoto.adapter = photoAdapter

        binding.rvCoach.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val top = resources.getDimensionPixelSize(R.dimen.dp_10)
        // Adds a dp_10 spacing to the coach rows.
        binding.rvCoach.addItemDecoration(SpaceItemDecoration(top, true, false, false, false))
        binding.rvCoach.adapter = coachAdapter

        // Shared by both seven-column avatar grids. It spreads fixed dp_40 cells across the row by
        // giving each item after position 0 a left offset. The offset is the leftover width
        // divided by the gaps between columns. Example: a 1000px row with 120px cells and 7
        // columns leaves (1000 - 840) / 6 ≈ 26.7, so the offset is 26px.
        val itemDecoration = object : RecyclerView.ItemDecoration() {

            private val itemWidth = activity.resources.getDimension(R.dimen.dp_40)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val lm = parent.layoutManager
                if (lm != null && lm is GridLayoutManager) {
                    val spanCount = lm.spanCount
                    // A single column has no gaps; returning here also avoids dividing by
                    // spanCount - 1 = 0.
                    if (spanCount <= 1) {
                        return
                    }
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition > 0) {
                        val interval = (parent.width - itemWidth * spanCount) / (spanCount - 1)
                        // When the cells are wider than the row, the interval is negative and no
                        // offset is applied.
                        if (interval > 0) {
                            outRect.left = interval.toInt()
                        }
                    }
                }
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
        binding.rvGiveMeFiveUser.layoutManager = GridLayoutManager(activity, 7)
        binding.rvGiveMeFiveUser.adapter = giveMeFiveUserAdapter
        binding.rvGiveMeFiveUser.addItemDecoration(itemDecoration)
        binding.rvEncourageUser.layoutManager = GridLayoutManager(activity, 7)
        binding.rvEncourageUser.adapter = pumpUpAdapter
        binding.rvEncourageUser.addItemDecoration(itemDecoration)

        // Fills the avatar, with a placeholder chosen by the user's gender, and the nickname from
        // cached user info.
        CacheManager.instance.getUserInfo {
            if (it.isMale) {
                binding.ivUserAvatar.loadImage(it.photo, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                binding.ivUserAvatar.loadImage(it.photo, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }
            binding.tvUserNickName.text = it.nickname
        }

        // Fades the action bar in while the cover image scrolls away. The threshold is 80% of a
        // height derived from the screen width. Example: a 1080px-wide screen gives 1080 /
        // 1.4336917562724 ≈ 753px, so the threshold is about 602px.
        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private val topImageHeight: Double

            init {
                val result = ScreenUtils.getScreenWidth(activity)
                val height = result / 1.4336917562724
                topImageHeight = height * 0.8
            }

            private var isHasShowActionBar = false

            private val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            private val blackColor = ContextCompat.getColor(activity, R.color.black)

            private val backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList = ColorStateList.valueOf(blackColor)

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Past the threshold the bar and its icons are fully opaque.
                if (scrollY >= topImageHeight) {
                    binding.btnBack.alpha = 1f
                    binding.ivCollect.alpha = 1f
                    binding.ivShare.alpha = 1f
                    val actionBarColor = ColorUtils.getColorWithAlpha(1f, backgroundColor)
                    binding.layoutActionBar.setBackgroundColor(actionBarColor)
                    isHasShowActionBar = true
                } else {
                    //计算比例
                    val scale = scrollY / topImageHeight
                    // At the very top, the icons are tinted white over a transparent bar and the
                    // status bar is set to dark mode. Any scroll at all switches them to black,
                    // with alpha equal to scale. Example: scrollY 301 with a 602px threshold gives
                    // scale 0.5, so the icons, bar and bottom strip are all half opaque.
                    if (scale==0.0){
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                            binding.btnBack.imageTintList = backgroundColorStateList
                            binding.ivCollect.imageTintList = backgroundColorStateList
                            binding.ivShare.imageTintList = backgroundColorStateList
                            binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                        }
                        binding.btnBack.alpha = 1f
                        binding.ivCollect.alpha = 1f
                        binding.ivShare.alpha = 1f
                    }else{
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                            binding.btnBack.imageTintList = blackColorStateList
                            binding.ivCollect.imageTintList = blackColorStateList
                            binding.ivShare.imageTintList = blackColorStateList
                        }
                        binding.btnBack.alpha = scale.toFloat()
                        binding.ivCollect.alpha = scale.toFloat()
                        binding.ivShare.alpha = scale.toFloat()
                        binding.layoutViewBottom.alpha = scale.toFloat()
                    }
                    //颜色的透明度随着滑动距离改变而改变
                    val actionBarColor = ColorUtils.getColorWithAlpha(scale, backgroundColor)
                    //设置标题栏颜色透明度随着滑动距离改变而改变
                    val titleColor = ColorUtils.getColorWithAlpha(scale, blackColor)
                    binding.layoutActionBar.setBackgroundColor(actionBarColor)
                    binding.tvTitle.setTextColor(titleColor)
                    binding.layoutViewBottom.setBackgroundColor(ColorUtils.getColorWithAlpha(scale, Color.parseColor("#F7F7FC")))
                    isHasShowActionBar = false
                }
            }
        })
        // Starts a refresh; the listener set just below calls getDetail, which is what loads the
        // record from the server on page open and on pull-to-refresh.
        binding.smartRefreshLayout.autoRefresh()
        binding.smartRefreshLayout.setOnRefreshListener { getDetail() }
        initChart()
        // Clicks on all of these views are dispatched by view identity in onViewClick.
        binding.btnCourseEvaluate.setOnClickListener(onClickListener)
        binding.btnShare.setOnClickListener(onClickListener)
        binding.btnAddThumbsUp.setOnClickListener(onClickListener)
        binding.btnShowMoreInfo.setOnClickListener(onClickListener)
        binding.btnPumpUp.setOnClickListener(onClickListener)
        binding.btnCollect.setOnClickListener(onClickListener)
        binding.layoutGoBackCourse.setOnClickListener(onClickListener)
        BannerUtils.setAdapter(binding.banner, bannerAdapter, this)
        // The clicked position indexes bannerData, which setBannerImage keeps aligned with the
        // image list; an out-of-range position is swallowed.
        bannerAdapter.setOnBannerListener { position ->
            try {
                val data = bannerData[position]
                WebViewActivity.startActivityForBannerV4(activity, data)
            } catch (e: Exception) {
            }
        }
        /**
         * 通知banner设置吧
         */
        RxBus.rxBus
            .ofType(BannerChangedEvent::class.java)
            .registerInBus({
                // Only banner events of type 8, the same type read from cache below, replace this
                // banner.
                try {
                    if (it.type == 8) {
                        setBannerImage(it.data)
                    }
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)
        // Shows cached banners at once; a failure leaves the banner empty.
        ApiManager.getInstance().getBannerFromCache(8, {
            setBannerImage(it)
        }, {
        }, activity)

    }
    /**
     * Rebuilds the pump-up avatars and users together so their positions match; an empty result
     * clears the grid.
     */
    private fun getPumpUp(result: ArrayList<WatchRecordResp.PumpUserResp>) {
        pumpUpPhoto.clear()
        result.forEach {
            pumpUpPhoto.add(it.pic)
        }
        pumpUpUser.clear()
        pumpUpUser.addAll(result)
        pumpUpAdapter.notifyDataSetChanged()
    }
    /**
     * Same pairing for clap users; called only for live courses.
     */
    private fun getClapTogether(result: ArrayList<ClapResp>) {
        giveMeFivePhoto.clear()
        result.forEach {
            giveMeFivePhoto.add(it.headPic)
        }
        giveMeFiveUser.clear()
        giveMeFiveUser.addAll(result)
        giveMeFiveUserAdapter.notifyDataSetChanged()
    }

    /**
     * On success: stores the record, takes courseId from it unless the intent fixed one, puts the
     * record into the single-item chart list, ends the refresh and displays it with isEnd true. On
     * failure: ends the refresh as unsuccessful and shows the server message. The evaluation
     * settings are requested alongside, independently of the record, with errors ignored.
     */
    private fun getDetail() {
        ApiManager.getInstance().getWatchRecordDetail(watchRecordId, {
            watchRecord = it
            if (!intent.hasExtra("courseId")) courseId = it.courseId
            trainChartData.clear()
            trainChartData.add(it)
            trainChartAdapter.notifyDataSetChanged()
            dismissProgressDialog()
            binding.smartRefreshLayout.finishRefresh()
            displayWatchRecord(it,true)
        }, { errorCode, msg ->
            dismissProgressDialog()
            binding.smartRefreshLayout.finishRefresh(false)
            showSingleDialog(msg)
        }, activity)
        ApiManager.getInstance().getWatchRecordEvaluateManage({
            evaluteManage = it
        },{ _, _ -> },activity)
    }

    /**
     * An empty result hides the banner area, but a non-empty one does not show it here.
     * displayWatchRecord shows it only when bannerData already has items and the course kind is
     * not one of the free kinds. Banners that arrive after the record was displayed stay hidden
     * until the next display.
     */
    fun setBannerImage(result: ArrayList<BannerV4Resp>) {
        if (result.isEmpty()) {
            binding.layoutBanner.visibility = View.GONE
        }
        bannerData.clear()
        bannerData.addAll(result)
        bannerImagePathData.clear()
        result.forEach {
            bannerImagePathData.add(it.backgroundImage)
        }
        BannerUtils.setDatas(binding.banner, bannerImagePathData)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnShare -> {
                share()
            }
            binding.btnAddThumbsUp -> {
                addThumbsUp()
            }
            binding.btnCourseEvaluate -> {
                // Opens the evaluation window directly, with isFromFifthPop left false, so closing
                // it does not continue the pop-up chain.
                trainRecordDetailCourseEvaluatePopupWin.show(binding.btnCourseEvaluate,evaluteManage)
            }
            binding.btnShowMoreInfo -> {
                // Toggles the extra data section and flips the arrow 180 degrees along with the
                // label.
                if (binding.layoutMoreInfo.visibility == View.VISIBLE) {
                    binding.layoutMoreInfo.visibility = View.GONE
                    binding.tvShowMoreInfo.text = "查看详细数据"
                    binding.ivShowMoreInfoArrow.rotation = 0f
                } else {
                    binding.layoutMoreInfo.visibility = View.VISIBLE
                    binding.tvShowMoreInfo.text = "收起详细数据"
                    binding.ivShowMoreInfoArrow.rotation = 180f
                }
            }
            binding.btnPumpUp -> {
                // The button is hidden before the request is sent and stays hidden even if the
                // request fails, since the failure handler does nothing. The barrage text is the
                // user's nickname plus a fixed cheer, sent with courseId and trainId.
                binding.llPumpUp.visibility=View.GONE
                ApiManager.getInstance().saveBarrages(courseId,UserDataManager.getManager().userNickName+"给你加油打气！",0.0, 2,trainId,{
                    toast("打气成功")
                },{ _, msg -> }, this)
            }
            binding.btnCollect -> {
                changeCollect()
            }
            binding.layoutGoBackCourse -> {
                // Nothing happens until a record is loaded. A course with shelf 1 opens if
                // transcoding is complete, or if the current time is still at or before endTime;
                // otherwise a toast explains it is transcoding. Any other shelf value shows a
                // removed-course toast. On success this page finishes, so back returns past it.
                watchRecord?.let {
                    if (it.shelf == 1) {
                        if (it.isCompleteTranscoding) {
                            CourseDetailActivity.startActivity(activity,courseId)
                            finish()
                        } else if (LorlavexSystem.currentTimeMillis() <= it.endTime) {
                            CourseDetailActivity.startActivity(activity,courseId)
                            finish()
                        } else {
                            ToastUtils.show(activity, "课程转码中，稍后再试")
                        }
                    } else {
                        ToastUtils.show(activity, "课程已下架")
                    }
                }
            }
        }
    }

    private fun changeCollect() {
        // Does nothing before a record is loaded. The record's collection flag picks removing or
        // adding, and neither branch changes the icon or the flag. The icon only changes when a
        // later displayWatchRecord, such as the refetch done by the CourseCollectionEvent
        // subscription, shows a record with the new flag.
        val watchRecordFinal = watchRecord ?: return
        if (watchRecordFinal.collection) {
            ApiManager.getInstance().removeCourseCollection(courseId, {
                dismissProgressDialog()
                toast(R.string.cancel_collection)
            }, { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, activity)
        } else {
            ApiManager.getInstance().addCourseCollection(courseId, {
                dismissProgressDialog()
                toast(R.string.collected)
            }, { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, activity)
        }
    }

    /**
     * Renders a record into the header sections. It can run several times: once for the intent's
     * record with isEnd false, then once per fetch with isEnd true. Only isEnd true fills the data
     * rows, rank and coaches through displayContent. Views shown by an earlier call are not all
     * reset here, so repeated calls rely on the newer record choosing the same or a later state.
     */
    private fun displayWatchRecord(result: WatchRecordResp,isEnd:Boolean) {
        // 将数据保存起来
        smartEquipmentId = result.smartEquipmentId

        binding.tvCourseTrainScore.text = result.userScore.toString()
        // getStar yields 0 to 3 full stars. The progress formulas below treat 10%, 30% and 80% of
        // totalScore as the star boundaries and animate the next star from 0 to 100. Example:
        // totalScore 200 and userScore 40 in the one-star branch give (40 - 20) / 40 × 100 = frame
        // 50. With totalScore 0 and userScore 0, the NaN result converts to frame 0.
        val starResult = ScoreUtils().getStar(result.totalScore, result.userScore)
        if (starResult == 0f) {
            binding.ivScoreStart1Progress.stepToFrame((result.userScore.toDouble() * 1.0 / (result.totalScore.toDouble() * 0.1) * 100.0).toInt(), false)
        } else if (starResult == 1f) {
            binding.ivStart1Empty?.visibility = View.GONE
            binding.ivStart1Full?.visibility = View.VISIBLE
            binding.ivScoreStart2Progress.stepToFrame(((result.userScore.toDouble() - result.totalScore.toDouble() * 0.1) / (result.totalScore.toDouble() * 0.2) * 100.0).toInt(), false)
        } else if (starResult == 2f) {
            binding.ivStart1Full?.visibility = View.VISIBLE
            binding.ivStart1Empty?.visibility = View.GONE
            binding.ivStart2Full?.visibility = View.VISIBLE
            binding.ivStart2Empty?.visibility = View.GONE
            binding.ivScoreStart3Progress.stepToFrame(((result.userScore.toDouble() - result.totalScore.toDouble() * 0.3) / (result.totalScore.toDouble() * 0.5) * 100.0).toInt(), false)
        } else if (starResult == 3f) {
            binding.ivStart1Full?.visibility = View.VISIBLE
            binding.ivStart2Full?.visibility = View.VISIBLE
            binding.ivStart3Full?.visibility = View.VISIBLE
            binding.ivStart1Empty?.visibility = View.GONE
            binding.ivStart2Empty?.visibility = View.GONE
            binding.ivStart3Empty?.visibility = View.GONE
        }

        // Only the course kinds in the else branch below show the coach section.
        var isNeedShowCoach = false

        // Free training kinds, twelve-minute, outdoor riding and heartbeat run hide the evaluation
        // block. All other kinds show it. Those other kinds also show the back-to-course entry
        // when point is 0.0, meaning the page was not opened with a positive point.
        when (result.courseKindType) {
            AppConstants.CourseKindType.FREE_TRAIN -> {
                binding.tvCourseName.text = "自由骑行"
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }
            AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL -> {
                binding.tvCourseName.text = "自由训练-椭圆机"
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }
            AppConstants.CourseKindType.FREE_ROWING -> {
                binding.tvCourseName.text = result.courseName
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }
            AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER, AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER_CUSTOM -> {
                binding.tvCourseName.text = result.courseName
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }

            AppConstants.CourseKindType.TWELVE_TRAIN -> {
                binding.tvCourseName.text = "12分钟训练"
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }
            AppConstants.CourseKindType.OUTDOOR_SCENE_RIDING -> {
                //室外骑行-显示场景名称
                binding.tvCourseName.text = result.courseName
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }

            AppConstants.CourseKindType.HEARTBEAT_RUN -> {
                //心率引导跑-显示场景名称
                binding.tvCourseName.text = result.courseName
                binding.layoutCourseEvaluate?.visibility = View.GONE
            }
            else -> {
                binding.layoutCourseEvaluate?.visibility = View.VISIBLE
                if (point == 0.0) binding.layoutGoBackCourse?.visibility = View.VISIBLE
                isNeedShowCoach = true
                binding.tvCourseName.text = result.courseName
            }
        }
        coachName = result.coachName
        coachAvatar = result.coachImg
        // The activity title follows whatever name the branch above wrote.
        title = binding.tvCourseName.text
        val minute = result.courseDuration / 60
        binding.tvCourseCategoryName.text = result.categoryName
        binding.tvCourseCategoryName?.visibility = View.VISIBLE
        // Only courseType "2" shows the ivCourseFree badge.
        if (result.courseType == "2") {
            binding.ivCourseFree.visibility = View.VISIBLE
        } else {
            binding.ivCourseFree.visibility = View.GONE
        }
        //判断课程类型
        if (result.isFreeTrain){
            binding.tvHeartRateCourse?.visibility=View.GONE
        }else if (result.isHeartTrainMode){
            binding.tvHeartRateCourse?.visibility=View.VISIBLE
            binding.tvHeartRateCourse?.setText("心率指导")
        }else if (result.isPowerTrainMode){
            binding.tvHeartRateCourse?.visibility=View.VISIBLE
            binding.tvHeartRateCourse?.setText("功率指导")
        }else{
            binding.tvHeartRateCourse?.visibility=View.GONE
        }
        //判断非自由训练以及12分钟
        if (result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN
            || result.courseKindType == AppConstants.CourseKindType.TWELVE_TRAIN
            || result.courseKindType == AppConstants.CourseKindType.FREE_ROWING
            || result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER
            || result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER_CUSTOM
            || result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL
            || result.courseKindType == AppConstants.CourseKindType.HEARTBEAT_RUN) {
            binding.tvCourseDuration.visibility = View.GONE
            binding.layoutBanner.visibility = View.GONE
        } else {
            binding.tvCourseDuration.visibility = View.VISIBLE
            val courseCategoryName = if (result.smartEquipment.isNotEmpty()) {
                result.courseClass + "  ·  " + result.smartEquipment
            } else {
                result.courseClass
            }
            binding.tvCourseDuration.text = courseCategoryName
            if (bannerData.isNotEmpty()) {
                binding.layoutBanner.visibility = View.VISIBLE
            }
        }
        binding.tvCategoryName.text = result.categoryName
        if (isNeedShowCoach) {
            binding.layoutCoach.visibility = View.VISIBLE
        } else {
            binding.layoutCoach.visibility = View.GONE
        }
        // A zero or negative end time leaves the previous text in place.
        if (result.trainingEndTime > 0) {
            binding.tvTrainTime.text = courseBeginTimeFormat.format(result.trainingEndTime)
        }

        // No evaluation yet: shows the prompt. layoutEvaluateIv is set visible and then gone, so
        // it ends hidden.
        if (TextUtils.isEmpty(result.evaluate)) {
            binding.layoutNotEvaluate?.visibility = View.VISIBLE
            binding.layoutEvaluateIv?.visibility = View.VISIBLE
            binding.layoutEvaluate?.visibility = View.GONE
            binding.layoutEvaluateIv?.visibility = View.GONE
        } else {
            // Wraps the stored evaluation in the same type used when saving, so both the saved and
            // the loaded evaluations render through displayCourseEvaluateStatus.
            val saveWatchRecordEvaluate = SaveWatchRecordEvaluate(
                evaluate = result.evaluate,
                coachStar = result.coachStar,
                videoStar = result.videoStar
            )

            displayCourseEvaluateStatus(saveWatchRecordEvaluate)
        }

        // Live courses prefer coursePic and non-live courses prefer introPic, each falling back to
        // the other when the preferred one is empty.
        val coverUrl = if (result.isLiveCourse) {
            if (result.coursePic.isEmpty()) {
                result.introPic
            } else {
                result.coursePic
            }
        } else {
            if (result.introPic.isEmpty()) {
                result.coursePic
            } else {
                result.introPic
            }
        }
        binding.ivCourseCover.loadImage(result.courseTopPic)

        //热量消耗单独拎出来

        binding.tvHeaderCalorie.text = AppNumValueUtils.getTrainCalorie(result.calorie)
        // A positive average heart rate draws the line chart, with a y-axis from 0 to maxHeartbeat
        // rounded up, and the zone pie. Otherwise the empty-state layout and dashes are shown.
        if (result.avgHeartbeat > 0) {
            binding.layoutHeartRateEmpty.visibility = View.GONE
            binding.layoutHeartRate.visibility = View.VISIBLE
            binding.tvTrainHeartChartAvg.text = result.avgHeartbeat.toString()
            binding.tvTrainHeartChartMax.text = result.maxHeartbeat.toString()

            setChartData(binding.chartHeart, CHART_TYPE_HEART, result.heartbeatArray, result.avgHeartbeat, result.maxHeartbeat, result.duration)
            setHeartRateDurationChart(result, result.heartMap, result.duration)
        } else {
            binding.layoutHeartRate.visibility = View.GONE
            binding.layoutHeartRateEmpty.visibility = View.VISIBLE
            binding.tvTrainHeartChartAvg.text = "--"
            binding.tvTrainHeartChartMax.text = "--"
        }
        // The channel button's listener captures this record's channelId and is replaced on each
        // display.
        if (result.channelName.isNotEmpty()) {
            binding.btnChannelFrom.visibility = View.VISIBLE
            binding.tvChannelFrom.text = "来自频道：${result.channelName}"
            binding.btnChannelFrom.setOnClickListener { ChannelDetailActivity.startActivity(activity,result.channelId) }
        } else {
            binding.btnChannelFrom.visibility = View.GONE
        }
        // Only fetched records (isEnd true) build the data rows, rank and coach lists.
        if (isEnd) {
            displayContent(result,isEnd)
        }


        // Clap users appear only for live courses; for other courses the clap title and grid are
        // hidden.
        if (result.isLiveCourse) {
            getClapTogether(result.clapUsers)
        } else {
            binding.tvClapTitle.visibility = View.GONE
            binding.rvGiveMeFiveUser.visibility = View.GONE
        }
        getPumpUp(result.pumpUsers)
        // The pop-up chain starts once per page, from whichever display comes first: the intent's
        // record or the first fetch. Later refreshes do not restart it.
        if (!isStartPopWindow){
            isStartPopWindow = true
            startPopWindow(result)
        }

        //没有评分课程时隐藏评分区域
        if (!result.hasScoreCourse() && binding.layoutScore.visibility == View.VISIBLE) {
            noScoreLayout()
        }
        //收藏按钮是否显示
        if (result.isShowCollect) {
            binding.btnCollect.visibility = View.VISIBLE
            if (result.collection) {
                binding.ivCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
            } else {
                binding.ivCollect.setImageResource(R.mipmap.ic_main_course_collect_normal)
            }
        } else {
            binding.btnCollect.visibility = View.GONE
        }


    }
    /**
     * 显示骑行数据
     */
    private fun displayTrainData(result: WatchRecordResp) {

        // Builds the data rows for the record's equipment id. Each branch adds value, label and
        // unit triples. Ids outside 0 to 5 leave the list empty and the grid blank after the
        // notify below.
        val trainSeconds = TimeUtils.secToTime(result.duration)
        val trainCalorie = AppNumValueUtils.getTrainCalorie(result.calorie)
        val distance = AppNumValueUtils.twoDecimalFormat.format(result.distance)

        //平均踏频、平均心率
        val avgRpm = AppNumValueUtils.getTrainDataFriendlyString(result.avgRpm)
        val avgHeartbeat = AppNumValueUtils.getTrainDataFriendlyString(result.avgHeartbeat)
        val maxHeartbeat = AppNumValueUtils.getTrainDataFriendlyString(result.maxHeartbeat)

        trainItemData.clear()

        //判断EquipmentId
        when (result.smartEquipmentId) {
            3 -> {
                // Equipment 3 with FREE_ROWING uses inline labels and separate units; any other
                // course kind uses the shared unit string resources.
                if (result.courseKindType == AppConstants.CourseKindType.FREE_ROWING) {
                    trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, "总用时", ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(distance, "里程", "公里"))
                    trainItemData.add(TrainRecordDetailTrainDataResp(avgRpm, "平均桨频", "spm"))
                    trainItemData.add(TrainRecordDetailTrainDataResp(avgHeartbeat, "平均心率", "次/分钟"))
                } else {
                    trainItemData.add(TrainRecordDetailTrainDataResp(trainCalorie, getString(R.string.calorie_unit), ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, getString(R.string.time_unit), ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(distance, getString(R.string.distance_unit), ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(avgHeartbeat, getString(R.string.avg_bpm_unit), ""))
                }
            }
            1,5 -> {
                // Equipment 1 and 5 in free riding or free elliptical training get five rows
                // including average power; other course kinds get only calorie, time and distance.
                if (result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN||result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL) {
                    //自由训练总结
                    val avgPower = AppNumValueUtils.getTrainDataFriendlyString(result.avgPower)
                    trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, "总用时", ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(distance, "里程(公里)", ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(avgRpm, "平均踏频(rpm)", ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(avgPower, "平均功率(w)", ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(avgHeartbeat, "平均心率(次/分钟)", ""))
                } else {
                    trainItemData.add(TrainRecordDetailTrainDataResp(trainCalorie, getString(R.string.calorie_unit), ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, getString(R.string.time_unit), ""))
                    trainItemData.add(TrainRecordDetailTrainDataResp(distance, getString(R.string.distance_unit), ""))
                }
            }
            0 -> {
                trainItemData.add(TrainRecordDetailTrainDataResp(trainCalorie, getString(R.string.calorie_unit), ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, getString(R.string.time_unit), ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(avgHeartbeat, getString(R.string.avg_bpm_unit), ""))
            }
            2 -> {
                // Equipment 2 reads its step total from the expandMap JSON string parsed with
                // Gson.
                val expandMap = Gson().fromJson<WatchRecordResp.ExpandMap>(result.expandMap, object : TypeToken<WatchRecordResp.ExpandMap>() {}.type)
                trainItemData.add(TrainRecordDetailTrainDataResp(trainCalorie, getString(R.string.calorie_unit), ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, getString(R.string.time_unit), ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(expandMap.total_step.toString(), getString(R.string.step_unit), ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(distance, getString(R.string.distance_unit), ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(avgHeartbeat, getString(R.string.avg_bpm_unit), ""))
            }
            4 -> {
                // Equipment 4 uses the already parsed expandMapBean for its push count.
                val expandMap = result.expandMapBean
                trainItemData.add(TrainRecordDetailTrainDataResp(trainSeconds, "总用时", ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(expandMap.totalPush.toString(), "总推(次)", ""))
                trainItemData.add(TrainRecordDetailTrainDataResp(avgHeartbeat, getString(R.string.avg_bpm_unit), ""))
            }
        }
        trainAdapter.notifyDataSetChanged()
    }
    private fun displayContent(result: WatchRecordResp,isEnd:Boolean) {
        // Fills the data rows first, then sets section visibility per equipment id. The free kinds
        // collapse to the calorie header with the detail section open and no score, encouragement,
        // banner or rank.
        displayTrainData(result)
        //判断EquipmentId
        when (result.smartEquipmentId) {
            3 -> {
                binding.btnShowMoreInfo.visibility = View.VISIBLE
                binding.layoutRank.visibility = View.GONE
                if (result.courseKindType == AppConstants.CourseKindType.FREE_ROWING) {
                    binding.layoutHeaderCalorie.visibility = View.VISIBLE
                    binding.layoutScore.visibility = View.GONE
                    binding.layoutEncourageUser.visibility = View.GONE
                    binding.layoutMoreInfo.visibility = View.VISIBLE
                    binding.btnShowMoreInfo.visibility = View.GONE
                    binding.tvCategoryName.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                }else{
                    binding.layoutEncourageUser.visibility = View.VISIBLE
                    binding.layoutScore.visibility = View.VISIBLE
                    binding.btnShowMoreInfo.visibility = View.VISIBLE
                }
            }
            1,5 -> {
                if (result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN||result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL){
                    binding.layoutHeaderCalorie.visibility=View.VISIBLE
                    binding.layoutScore.visibility=View.GONE
                    binding.layoutEncourageUser.visibility=View.GONE
                    binding.layoutMoreInfo.visibility = View.VISIBLE
                    binding.tvCategoryName.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.btnShowMoreInfo.visibility = View.GONE
                    binding.layoutRank.visibility = View.GONE
                }else{
                    binding.layoutEncourageUser.visibility = View.VISIBLE
                    // For equipment 1 and 5 in a course, rank is rendered here, and
                    // displayRankInfo makes layoutRank visible.
                    displayRankInfo(result,isEnd)
                    binding.btnShowMoreInfo.visibility = View.VISIBLE
                    binding.layoutScore.visibility=View.VISIBLE
                }

            }
            0 -> {
                binding.layoutRank.visibility = View.GONE
                binding.layoutEncourageUser.visibility = View.VISIBLE
                noScoreLayout()
            }
            2 -> {
                binding.layoutRank.visibility = View.GONE
                binding.layoutScore.visibility=View.VISIBLE
                binding.layoutEncourageUser.visibility = View.VISIBLE
            }
            4 -> {
                if (result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER||result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER_CUSTOM){
                    binding.layoutHeaderCalorie.visibility=View.GONE
                    binding.layoutScore.visibility = View.GONE
                    binding.layoutEncourageUser.visibility = View.GONE
                    binding.layoutEncourageUser.visibility = View.GONE
                    binding.layoutMoreInfo.visibility = View.VISIBLE
                    binding.btnShowMoreInfo.visibility = View.GONE
                    binding.tvCategoryName.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutRank.visibility = View.GONE
                }else{
                    binding.layoutHeaderCalorie.visibility=View.GONE
                    binding.btnShowMoreInfo.visibility = View.GONE
                    binding.layoutMoreInfo.visibility=View.VISIBLE
                    binding.layoutScore.visibility=View.VISIBLE
                }
                // Every equipment 4 record ends without a score area, even though the course
                // branch just made it visible.
                noScoreLayout()
            }
            else -> {
                binding.layoutEncourageUser.visibility = View.GONE
                binding.layoutRank.visibility = View.GONE
                noScoreLayout()
            }
        }
        // Renders rank whenever the branch above left layoutRank visible.
        if (binding.layoutRank.visibility == View.VISIBLE) displayRankInfo(result,isEnd)
        // The coach list and its separate copy are refilled from the same record.
        coachData.clear()
        coachData.addAll(result.coachs)
        coachAdapter.notifyDataSetChanged()
        coachWeChatData.clear()
        coachWeChatData.addAll(coachData)
    }

    /**
     * 隐藏评分区域的布局，并将头像显示在左侧。
     */
    private fun noScoreLayout() {
        // Hides the score area and moves the avatar to the start of its row with the nickname
        // block to its right. addRule replaces an existing rule of the same verb, so repeated
        // calls give the same layout.
        binding.layoutScore.visibility = View.GONE
        val lpAvater = binding.ivUserAvatar.layoutParams as RelativeLayout.LayoutParams
        lpAvater.addRule(RelativeLayout.ALIGN_PARENT_START)
        binding.ivUserAvatar.layoutParams = lpAvater

        val lpName = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lpName.addRule(RelativeLayout.CENTER_VERTICAL)
        lpName.addRule(RelativeLayout.RIGHT_OF, binding.ivUserAvatar.id)
        binding.layoutNickName.layoutParams = lpName

        val lpNickName = binding.tvUserNickName.layoutParams as LinearLayout.LayoutParams
        lpNickName.gravity = Gravity.START
        binding.tvUserNickName.layoutParams = lpNickName

        // tvTrainTime is given the same LayoutParams object as the nickname, so the two views
        // share start gravity and margins.
        binding.tvTrainTime.layoutParams = lpNickName

    }
    private var isStartPopWindow = false
    /**
     * Runs only when point is above zero. Every equipment id leads to checkQuestContinuesState, so
     * the split only decides whether the pump-up button is visible: hidden for free training,
     * shown otherwise. With point at zero the button stays hidden and no pop-up runs.
     */
    private fun startPopWindow(result: WatchRecordResp){
        if (point>0.0){
            if (result.isFreeTrain){
                checkQuestContinuesState(result)
                binding.llPumpUp.visibility=View.GONE
            }else{
                binding.llPumpUp.visibility=View.VISIBLE
                when(result.smartEquipmentId){
                    1,2,3,5->{
                        checkQuestContinuesState(result)
                    }
                    else->{
                        checkQuestContinuesState(result)
                    }
                }
            }
        }else{
            binding.llPumpUp.visibility=View.GONE
        }
    }
    private fun checkQuestContinuesState(result: WatchRecordResp){
        // The chain's entry point; the highlight medals come first.
        thirdPopWindow(result)
    }
    private fun fourthPopWindow(result: WatchRecordResp){
        // Free training skips the treasure step and goes straight to fiftthPopWindow. Otherwise
        // the treasures for trainId are fetched, and on success the quest list is requested with
        // FourthPopWindowAction and FourthPopWindowErrorHandler. A failed treasure request falls
        // through to fiftthPopWindow.
        if (result.isFreeTrain){
            fiftthPopWindow()
        }else{
            ApiManager.getInstance().getTrainingEndTreasures(trainId,{ treasureRewardResp ->
                ApiManager.getInstance().getNewQuestList("2", FourthPopWindowAction(treasureRewardResp, result, this),
                    FourthPopWindowErrorHandler(),this)
            },{_,_ ->
                fiftthPopWindow()
            },activity)
        }
    }
    private fun thirdPopWindow(result: WatchRecordResp){
        // When highlights exist, a medal window is anchored on the thumbs-up button and the chain
        // continues only when it is dismissed. An empty list or a failed request continues at
        // once.
        ApiManager.getInstance().getEndHighLightList(watchRecordId,{
            if (it.items.size>0){
                val window = MedalPopupWindow(activity,it.items,binding.btnAddThumbsUp)
                window.showPopupWindow(binding.btnAddThumbsUp)
                window.setOnDismissListener {
                    fourthPopWindow(result)
                }
            }else{
                fourthPopWindow(result)
            }

        },{_,_ ->
            fourthPopWindow(result)
        },activity)
    }

    fun fiftthPopWindow(){
        // With isNeedShowEvaluate true, the chain pauses in the evaluation window, whose close
        // callback resumes at sixthPopWindow. Otherwise it jumps to sixthPopWindow(true), which
        // stops after the banner step.
        if (isNeedShowEvaluate) {
            isFromFifthPop = true
            trainRecordDetailCourseEvaluatePopupWin.show(binding.btnCourseEvaluate,evaluteManage)
        }else{
            sixthPopWindow(true)
        }

    }
    /**
     * Requires watchRecord to be loaded, for its coachId. Only the first returned banner is
     * considered, and only if getEndServiceShow is false for its id. The dialog's jump, next and
     * close callbacks, and the request's failure handler, all call sevenPopWindow unless isFree is
     * true. An exception thrown while building the dialog is printed and ends the chain there.
     */
    internal fun sixthPopWindow(isFree:Boolean=false){
        ApiManager.getInstance().getBannerForAfterTrain(watchRecord?.coachId!!,{
            if (it.isNotEmpty()) {
                try {
                    val resp = it.firstOrNull()
                    if (resp != null && !UserDataManager.getManager().getEndServiceShow(resp.id)) {
                        Common2Dialog(this, resp, sixthPopWindowOnJump(resp,isFree),sixthPopWindowOnNext(resp,isFree),sixthPopWindowOnClose(isFree)).show()
                    }else{
                        if (!isFree){
                            sevenPopWindow()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }else{
                if (!isFree){
                    sevenPopWindow()
                }
            }
        }
            ,sixthPopWindowOnFail(isFree),activity)
    }

    /**
     * Opens the banner's web page, then continues to the burn step unless isFree.
     */
    private fun sixthPopWindowOnJump(resp:BannerV4Resp,isFree: Boolean):()->Unit{
        return {
            WebViewActivity.startActivityForBannerV4(activity, resp)
            if (!isFree){
                sevenPopWindow()
            }
        }
    }
    /**
     * The resp argument is not read; only isFree decides whether the chain continues.
     */
    private fun sixthPopWindowOnNext(resp:BannerV4Resp,isFree: Boolean):()->Unit{
        return {
            if (!isFree){
                sevenPopWindow()
            }
        }
    }
    private fun sixthPopWindowOnClose(isFree: Boolean):()->Unit{
        return {
            if (!isFree){
                sevenPopWindow()
            }
        }
    }
    /**
     * A failed banner request still continues to the burn step unless isFree.
     */
    private fun sixthPopWindowOnFail(isFree: Boolean):()->Unit{
        return {
            if (!isFree){
                sevenPopWindow()
            }
        }
    }
    fun sevenPopWindow(){
        // The last step. When the server marks burn data as shown, the device light is handled
        // first and then the burn window opens over the page root. Otherwise, or on error, nothing
        // more happens.
        ApiManager.getInstance(). getUserBurningWatchId(watchRecordId,{
            if (it.showData) {
                openDevicePowerLightAfterTrain()
                TrainRecordBurnPopupWindow(this,it).show(binding.root)
            }
        }
            ,{ _, _ -> },this)
    }
    /**
     * Reads smartEquipmentId, which may have been changed by a later refresh by the time the chain
     * reaches this step.
     */
    private fun openDevicePowerLightAfterTrain(){
        //灯光处理
        when(smartEquipmentId){
            // Only equipment ids 3 and 5 reach the paired-device lookup; the paired device found
            // gets its after-training light duration written.
            5,3,5->{
                DaoManager.ysUserDataBase.getUserPairDevice(smartEquipmentId,this,PowerLightAfterTrainAction)
            }
        }
    }
    private fun displayRankInfo(result: WatchRecordResp,isEnd:Boolean) {
        // Despite its name, defaultPairDeviceId holds the user's rank position (myRank).
        val defaultPairDeviceId = result.myRank
        val rankTotalSum = result.rankTotalSum
        binding.layoutRank.visibility = View.VISIBLE
        // Free training hides the rank section even though it was just made visible.
        if (result.isFreeTrain){
            binding.layoutRank.visibility = View.GONE
        }

        photos.clear()
        // Avatars come from watchRecord rather than from result. On the fetch path both are the
        // same object, since getDetail assigns watchRecord before displaying. isCalorieRank
        // selects the calorie ranking list.
        if (watchRecord!!.isCalorieRank) {
            watchRecord!!.calorieRankUsers.forEach {
                photos.add(it.photo)
            }
        } else {
            watchRecord!!.rankUsers.forEach {
                photos.add(it.photo)
            }
        }
        photoAdapter.notifyDataSetChanged()
        // Freezes rvPhoto so the avatar strip neither scrolls nor lays out again while the rank
        // section is shown.
        binding.rvPhoto.setLayoutFrozen(true);
        if (defaultPairDeviceId > 0) {
            binding.tvSelfRank.text = "$defaultPairDeviceId"
        } else {
            binding.tvSelfRank.text = "-"
        }
        // A rank at or beyond the participant count shows the encouragement text and hides the
        // rank number. Example: rank 50 of 50, or 0 of 0. Below that, the beaten-percentage text
        // appears only when the surpass percent is at least 85 and the rank is non-zero; otherwise
        // the encouragement text is shown instead.
        if (defaultPairDeviceId >= rankTotalSum) {
            binding.tvSurpass.text = "每次进步一点点"
            binding.tvRankTitle.visibility = View.GONE
            binding.tvSelfRank.visibility = View.GONE
        } else {
            if (AppNumValueUtils.calcTrainSurpassPercent(result.myRank, result.rankTotalSum) >= 85 && defaultPairDeviceId != 0) {
                val percent = AppNumValueUtils.getTrainSurpassPercent(defaultPairDeviceId, rankTotalSum)
                binding.tvSurpass.text = "击败 $percent% 的用户"
            } else {
                binding.tvRankTitle.visibility = View.GONE
                binding.tvSelfRank.visibility = View.GONE
                binding.tvSurpass.text = "每次进步一点点"
            }
        }
        // The rank page opens only for fetched records. It receives the same ranking list chosen
        // above, the course duration in whole minutes, and the user's rank.
        if (isEnd) {
            binding.layoutRank.setOnClickListener {
                VideoScoreRankActivity.startActivity(activity, watchRecord!!.courseName, watchRecord!!.levelCode, watchRecord!!.levelName,
                    (watchRecord!!.courseDuration / 60).toString(), watchRecord!!.rankTotalSum.toString(), if (watchRecord!!.isCalorieRank) {
                        watchRecord!!.calorieRankUsers
                    } else {
                        watchRecord!!.rankUsers
                    }, watchRecord!!.totalScore,watchRecord!!.userData, result.myRank,watchRecord!!.isCalorieRank)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 11, reads whether notifications are enabled, sends that setting to the
        // server and shows a toast when they are off. Errors are swallowed.
        if (requestCode == 11) {
            try {
                val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                ApiManager.getInstance().updateUserGeTuiSetting(enabled)
                if (!enabled) {
                    toast("未开启APP通知")
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Called for a stored evaluation in displayWatchRecord and, through the save callback, after a
     * new one is saved. The coach and video rows appear only when their star strings are
     * non-empty, and the evaluation block appears when either does. The evaluate values "0", "1"
     * and "2" choose the icon and text; any other value leaves them unchanged.
     */
    fun displayCourseEvaluateStatus(status: SaveWatchRecordEvaluate) {
        if (status.coachStar.isNotEmpty()) {
            binding.layoutEvaluateCoach.visibility = View.VISIBLE
        } else {
            binding.layoutEvaluateCoach.visibility = View.GONE
        }
        if (status.videoStar.isNotEmpty()) {
            binding.layoutEvaluateVideo.visibility = View.VISIBLE
        } else {
            binding.layoutEvaluateVideo.visibility = View.GONE
        }
        binding.layoutNotEvaluate?.visibility = View.GONE
        binding.layoutEvaluateIv?.visibility = View.GONE
        if (status.coachStar.isNotEmpty() || status.videoStar.isNotEmpty()) {
            binding.layoutEvaluate.visibility = View.VISIBLE
        } else {
            binding.layoutEvaluate.visibility = View.GONE
        }
        binding.layoutEvaluateIv?.visibility = View.VISIBLE

        when (status.evaluate) {
            "0" -> {
                binding.ivEvaluate?.setImageResource(R.mipmap.ic_course_evaluate_bad_select)
                binding.tvEvaluate.text = "本次运动很糟糕"
            }
            "1" -> {
                binding.ivEvaluate?.setImageResource(R.mipmap.ic_course_evaluate_normal_select)
                binding.tvEvaluate.text = "本次运动一般"
            }
            "2" -> {
                binding.ivEvaluate?.setImageResource(R.mipmap.ic_course_evaluate_good_select)
                binding.tvEvaluate.text = "本次运动非常棒"
            }
        }

        // Star strings that do not parse as numbers are skipped, leaving the row's previous text,
        // color and stars.
        status.coachStar.toFloatOrNull()?.let {
            binding.tvCoachEvaluate.text = getStarText(it)
            binding.tvCoachEvaluate.setTextColor(Color.parseColor(getStarColor(it)))
            binding.rbCourseCoach.setStar(it)
        }
        status.videoStar.toFloatOrNull()?.let {
            binding.tvVideoEvaluate.text = getStarText(it)
            binding.tvVideoEvaluate.setTextColor(Color.parseColor(getStarColor(it)))
            binding.rbCourseVideo.setStar(it)
        }
    }

    /**
     * Matches whole numbers 1 to 4 exactly. Every other value, including 5, 0 and fractions such
     * as 4.5, gets the last text.
     */
    private fun getStarText(star: Float): String {
        if (star == 1f) {
            return "非常差"
        } else if (star == 2f) {
            return "差"
        } else if (star == 3f) {
            return "一般"
        } else if (star == 4f) {
            return "满意"
        }
        return "超赞"
    }

    /**
     * Only exactly 4 or 5 stars get the highlight color; every other value is black.
     */
    private fun getStarColor(star: Float): String {
        if (star == 4f) {
            return "#FFAF3B"
        } else if (star == 5f) {
            return "#FFAF3B"
        }
        return "#000000"
    }

    /**
     * Makes a line chart static: no touch, drag or zoom, no description, legend or right axis. The
     * x axis shows seconds as minutes and seconds at the bottom, and the left axis keeps dashed
     * grid lines without an axis line.
     */
    private fun setChart(chart: LineChart, noDataTextColor: Int) {
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        // 禁用缩放和拖动
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setNoDataText(getString(R.string.chart_no_data))
        chart.setNoDataTextColor(noDataTextColor)

        val ll = LimitLine(10f, "Index 10")
        ll.lineWidth = 4f
        ll.enableDashedLine(10f, 10f, 0f)
        ll.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll.textSize = 9f

        // 设置是否显示右侧坐标轴
        chart.axisRight.isEnabled = false
        val xAxis = chart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // 字体颜色灰 hc-gray5:#BFBFC3
        xAxis.textColor = Color.parseColor("#BFBFC3")
        xAxis.textSize = 9f
        xAxis.axisLineWidth = 0F
        xAxis.isEnabled = true
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(false)
        xAxis.axisLineColor = Color.parseColor("#F4F4F4")
        // X轴网格线
        xAxis.setDrawGridLines(false)
        // x轴显示为分:秒
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            TimeUtils.secToMinSec(value.toInt())
        }

        val leftAxis = chart.axisLeft
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines

        leftAxis.textColor = Color.parseColor("#BFBFC3")
        leftAxis.axisLineWidth = 0F
        leftAxis.setDrawAxisLine(false)

        // Y坐标 0 点
        leftAxis.setDrawZeroLine(false)
        // Y轴网格线
        leftAxis.setDrawGridLines(true)

        chart.legend.isEnabled = false
    }
    /**
     * Parses a JSON map of sample counts per heart-rate zone. Unknown keys are ignored and a
     * missing zone counts as 0. Invalid JSON is caught by the outer try, leaving the views as they
     * were.
     */
    private fun setHeartRateDurationChart(watchRecord: WatchRecordResp, mapStr: String, totalTrainSecond: Int) {
        try {
            val map = Gson().fromJson<HashMap<String,Int>>(mapStr, object : TypeToken<HashMap<String, Int>>() {}.type)

            var red_ff = 0
            var yellow_ff = 0
            var green_49 = 0
            var blue_ff = 0
            var grey_bd = 0//0-59
            var maxEntry = 0f
            for (key in map.keys) {
                val result = map[key]
                if (result != null) {
                    when (key) {
                        "red_ff" -> red_ff = result
                        "yellow_ff" -> yellow_ff = result
                        "green_49" -> green_49 = result
                        "blue_ff" -> blue_ff = result
                        "grey_bd" -> grey_bd = result
                    }
                    if (result.toFloat() > maxEntry) {
                        maxEntry = result.toFloat()
                    }
                }
            }
            // Each zone's time is its share of the training length. Example: 1800 seconds with
            // counts grey 10, blue 20, green 30, yellow 25 and red 15 gives a total of 100, so
            // green shows 1800 / 100 × 30 = 540 seconds. An all-zero map makes every float ratio
            // NaN, which toInt turns into 0.
            val tototalCount = red_ff + yellow_ff + green_49 + blue_ff + grey_bd

            setDurationTextView(binding.tvHeartDurationGray, totalTrainSecond, tototalCount, grey_bd)
            setDurationTextView(binding.tvHeartDurationBlue, totalTrainSecond, tototalCount, blue_ff)
            setDurationTextView(binding.tvHeartDurationGreen, totalTrainSecond, tototalCount, green_49)
            setDurationTextView(binding.tvHeartDurationYellow, totalTrainSecond, tototalCount, yellow_ff)
            setDurationTextView(binding.tvHeartDurationRed, totalTrainSecond, tototalCount, red_ff)
            try {
                // Slices are percentages of the total count, added in the same order as colorList
                // so each zone gets its color.
                val entries = ArrayList<PieEntry>()
                entries.add(PieEntry(red_ff * 100f / tototalCount, "90~"))
                entries.add(PieEntry(yellow_ff * 100f / tototalCount, "80-89"))
                entries.add(PieEntry(green_49 * 100f / tototalCount, "70-79"))
                entries.add(PieEntry(blue_ff * 100f / tototalCount, "60-69"))
                entries.add(PieEntry(grey_bd * 100f / tototalCount, "0-59"))

                val colorList = ArrayList<Int>()
                colorList.add(this.resources.getColor(R.color.redFF))
                colorList.add(this.resources.getColor(R.color.yellow_ff))
                colorList.add(this.resources.getColor(R.color.green_49))
                colorList.add(this.resources.getColor(R.color.blue_ff))
                colorList.add(this.resources.getColor(R.color.grey_bd))

                binding.chartHeartDuration.description.isEnabled = false
                binding.chartHeartDuration.legend.isEnabled = false

                val dataSet = PieDataSet(entries, "")
                dataSet.colors = colorList

                val pieData = PieData(dataSet)
                pieData.setDrawValues(false)
                pieData.setValueTextColor(Color.WHITE)

                binding.chartHeartDuration.setTransparentCircleAlpha(0)
                binding.chartHeartDuration.setCenterTextColor(Color.WHITE)

                binding.chartHeartDuration.setDrawEntryLabels(false)

                binding.chartHeartDuration.setData(pieData)
                binding.chartHeartDuration.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only heartbeat-run records show the fat-burn line, which sums the blue and green
            // zone counts.
            if (watchRecord.isHeartBeatRun) {
                setHeartChartFatBurningDurationView(totalTrainSecond, tototalCount, blue_ff + green_49)
            } else {
                binding.layoutTrainHeartChartFatBurningDuration?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    private fun setDurationTextView(textView: TextView, totalTrainSecond: Int, tototalCount: Int, value: Int) {

        // Same proportional conversion as the zone times above: training seconds ÷ total count ×
        // this zone's count, truncated toward zero.
        val heartGreyDuration = (totalTrainSecond * 1.0f / tototalCount * value).toInt()
        textView.text = TimeUtils.secToTrainRecordChartDuration(heartGreyDuration)
    }

    private fun setHeartChartFatBurningDurationView(totalTrainSecond: Int, tototalCount: Int, value: Int) {
        binding.layoutTrainHeartChartFatBurningDuration?.visibility = View.VISIBLE
        val heartGreyDuration = (totalTrainSecond * 1.0f / tototalCount * value).toInt()

        binding.tvTrainHeartChartFatBurningDuration.text = "真棒! 本次在运动燃脂区间持续了 ${TimeUtils.secToTrainRecordChartDurationIncludehour(heartGreyDuration.toLong())}"
    }

    /**
     * The heart line chart takes its shared styling from the adapter's static setLineChart; the
     * pie chart only gets its empty-state text and color here.
     */
    private fun initChart() {
        val textColor = Color.parseColor("#BFBFC3")
        TrainRecordDetailTrainChartAdapter.setLineChart(activity, binding.chartHeart)
        binding.chartHeartDuration.setNoDataText(getString(R.string.chart_no_data))
        binding.chartHeartDuration.setNoDataTextColor(textColor)

    }

    /**
     * Sets the y-axis from 0 to maxValue rounded up by mathRound. A non-positive maxValue returns
     * before plotting and leaves any earlier series in place. The samples are a '#'-separated
     * string of integers.
     */
    private fun setChartData(chart: LineChart, type: Int, arrayStr: String?, avgValue: Int, maxValue: Int, trainSeconds: Int) {
        val leftAxis = chart.axisLeft// 获取左  Y 轴
        // 设置最大坐标
        leftAxis.axisMaximum = mathRound(maxValue).toFloat()
        // Y坐标 0 点
        leftAxis.axisMinimum = 0f

        leftAxis.axisLineColor = Color.parseColor("#F4F4F4")
        leftAxis.gridColor = Color.parseColor("#F4F4F4")

        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines

        if (maxValue <= 0) {
            return
        }

        //显示心率图
        val arrayEntry = ArrayList<Entry>()
        if (!TextUtils.isEmpty(arrayStr)) {
            val powerList = arrayStr!!.split(*arrayOf("#"))
            if (powerList != null && powerList.size > 0) {
                val dis = powerList.size
                //每个点的时间间隔
                var step = trainSeconds.toFloat() / dis
                if (step < 0) {
                    step = 1f
                }
                for (i in 0..dis - 1) {
                    //x轴从第一秒开始绘制 到最后一秒
                    val x = (i + 1) * step
                    val y = Integer.parseInt(powerList[i])
                    arrayEntry.add(Entry(x, y.toFloat()))
                }
                val data = chart.getData()
                // When the chart already holds a dataset, only its values are swapped, so the
                // styling from the first creation stays.
                if (data != null && data.dataSetCount > 0) {
                    val set = data.getDataSetByIndex(0) as LineDataSet
                    set.values = arrayEntry
                    data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    // create a dataset and give it a type
                    val set = LineDataSet(arrayEntry, " ")
                    set.setDrawIcons(false)
                    // draw dashed line
                    set.enableDashedHighlightLine(10f, 5f, 0f)
                    if (type == CHART_TYPE_POWER) {
                        set.setColor(Color.parseColor("#252A48"))
                    } else if (type == CHART_TYPE_HEART) {
                        set.setColor(Color.parseColor("#BD123A"))
                    } else {
                        set.setColor(Color.parseColor("#2E53CC"))
                    }
                    set.setColor(Color.parseColor("#485079"))
                    set.setDrawValues(false)
                    set.lineWidth = 1f
                    set.setDrawCircles(false)
                    //圆滑曲线配置
                    set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    //设置曲线平滑度
                    set.cubicIntensity = 0.1f
                    set.setDrawFilled(true)//将折线的下半部分区域进行填充
                    set.formLineWidth = 1f
                    set.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                    set.formSize = 15f//图例大小

                    // Below API 18 a plain fill color is used in place of the gradient drawable.
                    if (Utils.getSDKInt() >= 18) {
                        // drawables only supported on api level 18 and above
                        set.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_train_record_detail_chart_power))
                    } else {
                        set.setFillColor(Color.BLACK)
                    }
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set)
                    val data = LineData(dataSets)
                    chart.setData(data)
                    chart.invalidate()
                }
            }
        }
    }

    /**
     * Rounds an axis maximum up to a multiple strictly above the value: 10 for 1 to 9, the next
     * ten for 11 to 99, and the next hundred for everything else. Because of the +0.5 before
     * rounding, an exact multiple moves up a step. Examples: 85 becomes 90, 172 becomes 200, 100
     * becomes 200, and exactly 10 falls into the last branch and becomes 100.
     */
    private fun mathRound(maxValue: Int): Int {
        var maxHeight = 0
        if (maxValue == 0) {
            maxHeight = 0
        } else if (maxValue > 0 && maxValue < 10) {
            maxHeight = 10
        } else if (maxValue > 10 && maxValue < 100) {
            maxHeight = (Math.round(maxValue / 10.toDouble() + 0.5) * 10).toInt()
        } else {
            maxHeight = (Math.round(maxValue / 100.toDouble() + 0.5) * 100).toInt()
        }
        return maxHeight
    }

    /**
     * A successful thumbs-up removes the button's listener and hides it, so it cannot be sent
     * twice from this page. A failure keeps the button and shows the server message.
     */
    private fun addThumbsUp() {
        showProgressDialog("点赞中")
        ApiManager.getInstance().addCourseThumbsUp(courseId, {
            dismissProgressDialog()
            toastView(R.layout.toast_add_thumbs_up_success)
            binding.btnAddThumbsUp.setOnClickListener(null)
            binding.btnAddThumbsUp.visibility = View.GONE
        }, { _, msg ->
            dismissProgressDialog()
            showSingleDialog(getString(R.string.fail_add_thumbs_up), msg)
        }, activity)
    }

    /**
     * Before a record is loaded, sharing is refused and a refresh starts; otherwise the share page
     * opens with the current record.
     */
    private fun share() {
        if (watchRecord == null) {
            toast("请刷新获取数据详情")
            binding.smartRefreshLayout.autoRefresh()
        } else {
            TrainRecordDetailShareCommonActivity.startActivity(activity, watchRecord!!, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only pages opened with a positive point announce DefattingPlanChangedEvent(2) when they
        // are destroyed.
        if (point>0.0){
            RxBus.send(DefattingPlanChangedEvent(2))
        }
    }
}
