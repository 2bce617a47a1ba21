/*
 * Configures a LorlavexBottomSheet.Builder for choosing sex. The context, the two-item list, the
 * starting index and the listener provider each come from a small object tied to questActivity,
 * while the title comes from one shared object.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.widget.LorlavexBottomSheet

internal class SexSheetBuilder(val questActivity: DefattingPlanQuestActivity) : (LorlavexBottomSheet.Builder) -> Unit {
    override fun invoke(builder: LorlavexBottomSheet.Builder) {
        builder.apply {
            // 上下文
            context(SexSheetContext(questActivity))

            // 标题
            title(SexSheetTitle)

            // 数据源
            data(SexSheetData(questActivity))
            currentIndex(SexSheetCurrentIndex(questActivity))
            // 回调方法
            onValueSelectedListener(SexSheetValueListenerProvider(questActivity))
        }
    }

}
