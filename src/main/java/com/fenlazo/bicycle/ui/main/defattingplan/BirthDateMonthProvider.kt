/*
 * Gives the picker a one-based month: the owner's zero-based mMonth of 0 becomes 1 for January.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexDateBottomSheet

internal class BirthDateMonthProvider(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, Int> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder): Int = owner. mMonth + 1
}
