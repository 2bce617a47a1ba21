/*
 * Stores the two chosen indexes on the quest activity and shows them as hour:minute by looking
 * each index up in hourData and minuteData.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

internal class SelectTimeValueListener(val questActivity: DefattingPlanQuestActivity) : (Int, Int) -> Unit {
    override fun invoke(t1: Int, t2: Int) {
        questActivity.timeSelect1 = t1
        questActivity.timeSelect2 = t2
        questActivity.binding.step5TvTime.text = "${questActivity.hourData[questActivity.timeSelect1]}:${questActivity.minuteData[questActivity.timeSelect2]}"
    }
}
