/*
 * Shows the results of one fat-scale measurement. The caller stores the ICWeightData through the
 * companion startActivity, and initViews reads it, wires the buttons and scroll fade, then posts
 * getData. getData sends the ten raw readings to ApiManager.getUserBodyGrade and, on success,
 * fills the weight header and rebuilds the twelve rows that WolaiFatScaleAdapter renders. The
 * update button sends the same readings to recordUserBodyInfo, using its selected state to refuse
 * a resubmit, and the share button captures the scroll content as an image. Each server call shows
 * a progress dialog that both of its callbacks dismiss.
 */
package com.fenlazo.bicycle.ui.search.wolai

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import cn.galvilio.icdevicemanager.model.data.ICWeightData
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.search.SearchWolaiFatScaleActivity
import com.fenlazo.bicycle.ui.share.UserBodyDetailShareActivity
import com.fenlazo.bicycle.ui.user.UserBodyMessageActivity
import com.fenlazo.bicycle.utils.ShareBitmapUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import java.text.SimpleDateFormat
import kotlin.math.abs
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWolaiFatScaleMeasureResultBinding

class WolaiFatScaleMeasureResultActivity : BaseActivity() {
    /**
     * Formats the moment the grading response arrives, not a time taken from the scale data.
     */
    private val timeFormat = SimpleDateFormat("M月dd日 HH:mm")

    private val binding: ActivityWolaiFatScaleMeasureResultBinding by lazy {
        ActivityWolaiFatScaleMeasureResultBinding.inflate(layoutInflater)
    }

    /**
     * Row list handed to the adapter, which getData clears and refills on each successful response
     * before notifying.
     */
    private val data =
        ArrayList<kotlin.Triple<Int, Double, kotlin.Pair<Int, String?>>>()
    private val adapter: WolaiFatScaleAdapter by lazy {
        WolaiFatScaleAdapter(activity, data)
    }

