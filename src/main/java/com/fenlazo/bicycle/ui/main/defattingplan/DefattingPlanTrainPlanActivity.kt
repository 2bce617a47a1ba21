/*
 * Lets the user edit an existing fat-loss training plan that arrives as an Intent extra, then send
 * the changes to the server. initViews copies the plan's ids into fields, shows them on the radio
 * groups and weekday checkboxes, and sets hasSetData only after that, so the preset selections log
 * no click events. Profile values start from UserDataManager and are overwritten when
 * CacheManager's user-info callback runs; lazily built bottom sheets let the user change them. The
 * submit button opens a confirmation dialog, and submit maps the widgets back to numeric ids and a
 * day list, updates the plan and calls ApiManager.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup

import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.DefattingPlanBottomSheet
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.LorlavexBottomSheet
import com.fenlazo.support.widget.LorlavexDateBottomSheet

import java.util.ArrayList
import java.util.Calendar

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanTrainPlanBinding

/**
 * 练习计划
 * */
class DefattingPlanTrainPlanActivity : BaseActivity() {

    companion object {
        /**
         * The extra key "plan" must match the key initViews reads with getSerializableExtra. If it
         * differs, the cast there fails and the screen finishes at once.
         */
        fun startActivity(activity: Activity, defattingPlan: DefattingPlanResp) {
            val intent = Intent(activity, DefattingPlanTrainPlanActivity::class.java)
            intent.putExtra("plan", defattingPlan)
            activity.startActivity(intent)
        }
    }


    /**
     * Inflated on first access. getViewBinding hands this same instance to the base class.
     */
    private val binding by lazy { ActivityDefattingPlanTrainPlanBinding.inflate(LayoutInflater.from(this)) }
    private var plan: DefattingPlanResp? = null
    /**
     * Copied from the plan and sent back unchanged by submit, because nothing on this screen edits
     * it.
     */
    private var remindTime = 0L

    /**
     * Stays false while initViews restores the saved selections. Both listeners check it, so
     * restoring a plan records no analytics events.
     */
    private var hasSetData = false
    /**
     * These profile fields are overwritten by displayUserInfo and by the bottom sheets, and submit
     * sends their latest values.
     */
    var userIsMale = UserDataManager.getManager().userIsMan
    var userHeight = UserDataManager.getManager().userHeight
    var userWeight = UserDataManager.getManager().userWeight
    /**
     * userSex is taken from userIsMale here and in displayUserInfo. The sex sheet changes
     * userIsMale and userSex together.
     */
    private var userSex = if (userIsMale) 0 else 1
    var userBirthday = UserDataManager.getManager().userBirthDay
    var userAge = UserDataManager.getManager().age

    /**
     * The order runs Monday to Sunday. It sets the order of days in the submitted list, so Sunday
     * always comes last.
     */
    private val cbGroupWeek: ArrayList<CheckBox> by lazy {
        arrayListOf(
            binding.cbWeekMonday,
            binding.cbWeekTuesday,
            binding.cbWeekWednesday,
            binding.cbWeekThursday,
            binding.cbWeekFriday,
            binding.cbWeekSaturday,
            binding.cbWeekSunday
        )
    }

    /**
     * These four ids are read from the plan only to preset the radio groups. submit computes its
     * own local values instead, and it always sends 1 as the plan duration.
     */
    private var dailyLifeId = 1//职业类型
    private var ownDeviceId = 1//您已有减脂器材
    private var planDurationId = 0//计划时长
    private var targetId = 1//减重目标
    private var trainingDates: String = ""
    private val sexBottomSheet: LorlavexBottomSheet by lazy {
        // Built once, on first show. The callback keeps userIsMale, userSex and the label in step:
        // index 0 means male and 1 means female.
        LorlavexBottomSheet.build {
            context { getActivity() }
            title { "" }
            data { arrayListOf(getString(R.string.sex_male), getString(R.string.sex_female)) }
            currentIndex { if (userIsMale) 0 else 1 }
            onValueSelectedListener {
                { newIndex ->
                    if (newIndex == 0) {
                        userIsMale = true
                        userSex = 0
                        binding.tvUserSex.setText(R.string.sex_male)
                    } else {
                        userIsMale = false
                        userSex = 1
                        binding.tvUserSex.setText(R.string.sex_female)
                    }
                }
            }
        }
    }

    /**
     * Built on first show with the height at that moment. The picked value is truncated to Int, so
     * 172.6 becomes 172.
     */
    private val heightBottomSheet: DefattingPlanBottomSheet by lazy {
        DefattingPlanBottomSheet(
            getActivity(),
            userHeight.toDouble(),
            2
        ) {
            userHeight = it.toInt()
            binding.tvUserHeight.setText("${userHeight}cm")
        }
    }

