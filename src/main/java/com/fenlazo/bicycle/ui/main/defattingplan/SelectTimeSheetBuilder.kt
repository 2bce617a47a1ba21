package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.bicycle.widget.SelectTimeBottomUnitSheet

/**
 * Wires the time sheet to the activity: context, title, both data lists, starting positions, and a
 * callback that stores the picked indexes.
 */
internal class SelectTimeSheetBuilder(val questActivity: DefattingPlanQuestActivity) : (SelectTimeBottomUnitSheet.Builder) -> Unit {
    override fun invoke(builder: SelectTimeBottomUnitSheet.Builder) {
        builder.apply {
            // 上下文
            context(SelectTimeContext(questActivity))

            // 标题
            title(SelectTimeTitle)

            // 数据源
            data1(SelectTimeData1(questActivity))
            // 数据源
            data2(SelectTimeData2(questActivity))
            currentIndex1(SelectTimeCurrentIndex1(questActivity))
            currentIndex2(SelectTimeCurrentIndex2(questActivity))
            // 回调方法
            onValueSelectedListener(SelectTimeValueListenerProvider(questActivity))
        }
    }

}
