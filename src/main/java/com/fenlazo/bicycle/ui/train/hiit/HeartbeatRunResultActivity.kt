/*
 * Shows the result of a heart-rate run. It fetches one watch record by id and fills a summary
 * header, a heart-rate line chart, and a per-zone duration pie with matching labels. It closes
 * itself if the request fails or the record has no average heart rate. initViews drives the flow:
 * it styles the line chart first, then the network callback passes the record to setChartData,
 * setHeartRateDurationChart and finally popHIITWindow. The loaded record is kept in
 * watchRecordResp so the share button can reuse it, and a scroll listener fades the top bar in as
 * the content scrolls under it.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.content.Context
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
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
import com.github.mikephil.charting.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzf.easyfloat.EasyFloat
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.TrainRecordBurnPopupWindow
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.event.BurnDetailUpEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHeartbeatRunResultBinding

/**
 * 心率跑--训练结果
 */
class HeartbeatRunResultActivity : BaseActivity() {

    companion object {

        /**
         * Puts the record id and the pop-up flag into the intent under the same keys the lazy
         * fields read back; Kotlin callers that omit the flag get true.
         */
        @JvmStatic
        fun start(context: Context, watchRecordId: Long, needHiitWindow: Boolean = true) {
            val intent = Intent(context, HeartbeatRunResultActivity::class.java)
                .putExtra("watchRecordId", watchRecordId)
                .putExtra("needHiitWindow", needHiitWindow)
            context.startActivity(intent)
        }


    }


    /**
     * Chart type codes passed to setChartData to pick a line colour; this screen only ever passes
     * CHART_TYPE_HEART.
     */
    private val CHART_TYPE_POWER = 1
    private val CHART_TYPE_HEART = 2

    /**
     * Last successfully loaded record; it stays null until the detail request succeeds, so tapping
     * share before then does nothing.
     */
    private var watchRecordResp: WatchRecordResp? = null

    /**
     * Read from the launch intent on first use; it is -1 when the extra is absent, and that value
     * is still sent to the detail request.
     */
    private val watchRecordId: Long by lazy { intent.getLongExtra("watchRecordId", -1) }
    /**
     * Defaults to false when the extra is missing, unlike start(), whose parameter defaults to
     * true.
     */
    private val needHiitWindow: Boolean by lazy { intent.getBooleanExtra("needHiitWindow", false) }


    /**
     * Inflated once on first access; getViewBinding returns this same instance, so every later
     * reference touches the same views.
     */
    private val activityBinding: ActivityHeartbeatRunResultBinding by lazy {
        ActivityHeartbeatRunResultBinding.inflate(layoutInflater)
    }


    /**
     * Copied from the loaded record; it stays -1 until the request succeeds.
     */
    private var courseId: Long = -1

    override fun getViewBinding(): ViewBinding? {
        return activityBinding
    }

