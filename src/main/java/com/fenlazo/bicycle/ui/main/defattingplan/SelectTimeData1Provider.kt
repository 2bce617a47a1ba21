/*
 * Supplies the first wheel's items as the owner's hourData list, which is returned as is and not
 * copied.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal class SelectTimeData1Provider(private val owner: DefattingPlanQuestActivity) : Function1<SelectTimeBottomUnitSheet.Builder, ArrayList<String>> {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder): ArrayList<String> = owner. hourData
}
