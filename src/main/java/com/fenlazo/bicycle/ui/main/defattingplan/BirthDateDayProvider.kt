/*
 * Gives the birthday picker its starting day of month, read unchanged from the owner's
 * mDayOfMonth.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexDateBottomSheet

internal class BirthDateDayProvider(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, Int> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder): Int = owner. mDayOfMonth
}
