/*
 * Applies a row picked in the sex sheet by setting userIsMale and the step-one label text; any
 * index other than 0, not only 1, is treated as female.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import lorlavex.yesoulmobile.R

/**
 * 性别: 选择性别的回调
 *     index = 0: 男
 *     index = 1: 女
 */
internal class SexSheetValueListener(val questActivity: DefattingPlanQuestActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if(p1 == 0){
            questActivity.userIsMale = true
            questActivity.binding.tvStep1SexContent.setText(R.string.sex_male)
        }else{
            questActivity.userIsMale = false
            questActivity.binding.tvStep1SexContent.setText(R.string.sex_female)
        }
    }

}
