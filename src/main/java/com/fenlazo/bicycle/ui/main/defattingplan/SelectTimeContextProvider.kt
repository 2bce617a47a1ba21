/*
 * Supplies the reminder-time sheet's context by casting the owner's activity property to Context.
 * The builder argument is unused.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.content.Context

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal class SelectTimeContextProvider(private val owner: DefattingPlanQuestActivity) : Function1<SelectTimeBottomUnitSheet.Builder, Context> {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder): Context = owner. activity as Context
}
