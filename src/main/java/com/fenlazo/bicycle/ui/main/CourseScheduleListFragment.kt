/*
 * Shows one day's course schedule in a pull-to-refresh list. It fetches the courses for
 * courseDate, sorts them so unfinished courses come before ended ones, and rebinds the adapter. A
 * tap goes through onLivingBtnClick: during the live window it checks VIP access, and for
 * equipment courses it checks Bluetooth permission and adapter state. joinCourse may then require
 * a fitness test for bike courses before joinTraining fetches a play URL and opens the player.
 * Reminder toggles and CourseLiveRemindEvent both flip isRemind on entries of the shared data
 * list, and each change is followed by notifyDataSetChanged.
 */
package com.fenlazo.bicycle.ui.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlazo.bicycle.adapter.CourseScheduleListAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SportValueResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CourseLiveRemindEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Collections

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

class CourseScheduleListFragment : BaseFragment() {

    /**
     * Filled from the "courseDate" argument in initViews and passed unchanged to the list request;
     * stays 0 if no arguments were set.
     */
    private var courseDate: Long = 0

    /**
     * Must all be granted before joining a course that has a smart equipment id; they are
     * requested with request code 1.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )


    /**
     * Handed to the adapter by reference, so it is only changed in place (clear/addAll, sort,
     * isRemind flips) and then the adapter is notified.
     */
    private val data = ArrayList<CourseResp>()

    // 未结束的课程排在已结束的前面，同组内按开始时间升序
    private val liveCourseComparator = Comparator<CourseResp?> { o1, o2 ->
        if (o1 != null && o2 != null) {
            // The time is read again on every comparison. For example, at now=100 a course that
            // ended at 90 after starting at 10 sorts after a course starting at 200, even though
            // it began earlier.
            val currentTime = LorlavexSystem.currentTimeMillis()
            val o1Ended = o1.endTime <= currentTime
            val o2Ended = o2.endTime <= currentTime
            if (o1Ended == o2Ended) {
                if (o1.beginTime < o2.beginTime) -1 else if (o1.beginTime > o2.beginTime) 1 else 0
            } else if (o1Ended) {
                // Exactly one of the two has ended, and the ended one goes last.
                1
            } else {
                -1
            }
        } else {
            // A null on either side compares as equal, so nulls keep no defined position.
            0
        }
    }


