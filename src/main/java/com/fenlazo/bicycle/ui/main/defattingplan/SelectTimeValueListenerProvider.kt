/*
 * Supplies the time sheet builder with a new SelectTimeValueListener bound to the quest activity;
 * the builder argument is not used.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal class SelectTimeValueListenerProvider(val questActivity: DefattingPlanQuestActivity) :

    (SelectTimeBottomUnitSheet.Builder) -> ((Int, Int) -> Unit) {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder): (Int, Int) -> Unit {
        return SelectTimeValueListener(questActivity)
    }
}
