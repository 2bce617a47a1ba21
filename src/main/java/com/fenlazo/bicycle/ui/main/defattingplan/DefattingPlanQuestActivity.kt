/*
 * Walks the user through a five-step questionnaire for a fat-loss plan, shows a plan-generation
 * animation, then opens DefattingPlanPreviewActivity. The steps are profile data with a live BMI
 * bar, daily life, weight target, equipment, and training days plus a reminder time. curPos
 * records the visible step: goNextStep raises it, onBackPressed lowers it, and each change goes
 * through setCurrentPosView, which shows exactly one step group. Each answer is kept in a field
 * until step 5, which checks notification settings and then calendar permission. uploadQuest then
 * sends everything in one saveDefattingPlan call, and its success callback moves the flow on to
 * step 6.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AlertOpenCalendarDialog
import com.fenlazo.bicycle.dialog.AlertOpenMessageDialog
import com.fenlazo.bicycle.dialog.DefattingPlanBottomSheet
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.LorlavexBottomSheet
import com.fenlazo.support.widget.LorlavexDateBottomSheet
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanQuestBinding

/**
 * Every registered view routes its click to onViewClick.
 */
class DefattingPlanQuestActivity : BaseActivity() {
    /**
     * Inflated lazily on first access; getViewBinding hands this same instance to BaseActivity, so
     * every binding reference in the class points at the displayed views.
     */
    internal val binding by lazy { ActivityDefattingPlanQuestBinding.inflate(layoutInflater) }
    /**
     * Profile values are read once from UserDataManager when the activity is constructed. The
     * height and weight sheets overwrite them locally, and uploadQuest sends whatever they hold at
     * that moment.
     */
    internal var userHeight = UserDataManager.getManager().userHeight

    /**
     * 当前体重，默认值是用户库中的体重
     */
    internal var userWeight = UserDataManager.getManager().userWeight
    internal var userIsMale = UserDataManager.getManager().userIsMan
    internal var userAge = UserDataManager.getManager().getAge()
    internal var userBirthday = UserDataManager.getManager().userBirthDay
    /**
     * Unrounded result of calcuateBMI; the bar position and the upload both go through
     * getOneDecimalFormat, while the range checks use this raw value.
     */
    private var userBMI: Double = 0.0

    /**
     * Holds the birthday instant so init can split it into year, month and day fields.
     */
    val calendar: Calendar = Calendar.getInstance()

    // 年，月，日
    var mYear
            = 0
    /**
     * Comes from Calendar.MONTH, so it is zero-based: January is 0 and December is 11.
     */
    var mMonth
            = 0
    var mDayOfMonth
            = 0

