/*
 * Shows one calendar month of per-day training summaries in a horizontal chart, with the chosen
 * day's totals and a paged list of that day's training records below it. lazyLoadData calls
 * getData, which fills data with the month's summaries, scrolls to the last day and passes the
 * adapter's selected position to onItemClick. onItemClick fills the total labels, sets the record
 * query date, resets the page to 1 and calls getTrainRecordData, and load-more then asks for
 * further pages. The month buttons call addOrReduceFilterMonth, which moves filterCalendar, sets
 * both buttons against the registration month and the current month, and reloads. initViews must
 * run first, because it attaches the adapters and layout managers that the loaders use.
 */
package com.fenlazo.bicycle.ui.user.train

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.adapter.TrainDataStatisticsDayAdapter
import com.fenlazo.bicycle.adapter.TrainRecordAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.layoutManager.CenterLayoutManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingSummaryDay
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragUserTrainDataStatisticsDayBinding

/**
 * Open so subclasses can override getData, getTrainRecordData and getShareData while keeping the
 * same views and state.
 */
open class TrainDataStatisticsDayFragment : BaseFragment() {
    protected var getTrainRecordDataDisposable : Disposable? = null
    /**
     * getData disposes this before each summary request, so a request for an earlier month is
     * cancelled before the next one starts.
     */
    private var getTrainingDaySummaryDisposable : Disposable? = null
    //用户注册时间
    private var userRegTime = UserDataManager.getManager().userRegTime
    //筛选的日期
    private val filterCalendar = Calendar.getInstance()
    //筛选时间显示格式
    private val filterTimeFormat = SimpleDateFormat("yyyy年MM月")

    //筛选日期
    protected var getTrainRecordDataQueryDate: Long = System.currentTimeMillis()

    /**
     * Indexes here match chart adapter positions and the position given to onItemClick and read by
     * getShareData.
     */
    private val data = ArrayList<TrainingSummaryDay>()
    /**
     * A chart click goes to onItemClick, the same path getData takes after a load.
     */
    private val adapter : TrainDataStatisticsDayAdapter by lazy {
        TrainDataStatisticsDayAdapter(mContext, data) {
            onItemClick(it)
        }
    }

    //训练记录
    protected val trainRecordData = ArrayList<WatchRecordResp>()
    /**
     * Reads trainRecordData directly, so getTrainRecordData changes that list in place and then
     * calls notifyDataSetChanged.
     */
    protected val trainRecordAdapter : TrainRecordAdapter by lazy {
        TrainRecordAdapter(mActivity, trainRecordData)
    }

    /**
     * The delegate is chosen by whether this instance is a DialogFragment, and both kinds bind
     * through requireView, so binding can only be used once the view exists.
     */
    protected val binding: FragUserTrainDataStatisticsDayBinding by if (this is DialogFragment) DialogFragmentViewBindingProperty<TrainDataStatisticsDayFragment, FragUserTrainDataStatisticsDayBinding> {
        FragUserTrainDataStatisticsDayBinding.bind(it.requireView())
    } else FragmentViewBindingProperty<TrainDataStatisticsDayFragment, FragUserTrainDataStatisticsDayBinding> {
        FragUserTrainDataStatisticsDayBinding.bind(it.requireView())
    }

    override fun getLayoutId(): Int = R.layout.frag_user_train_data_statistics_day

