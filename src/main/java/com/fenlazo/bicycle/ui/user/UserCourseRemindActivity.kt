/*
 * Shows the user's list of booked live-course reminders and lets them cancel a reminder, book it
 * again or enter a course. Pull-to-refresh loads the list into the shared `data` list, which
 * `adapter` displays. Bus events and remove-reminder calls also change `data`, and `checkEmpty`
 * keeps the empty view and refresh switch in step with it. Tapping a course goes through a chain
 * of checks before the video starts: time window, VIP, then Bluetooth, then the bike sport
 * profile. Each network step owns the progress dialog until its callback dismisses it.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.adapter.CourseScheduleListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.main.AssessActivity
import com.fenlazo.bicycle.ui.main.CourseScheduleActivtiy
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CourseLiveRemindEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.JvmStatic

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserCourseRemindBinding

class UserCourseRemindActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UserCourseRemindActivity::class.java))
        }
    }

    /**
     * Checked and requested together with request code 1 before a course that has smart equipment
     * can be joined.
     */
    private val bluetoothPermissions =
        arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    /**
     * The single backing list handed to the adapter; refresh, bus events and cancellations all
     * change it in place, followed by a notify call.
     */
    private val data: ArrayList<CourseResp> = ArrayList()
    /**
     * The second callback turns the row's current state into the opposite action: a course marked
     * as reminded is removed, otherwise it is booked. Errors thrown while doing this are
     * swallowed. The third callback reloads the whole list.
     */
    private val adapter: CourseScheduleListAdapter by lazy {
        CourseScheduleListAdapter(getActivity(), data, { _, item ->
            onLivingBtnClick(item)
        }, { _, course, isRemind ->
            try {
                if (isRemind) removeLiveOrder(course) else addLiveOrder(course)
            } catch (e: Exception) {
            }
        }, {
            binding.smartRefreshLayout.autoRefresh()
        }, true, true
        )
    }

    /**
     * Reading `binding` here triggers its lazy inflation.
     */
    public override fun getViewBinding(): ViewBinding? = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reacts to reminder changes made on other screens, delivered on the main thread and tied
        // to this activity.
        RxBus.rxBus
            .ofType(CourseLiveRemindEvent::class.java)
            .registerInBus({
                try {
                    // Turned back on first because `checkEmpty` disables refresh whenever the list
                    // is empty, and `autoRefresh` needs it enabled.
                    binding.smartRefreshLayout.setEnableRefresh(true)
                    if (it.isRemind) {
                        binding.smartRefreshLayout.autoRefresh()
                    }else {
                        // `removeIf` needs API 24. Older devices reload the list from the server
                        // instead of removing the row locally.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Removes every row whose id matches. Only when something was removed
                            // are the adapter and empty view updated.
                            if (data.removeIf { c ->
                                    c.id == it.courseId
                                }) {
                                adapter.notifyDataSetChanged()//存在该课程才刷新
                                checkEmpty()
                            }
                        } else {
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    }
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this@UserCourseRemindActivity)

    }

    override fun onResume() {
        super.onResume()
        // Redraws rows on return so views that depend on time reflect the current moment.
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {
        adapter.setShowEmptyView(false)
        binding.smartRefreshLayout.setBackgroundResource(R.color.white)
        binding.rvContent.layoutManager = LinearLayoutManager(getActivity())
        binding.rvContent.adapter = adapter
        val space = resources.getDimension(R.dimen.dp_1)
        // Adds bottom padding of 30 × dp_1, for example 90 px when dp_1 is 3 px. Because
        // `clipToPadding` is off, rows scroll through this space instead of being cut off.
        binding.rvContent.setPadding(0, 0, 0, (space * 30f).toInt())
        binding.rvContent.clipToPadding = false
        binding.smartRefreshLayout.setEnableLoadMore(
            false
        )
        binding.smartRefreshLayout.setOnRefreshListener { getCourseRemindList() }
        // Starts the refresh animation, which fires the listener above and so performs the first
        // load.
        binding.smartRefreshLayout.autoRefresh()
        binding.layoutEmpty.tvEmptyMsg.text = "好练又好玩，尽在Yesoul直播"
        binding.layoutEmpty.btnGo.setOnClickListener { CourseScheduleActivtiy.startActivity(this) }
    }

    /**
     * On success it replaces `data` with the server list, flagging each entry as reminded so the
     * row button offers cancellation. On failure the refresh ends unsuccessfully and the old rows
     * stay.
     */
    fun getCourseRemindList() {
        ApiManager.getInstance().getCourseRemindListV4({ dataList: ArrayList<CourseResp> ->
            binding.smartRefreshLayout.finishRefresh()
            data.clear()
            for (resp in dataList) {
                resp.setIsRemind(true)
                data.add(resp)
            }
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
            checkEmpty()
        }, { errorCode, errorMessage ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(errorMessage)
        }, this
        )
    }

    private fun checkEmpty() {
        // With an empty list the empty layout appears and pull-to-refresh is turned off; otherwise
        // the reverse.
        binding.layoutEmpty.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.setEnableRefresh(!data.isEmpty())
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_refresh_recycler
    }

    @SuppressLint("MissingPermission")
    internal fun onLivingBtnClick(course: CourseResp) {
        // Live entry is allowed only for a time in [beginTime, endTime). A course that has not
        // started opens its detail page flagged as live, and one already past `endTime` only shows
        // a toast.
        val currentTime = LorlavexSystem.currentTimeMillis()
        if (currentTime < course.beginTime || currentTime >= course.endTime) {
            if (currentTime > course.endTime) {
                toast("直播已结束")
                return
            }
            course.setIsLive(true)
            CourseDetailActivity.startActivity(getActivity(), course)
            return
        }
        // This reduces to "VIP course and non-VIP user". For example, isVipCourse = true with
        // isVip = false shows the upgrade dialog, while any non-VIP course goes straight on.
        if ((!UserDataManager.getManager().isVip || !course.isVipCourse) && course.isVipCourse) {
            CommonDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("开通会员观看直播")
                .setButtonText("开通会员", "下次再说")
                .setOnClickListener { view, isPositive ->
                    if (isPositive) {
                        VipActivity.startActivity(getActivity())
                    }
                }.show()
            return
        }
        // Only courses with linked equipment (a non-zero id) need Bluetooth. If permission is
        // missing, the request is made and this method returns without joining.
        if (course.smartEquipmentId != 0) {
            if (EasyPermissions.hasPermissions(getActivity(), *this.bluetoothPermissions)) {
                val blueAdapter = BluetoothAdapter.getDefaultAdapter()
                // A device with no adapter is treated like one with Bluetooth switched off. The
                // dialog lets the user switch it on, using request code 1, or join without it.
                if (blueAdapter == null || !blueAdapter.isEnabled) {
                    CommonDialog.Builder(getActivity())
                        .setTitle(R.string.blue_no_open_title)
                        .setMessage(R.string.blue_no_open_msg)
                        .setButtonText(
                            R.string.confirm,
                            R.string.go_directly
                        ).setOnClickListener { view, isPositive ->
                            if (isPositive) {
                                AppUtils.openBlueTooth(getActivity(), 1)
                            } else joinCourse(course)
                        }.show()
                    return

                }
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permissions_request_bluetooth),
                    1,
                    *this.bluetoothPermissions
                )
                return
            }
        }
        joinCourse(course)
    }

    private fun joinCourse(course: CourseResp) {
        // The progress dialog opened here stays up through `joinTraining`. Each path that ends the
        // flow is responsible for dismissing it.
        showProgressDialog("正在加载中...")
        if (course.isBikeCourse) {
            ApiManager.getInstance().getSportDetail({
                // `first` marks a user without sport data, who is sent to the assessment screen
                // instead of the course.
                if (it.first) {
                    //是首次
                    dismissProgressDialog()
                    NewCommonDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText(
                            "开始测试"
                        ).setOnClickListener { _, _ -> AssessActivity.startActivity(getActivity(), false, false) }.create()
                        .show()
                } else {
                    joinTraining(course)
                }
            }, { errorCode, errorMessage ->
                dismissProgressDialog()
                showSingleDialog(errorMessage)
            }, this)
        } else {
            joinTraining(course)
        }
    }

    private fun joinTraining(courseF: CourseResp) {
        val courseId = courseF.id
        // The callback's `course` is the server's detail object, and it is that object, not
        // `courseF`, that the player receives.
        ApiManager.getInstance().getCourseDetailAndJoinTrain(courseId, { course, result ->
            dismissProgressDialog()
            // A blank default URL stops playback and shows a notice instead of opening the player
            // with nothing to play.
            if (result.defaultPlayUrl().isBlank()) {
                showSingleDialog("暂无播放地址")
                return@getCourseDetailAndJoinTrain
            }
            VideoPlayActivity.startActivity(getActivity(), course, course.coursePhaseList, result)
        }, { errorCode, errorMessage ->
            dismissProgressDialog()
            showSingleDialog(
                errorMessage
            )
        }, this
        )
    }

    internal fun addLiveOrder(item: CourseResp) {
        ApiManager.getInstance().addCourseRemind(
            item.id,
            {
                dismissProgressDialog()
                toastView(R.layout.toast_course_add_remind_success)
                val activity = this@UserCourseRemindActivity
                // The notification prompt appears only when system notifications are off and the
                // user has not opted to skip it. Otherwise the booking succeeds silently.
                if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    && !UserDataManager.getManager().isSkipLocalMessageOpen
                )
                    AlertOpenMessage2PopupWin(
                        activity, 1,
                        {},
                        {})
                    .show()
            },
            { errorCode, errorMessage ->
                dismissProgressDialog()
                showSingleDialog(errorMessage)
            },
            this, item.categoryId
        )
    }

    internal fun removeLiveOrder(item: CourseResp) {
        ApiManager.getInstance().removeCourseRemind(
            item.id,
            {
                // Removes the row by object equality from the same list the adapter shows, then
                // redraws it.
                data.remove(item)
                adapter.notifyDataSetChanged()
                dismissProgressDialog()
                toast("已取消预约")
            },
            { errorCode, errorMessage ->
                dismissProgressDialog()
                showSingleDialog(errorMessage)
            },
            this, item.categoryId
        )
    }

    /**
     * Inflated on first access, which may come from `getViewBinding`, `initViews` or a callback.
     * Every later access gets the same instance.
     */
    internal val binding: ActivityUserCourseRemindBinding by lazy {
        ActivityUserCourseRemindBinding.inflate(
            LayoutInflater.from(getActivity())
        )
    }

}
