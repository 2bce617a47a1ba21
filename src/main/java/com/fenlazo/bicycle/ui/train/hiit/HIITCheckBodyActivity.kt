/*
 * Lets the user review and edit their sex, birthday, height and maximum heart rate before a HIIT
 * session, then saves them to the server. The fields start from UserDataManager and are then
 * changed only by the lazily built bottom sheets, whose listeners write the new value back and
 * refresh the matching text view. Picking a birthday recomputes the age and the maximum heart
 * rate. onUserHeartChanged redraws the five heart-rate zones from userMaxHeartBeat. Tapping the
 * ready button sends every field through ApiManager.updateUserProfile, and only a successful reply
 * moves on to BaseHIITActivity.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.DefattingPlanBottomSheet
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.base.SupportBaseApplication
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.LorlavexBottomSheet
import com.fenlazo.support.widget.LorlavexDateBottomSheet
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHiitCheckBodyBinding

/**
 * Holds the edited profile values in plain fields until the ready button sends them all in one
 * request.
 */
class HIITCheckBodyActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // The intent has no extras, because the screen reads all of its starting values from
            // UserDataManager.
            activity.startActivity(Intent(activity, HIITCheckBodyActivity::class.java))
        }
    }

    /** One loading dialog, shown while the profile is saved and dismissed by either callback. */
    private val mLoadingDialog by lazy { getLoadingDialog()!! }
    /**
     * Inflated once on first use and handed to the base class through getViewBinding.
     */
    private val binding: ActivityHiitCheckBodyBinding by lazy { ActivityHiitCheckBodyBinding.inflate(LayoutInflater.from(getActivity())) }

    /**
     * Sent as isCalcMax. It starts false, and choosing a value in the max-heart picker sets it
     * back to false.
     */
    var isSelectedRecommendMaxHeart = false

    /**
     * 用户出生日期
     */
    var userBirthday = UserDataManager.getManager().userBirthDay

    /**
     * 用户年龄
     */
    var userAge = UserDataManager.getManager().age

    /**
     * 用户身高
     */
    var userHeight = UserDataManager.getManager().userHeight

    /**
     * 用户性别，true 男，false 女
     */
    var userIsMale = UserDataManager.getManager().userIsMan

    /**
     * The birthday millis are split once into parts for the date sheet. mMonth uses Calendar's
     * zero-based months, so March is 2.
     */
    val calendar = Calendar.getInstance().apply { timeInMillis = userBirthday }
    var mYear = calendar.get(Calendar.YEAR)
    var mMonth = calendar.get(Calendar.MONTH)
    var mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

    private val birthDateBottomSheet by lazy {
        LorlavexDateBottomSheet.build {
            context { getActivity() }
            title {
                getString(R.string.birthday)
            }
            year {
                mYear
            }
            month {
                // The date sheet counts months from 1, so the month goes in with +1 and comes back
                // with -1 (March: 2 → 3 → 2).
                mMonth + 1
            }
            day {
                mDayOfMonth
            }
            // The order matters: userAge must be updated before clacUserMaxBpmByAge reads it. The
            // new calendar keeps the current time of day, so the stored millis are not midnight.
            onDateSelectedListener {
                { year: Int, month: Int, day: Int ->
                    val birthCalendar = Calendar.getInstance()
                    birthCalendar.set(Calendar.YEAR, year)
                    birthCalendar.set(Calendar.MONTH, month - 1)
                    birthCalendar.set(Calendar.DAY_OF_MONTH, day)
                    mYear = year
                    mMonth = month - 1
                    mDayOfMonth = day

                    userAge = AppNumValueUtils.calculateAge(birthCalendar)

                    clacUserMaxBpmByAge()

                    userBirthday = birthCalendar.timeInMillis

                    binding.tvUserBirthday.text = TimeUtils.formatMillisecondsToDate(birthCalendar.timeInMillis)
                }
            }
        }
    }

    /**
     * The first callback argument is the starting height, taken when the sheet is first built. The
     * chosen value is cut to a whole number of centimetres with toInt.
     */
    private val heightBottomSheet by lazy {
        DefattingPlanBottomSheet(getActivity(), userHeight.toDouble(), 2) {
            userHeight = it.toInt()

            binding.tvUserHeight.text = "${userHeight}cm"
        }
    }

    /**
     * List position 0 means male and position 1 means female. The same mapping is used both to set
     * the current index and to read the selection.
     */
    private val sexBottomSheet by lazy {
        LorlavexBottomSheet.build {
            context {
                getActivity()
            }
            title {
                ""
            }
            data {
                arrayListOf(
                    getString(R.string.sex_male),
                    getString(R.string.sex_female)
                )
            }
            currentIndex {
                if (userIsMale) 0 else 1
            }
            onValueSelectedListener {
                { index: Int ->
                    if (index == 0) {
                        userIsMale = true
                        binding.tvUserSex.setText(R.string.sex_male)
                    } else {
                        userIsMale = false
                        binding.tvUserSex.setText(R.string.sex_female)
                    }
                }
            }
        }
    }

    /**
     * The lowest value in the max-heart list. A list index plus this value gives the bpm.
     */
    val minSelectedHeart = 100
    /**
     * 用户最大心率
     */
    var userMaxHeartBeat = UserDataManager.getManager().userMaxHeartBeat
    /**
     * The list holds the 111 values from 100 to 210. If the current value is outside that range,
     * indexOf returns -1.
     */
    private val userMaxHeartBottomSheet by lazy {
        // 个人最大心率范围[100,210]
        val data = ArrayList<String>()
        for (i in minSelectedHeart..210) {
            data.add(i.toString())
        }

        LorlavexBottomSheet.build {
            context {
                getActivity()
            }
            title {
                "请设定最大心率"
            }
            data {
                data
            }
            currentIndex {
                data.indexOf(userMaxHeartBeat.toString())
            }
            onValueSelectedListener {
                { index: Int ->
                    isSelectedRecommendMaxHeart = false

                    // The index is turned back into bpm, so index 50 gives 150.
                    userMaxHeartBeat = minSelectedHeart + index

                    onUserHeartChanged()
                }
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Fills every label from the fields loaded at construction. onUserHeartChanged fills the bpm
     * label and the zone labels.
     */
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        LorlavexStatusBarHelper.setStatusBarLightMode(getActivity())

        with(binding) {
            btnUserSex.setOnClickListener(getOnClickListener())
            btnUserBirthday.setOnClickListener(getOnClickListener())
            btnUserHeight.setOnClickListener(getOnClickListener())
            btnUserMaxHeart.setOnClickListener(getOnClickListener())

            tvUserSex.setText(if (userIsMale) R.string.sex_male else R.string.sex_female)
            tvUserHeight.text = "${userHeight}cm"
            binding.tvUserBirthday.text = TimeUtils.formatMillisecondsToDate(userBirthday)

            onUserHeartChanged()

            btnReady.setOnClickListener(this@HIITCheckBodyActivity)
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            // The loading dialog is shown before the request. On success, the notice is marked as
            // read, the next screen is opened, and this screen and HIITEduActivity are closed. On
            // failure, the dialog is only dismissed, so the user stays here with their edits.
            binding.btnReady -> {
                mLoadingDialog.show()

                ApiManager.getInstance().updateUserProfile(
                    avatar = null,
                    nickname = null,
                    gender = userIsMale,
                    height = userHeight,
                    weight = null,
                    birthDay = userBirthday,
                    expectWeight = null,
                    isCalcMax = isSelectedRecommendMaxHeart,
                    bodyFat = null,
                    maxBpm = userMaxHeartBeat,
                    slope = null,
                    uid = null,
                    nation = null,
                    success_callback = {
                        UserDataManager.getManager().setReadBurnCheckBodyNotice()

                        BaseHIITActivity.startActivity(this@HIITCheckBodyActivity, 2)

                        mLoadingDialog.dismiss()

                        finish()

                        SupportBaseApplication.supportBaseApplication?.finishActivity(HIITEduActivity::class.java)
                    },
                    fail_callback = { code, msg ->

                        mLoadingDialog.dismiss()
                    },
                    lifecycleOwner = this
                )
            }

            binding.btnUserSex -> {
                sexBottomSheet.show()
            }

            binding.btnUserBirthday -> {
                birthDateBottomSheet.show()
            }

            binding.btnUserHeight -> {
                heightBottomSheet.show()
            }

            binding.btnUserMaxHeart -> {
                // The sheet is built only once, so its selection is moved to match any value a
                // birthday change has set since then. For example, 175 bpm gives index 75. A value
                // under 100 would give a negative index and is skipped.
                val index = userMaxHeartBeat - minSelectedHeart
                if (index >= 0) {
                    userMaxHeartBottomSheet.setCurrentIndex(index)
                }
                userMaxHeartBottomSheet.show()
            }
        }
    }

    /**
     * Works out the maximum from userAge with getMaxHeart, passes it through getLegalMaxHeartRate,
     * and then redraws the zones.
     */
    fun clacUserMaxBpmByAge() {
        userMaxHeartBeat = AppNumValueUtils.getLegalMaxHeartRate(AppNumValueUtils.getMaxHeart(userAge))

        onUserHeartChanged()
    }

    /**
     * Each zone is a 10% band of the maximum, from 50–60% up to 90–100%. For example, 180 bpm
     * gives the bands 90.0-108.0, 108.0-126.0, 126.0-144.0, 144.0-162.0 and 162.0-180.0.
     */
    fun onUserHeartChanged() {
        binding.tvBpm.text = "${userMaxHeartBeat}"
        binding.tvBmpArea1.text = "${toFormat(userMaxHeartBeat * 0.5F)}-${toFormat(userMaxHeartBeat * 0.6F)} bpm"
        binding.tvBmpArea2.text = "${toFormat(userMaxHeartBeat * 0.6F)}-${toFormat(userMaxHeartBeat * 0.7F)} bpm"
        binding.tvBmpArea3.text = "${toFormat(userMaxHeartBeat * 0.7F)}-${toFormat(userMaxHeartBeat * 0.8F)} bpm"
        binding.tvBmpArea4.text = "${toFormat(userMaxHeartBeat * 0.8F)}-${toFormat(userMaxHeartBeat * 0.9F)} bpm"
        binding.tvBmpArea5.text = "${toFormat(userMaxHeartBeat * 0.9F)}-${toFormat(userMaxHeartBeat * 1.0F)} bpm"
    }

    /**
     * Uses the default locale, so in some locales the decimal separator is a comma, as in "90,0".
     */
    private fun toFormat(value: Float): String {
        val format = "%.1f"
        return String.format(format, value)
    }

}
