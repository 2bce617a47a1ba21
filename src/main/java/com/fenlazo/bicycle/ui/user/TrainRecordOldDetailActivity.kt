/*
 * Shows the detail screen of one finished ride: a summary header, power, cadence and heart-rate
 * line charts, power-zone and heart-zone pie charts, rank, coach and the rider's course
 * evaluation. initViews reads the launching Intent, renders any record passed in, then calls
 * getDetail. getDetail fetches the record again and stores it in watchRecord, which
 * displayWatchRecord, share and sixthPopWindow read. It also fetches the evaluation settings into
 * evaluteManage, which the evaluation popup reads. After 300 ms a chain of popups may start:
 * highlight medals, then the treasure and quest reward, then a post-training banner. Each step
 * starts the next one when it is dismissed, empty or fails.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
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
import com.fenlazo.bicycle.adapter.TrainResultPhotoAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CoinRedPacketPopupWindow
import com.fenlazo.bicycle.dialog.Common2Dialog
import com.fenlazo.bicycle.dialog.MedalPopupWindow
import com.fenlazo.bicycle.dialog.TrainDataShareDialog
import com.fenlazo.bicycle.dialog.TrainRecordDetailCourseEvaluatePopupWin
import com.fenlazo.bicycle.dialog.TrainRecordDetailEncourageCoachPopupWin
import com.fenlazo.bicycle.dialog.TrainRecordDetailShareDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WatchRecordEvaluateManage
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.bean.SaveWatchRecordEvaluate
import com.fenlazo.support.bean.TrainRecordPowerMapBean
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils

import java.io.Serializable
import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserTrainRecordDetailOldBinding

class TrainRecordOldDetailActivity : BaseActivity() {

    /**
     * Id of the ride record. It is read from the Intent and used by getDetail and
     * getEndHighLightList. A value below zero closes the screen in initViews.
     */
    internal var watchRecordId: Long = 0
    /**
     * Training id read from the Intent with default -1. popTreasureWindow sends it to the treasure
     * request.
     */
    internal var trainId: Long =0
    /**
     * Comes from the Intent extra of the same name. When false, initViews hides the thumbs-up
     * button and the rank layout.
     */
    private var isNeedShowRank: Boolean = false
    var isNeedShowEvaluate: Boolean = false  //是否显示练后评价弹窗
    /**
     * Course id from the Intent with default 0. addThumbsUp sends it, and initViews compares it to
     * hide the rank and thumbs-up.
     */
    private var courseId: Long = 0
    /**
     * Filled only when getWatchRecordEvaluateManage succeeds in getDetail. Until then it is null,
     * and both calls that show the evaluation popup pass it as it stands.
     */
    private var evaluteManage: WatchRecordEvaluateManage? = null

    /**
     * Type codes for setChartData. Only the branch that picks the colour of a new line data set
     * reads them.
     */
    private val CHART_TYPE_POWER = 1
    private val CHART_TYPE_HEART = 2
    private val CHART_TYPE_RPM = 3

    private val TAG = "TrainRecordDetail"
    /**
     * Formats trainingEndTime for tvTrainTime in displayWatchRecord.
     */
    private val courseBeginTimeFormat = SimpleDateFormat("MM月dd日  HH:mm")
    private val courseEndTimeFormat = SimpleDateFormat("HH:mm")
    private val trainBeginTimeFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm")

    /**
     * Last record shown. initViews sets it from the Intent and getDetail sets it again on each
     * successful fetch. It stays null until one of them succeeds, and share and sixthPopWindow
     * check for that.
     */
    protected var watchRecord: WatchRecordResp? = null
    internal var coinRedPacketPopupWindow : CoinRedPacketPopupWindow ?=null  // 金币红包

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, watchRecordId: Long, trainId: Long, watchRecordResp: WatchRecordResp?) {
            val intent = Intent(activity, TrainRecordDetailActivity::class.java)
            intent.putExtra("watchRecordId", watchRecordId)
            intent.putExtra("trainId", trainId)
            watchRecordResp?.let {
                intent.putExtra("watchRecord", watchRecordResp as Serializable)
            }
            intent.putExtra("isNeedShowRank", false)
            activity.startActivity(intent)
        }
    }

    protected val shareImagePath = ArrayList<String>()
    private val shareDialog by lazy {
        TrainDataShareDialog(activity, shareImagePath)
    }

    private val userMaxHeart by lazy {
        UserMaxHeartProvider()
    }

    /**
     * On success asks for new quests of type "2" and shows the coin red packet popup if there is a
     * reward or a claimable quest; the post-training banner (sixthPopWindow) follows it.
     */
    private fun popTreasureWindow(){
        // The success callback chains into the quest request and passes this activity to the
        // reward handler. The failure callback skips the reward step and goes straight to the
        // banner.
        ApiManager.getInstance().getTrainingEndTreasures(trainId,{ treasureRewardResp ->
            //领取金币接口
            ApiManager.getInstance().getNewQuestList("2", onNewQuestSuccess=TreasureRewardPopupHandler(treasureRewardResp, this),
            onNewQuestFailure=TreasurePopupErrorCallback, this)
        },{
            code, msg ->
            sixthPopWindow()
        }, activity)
    }

    // 第六个弹窗
    internal fun sixthPopWindow() {
        // Needs watchRecord and its coachId; shows no banner if either is null.
        val coachId = watchRecord?.coachId ?: return
        // Only the first banner of a non-empty list is used. A banner shows once per id: both the
        // confirm and cancel callbacks store its id with setEndServiceShow, and getEndServiceShow
        // stops it from showing again. The exception catch keeps a failing dialog from breaking
        // the screen.
        ApiManager.getInstance().getBannerForAfterTrain(coachId,{
            if (it.isNotEmpty()) {
                try {
                    val entity = it.firstOrNull()
                    entity?.let { bannerEntity ->
                        if (!UserDataManager.getManager().getEndServiceShow(bannerEntity.id)) {
                            Common2Dialog(this, bannerEntity, {
                                UserDataManager.getManager().setEndServiceShow(bannerEntity.id)
                            },{
                                UserDataManager.getManager().setEndServiceShow(bannerEntity.id)
                            },{
                            }).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        },{
        }, activity)
    }

    /**
     * First step of the popup chain, reached only when the Intent carries point > 0. With
     * highlight items, the medal popup is anchored on btnAddThumbsUp and its dismiss listener
     * continues to popTreasureWindow. With no items or a failed request, the chain moves on at
     * once.
     */
    private fun fourthPopWindow() {
        //这里继续显示获奖后的
        ApiManager.getInstance().getEndHighLightList(watchRecordId, { result ->
            if (result.items.size > 0) {
                MedalPopupWindow(activity, result.items, this@TrainRecordOldDetailActivity.binding.btnAddThumbsUp).also { inWindow ->
                    inWindow.showPopupWindow(binding.btnAddThumbsUp)
                    inWindow.setOnDismissListener { popTreasureWindow() }
                }
            } else {
                popTreasureWindow()
            }

        }, { code, msg ->
            popTreasureWindow()
        }, activity)
    }


    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        // The default of -1 makes a missing extra fail the check below, so the screen finishes
        // before any view is set up.
        watchRecordId = intent.getLongExtra("watchRecordId", -1)
        trainId = intent.getLongExtra("trainId", -1)
        if (watchRecordId < 0) {
            finish()
            return
        }
        // A record passed in is rendered right away, before the network copy arrives. A cast or
        // render failure is swallowed, and the later getDetail result fills the screen instead.
        if (intent.hasExtra("watchRecord")) {
            try {
                watchRecord = intent.getSerializableExtra("watchRecord") as WatchRecordResp?
                watchRecord?.let {
                    displayWatchRecord(it)
                }
            } catch (e: Exception) { }
        }

        if (intent.hasExtra("photo")){
            try {
                // Photo paths come from an optional Serializable list. photos and photoAdapter are
                // lazily bound together, so adding to the list and notifying is enough.
                photos.addAll(intent.getSerializableExtra("photo")  as ArrayList<String>)
                photoAdapter.notifyDataSetChanged()
            } catch (e: Exception) { }
        }

        isNeedShowRank = intent.getBooleanExtra("isNeedShowRank", false)
        watchRecordId = intent.getLongExtra("watchRecordId", 0)
        courseId = intent.getLongExtra("courseId", 0)
        // A positive point value picks the medal/treasure popup chain over the evaluation popup in
        // the delayed block below.
        val point = intent.getDoubleExtra("point", 0.0)

        //打开评价
        binding.btnAddThumbsUp.postDelayed({
            isNeedShowEvaluate = intent.getBooleanExtra("isNeedShowEvaluate", false)
            if (point > 0.0) {
                fourthPopWindow()
            } else if (isNeedShowEvaluate) {
                trainRecordDetailCourseEvaluatePopupWin.show(binding.btnCourseEvaluate, evaluteManage)
            }
        },300)

        //隐藏点赞功能
        if (!isNeedShowRank) {
            binding.btnAddThumbsUp.visibility = View.GONE
            binding.layoutRank.visibility = View.GONE
        } else {
            if (courseId == 1000000.toLong()) {
                binding.layoutRank.visibility = View.GONE
                binding.btnAddThumbsUp.visibility = View.GONE
            } else {
                binding.btnAddThumbsUp.visibility = View.VISIBLE
            }
        }

        if (watchRecordId < 0) {
            finish()
            return
        }
        // Horizontal with reverseLayout true, so the first photo sits at the right edge.
        binding.rvPhoto.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
        binding.rvPhoto.adapter = photoAdapter
        // Fills the avatar and nickname from the cached user. The avatar placeholder and error
        // image follow the user's gender.
        CacheManager.getInstance().getUserInfo {
            if (it.isMale) {
                binding.ivUserAvatar.loadImage(it.photo, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                binding.ivUserAvatar.loadImage(it.photo, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }
            binding.tvUserNickName.text = it.nickname
        }

        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Scroll distance at which the action bar becomes fully opaque. It is derived from the
            // screen width and computed once when the listener is created.
            private val topImageHeight = ScreenUtils.getScreenWidth(activity) / 1.4336917562724 * 0.8
            private val backgroundColor = ContextCompat.getColor(activity, R.color.colorPrimaryBlack)

            // Fades the action bar and title in as the content scrolls. Alpha is scrollY /
            // topImageHeight: a header of 400 px scrolled by 100 px gives 0.25. At or past the
            // header height, the full black background and white title are set.
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundColor(backgroundColor)
                    binding.tvTitle.setTextColor(Color.WHITE)
                } else {
                    val alpha = scrollY / topImageHeight
                    val backgroundColorWithAlpha = ColorUtils.getColorWithAlpha(alpha, backgroundColor)
                    val titleColorWithAlpha = ColorUtils.getColorWithAlpha(alpha, Color.WHITE)
                    binding.layoutActionBar.setBackgroundColor(backgroundColorWithAlpha)
                    binding.tvTitle.setTextColor(titleColorWithAlpha)
                }
            }
        })

        binding.smartRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh re-runs both requests in getDetail. share also triggers this path
            // through autoRefresh.
            getDetail()
        }

        getDetail()
        // initChart comes after getDetail in the code, but getDetail only renders in a callback,
        // so the charts are styled before any data reaches them. The Intent record, however, was
        // already rendered above, before this styling.
        initChart()

        binding.btnEncourageCoach.setOnClickListener(onClickListener)
        binding.btnCourseEvaluate.setOnClickListener(onClickListener)
        binding.btnShare.setOnClickListener(onClickListener)
        binding.btnAddThumbsUp.setOnClickListener(onClickListener)
    }

    /**
     * Sends two independent requests. The detail request replaces watchRecord, closes the progress
     * dialog and refresh state, and re-renders. On failure it marks the refresh as failed and
     * shows the server message. The evaluation-settings request only stores its result, and its
     * errors go to GetDetailErrorCallback.
     */
    private fun getDetail(){
        ApiManager.getInstance().getWatchRecordDetail(watchRecordId,{
            watchRecord = it
            dismissProgressDialog()
            binding.smartRefreshLayout.finishRefresh()
            displayWatchRecord(it)
        }, { code, msg ->
            dismissProgressDialog()
            binding.smartRefreshLayout.finishRefresh(false)
            showSingleDialog(msg)
        }, activity)

        //获取课程评价管理信息
        ApiManager.getInstance().getWatchRecordEvaluateManage({
            evaluteManage = it
        }, GetDetailErrorCallback, activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 re-checks whether app notifications are enabled on return. It reports
        // the result to the server and shows a toast when they are off. Any exception is
        // swallowed.
        if (requestCode == 11) {
            try {
                val manager = NotificationManagerCompat.from(context)
                val areNotificationsEnabled = manager.areNotificationsEnabled()
                ApiManager.getInstance().updateUserGeTuiSetting(areNotificationsEnabled)
                if (!areNotificationsEnabled) {
                    toast("未开启APP通知")
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * The four buttons are given onClickListener in initViews. This method tells them apart by
     * reference equality with the binding's views.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnEncourageCoach) {
            // coachName and coachAvatar are still empty strings until displayWatchRecord has run
            // once.
            trainRecordDetailEncourageCoachPopupWin.show(binding.btnEncourageCoach, coachName, coachAvatar)
        } else if (v == binding.btnShare) {
            share()
        } else if (v == binding.btnAddThumbsUp) {
            addThumbsUp()
        } else if (v == binding.btnCourseEvaluate) {
            trainRecordDetailCourseEvaluatePopupWin.show(binding.btnCourseEvaluate, evaluteManage)
        }
    }

    /**
     * Copied from the record in displayWatchRecord and passed to the encourage-coach popup.
     */
    private var coachName = ""
    private var coachAvatar = ""

    //练后评价弹出框
    private val trainRecordDetailCourseEvaluatePopupWin: TrainRecordDetailCourseEvaluatePopupWin by lazy {
        // Built on first use with a submitter bound to this activity and a no-op second callback.
        // It is shown from the delayed block in initViews and from btnCourseEvaluate.
        TrainRecordDetailCourseEvaluatePopupWin(activity, CourseEvaluateSubmitter(this@TrainRecordOldDetailActivity),CourseEvaluateNoOp)
    }

    private val trainRecordDetailEncourageCoachPopupWin by lazy {
        TrainRecordDetailEncourageCoachPopupWin(activity,CoachEncourageSubmitter((this@TrainRecordOldDetailActivity)))
    }

    // 照片列表
    private val photos =ArrayList<String>()
    private val photoAdapter by lazy {
        TrainResultPhotoAdapter(activity, photos)
    }

    /**
     * Renders a whole record and may run more than once (Intent record, first fetch, each
     * refresh), so every branch sets visibility both ways. Free training, 12-minute training and
     * outdoor scene riding hide the coach and evaluation sections. Free training and 12-minute
     * training also use fixed names and hide the course duration. courseDuration is in seconds,
     * and integer division drops the remainder: 1799 s shows as 29 minutes.
     */
    private fun displayWatchRecord(it: WatchRecordResp) {
        var showCoachInfo = true
        val courseParentKind: Int = it.courseKindType
        if (it.courseKindType == AppConstants.CourseKindType.FREE_TRAIN) {
            showCoachInfo = false
            binding.tvCourseName.text = "自由骑行"
            binding.layoutCourseEvaluate.visibility = View.GONE
        } else if (it.courseKindType == AppConstants.CourseKindType.TWELVE_TRAIN) {
            showCoachInfo = false
            binding.tvCourseName.text = "12分钟训练"
            binding.layoutCourseEvaluate.visibility = View.GONE
        } else if (it.courseKindType == AppConstants.CourseKindType.OUTDOOR_SCENE_RIDING){
            binding.tvCourseName.text = it.courseName
            binding.layoutCourseEvaluate.visibility = View.GONE
            showCoachInfo = false
        } else {
            binding.layoutCourseEvaluate.visibility = View.VISIBLE
            binding.tvCourseName.text = it.courseName
        }

        coachName = it.coachName
        coachAvatar = it.coachImg
        // The screen title copies whatever tvCourseName was just given, fixed text or the course
        // name.
        title = binding.tvCourseName.text
        val trainDurationMin = it.courseDuration / 60

        //排名信息
        if (it.isLiveCourse && it.rank > 0) {
            binding.layoutRank.visibility = View.VISIBLE
            displayRankInfo(it.rank, it.joinUsrs)
        } else {
            binding.layoutRank.visibility = View.GONE
        }

        if (courseParentKind == AppConstants.CourseKindType.FREE_TRAIN || courseParentKind == AppConstants.CourseKindType.TWELVE_TRAIN){
            //自由骑行或者12分钟训练时不显示课程时长
            binding.tvCourseDuration.visibility = View.GONE
        }else{
            binding.tvCourseDuration.visibility = View.VISIBLE
            // Power-mode courses show level and minutes. Other courses get an extra heart-rate
            // label.
            if ((it.isPowerTrainMode)) {
                binding.tvCourseDuration.text = it.levelCode + " " + it.levelName + "  ·  " + trainDurationMin + " 分钟"
            } else {
                binding.tvCourseDuration.text = it.levelCode + " " + it.levelName + "  ·  " + trainDurationMin + " 分钟  ·  心率"
            }
        }

        if (showCoachInfo) {
            binding.layoutCoach.visibility = View.VISIBLE
            binding.ivCoach.loadImage(it.coachImg,R.drawable.ic_default_avatar,R.drawable.ic_default_avatar)
            binding.tvCoachName.text = it.coachName
        } else {
            binding.layoutCoach.visibility = View.GONE
        }
        binding.tvTrainTime.text = courseBeginTimeFormat.format(it.trainingEndTime)
        // An empty evaluate string means the rider has not rated yet, so the rate button shows.
        // Otherwise the stored rating is rebuilt into a SaveWatchRecordEvaluate and displayed.
        if (TextUtils.isEmpty(it.evaluate)) {
            binding.btnCourseEvaluate.visibility = View.VISIBLE
            binding.ivCourseEvaluate.visibility = View.GONE
        } else {
            val status = SaveWatchRecordEvaluate(evaluate = it.evaluate,coachStar = it.coachStar,videoStar = it.videoStar)
            displayCourseEvaluateStatus(status)
        }
        // Training duration is written only when a start time is recorded. Otherwise
        // tvTrainDuration keeps its previous text.
        if (it.trainingStartTime > 0) {
            binding.tvTrainDuration.text = TimeUtils.secToTime(it.duration)
        }



        //header信息
        if (TextUtils.isEmpty(it.introPic)){
            binding.ivCourseCover.loadImage(it.coursePic)
        }else{
            binding.ivCourseCover.loadImage(it.introPic)
        }
        binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(it.distance)
        binding.tvTrainCalorie.text = AppNumValueUtils.getTrainCalorie(it.calorie)
        binding.tvTrainPowerAvg.text = it.avgPower.toString()
        binding.tvTrainPowerChartAvg.text = it.avgPower.toString()
        binding.tvTrainPowerChartMax.text = it.maxPower.toString()
        binding.tvTrainRpmAvg.text = it.avgRpm.toString()
        binding.tvTrainRpmChartAvg.text = it.avgRpm.toString()
        binding.tvTrainRpmChartMax.text = it.maxRpm.toString()
        // A positive average heart rate counts as having heart data. The line chart and the
        // heart-zone pie are filled, otherwise the empty-state layout and "--" placeholders show.
        if (it.avgHeartbeat > 0) {
            binding.layoutHeartRateEmpty.visibility = View.GONE
            binding.layoutHeartRate.visibility = View.VISIBLE
            binding.tvTrainHeartChartAvg.text = it.avgHeartbeat.toString()
            binding.tvTrainHeartChartMax.text = it.maxHeartbeat.toString()
            binding.tvTrainHeartAvg.text = binding.tvTrainHeartChartAvg.text
            setChartData(binding.chartHeart, CHART_TYPE_HEART, it.heartbeatArray, it.avgHeartbeat, it.maxHeartbeat, it.duration)
            setHeartRateDurationChart(it.heartMap, it.duration)
        } else {
            binding.layoutHeartRate.visibility = View.GONE
            binding.layoutHeartRateEmpty.visibility = View.VISIBLE
            binding.tvTrainHeartAvg.text = "--"
            binding.tvTrainHeartChartAvg.text = "--"
            binding.tvTrainHeartChartMax.text = "--"
        }

        //设置图表数据
        setChartData(binding.chartPower, CHART_TYPE_POWER, it.powerArray, it.avgPower, it.maxPower, it.duration)
        setChartData(binding.chartRpm, CHART_TYPE_RPM, it.rpmArray, it.avgRpm, it.maxRpm, it.duration)
        // powerMap is JSON of zone counts. A parse failure is swallowed and leaves the power-zone
        // pie as it was.
        try {
            val gson = Gson()
            val bean: TrainRecordPowerMapBean = gson.fromJson(it.powerMap, object : TypeToken<TrainRecordPowerMapBean>() {}.type)
            setDurationChart(bean, it.duration)
        }catch (e:Exception){
        }
    }

    /**
     * Ranks above 999 hide the rank layout. When the rank is not better than the participant count
     * (rank >= joinUsrs), an encouragement text shows instead of a percentage. Otherwise the "beat
     * N%" text is used only when calcTrainSurpassPercent gives 85 or more.
     */
    private fun displayRankInfo(currentRank: Int, totalRankUserCount: Int) {
        if (currentRank > 999) {
            binding.layoutRank.visibility = View.GONE
        } else {
            // 本次排名
            if (currentRank > 0) {
                binding.tvSelfRank.text = currentRank.toString()
            } else {
                binding.tvSelfRank.text = "-"
            }

            // 超过了多少人
            if (currentRank >= totalRankUserCount) {
                binding.tvSurpass.text = "每次进步一点点"
            } else {
                val surpassPercent = AppNumValueUtils.calcTrainSurpassPercent(currentRank, totalRankUserCount)
                if (surpassPercent >= 85) {
                    val surpassPercentText = AppNumValueUtils.getTrainSurpassPercent(currentRank, totalRankUserCount)
                    binding.tvSurpass.text = "击败 " + surpassPercentText + "% 的用户"
                } else {
                    binding.tvSurpass.text = "每次进步一点点"
                }
            }
        }
    }

    /**
     * Shows the stored rating. The coach and video rows appear only when their star strings are
     * non-empty, and the rating layout when either is. An evaluate of "0", "1" or "2" picks a bad,
     * normal or good icon and text. Any other value leaves the previous icon and text. A star
     * string that does not parse as a float leaves its row's text, colour and rating bar
     * unchanged.
     */
    internal fun displayCourseEvaluateStatus(status: SaveWatchRecordEvaluate) {
        binding.layoutEvaluateCoach.visibility = if (status.coachStar.length > 0) View.VISIBLE else View.GONE
        binding.layoutEvaluateVideo.visibility = if (status.videoStar.length > 0) View.VISIBLE else View.GONE
        binding.layoutNotEvaluate?.visibility = View.GONE
        binding.layoutEvaluateIv?.visibility = View.GONE
        binding.layoutEvaluate.visibility = if ((status.coachStar.length > 0 || status.videoStar.length > 0)) View.VISIBLE else View.GONE
        binding.layoutEvaluateIv?.visibility = View.VISIBLE
        when (status.evaluate) {
            "0" -> {
                binding.ivEvaluate.setImageResource(R.mipmap.ic_course_evaluate_bad_select)
                binding.tvEvaluate.text = "本次运动很糟糕"
            }
            "1" -> {
                binding.ivEvaluate.setImageResource(R.mipmap.ic_course_evaluate_normal_select)
                binding.tvEvaluate.text = "本次运动一般"
            }
            "2" -> {
                binding.ivEvaluate.setImageResource(R.mipmap.ic_course_evaluate_good_select)
                binding.tvEvaluate.text = "本次运动非常棒"
            }
        }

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
     * Shared styling for the three line charts. Touch, drag and zoom are off, the right axis and
     * legend are hidden, and the left axis grid is drawn. X values are seconds into the ride,
     * formatted as minutes and seconds by the axis formatter.
     */
    private fun setChart(chart: LineChart, noDataTextColor: Int) {
        chart.description.isEnabled = false
        chart.isTouchEnabled = false
        chart.isDragEnabled = false
        chart.isScaleEnabled = false
        chart.setPinchZoom(false)
        chart.setNoDataText(getString(R.string.chart_no_data))
        chart.setNoDataTextColor(noDataTextColor)

        val ll = LimitLine(10f, "Index 10")
        ll.lineWidth = 4f
        ll.enableDashedLine(10f, 10f, 0f)
        ll.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll.textSize = 9f
        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        val xAxis: XAxis = chart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.parseColor("#BFBFC3")
        xAxis.textSize = 9f
        xAxis.axisLineWidth = 0f
        xAxis.isEnabled = true
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(false)
        xAxis.axisLineColor = Color.parseColor("#F4F4F4")
        xAxis.setDrawGridLines(false)

        xAxis.valueFormatter = IAxisValueFormatter { value, axis -> TimeUtils.secToMinSec(value.toInt()) }

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.removeAllLimitLines()
        leftAxis.textColor = Color.parseColor("#BFBFC3")
        leftAxis.axisLineWidth = 0f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawGridLines(true)
        chart.legend.isEnabled = false

    }

    /**
     * Parses the heart-zone JSON into counts per colour key. Keys other than the five known ones
     * are ignored. Each zone's time label is its share of the counts scaled to the ride length.
     * The pie gets five entries in fixed order, red to grey, matched by position to the colour
     * list. Any parse failure skips the whole chart silently.
     */
    private fun setHeartRateDurationChart(json: String, totalTrainSecond: Int) {
        try {
            val gson = Gson()
            val map: HashMap<String, Int> = gson.fromJson(json, object : TypeToken<HashMap<String?, Int?>?>() {}.type)
            var max = 0.0f
            var red = 0
            var yellow = 0
            var green = 0
            var blue = 0
            var gray = 0
            for (key in map.keys) {
                val value = map[key] ?: continue
                if (key == "red_ff") {
                    red = value
                } else if (key == "yellow_ff") {
                    yellow = value
                } else if (key == "green_49") {
                    green = value
                } else if (key == "blue_ff") {
                    blue = value
                } else if (key == "grey_bd") {
                    gray = value
                }
                if (value > max) {
                    max = value.toFloat()
                }
            }
            // With no known keys, the total is 0 and every value is 0. setDurationTextView then
            // divides 0 by 0, and NaN.toInt() gives 0, so each label shows zero time.
            val tototalCount = red + yellow + green + blue + gray
            setDurationTextView(binding.tvHeartDurationGray, totalTrainSecond, tototalCount, gray)
            setDurationTextView(binding.tvHeartDurationBlue, totalTrainSecond, tototalCount, blue)
            setDurationTextView(binding.tvHeartDurationGreen, totalTrainSecond, tototalCount, green)
            setDurationTextView(binding.tvHeartDurationYellow, totalTrainSecond, tototalCount, yellow)
            setDurationTextView(binding.tvHeartDurationRed, totalTrainSecond, tototalCount, red)
            try {
                val yVals = ArrayList<PieEntry>()
                yVals.add(PieEntry(red * 100.0f / tototalCount, "90~"))
                yVals.add(PieEntry(yellow * 100.0f / tototalCount, "80-89"))
                yVals.add(PieEntry(green * 100.0f / tototalCount, "70-79"))
                yVals.add(PieEntry(blue * 100.0f / tototalCount, "60-69"))
                yVals.add(PieEntry(gray * 100.0f / tototalCount, "0-59"))
                val colors = ArrayList<Int>()
                colors.add(ContextCompat.getColor(activity, R.color.redFF))
                colors.add(ContextCompat.getColor(activity, R.color.yellow_ff))
                colors.add(ContextCompat.getColor(activity, R.color.green_49))
                colors.add(ContextCompat.getColor(activity, R.color.blue_ff))
                colors.add(ContextCompat.getColor(activity, R.color.grey_bd))
                binding.chartHeartDuration.description.isEnabled = false
                binding.chartHeartDuration.legend.isEnabled = false
                val dataSet = PieDataSet(yVals, "")
                dataSet.setColors(colors)
                val data = PieData(dataSet)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                binding.chartHeartDuration.setTransparentCircleAlpha(0)
                binding.chartHeartDuration.setCenterTextColor(Color.WHITE)
                binding.chartHeartDuration.setDrawEntryLabels(false)
                binding.chartHeartDuration.data = data
                binding.chartHeartDuration.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }catch (e:Exception){

        }

    }

    /**
     * Seven power zones read from the bean, with the range in each trailing comment. Labels and
     * pie entries follow the same scaling as the heart-zone chart, and entries and colours are
     * paired by list position from purple down to grey.
     */
    private fun setDurationChart(bean: TrainRecordPowerMapBean, totalTrainSecond: Int) {
        val purple = bean.purplePowerSectionCount //151+
        val redBB = bean.brownPowerSectionCount //121-150
        val redFF = bean.redPowerSectionCount //106-120
        val yellow_ff = bean.yellowPowerSectionCount //91-105
        val green_49 = bean.greenPowerSectionCount //76-90
        val blue_ff = bean.bluePowerSectionCount //56-75
        val grey_bd = bean.grayPowerSectionCount //0-55
        val tototalCount = purple + redBB + redFF + yellow_ff + green_49 + blue_ff + grey_bd
        setDurationTextView(binding.tvPowerDurationGrayBd, totalTrainSecond, tototalCount, grey_bd)
        setDurationTextView(binding.tvPowerDurationBlueFf, totalTrainSecond, tototalCount, blue_ff)
        setDurationTextView(binding.tvPowerDurationGreen49, totalTrainSecond, tototalCount, green_49)
        setDurationTextView(binding.tvPowerDurationYellow, totalTrainSecond, tototalCount, yellow_ff)
        setDurationTextView(binding.tvPowerDurationRedFf, totalTrainSecond, tototalCount, redFF)
        setDurationTextView(binding.tvPowerDurationRedBb, totalTrainSecond, tototalCount, redBB)
        setDurationTextView(binding.tvPowerDurationPurple, totalTrainSecond, tototalCount, purple)
        try {
            val yVals = ArrayList<PieEntry>()
            yVals.add(PieEntry(purple * 100.0f / tototalCount, "151~"))
            yVals.add(PieEntry(redBB * 100.0f / tototalCount, "121-150"))
            yVals.add(PieEntry(redFF * 100.0f / tototalCount, "106-120"))
            yVals.add(PieEntry(yellow_ff * 100.0f / tototalCount, "91-105"))
            yVals.add(PieEntry(green_49 * 100.0f / tototalCount, "76-90"))
            yVals.add(PieEntry(blue_ff * 100.0f / tototalCount, "56-75"))
            yVals.add(PieEntry(grey_bd * 100.0f / tototalCount, "0-55"))
            val colors = ArrayList<Int>()
            colors.add(ContextCompat.getColor(activity, R.color.purple))
            colors.add(ContextCompat.getColor(activity, R.color.redBB))
            colors.add(ContextCompat.getColor(activity, R.color.redFF))
            colors.add(ContextCompat.getColor(activity, R.color.yellow_ff))
            colors.add(ContextCompat.getColor(activity, R.color.green_49))
            colors.add(ContextCompat.getColor(activity, R.color.blue_ff))
            colors.add(ContextCompat.getColor(activity, R.color.grey_bd))
            binding.chartPowerDuration.description.isEnabled = false
            binding.chartPowerDuration.legend.isEnabled = false
            val dataSet = PieDataSet(yVals, "")
            dataSet.setColors(colors)
            val data = PieData(dataSet)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            binding.chartPowerDuration.setTransparentCircleAlpha(0)
            binding.chartPowerDuration.setCenterTextColor(Color.WHITE)
            binding.chartPowerDuration.setDrawEntryLabels(false)
            binding.chartPowerDuration.data = data
            binding.chartPowerDuration.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts a zone count into seconds in proportion to the ride length. With a 1800 s ride, a
     * total count of 200 and a zone count of 50: 1800 / 200 * 50 = 450 s, truncated toward zero by
     * toInt.
     */
    private fun setDurationTextView(textView: TextView, totalTrainSecond: Int, tototalCount: Int, value: Int) {
        textView.text = TimeUtils.secToTrainRecordChartDuration((totalTrainSecond * 1.0f / tototalCount * value).toInt())
    }

    /**
     * 设置图表
     */
    private fun initChart() {
        // The same grey is used for the axis labels set in setChart and for the no-data text of
        // the pie charts.
        val textColor = Color.parseColor("#BFBFC3")
        setChart(binding.chartPower, textColor)
        setChart(binding.chartHeart, textColor)
        setChart(binding.chartRpm, textColor)

        binding.chartPowerDuration.setNoDataText(getString(R.string.chart_no_data))
        binding.chartHeartDuration.setNoDataText(getString(R.string.chart_no_data))
        binding.chartPowerDuration.setNoDataTextColor(textColor)
        binding.chartHeartDuration.setNoDataTextColor(textColor)
    }

    /**
     * 设置图表数据
     */
    private fun setChartData(chart: LineChart, type: Int, arrayStr: String, avgValue: Int, maxValue: Int, trainSeconds: Int) {
        // The axis range is set before the empty check, so a chart with no maximum still gets its
        // range reset to 0..mathRound(maxValue).
        val leftAxis: YAxis = chart.axisLeft
        leftAxis.axisMaximum = mathRound(maxValue) * 1f
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = Color.parseColor("#F4F4F4")
        leftAxis.gridColor = Color.parseColor("#F4F4F4")
        leftAxis.removeAllLimitLines()

        // Zero or negative maxima stop here, so the chart keeps any line it already had or its
        // no-data text.
        if (maxValue <= 0) {
            return
        }
        val values = ArrayList<Entry>()
        if (!TextUtils.isEmpty(arrayStr)) {
            // Samples are '#'-separated integers, and each piece must parse as an Int because
            // toInt() throws otherwise. split always returns at least one element, so the length
            // used as a divisor below is never 0.
            val valueArray = arrayStr.split("#").toTypedArray()
            if (valueArray.isNotEmpty()) {
                val valueArrayLength = valueArray.size
                // Spreads the samples evenly over the ride. A 600 s ride with 300 samples gives 2
                // s each, and sample i is placed at x = (i + 1) * 2, so the last lands at 600.
                var perSecondLongDiff = trainSeconds.toFloat() / valueArrayLength
                if (perSecondLongDiff < 0) {
                    perSecondLongDiff = 1f
                }

                for (i in 0..(valueArrayLength - 1)) {
                    values.add(Entry((i + 1) * perSecondLongDiff, valueArray[i].toInt().toFloat()))
                }
                val data = chart.data
                // On re-render the existing first data set keeps its styling and only its values
                // are swapped. The chart and data are then notified so the new points are drawn.
                if (data != null && data.dataSetCount > 0) {
                    val set = data.getDataSetByIndex(0) as LineDataSet
                    set.values = values
                    data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    val set1 = LineDataSet(values, " ")
                    set1.setDrawIcons(false)
                    set1.enableDashedHighlightLine(10f, 5f, 0f)
                    if (type == CHART_TYPE_POWER) {
                        set1.color = Color.parseColor("#252A48")
                    } else if (type == CHART_TYPE_HEART) {
                        set1.color = Color.parseColor("#BD123A")
                    } else {
                        set1.color = Color.parseColor("#2E53CC")
                    }
                    set1.color = Color.parseColor("#485079")
                    set1.setDrawValues(false)
                    set1.lineWidth = 1f
                    set1.setDrawCircles(false)
                    set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    set1.cubicIntensity = 0.1f
                    set1.setDrawFilled(true)
                    set1.formLineWidth = 1f
                    set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                    set1.formSize = 15f
                    if (Utils.getSDKInt() >= 18) {
                        set1.fillDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_train_record_detail_chart_power)
                    } else {
                        set1.fillColor = Color.BLACK
                    }
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)
                    val lineData = LineData(dataSets)
                    chart.data = lineData
                    chart.invalidate()
                }
            }
        }

    }

    /**
     * Rounds an axis maximum up to a whole step. 1–9 becomes 10. 11–99 goes to the tens above,
     * e.g. 57 → round(5.7 + 0.5) = 6 → 60. Everything else, including 10 and negatives, uses steps
     * of 100: 250 → round(2.5 + 0.5) = 3 → 300, and 10 → round(0.6) = 1 → 100.
     */
    private fun mathRound(maxValue: Int): Int {
        if (maxValue == 0) {
            return 0
        } else if (maxValue > 0 && maxValue < 10) {
            return 10
        } else if (maxValue in 11..99) {
            return (Math.round(maxValue.toDouble() / 10.0 + 0.5) * 10).toInt()
        } else {
            return (Math.round(maxValue.toDouble() / 100.0 + 0.5) * 100).toInt()
        }
    }

    /**
     * A progress dialog covers the request. On success the button loses its listener and is
     * hidden, so the course can be liked only once per screen. On failure a dialog shows the
     * server message and the button stays usable.
     */
    private fun addThumbsUp() {
        showProgressDialog("点赞中")
        ApiManager.getInstance().addCourseThumbsUp(courseId,{
            dismissProgressDialog()
            toastView(R.layout.toast_add_thumbs_up_success)
            binding.btnAddThumbsUp.setOnClickListener(null)
            binding.btnAddThumbsUp.visibility = View.GONE
        }, { code, msg ->
            dismissProgressDialog()
            showSingleDialog(getString(R.string.fail_add_thumbs_up), msg)
        }, activity)
    }

    /**
     * Created on the first share and reused afterwards. It keeps the record it was built with, so
     * later refreshes do not reach it.
     */
    private var trainRecordDetailShareDialog: TrainRecordDetailShareDialog? = null


    private fun share() {
        // A local copy lets the null check smart-cast and keeps a concurrent refresh from changing
        // the record between the check and its use. With no record yet, autoRefresh triggers the
        // refresh listener set in initViews, which calls getDetail.
        val watchRecord = watchRecord
        if (watchRecord == null) {
            toast("请刷新获取数据详情")
            binding.smartRefreshLayout.autoRefresh()
        } else {
            if (null == trainRecordDetailShareDialog) {
                trainRecordDetailShareDialog = TrainRecordDetailShareDialog(activity, watchRecord)
            }
            trainRecordDetailShareDialog?.show(binding.layoutActionBar)
        }
    }

    /**
     * Only exactly 4.0 or 5.0 stars get the highlight colour, and every other value is black.
     */
    private fun getStarColor(star: Float): String {
        return if (star == 4.0f || star == 5.0f) {
            "#FFAF3B"
        } else {
            "#000000"
        }
    }

    /**
     * Exact matches for 1 to 4 stars get their own label. Any other value, including 0 or
     * fractions such as 4.5, falls through to the top label.
     */
    private fun getStarText(star: Float): String {
        return if (star == 1.0f) {
            "非常差"
        } else if (star == 2.0f) {
            "差"
        } else if (star == 3.0f) {
            "一般"
        } else if (star == 4.0f) {
            "满意"
        } else {
            "超赞"
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_train_record_detail_old

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Inflated on first access. getViewBinding and every view reference in this class share this
     * one instance.
     */
    internal val binding by lazy {
        ActivityUserTrainRecordDetailOldBinding.inflate(layoutInflater)
    }
}
