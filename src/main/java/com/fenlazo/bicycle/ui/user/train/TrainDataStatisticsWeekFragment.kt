/*
 * Shows weekly training summaries as a horizontally scrolling chart and, for the chosen week,
 * fills in its totals and loads that week's paged training records. It reuses the day fragment's
 * binding, layout manager and record list, and overrides its setup, data, record and share
 * methods. getData fetches every week summary, scrolls to the last one and passes the adapter's
 * selected position to onItemClick. onItemClick sets the query date and resets the page to 1
 * before calling getTrainRecordData, so chart clicks and the first load follow the same path.
 */
package com.fenlazo.bicycle.ui.user.train

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.bicycle.adapter.TrainDataStatisticsWeekAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingSummaryWeek
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R

/**
 * 周训练数据
 */
class TrainDataStatisticsWeekFragment : TrainDataStatisticsDayFragment() {

    private var getTrainingWeekSummaryDisposable: Disposable? = null

    private val data = arrayListOf<TrainingSummaryWeek>()

    /**
     * Created lazily on first use and bound to the same data list that getData clears and refills;
     * item clicks on the adapter go to onItemClick.
     */
    private val adapter: TrainDataStatisticsWeekAdapter by lazy {
        TrainDataStatisticsWeekAdapter(mContext, data){pos-> onItemClick(pos) }
    }

    /**
     * The start format includes the year and the end format omits it, so the header shows the year
     * only once for the week range.
     */
    private val startDayDateFormat = SimpleDateFormat("yyyy年MM月dd日")
    private val endDayDateFormat = SimpleDateFormat("MM月dd日")
    private val dayDateFormat = SimpleDateFormat("MM/dd")

    override fun initViews() {
        // A missing adapter marks the first setup, so later calls skip the padding, visibility and
        // adapter setup.
        if (binding.rvChart.adapter == null) {
            binding.layoutFilterMonth.visibility = View.INVISIBLE
            binding.btnFilterMonthPre.visibility = View.GONE
            binding.btnFilterMonthNext.visibility = View.GONE
            binding.btnFilterMonthNext.isEnabled = false
            binding.tvFilterMonth.setEms(10000)
            binding.rvChart.adapter = adapter
            // center a single chart item horizontally
            val padding = mContext.resources.run {
                (((ScreenUtils.getScreenWidth(mContext) - getDimensionPixelOffset(R.dimen.dp_75)) / 2.0f)).toInt()
            }
            // For example, a 1080 px screen with dp_75 at 225 px gives (1080 - 225) / 2 = 427 px
            // of padding on each side.
            binding.rvChart.setPadding(padding, 0, padding, 0)
            binding.rvChart.layoutManager = linearLayoutManager
            initBaseView()
        }
    }

