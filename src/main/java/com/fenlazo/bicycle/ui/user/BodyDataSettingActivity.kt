/*
 * Shows a form for editing a user's body data: sex, height, weight, body-fat rate, maximum power
 * and maximum heart rate. It reads birth date too, but only uses the age from it to recommend a
 * maximum heart rate. initViews fills the mutable fields from the cached user, and each picker
 * writes its choice back into those fields and the matching text view. Some pickers also recompute
 * values that depend on that choice, such as BMI and the recommended maximum power. save sends the
 * fields as they stand to the profile API, and onViewClick routes each tap to the right picker,
 * dialog or action.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.dialog.UserMaxPowerSettingDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.LorlavexBottomSheet
import com.fenlazo.support.widget.LorlavexDateBottomSheet
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserBodyDataSettingBinding

class BodyDataSettingActivity: BaseActivity() {

    /**
     * Defaults until the cached user info arrives in initViews. The pickers and save read and
     * write these fields, so they hold the form's current state.
     */
    var userAge: Int = 10
    var userIsMale: Boolean = false
    var userHeight: Int = 170
    var userWeight: Double = 60.0
    var userBMI: Double = 0.0
    var userBFR: Double = 0.0
    var userMaxPower: Int = 140
    var userMaxHeartRate: Int = 180
    /**
     * When true, the maximum power follows the recommendation and is recomputed whenever sex or
     * weight changes. It is cleared when a manual value is entered.
     */
    var isSelectedRecommendMaxPower: Boolean = false
    var isSelectedRecommendMaxHeart: Boolean = false


    private val binding by lazy {
        ActivityUserBodyDataSettingBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }


    /**
     * Built on first tap because of the lazy delegate. Index 0 means male and any other index
     * means female, matching the order of the data list.
     */
    private val sexBottomSheet: LorlavexBottomSheet by lazy {
        LorlavexBottomSheet.build {
            context { activity as Context }
            title { "" }
            data { arrayListOf(getString(R.string.sex_male), getString(R.string.sex_female)) }
            currentIndex { if (userIsMale) 0 else 1 }
            onValueSelectedListener {
                {
                    if (it == 0) {
                        userIsMale = true
                        binding.ivSex.setImageResource(R.drawable.ic_weighing_scale_male)
                    } else {
                        userIsMale = false
                        binding.ivSex.setImageResource(R.drawable.ic_weighing_scale_female)
                    }

                    // Recommended maximum power depends on sex and weight, so it is refreshed
                    // here, but only while the recommendation is selected.
                    if (isSelectedRecommendMaxPower) {
                        userMaxPower = AppNumValueUtils.calculateRecommendMaxPower(userIsMale, userWeight)
                        binding.tvUserMaxPower.text = userMaxPower.toString()
                    }
                }
            }
        }
    }

    /**
     * The list holds 130 to 200, so position i stands for 130 + i cm. A height outside that range
     * gives indexOf -1 as the starting index.
     */
    private val heightBottomSheet: LorlavexBottomSheet by lazy {
        val height = ArrayList<String>()
        for (i in 130..200) {
            height.add(i.toString())
        }

        LorlavexBottomSheet.build {
            context { activity as Context }
            title { "" }
            currentIndex { height.indexOf(userHeight.toString()) }
            data { height }
            onValueSelectedListener {
                {
                    userHeight = 130 + it
                    // Height is converted to metres for BMI. For example, picking index 40 gives
                    // 170 cm, which is passed as 1.70.
                    userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.0)
                    displayBmi(userBMI)
                    binding.tvUserHeight.text = userHeight.toString()
                }
            }
        }
    }

    /**
     * The list holds 30 to 200, so position i stands for 30 + i kg. The current weight is
     * truncated to find its entry, so 60.7 kg starts at "60".
     */
    private val weightBottomSheet: LorlavexBottomSheet by lazy {
        val weight = ArrayList<String>()
        for (i in 30..200) {
            weight.add(i.toString())
        }

        LorlavexBottomSheet.build {
            context { activity as Context }
            title { "" }
            currentIndex { weight.indexOf(userWeight.toInt().toString()) }
            data { weight }
            onValueSelectedListener {
                {
                    // Picking a weight always stores a whole number of kilograms, which drops any
                    // fraction loaded from the cache.
                    userWeight = (30 + it).toDouble()
                    userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.0)
                    displayBmi(userBMI)
                    binding.tvUserWeight.text = AppNumValueUtils.getUserWeight(userWeight)

                    if (isSelectedRecommendMaxPower) {
                        userMaxPower = AppNumValueUtils.calculateRecommendMaxPower(userIsMale, userWeight)
                        binding.tvUserMaxPower.text = userMaxPower.toString()
                    }
                }
            }
        }
    }

    /**
     * The constructor arguments are evaluated once, on first access, so the dialog gets the
     * recommend flag and power value that held at that moment. The first callback switches to the
     * recommended value, and the second stores a manually entered value and clears the flag.
     */
    private val maxPowerBottomSheet: UserMaxPowerSettingDialog by lazy {
        UserMaxPowerSettingDialog(activity as Context, false, isSelectedRecommendMaxPower, userMaxPower, {
            isSelectedRecommendMaxPower = true
            userMaxPower = AppNumValueUtils.calculateRecommendMaxPower(userIsMale, userWeight)
            binding.tvUserMaxPower.text = userMaxPower.toString()
        }, { value ->
            isSelectedRecommendMaxPower = false
            userMaxPower = value
            binding.tvUserMaxPower.text = userMaxPower.toString()
        })
    }

    /**
     * Same dialog type as for power, with true as its second argument. Its recommended value comes
     * from userAge, so picking a birth date first changes what the recommendation yields.
     */
    private val maxHeartBottomSheet: UserMaxPowerSettingDialog by lazy {
        UserMaxPowerSettingDialog(activity as Context, true, isSelectedRecommendMaxHeart, userMaxHeartRate, {
            isSelectedRecommendMaxHeart = true
            userMaxHeartRate = AppNumValueUtils.getMaxHeart(userAge)
            binding.tvUserMaxHeart.text = userMaxHeartRate.toString()
        }, { value ->
            isSelectedRecommendMaxHeart = false
            userMaxHeartRate = value
            binding.tvUserMaxHeart.text = userMaxHeartRate.toString()
        })
    }

    /**
     * Position i stands for a body-fat rate of i percent, from 0 to 99. The current rate is
     * truncated to find its starting entry.
     */
    private val bfrBottomSheet: LorlavexBottomSheet by lazy {
        val bfr = ArrayList<String>()
        for (i in 0 until 100) {
            bfr.add(i.toString())
        }

        LorlavexBottomSheet.build {
            context { activity as Context }
            title { getString(R.string.bfr) }
            data { bfr }
            currentIndex {
                bfr.indexOf(userBFR.toInt().toString())
            }
            onValueSelectedListener {
                {
                    userBFR = it.toDouble()
                    // This writes the text directly rather than through displayBFR, so choosing 0
                    // shows "0.0%" instead of "-".
                    binding.tvUserBFR.text = AppNumValueUtils.oneDecimalFormat.format(userBFR) + "%"
                }
            }
        }
    }

    /**
     * Only userAge is updated from the chosen date, and no text view shows it. The year argument
     * sets 1990.
     */
    private val birthDateBottomSheet: LorlavexDateBottomSheet by lazy {
        LorlavexDateBottomSheet.build {
            context { activity as Context }
            title { getString(R.string.birthday) }
            year { 1990 }
            onDateSelectedListener {
                { year, month, day ->
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    // Calendar.MONTH is zero-based, so the month from the sheet is reduced by one
                    // before the age is calculated.
                    calendar.set(Calendar.MONTH , month - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    userAge = AppNumValueUtils.calculateAge(calendar)
                }
            }
        }
    }

    /**
     * Every clickable view shares the base class's onClickListener, which leads to onViewClick.
     */
    override fun initViews() {
        binding.ivSex.setOnClickListener(onClickListener)
        binding.btnUserHeight.setOnClickListener(onClickListener)
        binding.btnUserMaxHeart.setOnClickListener(onClickListener)
        binding.btnUserMaxPower.setOnClickListener(onClickListener)
        binding.btnUserWeight.setOnClickListener(onClickListener)
        binding.btnUserMaxHeartNotice.setOnClickListener(onClickListener)
        binding.btnUserMaxPowerNotice.setOnClickListener(onClickListener)
        binding.btnBMI.setOnClickListener(onClickListener)
        binding.btnBFR.setOnClickListener(onClickListener)
        binding.btnSave.setOnClickListener(onClickListener)
        binding.btnBack.setOnClickListener(onClickListener)

        // Loads the stored user and copies it into the fields, including both recommend flags,
        // then renders all displayed values. BMI is taken as stored here, not recalculated.
        CacheManager.getInstance().getUserInfo { user ->
            userAge = user.age
            userIsMale = user.isMale
            userHeight = user.height
            userWeight = user.wt
            userMaxPower = user.powerThreshold
            userMaxHeartRate = user.heartBeatThreshold
            userBFR = user.bfr
            userBMI = user.bmi

            isSelectedRecommendMaxHeart = user.isHeartThresholdDefault
            isSelectedRecommendMaxPower = user.isPowerThresholdDefault
            displayBFR(userBFR)
            displayBmi(userBMI)
            binding.tvUserHeight.text = userHeight.toString()
            binding.tvUserWeight.text = AppNumValueUtils.getUserWeight(userWeight)
            binding.tvUserMaxPower.text = userMaxPower.toString()
            binding.tvUserMaxHeart.text = userMaxHeartRate.toString()

            if (userIsMale) {
                binding.ivSex.setImageResource(R.drawable.ic_weighing_scale_male)
            } else {
                binding.ivSex.setImageResource(R.drawable.ic_weighing_scale_female)
            }
        }
    }

    /**
     * Refreshes only height, weight, BMI and body-fat rate and their displays. The other fields
     * and the height and weight texts are left unchanged.
     */
    private fun showUserInfo(user: UserResp) {
        userHeight = user.height
        userWeight = user.wt
        userBMI = user.bmi
        userBFR = user.bfr
        displayBFR(userBFR)
        displayBmi(userBMI)
    }

    /**
     * A rate of zero or below is treated as unknown and shown as "-".
     */
    private fun displayBFR(bfr: Double) {
        if (bfr > 0){
            binding.tvUserBFR.text = AppNumValueUtils.oneDecimalFormat.format(bfr) + "%"
        } else {
            binding.tvUserBFR.text = "-"
        }
    }

    /**
     * A BMI of zero or below is shown as "-". Otherwise it is formatted with one decimal, for
     * example 20.76 becomes "20.8" if oneDecimalFormat rounds.
     */
    fun displayBmi(bmi: Double) {
        if (bmi > 0) {
            binding.tvUserBMI.text = AppNumValueUtils.oneDecimalFormat.format(bmi)
        } else {
            binding.tvUserBMI.text = "-"
        }
    }

    /**
     * Sends the current field values and passes null for the parameters this screen does not edit.
     * The progress dialog shown first is dismissed on both the success and the failure path.
     */
    private fun save() {
        showProgressDialog(R.string.progress_save)
        ApiManager.getInstance().updateUserProfile(
            null,
            null,
            userIsMale,
            userHeight,
            userWeight,
            null,
            isSelectedRecommendMaxPower,
            isSelectedRecommendMaxHeart,
            userMaxPower,
            userMaxHeartRate,
            userBMI,
            userBFR,
            null,
            {
                dismissProgressDialog()
                toast(R.string.save_success)
            },
            {_, msg ->
                dismissProgressDialog()
                // The failure callback's first argument is ignored. Only the message is shown to
                // the user.
                showSingleDialog(getString(R.string.save_fail), msg)
            },
            activity as LifecycleOwner
        )
    }

    /**
     * Matches the tapped view by identity against the binding's views. Views not listed here are
     * ignored.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnBack) {
            onBackPressed()
        } else if (v == binding.btnSave) {
            save()
        } else if (v == binding.btnUserHeight) {
            heightBottomSheet.show()
        } else if (v == binding.btnUserWeight) {
            weightBottomSheet.show()
        } else if (v == binding.btnUserMaxPower) {
            maxPowerBottomSheet.show()
        } else if (v == binding.btnUserMaxHeart) {
            maxHeartBottomSheet.show()
        } else if (v == binding.btnBFR) {
            bfrBottomSheet.show()
        } else if (v == binding.ivSex) {
            sexBottomSheet.show()
        } else if (v == binding.btnBMI) {
            // BMI has no picker because the height and weight sheets recalculate it.
            toast("BMI 根据身高体重自动获得")
        } else if (v == binding.btnUserMaxHeartNotice) {
            showSingleDialog(R.string.user_max_heart_setting_hint)
        } else if (v == binding.btnUserMaxPowerNotice) {
            showSingleDialog(R.string.user_max_power_setting_hint)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // Launches this screen from any activity, with no extras.
            activity.startActivity(Intent(activity, BodyDataSettingActivity::class.java))
        }
    }
}