    /**
     * Order matters here: chart styling is applied before the request, so setChartData only has to
     * set data and axis limits. stateHeight is measured once and reused both as top padding and
     * inside the scroll listener's bar height.
     */
    override fun initViews() {

        //清除状态栏阴影遮罩
        StatusBarUtils.clearShadowMask(window)

        //关闭悬浮窗
        EasyFloat.dismiss("floatWindow", true)
        val stateHeight = StatusBarUtils.getStatusHeight(this)

        // Pushes the top bar's content below the status bar, since the layout draws under it.
        activityBinding.layoutTop.setPadding(0, stateHeight, 0, 0)


        // Any BurnDetailUpEvent posted on the bus closes this result screen; the handler runs on
        // the main thread.
        RxBus.rxBus.ofType(BurnDetailUpEvent::class.java)
            .registerInBus({
                finish()
            }, AndroidSchedulers.mainThread(), this, this)

        val lineChart = activityBinding.chartHeart
        setLineChart(lineChart)




        // Both callbacks dismiss this dialog, so it does not stay up after the request ends.
        showProgressDialog("加载中")

        ApiManager.getInstance().getWatchRecordDetail(watchRecordId, { trainRecord ->

            dismissProgressDialog()
            watchRecordResp = trainRecord

            courseId = trainRecord.courseId
            // Records with avgHeartbeat of zero or less close the screen at once, so an empty
            // result is never shown. expandMap is a JSON string inside the record, parsed here
            // only to read total_step.
            if (trainRecord.avgHeartbeat > 0) {
                //无心率数据则不显示训练结果
                val expandMap =
                    Gson().fromJson<WatchRecordResp.ExpandMap>(trainRecord.expandMap, object :
                        TypeToken<WatchRecordResp.ExpandMap>() {}.type)

                title = trainRecord.courseName

                activityBinding.run {

                    Glide.with(this@HeartbeatRunResultActivity)
                        .load(trainRecord.courseTopPic)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .into(ivBackground)


                    tvCourseName.text = trainRecord.courseName

                    tvUserName.text = UserDataManager.getManager().userNickName
                    ivAvatar.loadImage(
                        UserDataManager.getManager().userAvatar,
                        R.mipmap.ic_user_avatar_male,
                        R.mipmap.ic_user_avatar_male
                    )


                    // Example: an end time formatted as "03月05日 08:10" loses only its first
                    // character and shows "3月05日 08:10"; the day's leading zero is kept.
                    val sdf = SimpleDateFormat("MM月dd日 HH:mm")
                    val dateString: String = sdf.format(trainRecord.trainingEndTime)
                    if (dateString.startsWith("0")) {
                        this@HeartbeatRunResultActivity.activityBinding.tvCreateTime.text =
                            dateString.substring(1)
                    } else {
                        this@HeartbeatRunResultActivity.activityBinding.tvCreateTime.text =
                            dateString
                    }

                    // Calorie, distance and step values are shown with plain toString, while the
                    // two speeds below use the shared one-decimal format.
                    tvCalorie.text = trainRecord.calorie.toString()
                    tvDuration.text = TimeUtils.secToMinSec(trainRecord.duration)
                    tvMileage.text = trainRecord.distance.toString()
                    tvStep.text = expandMap.total_step.toString()
                    tvBpmAvg.text = trainRecord.avgHeartbeat.toString()
                    tvSpeedAvg.text =
                        AppNumValueUtils.oneDecimalFormat.format(trainRecord.avgSpeed)
                    tvMaxSpeed.text =
                        AppNumValueUtils.oneDecimalFormat.format(trainRecord.maxSpeed)

                    tvTrainHeartChartAvg.text = trainRecord.avgHeartbeat.toString()
                    tvTrainHeartChartMax.text = trainRecord.maxHeartbeat.toString()

                    // Heart samples arrive as a '#'-joined string; the maximum heartbeat sets the
                    // y-axis top, and the duration spreads the samples along the x-axis.
                    setChartData(
                        this@HeartbeatRunResultActivity.activityBinding.chartHeart,
                        CHART_TYPE_HEART,
                        trainRecord.heartbeatArray,
                        trainRecord.avgHeartbeat, trainRecord.maxHeartbeat,
                        trainRecord.duration
                    )

                    // heartMap is a JSON object of per-zone counts, turned into seconds by
                    // setHeartRateDurationChart.
                    setHeartRateDurationChart(trainRecord.heartMap, trainRecord.duration)





                }
                // Reached only when the record has heart data, so the pop-up is never requested
                // for a screen that has just finished.
                popHIITWindow()
            } else {
                finish()
            }
        }, { code: String, errorMsg: String ->
            dismissProgressDialog()
            // On any failure the server message is shown and the screen closes; the error code is
            // ignored.
            toast(errorMsg)
            finish()
        }, this)



        // The listener's fields are computed once, when the listener is created.
        activityBinding.nvCourseData.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            private var isHasShowActionBar = false

            // Scroll distance over which the bar fades in: the 48dp bar plus the status bar
            // height.
            private val barHeight: Int =
                resources.getDimensionPixelSize(R.dimen.dp_48) + stateHeight
            private val backgroundColor = ContextCompat.getColor(
                activity,
                R.color.white
            )

            private val blackColor = ContextCompat.getColor(activity, R.color.black)

            private val backgroundColorStateList:ColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList:ColorStateList = ColorStateList.valueOf(blackColor)


            // The title starts fully transparent, so it is invisible before the first scroll
            // event.
            init {
                activityBinding.tvTitle.setTextColor(
                    ColorUtils.getColorWithAlpha(
                        0f,
                        blackColor
                    )
                )
            }


            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                // Once scrolled past the bar height, the bar is solid white with a black title and
                // back button, and the status bar switches to light mode.
                if (scrollY >= barHeight) {

                    LorlavexStatusBarHelper.setStatusBarLightMode(activity)

                    activityBinding.btnBack.alpha = 1f
                    activityBinding.tvTitle.apply {
                        setTextColor(blackColor)

                        visibility = View.VISIBLE
                    }

                    activityBinding.layoutTop.setBackgroundColor(backgroundColor)
                    isHasShowActionBar = true
                } else {
                    //处理alpha渐变
                    val realAlpha = scrollY * 1.0f / barHeight
                    // realAlpha runs from 0 up to just under 1. For example, a barHeight of 200 px
                    // and a scrollY of 50 give 0.25, so both the white bar and the black title are
                    // a quarter opaque.
                    val backgroundColorWithAlpha =
                        ColorUtils.getColorWithAlpha(realAlpha, backgroundColor)

                    val blackColorWithAlpha = ColorUtils.getColorWithAlpha(realAlpha, blackColor)

                    activityBinding.layoutTop.setBackgroundColor(backgroundColorWithAlpha)
                    activityBinding.tvTitle.setTextColor(blackColorWithAlpha)

                    // At the very top the icons are tinted white at full alpha over the background
                    // image, and the status bar uses dark mode. Any partial scroll tints them
                    // black and fades them with realAlpha, so they turn faint before becoming
                    // solid.
                    if (realAlpha == 0f) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)

                        // imageTintList is only available from API 21, hence the version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activityBinding.btnBack.imageTintList = backgroundColorStateList
                            activityBinding.ivShare.imageTintList = backgroundColorStateList
                        }

