/*
 * Configures a SelectTimeSheetBuilder's SelectTimeBottomUnitSheet.Builder for the quest activity
 * by handing each setting a provider object built from questActivity. These settings are the
 * context, the title, two data columns, their starting indexes and the listener called when a
 * value is selected.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

internal class SelectTimeSheetBuilder(val questActivity: DefattingPlanQuestActivity) : (SelectTimeBottomUnitSheet.Builder) -> Unit {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder) {
        builder.apply {
            // 上下文
            context(SelectTimeContextProvider(questActivity))

            // 标题
            title(SelectTimeTitleProvider)

            // 数据源
            data1(SelectTimeData1Provider(questActivity))
            // 数据源
            data2(SelectTimeData2Provider(questActivity))
            currentIndex1(SelectTimeIndex1Provider(questActivity))
            currentIndex2(SelectTimeIndex2Provider(questActivity))
            // 回调方法
            onValueSelectedListener(SelectTimeValueListenerProvider(questActivity))
        }
    }

}