    override fun getTrainRecordData() {
        // Disposing the earlier request keeps a late response from appending to the list after the
        // page or week has changed.
        getTrainRecordDataDisposable?.dispose()
        getTrainRecordDataDisposable = ApiManager.getInstance().getWatchRecordList(
                currentTrainRecordPage, pageSize,
                getTrainRecordDataQueryDate,
                filterType = 1,
                onSuccess = { t ->
                    if (currentTrainRecordPage == 1) {
                        // Page 1 replaces the list, and later pages end the load-more animation
                        // and append.
                        trainRecordData.clear()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                    if (t.size < pageSize) {
                        // A short page marks the end. With pageSize 10, a reply of 7 rows turns
                        // off load-more.
                        binding.smartRefreshLayout.setNoMoreData(true)
                    } else {
                        binding.smartRefreshLayout.setNoMoreData(false)
                    }

                    trainRecordData.addAll(t)
                    trainRecordAdapter.notifyDataSetChanged()

                }, onFailed = { errorCode, msg ->
            if (currentTrainRecordPage != 1) {
                // Stepping the page back lets the next load-more ask for the same page again.
                currentTrainRecordPage -= 1
                binding.smartRefreshLayout.finishLoadMore(false)
            }
            toast(msg)
        }, lifecycleOwner = this)
    }

    override fun getData() {
        // Both callbacks dismiss this dialog, so it closes on failure as well.
        showProgressDialog("获取数据中")
        this.getTrainingWeekSummaryDisposable?.dispose()
        this.getTrainingWeekSummaryDisposable = ApiManager.getInstance().getTrainingWeekSummary(onSuccess = { trainingSummaryWeeks ->
            dismissProgressDialog()
            data.clear()
            data.addAll(trainingSummaryWeeks)
            adapter.onDataSetChanged()
            linearLayoutManager.scrollToPositionWithOffset(data.size - 1,0)
            onItemClick(adapter.selectedPosition)

        }, onFailed = {errorCode, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, lifecycleOwner = this)
    }

    override fun getShareData(
        onSuccessListener: (title: String, totalCalorie: Double, totalTimes: Int, totalDuration: Long, totalDistance: Double, dayTimes: Int) -> Unit,
        onFailListener: () -> Unit
    ) {
        // A negative selection or an index outside data both end in onFailListener. The share
        // title uses month and day only.
        val selectedPosition = adapter.selectedPosition
        if (selectedPosition >= 0) {
            try {
                val trainingSummaryMonth = data[selectedPosition]

                val sdf = SimpleDateFormat("MM月dd日")
                onSuccessListener(
                    "${sdf.format(trainingSummaryMonth.beginDate)}~${sdf.format(trainingSummaryMonth.endDate)}",
                    trainingSummaryMonth.totalCalorie,
                    trainingSummaryMonth.totalTimes,
                    trainingSummaryMonth.totalDuration,
                    trainingSummaryMonth.totalDistance,
                    trainingSummaryMonth.dayTimes
                )
            } catch (e: Exception) {
                onFailListener()
            }
        } else {
            onFailListener()
        }
    }

    private fun onItemClick(position: Int) {
        try{
            // A scroll failure is swallowed so the text updates below still run.
            linearLayoutManager.smoothScrollToPosition(binding.rvChart,RecyclerView.State(),position)
        }catch (e:Exception){}
        try {
            // An index outside data throws, and the empty catch skips the whole update.
            val trainingSummaryWeek = data[position]

            binding.tvFilterMonth.text =
                "${startDayDateFormat.format(trainingSummaryWeek.beginDate)}~${endDayDateFormat.format(trainingSummaryWeek.endDate)}"

            binding.tvTotalCalorie.text =
                AppNumValueUtils.getTrainCalorie(trainingSummaryWeek.totalCalorie)

            binding.tvTrainDistance.text =
                AppNumValueUtils.getTrainDistance(trainingSummaryWeek.totalDistance)

            binding.tvTrainCount.text = "${trainingSummaryWeek.totalTimes}"
            binding.tvTrainDayCount.text = "${trainingSummaryWeek.dayTimes}"
            // Dividing by 3600.0 gives hours with one decimal. For example, 5400 becomes 1.5.
            binding.tvTrainTime.text = AppNumValueUtils.oneDecimalFormat.format(trainingSummaryWeek.totalDuration / 3600.0)

            val currentTimeMillis = LorlavexSystem.currentTimeMillis()
            // Both comparisons are strict, so a time exactly at beginDate or endDate shows the
            // date range instead of the current-week label.
            if(trainingSummaryWeek.beginDate < currentTimeMillis && currentTimeMillis < trainingSummaryWeek.endDate ){
                binding.tvTotalDataTime.text = "(本周)"
            }else{
                binding.tvTotalDataTime.text = "(${dayDateFormat.format(trainingSummaryWeek.beginDate)}-${dayDateFormat.format(trainingSummaryWeek.endDate)})"
            }

            binding.tvTrainRecordDataTime.text = binding.tvTotalDataTime.text

            // The date and the page reset must come before getTrainRecordData, which reads both to
            // replace the record list with page 1 of this week.
            getTrainRecordDataQueryDate = trainingSummaryWeek.beginDate
            currentTrainRecordPage = 1

            getTrainRecordData()
        }catch (e:Exception){

        }
    }
}
