/*
 * Shows monthly training statistics by reusing the day fragment's layout and record list, with a
 * horizontal month chart in place of the day view. getData loads the monthly summaries into the
 * shared data list, scrolls the chart to its last entry and selects the adapter's chosen position
 * through onItemClick. onItemClick writes that month's totals into the summary views, then resets
 * paging and reloads the record list for the month's begin date. getShareData passes the selected
 * month's totals to the share callback.
 */
package com.fenlazo.bicycle.ui.user.train

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.bicycle.adapter.TrainDataStatisticsMonthAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingSummaryWeek
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R

class TrainDataStatisticsMonthFragment : TrainDataStatisticsDayFragment() {

    private var getTrainingWeekSummaryDisposable: Disposable? = null

    private val data = ArrayList<TrainingSummaryWeek>()

    private val adapter by lazy { TrainDataStatisticsMonthAdapter(mContext, data) { onItemClick(it) } }
    private val monthDateFormat = SimpleDateFormat("yyyy年MM月")

    override fun initViews() {
        // Setup runs only while the chart has no adapter, so calling initViews again leaves the
        // configured views untouched.
        if (binding.rvChart.adapter == null) {
            binding.layoutFilterMonth.visibility = View.INVISIBLE
            binding.btnFilterMonthPre.visibility = View.GONE
            binding.btnFilterMonthNext.visibility = View.GONE
            binding.btnFilterMonthNext.isEnabled = false
            binding.tvFilterMonth.setEms(10000)

            binding.rvChart.adapter = adapter
            //让两边有空传剧中
            val padding = ((ScreenUtils.getScreenWidth(mContext) - mContext.resources.getDimensionPixelOffset(R.dimen.dp_75)) / 2f).toInt()
            binding.rvChart.setPadding(padding, 0, padding, 0)
            binding.rvChart.layoutManager = linearLayoutManager

            initBaseView()
        }
    }

    override fun getTrainRecordData() {
        getTrainRecordDataDisposable?.dispose()
        // The page and query date are set by onItemClick; page 1 replaces the list, while later
        // pages append to it.
        getTrainRecordDataDisposable = ApiManager.getInstance().getWatchRecordList(currentTrainRecordPage, pageSize, getTrainRecordDataQueryDate, 2, {
            if (currentTrainRecordPage == 1) {
                trainRecordData.clear()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            //小于pagesize就没有更多数据
            if (it.size < pageSize) {
                // For example, with pageSize 20 a response of 12 items turns off load-more.
                binding.smartRefreshLayout.setNoMoreData(true)
            } else {
                binding.smartRefreshLayout.setNoMoreData(false)
            }
            trainRecordData.addAll(it)
            trainRecordAdapter.notifyDataSetChanged()
        }, { code, err ->
            if (currentTrainRecordPage != 1) {
                // Rolling the page back after a failed load-more makes the next attempt request
                // the same page again.
                currentTrainRecordPage -= 1
                binding.smartRefreshLayout.finishLoadMore(false)
            }
            toast(err)
        }, this)
    }

    override fun getData() {
        showProgressDialog("获取数据中")
        // Dropping the earlier request keeps a slower, older response from overwriting newer data.
        getTrainingWeekSummaryDisposable?.dispose()
        getTrainingWeekSummaryDisposable = ApiManager.getInstance().getTrainingMonthSummary({
            dismissProgressDialog()
            data.clear()
            data.addAll(it)
            adapter.onDataSetChanged()
            linearLayoutManager.scrollToPositionWithOffset(data.size - 1, 0)
            // The selection comes from the adapter after onDataSetChanged, so the text views and
            // record list follow whatever position it chose.
            onItemClick(adapter.selectedPosition)

        }, { code, err ->
            dismissProgressDialog()
            showSingleDialog(err)

        }, this)
    }

    override fun getShareData(onSuccessListener: (String, Double, Int, Long, Double, Int) -> Unit, onFailListener: () -> Unit) {
        val selected = adapter.selectedPosition
        if (selected >= 0) {
            // An index that is out of range, for example when data is empty, is caught and
            // reported as a failure.
            try {
                val weekSummary = data[selected]
                onSuccessListener.invoke(SimpleDateFormat("yyyy年MM月").format(weekSummary.beginDate), weekSummary.totalCalorie, weekSummary.totalTimes, weekSummary.totalDuration, weekSummary.totalDistance, weekSummary.dayTimes)
            } catch (e: Exception) {
                onFailListener.invoke()
            }
        } else {
            onFailListener.invoke()
        }
    }

    fun onItemClick(position: Int) {
        try {
            // A scroll error is ignored so the text views below are still updated.
            linearLayoutManager.smoothScrollToPosition(binding.rvChart, RecyclerView.State(), position)
        } catch (e: Exception) {
        }
        try {


            // A bad position throws here and the outer catch skips the whole update.
            val weekSummary = data[position]
            binding.tvFilterMonth.text = monthDateFormat.format(weekSummary.beginDate)
            //更新卡路里
            binding.tvTotalCalorie.text = AppNumValueUtils.getTrainCalorie(weekSummary.totalCalorie)

            binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(weekSummary.totalDistance)
            binding.tvTrainCount.text = weekSummary.totalTimes.toString()
            binding.tvTrainDayCount.text = weekSummary.dayTimes.toString()
            try {
                // The duration is divided by 3600, so 5400 shows as 1.5.
                binding.tvTrainTime.text = AppNumValueUtils.oneDecimalFormat.format(weekSummary.totalDuration / 3600.toDouble())
                if (TimeUtils.isThisMonth(weekSummary.beginDate)) {
                    binding.tvTotalDataTime.text = "(本月)"
                } else {
                    binding.tvTotalDataTime.text = "(${SimpleDateFormat("yy年MM月").format(weekSummary.beginDate)})"
                }

                // The record list header reuses the same label as the totals.
                binding.tvTrainRecordDataTime.text = binding.tvTotalDataTime.text

                getTrainRecordDataQueryDate = weekSummary.beginDate
                // Going back to page 1 makes getTrainRecordData clear the old month's records
                // before adding the new ones.
                currentTrainRecordPage = 1
                getTrainRecordData()
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}
