/*
 * Shows a plan's reminder time, lets the user change it, and turns a calendar reminder on or off.
 * The plan arrives as the serializable extra "plan" put in by startActivity. initViews shows that
 * plan's time, restores the saved switch state and refreshes the text whenever a
 * DefattingPlanDetailEvent arrives on the bus. Picking an hour and minute in the bottom sheet
 * writes them into the shared calendar field and sends the new time through ApiManager. Turning
 * the switch on asks for calendar permissions with request code 124, and
 * onRequestPermissionsResult then either writes the calendar event or turns the switch back off.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.event.DefattingPlanDetailEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.CalendarNotificationManager
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanSettingBinding

class DefattingPlanSettingActivity : BaseActivity() {
    /**
     * Holds 24 labels, "00" to "23", so each list index equals its hour; index 7 gives "07".
     */
    private val hourData: ArrayList<String> by lazy {
        arrayListOf<String>().also {
            var index = 0
            do {
                it.add(if (index < 10) "0$index" else "${index}")
                index++
            } while (index <= 23)
        }
    }
    /**
     * Holds 60 labels, "00" to "59", zero-padded below 10, so each index equals its minute.
     */
    private val minuteData: ArrayList<String> by lazy {
        arrayListOf<String>().also {
            var index = 0
            do {
                it.add(if (index < 10) "0$index" else "${index}")
                index++
            } while (index <= 59)
        }
    }

    private var defattingPlan: DefattingPlanResp? = null

    /**
     * Defaults to 18:00 and serves as the sheet's starting indices; a selection overwrites both
     * values.
     */
    var timeHour: Int = 18
    var timeMinute: Int = 0

    private val selectTimeBottomUnitSheet: SelectTimeBottomUnitSheet by lazy {
        SelectTimeBottomUnitSheet.build {
            context { activity }
            rightButtonText { "完成" }
            title { "选择提醒时间" }
            data1 { hourData }
            data2 { minuteData }
            currentIndex1 { timeHour }
            currentIndex2 { timeMinute }
            // The picked indices are used directly as hour and minute, and the new time is sent to
            // the server at once.
            onValueSelectedListener { { index1, index2 ->
                timeHour = index1
                timeMinute = index2
                setDefattingPlanRemindTime()
            } }
        }
    }

    /**
     * Shared by displayInfo and setDefattingPlanRemindTime; the latter only sets the time of day,
     * so the date comes from the last displayed plan or from creation time.
     */
    private val calendar: Calendar = Calendar.getInstance()

    companion object {
        fun startActivity(activity: Activity, defattingPlan: DefattingPlanResp) {
            val intent = Intent(activity, DefattingPlanSettingActivity::class.java)
            intent.putExtra("plan", defattingPlan)
            activity.startActivity(intent)
        }

        // The new switch state is saved before any permission answer, so
        // onRequestPermissionsResult must correct it if permission is refused.
        private fun ActivityDefattingPlanSettingBinding.onCalendarSwitchChanged(
            activity: DefattingPlanSettingActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean,
        ) {
            UserDataManager.getManager().saveCalendarSwitchState(isChecked)
            val deniedPermissions = arrayOf(
                permission.READ_CALENDAR,
                permission.WRITE_CALENDAR
            ).filter {
                ContextCompat.checkSelfPermission(activity, it) != PERMISSION_GRANTED
            }
            // This is overridden by the branch below, which leaves the button visible only while
            // the switch is on.
            btnPlanReminderTime?.isVisible = true
            if (isChecked) {
                btnPlanReminderTime?.isVisible = true
                if (deniedPermissions.isNotEmpty()) {
                    // Code 124 must match the check in onRequestPermissionsResult, which finishes
                    // the enable path.
                    ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), 124)
                } else {
                    activity.writeCalendarNotification()
                }
            } else {
                btnPlanReminderTime?.isVisible = false
                // The calendar event is removed only when both calendar permissions are already
                // held.
                if (deniedPermissions.isEmpty()) CalendarNotificationManager.deleteCalendarEvent(activity)
            }
        }
    }

    val binding: ActivityDefattingPlanSettingBinding by lazy {
        ActivityDefattingPlanSettingBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_defatting_plan_setting
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        try {
            // A missing or wrong-typed extra makes the cast throw, and the screen closes before
            // any listener is attached.
            defattingPlan = intent.getSerializableExtra("plan") as DefattingPlanResp
            defattingPlan?.let { displayInfo(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }
        binding.btnPlanReminderTime.setOnClickListener(onClickListener)
        // The switch is set before its listener is attached, so restoring the saved state does not
        // trigger a permission request.
        if (UserDataManager.getManager().calendarSwitchState) {
            binding.swDefault.isChecked = true
            binding.btnPlanReminderTime?.isVisible = true
        } else {
            binding.swDefault.isChecked = false
            binding.btnPlanReminderTime?.isVisible = false
        }
        binding.swDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.onCalendarSwitchChanged(this, buttonView, isChecked)
        }
        // Bus results are shown on the main thread, and any exception from displayInfo is caught
        // and ignored.
        RxBus.rxBus.ofType(DefattingPlanDetailEvent::class.java).registerInBus(
            {
                try {
                    displayInfo(it.result)
                } catch (e: Exception) {
                }
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )
    }

    private fun displayInfo(defattingPlan: DefattingPlanResp) {
        // A remindTime of 0 shows no time; any other value is shown as hour and minute taken from
        // the millis.
        if (defattingPlan.remindTime == 0L)
            binding.tvPlanReminderTime.text = ""
        else {
            calendar.timeInMillis = defattingPlan.remindTime
            binding.tvPlanReminderTime.text =
                TimeUtils.hourMinuteTimeFormat.format(calendar.timeInMillis)
        }
    }

    private fun setDefattingPlanRemindTime() {
        // With a selection of 7 and 30, the calendar becomes 07:30:00.000 on its current date
        // before its millis are sent.
        calendar[Calendar.HOUR_OF_DAY] = timeHour
        calendar[Calendar.MINUTE] = timeMinute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        showProgressDialog("设置中")
        ApiManager.getInstance().setDefattingPlanRemindTime(
            calendar.timeInMillis, {
                dismissProgressDialog()
                toast("提醒时间已更改")
                binding.tvPlanReminderTime.text =
                    TimeUtils.hourMinuteTimeFormat.format(calendar.timeInMillis)
            }, { code, msg ->
                dismissProgressDialog()
                toast(msg)
            }, activity
        )
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnPlanReminderTime -> {
                // The click is logged first, then the time picker sheet is shown.
                LorlavexEventUtils.addDefattingPlanClickEvent("管理-设置提醒")
                selectTimeBottomUnitSheet.show()
            }
        }
    }

    private fun writeCalendarNotification() {
        CalendarNotificationManager.writeCalendarNotification(defattingPlan, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If any result is not granted, the state is saved as false and the switch is unchecked;
        // that fires the switch listener with false, which hides the button.
        if (requestCode == 124) {
            val deniedPermissions = grantResults.filter {
                it != PERMISSION_GRANTED
            }
            if (deniedPermissions.isNotEmpty()) {
                UserDataManager.getManager().saveCalendarSwitchState(false)
                binding.swDefault.isChecked = false
            } else {
                UserDataManager.getManager().saveCalendarSwitchState(true)
                // The existing calendar event is deleted before the plan's notification is written
                // again.
                CalendarNotificationManager.deleteCalendarEvent(this)
                writeCalendarNotification()
            }
        }
    }
}
