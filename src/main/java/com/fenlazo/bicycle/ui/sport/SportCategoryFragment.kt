/*
 * Shows a paged, filterable list of courses for one sport category, whose id comes from the
 * arguments set in newInstance. initViews reads that id, wires pull-to-refresh and load-more, and
 * starts a refresh. A refresh first loads filter conditions into courseConditionData, falling back
 * to the cache when the network call fails, and then fetches page 1 using nowFilter. Load-more
 * fetches later pages into the same data list the adapter shows. The filter button opens a popup
 * only once conditions exist, and either the popup result or a matching badge event replaces the
 * filter and reloads the list.
 */
package com.fenlazo.bicycle.ui.sport

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.CourseHistoryNewAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.dialog.SportScreenPopWindow
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.main.SportFloatScrollViewScrollChangeListener
import com.fenlazo.bicycle.ui.train.FreeEllipticalActivity
import com.fenlazo.bicycle.ui.train.FreeRowingActivity
import com.fenlazo.bicycle.ui.train.hiit.BaseHIITActivity
import com.fenlazo.bicycle.utils.LorlavexDeviceHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragSportCategoryBinding

class SportCategoryFragment : BaseFragment() {

    /**
     * Handle of the in-flight filter-condition request; getCourseFilterCondition disposes it
     * before starting another, so an older response cannot overwrite a newer one.
     */
    private var getCourseConditionV4Disposable: Disposable? = null

    /**
     * Same pattern for the course-list request: a refresh started during a load-more cancels the
     * earlier call.
     */
    private var getHistoryCoursesDisposable: Disposable? = null

    /**
     * Category id as a string, read from the "id" argument in initViews. It picks the display
     * name, the button margins and the analytics keys, and it is sent with every request. It stays
     * "0" when no arguments were set.
     */
    private var cId = "0"
    /**
     * Remains "0" for any id outside 1 to 6, because only the when block in initViews assigns it.
     */
    private var categoryName = "0"
    /**
     * 1-based page index. onRefresh resets it to 1, the load-more listener raises it before each
     * request, and a failed load-more lowers it again.
     */
    private var currentPage = 1

    private val floatViewScrollChangeListener: SportFloatScrollViewScrollChangeListener by lazy {
        SportFloatScrollViewScrollChangeListener(viewBinding.btnScreen)
    }

    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private val data = ArrayList<CourseResp>()

    companion object {
        // The id is stored as a Long and the name as a String; initViews reads only the id back.
        fun newInstance(categoryId: Long, categoryName: String): SportCategoryFragment {
            val fragment = SportCategoryFragment()
            fragment.arguments = Bundle().apply {
                putLong("id", categoryId)
                putString("name", categoryName)
            }
            return fragment
        }
    }

