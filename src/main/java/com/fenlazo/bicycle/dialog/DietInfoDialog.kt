/*
 * Fills a diet summary dialog from a fat-loss plan detail response with daily calories,
 * macronutrient grams, a fixed macro ratio chart and the plan's month and day. Everything is set
 * once in onCreate, and each view lookup is null-safe, so a layout without one of these ids simply
 * skips that field.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.widget.HomeDietAdviceFoodChart
import com.fenlazo.support.api.resp.DefattingPlanDetailResp
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import lorlavex.yesoulmobile.R

class DietInfoDialog(
    context: Context,
    val data: DefattingPlanDetailResp
) : AppCompatDialog(context, R.style.Support_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_diet_info)

        // roundToInt rounds to the nearest integer and throws if the value is NaN, so a NaN in the
        // response would crash onCreate here or at the gram labels below.
        findViewById<TextView>(R.id.tvCalorie)?.text =
            data.dailyCalorie.roundToInt().toString()

        val dailyCarbohydrate = data.dailyCarbohydrate
        val dailyProtein = data.dailyProtein
        val dailyFat = data.dailyFat

        findViewById<TextView>(R.id.tvDietCarbohydrateWeight)?.text = "${dailyCarbohydrate.roundToInt()}g"
        findViewById<TextView>(R.id.tvDietProteinWeight)?.text = "${dailyProtein.roundToInt()}g"
        findViewById<TextView>(R.id.tvDietFatWeight)?.text = "${dailyFat.roundToInt()}g"
        // The percentages and the chart split are constant 55/25/20 values and are not derived
        // from the gram figures above.
        findViewById<TextView>(R.id.tvDietCarbohydratePercent)?.text = "55%"
        findViewById<TextView>(R.id.tvDietProteinPercent)?.text = "25%"
        findViewById<TextView>(R.id.tvDietFatPercent)?.text = "20%"
        findViewById<HomeDietAdviceFoodChart>(R.id.chartDietAdvice)?.setData(55, 25, 20)

        // Formatted with the default locale and time zone and keeps its leading zero, for example
        // "07". This call sits outside the try block, so a failure here is not caught.
        findViewById<TextView>(R.id.tvMonth)?.text =
            SimpleDateFormat("MM").format(data.planTime)
        try {
            // A leading zero is stripped, so "07" shows as "7" and "15" stays "15". Any exception
            // leaves tvDay with its layout text.
            val day = SimpleDateFormat("dd").format(data.planTime)
            findViewById<TextView>(R.id.tvDay)?.text =
                if (day[0].digitToInt() == 0) "${day[1]}" else "$day"
        } catch (e: Exception) {
        }
    }

}
