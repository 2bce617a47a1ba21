/*
 * Shows the result of one training record. The record is loaded by the id passed in the launching
 * Intent. The screen fills the headline numbers, draws cadence, power and heart-rate samples
 * against session time, and turns the per-phase calorie results into a pass percentage. initViews
 * drives everything: it starts the detail request, and the success callback fills every view and
 * then may schedule a burn popup. A scroll listener fades the top bar in as the content scrolls.
 * Sharing first saves a screenshot and keeps its path in shareImagePath; only then can the
 * platform dialog call share(platform).
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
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
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.bicycle.adapter.TrainRecordDetailTrainChartAdapter
import com.fenlazo.bicycle.adapter.TwelveTrainingResultAdapter
import com.fenlazo.bicycle.dialog.SharePlatformSelectDialog
import com.fenlazo.bicycle.dialog.TrainRecordBurnPopupWindow
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.bicycle.utils.ShareBitmapUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.bean.TrainRecordPowerMapBean
import com.fenlazo.support.event.BurnDetailUpEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.text.SimpleDateFormat

import kotlin.LazyThreadSafetyMode

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTwelveTrainingResultBinding

class TwelveTrainingResultActivity : com.fenlazo.bicycle.base.BaseActivity() {

    companion object {
        /**
         * Puts the record id and popup flag into the Intent as extras. needHiitWindow defaults to
         * true here. The lazy reader in the activity falls back to false only when the extra is
         * missing entirely.
         */
        fun startActivity(activity: Activity, watchRecordId: Long, needHiitWindow: Boolean = true) {
            val intent = Intent(activity, TwelveTrainingResultActivity::class.java)
            intent.putExtra("watchRecordId", watchRecordId)
            intent.putExtra("needHiitWindow", needHiitWindow)
            activity.startActivity(intent)
        }
    }

    /**
     * The two type codes are compared against the type argument of setChartData; initViews passes
     * CHART_TYPE_HEART for the heart-rate line.
     */
    private val CHART_TYPE_POWER = 1//功率
    private val CHART_TYPE_HEART = 2//心率

    /**
     * Assigned only in the detail success callback. initTwelveTrainView and the share button read
     * it, so both must run after the response has arrived.
     */
    lateinit var trainingDataChart: WatchRecordResp
    /**
     * Filled once by initTwelveTrainView. This same list instance is handed to the lazily created
     * adapter and to twelveTrainingView, so it must be filled before either reads it.
     */
    private val coursePhaseData = ArrayList<TwelveCoursePhaseResp>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { TwelveTrainingResultAdapter(activity, coursePhaseData) }

    /**
     * Written by the private share() after the screenshot is saved. share(platform) builds its
     * UMImage from this path, so the screenshot step has to come first.
     */
    private var shareImagePath = ""//分享的图片路径
    /**
     * The dialog's callback passes the platform the user picked straight into share(platform).
     */
    private val sharePlatformSelectDialog by lazy { SharePlatformSelectDialog(activity, { share(it) }) }
    private val shareApi by lazy { UMShareAPI.get(activity) }
    private var courseId = 0L
    private var courseName = ""

    private val binding by lazy { ActivityTwelveTrainingResultBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    //是否需要弹窗
    val needHiitWindow by lazy { intent.getBooleanExtra("needHiitWindow", false) }
    /**
     * Reads -1 when the extra is absent. initViews treats -1 as "no record" and finishes at once.
     */
    val watchRecordId by lazy { intent.getLongExtra("watchRecordId", -1) }

    override fun initViews() {
        val window = window
        StatusBarUtils.clearShadowMask(window)
        val stateHeight = StatusBarUtils.getStatusHeight(this)

        //收到燃脂详情更新事件时关闭页面
        val scheduler: Scheduler = AndroidSchedulers.mainThread()
        // Closes this screen whenever a BurnDetailUpEvent is posted on the bus. The handler runs
        // on the main-thread scheduler, so finish() is called from the UI thread.
        RxBus.rxBus.ofType(BurnDetailUpEvent::class.java).registerInBus({
            finish()
        }, scheduler, this, this)

        // Pads the top bar down by the status bar height so its content sits below the status bar.
        // The same stateHeight is later added into the scroll threshold barHeight.
        binding.layoutTop.setPadding(0, stateHeight, 0, 0)

        try {
            if (watchRecordId == -1L) {
                finish()
            } else {
                // The three line charts get their static styling before any data arrives. Charts
                // that never receive data keep showing the no-data text set there.
                setLineChart(binding.chartRpm)
                setLineChart(binding.chartPower)
                setLineChart(binding.chartHeart)
                binding.chartPowerDuration5.setNoDataText(context.getString(R.string.chart_no_data))
                binding.chartPowerDuration5.setNoDataTextColor(Color.parseColor("#BFBFC3"))

                // The progress dialog is dismissed in both the success and the failure callbacks.
                showProgressDialog("加载中")
                ApiManager.getInstance().getWatchRecordDetail(watchRecordId, {

                    dismissProgressDialog()

                    title = it.courseName
                    courseId = it.courseId
                    // The optional burn popup is scheduled only from this success path, so it
                    // never appears for a record that failed to load.
                    popHIITWindow()

                    // courseName and trainingDataChart must be assigned before initTwelveTrainView
                    // runs, because that method reads both of them.
                    courseName = it.courseName
                    trainingDataChart = it
                    binding.ivBackground.loadImage(it.courseTopPic)
                    // commonArray holds a JSON list of phases. When the safe cast yields null, the
                    // phase summary, percentage and result image are simply not filled.
                    val list = Gson().fromJson<List<TwelveCoursePhaseResp>>(it.commonArray, object : TypeToken<List<TwelveCoursePhaseResp>>() {}.type) as? ArrayList<TwelveCoursePhaseResp>
                    if (list != null) {
                        initTwelveTrainView(list)
                    }

                    binding.tvMileage.text = it.distance.toString()
                    binding.tvPower.text = it.avgPower.toString()
                    // An average heart rate of zero or below shows "--" instead of a number.
                    binding.tvHeartRate.text = if (it.avgHeartbeat > 0) it.avgHeartbeat.toString() else "--"
                    binding.tvDuration.text = TimeUtils.secToTime(it.duration.toLong()).toString()

                    // The same formatted average cadence appears both in the header and in the
                    // cadence chart summary.
                    val avgRpm = AppNumValueUtils.getTrainDataFriendlyString(it.avgRpm)
                    binding.tvRpm.text = avgRpm
                    binding.tvTrainRpmChartAvg.text = avgRpm
                    binding.tvTrainRpmChartMax.text = AppNumValueUtils.getTrainDataFriendlyString(it.maxRpm)
                    binding.tvTrainPowerChartAvg.text = AppNumValueUtils.getTrainDataFriendlyString(it.avgPower)
                    binding.tvTrainPowerChartMax.text = AppNumValueUtils.getTrainDataFriendlyString(it.maxPower)
                    // An empty sample string skips the chart entirely, so it keeps its no-data
                    // text.
                    if (it.rpmArray.isNotEmpty()) {
                        setLineChartData(binding.chartRpm, it.rpmArray, it.maxRpm, it.duration)
                    }

                    if (it.powerArray.isNotEmpty()) {
                        setLineChartData(binding.chartPower, it.powerArray, it.maxPower, it.duration)
                        // powerMap is parsed only when there are power samples. A null result from
                        // Gson skips the power zone pie and its duration labels.
                        Gson().fromJson<TrainRecordPowerMapBean?>(it.powerMap, object : TypeToken<TrainRecordPowerMapBean>() {}.type)?.let { bean ->
                            setDurationChart5(bean, it.duration)
                        }
                    }

                    // avgHeartbeat > 0 is the only test for whether heart data exists. It switches
                    // between the heart layout and the empty layout, and only the first case fills
                    // the line chart and the zone pie.
                    if (it.avgHeartbeat > 0) {
                        binding.layoutHeartRateEmpty.visibility = View.GONE
                        binding.layoutHeartRate.visibility = View.VISIBLE
                        binding.tvTrainHeartChartAvg.text = it.avgHeartbeat.toString()
                        binding.tvTrainHeartChartMax.text = it.maxHeartbeat.toString()
                        setChartData(binding.chartHeart, CHART_TYPE_HEART, it.heartbeatArray, it.avgHeartbeat, it.maxHeartbeat, it.duration)
                        setHeartRateDurationChart(it.heartMap, it.duration)
                    } else {
                        binding.layoutHeartRate.visibility = View.GONE
                        binding.layoutHeartRateEmpty.visibility = View.VISIBLE
                        binding.tvTrainHeartChartAvg.text = "--"
                        binding.tvTrainHeartChartMax.text = "--"
                    }

                }, { code, msg ->
                    dismissProgressDialog()
                    // On a request failure the screen closes and the server message is shown as a
                    // toast.
                    finish()
                    toast(msg)
                }, this)
            }
        } catch (e: Exception) {
            // Any exception thrown synchronously while styling the charts or starting the request
            // closes the screen. The return also skips the scroll and share listener setup below.
            finish()
            return
        }

        binding.nvCourseData.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            // The threshold is 48dp plus the status bar height. Scrolling this far makes the top
            // bar fully opaque.
            private val barHeight = resources.getDimensionPixelSize(R.dimen.dp_48) + stateHeight
            private val backgroundColor = ContextCompat.getColor(activity, R.color.white);
            private val blackColor = ContextCompat.getColor(activity, R.color.black);
            private var isHasShowActionBar = false
            private val backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList = ColorStateList.valueOf(blackColor)

            init {
                // The title starts fully transparent, so it shows only once scrolling begins.
                binding.tvTitle.setTextColor(ColorUtils.getColorWithAlpha(0f, blackColor))
            }

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Past the threshold the bar becomes solid white with black title and a light-mode
                // status bar. The share icon keeps the last tint and alpha from the partial
                // branch.
                if (scrollY >= barHeight) {
                    LorlavexStatusBarHelper.setStatusBarLightMode(activity)

                    binding.btnBack.alpha = 1f
                    binding.tvTitle.setTextColor(blackColor)
                    binding.tvTitle?.visibility = View.VISIBLE
                    binding.layoutTop.setBackgroundColor(backgroundColor)
                    isHasShowActionBar = true
                } else {
                    // Gives the fade progress between 0 and just below 1. For example, with
                    // barHeight 200 and scrollY 50, fraction is 0.25, and both the white
                    // background and the black title are passed through ColorUtils with 0.25.
                    val fraction = scrollY.toFloat() / barHeight
                    val alphaColor = ColorUtils.getColorWithAlpha(fraction, backgroundColor)
                    val alphaBlackColor = ColorUtils.getColorWithAlpha(fraction, blackColor)
                    binding.layoutTop.setBackgroundColor(alphaColor)
                    binding.tvTitle.setTextColor(alphaBlackColor)
                    // fraction is exactly 0 only at the very top. There the back and share icons
                    // are tinted white at full alpha over the header image. Any partial scroll
                    // tints them black and fades them in with the fraction.
                    if (fraction == 0f) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        // imageTintList is available only from API 21, so older devices keep the
                        // icons' own colours.
                        if (Build.VERSION.SDK_INT >= 21) {
                            binding.btnBack.imageTintList = backgroundColorStateList
                            binding.ivShare.imageTintList = backgroundColorStateList
                        }
                        binding.btnBack.alpha = 1f
                        binding.ivShare.alpha = 1f
                    } else {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        if (Build.VERSION.SDK_INT >= 21) {
                            binding.btnBack.imageTintList = blackColorStateList
                            binding.ivShare.imageTintList = blackColorStateList
                        }
                        binding.btnBack.alpha = fraction
                        binding.ivShare.alpha = fraction
                    }
                }
            }
        })

        binding.ivShare.setOnClickListener {
            // Opens the share screen with the loaded record, the course name and the code 4. It
            // relies on trainingDataChart already being assigned by the detail callback.
            TrainRecordDetailShareCommonActivity.startActivity(this, trainingDataChart, courseName, 4)
        }
    }

    /**
     * 弹出hiit窗口
     */
    private fun popHIITWindow() {
        // Does nothing when the launcher asked for no popup.
        if (needHiitWindow) {
            // Waits 2000 ms after the detail has loaded, then requests burn data for the same
            // record. The popup is shown only when showData is true, and request errors are
            // ignored.
            binding.root.postDelayed({
                ApiManager.getInstance().getUserBurningWatchId(watchRecordId, {
                    if (it.showData) {
                        val window = TrainRecordBurnPopupWindow(this, it)
                        window.show(binding.root)
                    }
                }, { code, msg ->
                }, this)
            }, 2 * 1000)
        }
    }

    private fun initTwelveTrainView(data: ArrayList<TwelveCoursePhaseResp>) {
        binding.tvCalorie.text = AppNumValueUtils.getTrainCalorie(trainingDataChart.calorie)
        binding.tvCourseName.text = courseName
        // Formats the end time as month and day plus time, then drops only a leading zero of the
        // month. For example, "03月05日 08:30" becomes "3月05日 08:30", while the day keeps its zero.
        val createTime = SimpleDateFormat("MM月dd日 HH:mm").format(trainingDataChart.trainingEndTime)
        binding.tvCreateTime.text = if (createTime.startsWith("0")) createTime.substring(1) else createTime
        coursePhaseData.addAll(data)
        // Each phase adds 1 when its target is met and otherwise adds the fraction reached. For
        // example, phases at 100%, 120%, 50% and 80% add 1 + 1 + 0.5 + 0.8 = 3.3.
        var passCount = 0.0
        val size = coursePhaseData.size
        if (size > 0) {
            for (index in coursePhaseData) {
                if (index.currentCalorie >= index.targetCalorie) {
                    passCount += 1.toDouble()
                } else {
                    passCount += index.currentCalorie.toDouble() / index.targetCalorie
                }
            }
        }
        binding.ivAvatar.loadImage(UserDataManager.getManager().getUserAvatar(), R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
        binding.tvUserName.text = UserDataManager.getManager().userNickName
        // With 3.3 over 4 phases, 330 / 4 = 82.5, which truncates to 82. With no phases, 0.0 / 0.0
        // is NaN, which toInt turns into 0.
        val percent = (passCount * 100 / size.toDouble()).toInt()
        binding.tvPercent.text = "$percent"
        // A result of 90 or more shows the pass image; anything lower shows the other image.
        if (percent >= 90) {
            binding.ivResult.setImageResource(R.mipmap.ic_twelve_training_result_pass)
        } else {
            binding.ivResult.setImageResource(R.mipmap.ic_twelve_training_result_unpass)
        }
        val manager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        binding.rvResult.layoutManager = manager
        // Turns off the RecyclerView's own nested scrolling so the list moves with the surrounding
        // NestedScrollView.
        binding.rvResult.isNestedScrollingEnabled = false
        binding.rvResult.adapter = adapter
        binding.twelveTrainingView.visibility = View.VISIBLE
        binding.twelveTrainingView.setData(coursePhaseData)
    }

    fun share(platform: SHARE_MEDIA) {
        // The image is shared only if the chosen platform's app is installed. The select dialog is
        // closed before the share starts, and all share callbacks are left empty.
        if (shareApi.isInstall(activity, platform)) {
            val image = UMImage(activity, File(shareImagePath))
            image.compressStyle = UMImage.CompressStyle.QUALITY
            sharePlatformSelectDialog.dismiss()
            ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(object : UMShareListener {
                    override fun onResult(platform: SHARE_MEDIA?) {
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    }

                    override fun onStart(platform: SHARE_MEDIA?) {
                    }
                }).share()

        } else {
            // When the app is missing, only the two WEIXIN targets and SINA show a toast. Every
            // other platform fails silently.
            when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                    toast("未安装微信")
                }
                SHARE_MEDIA.WEIXIN_CIRCLE -> {
                    toast("未安装微信")
                }
                SHARE_MEDIA.SINA -> {
                    toast("未安装微博")
                }
                else -> {}
            }
        }
    }

    /**
     * Applies the fixed look shared by the cadence, power and heart charts. Touch, drag and zoom
     * are off, the right axis and legend are hidden, and the left axis draws grid lines but no
     * axis line.
     */
    fun setLineChart(chart: LineChart) {
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setNoDataText(context.getString(R.string.chart_no_data))
        chart.setNoDataTextColor(Color.parseColor("#BFBFC3"))

        val ll = LimitLine(10f, "Index 10")
        ll.lineWidth = 4f
        ll.enableDashedLine(10f, 10f, 0f)
        ll.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll.textSize = 9f

        chart.axisRight.isEnabled = false

        val xAxis = chart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.parseColor("#BFBFC3")
        xAxis.textSize = 9f
        xAxis.axisLineWidth = 0f
        xAxis.isEnabled = true//启动或禁用轴的所有功能 默认true
        xAxis.setDrawLabels(true)//为轴禁用或启用绘制标签 默认true
        xAxis.setDrawAxisLine(false)//为轴禁用或启用绘制轴行 默认ture
        xAxis.axisLineColor = Color.parseColor("#F4F4F4")
        xAxis.setDrawGridLines(false)
        // X values are seconds into the session, so each label is that second count formatted by
        // TimeUtils.secToMinSec.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            TimeUtils.secToMinSec(value.toInt())
        }

        val leftAxis = chart.axisLeft
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
        leftAxis.textColor = Color.parseColor("#BFBFC3")
        leftAxis.axisLineWidth = 0f
        leftAxis.setDrawAxisLine(false)//禁用或启用轴行的绘制 默认ture
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawGridLines(true)

        chart.legend.isEnabled = false
    }

    /**
     * Plots a '#'-separated list of integer samples spread evenly across trainSeconds. The y axis
     * runs from 0 to maxValue rounded up by mathRound.
     */
    fun setLineChartData(chart: LineChart, arrayStr: String, maxValue: Int, trainSeconds: Int) {

        val leftAxis = chart.axisLeft
        // The axis bounds are set before the maxValue check. A zero or negative maximum therefore
        // still resets the axis but adds no data.
        leftAxis.axisMaximum = mathRound(maxValue).toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = Color.parseColor("#F4F4F4")
        leftAxis.gridColor = Color.parseColor("#F4F4F4")
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
        if (maxValue <= 0) {
            return
        }

        val data = ArrayList<Entry>()
        if (!TextUtils.isEmpty(arrayStr)) {
            val split = arrayStr.split("#")
            split?.run {
                if (size > 0) {
                    val size = size
                    // Each sample is given an equal share of the session. For example, 600 seconds
                    // and 120 samples give per = 5, so points sit at x = 5, 10 and so on up to
                    // 600.
                    var per = trainSeconds.toFloat() / size
                    if (per < 0) {
                        per = 1f
                    }
                    for (i in 0..(size - 1)) {
                        // Each token must be an integer string; toInt throws NumberFormatException
                        // otherwise. Because the points start at i + 1, the first sample is
                        // plotted at x = per, not at 0.
                        data.add(Entry(per * (i + 1), this[i].toInt().toFloat()))
                    }

                    val set1: LineDataSet
                    val chartData = chart.data
                    // If the chart already holds a data set, only its values are replaced and the
                    // chart is told to refresh. The styling below is applied only the first time.
                    if (chartData != null && chartData.dataSetCount > 0) {
                        set1 = chartData.getDataSetByIndex(0) as LineDataSet
                        set1.values = data
                        chartData.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        set1 = LineDataSet(data, " ")
                        set1.setDrawIcons(false)
                        set1.enableDashedHighlightLine(10f, 5f, 0f)
                        set1.color = Color.parseColor("#485079")
                        set1.setDrawValues(false)
                        set1.lineWidth = 1f
                        set1.setDrawCircles(false)
                        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        set1.cubicIntensity = 0.1f
                        set1.setDrawFilled(true) //填充多区域折线图（渲染）默认false
                        set1.formLineWidth = 1f
                        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)//设置图例的表单效果
                        set1.formSize = 15f

                        // A drawable fill is used from API 18 upward; below that the area under
                        // the line is filled black.
                        if (Utils.getSDKInt() >= 18) {
                            // fill drawable only supported on api level 18 and above
                            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_train_record_detail_chart_power)
                            set1.fillDrawable = drawable
                        } else {
                            set1.fillColor = Color.BLACK
                        }

                        val dataSets = ArrayList<ILineDataSet>()
                        dataSets.add(set1) // add the data sets

                        // create a data object with the data sets
                        val newChartData = LineData(dataSets)

                        chart.data = newChartData
                        chart.invalidate()
                    }
                }
            }
        }
    }

    //功率与心率目前使用同一种折线颜色
    private fun setChartData(chart: LineChart, type: Int, arrayStr: String, avgValue: Int, maxValue: Int, trainSeconds: Int) {

        // Follows the same steps as setLineChartData, with the same axis rounding, sample spacing
        // and data-set reuse. Here the extra type and avgValue arguments come from the heart-rate
        // branch of initViews.
        val leftAxis = chart.axisLeft
        leftAxis.axisMaximum = mathRound(maxValue).toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = Color.parseColor("#F4F4F4")
        leftAxis.gridColor = Color.parseColor("#F4F4F4")
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
        if (maxValue <= 0) {
            return
        }

        val data = ArrayList<Entry>()
        if (!TextUtils.isEmpty(arrayStr)) {
            val split = arrayStr.split("#")
            split?.run {
                if (size > 0) {
                    val size = size
                    var per = trainSeconds.toFloat() / size
                    if (per < 0) {
                        per = 1f
                    }
                    for (i in 0..(size - 1)) {
                        data.add(Entry(per * (i + 1), this[i].toInt().toFloat()))
                    }

                    val set1: LineDataSet
                    val chartData = chart.data
                    if (chartData != null && chartData.dataSetCount > 0) {
                        set1 = chartData.getDataSetByIndex(0) as LineDataSet
                        set1.values = data
                        chartData.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        set1 = LineDataSet(data, " ")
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
                        set1.setDrawFilled(true) //填充多区域折线图（渲染）默认false
                        set1.formLineWidth = 1f
                        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)//设置图例的表单效果
                        set1.formSize = 15f

                        if (Utils.getSDKInt() >= 18) {
                            // fill drawable only supported on api level 18 and above
                            val drawable = ContextCompat.getDrawable(activity, R.drawable.bg_train_record_detail_chart_power)
                            set1.fillDrawable = drawable
                        } else {
                            set1.fillColor = Color.BLACK
                        }

                        val dataSets = ArrayList<ILineDataSet>()
                        dataSets.add(set1) // add the data sets

                        // create a data object with the data sets
                        val newChartData = LineData(dataSets)

                        chart.data = newChartData
                        chart.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Rounds a maximum up to a tidy axis limit. 0 stays 0, and 1 to 9 become 10. From 11 to 99 the
     * value goes to the next ten: 45 gives round(5.0) × 10 = 50, and 40 gives round(4.5) × 10 =
     * 50. Above 100 it goes to the next hundred, so 235 gives round(2.85) × 100 = 300.
     */
    private fun mathRound(maxValue: Int): Int {
        var mathRoundValue = maxValue
        when {
            maxValue == 0 -> mathRoundValue = 0
            maxValue in 1..9 -> mathRoundValue = 10
            maxValue > 10 && maxValue < 100 -> mathRoundValue = (Math.round(maxValue.toDouble() / 10 + 0.5) * 10).toInt()
            else -> mathRoundValue = (Math.round(maxValue.toDouble() / 100 + 0.5) * 100).toInt()
        }
        return mathRoundValue
    }

    /**
     * Splits the power zone counts into five colours. Each label gets its share of the total
     * session time, and the pie shows each zone's percentage.
     */
    private fun setDurationChart5(bean: TrainRecordPowerMapBean, totalTrainSecond: Int) {
        val redCount = bean.red5PowerSectionCount
        val yellowCount = bean.yellow5PowerSectionCount
        val greenCount = bean.green5PowerSectionCount
        val blueCount = bean.blue5PowerSectionCount
        val grayCount = bean.gray5PowerSectionCount
        // Used both as the divisor for each label's time and as the divisor for each pie slice's
        // percentage.
        val totalCount = redCount + yellowCount + greenCount + blueCount + grayCount

        TrainRecordDetailTrainChartAdapter.setDurationTextView(binding.tvPowerDuration5Gray, totalTrainSecond, totalCount, grayCount)
        TrainRecordDetailTrainChartAdapter.setDurationTextView(binding.tvPowerDuration5Blue, totalTrainSecond, totalCount, blueCount)
        TrainRecordDetailTrainChartAdapter.setDurationTextView(binding.tvPowerDuration5Green, totalTrainSecond, totalCount, greenCount)
        TrainRecordDetailTrainChartAdapter.setDurationTextView(binding.tvPowerDuration5Yellow, totalTrainSecond, totalCount, yellowCount)
        TrainRecordDetailTrainChartAdapter.setDurationTextView(binding.tvPowerDuration5Red, totalTrainSecond, totalCount, redCount)

        try {

            val pieEntries: ArrayList<PieEntry> = ArrayList()
            // Slices are added in the order red, yellow, green, blue, gray, and the colours list
            // must follow that same order. For example, counts 2, 3, 5, 6 and 4 give a total of
            // 20, so red is 100 × 2 / 20 = 10 percent.
            pieEntries.add(PieEntry(100f * redCount / totalCount, "125-150"))
            pieEntries.add(PieEntry(100f * yellowCount / totalCount, "105-124"))
            pieEntries.add(PieEntry(100f * greenCount / totalCount, "85-104"))
            pieEntries.add(PieEntry(100f * blueCount / totalCount, "56-85"))
            pieEntries.add(PieEntry(100f * grayCount / totalCount, "0-55"))
            val colors = ArrayList<Int>()
            colors.add(ContextCompat.getColor(activity, R.color.power_target_5_red))
            colors.add(ContextCompat.getColor(activity, R.color.power_target_5_yellow))
            colors.add(ContextCompat.getColor(activity, R.color.power_target_5_green))
            colors.add(ContextCompat.getColor(activity, R.color.power_target_5_blue))
            colors.add(ContextCompat.getColor(activity, R.color.power_target_5_gray))
            binding.chartPowerDuration5.description.isEnabled = false
            binding.chartPowerDuration5.legend.isEnabled = false
            val set = PieDataSet(pieEntries, "")
            set.colors = colors
            val data = PieData(set)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            binding.chartPowerDuration5.setTransparentCircleAlpha(0)
            binding.chartPowerDuration5.setCenterTextColor(Color.WHITE)
            binding.chartPowerDuration5.setDrawEntryLabels(false)
            binding.chartPowerDuration5.data = data
            binding.chartPowerDuration5.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses heartMap as a JSON object of zone keys to seconds, then fills five duration labels
     * and a pie in the same layout as the power zones. Any exception from parsing or building the
     * labels is swallowed and leaves the heart zone views as they were.
     */
    private fun setHeartRateDurationChart(mapStr: String, totalTrainSecond: Int) {
        try {
            val map: HashMap<String, Int> = Gson().fromJson(mapStr, object : TypeToken<HashMap<String, Int>>() {}.getType())
            var maxTime = 0.0f
            var redTime = 0
            var yellowTime = 0
            var greenTime = 0
            var blueTime = 0
            var grayTime = 0
            val iter: Iterator<*> = map.keys.iterator()
            while (iter.hasNext()) {
                val key = iter.next() as String
                val value = map[key]
                value?.let {
                    // Only these five keys feed the zone times. Any other key in the map is
                    // ignored, and a missing key leaves its zone at 0.
                    when (key) {
                        "red_ff" -> redTime = value
                        "yellow_ff" -> yellowTime = value
                        "green_49" -> greenTime = value
                        "blue_ff" -> blueTime = value
                        "grey_bd" -> grayTime = value
                    }
                    if (value > maxTime) {
                        maxTime = value.toFloat()
                    }
                }

            }
            // This is the sum of the five zone times, used as the divisor for both the labels and
            // the pie slices below.
            val totalCount = redTime + yellowTime + greenTime + blueTime + grayTime
            setDurationTextView(binding.tvHeartDurationGray, totalTrainSecond, totalCount, grayTime)
            setDurationTextView(binding.tvHeartDurationBlue, totalTrainSecond, totalCount, blueTime)
            setDurationTextView(binding.tvHeartDurationGreen, totalTrainSecond, totalCount, greenTime)
            setDurationTextView(binding.tvHeartDurationYellow, totalTrainSecond, totalCount, yellowTime)
            setDurationTextView(binding.tvHeartDurationRed, totalTrainSecond, totalCount, redTime)
            //饼状图 时间分布图
            try {

                val pieEntries: ArrayList<PieEntry> = ArrayList()
                // Slices go from the highest band to the lowest, matching the order of the colours
                // list that follows.
                pieEntries.add(PieEntry(100f * redTime / totalCount, "90~"))
                pieEntries.add(PieEntry(100f * yellowTime / totalCount, "80-89"))
                pieEntries.add(PieEntry(100f * greenTime / totalCount, "70-79"))
                pieEntries.add(PieEntry(100f * blueTime / totalCount, "60-69"))
                pieEntries.add(PieEntry(100f * grayTime / totalCount, "0-59"))
                val colors = ArrayList<Int>()
                colors.add(resources.getColor(R.color.redFF))
                colors.add(resources.getColor(R.color.yellow_ff))
                colors.add(resources.getColor(R.color.green_49))
                colors.add(resources.getColor(R.color.blue_ff))
                colors.add(resources.getColor(R.color.grey_bd))
                binding.chartHeartDuration.description.isEnabled = false
                binding.chartHeartDuration.legend.isEnabled = false
                val set = PieDataSet(pieEntries, "")
                set.colors = colors
                val data = PieData(set)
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

        } catch (e: Exception) {
        }
    }

    private fun setDurationTextView(textView: TextView, totalTrainSecond: Int, tototalCount: Int, value: Int) {
        // Scales the zone value by session length over total. For example, 1800 seconds with a
        // total of 600 and a zone value of 150 gives 1800 / 600 × 150 = 450 seconds, which is then
        // formatted by TimeUtils.
        textView.text = TimeUtils.secToTrainRecordChartDuration((totalTrainSecond * 1f / tototalCount * value).toInt())
    }


    /**
     * Saves a screenshot of layoutContent as a JPEG file. On success it keeps the file path and
     * opens the platform dialog, whose choice goes on to share(platform). If the image cannot be
     * created, a single-button dialog reports the failure instead.
     */
    private fun share() {
        showProgressDialog("生成图片中")
        ShareBitmapUtils.getBitmapFromViewAndSave(binding.layoutContent, 1, "twelve_training_result_share.jpg", {
            dismissProgressDialog()
            try {
                shareImagePath = it
                sharePlatformSelectDialog.show()
            } catch (e: Exception) {
            }

        }, {
            dismissProgressDialog()
            showSingleDialog("分享", "生成图片失败")
        })

    }
}
