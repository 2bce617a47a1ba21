/*
 * Shows the training charts of one cloud workout record in a RecyclerView. The adapter picks a
 * view holder from the record's smartEquipmentId, and each holder's setData receives the whole
 * record. Bike holders draw RPM and power line charts plus a power-zone pie with per-zone
 * durations. The rowing holder draws one stroke-rate line, and the ab roller and normal holders
 * bind nothing. Line charts are styled once in a holder's init through setLineChart and filled on
 * each bind through setLineChartData, which spreads '#'-separated samples evenly over the workout
 * duration. Only the first record is ever shown, and exceptions during binding are caught and
 * printed.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.bean.TrainRecordPowerMapBean
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordDetailChartAbRollerBinding
import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordDetailChartBikeBinding
import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordDetailChartNormalBinding
import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordDetailChartRowingMachineBinding

/**
 * Adapter展示云端训练详情页面课程训练内容表格列表
 *
 * @param context          mContext
 * @param data
 */
class TrainRecordDetailTrainChartAdapter(private val context: Context, private val data: ArrayList<WatchRecordResp>) : BaseRecyclerAdapter<TrainRecordDetailTrainChartAdapter.BaseChartViewHolder>(context, false) {

    init {
        // Tells RecyclerView that item ids are stable for this adapter.
        setHasStableIds(true)
    }

    /**
     * Shared inflater for every holder layout, built once from the adapter's context.
     */
    private val layoutInflater = LayoutInflater.from(context)


    /**
     * The view type is the raw smartEquipmentId, so onCreateAdapterViewHolder must map every id it
     * can receive. Ids without a case fall to the normal layout.
     */
    override fun getAdapterItemViewType(position: Int): Int {
        //根据返回的列表中的设备id进行区分，动态更改布局
        return data[position].smartEquipmentId
    }

