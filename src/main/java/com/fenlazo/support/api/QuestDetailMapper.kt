/*
 * Returns each quest result as received and, as a side effect, broadcasts it on RxBus wrapped in a
 * UserDayRiding event.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.event.UserDayRiding
import com.fenlazo.support.reactivex.RxBus

object QuestDetailMapper : (QuestResp) -> QuestResp {
    override fun invoke(result: QuestResp): QuestResp {
        RxBus.send(UserDayRiding(result))
        return result
    }
}
