/*
 * Supplies the birthday picker's context by casting the owner's activity property to Context. The
 * builder argument is ignored.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.content.Context

import com.fenlazo.support.widget.LorlavexDateBottomSheet

internal class BirthDateContextProvider(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, Context> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder): Context = owner. activity as Context
}
