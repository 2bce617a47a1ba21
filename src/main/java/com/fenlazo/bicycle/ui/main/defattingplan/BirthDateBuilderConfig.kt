/*
 * Fills the birthday picker's LorlavexDateBottomSheet.Builder with providers bound to the owner
 * activity, so the context, title and starting date come from that activity's state, and picks
 * write back to it.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexDateBottomSheet

internal class BirthDateBuilderConfig(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, Unit> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder) {
        builder.context(BirthDateContextProvider(owner))
        builder.title(BirthDateTitleProvider(owner))
        builder.year(BirthDateYearProvider(owner))
        builder.month(BirthDateMonthProvider(owner))
        builder.day(BirthDateDayProvider(owner))
        builder.onDateSelectedListener(BirthDateSelectedListenerProvider(owner))
    }
}