    override fun initViews() {
        // An attached chart adapter means the setup has already run for this view, so the whole
        // block is skipped.
        if (binding.rvChart.adapter == null) {

            binding.layoutDay.visibility = View.GONE

            binding.btnFilterMonthPre.setOnClickListener(onClickListener)
            binding.btnFilterMonthNext.setOnClickListener(onClickListener)

            //因为是新建的，所以默认是在当前月份
            binding.btnFilterMonthNext.isEnabled = false
            // The view starts on the current month, so there is no later month to move to.
            binding.btnFilterMonthNext.setImageResource(R.mipmap.ic_train_data_statics_day_arrow_right_disable)

            // Sets the date to the first of the month at midnight, so filterCalendar.timeInMillis
            // is the month start that getData sends to getTrainingDaySummary.
            filterCalendar[Calendar.DAY_OF_MONTH] = 1
            filterCalendar[Calendar.HOUR_OF_DAY] = 0
            filterCalendar[Calendar.MINUTE] = 0
            filterCalendar[Calendar.SECOND] = 0
            filterCalendar[Calendar.MILLISECOND] = 0
            binding.tvFilterMonth.text = filterTimeFormat.format(filterCalendar.timeInMillis)

            binding.rvChart.adapter = adapter
            // If the user registered in the current month, there is no earlier month with data, so
            // the previous button is disabled.
            if (TimeUtils.isSameMonth(userRegTime, filterCalendar.timeInMillis)) {
                binding.btnFilterMonthPre.isEnabled = false
                binding.btnFilterMonthPre.setImageResource(R.mipmap.ic_train_data_statics_day_arrow_right_disable)
            } else {
                binding.btnFilterMonthPre.isEnabled = true
            }
            // Half of the width left after dp_40 goes to each side: a 1080 px screen with dp_40 at
            // 120 px gives 480 px padding on each side and a 120 px strip in the middle.
            val horizontalPadding: Int = ((ScreenUtils.getScreenWidth(mContext) - mContext.resources.getDimensionPixelOffset(R.dimen.dp_40)) / 2f).toInt()
            binding.rvChart.layoutManager = linearLayoutManager
            binding.rvChart.setPadding(horizontalPadding, 0, horizontalPadding, 0)


            initBaseView()
        }
    }