    /**
     * Runs after the property initializers declared above it, so userBirthday and calendar are
     * already set when the birthday millis are split into fields.
     */
    init {
        calendar.timeInMillis = userBirthday
        mYear = calendar[Calendar.YEAR]
        mMonth = calendar[Calendar.MONTH]
        mDayOfMonth = calendar[Calendar.DAY_OF_MONTH]
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Current step. Values 1 to 5 are question pages and 6 is the generation animation.
     */
    private var curPos = 1

    /**
     * Sets up the status bar, places the back button, draws the BMI bar, shows the stored profile,
     * and registers this activity as click handler for every step button.
     */
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
        // The back button's top margin is set to the status-bar height so the button sits below
        // the status bar; this only happens when its parent is a ConstraintLayout.
        val statusBarHeight = ScreenUtils.getStatusHeight(activity)
        val paramBack = binding.btnBack.layoutParams
        if (paramBack is ConstraintLayout.LayoutParams) {
            paramBack.topMargin = statusBarHeight
        }

        // Computed before the profile texts are filled; the bar placement itself is deferred until
        // the bar has been laid out.
        calcuateBMI()

        binding.apply {
            tvStep1SexContent.text = if (userIsMale) {
                "男"
            } else {
                "女"
            }
            tvStep1BirthdayContent.text = TimeUtils.formatMillisecondsToDate(userBirthday)
            tvStep1HeightContent.text = "${userHeight}cm"
            tvStep1WeightContent.text = "${userWeight.toInt()}kg"

            // The listener is attached here, before step 5 is ever shown, so the preset checks
            // made in setCurrentPosView(5) also fire it and re-evaluate the submit button.
            for (cb in cbGroupWeek) {
                cb.setOnCheckedChangeListener(onCheckedChangeListener)
            }

            step1LayoutSex.setOnClickListener(this@DefattingPlanQuestActivity)
            step1LayoutHeight.setOnClickListener(this@DefattingPlanQuestActivity)
            step1LayoutBirthday.setOnClickListener(this@DefattingPlanQuestActivity)
            step1LayoutWeight.setOnClickListener(this@DefattingPlanQuestActivity)
            step1BtnNext.setOnClickListener(this@DefattingPlanQuestActivity)
            step2BtnQuest1.setOnClickListener(this@DefattingPlanQuestActivity)
            step2BtnQuest2.setOnClickListener(this@DefattingPlanQuestActivity)
            step2BtnQuest3.setOnClickListener(this@DefattingPlanQuestActivity)
            step3BtnQuest1.setOnClickListener(this@DefattingPlanQuestActivity)
            step3BtnQuest2.setOnClickListener(this@DefattingPlanQuestActivity)
            step3BtnQuest3.setOnClickListener(this@DefattingPlanQuestActivity)
            step4BtnQuest1.setOnClickListener(this@DefattingPlanQuestActivity)
            step4BtnQuest2.setOnClickListener(this@DefattingPlanQuestActivity)
            step4BtnQuest3.setOnClickListener(this@DefattingPlanQuestActivity)
            step4BtnQuest4.setOnClickListener(this@DefattingPlanQuestActivity)
            step5TvTime.setOnClickListener(this@DefattingPlanQuestActivity)
            step5BtnNext.setOnClickListener(this@DefattingPlanQuestActivity)
            stepDoneFinish.setOnClickListener(this@DefattingPlanQuestActivity)
        }
    }

