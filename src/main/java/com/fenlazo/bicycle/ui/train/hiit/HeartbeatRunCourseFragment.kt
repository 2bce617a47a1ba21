/*
 * Runs the setup screen for the heart-rate-controlled run inside HeartbeatRunActivity. The user
 * picks one of four durations, connects a treadmill and a heart-rate band, and accepts a training
 * notice before the course starts. The activity holds the shared state: durationPosition, the
 * connection flags, sportCourseManager and heartRateCourseResp. It pushes connection changes in
 * through the two public update methods. Every start path funnels into joinCourse, which opens the
 * connect window, sends the user to the notice, or fetches the course and replaces this fragment
 * with HeartbeatRunningFragment.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.lzf.easyfloat.permission.PermissionUtils
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.bicycle.ui.main.BurnNoticeActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragHeartbeatRunCourseBinding

/**
 * Requires its host activity to be a HeartbeatRunActivity, since every device, dialog and course
 * value it reads or writes lives there.
 */
class HeartbeatRunCourseFragment : BaseFragment() {
    // Dialog fragments bind through the dialog-aware delegate, plain fragments through the fragment one
    @Suppress("UNCHECKED_CAST")
    private val viewBinding: FragHeartbeatRunCourseBinding by (if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: DialogFragment ->
            FragHeartbeatRunCourseBinding.bind(fragment.requireView())
        } as ViewBindingProperty<Fragment, FragHeartbeatRunCourseBinding>
    } else {
        FragmentViewBindingProperty { fragment: Fragment ->
            FragHeartbeatRunCourseBinding.bind(fragment.requireView())
        } as ViewBindingProperty<Fragment, FragHeartbeatRunCourseBinding>
    })
    /**
     * The cast throws ClassCastException if any other activity hosts this fragment; lazy delays it
     * until first use, after the fragment is attached.
     */
    private val heartbeatRunActivity by lazy { requireActivity() as HeartbeatRunActivity }
    /**
     * Whether the training notice has been accepted. It is reloaded from UserDataManager on each
     * onResume and drives both the notice wording and joinCourse.
     */
    private var isRead = false
    /**
     * Set when a start was blocked by an unaccepted notice, so onResume can retry joinCourse once
     * the user returns with the notice accepted.
     */
    private var needJoinCourse = false


    override fun getLayoutId(): Int {
        return R.layout.frag_heartbeat_run_course
    }


    override fun initViews() {
        LorlavexStatusBarHelper.setStatusBarLightMode(requireActivity())
        // Pushes the top layout down by the status bar height. If the layout params are not
        // MarginLayoutParams, the as? cast yields null and nothing changes.
        val statusHeight = ScreenUtils.getStatusHeight(mContext)
        (viewBinding.layoutTop.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = statusHeight
        val uid = UserDataManager.getManager().uid
        showFloatPermissionTip()
        // Restores the last duration that joinCourse saved for this uid. A stored value outside
        // 1..4 selects no button but still becomes durationPosition.
        selectSportDuration(UserDataManager.getManager().getHiitHeartbeatRunSportTime(uid))
        val userIsMan = UserDataManager.getManager().userIsMan
        val weight = UserDataManager.getManager().userWeight
        val maxPower = UserDataManager.getManager().userMaxPower
        val maxHeartBeat= UserDataManager.getManager().userMaxHeartBeat
        val isConnect = true
        // Passes the inverse of userIsMan as the first argument, then clears the train data right
        // after starting.
        heartbeatRunActivity.sportCourseManager.startTraining(!userIsMan, weight, maxPower, maxHeartBeat, isConnect)
        heartbeatRunActivity.sportCourseManager.resetTrainData()
        viewBinding.run {
            // Every listed view gets the same listener; onViewClick below tells them apart by
            // comparing the clicked view with each bound view.
            ivTreadmillConnectStatus.setOnClickListener(onClickListener)
            ivHeartConnectStatus.setOnClickListener(onClickListener)
            tvDuration15.setOnClickListener(onClickListener)
            tvDuration30.setOnClickListener(onClickListener)
            tvDuration45.setOnClickListener(onClickListener)
            tvDuration60.setOnClickListener(onClickListener)
            btnStartSport.setOnClickListener(onClickListener)
            btnBack.setOnClickListener(onClickListener)
            btnCheckBody.setOnClickListener(onClickListener)
            btnConnectTreadmill.setOnClickListener(onClickListener)
            btnConnectHeartBand.setOnClickListener(onClickListener)
            ivCloseWindow.setOnClickListener(onClickListener)
            layoutConnectWindow.setOnClickListener(onClickListener)
        }
    }

    /**
     * The positions 1 to 4 passed to selectSportDuration are the same values that joinCourse later
     * sends, minus one, with the course request.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        viewBinding.run {
            when (v) {
                tvDuration15 -> {
                    //15分钟
                    selectSportDuration(1)
                }
                tvDuration30 -> {
                    //30分钟
                    selectSportDuration(2)
                }
                tvDuration45 -> {
                    //45分钟
                    selectSportDuration(3)
                }
                tvDuration60 -> {
                    //60分钟
                    selectSportDuration(4)
                }
                // The page icon and the connect-window button start the same connect flow: true
                // for the treadmill views, false for the heart-band views.
                ivTreadmillConnectStatus, btnConnectTreadmill -> {
                    heartbeatRunActivity.checkBluetoothAndConnectDevice(true)
                }
                ivHeartConnectStatus, btnConnectHeartBand -> {
                    heartbeatRunActivity.checkBluetoothAndConnectDevice(false)
                }
                btnStartSport -> {
                    //开始运动
                    joinCourse(true)
                }
                btnCheckBody -> {
                    //检测体脂
                   HIITCheckBodyActivity.startActivity(heartbeatRunActivity)
                }
                btnBack -> {
                    //返回上一页
                    requireActivity().finish()
                }
                ivCloseWindow -> {
                    layoutConnectWindow?.visibility = View.GONE
                }
                // Registering a listener makes the overlay clickable, so taps on its background
                // are consumed here instead of reaching the views behind it. Nothing else happens.
                layoutConnectWindow -> {

                }
            }
        }
    }

    /**
     * Shows the overlay-permission prompt only while the permission is missing and the alert is
     * not yet recorded as shown. It records the flag right after showing, so the prompt appears at
     * most once.
     */
    private fun showFloatPermissionTip(){
        if(!PermissionUtils.checkPermission(heartbeatRunActivity)){
            if (!UserDataManager.getManager().isAlertOpenFloatShown) {
                heartbeatRunActivity.floatPermissionCheck.show()
                UserDataManager.getManager().setAlertOpenFloatShown()
            }

        }
    }

    /**
     * Builds the notice line with a tappable red title. The wording depends on isRead, so this
     * must run after isRead is refreshed, as onResume does.
     */
    private fun setNoticeText() {
        val text = if (isRead) {
            "我已阅读并同意《心率控速跑训练须知》"
        } else {
            "请阅读并同意《心率控速跑训练须知》"
        }
        val builder = SpannableString(text)
        val clickSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Set after super so the red replaces the default link colour while the rest of
                // the default link styling stays.
                ds.color = Color.parseColor("#F82427")

            }

            override fun onClick(widget: View) {
                jumpNoticeActivity()
            }
        }
        // The span covers the last 11 characters, which in both texts are the bracketed notice
        // title, brackets included. Changing either string means updating this count.
        builder.setSpan(clickSpan, text.length - 11, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvNotice.apply {
            setText(builder)
            // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent
            // highlight hides the flash when the span is tapped.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * The final argument is the same 2 that onResume passes to getReadBurnNotice.
     */
    private fun jumpNoticeActivity() {
        BurnNoticeActivity.startActivity(heartbeatRunActivity, 1, false, 2)
    }

    /**
     * Maps the treadmill state to the page badge and the connect window: -1 not connected, 0
     * connected, 1 connecting. Any other value changes no views. pairName appears only in the
     * connected and connecting texts.
     */
    fun updateTreadmillConnectStatus(treadmillIsConnected: Int, pairName: String = ""){
        when (treadmillIsConnected) {
            //未连接
            -1 -> {
                viewBinding.run {
                    ivTreadmillConnectStatus.isSelected = false
                    ivTreadmillConnectLoading.apply {
                        this.clearAnimation()
                        visibility = View.GONE
                    }
                    tvTreadmillConnectStatus.run {
                        setText("未连接")
                        setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentNew))
                    }
                    ivPopTreadmillConnectLoading.apply {
                        this.clearAnimation()
                        visibility = View.GONE
                    }
                    tvTreadmillConnected.visibility = View.GONE
                    btnConnectTreadmill.run {
                        delegate.backgroundColor = ContextCompat.getColor(
                            mContext,
                            R.color.colorAccentNew
                        )
                        setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        text = "去连接"
                    }

                }
            }
            //已连接
            0 -> {
                viewBinding.run {
                    ivTreadmillConnectStatus.isSelected = true
                    ivTreadmillConnectLoading.apply {
                        this.clearAnimation()
                        visibility = View.GONE
                    }
                    tvTreadmillConnectStatus.run {
                        setText("已连接")
                        setTextColor(Color.parseColor("#38CC6C"))
                    }
                    ivPopTreadmillConnectLoading.apply {
                        this.clearAnimation()
                        visibility = View.GONE
                    }
                    tvTreadmillConnected.visibility = View.VISIBLE
                    tvTreadmillConnected.setTextColor(Color.parseColor("#38CC6C"))
                    tvTreadmillConnected.setText("已连接$pairName")
                    btnConnectTreadmill.run {
                        delegate.backgroundColor = Color.TRANSPARENT
                        text = "重新连接"
                        setTextColor(Color.parseColor("#323549"))
                    }
                }
            }
            //正在连接
            1 -> {
                viewBinding.run {
                    ivTreadmillConnectStatus.isSelected = false
                    ivTreadmillConnectLoading.visibility = View.VISIBLE
                    tvTreadmillConnectStatus.apply {
                        setText("连接中")
                        setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_text_color
                            )
                        )
                    }
                    ivPopTreadmillConnectLoading.visibility = View.VISIBLE
                    tvTreadmillConnected.run {
                        visibility = View.VISIBLE
                        setTextColor(Color.parseColor("#8F000000"))
                        text = "正在连接${pairName}"
                    }
                    btnConnectTreadmill.run {
                        delegate.backgroundColor = Color.TRANSPARENT
                        setTextColor(Color.parseColor("#323549"))
                        setText("重新连接")
                    }
                }
            }
        }
        // Runs for every state change. If the connect window is open and this update leaves both
        // devices connected, the course request starts without another tap.
        joinCourse()
    }

    /**
     * Uses the same three-state mapping as updateTreadmillConnectStatus for the heart-rate band.
     * The device name comes from the stored pairHeartRateName rather than from a parameter.
     */
    fun updateHeartRateConnectStatus(heartbeatIsConnected: Int) {
        val heartRateDeviceName =
            UserDataManager.getManager().pairHeartRateName
        when (heartbeatIsConnected) {
            //未连接
            -1 -> {
                viewBinding.run {
                    ivHeartConnectStatus.isSelected = false
                    ivHeartConnectLoading.apply {
                        visibility = View.GONE
                    }
                    tvHeartConnectStatus.run {
                        setText("未连接")
                        setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.colorAccentNew
                            )
                        )
                    }
                    ivHeartRateConnectLoading.visibility = View.GONE
                    tvHeartRateConnected.visibility = View.GONE
                    btnConnectHeartBand.run {
                        delegate.backgroundColor = ContextCompat.getColor(
                            mContext,
                            R.color.colorAccentNew
                        )
                        setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        setText("去连接")
                    }
                }
            }
            //已连接
            0 -> {
                viewBinding.run {
                    ivHeartConnectStatus.isSelected = true
                    ivHeartConnectLoading.apply {
                        visibility = View.GONE
                    }
                    tvHeartConnectStatus.run {
                        setText("已连接")
                        setTextColor(Color.parseColor("#38CC6C"))
                    }
                    ivHeartRateConnectLoading.visibility = View.GONE
                    tvHeartRateConnected.apply {
                        visibility = View.VISIBLE
                        setTextColor(Color.parseColor("#38CC6C"))
                        setText("已连接${heartRateDeviceName}")
                    }
                    btnConnectHeartBand.run {
                        delegate.backgroundColor = Color.TRANSPARENT
                        setTextColor(Color.parseColor("#323549"))
                        setText("重新连接")
                    }
                }
            }
            //正在连接
            1 -> {
                viewBinding.run {
                    ivHeartConnectStatus.isSelected = false
                    ivHeartConnectLoading.apply {
                        visibility = View.VISIBLE
                    }
                    tvHeartConnectStatus.run {
                        setText("连接中")
                        setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_text_color
                            )
                        )
                    }
                    ivHeartRateConnectLoading.visibility = View.VISIBLE
                    tvHeartRateConnected.run {
                        visibility = View.VISIBLE
                        setTextColor(Color.parseColor("#8F000000"))
                        setText("正在连接${heartRateDeviceName}")
                    }
                    btnConnectHeartBand.run {
                        delegate.backgroundColor = Color.TRANSPARENT
                        setTextColor(Color.parseColor("#323549"))
                        setText("重新连接")
                    }
                }
            }
        }
        // As with the treadmill, a connection that finishes while the connect window is shown can
        // start the course automatically.
        joinCourse()
    }


    /**
     * Single gate for starting the course. Example: Start is pressed with only the treadmill
     * connected, so the connect window opens. When the band later reports 0,
     * updateHeartRateConnectStatus calls this again with the window visible, and because both
     * devices are now connected it goes on to the notice check.
     */
    private fun joinCourse(byBtnStart:Boolean = false){
        // Does nothing while the activity's support dialog is showing; the next button press or
        // status update tries again.
        if (heartbeatRunActivity.supportDialog.isShowing) return
        // Status updates act only while the connect window is open, whereas the Start button
        // always acts.
        if (viewBinding.layoutConnectWindow.visibility == View.VISIBLE || byBtnStart){
            if (heartbeatRunActivity.isTreadmillConnected && heartbeatRunActivity.isHeartRateConnected){
                // If the notice is unread, the request is remembered and the notice opens.
                // onResume calls back here with byBtnStart once isRead is true.
                if (!isRead){
                    needJoinCourse = true
                    jumpNoticeActivity()

                }else{
                    // The progress dialog shown here is dismissed in both the success and the
                    // error callback.
                    showProgressDialog("")
                    // The request index is durationPosition minus one, so 15 minutes (position 1)
                    // sends 0 and 60 minutes (position 4) sends 3.
                    ApiManager.getInstance()
                        .getHeartRateRunCourse(heartbeatRunActivity.durationPosition - 1
                            , { resp->
                                try {
                                    dismissProgressDialog()
                                    // The response is kept on the activity, which outlives this
                                    // fragment once it is replaced below.
                                    heartbeatRunActivity.heartRateCourseResp = resp
                                    // The duration is saved only after a successful response, so
                                    // initViews restores the last duration that actually started a
                                    // course.
                                    UserDataManager.getManager().setHiitHeartbeatRunSportTime(
                                        UserDataManager.getManager().uid, heartbeatRunActivity.durationPosition)

                                    // Replaces this fragment in layoutContent.
                                    // commitAllowingStateLoss avoids the exception a plain commit
                                    // throws if the response arrives after the activity saved its
                                    // state. Exceptions anywhere in this block are caught and
                                    // dropped.
                                    requireActivity().supportFragmentManager.beginTransaction()
                                        .setReorderingAllowed(true)
                                        .replace(R.id.layoutContent, HeartbeatRunningFragment())
                                        .commitAllowingStateLoss()
                                }catch (e:Exception){

                                }

                        },{ _, msg->
                            dismissProgressDialog()
                            // The error callback's message is shown as a toast, and the page stays
                            // as it is.
                            toast(msg)
                        }, viewLifecycleOwner)
                }
            }else{
                // A missing device opens the connect window. That also lets later status updates
                // reach the request path above.
                viewBinding.layoutConnectWindow?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Clears all four duration buttons, stores position on the activity and selects the matching
     * button; values outside 1..4 leave every button unselected.
     */
    private fun selectSportDuration(position: Int) {
        viewBinding.run {
            tvDuration15.isSelected = false
            tvDuration30.isSelected = false
            tvDuration45.isSelected = false
            tvDuration60.isSelected = false
            heartbeatRunActivity.durationPosition = position
            when (position) {
                1 -> {
                    tvDuration15.isSelected = true
                }
                2 -> {
                    tvDuration30.isSelected = true
                }
                3 -> {
                    tvDuration45.isSelected = true
                }
                4 -> {
                    tvDuration60.isSelected = true
                }
            }
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * Each resume asks the activity to recheck pairing, then reloads isRead before redrawing the
     * notice, because setNoticeText and the retry below both read it.
     */
    override fun onResume() {
        super.onResume()
        heartbeatRunActivity.checkDevicePairStatus()
        isRead = UserDataManager.getManager().getReadBurnNotice(2)
        setNoticeText()
        // Resumes a start that the notice interrupted. needJoinCourse is cleared afterwards, so
        // the retry runs once even if it stops again at a device check.
        if (isRead && needJoinCourse){
            joinCourse(true)
            needJoinCourse = false
        }
    }



}
