/*
 * Passes a quest response through, recording day-sign history when the finished quest's code is
 * "day_riding".
 */
package com.fenlazo.support.api

import android.text.TextUtils
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.manager.UserDataManager

internal class FinishQuestMapper(val code: String) : (QuestResp) -> QuestResp {
    override fun invoke(result: QuestResp): QuestResp {
        // Any other code returns the result with no side effect.
        if (TextUtils.equals(code, "day_riding")) {
            // 是否有签到历史
            UserDataManager.manager.setHasDaySignHistory()
        }
        return result
    }

}