    /**
     * Protected so subclasses can reuse the record list setup and its load-more paging.
     */
    protected fun initBaseView() {
        binding.rvTrainRecord.layoutManager = trainRecordLayoutManager
        binding.rvTrainRecord.addItemDecoration(
            RecycleViewLinearDivider(
                mContext,
                LinearLayoutManager.VERTICAL,
                R.drawable.divider_new_margin_left_right_15dp
            )
        )
        binding.rvTrainRecord.adapter = trainRecordAdapter
        binding.rvTrainRecord.isNestedScrollingEnabled = false

        // The page number goes up before the request, and the failure handler in
        // getTrainRecordData lowers it again.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentTrainRecordPage += 1
            getTrainRecordData()
        }
    }

    protected open fun getTrainRecordData() {
        getTrainRecordDataDisposable = ApiManager.getInstance().getWatchRecordList(
            currentTrainRecordPage,
            pageSize,
            getTrainRecordDataQueryDate,
            0,
            {
                // Page 1 replaces the list for a newly chosen day, while later pages are appended
                // and close the load-more indicator.
                if (currentTrainRecordPage == 1) {
                    trainRecordData.clear()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
                //没有返回数据，或者返回数据的数量小于每页的数量时
                if (it.size < pageSize) {
                    binding.smartRefreshLayout.setNoMoreData(true)
                } else {
                    binding.smartRefreshLayout.setNoMoreData(false)
                }

                trainRecordData.addAll(it)
                trainRecordAdapter.notifyDataSetChanged()
            },
            { code, msg ->
                if (currentTrainRecordPage != 1) {
                    //错误或者其它原因
                    currentTrainRecordPage -= 1
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                toast(msg)
            },
            this)
    }

    protected open fun getData() {

        showProgressDialog("获取数据中")

        getTrainingDaySummaryDisposable?.dispose()
        getTrainingDaySummaryDisposable = ApiManager.getInstance().getTrainingDaySummary(
            filterCalendar.timeInMillis,
            {
                dismissProgressDialog()
                data.clear()
                data.addAll(it)
                adapter.onDataSetChanged()

                // Moves the chart to the last day returned for the month.
                linearLayoutManager.scrollToPositionWithOffset(
                    data.size - 1,
                    0
                )

                // The adapter's selected position decides which day's totals and records are shown
                // after a load.
                onItemClick(adapter.selectedPosition)
            },
            { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            },
            this
        )

    }

    /**
     * For example, stepping back to March when the user registered in March disables the previous
     * button, and stepping onto the current month disables the next button.
     */
    private fun addOrReduceFilterMonth(isAdd: Boolean) {
        if (isAdd) {
            filterCalendar.add(Calendar.MONTH, 1)
        } else {
            filterCalendar.add(Calendar.MONTH, -1)
        }

        if (TimeUtils.isSameMonth(userRegTime, filterCalendar.timeInMillis)) {
            binding.btnFilterMonthPre.isEnabled = false
            binding.btnFilterMonthPre.setImageResource(R.mipmap.ic_train_data_statics_day_arrow_right_disable)
        } else {
            binding.btnFilterMonthPre.isEnabled = true
            binding.btnFilterMonthPre.setImageResource(R.mipmap.ic_train_data_statics_day_arrow_right_noraml)
        }

        if (TimeUtils.isSameMonth(LorlavexSystem.currentTimeMillis(), filterCalendar.timeInMillis)) {
            binding.btnFilterMonthNext.isEnabled = false
            binding.btnFilterMonthNext.setImageResource(R.mipmap.ic_train_data_statics_day_arrow_right_disable)
        } else {
            binding.btnFilterMonthNext.isEnabled = true
            binding.btnFilterMonthNext.setImageResource(R.mipmap.ic_train_data_statics_day_arrow_right_noraml)
        }

        getData()
    }

    /**
     * Receives the clicks from the onClickListener set on both month buttons in initViews.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnFilterMonthPre) {
            addOrReduceFilterMonth(false)
        } else if (v == binding.btnFilterMonthNext) {
            addOrReduceFilterMonth(true)
        }
    }

    protected val linearLayoutManager: CenterLayoutManager by lazy {
        CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    }
    protected val trainRecordLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(mContext)
    }

    //当前页
    protected var currentTrainRecordPage = 1

    /**
     * Both blocks swallow exceptions, so a position outside data, such as -1, leaves the previous
     * labels and records on screen.
     */
    private fun onItemClick(position: Int) {

        try {
            linearLayoutManager.smoothScrollToPosition(
                binding.rvChart,
                RecyclerView.State(),
                position
            )
        } catch (e: Exception) {

        }

        try {
            val item = data[position]

            binding.tvTotalCalorie.text = AppNumValueUtils.getTrainCalorie(item.totalCalorie)
            binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(item.totalDistance)
            binding.tvTrainCount.text = item.totalTimes.toString()
            binding.tvTrainTime.text =
                AppNumValueUtils.oneDecimalFormat.format(item.totalDuration / 3600.0)
            // The month label follows the chosen day's date, not only filterCalendar.
            binding.tvFilterMonth.text = filterTimeFormat.format(item.trainingDate)

            if (TimeUtils.isToday(item.trainingDate)) {
                binding.tvTotalDataTime.text = "(" + mContext.getString(R.string.today) + ")"
            } else {
                binding.tvTotalDataTime.text =
                    "(" + SimpleDateFormat("MM/dd").format(item.trainingDate) + ")"
            }
            // The record header repeats the date label shown above the totals.
            binding.tvTrainRecordDataTime.text = binding.tvTotalDataTime.text

            // The query date is set and the page reset before fetching, so the new day's records
            // start again from page 1.
            getTrainRecordDataQueryDate = item.trainingDate
            currentTrainRecordPage = 1
            getTrainRecordData()

        } catch (e: Exception) {
        }
    }

    override fun lazyLoadData() {
        getData()
    }

    /**
     * Gives the selected day's values to onSuccessListener with avBpm fixed at -1, and calls
     * onFailListener when no day is selected or the index lies outside data.
     */
    open fun getShareData(onSuccessListener: (/*date：月然后日*/String, /*calorie：卡路里*/Double, /*trainCount：运动次数*/Int, /*trainDuration：运动时长*/Long, /*distance：运动距离*/Double, /*avBpm*/Int) -> Unit, onFailListener: () -> Unit) {
        val position = adapter.selectedPosition
        if (position >= 0) {
            try {
                val item = data[position]
                val dateFormat = SimpleDateFormat("MM月dd日")
                onSuccessListener.invoke(dateFormat.format(item.trainingDate), item.totalCalorie, item.totalTimes, item.totalDuration, item.totalDistance, -1)
            } catch (e : Exception) {
                onFailListener.invoke()
            }
        } else {
            onFailListener.invoke()
        }
    }
}
