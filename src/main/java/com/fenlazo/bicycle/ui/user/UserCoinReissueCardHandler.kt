/*
 * Handles a tap on a missed sign-in day. With reissue cards left, it stores that day and asks
 * whether to use one card. Otherwise it falls back to the daily sign dialog.
 */
package com.fenlazo.bicycle.ui.user

import android.graphics.Color
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.utils.LorlavexEventUtils
import java.text.SimpleDateFormat

/** 补签处理（使用补签卡或弹出每日签到） */
internal class UserCoinReissueCardHandler(
    private val owner: UserCoinActivity
) : (QuestResp.QuestRewardSerialAmountResp) -> Unit {
    override fun invoke(rewardSerialAmountResp: QuestResp.QuestRewardSerialAmountResp) {
        LorlavexEventUtils.addButtonClickEvent("野豆中心-补签")
        // 判断是否还有补签卡
        if (owner.reissueCard.cards > 0){
            // serial is parsed as yyyy-MM-dd in the default time zone, and the start of that day
            // in millis is kept; a serial in another format makes parse throw.
            owner.reissueTime = SimpleDateFormat("yyyy-MM-dd").parse(rewardSerialAmountResp.serial).time
            val content: CharSequence = SimplifySpanBuild("是否使用 ")
                .append(SpecialTextUnit("1", Color.parseColor("#F82427")))
                .append(" 张补签卡完成补签")
                .append("\n")
                .build()
            // The message is set after show(); it highlights the count of one card in red.
            owner.useReissueCardNoticeDialog.show()
            owner.useReissueCardNoticeDialog.setMessage(content)
        } else {
            owner.showDailySignTaskDialog()
        }
    }
}
