/*
 * Saves the chosen weight on the quest activity, shows it truncated to whole kilograms (72.9 shows
 * as 72kg), then calls calcuateBMI.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

internal class WeightValueListener(val questActivity: DefattingPlanQuestActivity) : (Double) -> Unit {
    override fun invoke(p1: Double) {
        questActivity.userWeight = p1
        questActivity.binding.tvStep1WeightContent.text = "${questActivity.userWeight.toInt()}kg"
        questActivity.calcuateBMI()
    }
}