    /**
     * Recomputes BMI from the current weight and height and moves the indicator along a
     * five-segment bar. It is called at startup and again whenever the height or weight sheet
     * changes a value.
     */
    internal fun calcuateBMI() {
        // userHeight is in centimetres; dividing by 100.0 converts it to metres and forces
        // floating-point division.
        userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.0)
        val trueBmi = AppNumValueUtils.getOneDecimalFormat(userBMI)
        binding.tvBmiValue.text = trueBmi.toString()
        // Deferred with post because step1IvBar.width is 0 until layout has run, which would
        // collapse every segment width to zero.
        binding.step1IvBar.post {
            // 按 BMI 区间计算指示按钮在色条上的位置，色条共 5 段
            val dp6 = resources.getDimensionPixelSize(R.dimen.dp_6)
            // The bar's usable width is its width minus dp_24, split into five equal segments. The
            // division is integer division, so for example (524 - 24) / 5 = 100 px.
            val unitWidth =
                (binding.step1IvBar.width - resources.getDimensionPixelSize(R.dimen.dp_24)) / 5
            val marginStart: Double
            // Each branch maps its BMI range linearly onto one segment: 14 to 18.5 on segment 0,
            // 18.5 to 24 on segment 1, 24 to 28 on segment 2, 28 to 35 on segment 3, and 35 to 38
            // on segment 4. Branches are picked by the raw BMI, but the offset is computed from
            // the rounded value.
            if (userBMI <= 14.0) {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_fighting)
                binding.tvBmiValue.setTextColor(Color.parseColor("#FF4377CF"))
                marginStart = dp6.toDouble()
            } else if (userBMI <= 18.4) {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_fighting)
                marginStart = dp6 + (trueBmi.toDouble() - 14) / 4.5 * unitWidth
                binding.tvBmiValue.setTextColor(Color.parseColor("#FF4377CF"))
            } else if (userBMI <= 24.0) {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_smile)
                // Example with unitWidth 100 and a rounded BMI of 22.9: (22.9 - 18.5) / 5.5 * 100
                // = 80, plus one full segment of 100, gives dp6 + 180 px.
                marginStart = dp6 + ((trueBmi.toDouble() - 18.5) / 5.5 * unitWidth + unitWidth)
                binding.tvBmiValue.setTextColor(Color.parseColor("#FF66D594"))
            } else if (userBMI <= 27.9) {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_fighting)
                marginStart = dp6 + ((trueBmi.toDouble() - 24.0) / 4.0 * unitWidth + unitWidth * 2)
                binding.tvBmiValue.setTextColor(Color.parseColor("#FFF8B65E"))
            } else if (userBMI <= 34.9) {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_fighting)
                marginStart = dp6 + ((trueBmi.toDouble() - 28.0) / 7.0 * unitWidth + unitWidth * 3)
                binding.tvBmiValue.setTextColor(Color.parseColor("#FFF39376"))
            } else if (userBMI <= 38.0) {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_fighting)
                marginStart = dp6 + ((trueBmi.toDouble() - 35.0) / 3.0 * unitWidth + unitWidth * 4)
                binding.tvBmiValue.setTextColor(Color.parseColor("#FFEB675C"))
            } else {
                binding.step1BMIBtn.setBackgroundResource(R.mipmap.ic_fighting)
                marginStart = (unitWidth * 5).toDouble()
                binding.tvBmiValue.setTextColor(Color.parseColor("#FFEB675C"))
            }
            // clone() reads the existing constraints of step1IvBar, which therefore must be the
            // ConstraintLayout holding step1BMIBtn. Only the button's start edge and margin are
            // replaced before applyTo writes the constraints back.
            val set = ConstraintSet()
            set.clone(binding.step1IvBar)
            set.connect(
                binding.step1BMIBtn.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                marginStart.toInt()
            )
            set.applyTo(binding.step1IvBar)
        }
    }

    /**
     * Lists the weekday boxes from Monday to Sunday. Both the enable check and uploadQuest iterate
     * in this order, so trainTimes always lists the days in this sequence.
     */
    private val cbGroupWeek: ArrayList<CheckBox> by lazy {
        ArrayList<CheckBox>().apply {
            add(binding.step5CbWeekMonday)
            add(binding.step5CbWeekTuesday)
            add(binding.step5CbWeekWednesday)
            add(binding.step5CbWeekThursday)
            add(binding.step5CbWeekFriday)
            add(binding.step5CbWeekSaturday)
            add(binding.step5CbWeekSunday)
        }
    }

    /**
     * Shared by all seven weekday boxes. It blocks checking today's box late in the evening, then
     * recounts the checked boxes.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK is always one of SUNDAY to SATURDAY, so dayToString always ends up as the
        // character that labels today's box.
        val dayInt = calendar.get(Calendar.DAY_OF_WEEK)
        var dayToString = "一"
        when (dayInt) {
            Calendar.MONDAY -> dayToString = "一"
            Calendar.TUESDAY -> dayToString = "二"
            Calendar.WEDNESDAY -> dayToString = "三"
            Calendar.THURSDAY -> dayToString = "四"
            Calendar.FRIDAY -> dayToString = "五"
            Calendar.SATURDAY -> dayToString = "六"
            Calendar.SUNDAY -> dayToString = "日"
        }
        // Acts only when the changed box's label matches today's weekday character and the box has
        // just become checked. Unchecking today's box passes through untouched.
        if (dayToString == buttonView?.text && buttonView.isChecked) {
            // The condition is hour 23 with minute greater than 30. So 23:31 to 23:59 is refused,
            // while 23:30 itself still passes.
            if (calendar.get(Calendar.HOUR_OF_DAY) == 23
                && calendar.get(Calendar.MINUTE) > 30
            ) {
                toast("无法在23:30后选择当天作为训练日")
                buttonView.isChecked = false
            }
        }
        // Runs after any forced uncheck, so the count reflects the reverted state.
        checkSubmitButtonIsEnable()
    }

    /**
     * Enables the submit button on step 5 only when at least three training days are checked; for
     * example, two checked boxes leave it disabled.
     */
    private fun checkSubmitButtonIsEnable() {
        var count = 0
        for (cb in cbGroupWeek) {
            if (cb.isChecked) {
                count++
            }
        }

        binding.apply {
            step5BtnNext.isEnabled = count >= 3
        }
    }

    /**
     * Shows the group for pos and hides all the others. From 6 upward the title bar and back
     * button are hidden, so the user cannot step back from the generation screen.
     */
    fun setCurrentPosView(pos: Int) {
        if (pos <= 5) {
            binding.tvStepNum.text = "（$pos/5）"
            binding.layoutTopTitle.visibility = View.VISIBLE
        } else {
            binding.layoutTopTitle.visibility = View.GONE
            binding.btnBack.visibility = View.GONE
        }

        binding.apply {
            group1.visibility = View.GONE
            group2.visibility = View.GONE
            group3.visibility = View.GONE
            group4.visibility = View.GONE
            group5.visibility = View.GONE
            layoutPlanGenerate.visibility = View.GONE
        }

        // Resets the generation progress on every step change, so leaving step 6 or re-entering it
        // never shows a stale progress value.
        binding.createPlanView.resetProgress()

        when (pos) {
            1 -> binding.group1.visibility = View.VISIBLE
            2 -> binding.group2.visibility = View.VISIBLE
            3 -> binding.group3.visibility = View.VISIBLE
            4 -> binding.group4.visibility = View.VISIBLE
            5 -> {
                binding.group5.visibility = View.VISIBLE

                // 今天是周几
                val DAY_OF_WEEK: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                binding.step5TvWeekTodayMonday.visibility = View.GONE
                binding.step5TvWeekTodayTuesday.visibility = View.GONE
                binding.step5TvWeekTodayWednesday.visibility = View.GONE
                binding.step5TvWeekTodayThursday.visibility = View.GONE
                binding.step5TvWeekTodayFriday.visibility = View.GONE
                binding.step5TvWeekTodaySaturday.visibility = View.GONE
                binding.step5TvWeekTodaySunday.visibility = View.GONE

                // Marks today and pre-checks three days that never include today: for example, on
                // Monday it checks Tuesday, Thursday and Saturday. Each preset check fires the
                // weekday listener, so the submit button is enabled right away. Checks are only
                // added, never cleared, so returning to step 5 keeps earlier choices alongside the
                // preset.
                when (DAY_OF_WEEK) {
                    Calendar.MONDAY -> {
                        binding.step5TvWeekTodayMonday.visibility = View.VISIBLE
                        binding.step5CbWeekTuesday.isChecked = true
                        binding.step5CbWeekThursday.isChecked = true
                        binding.step5CbWeekSaturday.isChecked = true
                    }

                    Calendar.TUESDAY -> {
                        binding.step5TvWeekTodayTuesday.visibility = View.VISIBLE
                        binding.step5CbWeekWednesday.isChecked = true
                        binding.step5CbWeekFriday.isChecked = true
                        binding.step5CbWeekSunday.isChecked = true
                    }

                    Calendar.WEDNESDAY -> {
                        binding.step5TvWeekTodayWednesday.visibility = View.VISIBLE
                        binding.step5CbWeekMonday.isChecked = true
                        binding.step5CbWeekThursday.isChecked = true
                        binding.step5CbWeekSaturday.isChecked = true
                    }

                    Calendar.THURSDAY -> {
                        binding.step5TvWeekTodayThursday.visibility = View.VISIBLE
                        binding.step5CbWeekFriday.isChecked = true
                        binding.step5CbWeekSunday.isChecked = true
                        binding.step5CbWeekTuesday.isChecked = true
                    }

                    Calendar.FRIDAY -> {
                        binding.step5TvWeekTodayFriday.visibility = View.VISIBLE
                        binding.step5CbWeekSaturday.isChecked = true
                        binding.step5CbWeekMonday.isChecked = true
                        binding.step5CbWeekWednesday.isChecked = true
                    }

                    Calendar.SATURDAY -> {
                        binding.step5TvWeekTodaySaturday.visibility = View.VISIBLE
                        binding.step5CbWeekSunday.isChecked = true
                        binding.step5CbWeekTuesday.isChecked = true
                        binding.step5CbWeekThursday.isChecked = true
                    }

                    Calendar.SUNDAY -> {
                        binding.step5TvWeekTodaySunday.visibility = View.VISIBLE
                        binding.step5CbWeekMonday.isChecked = true
                        binding.step5CbWeekWednesday.isChecked = true
                        binding.step5CbWeekFriday.isChecked = true
                    }
                }
            }

            // Reached only through the upload's success callback. Once the animation finishes, the
            // preview opens 500 ms later and this activity finishes.
            6 -> {
                binding.layoutPlanGenerate.visibility = View.VISIBLE
                binding.createPlanView.startAnim {
                    binding.createPlanView.postDelayed({
                        DefattingPlanPreviewActivity.startActivity(this)
                        finish()
                    }, 500)
                }
            }
        }
    }


    /**
     * On step 1 the activity finishes; on any other step it goes back one step.
     */
    override fun onBackPressed() {
        if (curPos == 1 || curPos == 7) {
            finish()
        } else {
            curPos--
            setCurrentPosView(curPos)
        }
    }

    /**
     * The lazily built sheets are constructed on first show. The height and weight sheets capture
     * the value current at that moment as their starting value and are not rebuilt afterwards.
     */
    private val sexBottomSheet: LorlavexBottomSheet by lazy {
        LorlavexBottomSheet.build(SexSheetBuilder(this))
    }
    private val heightBottomSheet: DefattingPlanBottomSheet by lazy {
        DefattingPlanBottomSheet(
            activity,
            userHeight.toDouble(),
            2
        ) { value ->
            binding.apply {
                // Truncates the sheet value to whole centimetres. BMI and the label are recomputed
                // only when the value actually differs from the current height.
                val newHeight = value.toInt()
                if (userHeight != newHeight) {
                    userHeight = newHeight
                    tvStep1HeightContent.text = "${userHeight}cm"

                    calcuateBMI()
                }
            }
        }
    }

    private val weightBottomSheet: DefattingPlanBottomSheet by lazy {
        DefattingPlanBottomSheet(
            activity,
            userWeight,
            1
        ) { value ->
            binding.apply {
                // Weight keeps its fractional part for BMI and upload, although the label shows
                // only the integer part, so 70.6 is displayed as 70kg.
                val newWeight = value
                if (userWeight != newWeight) {
                    userWeight = newWeight
                    tvStep1WeightContent.text = "${userWeight.toInt()}kg"

                    calcuateBMI()
                }
            }
        }
    }


    /**
     * Two-digit labels 00 to 23. An index into this list equals the hour it shows.
     */
    internal val hourData: ArrayList<String> by lazy {
        ArrayList<String>().apply {
            add("00")
            add("01")
            add("02")
            add("03")
            add("04")
            add("05")
            add("06")
            add("07")
            add("08")
            add("09")
            add("10")
            add("11")
            add("12")
            add("13")
            add("14")
            add("15")
            add("16")
            add("17")
            add("18")
            add("19")
            add("20")
            add("21")
            add("22")
            add("23")
        }
    }

    /**
     * Two-digit labels 00 to 59; as with hourData, index and minute value coincide.
     */
    internal val minuteData: ArrayList<String> by lazy {
        ArrayList<String>().apply {
            add("00")
            add("01")
            add("02")
            add("03")
            add("04")
            add("05")
            add("06")
            add("07")
            add("08")
            add("09")
            add("10")
            add("11")
            add("12")
            add("13")
            add("14")
            add("15")
            add("16")
            add("17")
            add("18")
            add("19")
            add("20")
            add("21")
            add("22")
            add("23")
            add("24")
            add("25")
            add("26")
            add("27")
            add("28")
            add("29")
            add("30")
            add("31")
            add("32")
            add("33")
            add("34")
            add("35")
            add("36")
            add("37")
            add("38")
            add("39")
            add("40")
            add("41")
            add("42")
            add("43")
            add("44")
            add("45")
            add("46")
            add("47")
            add("48")
            add("49")
            add("50")
            add("51")
            add("52")
            add("53")
            add("54")
            add("55")
            add("56")
            add("57")
            add("58")
            add("59")
        }
    }
    /**
     * Indices into hourData and minuteData. The defaults 18 and 0 select 18:00 as the reminder
     * time.
     */
    internal var timeSelect1 = 18;
    internal var timeSelect2 = 0;

    private val selectTimeBottomUnitSheet: SelectTimeBottomUnitSheet by lazy {
        SelectTimeBottomUnitSheet.build(SelectTimeSheetBuilder(this))
    }

    private val birthDateBottomSheet: LorlavexDateBottomSheet by lazy {
        LorlavexDateBottomSheet.build(BirthDateBuilderConfig(this))
    }

    /**
     * Each answer button stores its id, logs an event, then advances one step. Step 5's submit
     * button starts the notification and calendar checks that end in uploadQuest.
     */
    override fun onViewClick(v: View) {
        if (v == binding.step1LayoutSex) {
            sexBottomSheet.show()

        } else if (v == binding.step1LayoutHeight) {
            heightBottomSheet.show()

        } else if (v == binding.step1LayoutBirthday) {
            birthDateBottomSheet.show()

        } else if (v == binding.step1LayoutWeight) {
            weightBottomSheet.show()

        } else if (v == binding.step1BtnNext) {
            goNextStep()

        } else if (v == binding.step2BtnQuest1) {
            // dailyLifeId, targetId and ownDeviceId stay 0 until their step's button is pressed,
            // and are sent as they stand.
            dailyLifeId = 1
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-脑力劳动者")
            goNextStep()

        } else if (v == binding.step2BtnQuest2) {
            dailyLifeId = 2
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-服务工作者")
            goNextStep()

        } else if (v == binding.step2BtnQuest3) {
            dailyLifeId = 3
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-体力劳动者")
            goNextStep()

        } else if (v == binding.step3BtnQuest1) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-减重1kg")
            targetId = 1
            goNextStep()

        } else if (v == binding.step3BtnQuest2) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-减重2kg")
            targetId = 2
            goNextStep()

        } else if (v == binding.step3BtnQuest3) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-减重3kg")
            targetId = 3
            goNextStep()

        } else if (v == binding.step4BtnQuest1) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-有单车")
            ownDeviceId = 3
            goNextStep()

        } else if (v == binding.step4BtnQuest2) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-没有单车")
            ownDeviceId = 4
            goNextStep()

        } else if (v == binding.step4BtnQuest3) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-没有单车")
            ownDeviceId = 6
            goNextStep()

        } else if (v == binding.step4BtnQuest4) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-没有单车")
            ownDeviceId = 5
            goNextStep()

        } else if (v == binding.step5TvTime) {
            LorlavexEventUtils.addDefattingPlanClickEvent("定制-设置提醒时间")
            selectTimeBottomUnitSheet.show()

        } else if (v == binding.step5BtnNext) {
            // Builds the reminder time as today's date with the selected hour and minute. With the
            // defaults this gives 18:00 today.
            val calendar = Calendar.getInstance()
            // This Kotlin index assignment calls Calendar.set(year, month, date, hour, minute, 0),
            // so the seconds are zeroed.
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], hourData[timeSelect1].toInt(), minuteData[timeSelect2].toInt()] =
                0;
            remindTime = calendar.timeInMillis

            // With notifications on, the flow goes straight to the calendar check. Otherwise
            // alertOpenMessageDialog either opens app settings or continues to the calendar check.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // 开关 则 日历权限
                getCalendarPermission()
            } else {
                // 关闭 则 自定义弹窗
                alertOpenMessageDialog.show()
            }
        }
    }


    private var dailyLifeId = 0
    private var targetId = 0
    private var ownDeviceId = 0
    /**
     * Epoch millis of the reminder, set when the step 5 submit button is pressed.
     */
    private var remindTime = 0L
    /**
     * Collects the checked weekdays as Calendar DAY_OF_WEEK numbers (Sunday is 1, Monday 2, up to
     * Saturday 7), logs one event per day, and saves all answers. The progress dialog stays open
     * until the server replies.
     */
    private fun uploadQuest() {
        // 训练日
        val arrHaveInt = ArrayList<Int>()
        for (cb in cbGroupWeek) {
            if (cb.isChecked) {
                when (cb.id) {
                    R.id.step5CbWeekMonday -> {
                        arrHaveInt.add(2)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周一")
                    }

                    R.id.step5CbWeekTuesday -> {
                        arrHaveInt.add(3)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周二")
                    }

                    R.id.step5CbWeekWednesday -> {
                        arrHaveInt.add(4)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周三")
                    }

                    R.id.step5CbWeekThursday -> {
                        arrHaveInt.add(5)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周四")
                    }

                    R.id.step5CbWeekFriday -> {
                        arrHaveInt.add(6)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周五")
                    }

                    R.id.step5CbWeekSaturday -> {
                        arrHaveInt.add(7)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周六")
                    }

                    R.id.step5CbWeekSunday -> {
                        arrHaveInt.add(1)
                        LorlavexEventUtils.addDefattingPlanClickEvent("定制-周日")
                    }
                }
            }
        }

        // Joined in cbGroupWeek order. For example, Monday, Thursday and Sunday become "2,5,1",
        // with Sunday last even though its number is smallest.
        val haveWeeks = TextUtils.join(",", arrHaveInt)

        showProgressDialog(R.string.progress_loading)
        // The success callback dismisses the progress dialog and advances from step 5 to 6, which
        // starts the generation animation. The error callback shows the server message and stays
        // on step 5.
        ApiManager.getInstance().saveDefattingPlan(
            bmi = AppNumValueUtils.getOneDecimalFormat(userBMI),
            dailyLifeId = dailyLifeId,
            diseaseId = 1,
            ownDeviceId = ownDeviceId,
            targetId = targetId,
            trainTimes = haveWeeks,
            remindTime = remindTime,
            sex = if (userIsMale) {
                // Sex is sent as 0 for male and 1 for female; diseaseId is always 1.
                0
            } else {
                1
            },
            birthDay = userBirthday,
            height = userHeight,
            weight = userWeight,
            age = userAge,
            success = {
                dismissProgressDialog()

                goNextStep()
            },
            error = { code: String, msg: String ->
                showSingleDialog(msg)
                dismissProgressDialog()
            },
            this
        )
    }

    /**
     * Every forward move goes through here, so curPos and the visible group always change
     * together.
     */
    private fun goNextStep() {
        curPos++
        setCurrentPosView(curPos)
    }


    /**
     * Starts this questionnaire from any Activity with a plain explicit Intent carrying no extras.
     */
    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, DefattingPlanQuestActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Request code passed to startActivityForResult when the app-details settings page is opened.
     */
    internal val REQUESET_CODE_OPEN_APP_NOTIFICATION = 11

    /**
     * Decides how the flow reaches uploadQuest. Every branch can eventually upload, whether or not
     * calendar access is granted.
     */
    internal fun getCalendarPermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        val needRequestPermissionList = ArrayList<String>()

        // needRequestPermissionList collects only the calendar permissions not yet granted, so the
        // system prompt asks only for those.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission)
            }
        }
        if (!needRequestPermissionList.isNullOrEmpty()) {
            // 还没有 获取 日历权限，弹窗获取权限
            AlertOpenCalendarDialog(
                this,
                {
                    // The first dialog action asks for the missing permissions with request code
                    // 111, and onRequestPermissionsResult then uploads. The second action uploads
                    // directly without asking.
                    ActivityCompat.requestPermissions(
                        this,
                        needRequestPermissionList.toTypedArray(),
                        111
                    )
                },
                {
                    uploadQuest()
                }).show()
        } else {
            // 已开启 日历权限 ，日历开关是否是开 状态
            if (UserDataManager.getManager().getCalendarSwitchState()) {
                uploadQuest()
            } else {
                // The permissions are granted but the stored calendar switch is off. The dialog's
                // first action does nothing, and only its second action proceeds to uploadQuest.
                AlertOpenCalendarDialog(
                    this,
                    {},
                    {
                    uploadQuest()
                }).show()
            }
        }

    }

    /**
     * For request code 111 the stored calendar switch is set to true only when every requested
     * permission was granted. The upload then runs either way.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 这个 意味着 本次是  日历权限
        if (requestCode == 111) {
            // 筛选获取权限失败
            val notGrant = grantResults.filter { it != PackageManager.PERMISSION_GRANTED }
            if (notGrant.isNotEmpty()) {
                UserDataManager.getManager().saveCalendarSwitchState(false)
            } else {
                UserDataManager.getManager().saveCalendarSwitchState(true)
            }
            uploadQuest()
        }
    }

    /**
     * 通知未开启时的提示弹窗
     */
    private val alertOpenMessageDialog by lazy {
        // Its first action opens this app's system details page, identified by the package: URI;
        // its second action skips that and continues with the calendar permission check.
        AlertOpenMessageDialog(
            this,
            {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, REQUESET_CODE_OPEN_APP_NOTIFICATION)
            },
            {
                getCalendarPermission()
            }
        )
    }

}
