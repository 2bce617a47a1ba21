/*
 * A single shared object that returns the same fixed title string for any builder it is given.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexBottomSheet

internal object SexSheetTitle : (LorlavexBottomSheet.Builder) -> String {
    override fun invoke(builder: LorlavexBottomSheet.Builder): String {
        return ""
    }
}
