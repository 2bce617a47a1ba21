/*
 * Truncates the picked height to whole centimetres, so 172.8 becomes 172, shows it with a cm
 * suffix, then recalculates BMI.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

internal class HeightSelectedListener(private val owner: DefattingPlanQuestActivity) : Function1<Double, Unit> {
    override fun invoke(height: Double) {

        owner. userHeight = height.toInt()
        owner.binding.tvStep1HeightContent.setText(owner. userHeight.toString() + "cm")
        owner. calcuateBMI()
    }
}