    /**
     * Caps the list at one item. With three records the count is 1, so only data[0] is bound. With
     * an empty list the count is 0 and no holder is created.
     */
    override fun getAdapterItemCount(): Int {
        val count = data.size
        return if (count > 1) 1//最多展示一个图表
        else count
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseChartViewHolder {
        // Maps equipment ids to holders: 1 and 5 share the bike layout, 3 is rowing, and 4 is the
        // ab roller. Id 2 and any other id get the normal layout, whose setData does nothing.
        // Types 1 and 5 differ only inside BikeChartViewHolder.setData, which shows the power
        // section for id 1 alone.
        when (viewType) {
            //单车
            1 -> {
                val binding = ItemUserTrainRecordDetailChartBikeBinding.inflate(layoutInflater, parent, false)
                return BikeChartViewHolder(context, binding)
            }
            2 -> {
                val binding = ItemUserTrainRecordDetailChartNormalBinding.inflate(layoutInflater, parent, false)
                return ItemViewHolder(context, binding)
            }
            //划船机
            3 -> {
                val binding = ItemUserTrainRecordDetailChartRowingMachineBinding.inflate(layoutInflater, parent, false)
                return RowingMachineChartViewHolder(context, binding)
            }
            //腹肌轮
            4 -> {
                val binding = ItemUserTrainRecordDetailChartAbRollerBinding.inflate(layoutInflater, parent, false)
                return AbRollerChartViewHolder(context, binding)
            }
            //单车
            5 -> {
                val binding = ItemUserTrainRecordDetailChartBikeBinding.inflate(layoutInflater, parent, false)
                return BikeChartViewHolder(context, binding)
            }
            else -> {
                val binding = ItemUserTrainRecordDetailChartNormalBinding.inflate(layoutInflater, parent, false)
                return ItemViewHolder(context, binding)
            }
        }
    }

    /**
     * Any exception thrown while filling charts is printed and dropped here, such as a non-integer
     * sample reaching setLineChartData. The holder then stays partly filled instead of the list
     * failing.
     */
    override fun onBindAdapterViewHolder(holder: BaseChartViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Common base for the chart holders. The adapter binds only through setData, so each subclass
     * gets the full record and decides what to show.
     */
    abstract class BaseChartViewHolder(context: Context, view: ViewBinding) : BaseViewHolder(context, view.root) {

        abstract fun setData(result: WatchRecordResp)
    }

    /**
     * Bike holder: an RPM line chart for ids 1 and 5, plus a power line chart and power-zone pie
     * for id 1 only.
     */
    class BikeChartViewHolder(context: Context, private val viewBinding: ItemUserTrainRecordDetailChartBikeBinding) : BaseChartViewHolder(context, viewBinding) {

        init {

            // Styling runs once per holder, not on each bind; setData later only swaps data. The
            // two pie charts are not line charts, so here they only get the empty-state text and
            // color.
            setLineChart(mContext, viewBinding.chartRpm)
            setLineChart(mContext, viewBinding.chartPower)
            //没有数据是默认显示和样式
            viewBinding.chartPowerDuration.setNoDataText(context.getString(R.string.chart_no_data))
            viewBinding.chartPowerDuration.setNoDataTextColor(Color.parseColor("#BFBFC3"))
            viewBinding.chartPowerDuration5.setNoDataText(context.getString(R.string.chart_no_data))
            viewBinding.chartPowerDuration5.setNoDataTextColor(Color.parseColor("#BFBFC3"))
        }

        override fun setData(result: WatchRecordResp) {
            // Average and maximum values pass through getTrainDataFriendlyString before display.
            // The RPM chart is filled for every bike record.
            viewBinding.tvTrainRpmChartAvg.text = AppNumValueUtils.getTrainDataFriendlyString(result.avgRpm)
            viewBinding.tvTrainRpmChartMax.text = AppNumValueUtils.getTrainDataFriendlyString(result.maxRpm)
            viewBinding.tvTrainPowerChartAvg.text = AppNumValueUtils.getTrainDataFriendlyString(result.avgPower)
            viewBinding.tvTrainPowerChartMax.text = AppNumValueUtils.getTrainDataFriendlyString(result.maxPower)

            // The Y axis top comes from maxRpm through roundBaseLine, and the samples are spread
            // over result.duration seconds.
            setLineChartData(mContext, viewBinding.chartRpm, result.rpmArray, result.maxRpm, result.duration)

            // Only id 1 shows the power chart and zone pie. For id 5 the whole power layout is
            // hidden and powerMap is never parsed.
            if (result.smartEquipmentId == 1) {
                viewBinding.layoutPower.visibility = View.VISIBLE
                setLineChartData(mContext, viewBinding.chartPower, result.powerArray, result.maxPower, result.duration)
                //设置饼图
                try {
                    // powerMap arrives as a JSON string and is parsed into the zone-count bean on
                    // each bind. A parse error, or a null result whose property is then read, is
                    // swallowed by the empty catch below. In that case the pie layouts keep the
                    // visibility and data they had before.
                    val powerMap = Gson().fromJson<TrainRecordPowerMapBean>(result.powerMap, object : TypeToken<TrainRecordPowerMapBean>() {

                    }.type)
                    // Chooses five zones or seven. Free training follows the bean's
                    // isSupportFiveMode flag. Course training follows result.mode: either the
                    // five-zone or the ring mode constant selects the five-zone pie, and every
                    // other mode gets seven zones.
                    if (result.courseKindType == AppConstants.CourseKindType.FREE_TRAIN) {//自由训练
                        if (powerMap.isSupportFiveMode) {//是否支持5分区
                            setDurationChart5(powerMap, result.duration)
                        } else {
                            setDurationChart(powerMap, result.duration)
                        }
                    } else {//课程训练
                        val courseTrainMode = result.mode
                        if (courseTrainMode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE || courseTrainMode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING) {//5分区
                            setDurationChart5(powerMap, result.duration)
                        } else {
                            setDurationChart(powerMap, result.duration)
                        }
                    }
                } catch (e: Exception) {

                }

            } else {
                viewBinding.layoutPower.visibility = View.GONE
            }
        }

        /**
         * Five-zone variant. It first hides the seven-zone layout so only one pie is visible, then
         * fills one duration label per zone, then builds the pie.
         */
        private fun setDurationChart5(map: TrainRecordPowerMapBean, totalTrainSecond: Int) {
            viewBinding.layoutPowerDuration.visibility = View.GONE
            viewBinding.layoutPowerDuration5.visibility = View.VISIBLE
            // Sum of section counts over all five zones. Each zone's share and duration is its
            // count divided by this total.
            val tototalCount = map.red5PowerSectionCount + map.yellow5PowerSectionCount + map.green5PowerSectionCount +
                    map.blue5PowerSectionCount + map.gray5PowerSectionCount
            // Each label gets totalTrainSecond scaled by that zone's share of the sections; see
            // setDurationTextView.
            setDurationTextView(viewBinding.tvPowerDuration5Gray, totalTrainSecond, tototalCount, map.gray5PowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDuration5Blue, totalTrainSecond, tototalCount, map.blue5PowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDuration5Green, totalTrainSecond, tototalCount, map.green5PowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDuration5Yellow, totalTrainSecond, tototalCount, map.yellow5PowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDuration5Red, totalTrainSecond, tototalCount, map.red5PowerSectionCount)

            try {
                // Entries are percentages of all sections, e.g. red 30 of 120 gives 25f. With a
                // zero total the float division gives NaN instead of throwing. Entry order must
                // match the color order below, because PieDataSet pairs them by index.
                val values = arrayListOf<PieEntry>()
                values.add(PieEntry(map.red5PowerSectionCount * 100f / tototalCount, "125-150"))
                values.add(PieEntry(map.yellow5PowerSectionCount * 100f / tototalCount, "105-124"))
                values.add(PieEntry(map.green5PowerSectionCount * 100f / tototalCount, "85-104"))
                values.add(PieEntry(map.blue5PowerSectionCount * 100f / tototalCount, "56-85"))
                values.add(PieEntry(map.gray5PowerSectionCount * 100f / tototalCount, "0-55"))
                val colors = arrayListOf<Int>()
                colors.add(ContextCompat.getColor(mContext, R.color.power_target_5_red))
                colors.add(ContextCompat.getColor(mContext, R.color.power_target_5_yellow))
                colors.add(ContextCompat.getColor(mContext, R.color.power_target_5_green))
                colors.add(ContextCompat.getColor(mContext, R.color.power_target_5_blue))
                colors.add(ContextCompat.getColor(mContext, R.color.power_target_5_gray))

                // Description, legend, values and entry labels are all turned off, so the range
                // strings in the entries are never drawn. The duration labels carry the numbers
                // instead.
                viewBinding.chartPowerDuration5.description.isEnabled = false
                viewBinding.chartPowerDuration5.legend.isEnabled = false
                val dataSet = PieDataSet(values, "")
                dataSet.colors = colors
                val data = PieData(dataSet)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                // Alpha 0 hides the translucent ring the pie draws around its center hole.
                viewBinding.chartPowerDuration5.setTransparentCircleAlpha(0)
                viewBinding.chartPowerDuration5.setCenterTextColor(Color.WHITE)
                viewBinding.chartPowerDuration5.setDrawEntryLabels(false)
                // A new PieData is built and assigned on every bind, and invalidate redraws the
                // pie with it.
                viewBinding.chartPowerDuration5.data = data
                viewBinding.chartPowerDuration5.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Seven-zone variant with the same steps as setDurationChart5: hide the other layout, sum
         * the seven counts, fill each label, then build the pie.
         */
        private fun setDurationChart(map: TrainRecordPowerMapBean, totalTrainSecond: Int) {
            viewBinding.layoutPowerDuration5.visibility = View.GONE
            viewBinding.layoutPowerDuration.visibility = View.VISIBLE


            val tototalCount = map.purplePowerSectionCount + map.brownPowerSectionCount + map.redPowerSectionCount +
                    map.yellowPowerSectionCount + map.greenPowerSectionCount + map.bluePowerSectionCount + map.grayPowerSectionCount
            setDurationTextView(viewBinding.tvPowerDurationGrayBd, totalTrainSecond, tototalCount, map.grayPowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDurationBlueFf, totalTrainSecond, tototalCount, map.bluePowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDurationGreen49, totalTrainSecond, tototalCount, map.greenPowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDurationYellow, totalTrainSecond, tototalCount, map.yellowPowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDurationRedFf, totalTrainSecond, tototalCount, map.redPowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDurationRedBb, totalTrainSecond, tototalCount, map.brownPowerSectionCount)
            setDurationTextView(viewBinding.tvPowerDurationPurple, totalTrainSecond, tototalCount, map.purplePowerSectionCount)

            try {
                val values = arrayListOf<PieEntry>()
                // Seven entries run from purple (highest range) down to gray and pair index by
                // index with the seven colors below. Reordering one list without the other would
                // swap colors between zones.
                values.add(PieEntry(map.purplePowerSectionCount * 100f / tototalCount, "151~"))
                values.add(PieEntry(map.brownPowerSectionCount * 100f / tototalCount, "121-150"))
                values.add(PieEntry(map.redPowerSectionCount * 100f / tototalCount, "106-120"))
                values.add(PieEntry(map.yellowPowerSectionCount * 100f / tototalCount, "91-105"))
                values.add(PieEntry(map.greenPowerSectionCount * 100f / tototalCount, "76-90"))
                values.add(PieEntry(map.bluePowerSectionCount * 100f / tototalCount, "56-75"))
                values.add(PieEntry(map.grayPowerSectionCount * 100f / tototalCount, "0-55"))
                val colors = arrayListOf<Int>()
                colors.add(ContextCompat.getColor(mContext, R.color.purple))
                colors.add(ContextCompat.getColor(mContext, R.color.redBB))
                colors.add(ContextCompat.getColor(mContext, R.color.redFF))
                colors.add(ContextCompat.getColor(mContext, R.color.yellow_ff))
                colors.add(ContextCompat.getColor(mContext, R.color.green_49))
                colors.add(ContextCompat.getColor(mContext, R.color.blue_ff))
                colors.add(ContextCompat.getColor(mContext, R.color.grey_bd))

                viewBinding.chartPowerDuration.description.isEnabled = false
                viewBinding.chartPowerDuration.legend.isEnabled = false
                val dataSet = PieDataSet(values, "")
                dataSet.colors = colors
                val data = PieData(dataSet)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                viewBinding.chartPowerDuration.setTransparentCircleAlpha(0)
                viewBinding.chartPowerDuration.setCenterTextColor(Color.WHITE)
                viewBinding.chartPowerDuration.setDrawEntryLabels(false)
                viewBinding.chartPowerDuration.data = data
                viewBinding.chartPowerDuration.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rowing holder with a single stroke-rate chart, read from the record's rpm fields.
     */
    class RowingMachineChartViewHolder(context: Context, private val viewBinding: ItemUserTrainRecordDetailChartRowingMachineBinding) : BaseChartViewHolder(context, viewBinding) {

        init {
            setLineChart(mContext, viewBinding.chartSpm)
        }

        /**
         * Average and maximum show the plain number when positive and '--' for zero or below. This
         * differs from the bike holder, which formats through getTrainDataFriendlyString.
         */
        override fun setData(result: WatchRecordResp) {
            //设置平均和最大值
            if (result.avgRpm > 0) {
                viewBinding.tvTrainSpmChartAvg.text = result.avgRpm.toString()
            } else {
                viewBinding.tvTrainSpmChartAvg.text = "--"
            }
            if (result.maxRpm > 0) {
                viewBinding.tvTrainSpmChartMax.text = result.maxRpm.toString()
            } else {
                viewBinding.tvTrainSpmChartMax.text = "--"
            }

            // Same line-chart path as the bike RPM chart, with maxRpm setting the axis top through
            // roundBaseLine.
            setLineChartData(mContext, viewBinding.chartSpm, result.rpmArray, result.maxRpm, result.duration)//SPM曲线
        }
    }

    /**
     * Ab roller holder. Its init and setData leave the layout untouched. The two chart helpers
     * below receive the chart and sample string as arguments and do not read this holder's
     * binding.
     */
    class AbRollerChartViewHolder(context: Context, private val viewBinding: ItemUserTrainRecordDetailChartAbRollerBinding) : BaseChartViewHolder(context, viewBinding) {

        init {
            with(itemView) {
            }
        }

        override fun setData(result: WatchRecordResp) {
            with(itemView) {
            }
        }

        /**
         * Fills a bar chart from '#'-separated samples, applying styling on every call. Later
         * calls override earlier ones, so the grid background and scaling end up off while
         * dragging stays on.
         */
        fun setPushDistanceChartData(context: Context, chart: BarChart, arrayStr: String, maxValue: Int, trainSeconds: Int) {
            chart.setDrawGridBackground(true)
            chart.isDoubleTapToZoomEnabled = false
            chart.isScaleYEnabled = false
            chart.isScaleXEnabled = false
            chart.setScaleEnabled(true)
            chart.isHighlightPerDragEnabled = false
            chart.setHardwareAccelerationEnabled(true)
            chart.setDrawMarkerViews(false)
            chart.setLogEnabled(true)
            chart.isDragDecelerationEnabled = true
            chart.description?.isEnabled = false
            chart.setDrawGridBackground(false)
            chart.isDragEnabled = true
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            chart.legend.isEnabled = false


            //x轴
            chart.xAxis.let {
                it.enableGridDashedLine(10f, 10f, 0f)
                it.position = XAxis.XAxisPosition.BOTTOM
                it.textColor = Color.parseColor("#BFBFC3")
                it.textSize = 9f
                it.axisLineWidth = 0f
                it.isEnabled = true
                it.setDrawLabels(true)
                it.setDrawAxisLine(false)
                it.axisLineColor = Color.parseColor("#F4F4F4")
                it.setDrawGridLines(false)
                // X values are seconds from the start, and labels show TimeUtils.secToMinSec of
                // the truncated value.
                it.valueFormatter = IAxisValueFormatter { value, _ ->
                    TimeUtils.secToMinSec(value.toInt())
                }
            }
            //左轴
            chart.axisLeft.let {
                // Bars start from zero, and the left axis text color follows the x axis.
                it.axisMinimum = 0f
                it.axisLineColor = Color.parseColor("#F4F4F4")
                it.gridColor = Color.parseColor("#F4F4F4")
                it.textColor = chart.xAxis.textColor
                it.removeAllLimitLines()
            }
            chart.axisRight.isEnabled = false


            val entries = ArrayList<BarEntry>()

            // An empty or null string leaves the chart untouched. A leading '0' is inserted, so n
            // samples make n+1 bars. For example, 90 seconds with '3#5' gives the list 0,3,5, a
            // step of 30, and bars at x 30, 60 and 90.
            if (!TextUtils.isEmpty(arrayStr)) {
                val arraySplit = arrayStr.split("#")
                if (arraySplit.isNotEmpty()) {
                    var mutableData = arraySplit.toMutableList()
                    //前面补一个0
                    mutableData.add(0, "0")
                    // The step is trainSeconds divided by the padded size. Only a negative
                    // duration triggers the 1-second fallback; a zero duration puts every bar at x
                    // 0.
                    var rangeSeconds = trainSeconds.toFloat() / mutableData.size
                    if (rangeSeconds < 0) {
                        rangeSeconds = 1f
                    }
                    // Tokens that are not numbers are skipped, but the index still advances, so
                    // later bars keep their time positions.
                    mutableData.forEachIndexed { i, o ->
                        //开始时默认值为1，所以xAxis的值i+1才对，保证柱状图可以显示
                        val values = o.toFloatOrNull() ?: return@forEachIndexed
                        entries.add(BarEntry(rangeSeconds * (i + 1), values))
                    }

                    // If the chart already has a data set, its values are replaced in place and it
                    // keeps the style from its first build. Otherwise a new set is built and
                    // styled.
                    if (chart.data != null && chart.data.dataSetCount > 0) {
                        val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
                        set1.values = entries
                        chart.data.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        // create a dataset and give it a type
                        val set1 = BarDataSet(entries, " ")

                        set1.setDrawIcons(false)
                        set1.color = Color.parseColor("#D2D5EA")
                        set1.setDrawValues(false)
                        set1.label = ""
                        Utils.getSDKInt()

                        val dataSets = ArrayList<IBarDataSet>()
                        dataSets.add(set1)
                        val data = BarData(dataSets)
                        chart.data = data
                        // Spacing is the duration divided by the number of bars actually parsed,
                        // and bars are 40% of that step wide. For example, 90 s over 3 bars gives
                        // a step of 30 and a width of 12.
                        val totalStep = trainSeconds.toFloat() * 1f / entries.size
                        //柱宽和间距按每个数据点的间隔计算
                        data.barWidth = totalStep * 0.4f
                        val spacediv = totalStep * 0.3f
                        data.getGroupWidth(spacediv, spacediv)

                        // At most eight steps are visible at once; the rest of the chart is
                        // reached by dragging.
                        chart.setVisibleXRangeMaximum(totalStep * 8f)
                        chart.invalidate()
                    }
                }
            }


        }

        /**
         * Line chart for push speed with the same x spacing as setLineChartData and no leading
         * zero. Unlike that method, it skips non-numeric tokens instead of throwing, sets no axis
         * maximum and has no early return on maxValue.
         */
        fun setPushSpeedChartData(context: Context, chart: LineChart, arrayStr: String, maxValue: Int, trainSeconds: Int) {

            chart.axisLeft.let {
                it.axisMinimum = 0f
                it.axisLineColor = Color.parseColor("#F4F4F4")
                it.gridColor = Color.parseColor("#F4F4F4")
                it.removeAllLimitLines()
            }

            val values = ArrayList<Entry>()
            if (!TextUtils.isEmpty(arrayStr)) {
                val arraySplit = arrayStr.split("#")
                if (arraySplit.isNotEmpty()) {
                    // n samples give n points, the first at one step and the last at trainSeconds.
                    var rangeSeconds = trainSeconds.toFloat() / arraySplit.size
                    if (rangeSeconds < 0) {
                        rangeSeconds = 1f
                    }
                    arraySplit.forEachIndexed { i, o ->
                        val valu = o.toFloatOrNull() ?: return@forEachIndexed
                        //x轴的值取i+1
                        values.add(Entry(rangeSeconds * (i + 1), valu))
                    }

                    // Reuses the first data set when one exists; the cast expects that set to be a
                    // LineDataSet.
                    if (chart.data != null &&
                        chart.data.dataSetCount > 0) {
                        val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
                        set1.values = values
                        chart.data.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        // create a dataset and give it a type
                        val set1 = LineDataSet(values, " ")

                        // draw dashed line

                        set1.setDrawIcons(false)

                        set1.enableDashedHighlightLine(10f, 5f, 0f)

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
                        // On SDK 18 and above the fill is the gradient drawable; below that it is
                        // solid black.
                        if (Utils.getSDKInt() >= 18) {
                            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_train_record_detail_chart_power)
                            set1.fillDrawable = drawable
                        } else {
                            set1.fillColor = Color.BLACK
                        }
                        val dataSets = ArrayList<LineDataSet>()
                        dataSets.add(set1) // add the data sets
                        // create a data object with the data sets
                        val data = LineData(dataSets)
                        chart.data = data
                        chart.invalidate()
                    }
                }
            }


        }
    }

    /**
     * Holder for id 2 and unknown ids. Binding does nothing, so only the static layout is shown.
     */
    class ItemViewHolder(context: Context, val viewBinding: ItemUserTrainRecordDetailChartNormalBinding) : BaseChartViewHolder(context, viewBinding) {

        override fun setData(result: WatchRecordResp) {

        }
    }

    companion object {
        /**
         * One-time styling for read-only line charts. Touch, drag and zoom are off, the right axis
         * and legend are hidden, and the left axis draws grid lines without its axis line.
         */
        fun setLineChart(context: Context, chart: LineChart) {
            chart.description.isEnabled = false
            chart.setTouchEnabled(false)
            chart.isDragEnabled = false
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            //没有数据是默认显示和样式
            chart.setNoDataText(context.getString(R.string.chart_no_data))
            chart.setNoDataTextColor(Color.parseColor("#BFBFC3"))

            val ll1 = LimitLine(10f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 10f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 9f

            //右轴
            chart.axisRight.isEnabled = false
            //x轴
            chart.xAxis.let {
                it.enableGridDashedLine(10f, 10f, 0f)
                it.position = XAxis.XAxisPosition.BOTTOM
                it.textColor = Color.parseColor("#BFBFC3")
                it.textSize = 9f
                it.axisLineWidth = 0f
                it.isEnabled = true
                it.setDrawLabels(true)
                it.setDrawAxisLine(false)
                it.axisLineColor = Color.parseColor("#F4F4F4")
                it.setDrawGridLines(false)
                // X entries are seconds, so each label is TimeUtils.secToMinSec of the value
                // truncated to an Int.
                it.valueFormatter = IAxisValueFormatter { value, _ ->
                    TimeUtils.secToMinSec(value.toInt())
                }
            }
            //左轴
            chart.axisLeft.let {
                // Starts with no limit lines; setLineChartData clears them again on each bind.
                it.removeAllLimitLines()
                //左轴文字颜色
                it.textColor = Color.parseColor("#BFBFC3")
                //左轴轴线
                it.axisLineWidth = 0f
                it.setDrawAxisLine(false)
                it.setDrawZeroLine(false)
                it.setDrawGridLines(true)
            }

            chart.legend.isEnabled = false
        }

        /**
         * Fills a line chart from '#'-separated integer samples, and step order matters. The left
         * axis is reset first, so even when maxValue is zero or below and the method returns
         * early, the axis range is updated and limit lines are cleared. Any data already on the
         * chart stays; on a new chart, the no-data text from setLineChart remains.
         */
        fun setLineChartData(context: Context, chart: LineChart, arrayStr: String, maxValue: Int, trainSeconds: Int) {

            chart.axisLeft.let {
                // The axis top is maxValue rounded up by roundBaseLine, e.g. a maximum of 84 gives
                // 90, so the curve peak stays below the top.
                it.axisMaximum = maxValue.roundBaseLine().toFloat()//设置最大值
                it.axisMinimum = 0f
                it.axisLineColor = Color.parseColor("#F4F4F4")
                it.gridColor = Color.parseColor("#F4F4F4")
                it.removeAllLimitLines()
            }
            if (maxValue <= 0) {
                return
            }

            val values = ArrayList<Entry>()
            if (!TextUtils.isEmpty(arrayStr)) {
                // Samples are spread evenly over the duration. For example, 60 seconds with
                // '10#20#30' gives a 20-second step and points (20,10), (40,20) and (60,30). The
                // first point sits one step in, not at zero.
                val arraySplit = arrayStr.split("#")
                if (arraySplit.isNotEmpty()) {
                    var rangeSeconds = trainSeconds.toFloat() / arraySplit.size
                    if (rangeSeconds < 0) {
                        rangeSeconds = 1f
                    }
                    // toInt() throws on any token that is not an integer, including the blank
                    // tokens from '##' or a trailing '#'. The exception leaves this method and is
                    // caught in onBindAdapterViewHolder.
                    arraySplit.forEachIndexed { i, o ->
                        //x轴的值取i+1
                        values.add(Entry(rangeSeconds * (i + 1), o.toInt().toFloat()))
                    }

                    // On a recycled holder the existing set keeps its style and only its values
                    // change. The two notify calls make the data and the chart recompute their
                    // bounds.
                    if (chart.data != null &&
                        chart.data.dataSetCount > 0) {
                        val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
                        set1.values = values
                        chart.data.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        // create a dataset and give it a type
                        val set1 = LineDataSet(values, " ")

                        // draw dashed line

                        set1.setDrawIcons(false)

                        set1.enableDashedHighlightLine(10f, 5f, 0f)

                        set1.color = Color.parseColor("#485079")
                        set1.setDrawValues(false)
                        set1.lineWidth = 1f
                        set1.setDrawCircles(false)
                        // HORIZONTAL_BEZIER with low cubic intensity gives a slightly smoothed
                        // curve. Circles and values are off, leaving only the filled line.
                        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        set1.cubicIntensity = 0.1f


                        set1.setDrawFilled(true)
                        set1.formLineWidth = 1f
                        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                        set1.formSize = 15f
                        if (Utils.getSDKInt() >= 18) {
                            // fill drawable only supported on api level 18 and above
                            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_train_record_detail_chart_power)
                            set1.fillDrawable = drawable
                        } else {
                            set1.fillColor = Color.BLACK
                        }
                        val dataSets = ArrayList<LineDataSet>()
                        dataSets.add(set1) // add the data sets
                        // create a data object with the data sets
                        val data = LineData(dataSets)
                        chart.data = data
                        chart.invalidate()
                    }
                }
            }


        }

        /**
         * A zone's time is its share of the sections times the total duration, truncated to whole
         * seconds. For example, 1800 s with 150 of 600 sections gives 450. With a zero total, a
         * zero count gives NaN, which toInt turns into 0.
         */
        fun setDurationTextView(textView: TextView, totalTrainSecond: Int, tototalCount: Int, value: Int) {
            textView.text = TimeUtils.secToTrainRecordChartDuration((totalTrainSecond * 1f / tototalCount * value).toInt())
        }

        /**
         * Rounds a maximum up to a tidy axis top. 0 stays 0, and 1 to 9 become 10. Values from 10
         * to 99 go to the next multiple of ten above them: 42 gives 50, and an exact 40 also gives
         * 50. Values of 100 and above go to the next multiple of a hundred above: 230 gives 300,
         * and 100 gives 200.
         */
        private fun Int.roundBaseLine(): Int {
            val baseRound = when (this) {
                0 -> 0
                in 1..9 -> 10
                in 10..99 -> {
                    (Math.round(this / 10.0 + 0.5) * 10).toInt()
                }
                else -> {
                    (Math.round(this / 100.0 + 0.5) * 100).toInt()
                }
            }
            return baseRound
        }
    }

}
