/*
 * Shows the bike sports tab, which holds a short course list that switches between two course
 * types and a pageable list of channel categories. Both lists are first filled from CacheManager
 * and then reloaded from ApiManager. Pull-to-refresh reloads the current course type and channel
 * page 1, load-more asks for the page after pageNum, and finishRefresh closes whichever gesture is
 * running. courseData and channelData are shared with their lazily built adapters, so each update
 * edits the list in place and then notifies the adapter.
 */
package com.fenlazo.bicycle.ui.main

import android.animation.ObjectAnimator
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import com.fenlazo.bicycle.adapter.SportBikeCourseAdapter
import com.fenlazo.bicycle.adapter.SportChannelAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBindingFragment
import com.fenlazo.bicycle.ui.channel.AllChannelActivity
import com.fenlazo.bicycle.ui.course.AllBikeCoursesActivity
import com.fenlazo.bicycle.ui.train.FreeRidingStartActivity
import com.fenlazo.bicycle.ui.train.OutdoorSceneRidingActivity
import com.fenlazo.bicycle.ui.train.hiit.HiitCourseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ChannelCategory
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.event.ChannelSubscribeEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragSportBikeBinding

class SportBikeFragment : BaseFragment() {

    private val viewBinding by viewBindingFragment(FragSportBikeBinding::bind)
    /**
     * Course type last loaded into courseData; "0" belongs to tvNewCourse and "2" to tvFreeCourse,
     * and getCourseData sets it only after a successful load.
     */
    private var currentCourseType = "0"
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private val courseData = arrayListOf<CourseResp>()
    private val channelData = arrayListOf<ChannelCategory>()
    private val courseAdapter by lazy {
        SportBikeCourseAdapter(mContext, courseData)
    }
    private val channelAdapter by lazy {
        SportChannelAdapter(mContext, channelData, {
            AllChannelActivity.startActivity(mContext, it)
        })
    }
    /**
     * Last channel page that came back non-empty; load-more asks for pageNum + 1, and an empty
     * page leaves it unchanged.
     */
    private var pageNum: Int = 1;
    override fun getLayoutId(): Int {
        return R.layout.frag_sport_bike
    }