                        activityBinding.btnBack.alpha = 1f
                        activityBinding.ivShare.alpha = 1f
                    } else {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activityBinding.btnBack.imageTintList = blackColorStateList
                            activityBinding.ivShare.imageTintList = blackColorStateList
                        }

                        activityBinding.btnBack.alpha = realAlpha
                        activityBinding.ivShare.alpha = realAlpha
                    }


                }
            }
        })


        activityBinding.ivShare.setOnClickListener {
            // Opens the share screen with the loaded record; nothing happens while the record is
            // still null.
            watchRecordResp?.let { record ->
                TrainRecordDetailShareCommonActivity.startActivity(this, record, 0)
            }
        }

    }

    /**
     * Fixes the static look of the line chart: all gestures are off, the right axis and legend are
     * hidden, and x labels sit at the bottom. It must run before setChartData adds data.
     */
    fun setLineChart(lineChart: LineChart) {
        // disable description text
        lineChart.getDescription().setEnabled(false)

        // enable touch gestures
        lineChart.setTouchEnabled(false)

        // enable scaling and dragging
        lineChart.setDragEnabled(false)
        lineChart.setScaleEnabled(false)

        // force pinch zoom along both axis
        lineChart.setPinchZoom(false)

        // Shown while the chart holds no data, for example when setChartData returns before
        // plotting.
        lineChart.noDataText = context.getString(R.string.chart_no_data)
        lineChart.noDataTextColor = Color.parseColor("#BFBFC3")

        val ll = LimitLine(10f, "Index 10")
        ll.lineWidth = 4f
        ll.enableDashedLine(10f, 10f, 0f)
        ll.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll.textSize = 9f

        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false


        val xAxis = lineChart.xAxis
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
        // X values are seconds from the start, so each label is that second count formatted by
        // secToMinSec.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis -> TimeUtils.secToMinSec(value.toInt()) }


        val leftAxis = lineChart.axisLeft
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
        leftAxis.textColor = Color.parseColor("#BFBFC3")
        leftAxis.axisLineWidth = 0f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawGridLines(true)

        lineChart.legend.isEnabled = false
    }

    /**
     * Plots one '#'-separated series with samples spread evenly over the training time. The y-axis
     * is set to 0..mathRound(max) before the early return, so a zero maximum still gets axis
     * limits but no line.
     */
    private fun setChartData(
        lineChart: LineChart, lineChartType: Int,
        arr: String, averageLine: Int, maxMumLine: Int,
        traingSeconds: Int
    ) {
        val leftAxis = lineChart.axisLeft


        // For example, a maximum of 168 gives an axis top of 200.
        leftAxis.axisMaximum = mathRound(maxMumLine).toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = Color.parseColor("#F4F4F4")
        leftAxis.gridColor = Color.parseColor("#F4F4F4")
        leftAxis.removeAllLimitLines()


        if (maxMumLine <= 0) {
            return
        }


        val values = ArrayList<Entry>()


        if (!TextUtils.isEmpty(arr)) {
            val rs = arr.split("#")

            if (rs.isNotEmpty()) {
                val detailCunt = rs.size //数组长度
                // Seconds per sample. For example, 600 s with 300 samples gives 2, so points sit
                // at x = 2, 4, …, 600; the first point lands one step in, not at 0.
                var perSecond = traingSeconds * 1.0f / detailCunt
                // A negative duration would give negative x values, so the step is forced to 1
                // instead.
                if (perSecond < 0) {
                    perSecond = 1f
                }
                for (i in 0..detailCunt - 1) {
                    // Each piece is parsed as an integer heartbeat value.
                    val value = rs[i].toInt()
                    values.add(Entry(perSecond * (i + 1), value.toFloat()))
                }

                // If the chart already holds a data set, only its values are swapped, so repeated
                // calls don't stack lines; the styling in the else branch applies only on the
                // first call.
                if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
                    val set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
                    set1.values = values
                    lineChart.data.notifyDataChanged()
                    lineChart.notifyDataSetChanged()
                } else {
                    val set1: LineDataSet

                    set1 = LineDataSet(values, " ")



                    set1.setDrawIcons(false)

                    set1.enableDashedHighlightLine(10f, 5f, 0f)
                    if (lineChartType == CHART_TYPE_POWER) {
                        set1.color = Color.parseColor("#252A48")
                    } else if (lineChartType == CHART_TYPE_HEART) {
                        set1.color = Color.parseColor("#BD123A")
                    } else {
                        set1.color = Color.parseColor("#2E53CC")
                    }

                    set1.color = Color.parseColor("#485079")
                    set1.setDrawValues(false)
                    set1.lineWidth = 1f
                    set1.setDrawCircles(false)
                    // Horizontal bezier smooths the line between samples; the area under it is
                    // filled with a drawable or a plain colour depending on API level.
                    set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    set1.cubicIntensity = 0.1f
                    set1.setDrawFilled(true)
                    set1.formLineWidth = 1f
                    set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                    set1.formSize = 15f

                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above

                        set1.fillDrawable = ContextCompat.getDrawable(
                            activity,
                            R.drawable.bg_train_record_detail_chart_power
                        )

                    } else {
                        set1.fillColor = Color.BLACK
                    }

                    val dataSets = ArrayList<LineDataSet>()
                    dataSets.add(set1) // add the datasets
                    // create a data object with the datasets
                    val data = LineData(dataSets)
                    // set data
                    lineChart.data = data
                    lineChart.invalidate()
                }
            }

        }
    }

    /**
     * Turns the per-zone count map into a burn-zone tip, five duration labels and a five-slice
     * pie. Counts become seconds by their share of the total count. Any exception, including a
     * JSON parse failure or a zero total in the integer division, is caught by the outer block and
     * leaves the remaining views unchanged.
     */
    private fun setHeartRateDurationChart(mapStr: String, totalTrainSecond: Int) {
        try {
            val gson = Gson()

            val map: HashMap<String, Int> =
                gson.fromJson(mapStr, object : TypeToken<HashMap<String, Int>>() {}.type)

            var redCount = 0
            var yellowColor = 0
            var greenCount = 0
            var blueCount = 0
            var greyCount = 0

            var maxCount = 0.0f



            // Only the five known keys are stored into zone counts; any other key is skipped by
            // the when.
            for (key in map.keys) {
                val heartRateCount = map[key]
                if (heartRateCount != null) {
                    when (key) {
                        "red_ff" -> redCount = heartRateCount
                        "yellow_ff" -> yellowColor = heartRateCount
                        "green_49" -> greenCount = heartRateCount
                        "blue_ff" -> blueCount = heartRateCount
                        "grey_bd" -> greyCount = heartRateCount
                    }

                    if (heartRateCount > maxCount) {
                        maxCount = heartRateCount.toFloat()
                    }

                }
            }

            // Example: 1200 s of training with green 30, blue 20 and 100 counts in total gives
            // 1200*30/100 + 1200*20/100 = 360 + 240 = 600 s in the burn zones. Each term uses
            // integer division, so fractions are dropped.
            val totalCount = redCount + yellowColor + greenCount + blueCount + greyCount
            val burnTips = totalTrainSecond * greenCount / totalCount +
                    totalTrainSecond * blueCount / totalCount
            // With no green or blue time, the whole tip layout is hidden rather than showing zero.
            if (burnTips > 0) {
                activityBinding.tvBurnAreaTip.text =
                    "真棒！本次在运动燃脂区间持续了 ${TimeUtils.secToTime(burnTips.toLong())}"
            } else {
                activityBinding.layoutBurnAreaTip.visibility = View.GONE
            }


            // Each label gets the total seconds scaled by its zone's share of the count; the five
            // calls cover grey, blue, green, yellow and red.
            setDurationTextView(
                activityBinding.tvHeartDurationGray, totalTrainSecond,
                totalCount, greyCount
            )

            setDurationTextView(
                activityBinding.tvHeartDurationBlue, totalTrainSecond,
                totalCount, blueCount
            )
            setDurationTextView(
                activityBinding.tvHeartDurationGreen, totalTrainSecond,
                totalCount, greenCount
            )
            setDurationTextView(
                activityBinding.tvHeartDurationYellow,
                totalTrainSecond, totalCount, yellowColor
            )
            setDurationTextView(
                activityBinding.tvHeartDurationRed, totalTrainSecond,
                totalCount, redCount
            )


            // A failure while building the pie is printed here, and the labels already set above
            // stay as they are.
            try {

                val yValus = ArrayList<PieEntry>()



                // Each slice is a percentage of the total count; for example, red 10 out of 100
                // gives 10f. Entries are added in the same order as the colour list below, because
                // PieDataSet pairs colours with entries by index.
                val red = redCount * 100f / totalCount
                yValus.add(PieEntry(red, "90~"))

                val yellow = yellowColor * 100f / totalCount
                yValus.add(PieEntry(yellow, "80-89"))

                val green = greenCount * 100f / totalCount
                yValus.add(PieEntry(green, "70-79"))


                val blue = blueCount * 100f / totalCount
                yValus.add(PieEntry(blue, "60-69"))


                val grey = greyCount * 100f / totalCount
                yValus.add(PieEntry(grey, "0-59"))



                // Same red, yellow, green, blue, grey order as the entries above.
                val colors = ArrayList<Int>()
                //颜色
                colors.add(resources.getColor(R.color.redFF))
                colors.add(resources.getColor(R.color.yellow_ff))
                colors.add(resources.getColor(R.color.green_49))
                colors.add(resources.getColor(R.color.blue_ff))
                colors.add(resources.getColor(R.color.grey_bd))


                activityBinding.chartHeartDuration.description.isEnabled = false


                activityBinding.chartHeartDuration.legend.isEnabled = false

                val pieDataSet = PieDataSet(yValus, "")
                pieDataSet.setColors(colors)
                val data = PieData(pieDataSet)
                // Values are off, and entry labels are turned off below, so the pie shows only
                // coloured slices.
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)

                activityBinding.chartHeartDuration.setTransparentCircleAlpha(0);
                activityBinding.chartHeartDuration.setCenterTextColor(Color.WHITE)



                activityBinding.chartHeartDuration.setDrawEntryLabels(false)



                activityBinding.chartHeartDuration.setData(data)


                //刷新
                activityBinding.chartHeartDuration.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } catch (e: Exception) {

        }


    }

    /**
     * Rounds a maximum up to a tidy axis top: 0 stays 0, 1..9 becomes 10, 11..99 goes up to a ten,
     * and larger values go up to a hundred. Example: 57 → 5.7 + 0.5 = 6.2 → 6 → 60, and 143 → 1.93
     * → 2 → 200. Exact multiples also move up a step: 60 → 6.5 → 7 → 70.
     */
    private fun mathRound(maxNum: Int): Int {
        val per = if (maxNum == 0) {
            0
        } else if (maxNum in 1..9) {
            10
        } else if (maxNum > 10 && maxNum < 100) {
            Math.round((maxNum + 0.0) / 10 + 0.5) * 10
        } else {
            Math.round((maxNum + 0.0) / 100 + 0.5) * 100

        }

        return per.toInt()
    }

    /**
     * Converts a zone's count into seconds as total seconds divided by total count, times the
     * count, truncated to Int; for example, 1200 / 100 * 25 gives 300.
     */
    private fun setDurationTextView(
        textView: TextView,
        totalTrainSecond: Int,
        tototalCount: Int,
        value: Int,
    ) {


        textView.text = TimeUtils.secToTrainRecordChartDuration(
            (totalTrainSecond * 1.0f / tototalCount * value).toInt()
        )

    }

    /**
     * Runs only when the launch flag is set. After a 2000 ms delay it asks the server for this
     * record's burn data, and shows TrainRecordBurnPopupWindow on the root view when data.showData
     * is true; request errors are ignored.
     */
    private fun popHIITWindow() {
        if (needHiitWindow) {
            activityBinding.root.postDelayed({
                ApiManager.getInstance()
                    .getUserBurningWatchId(watchRecordId, { data ->
                        if (data.showData) {
                            TrainRecordBurnPopupWindow(this@HeartbeatRunResultActivity, data).show(activityBinding.root)
                        }
                    }, { code, errorMsg ->

                    }, this)
            }, 2000)
        }
    }

}