    /**
     * Built on first access, which happens in initViews after cId has been read, so the adapter
     * gets the real category id rather than the initial "0".
     */
    private val adapter by lazy {
        CourseHistoryNewAdapter(mActivity, data, {
            try {
                LorlavexEventUtils.addButtonClickEvent("运动-${it.categoryName}-点击课程${it.id}")
                CourseDetailActivity.startActivity(requireActivity(), it)
            } catch (e: Exception) {
            }
        }, { _, course ->
            val id = course.id
            try {
                // Chooses remove or add from the course's current flag; only the server call is
                // made here, and the item's flag itself is left unchanged.
                if (course.isCollected) {
                    ApiManager.getInstance().removeCourseCollection(id, {
                        dismissProgressDialog()
                        toast(R.string.cancel_collection)
                    }, { code, msg ->
                        dismissProgressDialog()
                        toast(msg)
                    }, this)
                } else {
                    ApiManager.getInstance().addCourseCollection(id, {
                        dismissProgressDialog()
                        toast("成功收藏")
                    }, { code, msg ->
                        dismissProgressDialog()
                        toast(msg)
                    }, this)
                }
            } catch (e: Exception) {
            }
        }, cId = cId, onRowingFreeClickListener = {
            headType = it
            if (EasyPermissions.hasPermissions(mActivity, *permissions)) {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // Type 4 launches without a Bluetooth check. For other types, a null adapter (no
                // Bluetooth hardware) or a disabled one shows the dialog instead of launching.
                if (headType != 4 && (bluetoothAdapter == null || !bluetoothAdapter.isEnabled)) {
                    bluetoothNoOpenDialog.show()
                } else {
                    jumHeadForType()
                }
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this, getString(R.string.permissions_request_bluetooth),
                    1, *permissions
                )
            }
        })
    }

    private var _viewBinding: FragSportCategoryBinding? = null
    /**
     * Non-null access to the binding; the !! throws if it is used before getViewBinding has run.
     */
    private val viewBinding
        get() = _viewBinding!!

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        this._viewBinding = FragSportCategoryBinding.inflate(inflater, container, false)
        return _viewBinding
    }

    override fun initViews() {
        arguments?.let {
            // A missing id yields 0 and so cId "0", which matches no branch below.
            cId = it.getLong("id", 0).toString()
            it.getString("name")
        }

        when (cId) {
            "1" -> {
                categoryName ="健身"
            }
            "2" -> {
                categoryName ="瑜伽"
            }
            "3" -> {
                categoryName ="单车"
                val density = AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)
                // Converts 72 dp using the pixel size of one dp. For example, at 3 px per dp the
                // bottom margin becomes 216 px.
                val paddingBottom = (72 * density).roundToInt()
                val layoutParams = viewBinding.btnScreen.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = paddingBottom
                }
            }
            "4" -> {
                categoryName ="跑步"
            }
            "5" -> {
                categoryName ="划船"
            }
            "6" -> {
                categoryName ="椭圆机"
            }
        }
        // First access to the lazy adapter, so cId must already be set above.
        viewBinding.rvList.adapter = adapter
        viewBinding.rvList.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dp_7),
                isShowVerticalDivider = false,
                isShowHorizontalDivider = false,
                isShowRightDivider = true,
                isShowLeftDivider = false,
            )
        )
        viewBinding.rvList.setHasFixedSize(true)
        viewBinding.rvList.isNestedScrollingEnabled = false
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            if (NetUtils.isNetConnected()) {
                onRefresh()
            } else {
                toast(R.string.network_error_msg)
                // Without a network connection the refresh is ended as failed so the spinner
                // stops.
                viewBinding.smartRefreshLayout.finishRefresh(false)
            }
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; the error path in getCourseData steps it
            // back, so a retry asks for the same page.
            currentPage++
            getCourseData()
        }

        if (NetUtils.isNetConnected()) {
            // autoRefresh shows the spinner and triggers the refresh listener above, which starts
            // the first load.
            viewBinding.smartRefreshLayout.autoRefresh()
        }

        viewBinding.btnScreen.setOnClickListener(this)

        if (LorlavexDeviceHelper.isTablet(mContext)) {
            // Posted so it runs after the first layout pass. On tablets this overrides the
            // category-3 margin set earlier.
            viewBinding.btnScreen.post {
                val view: View = viewBinding.btnScreen
                // 80 dp for category "3", otherwise 30 dp, converted to pixels the same way as
                // above.
                val marginVertical = ((if (cId == "3") 80 else 30) *
                        AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)).roundToInt()
                val layoutParams = view.layoutParams
                when (layoutParams) {
                    is ViewGroup.MarginLayoutParams -> {
                        layoutParams.setMargins(0, 0, 0, marginVertical)
                        view.layoutParams = layoutParams
                    }
                    is RelativeLayout.LayoutParams -> {
                        layoutParams.setMargins(0, 0, 0, marginVertical)
                        view.layoutParams = layoutParams
                    }
                    is LinearLayout.LayoutParams -> {
                        layoutParams.setMargins(0, 0, 0, marginVertical)
                        view.layoutParams = layoutParams
                    }
                    else -> {
                        LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                    }
                }
            }
        }

        RxBus.rxBus.ofType(CourseCollectionEvent::class.java)
            .registerInBus({ event ->
                try {
                    // Every entry with a matching id is updated, and the list is redrawn only when
                    // at least one entry matched.
                    var isChangeData = false
                    data.forEach { course ->
                        if (course.id == event.courseId) {
                            isChangeData = true
                            course.setIsCollected(event.isCollected)
                        }
                    }
                    if (isChangeData) {
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)

        RxBus.rxBus.ofType(BadgeJumpEvent::class.java)
            .registerInBus({ event ->
                if (event.type == 5) {
                    setSelectFilter(event.selectMedal)
                }
            }, AndroidSchedulers.mainThread(), this, this)
        // Shows cached history for this category. The callback clears and refills the whole list,
        // so it replaces anything the network load put there before it.
        CacheManager.getInstance().getCourseHistory(cId, {
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
        }, this)
    }

    fun setSelectFilter(selectMedal: CourseConditionV4Resp.SelectMedal) {
        try {
            // Applies the medal's filter only when it targets this category. Fields are copied one
            // by one into the existing nowFilter, then the badge and the list are refreshed.
            if (cId == selectMedal.categoryId) {
                nowFilter.categoryId = selectMedal.categoryId
                nowFilter.classId = selectMedal.classId
                nowFilter.coachId = selectMedal.coachId
                nowFilter.courseType = selectMedal.courseType
                nowFilter.duration = selectMedal.duration
                nowFilter.isHistory = selectMedal.isHistory
                nowFilter.levelId = selectMedal.levelId
                showFilterNum()
                onRefresh()
            }
        } catch (e: Exception) {
        }
    }

    private fun onRefresh() {
        // Resetting the page first makes getCourseData treat the next response as page 1, which
        // clears the list.
        currentPage = 1
        getCourseFilterCondition()
    }

    private fun getCourseFilterCondition() {
        getCourseConditionV4Disposable?.dispose()
        getCourseConditionV4Disposable =
            ApiManager.getInstance().getCourseConditionV4(cId,
                {
                    // Conditions are stored before the list loads, which lets the filter button
                    // open the popup.
                    courseConditionData = it
                    getCourseData()
                },
                { code, msg ->
                    viewBinding.smartRefreshLayout.finishRefresh(0)
                    // Fall back to the cached filter conditions
                    CacheManager.getInstance().getCourseConditionV4(cId, {
                        // When the network call fails, the cached conditions are used and the
                        // course list is still requested.
                        courseConditionData = it
                        getCourseData()
                    })
                }, this
            )
    }

    /**
     * Null until conditions load; while it is null, onViewClick ignores the filter button.
     */
    internal var courseConditionData: CourseConditionV4Resp? = null
    /**
     * Filter applied to every list request. It is replaced by the popup result, updated by
     * setSelectFilter, and saved to the cache after each successful load.
     */
    private var nowFilter = CourseConditionV4Resp.FilterBean()

    internal fun jumHeadForType() {
        // Any value other than 1, 2 or 4 does nothing.
        when (headType) {
            1 -> jumpToFreeRowingActivity()

            2 -> jumpToFreeEllipticalActivity()

            4 -> BaseHIITActivity.startActivity(
                mActivity,
                2
            )
        }
    }

    private fun jumpToFreeRowingActivity() {
        FreeRowingActivity.startActivity(mActivity)
    }
    private fun jumpToFreeEllipticalActivity() {
        FreeEllipticalActivity.startActivity(mActivity)
    }

    internal var headType = 1 // 1 划船机 2 椭圆机

    internal fun getCourseData() {
        getHistoryCoursesDisposable?.dispose()
        getHistoryCoursesDisposable = ApiManager.getInstance().getCourseListV4ForKindIds(
            nowFilter.coachId,
            nowFilter.trueCourseType,
            nowFilter.trueLevelId,
            nowFilter.duration,
            "",
            isHistory = true,
            isHot = nowFilter.isHot,
            currentPageNumber = currentPage,
            pageSize = pageSize,
            successCallback = {
                val noMoreData = it.size < pageSize
                if (currentPage == 1) {
                    // Page 1 replaces the list: it is cleared before the new items are added.
                    // Load-more is disabled when fewer than pageSize items arrive, e.g. 7 items
                    // with a page size of 10.
                    viewBinding.smartRefreshLayout.finishRefresh(0)
                    data.clear()
                    viewBinding.smartRefreshLayout.setNoMoreData(noMoreData)
                    viewBinding.rvList.smoothScrollToPosition(0)
                } else {
                    // On later pages, a short page ends paging, while a full page keeps load-more
                    // available.
                    if (noMoreData) {
                        viewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        viewBinding.smartRefreshLayout.finishLoadMore(0)
                    }
                }
                data.addAll(it)
                adapter.notifyDataSetChanged()

                CacheManager.getInstance().saveLastCondition(cId, nowFilter)
            },
            errorCallback = { code, msg ->
                toast(msg)
                if (currentPage == 1) {
                    viewBinding.smartRefreshLayout.finishRefresh(false)
                } else {
                    // Undoes the increment from the load-more listener, so the next attempt asks
                    // for the failed page again.
                    currentPage--
                    viewBinding.smartRefreshLayout.finishLoadMore(false)
                }
            },
            tag = this,
                nowFilter.trueClassId,cId
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sport_category
    }

    /**
     * All three must be granted before a free-training launch skips the permission request.
     */
    private val permissions: Array<out String> = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    internal val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(mActivity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText(R.string.confirm, R.string.go_directly).setOnClickListener { dialog, isConfirm ->
                    if (isConfirm) {
                        // Confirm asks the system to enable Bluetooth; the other button launches
                        // the training screen anyway.
                        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1)
                    } else {
                        jumHeadForType()
                    }
                }
                .create()
    }

    override fun onViewClick(view: View) {
        when (view) {
            viewBinding.btnScreen -> {
                // Local snapshot of courseConditionData; the popup opens only after conditions
                // have loaded.
                val data = courseConditionData
                if (data != null) {
                    when (cId) {
                        "1" -> {
                            LorlavexEventUtils.addCustomEvent("train_select", "运动-健身-筛选")
                        }
                        "2" -> {
                            LorlavexEventUtils.addCustomEvent("yoga_select,", "运动-瑜伽-筛选")
                        }
                        "3" -> {
                            LorlavexEventUtils.addCustomEvent("cycling_select", "运动-单车-筛选")
                        }
                        "4" -> {
                            LorlavexEventUtils.addCustomEvent("run_select", "运动-跑步-筛选")
                        }
                        "5" -> {
                            LorlavexEventUtils.addCustomEvent("row_select", "运动-划船-筛选")
                        }
                        "6" -> {
                            LorlavexEventUtils.addCustomEvent("elliptical_trainer_select,", "运动-椭圆机-筛选")
                        }
                    }
                    LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选")
                    // The popup works on a copy, and nowFilter changes only when the popup calls
                    // back with a result.
                    val chooseRes = nowFilter.copy()
                    val sportScreenPopWindow = SportScreenPopWindow(
                        mActivity as BaseActivity,
                        categoryName,
                        cId,
                        data,
                        chooseRes
                    ) {
                        nowFilter = it
                        showFilterNum()
                        if (NetUtils.isNetConnected()) {
                            // The refresh listener reloads the conditions and then page 1 with the
                            // new filter.
                            viewBinding.smartRefreshLayout.autoRefresh()
                        } else {
                            toast(R.string.network_error_msg)
                        }
                    }
                    sportScreenPopWindow.show(viewBinding.layoutContent)
                }
            }
        }
    }

    /**
     * Counts up to five active filter fields and shows the count on the screen button's badge,
     * hiding it when the count is zero.
     */
    fun showFilterNum() {
        var filterNum = 0
        if (nowFilter.trueClassId.isNotEmpty()) {
            filterNum++
        }
        if (nowFilter.trueCourseType.isNotEmpty()) {
            filterNum++
        }
        // A duration of "0" counts as unset. For example, a class id with duration "0" shows 1,
        // while duration "30" would make it 2.
        if (nowFilter.duration.isNotEmpty() && nowFilter.duration != "0") {
            filterNum++
        }

        if (nowFilter.trueLevelId.isNotEmpty()) {
            filterNum++
        }

        if (nowFilter.coachId.isNotEmpty()) {
            filterNum++
        }

        if (filterNum > 0) {
            viewBinding.tvScreenNum.visibility = View.VISIBLE
            viewBinding.tvScreenNum.text = filterNum.toString()
        } else {
            viewBinding.tvScreenNum.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {
    }
}