    override fun initViews() {
        viewBinding.rvChannel.adapter = channelAdapter
        viewBinding.rvBikeCourse.adapter = courseAdapter
        // Finds the first channel in any category whose channelId matches the event and swaps in
        // the event's channel, then returns at once so later duplicates stay untouched; an
        // exception while walking the lists is only logged.
        registerInBus<ChannelSubscribeEvent>(RxBus.rxBus.ofType(ChannelSubscribeEvent::class.java), {
            try {
                for (m in 0..channelData.size - 1) {
                    if (!channelData[m].channels.isNullOrEmpty())
                        for (n in 0..channelData[m].channels.size - 1) {
                            if (channelData[m].channels[n].channelId == it.channel.channelId) {
                                this.channelData[m].channels[n] = it.channel
                                channelAdapter.notifyDataSetChanged()
                                return@registerInBus
                            }
                        }
                }
            } catch (e: Exception) {
                LogUtils.e("CHANNEL_UPDATE", e.toString())
            }
        }, AndroidSchedulers.mainThread(), this, this)
        // Cached data fills both lists before the network refresh started by lazyLoadData replaces
        // them.
        CacheManager.getInstance().getSportCourseData {
            courseData.clear()
            courseData.addAll(it)
            courseAdapter.notifyDataSetChanged()
        }
        CacheManager.getInstance().getSportChannelData {
            channelData.clear()
            channelData.addAll(it)
            channelAdapter.notifyDataSetChanged()
        }
        // Reloads the course type already shown and restarts channels at page 1; only the channel
        // request ends the refresh indicator.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            getCourseData(currentCourseType)
            getChannelCategoryData(1)
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            getChannelCategoryData(pageNum + 1)
        }
        // The tip keeps showing for this uid until hideAllCourseTip records it as seen.
        if (UserDataManager.getManager().isFirstOriginAllCourseTip(UserDataManager.getManager().uid)) {
            viewBinding.layoutTip.isVisible = true
            // Swings the tip from -6 to 6 and back to -6 pixels of translationX each second, and
            // repeatCount -1 repeats it without end.
            val animator = ObjectAnimator.ofFloat(
                viewBinding.layoutTip,
                "translationX",
                -6f,
                6f,
                -6f
            )
            animator.duration = 1000
            animator.repeatCount = -1
            animator.start()
        }
        viewBinding.btnAllCourse.setOnClickListener(onClickListener)
        viewBinding.layoutOutdoor.setOnClickListener(onClickListener)
        viewBinding.layoutFree.setOnClickListener(onClickListener)
        viewBinding.layoutTwelve.setOnClickListener(onClickListener)
        viewBinding.tvFreeCourse.setOnClickListener(onClickListener)
        viewBinding.tvNewCourse.setOnClickListener(onClickListener)
        viewBinding.ivTipClose.setOnClickListener(onClickListener)
    }

    /**
     * autoRefresh fires the refresh listener set in initViews, so the first load follows the same
     * path as a pull-down.
     */
    override fun lazyLoadData() {
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == viewBinding.btnAllCourse) {
            hideAllCourseTip()
            AllBikeCoursesActivity.startActivity(requireActivity())

        } else if (v == viewBinding.layoutOutdoor) {
            LorlavexEventUtils.addCustomEvent("live_ride", "运动-单车-实景骑行")
            OutdoorSceneRidingActivity.startActivity(requireActivity())
        } else if (v == viewBinding.layoutFree) {
            LorlavexEventUtils.addCustomEvent("free_ride", "运动-单车-自由骑")
            FreeRidingStartActivity.startActivity(requireActivity())
        } else if (v == viewBinding.layoutTwelve) {
            // HiitCourseActivity opens only after the burn notice has been read; otherwise
            // BurnNoticeActivity opens instead.
            if (UserDataManager.getManager().getReadBurnNotice()) {
                LorlavexEventUtils.addCustomEvent("Effic_burn_click2", ",首页_高效燃脂_入口点击")
                HiitCourseActivity.startActivity(requireActivity())
            } else {
                BurnNoticeActivity.startActivity(requireActivity())
            }
        } else if (v == viewBinding.tvNewCourse) {
            // A tap on the tab already loaded sends no request, so any load started here has a new
            // type and reaches the adapter reassignment in getCourseData.
            if(currentCourseType!="0"){
                getCourseData("0")
            }

        } else if (v == viewBinding.tvFreeCourse) {
            if(currentCourseType!="2"){
                getCourseData("2")
            }
        } else if (v == viewBinding.ivTipClose) {
            hideAllCourseTip()
        }
    }

    /**
     * 关闭AllCourseTip
     */
    private fun hideAllCourseTip() {
        viewBinding.layoutTip.isVisible = false
        // Records the tip as seen for the current uid so initViews no longer shows it.
        UserDataManager.getManager()
            .setFirstOriginAllCourseTip(UserDataManager.getManager().uid)
    }

    /**
     * Items end the refresh or load-more normally; an empty page ends it with no more data and
     * keeps the list and pageNum as they were. Example: with pageNum 2, load-more requests page 3,
     * and items from it are appended and set pageNum to 3, while a later page 1 refresh clears
     * channelData first.
     */
    private fun getChannelCategoryData(page:Int) {
        ApiManager.getInstance().getSportChannel(
            page, 0, 0, {
                finishRefresh(it.items.size>0)
                if (it.items.isNullOrEmpty()) {
                    return@getSportChannel
                }else{
                    pageNum= page
                }
                if(pageNum == 1){
                    channelData.clear()
                }
                channelData.addAll(it.items)
                channelAdapter.notifyDataSetChanged()
            }, { code, msg ->
                finishRefresh(false)
                toast(msg)
                LogUtils.e("getChannelCategoryData", "$code -- $msg")
            }, viewLifecycleOwner
        )
    }

    /**
     * Asks for the first page of six courses of the given type and replaces courseData on success;
     * the error callback only toasts, so the tabs stay as they were and a running refresh is not
     * ended here.
     */
    private fun getCourseData(courseType: String) {

        ApiManager.getInstance()
            .getCourseListV4ForKindIds("", courseType, "", "", "", true, false, 1, 6, {
                // Type "0" gives tvNewCourse #000000 at dp_18 and tvFreeCourse #8F000000 at dp_16;
                // any other type swaps the two.
                if (courseType == "0") {
                    viewBinding.tvNewCourse.setTextColor(Color.parseColor("#000000"))
                    viewBinding.tvNewCourse.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, viewBinding.tvNewCourse.resources.getDimensionPixelSize(R.dimen.dp_18).toFloat()
                    )
                    viewBinding.tvFreeCourse.setTextColor(Color.parseColor("#8F000000"))
                    viewBinding.tvFreeCourse.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, viewBinding.tvFreeCourse.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
                    )
                } else {
                    viewBinding.tvNewCourse.setTextColor(Color.parseColor("#8F000000"))
                    viewBinding.tvNewCourse.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, viewBinding.tvNewCourse.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
                    )
                    viewBinding.tvFreeCourse.setTextColor(Color.parseColor("#000000"))
                    viewBinding.tvFreeCourse.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, viewBinding.tvFreeCourse.resources.getDimensionPixelSize(R.dimen.dp_18).toFloat()
                    )
                }
                courseData.clear()
                courseData.addAll(it)
                // The same type just redraws, while a new type sets the adapter again so the
                // RecyclerView rebuilds its views. currentCourseType is updated afterwards, so
                // this check compares against the type loaded before.
                if (currentCourseType == courseType) {
                    courseAdapter.notifyDataSetChanged()
                } else {
                    viewBinding.rvBikeCourse.adapter = courseAdapter
                }
                currentCourseType = courseType
            }, { code, msg ->
                toast(msg)
            }, this, "", "3", true
            )
    }

    /**
     * A running refresh is handled before a running load-more; a failure closes either in the
     * no-more-data state, and when neither is running nothing happens.
     */
    private fun finishRefresh(success: Boolean) {
        if (viewBinding.smartRefreshLayout.isRefreshing) {
            if (success) {
                viewBinding.smartRefreshLayout.finishRefresh()
            } else {
                viewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
            }
        } else {
            if (viewBinding.smartRefreshLayout.isLoading) {
                if (success) {
                    viewBinding.smartRefreshLayout.finishLoadMore()
                } else {
                    viewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
}
