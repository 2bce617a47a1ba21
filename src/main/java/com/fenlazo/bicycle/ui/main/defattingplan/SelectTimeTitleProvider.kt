/*
 * Supplies the reminder-time sheet's fixed Chinese title. It ignores the builder and reads no
 * activity state.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal object SelectTimeTitleProvider : Function1<SelectTimeBottomUnitSheet.Builder, String> {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder): String = "选择提醒时间"
}
