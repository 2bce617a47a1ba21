/*
 * Supplies the second wheel's items as the owner's minuteData list, which is returned as is and
 * not copied.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal class SelectTimeData2Provider(private val owner: DefattingPlanQuestActivity) : Function1<SelectTimeBottomUnitSheet.Builder, ArrayList<String>> {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder): ArrayList<String> = owner. minuteData
}
