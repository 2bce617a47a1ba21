/*
 * Gives the sex sheet builder the quest activity's activity property as its context and ignores
 * the builder argument.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.content.Context

import com.fenlazo.support.widget.LorlavexBottomSheet

internal class SexSheetContext(val questActivity: DefattingPlanQuestActivity) : (LorlavexBottomSheet.Builder) -> Context {
    override fun invoke(builder: LorlavexBottomSheet.Builder): Context {
        return questActivity.activity
    }
}