    companion object {
        /**
         * Stores the date under the same "courseDate" key that initViews reads back.
         */
        fun newInstance(courseDate: Long): CourseScheduleListFragment {
            val fragment = CourseScheduleListFragment()
            val args = Bundle()
            args.putLong("courseDate", courseDate)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.frag_refresh_recycler_view


    override fun initViews() {
        arguments?.let {
            courseDate = it.getLong("courseDate")
        }
        // The subscription is tied to viewLifecycleOwner and delivered on the main thread. Every
        // course with the event's id gets its isRemind set, and any exception falls back to
        // reloading the whole list.
        RxBus.rxBus.ofType(CourseLiveRemindEvent::class.java).registerInBus(
            { event: CourseLiveRemindEvent ->
                try {
                    var needRefresh = false
                    data.forEachIndexed { _, course ->
                        if (course.id == event.courseId) {
                            needRefresh = true
                            course.isRemind = event.isRemind
                        }
                    }
                    if (needRefresh) {
                        courseLiveListAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    getCourseLiveData()
                }
            },
            AndroidSchedulers.mainThread(),
            viewLifecycleOwner,
            this
        )

        // The empty view stays hidden until the first response arrives; getCourseLiveData turns it
        // on in both the success and failure callbacks.
        courseLiveListAdapter.setShowEmptyView(false)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)

        binding.rvContent.adapter = courseLiveListAdapter

        val dp1 = resources.getDimension(R.dimen.dp_1)
        // This gives 30dp of bottom padding. With clipToPadding off, rows draw through the padding
        // while the last row can still scroll clear of the bottom edge.
        binding.rvContent.setPadding(0, 0, 0, (dp1 * 30).toInt())
        binding.rvContent.clipToPadding = false

        binding.smartRefreshLayout.setOnRefreshListener {
            getCourseLiveData()
        }

        // The whole day's schedule comes in one request, so paging is switched off.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
    }


    /**
     * Created lazily on first use in initViews, after data exists. Row button taps go to
     * onLivingBtnClick, the reminder toggle adds or removes a reminder, and the third callback
     * triggers a full refresh.
     */
    private val courseLiveListAdapter: CourseScheduleListAdapter by lazy {
        CourseScheduleListAdapter(
            mActivity, data,
            { position, course ->
                onLivingBtnClick(course)
            },
            { _, course, isAdd ->
                try {
                    // A true isAdd leads to removeLiveOrder and a false one to addLiveOrder;
                    // exceptions are swallowed.
                    if (isAdd) {
                        removeLiveOrder(course)
                    } else {
                        addLiveOrder(course)
                    }
                } catch (e: Exception) {
                }
            },
            {
                try {
                    binding.smartRefreshLayout.autoRefresh()
                } catch (e: Exception) {
                }
            },
            notStartCanClick = false, vipGoTrainCanClick = true
        )
    }

    internal fun onLivingBtnClick(course: CourseResp) {
        val systemTime = LorlavexSystem.currentTimeMillis()
        // The live window is half-open: with beginTime=1000 and endTime=2000, time 1999 is live.
        // At exactly 2000 neither this branch nor the ended branch matches, so the detail page
        // opens.
        if (systemTime in course.beginTime until course.endTime) {
            // Non-VIP courses are open to everyone; VIP courses need a VIP user, and anyone else
            // gets the membership prompt.
            if (UserDataManager.manager.isVip && course.isVipCourse || !course.isVipCourse) {
                // An id of 0 means no equipment, so the Bluetooth checks are skipped entirely.
                if (course.smartEquipmentId != 0) {
                    if (EasyPermissions.hasPermissions(
                            mActivity,
                            *bluetoothPermissions
                        )
                    ) {
                        val bluetoothAdapter: BluetoothAdapter? =
                            BluetoothAdapter.getDefaultAdapter()
                        // A device with no Bluetooth adapter is handled the same as one with
                        // Bluetooth turned off.
                        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                            CommonDialog.Builder(mActivity)
                                .setTitle(R.string.blue_no_open_title)
                                .setMessage(R.string.blue_no_open_msg)
                                .setButtonText(
                                    R.string.confirm,
                                    R.string.go_directly
                                )
                                .setOnClickListener { _, ifCancel ->
                                    if (ifCancel) {
                                        // ifCancel true opens the Bluetooth settings with request
                                        // code 1; the other button joins the course without
                                        // Bluetooth.
                                        AppUtils.openBlueTooth(activity, 1)
                                    } else {
                                        joinCourse(course)
                                    }
                                }
                                .show()
                        } else {
                            joinCourse(course)
                        }
                    } else {
                        // Only the request is made here; the course is not joined, so the user
                        // must tap again after granting.
                        EasyPermissions.requestPermissions(
                            this,
                            getString(R.string.permissions_request_bluetooth),
                            1,
                            *bluetoothPermissions
                        )
                    }
                } else {
                    joinCourse(course)
                }
            } else {
                CommonDialog.Builder(mActivity)
                    .setTitle("温馨提示")
                    .setMessage(
                        "开通会员观看直播"
                    )
                    .setButtonText("开通会员", "下次再说").setOnClickListener { _, ifCancel ->
                        if (ifCancel) VipActivity.startActivity(mActivity)
                    }.show()
            }
        } else if (systemTime > course.endTime) {
            toast("直播已结束")
        } else {
            //直播还未开始
            course.isLive = true
            // The course is flagged isLive before it is handed to the detail screen.
            CourseDetailActivity.startActivity(
                mActivity,
                course
            )

        }
    }

    private fun joinCourse(course: CourseResp) {
        // Every success and failure path in joinCourse and joinTraining dismisses this dialog,
        // except the one that starts the video player.
        showProgressDialog("正在加载中...")
        // 如果课程类型是单车课，则需先检测是否有完成最大运气体测
        if (course.isBikeCourse) {
            ApiManager.getInstance().getSportDetail({ sportValueResp: SportValueResp ->
                if (sportValueResp.first) {
                    // A true first means the fitness test is still missing, so the user is sent to
                    // the assessment instead of joining.
                    dismissProgressDialog()
                    NewCommonDialog.Builder(mActivity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { dialog, confirm ->
                            AssessActivity.startActivity(mActivity, false)
                        }
                        .create()
                        .show()
                } else {
                    joinTraining(course)
                }
            }, { code: String, msg: String ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, viewLifecycleOwner)
        } else {
            joinTraining(course)
        }
    }

    private fun joinTraining(course: CourseResp) {
        ApiManager.getInstance()
            .getCourseDetailAndJoinTrain(
                course.id,
                { info: CourseResp, resp: TrainingJoinResp ->
                    dismissProgressDialog()
                    // A null or blank default play URL blocks playback and shows a message
                    // instead.
                    if (resp.defaultPlayUrl().isNullOrBlank()) {
                        showSingleDialog("暂无播放地址")
                    } else {
                        VideoPlayActivity.startActivity(
                            mActivity,
                            info,
                            info.coursePhaseList,
                            resp
                        )
                    }
                },
                { code: String, msg: String ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                },
                viewLifecycleOwner
            )
    }

    private fun getCourseLiveData() {

        // The empty string is passed as-is as the second request argument.
        ApiManager.getInstance().getCourseLiveListV4(
            courseDate,"",
            { courseList->
            binding.smartRefreshLayout.finishRefresh(0)
            data?.let {
                it.clear()
                it.addAll(courseList)
                // Sorting happens after the replacement, using the time at which the sort runs.
                Collections.sort(
                    data,
                    liveCourseComparator
                )
                // Showing the empty view only after a response stops it flashing before the first
                // load.
                courseLiveListAdapter.setShowEmptyView(true)
                courseLiveListAdapter.notifyDataSetChanged()
            }
        },
            { code,msg ->
                courseLiveListAdapter.setShowEmptyView(true)
                // Ends the refresh animation marked as failed; the old data is left untouched.
                binding.smartRefreshLayout.finishRefresh(false)
                toast(msg)
            }, viewLifecycleOwner
        )
    }

    override fun lazyLoadData() {
        // This only starts the header animation; the actual request is made on the next line.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        getCourseLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume without fetching again.
        courseLiveListAdapter.notifyDataSetChanged()
    }

    internal fun addLiveOrder(item: CourseResp) {
        ApiManager.getInstance().addCourseRemind(
            item.id,
            {
                // This changes the CourseResp held in data, so the rebind shows the new reminder
                // state.
                item.isRemind = true
                courseLiveListAdapter.notifyDataSetChanged()
                dismissProgressDialog()
                toastView(R.layout.toast_course_add_remind_success)
                val activity = mActivity
                // 通知权限未开启且用户未选择跳过时，提示开启通知
                if (!NotificationManagerCompat.from(activity).areNotificationsEnabled() && !UserDataManager.manager.isSkipLocalMessageOpen) {
                    AlertOpenMessage2PopupWin(
                        activity,
                        1,
                        {
                        },
                        {
                            UserDataManager.manager.isSkipLocalMessageOpen = true
                        }
                    ).show()
                }
            },
            { code: String, msg: String ->
                dismissProgressDialog()
                showSingleDialog(msg)
            },
            viewLifecycleOwner,
            item.categoryId
        )
    }

    internal fun removeLiveOrder(item: CourseResp) {
        ApiManager.getInstance().removeCourseRemind(
            item.id,
            {
                // This mirrors addLiveOrder: the shared entry is flipped, and then all rows are
                // rebound.
                item.isRemind = false
                courseLiveListAdapter.notifyDataSetChanged()
                dismissProgressDialog()
                toast("已取消预约")
            },
            { code: String, msg: String ->
                dismissProgressDialog()
                showSingleDialog(msg)
            },
            viewLifecycleOwner,
            item.categoryId
        )
    }

    /**
     * The binding is resolved from requireView, so it is only usable between view creation and
     * view destruction.
     */
    private val binding: FragRefreshRecyclerViewBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragRefreshRecyclerViewBinding> { FragRefreshRecyclerViewBinding.bind(it.requireView()) }
    } else {
        FragmentViewBindingProperty<Fragment, FragRefreshRecyclerViewBinding> { FragRefreshRecyclerViewBinding.bind(it.requireView()) }
    }


}
