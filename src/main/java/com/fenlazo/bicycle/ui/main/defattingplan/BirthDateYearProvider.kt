/*
 * Gives the birthday picker its starting year straight from the owner's mYear, which
 * BirthDateSelectedListener rewrites.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexDateBottomSheet

internal class BirthDateYearProvider(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, Int> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder): Int = owner. mYear
}
