/*
 * Binds one body-composition metric per row, where each item is a Triple of a mipmap icon id, the
 * measured value, and a Pair of grade level and grade text. convert first colors the grade label
 * from the value, the level and the icon, then builds the result label by matching the same icon
 * id to a metric name and unit. The icon id is the row's type key, so a new metric needs a branch
 * in both when blocks. A value of zero or below counts as missing in both steps.
 */
package com.fenlazo.bicycle.ui.search.wolai

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.CommonRecyclerAdapter
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.AppNumValueUtils
import java.text.DecimalFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWolaiFatScaleMeasureResultBinding

/**
 * Rows are read as data.first, data.second and data.third, so callers must fill the Triple in that
 * order: icon, value, then grade level and grade text.
 */
class WolaiFatScaleAdapter(
    activity: SupportBaseActivity,
    list: ArrayList<kotlin.Triple<Int, Double, kotlin.Pair<Int, String?>>>
) : CommonRecyclerAdapter<ItemWolaiFatScaleMeasureResultBinding, kotlin.Triple<Int, Double, kotlin.Pair<Int, String?>>>(
    activity,
    list
) {
    private val decimalFormat: DecimalFormat =
        AppNumValueUtils.oneDecimalFormat
    /**
     * Fill for a grade label when the value is zero or below or, for body shape, when the grade
     * text is null or empty.
     */
    private val fillColorNoData = Color.parseColor("#3D000000")
    /**
     * Low, normal and high fills, chosen in convert by comparing the grade level with a per-metric
     * threshold.
     */
    private val fillColorLow = Color.parseColor("#80A7E7")
    private val fillColorNormal = Color.parseColor("#5ED5A0")
    private val fillColorHeigh = Color.parseColor("#FD976C")

    //根据评级等级（data.third.first）找到对应背景颜色
    private val icon_backgroundColor: HashMap<Int, Int> = hashMapOf(
        9 to Color.parseColor("#5ED5A0"),
        8 to Color.parseColor("#80A7E7"),
        6 to Color.parseColor("#5ED5A0"),
        5 to Color.parseColor("#5ED5A0"),
        7 to Color.parseColor("#80A7E7"),
        4 to Color.parseColor("#80A7E7"),
        3 to Color.parseColor("#FD976C"),
        2 to Color.parseColor("#FD976C"),
        1 to Color.parseColor("#FD976C")
    )

    override fun getViewBinding(parent: ViewGroup): ItemWolaiFatScaleMeasureResultBinding {
        return ItemWolaiFatScaleMeasureResultBinding.inflate(mLayoutInflater, parent, false)
    }

    override fun convert(
        viewBinding: ItemWolaiFatScaleMeasureResultBinding,
        data: kotlin.Triple<Int, Double, kotlin.Pair<Int, String?>>
    ) {
        val icon = data.first
        viewBinding.ivIcon.setImageResource(icon)
        val indices = data.second
        val content = data.third.second
        val level = data.third.first
        viewBinding.tvGradeContent.text = content
        // Visibility is reset on every bind because the BMR branch below hides this view and rows
        // are reused.
        viewBinding.tvGradeContent?.visibility = View.VISIBLE
        if (indices > 0) {

            // For a metric with threshold 2, level 1 gets the low fill, 2 the normal fill and 3
            // the high fill. Visceral fat's threshold of 1 makes level 1 normal and 2 or more
            // high. The body-shape value of 5 is never compared, since that icon takes its own
            // branch.
            var value = when (icon) {
                R.mipmap.ic_wolai_fat_scale_measure_result_body_shape -> 5
                R.mipmap.ic_wolai_fat_scale_measure_result_visceral_fat -> 1
                else -> 2
            }//体型的评分；内脏脂肪等级的评分；其他等级评分
            if (icon == R.mipmap.ic_wolai_fat_scale_measure_result_body_shape) {
                //体型的评分单独处理
                if (TextUtils.isEmpty(content)) {
                    //没有体型等级content（null、空）
                    viewBinding.tvGradeContent.text = "无数据"
                    viewBinding.tvGradeContent.setFillColor(fillColorNoData)
                } else {
                    // A body-shape level maps straight to a color, and a level outside 1 to 9 sets
                    // no fill at all.
                    icon_backgroundColor.get(level)?.let {
                        viewBinding.tvGradeContent.setFillColor(it)
                    }
                }
            } else {
                if (level < value) {
                    // Body age below the threshold uses the normal fill, not the low one.
                    if (icon == R.mipmap.ic_wolai_fat_scale_measure_result_body_age) {
                        viewBinding.tvGradeContent.setFillColor(fillColorNormal)
                    } else {
                        viewBinding.tvGradeContent.setFillColor(fillColorLow)
                    }
                } else if (level > value) {
                    viewBinding.tvGradeContent.setFillColor(fillColorHeigh)
                } else {
                    viewBinding.tvGradeContent.setFillColor(fillColorNormal)
                }
            }

        } else {
            // A missing value replaces the grade text with "无数据" whatever grade the caller passed.
            viewBinding.tvGradeContent?.text = "无数据"
            viewBinding.tvGradeContent?.setFillColor(fillColorNoData)
        }
        // Metric name plus the formatted value and unit, or the name with "--" when the value is
        // zero or below. Body shape always shows only its name, and an unrecognised icon gives an
        // empty label.
        val text = when (icon) {
            R.mipmap.ic_wolai_fat_scale_measure_result_bfr -> if (indices > 0) "体脂率(" + decimalFormat.format(
                indices
            ) + "%)" else "体脂率(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_bmi -> if (indices > 0) "BMI(" + decimalFormat.format(
                indices
            ) + ")" else "BMI(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_bmr -> {
                // BMR never shows a grade label, so its grade pair is ignored. The value is
                // truncated by toInt, so 1523.8 becomes "基础代谢(1523kcal)".
                viewBinding.tvGradeContent?.visibility = View.GONE
                if (indices > 0) {
                    "基础代谢(" + indices.toInt() + "kcal)"
                } else {
                    "基础代谢(--)"
                }
            }
            // Removing ".0" turns a formatted "35.0" into "身体年龄(35)".
            R.mipmap.ic_wolai_fat_scale_measure_result_body_age -> if (indices > 0) "身体年龄(" + decimalFormat.format(
                indices
            )
                .replace(".0", "") + ")" else "身体年龄(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_body_shape -> "体型"
            R.mipmap.ic_wolai_fat_scale_measure_result_bone_mass -> if (indices > 0) "骨量(" + decimalFormat.format(
                indices
            ) + "kg)" else "骨量(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_moisture -> if (indices > 0) "水分率(" + decimalFormat.format(
                indices
            ) + "%)" else "水分率(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_muscle -> if (indices > 0) "肌肉率(" + decimalFormat.format(
                indices
            ) + "%)" else "肌肉率(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_protein -> if (indices > 0) "蛋白率(" + decimalFormat.format(
                indices
            ) + "%)" else "蛋白率(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_sfp -> if (indices > 0) "皮下脂肪(" + decimalFormat.format(
                indices
            ) + "%)" else "皮下脂肪(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_smp -> if (indices > 0) "骨骼肌率(" + decimalFormat.format(
                indices
            ) + "%)" else "骨骼肌率(--)"
            R.mipmap.ic_wolai_fat_scale_measure_result_visceral_fat -> if (indices > 0) "内脏脂肪(" + decimalFormat.format(
                indices
            ) + ")" else "内脏脂肪(--)"
            else -> ""
        }
        viewBinding.tvResult.text = text

    }
}
