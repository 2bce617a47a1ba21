/*
 * Builds the sheet's two rows from string resources, male at index 0 and female at index 1;
 * SexSheetCurrentIndex and SexSheetValueListener rely on this order.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexBottomSheet

import lorlavex.yesoulmobile.R

internal class SexSheetData(val questActivity: DefattingPlanQuestActivity) : (LorlavexBottomSheet.Builder) -> ArrayList<String> {
    override fun invoke(builder: LorlavexBottomSheet.Builder): ArrayList<String> {
        return arrayListOf(
            questActivity.getString(R.string.sex_male),
            questActivity.getString(R.string.sex_female)
        )
    }
}
