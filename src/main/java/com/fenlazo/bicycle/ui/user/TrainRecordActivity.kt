/*
 * Shows a training record screen with a summary header above a paged record list inside a
 * pull-to-refresh layout. The launch extra smartEquipmentId picks the mode: -1 fills the header
 * from the user's info, any other value fills it from the smart equipment sport detail, and the id
 * is passed to the list request. initViews wires the views, sets the month-start calendar, then
 * calls autoRefresh. Its refresh listener resets currentPage to 1 and calls getTrainRecord, and
 * load-more advances the page. Share forwards whichever summary object was loaded last.
 */
package com.fenlazo.bicycle.ui.user

import android.content.Intent
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.TrainRecordAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.TrainDataStatisticsShareDialog
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.bicycle.ui.user.train.TrainDataStatisticsActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.AbRollerMineDataResp
import com.fenlazo.support.api.resp.SmartEquipmentPeriodRequest
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.disposables.Disposable
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserTrainRecordBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class TrainRecordActivity : BaseActivity() {

    companion object {
        // smartEquipmentId: -1 means bike records, otherwise the smart equipment type
        @JvmStatic
        fun startActivity(activity: Activity, smartEquipmentId: Long = -1L) {
            val intent = Intent(activity, TrainRecordActivity::class.java)
            // This key must match the one read in initViews, otherwise the screen falls back to
            // the -1 bike mode.
            intent.putExtra("smartEquipmentId", smartEquipmentId)
            activity.startActivity(intent)
        }
    }

    /**
     * Each disposable holds its in-flight request, and a new call disposes the old one first, so
     * only the latest response updates the views.
     */
    private var getUserWatchRecordDisposable: Disposable? = null
    private var getAbRollerUserWatchRecordDisposable: Disposable? = null
    private var user: UserResp? = null
    /**
     * The field has the same name as its type. Only the smart equipment detail callback sets it,
     * and share reads it when user is null.
     */
    private var AbRollerMineDataResp: AbRollerMineDataResp? = null

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * The page number starts at 1. A response for page 1 replaces the list, and any other page
     * appends to it.
     */
    private var currentPage = 1
    /**
     * The adapter shares this list. It is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val data = ArrayList<WatchRecordResp>()
    private val adapter by lazy { TrainRecordAdapter(activity, data) }
    var userRegTime = UserDataManager.getManager().userRegTime;
    private var filterTime = 0L
    private val filterCalendar = Calendar.getInstance()
    private val filterTimeFormat = SimpleDateFormat("yyyy年MM月")
    private var smartEquipmentId = -1L;
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        val statusHeight = ScreenUtils.getStatusHeight(activity)
        val layoutParams = binding.statusBar.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.height = statusHeight
        }
        smartEquipmentId = intent.getLongExtra("smartEquipmentId", -1)
        // With id 4 the statistics button is hidden, and 4 is also the type hardcoded in the smart
        // equipment detail request.
        if (smartEquipmentId == 4L) {
            binding.btnDataStatistics.visibility = View.GONE
        }
        binding.btnShare.setOnClickListener(onClickListener)
        binding.rvRecord.layoutManager = LinearLayoutManager(activity)
        binding.rvRecord.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                LinearLayout.VERTICAL,
                R.drawable.divider_new_margin_left_right_15dp
            )
        )
        binding.rvRecord.adapter = adapter
        binding.rvRecord.isNestedScrollingEnabled = false;
        binding.rvRecord.isFocusable = false
        binding.btnDataStatistics.setOnClickListener(onClickListener)
        // This truncates the calendar to the start of the current month, so the 17th at 14:30
        // becomes the 1st at 00:00:00.000.
        filterCalendar[Calendar.DAY_OF_MONTH] = 1
        filterCalendar[Calendar.HOUR_OF_DAY] = 0
        filterCalendar[Calendar.MINUTE] = 0
        filterCalendar[Calendar.SECOND] = 0
        filterCalendar[Calendar.MILLISECOND] = 0
        filterTime = filterCalendar.timeInMillis
        if (smartEquipmentId == -1L) {
            // The cached records are applied only while the list is still empty, so a network page
            // that arrived first is neither overwritten nor duplicated.
            CacheManager.getInstance().getTrainRecordList({
                if (data.isEmpty()) {
                    data.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            })
            CacheManager.getInstance().getUserInfo {
                displayUserTrainingSummary(it)
            }
        } else {
            getAndDisplayUserForAdRollerRecord()
        }

        // This clears any earlier no-more-data state so the first refresh can enable load-more.
        binding.smartRefreshLayout.resetNoMoreData()
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            if (smartEquipmentId == -1L) {
                // The user detail is refetched only when filterTime still equals the calendar.
                // Otherwise filterTime is resynced and this refresh skips the header fetch. Fetch
                // errors are ignored.
                if (filterTime == filterCalendar.timeInMillis) {
                    ApiManager.getInstance().getUserDetail({
                        userRegTime = it.regTime;
                        displayUserTrainingSummary(it)
                    }, { code, message -> }, this)
                } else {
                    filterTime = filterCalendar.timeInMillis
                }
            } else {
                getAndDisplayUserForAdRollerRecord()
            }
            // The list reloads on every refresh in both modes.
            getTrainRecord()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. The error path undoes it so a retry asks
            // for the same page.
            currentPage++
            getTrainRecord()
        }
        // autoRefresh fires the refresh listener above, which loads page 1.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getAndDisplayUserForAdRollerRecord() {
        getAbRollerUserWatchRecordDisposable?.dispose()
        // This fetches all-period totals for type 4 and fills the same header views. Duration in
        // seconds becomes hours with one decimal, so 5400 gives 1.5. The distance slot shows the
        // push count, and its unit label is replaced. Errors are ignored.
        getAbRollerUserWatchRecordDisposable = ApiManager.getInstance().getSmartEquipmentSportDetail(
            SmartEquipmentPeriodRequest(
                4,
                SmartEquipmentPeriodRequest.TYPE_ALL
            ), {
                AbRollerMineDataResp = it
                binding.tvTrainDayCount.text = it.totalDay.toString()
                binding.tvTotalCalorie.text =
                    AppNumValueUtils.getTrainCalorie(it.totalCalorie)
                binding.tvTrainCount.text = it.totalCount.toString()
                binding.tvTrainTime.text =
                    AppNumValueUtils.oneDecimalFormat.format(it.totalDuration / 3600.0)
                binding.tvTrainDistance.text = it.totalPush.toString()
                binding.tvFourUnit.text = "推次"
            }, { code, message -> }, this
        )
    }

    /**
     * User info takes precedence and is shared with mode 1, and the smart equipment summary is
     * shared with mode 3. If neither has loaded yet, the tap does nothing.
     */
    private fun share() {
        if (user != null) {
            val days = user!!.userRegDays
            TrainRecordDetailShareCommonActivity.startActivity(
                this,
                user!!,
                1
            )
        } else if (AbRollerMineDataResp != null) {
            TrainRecordDetailShareCommonActivity.startActivity(
                this, AbRollerMineDataResp!!,
                3
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This stores the result for share and fills the header. trainingSeconds of 7200 shows as 2.0
     * hours.
     */
    fun displayUserTrainingSummary(result: UserResp) {
        user = result
        binding.tvTrainDayCount.text = result.totalTrainingDays.toString()
        binding.tvTotalCalorie.text =
            AppNumValueUtils.getTrainCalorie(result.totalCalorie)
        binding.tvTrainCount.text = result.trainingTimes.toString()
        binding.tvTrainTime.text =
            AppNumValueUtils.oneDecimalFormat.format(result.trainingSeconds / 3600.0)
        binding.tvTrainDistance.text =
            AppNumValueUtils.getTrainDistance(result.totalDistance)
    }

    /**
     * This requests currentPage, passing null as the equipment id in bike mode. A short page means
     * no more data, so 12 items against a pageSize of 20 sets the no-more-data state. Page 1
     * finishes the refresh and clears the list before the items are appended.
     */
    private fun getTrainRecord() {
        getUserWatchRecordDisposable?.dispose()
        getUserWatchRecordDisposable = ApiManager.getInstance().getWatchRecordList(
            currentPage,
            pageSize, {
                val noMoreData = it.size < pageSize
                if (currentPage == 1) {
                    binding.smartRefreshLayout.finishRefresh()
                    data.clear()
                    binding.smartRefreshLayout.setNoMoreData(noMoreData)
                } else {
                    if (noMoreData) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                }
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }, { _code, message ->
                if (currentPage == 1) {
                    binding.smartRefreshLayout.finishRefresh(false)
                } else {
                    // This rolls back the increment from load-more before its failure is reported.
                    currentPage--
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                // The error message is shown in a dialog on both the refresh and the load-more
                // path.
                showSingleDialog(message)
            }, activity, if (smartEquipmentId == -1L) null else smartEquipmentId
        )
    }

    /**
     * Both buttons were given onClickListener in initViews, and the click is matched to a button
     * by view identity.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnShare -> {
                share()
            }
            binding.btnDataStatistics -> {
                TrainDataStatisticsActivity.startActivity(activity)
            }
        }
    }

    private val trainDataStatisticsShareDialog by lazy { TrainDataStatisticsShareDialog(activity) }

    /**
     * The binding is inflated on first access, and getViewBinding returns this same instance.
     */
    private val binding by lazy { ActivityUserTrainRecordBinding.inflate(layoutInflater) }
}
