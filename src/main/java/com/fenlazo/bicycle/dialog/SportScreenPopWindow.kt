/*
 * Shows a bottom popup where the user picks course filters (class, level, duration, paid type,
 * coach) and a newest/hottest order, then returns the chosen filter on confirm. Every filter list
 * except coaches starts with a synthetic All entry, and the list is then filled from the supplied
 * CourseConditionV4Resp. Each adapter click writes into the shared nowFilterData and calls
 * getCourseCount, which asks the API for the number of matching courses and writes it into
 * tvCount. On open, the constructor restores the selection from nowFilterData. Reset replaces that
 * bean with a fresh one, and confirm passes it to onConfirmListener before dismissing.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenlazo.bicycle.adapter.CourseFilterCoachNewAdapter
import com.fenlazo.bicycle.adapter.CourseFilterKindAdapter
import com.fenlazo.bicycle.adapter.CourseListFilterDurationAdapter
import com.fenlazo.bicycle.adapter.CourseListFilterLevelAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.bicycle.utils.LorlavexDisplayHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.PopupWindowUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupSportScreenBinding

/**
 * nowFilterData is edited in place by the adapter callbacks, and the confirm handler hands that
 * same object to onConfirmListener, so the caller receives the edited bean rather than a copy.
 */
class SportScreenPopWindow(
    private val activity: BaseActivity,
    categoryName: String,
    var cId: String,
    filterData: CourseConditionV4Resp,
    var nowFilterData: CourseConditionV4Resp.FilterBean,
    onConfirmListener: (CourseConditionV4Resp.FilterBean) -> Unit
) : PopupWindow() {

    private val viewBinding = PopupSportScreenBinding.inflate(LayoutInflater.from(activity))


    /**
     * Color pairs used by changeFilterOrder: the select pair styles whichever order button is
     * active, and the normal pair styles the other one.
     */
    private val selectBackground by lazy { Color.parseColor("#1e1e1e") }
    private val selectTextColor by lazy { Color.WHITE }
    private val normalBackground by lazy { Color.parseColor("#F7F7FC") }
    private val normalTextColor by lazy { Color.parseColor("#78787D") }

    /**
     * Holds the order choice between the button clicks and changeFilterOrder, which copies it into
     * nowFilterData.isHot.
     */
    private var isOrderByHot: Boolean = false

    private val allStr = activity.getString(R.string.all)

    private val isDeviceHasNavigationBar by lazy {
        NavigationBarUtils.isNavigationBarExist(
            activity
        )
    }

    /**
     * Index 0 holds the All entry added in init, so position p here matches filterData.levels[p -
     * 1].
     */
    private val filterLevelData = ArrayList<CourseConditionV4Resp.Level>()
    private val courseListFilterLevelAdapter: CourseListFilterLevelAdapter by lazy {
        CourseListFilterLevelAdapter(activity, filterLevelData) {
            // Selecting the All row stores the id of the All entry, which is
            // AppConstants.FILTER_ALL_ID, in levelId.
            nowFilterData.levelId = filterLevelData[it].id.toString()
            getCourseCount()
        }
    }
    private val filterDurationData = ArrayList<CourseConditionV4Resp.Duration>()
    private val courseListFilterDurationAdapter: CourseListFilterDurationAdapter by lazy {
        CourseListFilterDurationAdapter(activity, filterDurationData) {
            nowFilterData.duration = filterDurationData[it].duration.toString()
            getCourseCount()
        }
    }
    /**
     * Index 0 holds the All entry, but kind selection goes by id instead of by position, so that
     * offset does not affect restoring it.
     */
    private val kindData = ArrayList<CourseConditionV4Resp.Classes>()

    private val kindAdapter: CourseFilterKindAdapter by lazy {
        CourseFilterKindAdapter(activity, kindData) { selectedKindData ->
            setFilterKinds(selectedKindData.id.toString())
            nowFilterData.classId = selectedKindData.id.toString()
            getCourseCount()
        }
    }
    /**
     * Built in init as All, VIP and the free-limited entry, with ids 0 placeholder, 1 and 2 placed
     * at positions 0, 1 and 2.
     */
    private val payData = ArrayList<CourseConditionV4Resp.Level>()

    private val payAdapter: CourseListFilterLevelAdapter by lazy {
        CourseListFilterLevelAdapter(activity, payData) {
            nowFilterData.courseType = payData[it].id.toString()
            getCourseCount()
        }
    }

    /**
     * Unlike the other lists, this one has no All entry, so adapter positions match
     * filterData.coaches directly. The tvFilterAll view stands in for All.
     */
    private val filterCoachData = ArrayList<CourseConditionV4Resp.Coach>()

    private val courseListFilterCoachAdapter: CourseFilterCoachNewAdapter by lazy {
        CourseFilterCoachNewAdapter(activity, filterCoachData) {
            nowFilterData.coachId = filterCoachData[it].coachId.toString()

            viewBinding.tvFilterAll?.apply {
                isEnabled = true
                setTextColor(Color.parseColor("#A4A4AD"))
            }
            viewBinding.tvFilter!!.setTextColor(Color.parseColor("#78787D"))
            getCourseCount()
        }
    }

    /**
     * Clears the coach filter and the adapter selection. It disables tvFilterAll so the already
     * active All option can't be clicked again, until a coach click re-enables it.
     */
    private fun selectCoachAll() {
        nowFilterData.coachId = ""
        courseListFilterCoachAdapter.setUnSelectedPosition()

        viewBinding.tvFilterAll?.apply {
            isEnabled = false
            setTextColor(Color.parseColor("#ffffff"))
        }
        viewBinding.tvFilter!!.setTextColor(Color.parseColor("#1E1E1F"))
    }

    init {
        contentView = viewBinding.root
        // Focusable together with outside-touchable makes a tap outside the popup dismiss it. That
        // in turn runs the dismiss listener set below, which undoes the dimming.
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With clipping off, the window may extend past the screen bounds. show relies on this
        // when it offsets the popup above the navigation bar.
        isClippingEnabled = false


        animationStyle = R.style.anim_popup_Bottom_Middle
        viewBinding.run {
            val dp15 = activity.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_15)
            // The All rows are inserted before the server lists, which sets up the plus-one offset
            // used when selection is restored below.
            kindData.add(CourseConditionV4Resp.Classes(AppConstants.FILTER_ALL_ID, 0, allStr))
            kindData.addAll(filterData.classes)
            filterLevelData.add(
                CourseConditionV4Resp.Level(
                    null,
                    0,
                    AppConstants.FILTER_ALL_ID,
                    allStr
                )
            )
            filterLevelData.addAll(filterData.levels)

            filterDurationData.add(CourseConditionV4Resp.Duration(0, AppConstants.FILTER_ALL_ID, allStr))
            filterDurationData.addAll(filterData.durations)

            filterCoachData.addAll(filterData.coaches)
            payData.add(CourseConditionV4Resp.Level(null, 0, AppConstants.FILTER_ALL_ID, allStr))
            payData.add(CourseConditionV4Resp.Level("VIP", 0, 1))
            payData.add(CourseConditionV4Resp.Level("限免", 0, 2))
            rvClassification.run {
                adapter = kindAdapter
                addItemDecoration(SpaceItemDecoration(dp15, false, true, false, false))
            }
            rvDifficulty.run {
                adapter = courseListFilterLevelAdapter
                addItemDecoration(SpaceItemDecoration(dp15, false, true, false, false))
            }
            rvDuration.run {
                adapter = courseListFilterDurationAdapter
                addItemDecoration(SpaceItemDecoration(dp15, false, true, false, false))
            }
            rvPay.run {
                adapter = payAdapter
                addItemDecoration(SpaceItemDecoration(dp15, false, true, false, false))
            }
            rvCoach.run {
                adapter = courseListFilterCoachAdapter
                addItemDecoration(SpaceItemDecoration(dp15, false, true, false, false))
            }
            // Restores the class: an empty trueClassId selects All. Otherwise the entry whose id
            // equals classId is selected and scrolled into view.
            nowFilterData?.trueClassId?.let { filterKind ->
                if (filterKind.isEmpty()) {
                    kindAdapter.setSelectedKind(AppConstants.FILTER_ALL_ID.toString())
                } else {
                    filterData.classes.forEachIndexed { index, data ->
                        if (data.id.toString() == nowFilterData.classId) {
                            kindAdapter.setSelectedKind(data.id.toString())
                            rvClassification.layoutManager?.scrollToPosition(index)
                        }

                    }
                }
            }

            // Levels are matched against filterData.levels, which lacks the All row, so index + 1
            // gives the adapter position. For example, the second server level (index 1) is
            // position 2.
            nowFilterData?.trueLevelId?.let { filterLevel ->
                if (filterLevel.isBlank()) {
                    courseListFilterLevelAdapter.setSelectedPosition(0)
                } else {
                    filterData.levels.forEachIndexed { index, data ->
                        if (data.id.toString() == nowFilterData.levelId) {
                            courseListFilterLevelAdapter.setSelectedPosition(index + 1)
                        }
                    }
                }
            }


            // A blank duration selects All at position 0. Otherwise the matching duration is
            // selected at index + 1, as with levels.
            nowFilterData?.duration?.let { duration ->
                if (duration.isBlank()) {
                    courseListFilterDurationAdapter.setSelectedPosition(0)
                } else {
                    filterData.durations.forEachIndexed { index, data ->
                        if (data.duration.toString() == nowFilterData.duration) {
                            courseListFilterDurationAdapter.setSelectedPosition(index + 1)
                            rvDuration.layoutManager?.scrollToPosition(index)
                        }
                    }
                }
            }

            nowFilterData?.trueCourseType?.let { courseType ->
                if (courseType.isEmpty()) {
                    payAdapter.setSelectedPosition(0)
                } else {
                    // courseType is used directly as an adapter position, so it must parse as an
                    // integer. For example, "2" selects position 2, the third payData row, whose
                    // id is 2.
                    payAdapter.setSelectedPosition(nowFilterData.courseType.toInt())
                }
            }

            // An empty coachId selects All through selectCoachAll. Otherwise the coach with a
            // matching id is selected at its own index, since this list has no All offset.
            nowFilterData?.coachId?.let { coachId ->
                if (coachId.isEmpty()) {
                    selectCoachAll()
                } else {
                    viewBinding.tvFilter!!.setTextColor(Color.parseColor("#78787D"))
                    filterData.coaches.forEachIndexed { index, data ->
                        if (data.coachId.toString() == nowFilterData.coachId) {
                            courseListFilterCoachAdapter.setSelectedPosition(index)
                            rvCoach.layoutManager?.scrollToPosition(index)
                        }
                    }
                }
            }

            // changeFilterOrder writes isOrderByHot back into nowFilterData and styles the two
            // order buttons to match the restored value.
            isOrderByHot = nowFilterData!!.isHot

            changeFilterOrder()

            // Choosing All for coaches also refreshes the count, because selectCoachAll itself
            // does not request one.
            tvFilterAll!!.setOnClickListener {

                selectCoachAll()
                getCourseCount()

            }

            btnNewest.setOnClickListener {
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-最新")
                isOrderByHot = false
                changeFilterOrder()
            }
            btnHottest.setOnClickListener {
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-最热")
                isOrderByHot = true
                changeFilterOrder()
            }
            // Resets each adapter to its first row and scrolls each list back to the start. It
            // then swaps nowFilterData for a new FilterBean, so every field goes back to that
            // class's defaults before the count is requested.
            reset!!.setOnClickListener {
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-重置")
                isOrderByHot = false
                changeFilterOrder()
                kindAdapter.setSelectedKind(AppConstants.FILTER_ALL_ID.toString())
                rvClassification.layoutManager?.scrollToPosition(0)

                courseListFilterLevelAdapter.setSelectedPosition(0)
                rvDifficulty.layoutManager?.scrollToPosition(0)

                courseListFilterDurationAdapter.setSelectedPosition(0)
                rvDuration.layoutManager?.scrollToPosition(0)


                rvCoach.layoutManager?.scrollToPosition(0)
                payAdapter.setSelectedPosition(0)

                selectCoachAll()

                nowFilterData = CourseConditionV4Resp.FilterBean()
                getCourseCount()
            }
            // Records one analytics event for the confirm itself and one for each filter value. It
            // then hands nowFilterData to the caller and dismisses, which also restores the
            // background through the dismiss listener.
            confirm!!.setOnClickListener {
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-确认")
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-分类-" + nowFilterData.classId)
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-难度-" + nowFilterData.levelId)
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-时长-" + nowFilterData.duration)
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-付费-" + nowFilterData.courseType)
                LorlavexEventUtils.addButtonClickEvent("运动-$categoryName-筛选-教练-" + nowFilterData.coachId)

                onConfirmListener(nowFilterData)
                dismiss()

            }
        }

        // Undoes the dimming applied by PopupWindowUtils.showAlpha in show, whichever way the
        // popup is closed.
        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
        }
        // Requests a count once at construction, so tvCount is filled for the restored filter as
        // soon as the popup appears.
        getCourseCount()
    }

    /**
     * Stores the current order in nowFilterData.isHot, which getCourseCount sends. It then gives
     * the active button the select colors and the other the normal ones.
     */
    private fun changeFilterOrder() {
        nowFilterData.isHot = isOrderByHot
        if (isOrderByHot) {
            viewBinding.run {
                btnNewest.delegate.backgroundColor = normalBackground
                btnNewest.setTextColor(normalTextColor)
                btnHottest.delegate.backgroundColor = selectBackground
                btnHottest.setTextColor(selectTextColor)
            }
        } else {
            viewBinding.run {
                btnNewest.delegate.backgroundColor = selectBackground
                btnNewest.setTextColor(selectTextColor)
                btnHottest.delegate.backgroundColor = normalBackground
                btnHottest.setTextColor(normalTextColor)
            }
        }
    }

    /**
     * Requests the number of courses matching the current filter and shows it in tvCount.
     */
    fun getCourseCount() {
        // Sends coach, paid type, level, duration, order, class and cId from the current
        // nowFilterData. Each call reads the bean fresh, so it reflects every change made before
        // it. Only the success callback updates the UI.
        ApiManager.getInstance().getCourseCount(
            nowFilterData.coachId,
            nowFilterData.trueCourseType,
            nowFilterData.trueLevelId,
            nowFilterData.duration,
            "",
            true,
            nowFilterData.isHot,
            { courseCount ->
                val count = courseCount.toString()

                SpannableStringBuilder().run clo@{
                    append("筛选结果:")
                    append(" $count ")
                    // The prefix has five characters and the following space sits at index 5, so
                    // the number starts at index 6. For example, count "12" is made bold and
                    // colored over the range 6 to 8.
                    setSpan(StyleSpan(Typeface.BOLD), 6, 6 + count.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#1E1E1F")), 6, 6 + count.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append("节课")
                    viewBinding.tvCount.text = this@clo
                }

            },
            { code, message ->
            },
            activity,
            nowFilterData.trueClassId,
            cId
        )
    }

    /**
     * Anchors the popup to the bottom of the window. It is raised by the navigation bar height
     * only when both NavigationBarUtils checks report a bar, and otherwise uses offset 0. It then
     * dims the activity behind it.
     */
    fun show(view: View) {

        showAtLocation(
            view, Gravity.BOTTOM, 0,
            if (NavigationBarUtils.isNavigationBarExist(activity) && NavigationBarUtils.checkDeviceHasNavigationBar(activity)) {
                LorlavexDisplayHelper.getResourceNavHeight(activity)
            } else {
                0
            }
        )
        PopupWindowUtils.showAlpha(activity)
    }

    /**
     * Marks a class as selected in the kind adapter without touching nowFilterData. The kind click
     * callback pairs it with the classId update.
     */
    fun setFilterKinds(id: String?) {
        kindAdapter.setSelectedKind(id)
    }
}
