/*
 * Hands the date sheet a new BirthDateSelectedListener bound to the same owner each time the
 * builder asks.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexDateBottomSheet

internal class BirthDateSelectedListenerProvider(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, Function3<Int, Int, Int, Unit>> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder): Function3<Int, Int, Int, Unit> = BirthDateSelectedListener(owner)
}
