/*
 * Supplies the second wheel's starting index, read from the owner's timeSelect2 each time the
 * builder calls it.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal class SelectTimeIndex2Provider(private val owner: DefattingPlanQuestActivity) : Function1<SelectTimeBottomUnitSheet.Builder, Int> {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder): Int = owner. timeSelect2
}