    /**
     * Shown after a successful recordUserBodyInfo. Only the positive button acts, opening the body
     * data screen and closing this one.
     */
    private val updateSuccessDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("成功更新")
            .setMessage("本次测量结果已同步至身体数据")
            .setButtonText("去看看", "我知道了")
            .setOnClickListener { dialog, isPositiveButton ->
                if (isPositiveButton) {
                    UserBodyMessageActivity.startActivity(this)
                    finish()
                }
            }
            .create()
    }


    public override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // Without weight data from the companion startActivity, nothing is wired or requested and
        // the layout stays as inflated.
        if (weightData == null) {
            return
        }
        StatusBarUtils.clearShadowMask(window)
        // Only the top strip of the share header is drawn, sized to screen width by status-bar
        // height plus 55dp.
        binding.flShareTop.clipBounds = Rect(
            0,
            0,
            windowManager.defaultDisplay.width,
            StatusBarUtils.getStatusHeight(activity) + DensityUtils.dp2px(55f)
        )
        binding.btnShare.setOnClickListener(onClickListener)
        binding.btnReMeasure.setOnClickListener(onClickListener)
        binding.btnUpdate.setOnClickListener(onClickListener)
        binding.measureBack.setOnClickListener(onClickListener)
        binding.measureBack.setImageResource(R.mipmap.ic_wolai_fat_scale_measure_result_back)
        binding.svContent.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            // Scroll distance over which the action bar fades in, derived from the screen width.
            private val topImageHeight =
                ScreenUtils.getScreenWidth(activity) / 1.4336917562724 * 0.8
            private val backgroundColorWhite = ContextCompat.getColor(activity, R.color.white)
            private val blackColor = ContextCompat.getColor(activity, R.color.black)
            private val titleTextColorBlack =
                ContextCompat.getColor(activity, R.color.action_bar_title_text_color)
            private val titleTextColorWhite = backgroundColorWhite
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Below topImageHeight, owningPercent runs from 0 to just under 1. With a height
                // of 400px, scrollY 100 gives 0.25: the background gets 0.25 and the title and
                // icons get the white title color with 0.75. At scrollY 300, 0.75 switches them to
                // the black title color with 0.75. At exactly 0.5 the white branch is taken.
                if (scrollY.toDouble() < topImageHeight) {
                    val owningPercent = scrollY / topImageHeight
                    val backgroundColor = ColorUtils.getColorWithAlpha(
                        owningPercent,
                        backgroundColorWhite
                    )
                    val titleTextColor: Int
                    if (owningPercent > 0.5) {
                        titleTextColor =
                            ColorUtils.getColorWithAlpha(owningPercent, titleTextColorBlack)
                    } else {
                        titleTextColor =
                            ColorUtils.getColorWithAlpha(1 - owningPercent, titleTextColorWhite)
                    }
                    // imageTintList needs API 21, so on older versions the bar keeps its initial
                    // colors while scrolling.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.layoutActionBar.setBackgroundColor(backgroundColor)
                        binding.tvTitle.setTextColor(titleTextColor)
                        binding.ivShare.imageTintList = ColorStateList.valueOf(titleTextColor)
                        binding.measureBack.imageTintList = ColorStateList.valueOf(titleTextColor)
                    }
                } else {
                    // Past the fade distance, the bar takes a drawable background at full opacity,
                    // and the title and icon tints keep the last values set during the fade.
                    binding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    binding.layoutActionBar.alpha = 1f
                }
            }
        })
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(
            RecycleViewLinearDivider(
                context,
                1,
                resources.getDimensionPixelSize(R.dimen.dp_0_5),
                Color.parseColor("#F6F2F6")
            )
        )
        // Defers the first request to a later pass of the main thread's queue, after initViews has
        // returned.
        binding.btnShare.post {
            getData()
        }
    }

    private fun getData() {
        // Read again because the request runs later, and a null value skips it silently.
        val weightData: ICWeightData = weightData ?: return
        showProgressDialog("计算中")
        ApiManager.getInstance().getUserBodyGrade(
            weightData.weight_kg,
            weightData.bodyFatPercent, weightData.musclePercent, weightData.physicalAge,
            weightData.proteinPercent, weightData.moisturePercent, weightData.smPercent,
            weightData.boneMass, weightData.visceralFat, weightData.subcutaneousFatPercent,
            {
                dismissProgressDialog()
                data.clear()

                val wt = it.wt
                binding.tvUserWeight.text = AppNumValueUtils.oneDecimalFormat.format(wt)
                binding.tvMeasureTime.text =
                    timeFormat.format(LorlavexSystem.currentTimeMillis())
                val userWeight = UserDataManager.getManager().userWeight
                val differWt = abs(it.differWt)
                // differWt sets both the shown difference and the arrow. For -1.2 the text is 1.2,
                // and the image switches to the lower arrow only when wt is also below the locally
                // stored userWeight, otherwise it keeps its earlier image. Zero hides the arrow
                // and shows "--".
                if (differWt > 0) {
                    binding.ivUserWeightDiff?.visibility = View.VISIBLE
                    binding.tvUserWeightDiff.text = AppNumValueUtils.oneDecimalFormat.format(differWt)
                    if (it.differWt > 0) {
                        binding.ivUserWeightDiff.setImageResource(R.mipmap.ic_wolai_fat_scale_measure_result_weight_higher)
                    } else if (wt < userWeight) {
                        binding.ivUserWeightDiff.setImageResource(R.mipmap.ic_wolai_fat_scale_measure_result_weight_lower)
                    }
                } else {
                    binding.ivUserWeightDiff?.visibility = View.GONE
                    binding.tvUserWeightDiff.text = "--"
                }

                // The append order here is the display order, and the icon id also selects the
                // adapter's label and color rules for each row.
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_bmi,
                    it.bmi,
                    kotlin.Pair(it.bmiGrade, it.bmiGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_bfr,
                    it.bfr, kotlin.Pair(it.bfrGrade, it.bfrGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_muscle,
                    it.muscleRate,
                    kotlin.Pair(it.muscleRateGrade, it.muscleRateGradeContent)
                )
                // bodyAge and bmr are multiplied by 1.0 so they fit the Double slot of the row.
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_body_age,
                    it.bodyAge * 1.0,
                    kotlin.Pair(it.bodyAgeGrade, it.bodyAgeGradeContent)
                )
                // Body shape has no numeric reading, so a fixed 2.0 keeps it on the adapter's
                // value-above-zero path, where its grade text alone decides between a colored
                // grade and "无数据".
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_body_shape, 2.0,
                    kotlin.Pair(it.bodyTypeGrade, it.bodyTypeGradeContent)
                )
                // BMR gets a placeholder grade of -1 and empty text, since the adapter hides the
                // grade label for this icon.
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_bmr, it.bmr * 1.0,
                    kotlin.Pair(-1, "")
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_protein, it.proteinRate,
                    kotlin.Pair(it.proteinRateGrade, it.proteinRateGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_moisture, it.moistureRate,
                    kotlin.Pair(it.moistureRateGrade, it.moistureRateGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_smp, it.skeletalMuscleRate,
                    kotlin.Pair(it.skeletalMuscleRateGrade, it.skeletalMuscleRateGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_bone_mass, it.boneMass,
                    kotlin.Pair(it.boneMassGrade, it.boneMassGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_visceral_fat,
                    it.visceralFatIndex,
                    kotlin.Pair(it.visceralFatIndexGrade, it.visceralFatIndexGradeContent)
                )
                data += kotlin.Triple(
                    R.mipmap.ic_wolai_fat_scale_measure_result_sfp, it.subcutaneousFat,
                    kotlin.Pair(it.subcutaneousFatGrade, it.subcutaneousFatGradeContent)
                )
                // Notified once, after the list was cleared and all twelve rows appended.
                adapter.notifyDataSetChanged()
            }, { code, msg ->
                dismissProgressDialog()
                // On failure the earlier rows and header stay as they were, and only the server
                // message is shown.
                toast(msg)
            }, this
        )
    }

    private fun updateUserBodyInfo() {
        val weightData: ICWeightData = weightData ?: return
        showProgressDialog("更新中")
        // Selected before the request, so a second tap during the call is refused in onViewClick.
        // Only the failure callback clears it, so it stays selected after success.
        binding.btnUpdate.isSelected = true
        ApiManager.getInstance().recordUserBodyInfo(
            weightData.weight_kg,
            weightData.bodyFatPercent, weightData.musclePercent, weightData.physicalAge,
            weightData.proteinPercent, weightData.moisturePercent, weightData.smPercent,
            weightData.boneMass, weightData.visceralFat, weightData.subcutaneousFatPercent,
            {
                dismissProgressDialog()
                updateSuccessDialog.show()
            }, { code, msg ->
                dismissProgressDialog()
                toast(msg)
                binding.btnUpdate.isSelected = false
            }, this
        )
    }

    public override fun onViewClick(v: View) {
        if (v === binding.measureBack) {
            onBackPressed()
            finish()
        } else if (v === binding.btnShare) {
            // Scrolls to the top and shows the share-only header and logos before ShareBitmapUtils
            // renders svContent. Both callbacks hide the logos again, and the success callback
            // also hides the header.
            showProgressDialog("生成图片中", false)
            binding.svContent.smoothScrollTo(0, 0)
            binding.flShareTop?.visibility = View.VISIBLE
            binding.ivLogoTop?.visibility = View.VISIBLE
            binding.layoutLogoBottom?.visibility = View.VISIBLE
            ShareBitmapUtils.getBitmapFromViewAndSave(binding.svContent, 2, "userbody_measure.jpg",
                { path ->
                    dismissProgressDialog()
                    binding.flShareTop?.visibility = View.GONE
                    binding.ivLogoTop?.visibility = View.GONE
                    binding.layoutLogoBottom.visibility = View.INVISIBLE
                    UserBodyDetailShareActivity.startActivity(
                        activity,
                        path, "分享你的测量结果"
                    )
                }, {
                    binding.ivLogoTop?.visibility = View.GONE
                    binding.layoutLogoBottom.visibility = View.INVISIBLE
                    dismissProgressDialog()
                    toast("图片生成失败")
                })
        } else if (v === binding.btnReMeasure) {
            // This screen closes only when starting the scan screen returns true.
            if (SearchWolaiFatScaleActivity.startActivity(activity)) {
                finish()
            }
        } else if (v === binding.btnUpdate) {
            if (binding.btnUpdate.isSelected) {
                toast("测量结果已更新至身体数据，请不要重复提交")
            } else {
                updateUserBodyInfo()
            }
        }
    }

    companion object {
        /**
         * The measurement is handed over through a static field, not the Intent. It outlives any
         * single instance and is overwritten by each startActivity call.
         */
        private var weightData: ICWeightData? = null
        fun startActivity(activity: Activity, data: ICWeightData) {
            val intent = Intent(activity, WolaiFatScaleMeasureResultActivity::class.java)
            // Must be assigned before the launch, since initViews and getData on the new instance
            // read it. The field holds the result of data.clone(), not the caller's reference.
            weightData = data.clone()
            activity.startActivity(intent)
        }
    }
}
