package com.fenlazo.bicycle.ui.train

import android.content.Context
import android.content.Intent
import android.view.View

import com.lzf.easyfloat.EasyFloat

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FloatFreeRidingBinding

/**
 * Float window creation callback: binds the float view and, on click, dismisses
 * the float and opens the free-training screen matching the current course.
 */
internal class FloatRidingViewHandler(
    private val activity: BaseFreeActivity,
) : (Boolean, String?, View?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?, view: View?) {
        // Binding and the click handler are set up only when p1 is true and a view was passed.
        if (p1 && view != null) {
            val floatBinding = FloatFreeRidingBinding.bind(view)
            // Screen to return to, chosen by the course id.
            val targetClass: Class<*> = when (activity.courseId) {
                1000000L ->
                    FreeRidingActivity::class.java

                1000001L -> {
                    // Rowing shows strokes per minute instead of rpm.
                    floatBinding.tvRpmUnit.text = "spm"
                    floatBinding.ivFloatRpm.setBackgroundResource(R.mipmap.ic_train_result_sport_data_rpm)
                    FreeRowingActivity::class.java
                }

                // Any course id other than these three falls back to the riding screen.
                1000004L ->
                    FreeEllipticalActivity::class.java

                else -> FreeRidingActivity::class.java
            }
            // Replaces any float binding previously stored on the activity.
            activity.floatViewBinding = floatBinding
            val layoutRoot = floatBinding.layoutRoot
            layoutRoot.setOnClickListener {
                // The float is dismissed and isHasShowFloat cleared before navigating, so a float
                // can be shown again later.
                EasyFloat.dismiss(activity.FLOAT_TAG)
                activity.isHasShowFloat = false
                val intent = Intent(activity.activity as Context, targetClass)
                val launchIntent = activity.packageManager.getLaunchIntentForPackage("lorlavex.yesoulmobile")
                if (launchIntent != null) {
                    intent.addFlags(launchIntent.flags)
                    intent.component = launchIntent.component
                }
                activity.activity.startActivity(intent)
            }
        }
    }
}
