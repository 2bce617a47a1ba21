/*
 * Hands the sex sheet builder a new SexSheetValueListener for the quest activity on each call; the
 * builder argument is unused.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexBottomSheet

internal class SexSheetValueListenerProvider(val questActivity: DefattingPlanQuestActivity) :

    (LorlavexBottomSheet.Builder) -> ((Int) -> Unit) {
    override fun invoke(builder: LorlavexBottomSheet.Builder): (Int) -> Unit {
        return SexSheetValueListener(questActivity)
    }
}
