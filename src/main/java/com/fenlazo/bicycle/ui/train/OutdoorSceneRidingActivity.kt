/*
 * Lists real-time outdoor riding courses and starts the one the user taps. The list first shows
 * cached courses, and then an automatic refresh replaces them with the server's list. A tap stores
 * the course in `course` and passes it through a chain of checks before anything joins: Bluetooth
 * permissions, then whether the Bluetooth adapter is on, then the network, then the sport-detail
 * check. Only after all of these does it join the training and open video playback. The "Bluetooth
 * off" dialog joins whatever `course` holds, so the tap handler must set `course` before that
 * dialog can appear.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.OutdoorSceneRidingTypeAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.main.AssessActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.utils.UpdateAPK
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseRealTimeRidingResp
import com.fenlazo.support.api.resp.CourseRealTimeRidingTypeResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding

class OutdoorSceneRidingActivity : BaseActivity() {
    companion object {

        /**
         * 跳转到本Activity
         */
        @JvmStatic
        fun startActivity(
            activity: Activity
        ) {
            activity.startActivity(Intent(activity, OutdoorSceneRidingActivity::class.java))
        }
    }

    /**
     * Set by the adapter's click callback before beforeJoinCourse runs. The Bluetooth dialog's
     * "enter riding" button reads it and does nothing while it is null.
     */
    var course: CourseRealTimeRidingResp? = null

    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Built lazily once and reused on every show. The positive button opens Bluetooth with request
     * code 1, and the negative button joins the stored course without Bluetooth.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.open_blue_tooth, R.string.enter_riding)
            .setOnClickListener { _, isPositiveClick ->
                if (isPositiveClick) {
                    AppUtils.openBlueTooth(activity, 1)
                } else {
                    course?.also { joinCourse(it) }
                }
            }.create()
    }
    /**
     * The adapter holds this same list instance, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    val data = ArrayList<CourseRealTimeRidingTypeResp>()

    val adapter: OutdoorSceneRidingTypeAdapter by lazy {
        OutdoorSceneRidingTypeAdapter(activity, data) { course ->
            this.course = course
            beforeJoinCourse(course)
        }
    }

    private val updateAPK by lazy { UpdateAPK(this) }

    internal val viewBinding: ActivityRefreshRecyclerBinding by lazy { ActivityRefreshRecyclerBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {
        updateAPK.checkVersion(false)
        viewBinding.rvContent.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvContent.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(8F),
                false,
                false,
                true,
                false
            )
        )
        viewBinding.rvContent.adapter = adapter

        // The cache result is added only while the list is still empty, so a server refresh that
        // finishes first is not overwritten by older cached data.
        CacheManager.instance.getRealTimeRidingCourseList {
            if (data.isEmpty()) {
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            //获取互动课程列表
            ApiManager.instance.getRealTimeRidingCourseList({
                viewBinding.smartRefreshLayout.finishRefresh()
                data.clear()
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }, { code, msg ->
                viewBinding.smartRefreshLayout.finishRefresh(false)
            }, activity)
        }
        // Triggers the refresh listener above, so the server list is fetched each time the screen
        // opens.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 加入前判断手机蓝牙和授权及开启状态
     */
    fun beforeJoinCourse(course: CourseRealTimeRidingResp) {
        // Permissions are checked before the adapter state. If permissions are missing, this call
        // only requests them with code 1 and does not join; the course stays stored in `course`.
        if (EasyPermissions.hasPermissions(this, *bluetoothPermissions)) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // A null adapter means the device has no Bluetooth, and it is handled like an adapter
            // that is off, so the user can still enter through the dialog's negative button.
            if (adapter == null || !adapter.isEnabled) {
                bluetoothNoOpenDialog.show()
            } else {
                joinCourse(course)
            }
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.permissions_request_bluetooth),
                1, *bluetoothPermissions
            )
        }
    }

    /**
     * 加入实时骑行课程
     */
    private fun joinCourse(course: CourseRealTimeRidingResp) {
        if (!NetUtils.isNetConnected()) {
            showSingleDialog("网络异常，请检查网络后重试")
        } else {
            showProgressDialog("正在加载中...")
            // When `first` of the result is true, the user is sent to the assessment screen
            // instead of joining the course.
            ApiManager.instance.getSportDetail( {
                if (it.first) {
                    dismissProgressDialog()
                    NewCommonDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { _, _ ->
                            AssessActivity.startActivity(activity, false)
                        }.create().show()
                } else {
                    ApiManager.instance.joinTraining(course.id, 0L, { userTraining ->
                        dismissProgressDialog()
                        // A training with a blank default play URL stops here, before playback
                        // starts.
                        if (userTraining.defaultPlayUrl().isBlank()) {
                            showSingleDialog("暂无播放地址")
                        } else {
                            VideoPlayActivity.startActivityForOutdoorSceneRiding(
                                activity,
                                course,
                                userTraining
                            )
                        }
                    }, { code, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    }, activity)
                }
            }, { code, msg ->
                dismissProgressDialog()
                // Every branch dismisses the progress dialog, so no failure path leaves it
                // showing.
                showSingleDialog(msg)
            }, this)
        }
    }
}
