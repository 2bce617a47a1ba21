/*
 * Preselects the sheet row from userIsMale, 0 for male and 1 for female, matching the row order in
 * SexSheetData.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexBottomSheet

internal class SexSheetCurrentIndex(val questActivity: DefattingPlanQuestActivity) : (LorlavexBottomSheet.Builder) -> Int {
    override fun invoke(builder: LorlavexBottomSheet.Builder): Int {
        return if(questActivity.userIsMale) 0 else 1
    }
}
