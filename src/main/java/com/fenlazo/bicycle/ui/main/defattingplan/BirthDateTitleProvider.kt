/*
 * Supplies the birthday picker's title, resolved from R.string.birthday through the owner activity
 * each time the builder calls it.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexDateBottomSheet

import lorlavex.yesoulmobile.R

internal class BirthDateTitleProvider(private val owner: DefattingPlanQuestActivity) : Function1<LorlavexDateBottomSheet.Builder, String> {
    override fun invoke(builder: LorlavexDateBottomSheet.Builder): String = owner. getString(R.string.birthday)
}
