/*
 * Shows the result of one scale measurement: weight and resistance arrive through the intent, are
 * combined with the stored user's height, sex and age to work out BMI and body-fat rate, and the
 * results are shown with a BMI category and a position on a seek bar. Control runs from
 * startActivity to initViews, which fills the shared fields and calls calculateBmiAndFatRate,
 * which then calls displayBMI. The save button later reads the same fields (weightKg, userBMI,
 * userBFR) and uploads them, so they must be filled before save can send meaningful values.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import java.text.DecimalFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWeighingScaleResultBinding

class WeighingScaleResultActivity : BaseActivity() {

    companion object {
        private const val MSG_WHAT_CHANGE_MEASURE_ANIM = 1

        @JvmStatic
        fun startActivity(activity: Activity, weightKg: Double, resistance: Int) {
            val intent = Intent(activity, WeighingScaleResultActivity::class.java)
            intent.putExtra("weight", weightKg)
            intent.putExtra("resistance", resistance)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityWeighingScaleResultBinding.inflate(layoutInflater) }

    /**
     * Used for weight, BMI and body-fat rate so every figure shows one decimal, e.g. 63.25 becomes
     * "63.2" or "63.3" depending on DecimalFormat rounding.
     */
    val oneDecimalFormat = DecimalFormat("0.0")

    var weightKg: Double = 60.0 //kg
    var resistance: Int = 0 //阻力值
    private var userBMI = 0.0
    private var userBFR = 0.0
    var userHeight = 1.7 //身高

    // 0:男  1:女
    var sex = 1

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnSearchAgain.setOnClickListener(onClickListener)
        binding.btnSave.setOnClickListener(onClickListener)

        if (UserDataManager.getManager().userIsMan) {
            sex = 0
            binding.ivSex.setImageResource(R.drawable.ic_weighing_scale_male)
        } else {
            sex = 1
            binding.ivSex.setImageResource(R.drawable.ic_weighing_scale_female)
        }

        // A missing extra gives 0.0, which overrides the 60.0 field default.
        weightKg = intent.getDoubleExtra("weight", 0.0)
        resistance = intent.getIntExtra("resistance", 0)

        val height = UserDataManager.getManager().userHeight
        binding.tvUserHeight.text = height.toString()
        // The stored height is in centimetres and is turned into metres for the BMI calculation,
        // e.g. 170 becomes 1.7.
        userHeight = height.toDouble() / 100.0

        // Returning true consumes every touch, so the BMI bar only displays a value and the user
        // cannot drag it.
        binding.sbBMI.setOnTouchListener { _, _ -> true }

        calculateBmiAndFatRate()

    }

    private fun calculateBmiAndFatRate() {
        userBMI = AppNumValueUtils.calculateBMI(weightKg, userHeight)

        val userAge = UserDataManager.getManager().age

        // In debug builds, a long press on the body-fat value shows the exact inputs passed to
        // calculateBFR.
        if (AppUtils.isDebug) {
            binding.tvUserBodyFatRate.setOnLongClickListener {
                CommonDialog.Builder(activity)
                    .setTitle("体脂率")
                    .setMessage("体重：$weightKg，身高：$userHeight，阻力:$resistance，性别：$sex，年龄：$userAge")
                    .setSingleButtonText("确定")
                    .create()
                    .show()
                true
            }
        }

        // A resistance of 0 means no body-fat figure: "-" is shown and 0.0 is kept, and save later
        // sends that 0.0.
        if (resistance == 0) {
            userBFR = 0.0
            binding.tvUserBodyFatRate.text = "-"
        } else {
            userBFR = AppNumValueUtils.calculateBFR(weightKg, userHeight, resistance, sex, userAge)
            // A non-positive result is treated the same as no reading.
            if (userBFR <= 0.0) {
                userBFR = 0.0
                binding.tvUserBodyFatRate.text = "-"
            } else {
                binding.tvUserBodyFatRate.text = oneDecimalFormat.format(userBFR)
            }
        }

        binding.tvUserWeight.text = oneDecimalFormat.format(weightKg)

        // Must run after userBMI is set above, because displayBMI reads it.
        displayBMI()
    }

    private fun displayBMI() {
        binding.tvUserBMI.text = oneDecimalFormat.format(userBMI)
        binding.tvUserBMITop.text = binding.tvUserBMI.text

        // 根据BMI标准显示对应颜色
        var progress = 1
        var progressDrawable: Drawable? = null
        // Branches are tested in order and every upper bound is exclusive, so BMI 24.0 lands in
        // the over-weight band. The bar bands are roughly 0–19, 20–39, 40–57, 60–77 and 82 upward.
        // Examples: BMI 12 gives (12−5)×20/13.5 = 10.37, so 10; BMI 21 gives 20 + 3.64×2.5 =
        // 29.09, so 29; BMI 25 gives 46; BMI 35 gives 87.
        when {
            userBMI < 18.5 -> {
                // Below BMI 5, progress stays at its initial 1.
                if (!(userBMI < 5)) {
                    progress = ((userBMI - 5) * (20 / (18.5 - 5))).toInt()
                    // 保证偏瘦时进度不进入标准区间
                    if (progress == 20) {
                        progress = 19
                    }
                }
                progressDrawable = ContextCompat.getDrawable(activity, R.drawable.sb_thumb_weighing_scale_result_bmi_over_light)
                binding.tvUserBMIType.setText(R.string.bmi_over_light)
                binding.tvUserBMIType.setBackgroundResource(R.drawable.bg_weighing_scale_bmi_over_light)
            }
            userBMI < 24 -> {
                progress = (20 + (20 / (24 - 18.5)) * (userBMI - 18.5)).toInt()
                progressDrawable = ContextCompat.getDrawable(activity, R.drawable.sb_thumb_weighing_scale_result_bmi_standard)
                binding.tvUserBMIType.setText(R.string.bmi_standard)
                binding.tvUserBMIType.setBackgroundResource(R.drawable.bg_weighing_scale_bmi_standard)
            }
            userBMI < 27 -> {
                progress = (40 + 6 * (userBMI - 24)).toInt()
                progressDrawable = ContextCompat.getDrawable(activity, R.drawable.sb_thumb_weighing_scale_result_bmi_over_weight)
                binding.tvUserBMIType.setText(R.string.bmi_over_weight)
                binding.tvUserBMIType.setBackgroundResource(R.drawable.bg_weighing_scale_bmi_over_weight)
            }
            userBMI < 30 -> {
                progress = (60 + 6 * (userBMI - 27)).toInt()
                progressDrawable = ContextCompat.getDrawable(activity, R.drawable.sb_thumb_weighing_scale_result_bmi_obesity)
                binding.tvUserBMIType.setText(R.string.bmi_obesity)
                binding.tvUserBMIType.setBackgroundResource(R.drawable.bg_weighing_scale_bmi_obesity)
            }
            else -> {
                progress = (82 + 1 * (userBMI - 30)).toInt()
                progressDrawable = ContextCompat.getDrawable(activity, R.drawable.sb_thumb_weighing_scale_result_bmi_obesity_severe)
                binding.tvUserBMIType.setText(R.string.bmi_obesity_severe)
                binding.tvUserBMIType.setBackgroundResource(R.drawable.bg_weighing_scale_bmi_obesity_severe)
            }
        }

        // If the drawable cannot be loaded, the bar keeps its previous thumb.
        if (progressDrawable != null) {
            binding.sbBMI.thumb = progressDrawable
        }
        binding.sbBMI.progress = progress
    }

    /**
     * 保存数据
     */
    private fun save() {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog("保存数据中")

        // Arguments are positional: only weight, BMI and body-fat rate are given values here, and
        // every other slot is passed as null.
        ApiManager.getInstance().updateUserProfile(
            null, null, null, null,
            weightKg,
            null, null, null, null, null,
            userBMI,
            userBFR,
            null,
            {
                dismissProgressDialog()
                toast("已更新为本次测量结果")
            },
            { _, errorMessage ->
                dismissProgressDialog()
                showSingleDialog(errorMessage)
            },
            activity
        )
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnBack -> onBackPressed()
            binding.btnSearchAgain -> {
                // The scale screen is opened again and this screen is finished, so it does not
                // stay behind in the back stack.
                WeighingScaleActivity.startActivity(activity)
                finish()
            }
            binding.btnSave -> save()
        }
    }

}