    /**
     * The picked weight is stored at full precision and only the label truncates it: 65.8 shows as
     * "65kg" but is sent as 65.8.
     */
    private val weightBottomSheet: DefattingPlanBottomSheet by lazy {
        DefattingPlanBottomSheet(
            getActivity(),
            userWeight,
            1
        ) {
            userWeight = it
            binding.tvUserWeight.setText("${userWeight.toInt()}kg")
        }
    }

    /**
     * Built when the activity is constructed, from the UserDataManager birthday, before
     * displayUserInfo runs. mYear, mMonth and mDayOfMonth seed the date sheet from it.
     */
    val calendar = Calendar.getInstance().apply {
        this.timeInMillis = userBirthday
    }

    var mYear = calendar.get(Calendar.YEAR)
    var mMonth = calendar.get(Calendar.MONTH)
    var mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)


    private val birthDateBottomSheet: LorlavexDateBottomSheet by lazy {
        LorlavexDateBottomSheet.build {
            context {
                getActivity()
            }
            title { getString(R.string.birthday) }
            year { mYear }
            // The sheet uses months numbered from 1, while mMonth is 0-based like Calendar. March
            // is mMonth 2, shown as 3, and the listener subtracts 1 to get back 2.
            month { mMonth + 1 }
            day { mDayOfMonth }
            onDateSelectedListener {
                { year, month, dayOfMonth ->
                    val birthCalendar = Calendar.getInstance()
                    birthCalendar.set(Calendar.YEAR, year);
                    birthCalendar.set(Calendar.MONTH, month - 1);
                    birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mYear = year
                    // mMonth 与 Calendar.MONTH 一致，从 0 开始
                    mMonth = month - 1
                    mDayOfMonth = dayOfMonth
                    userAge = AppNumValueUtils.calculateAge(birthCalendar)
                    userBirthday = birthCalendar.timeInMillis
                    binding.tvUserBirthday.setText(
                        TimeUtils.formatMillisecondsToDate(birthCalendar.timeInMillis)
                    )
                }
            }
        }
    }

    /**
     * Asks for confirmation before submit runs. isCancel is false only for the confirm button.
     */
    private val submitNoticeDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setMessage("更改后将取消原计划，确定更改吗？")
            .setButtonText("我再想想", "确定")
            .setOnClickListener { dialog, isCancel ->
                if (!isCancel) {
                    submit()
                }
            }
            .create()
    }


    override fun initViews() {
        try {
            // If the extra is missing or has another type, the cast throws. The catch then
            // finishes and returns before any listener is attached.
            val resp = intent.getSerializableExtra("plan") as DefattingPlanResp
            plan = resp
            dailyLifeId = resp.dailyLifeId
            planDurationId = resp.planDurationId
            ownDeviceId = resp.ownDeviceId
            targetId = resp.targetId
            trainingDates = resp.trainingDates
            remindTime = resp.remindTime
        } catch (ex: Exception) {
            finish()
            return
        }

        binding.btnSubmit.setOnClickListener(getOnClickListener())
        binding.btnUserSex.setOnClickListener(getOnClickListener())
        binding.btnUserBirthday.setOnClickListener(getOnClickListener())
        binding.btnUserHeight.setOnClickListener(getOnClickListener())
        binding.btnUserWeight.setOnClickListener(getOnClickListener())

        displayUserInfo()
        // The checkbox listeners are attached before the saved days are restored. Restoring three
        // or more days therefore enables submit through checkSubmitButtonIsEnable, while
        // hasSetData still suppresses the events.
        cbGroupWeek.forEach {
            it.setOnCheckedChangeListener(onCheckedChangeListener)
        }

        // An id outside 1 to 3 leaves the group with nothing checked, and submit's else branch
        // then sends 1.
        when (targetId) {
            1 -> binding.rgDefattingPlanTarget.check(R.id.rbDefattingPlanTarget1)
            2 -> binding.rgDefattingPlanTarget.check(R.id.rbDefattingPlanTarget2)
            3 -> binding.rgDefattingPlanTarget.check(R.id.rbDefattingPlanTarget3)
        }
        // The ids map to the buttons out of order: 5 goes to button 4 and 6 to button 3. submit
        // reverses the same pairs. The default id 1 leaves nothing checked.
        when (ownDeviceId) {
            3 -> binding.rgDefattingPlanOwnDevice.check(R.id.rbDefattingPlanOwnDevice1)
            4 -> binding.rgDefattingPlanOwnDevice.check(R.id.rbDefattingPlanOwnDevice2)
            5 -> binding.rgDefattingPlanOwnDevice.check(R.id.rbDefattingPlanOwnDevice4)
            6 -> binding.rgDefattingPlanOwnDevice.check(R.id.rbDefattingPlanOwnDevice3)
        }
        when (dailyLifeId) {
            1 -> binding.rgDefattingOccupationType.check(R.id.rbDefattingOccupationType1)
            2 -> binding.rgDefattingOccupationType.check(R.id.rbDefattingOccupationType2)
            3 -> binding.rgDefattingOccupationType.check(R.id.rbDefattingOccupationType3)
        }

        // Days use Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday, so "2,4,6"
        // checks Monday, Wednesday and Friday. An empty string yields one empty token, which
        // matches no day.
        trainingDates.split(",").forEach {
            when (it) {
                "1" -> binding.cbWeekSunday.isChecked = true
                "2" -> binding.cbWeekMonday.isChecked = true
                "3" -> binding.cbWeekTuesday.isChecked = true
                "4" -> binding.cbWeekWednesday.isChecked = true
                "5" -> binding.cbWeekThursday.isChecked = true
                "6" -> binding.cbWeekFriday.isChecked = true
                "7" -> binding.cbWeekSaturday.isChecked = true
            }
        }
        // The radio group listeners are attached after this flag is set, so the check calls above
        // trigger no listener.
        hasSetData = true
        binding.rgDefattingPlanOwnDevice.setOnCheckedChangeListener(onGroupCheckedChangeListener)
        binding.rgDefattingPlanTarget.setOnCheckedChangeListener(onGroupCheckedChangeListener)
        binding.rgDefattingOccupationType.setOnCheckedChangeListener(onGroupCheckedChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Run on every resume, so the "today" marker follows the date when the screen returns to
        // the foreground.
        displayWeekToday()
    }

    /**
     * Replaces every profile field with the cached user info and refreshes all four labels.
     * userSex is taken directly from it.sex.
     */
    private fun displayUserInfo() {
        CacheManager.getInstance().getUserInfo {
            userAge = it.age
            userIsMale = it.isMale
            userSex = it.sex
            userHeight = it.height
            userWeight = it.wt
            userBirthday = it.birthday
            if (userIsMale) {
                binding.tvUserSex.setText(R.string.sex_male)
            } else {
                binding.tvUserSex.setText(R.string.sex_female)
            }
            val birthday = it.birthday
            binding.tvUserBirthday.setText(TimeUtils.formatMillisecondsToDate(birthday))
            binding.tvUserHeight.setText(
                "${userHeight}cm"
            )
            binding.tvUserWeight.setText(
                "${userWeight.toInt()}kg"
            )
        }
    }

    /**
     * Hides all seven markers first, so at most one is visible: the one matching today's
     * DAY_OF_WEEK.
     */
    private fun displayWeekToday() {
        val weekIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        binding.tvWeekTodayMonday.visibility = View.GONE
        binding.tvWeekTodayTuesday.visibility = View.GONE
        binding.tvWeekTodayWednesday.visibility = View.GONE
        binding.tvWeekTodayThursday.visibility = View.GONE
        binding.tvWeekTodayFriday.visibility = View.GONE
        binding.tvWeekTodaySaturday.visibility = View.GONE
        binding.tvWeekTodaySunday.visibility = View.GONE

        when (weekIndex) {
            Calendar.SUNDAY -> binding.tvWeekTodaySunday.visibility = View.VISIBLE
            Calendar.MONDAY -> binding.tvWeekTodayMonday.visibility = View.VISIBLE
            Calendar.TUESDAY -> binding.tvWeekTodayTuesday.visibility = View.VISIBLE
            Calendar.WEDNESDAY -> binding.tvWeekTodayWednesday.visibility = View.VISIBLE
            Calendar.THURSDAY -> binding.tvWeekTodayThursday.visibility = View.VISIBLE
            Calendar.FRIDAY -> binding.tvWeekTodayFriday.visibility = View.VISIBLE
            Calendar.SATURDAY -> binding.tvWeekTodaySaturday.visibility = View.VISIBLE
        }
    }

    /**
     * Submit needs at least three checked days. With two checked the button stays disabled, and
     * checking a third enables it.
     */
    private fun checkSubmitButtonIsEnable() {
        var count = 0
        cbGroupWeek.forEach {
            if (it.isChecked) {
                count++
            }
        }
        if (count >= 3) {
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * The count runs before the guard, so unchecking a day also updates the button. Only days
     * checked after initialisation are logged.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        checkSubmitButtonIsEnable()
        if (buttonView == null || !isChecked || !hasSetData) {
            return@OnCheckedChangeListener
        }
        when (buttonView.id) {
            R.id.cbWeekMonday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周一")
            R.id.cbWeekTuesday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周二")
            R.id.cbWeekWednesday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周三")
            R.id.cbWeekThursday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周四")
            R.id.cbWeekFriday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周五")
            R.id.cbWeekSaturday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周六")
            R.id.cbWeekSunday -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-周日")
        }
    }
    /**
     * Selections in the owned-device group match no branch and log nothing.
     */
    private val onGroupCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (!hasSetData) {
                return@OnCheckedChangeListener
            }
            when (checkedId) {
                R.id.rbDefattingPlanTarget1 -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-减重1kg")
                R.id.rbDefattingPlanTarget2 -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-减重2kg")
                R.id.rbDefattingPlanTarget3 -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-减重3kg")
                R.id.rbDefattingOccupationType1 -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-脑力劳动者")
                R.id.rbDefattingOccupationType2 -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-服务工作者")
                R.id.rbDefattingOccupationType3 -> LorlavexEventUtils.addDefattingPlanClickEvent("修改-体力劳动者")
            }
        }

    private fun submit() {
        // These locals shadow the fields. When no button is checked, the else branches give 1.
        val targetId = when (binding.rgDefattingPlanTarget.checkedRadioButtonId) {
            R.id.rbDefattingPlanTarget2 -> 2
            R.id.rbDefattingPlanTarget3 -> 3
            else -> 1
        }
        val ownDeviceId = when (binding.rgDefattingPlanOwnDevice.checkedRadioButtonId) {
            R.id.rbDefattingPlanOwnDevice2 -> 4
            R.id.rbDefattingPlanOwnDevice3 -> 6
            R.id.rbDefattingPlanOwnDevice4 -> 5
            R.id.rbDefattingPlanOwnDevice1 -> 3
            else -> 1
        }
        val dailyLifeId = when (binding.rgDefattingOccupationType.checkedRadioButtonId) {
            R.id.rbDefattingOccupationType2 -> 2
            R.id.rbDefattingOccupationType3 -> 3
            else -> 1
        }
        // Checked days are collected in cbGroupWeek order. Monday, Wednesday and Sunday checked
        // give "2,4,1".
        val trainingDateList = ArrayList<Int>()
        cbGroupWeek.forEach {
            if (it.isChecked) {
                when (it.id) {
                    R.id.cbWeekMonday -> trainingDateList.add(2)
                    R.id.cbWeekTuesday -> trainingDateList.add(3)
                    R.id.cbWeekWednesday -> trainingDateList.add(4)
                    R.id.cbWeekThursday -> trainingDateList.add(5)
                    R.id.cbWeekFriday -> trainingDateList.add(6)
                    R.id.cbWeekSaturday -> trainingDateList.add(7)
                    R.id.cbWeekSunday -> trainingDateList.add(1)
                }
            }
        }
        val trainingDates = TextUtils.join(",", trainingDateList)
        // Updates the plan object in place with the same values the request sends, including a
        // plan duration of 1.
        plan?.let {
            it.trainingDates = trainingDates
            it.dailyLifeId = dailyLifeId
            it.planDurationId = 1
            it.ownDeviceId = ownDeviceId
            it.targetId = targetId
        }
        // Both callbacks dismiss this dialog. On success the activity finishes and opens the
        // preview screen. On error it shows the server message.
        showProgressDialog("修改中", false)
        // Sends the profile fields as they stand now, so edits made in the bottom sheets are
        // included.
        ApiManager.getInstance().modifyDefattingPlan(
            dailyLifeId = dailyLifeId,
            planDurationId = 1,
            ownDeviceId = ownDeviceId,
            targetId = targetId,
            trainingDates = trainingDates,
            remindTime = remindTime,
            sex = userSex,
            birthday = userBirthday,
            height = userHeight,
            weight = userWeight,
            success = {
                dismissProgressDialog()
                finish()
                DefattingPlanPreviewActivity.startActivity(this)
            },
            error = { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            },
            tag = this
        )
    }

    /**
     * The click listeners set in initViews route here, and the match is by view identity.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnSubmit -> submitNoticeDialog.show()
            binding.btnUserSex -> sexBottomSheet.show()
            binding.btnUserBirthday -> birthDateBottomSheet.show()
            binding.btnUserHeight -> heightBottomSheet.show()
            binding.btnUserWeight -> weightBottomSheet.show()
        }
    }

    /**
     * Returns the lazily inflated binding, so the first call here inflates the layout.
     */
    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_defatting_plan_train_plan
}
